package com.app.timelesstoday.db;

import com.app.timelesstoday.models.respmodels.GiftResp;
import com.app.timelesstoday.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Model to store GiftResp to be collected by a user.
 * */
public class GiftsDao {
  private static GiftsDao INSTANCE;

  /**
   * Stays null until the first addGift call, and becomes null again after clearGifts.
   */
  private List<GiftResp> gifts;

  private GiftsDao() {
  }

  public static GiftsDao getInstance() {
    if (INSTANCE == null)
      INSTANCE = new GiftsDao();
    return INSTANCE;
  }

  /**
   * Adds a new gift to store
   * */
  public void addGift(GiftResp gift) {
    if (gifts == null) {
      gifts = new ArrayList<>();
    }
    gifts.add(gift);
  }

  /**
   * Clears the stored gifts
   * */
  public void clearGifts() {
    gifts = null;
  }

  /**
   * This may return null, so hasGifts is the way to test for content. The list returned is the
   * stored list itself, so changes to it change the store.
   */
  public List<GiftResp> getGifts() {
    return gifts;
  }

  /**
   * Checks if there are gifts available to redeem for the user
   * */
  public boolean hasGifts() {
    return CollectionUtils.isNotEmpty(gifts);
  }

  /**
   * Marks a gift as seen
   * */
  public void markAsSeen(long id) {
    // Only the first gift with a matching id is marked.
    if (gifts != null) {
      for (int i = 0, size = gifts.size(); i < size; i++) {
        GiftResp gift = gifts.get(i);
        if (gift.getId() == id) {
          gift.setSeenByUser(true);
          return;
        }
      }
    }
  }

  /**
   * Redeems a gift and returns it if available
   * */
  public GiftResp redeemGift(long id) {
    // Removes and returns the first gift with this id. Returns null when nothing matches or the
    // store is empty.
    if (gifts != null) {
      for (int i = 0, size = gifts.size(); i < size; i++) {
        GiftResp gift = gifts.get(i);
        if (gift.getId() == id) {
          return gifts.remove(i);
        }
      }
    }
    return null;
  }

  public void setGifts(List<GiftResp> gifts) {
    this.gifts = gifts;
  }
}
