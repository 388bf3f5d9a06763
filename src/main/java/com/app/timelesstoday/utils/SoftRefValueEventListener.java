package com.app.timelesstoday.utils;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;

import java.lang.ref.SoftReference;

import r9.a_2;
import r9.g_2;

/**
 * Wrapper to provide a soft reference to a ValueEventListener. If the referenced
 * ValueEventListener has been GC'd, it removes itself from the data source.
 */
public final class SoftRefValueEventListener implements g_2 {

  /**
   * Held softly so the wrapped listener can be collected under memory pressure even while this
   * wrapper stays registered.
   */
  private final SoftReference<g_2> listenerReference;
  private DatabaseReference source;

  public SoftRefValueEventListener(g_2 listener,
      DatabaseReference source) {
    this.listenerReference = new SoftReference<>(listener);
    this.source = source;
  }

  @Override
  public void onCancelled(a_2 databaseError) {
    g_2 listener = listenerReference.get();
    if (listener != null) {
      listener.onCancelled(databaseError);
    } else if (source != null) {
      // Runs once at most: source is cleared afterwards, so later events with no listener do
      // nothing.
      source.e(this);
      source = null;
    }
  }

  @Override
  public void onDataChange(DataSnapshot dataSnapshot) {
    g_2 listener = listenerReference.get();
    if (listener != null) {
      listener.onDataChange(dataSnapshot);
    } else if (source != null) {
      source.e(this);
      source = null;
    }
  }
}
