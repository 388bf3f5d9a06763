/*
 * Turns Android layout resource ids and root-view tag strings into concrete ViewDataBinding
 * objects for the app's 78 data-bound layouts. A layout id is first mapped through
 * INTERNAL_LAYOUT_ID_LOOKUP to a dense internal number from 1 to 78. getDataBinder then sends that
 * number to one of two switch methods, and each switch case checks the root view's tag before
 * building the matching binding class, or a width- or qualifier-specific variant when the tag
 * names one. getLayoutId goes the other way, from tag string to layout id, through
 * InnerLayoutIdLookup; both tables are filled once in static initializers and only read
 * afterwards.
 */
package com.app.timelesstoday;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.timelesstoday.databinding.ActivityActivateAccountBindingImpl;
import com.app.timelesstoday.databinding.ActivityActivateYourAccountBindingImpl;
import com.app.timelesstoday.databinding.ActivityAskingForKnowledgeBindingImpl;
import com.app.timelesstoday.databinding.ActivityAskingForKnowledgeBindingW360dpImpl;
import com.app.timelesstoday.databinding.ActivityChangeLanguageBindingImpl;
import com.app.timelesstoday.databinding.ActivityCheckYourEmailBindingImpl;
import com.app.timelesstoday.databinding.ActivityChoosePreferredLanguageBindingImpl;
import com.app.timelesstoday.databinding.ActivityColorThemeBindingImpl;
import com.app.timelesstoday.databinding.ActivityCommentsBindingImpl;
import com.app.timelesstoday.databinding.ActivityConfirmPasswordBindingImpl;
import com.app.timelesstoday.databinding.ActivityFeedbackBindingImpl;
import com.app.timelesstoday.databinding.ActivityForgotPasswordBindingImpl;
import com.app.timelesstoday.databinding.ActivityHomeBindingImpl;
import com.app.timelesstoday.databinding.ActivityKnowledgeAndReviewBindingImpl;
import com.app.timelesstoday.databinding.ActivityKnowledgeAndReviewBindingW360dpImpl;
import com.app.timelesstoday.databinding.ActivityLinksBindingImpl;
import com.app.timelesstoday.databinding.ActivityLoginBindingImpl;
import com.app.timelesstoday.databinding.ActivityPeakQuestionBindingImpl;
import com.app.timelesstoday.databinding.ActivityProfileBindingImpl;
import com.app.timelesstoday.databinding.ActivityProfileDetailBindingImpl;
import com.app.timelesstoday.databinding.ActivityResetPasswordBindingImpl;
import com.app.timelesstoday.databinding.ActivitySettingsBindingImpl;
import com.app.timelesstoday.databinding.ActivitySignupBindingImpl;
import com.app.timelesstoday.databinding.ActivitySplashBindingImpl;
import com.app.timelesstoday.databinding.ActivitySubscriptionDetailBindingImpl;
import com.app.timelesstoday.databinding.ActivityWebviewBindingImpl;
import com.app.timelesstoday.databinding.ActivityWhatsNew1BindingImpl;
import com.app.timelesstoday.databinding.ActivityWhatsNewBindingImpl;
import com.app.timelesstoday.databinding.ContentHomeBindingImpl;
import com.app.timelesstoday.databinding.DrawerLayoutBindingImpl;
import com.app.timelesstoday.databinding.DrawerListRowViewBindingImpl;
import com.app.timelesstoday.databinding.FragmentDetailBindingImpl;
import com.app.timelesstoday.databinding.FragmentDetailPeakBindingImpl;
import com.app.timelesstoday.databinding.FragmentEnrollBindingImpl;
import com.app.timelesstoday.databinding.FragmentGiftPurchaseReceiptBindingImpl;
import com.app.timelesstoday.databinding.FragmentGiftReceiverBindingImpl;
import com.app.timelesstoday.databinding.FragmentGiftingBindingImpl;
import com.app.timelesstoday.databinding.FragmentGiftingInfoBindingImpl;
import com.app.timelesstoday.databinding.FragmentHomeBindingImpl;
import com.app.timelesstoday.databinding.FragmentHomeListBindingImpl;
import com.app.timelesstoday.databinding.FragmentLoginAccountInfoBindingImpl;
import com.app.timelesstoday.databinding.FragmentLoginEmailBindingImpl;
import com.app.timelesstoday.databinding.FragmentLoginMethodBindingImpl;
import com.app.timelesstoday.databinding.FragmentLoginPhoneBindingImpl;
import com.app.timelesstoday.databinding.FragmentLoginPhonePasswordBindingImpl;
import com.app.timelesstoday.databinding.FragmentLoginProfileDetailsBindingImpl;
import com.app.timelesstoday.databinding.FragmentPalleteBindingImpl;
import com.app.timelesstoday.databinding.FragmentPeakHomeListBindingImpl;
import com.app.timelesstoday.databinding.FragmentPeakNextStepsBindingImpl;
import com.app.timelesstoday.databinding.FragmentPlaylistHomeBindingImpl;
import com.app.timelesstoday.databinding.FragmentSearchBindingImpl;
import com.app.timelesstoday.databinding.FragmentSmsVerificationBindingImpl;
import com.app.timelesstoday.databinding.FragmentStoreBindingImpl;
import com.app.timelesstoday.databinding.FragmentSubscriptionsBindingImpl;
import com.app.timelesstoday.databinding.FragmentWelcomeBindingImpl;
import com.app.timelesstoday.databinding.HomeToolBarBindingImpl;
import com.app.timelesstoday.databinding.ItemBannerBindingImpl;
import com.app.timelesstoday.databinding.ItemCommentsBindingHiImpl;
import com.app.timelesstoday.databinding.ItemCommentsBindingImpl;
import com.app.timelesstoday.databinding.ItemFavouriteBindingImpl;
import com.app.timelesstoday.databinding.ItemLinksBindingImpl;
import com.app.timelesstoday.databinding.ItemPeakSegmentBindingImpl;
import com.app.timelesstoday.databinding.ItemPlaylistNewBindingImpl;
import com.app.timelesstoday.databinding.ItemStoreInfoBindingImpl;
import com.app.timelesstoday.databinding.ItemSubscriptionBindingImpl;
import com.app.timelesstoday.databinding.ItemSubscriptionChildBindingImpl;
import com.app.timelesstoday.databinding.ItemSubscriptionParentBindingImpl;
import com.app.timelesstoday.databinding.ItemSubscriptionTypeSignupBindingImpl;
import com.app.timelesstoday.databinding.ItemTutorialSwipeBindingImpl;
import com.app.timelesstoday.databinding.LayoutFundRadioBtnBindingImpl;
import com.app.timelesstoday.databinding.LayoutGridBenefitsBindingImpl;
import com.app.timelesstoday.databinding.LayoutPasswordEditTextBindingImpl;
import com.app.timelesstoday.databinding.LayoutProgressBindingImpl;
import com.app.timelesstoday.databinding.LayoutPurchaseButtonsBindingImpl;
import com.app.timelesstoday.databinding.LayoutSubscriptionClassicBindingImpl;
import com.app.timelesstoday.databinding.LayoutSubscriptionInfoBindingImpl;
import com.app.timelesstoday.databinding.LayoutSubscriptionPremierBindingImpl;
import com.app.timelesstoday.databinding.LayoutUpdateToPremierBindingImpl;
import com.app.timelesstoday.databinding.PopupWindowOverflowBindingImpl;
import com.app.timelesstoday.databinding.ToolBarBindingImpl;
import com.app.timelesstoday.databinding.ToolbarPeakQuestionBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every public method overrides DataBinderMapper and none touches instance state, so each result
 * depends only on the static tables and the arguments. A null from either getDataBinder overload
 * means the layout id is not handled here, while a known id with a wrong or missing tag throws
 * instead. Adding a layout takes four matching edits: a constant, an INTERNAL_LAYOUT_ID_LOOKUP
 * entry, a case in the switch chosen by (id - 1) / 50, and a tag key in InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal ids start at 1 and have no gaps. 0 is never assigned because SparseIntArray.get
   * returns 0 for a missing key, and getDataBinder treats any result not above 0 as an unknown
   * layout.
   */
  private static final int LAYOUT_ACTIVITYACTIVATEACCOUNT = 1;

  private static final int LAYOUT_ACTIVITYACTIVATEYOURACCOUNT = 2;

  /**
   * activity_asking_for_knowledge has two tag variants, the default layout folder and
   * layout-w360dp, and both share this one internal id. Only the switch case, by comparing the
   * tag, tells them apart.
   */
  private static final int LAYOUT_ACTIVITYASKINGFORKNOWLEDGE = 3;

  private static final int LAYOUT_ACTIVITYCHANGELANGUAGE = 4;

  private static final int LAYOUT_ACTIVITYCHECKYOUREMAIL = 5;

  private static final int LAYOUT_ACTIVITYCHOOSEPREFERREDLANGUAGE = 6;

  private static final int LAYOUT_ACTIVITYCOLORTHEME = 7;

  private static final int LAYOUT_ACTIVITYCOMMENTS = 8;

  private static final int LAYOUT_ACTIVITYCONFIRMPASSWORD = 9;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 10;

  private static final int LAYOUT_ACTIVITYFORGOTPASSWORD = 11;

  private static final int LAYOUT_ACTIVITYHOME = 12;

  /**
   * Like id 3, this id covers two tag variants, default and layout-w360dp, each mapped to its own
   * binding class in internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ACTIVITYKNOWLEDGEANDREVIEW = 13;

  private static final int LAYOUT_ACTIVITYLINKS = 14;

  private static final int LAYOUT_ACTIVITYLOGIN = 15;

  private static final int LAYOUT_ACTIVITYPEAKQUESTION = 16;

  private static final int LAYOUT_ACTIVITYPROFILE = 17;

  private static final int LAYOUT_ACTIVITYPROFILEDETAIL = 18;

  private static final int LAYOUT_ACTIVITYRESETPASSWORD = 19;

  private static final int LAYOUT_ACTIVITYSETTINGS = 20;

  private static final int LAYOUT_ACTIVITYSIGNUP = 21;

  private static final int LAYOUT_ACTIVITYSPLASH = 22;

  private static final int LAYOUT_ACTIVITYSUBSCRIPTIONDETAIL = 23;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 24;

  private static final int LAYOUT_ACTIVITYWHATSNEW = 25;

  /**
   * Separate from LAYOUT_ACTIVITYWHATSNEW: activity_whats_new1 is its own layout resource, with
   * its own tag literal and binding class.
   */
  private static final int LAYOUT_ACTIVITYWHATSNEW1 = 26;

  private static final int LAYOUT_CONTENTHOME = 27;

  private static final int LAYOUT_DRAWERLAYOUT = 28;

  private static final int LAYOUT_DRAWERLISTROWVIEW = 29;

  private static final int LAYOUT_FRAGMENTDETAIL = 30;

  private static final int LAYOUT_FRAGMENTDETAILPEAK = 31;

  private static final int LAYOUT_FRAGMENTENROLL = 32;

  private static final int LAYOUT_FRAGMENTGIFTPURCHASERECEIPT = 33;

  private static final int LAYOUT_FRAGMENTGIFTRECEIVER = 34;

  private static final int LAYOUT_FRAGMENTGIFTING = 35;

  private static final int LAYOUT_FRAGMENTGIFTINGINFO = 36;

  private static final int LAYOUT_FRAGMENTHOME = 37;

  private static final int LAYOUT_FRAGMENTHOMELIST = 38;

  private static final int LAYOUT_FRAGMENTLOGINACCOUNTINFO = 39;

  private static final int LAYOUT_FRAGMENTLOGINEMAIL = 40;

  private static final int LAYOUT_FRAGMENTLOGINMETHOD = 41;

  private static final int LAYOUT_FRAGMENTLOGINPHONE = 42;

  private static final int LAYOUT_FRAGMENTLOGINPHONEPASSWORD = 43;

  private static final int LAYOUT_FRAGMENTLOGINPROFILEDETAILS = 44;

  private static final int LAYOUT_FRAGMENTPALLETE = 45;

  private static final int LAYOUT_FRAGMENTPEAKHOMELIST = 46;

  private static final int LAYOUT_FRAGMENTPEAKNEXTSTEPS = 47;

  private static final int LAYOUT_FRAGMENTPLAYLISTHOME = 48;

  private static final int LAYOUT_FRAGMENTSEARCH = 49;

  /**
   * 50 is the last id handled by internalGetViewDataBinding0, because (50 - 1) / 50 is 0 in
   * integer division.
   */
  private static final int LAYOUT_FRAGMENTSMSVERIFICATION = 50;

  /**
   * 51 is the first id routed to internalGetViewDataBinding1, because (51 - 1) / 50 equals 1.
   */
  private static final int LAYOUT_FRAGMENTSTORE = 51;

  private static final int LAYOUT_FRAGMENTSUBSCRIPTIONS = 52;

  private static final int LAYOUT_FRAGMENTWELCOME = 53;

  private static final int LAYOUT_HOMETOOLBAR = 54;

  private static final int LAYOUT_ITEMBANNER = 55;

  /**
   * item_comments also has a layout-hi tag variant that shares this id and selects
   * ItemCommentsBindingHiImpl.
   */
  private static final int LAYOUT_ITEMCOMMENTS = 56;

  private static final int LAYOUT_ITEMFAVOURITE = 57;

  private static final int LAYOUT_ITEMLINKS = 58;

  private static final int LAYOUT_ITEMPEAKSEGMENT = 59;

  private static final int LAYOUT_ITEMPLAYLISTNEW = 60;

  private static final int LAYOUT_ITEMSTOREINFO = 61;

  private static final int LAYOUT_ITEMSUBSCRIPTION = 62;

  private static final int LAYOUT_ITEMSUBSCRIPTIONCHILD = 63;

  private static final int LAYOUT_ITEMSUBSCRIPTIONPARENT = 64;

  private static final int LAYOUT_ITEMSUBSCRIPTIONTYPESIGNUP = 65;

  private static final int LAYOUT_ITEMTUTORIALSWIPE = 66;

  /**
   * This layout and LAYOUT_LAYOUTPASSWORDEDITTEXT are the only two whose bindings are built from a
   * View array, so both also appear in the array overload of getDataBinder.
   */
  private static final int LAYOUT_LAYOUTFUNDRADIOBTN = 67;

  private static final int LAYOUT_LAYOUTGRIDBENEFITS = 68;

  private static final int LAYOUT_LAYOUTPASSWORDEDITTEXT = 69;

  private static final int LAYOUT_LAYOUTPROGRESS = 70;

  private static final int LAYOUT_LAYOUTPURCHASEBUTTONS = 71;

  private static final int LAYOUT_LAYOUTSUBSCRIPTIONCLASSIC = 72;

  private static final int LAYOUT_LAYOUTSUBSCRIPTIONINFO = 73;

  private static final int LAYOUT_LAYOUTSUBSCRIPTIONPREMIER = 74;

  private static final int LAYOUT_LAYOUTUPDATETOPREMIER = 75;

  private static final int LAYOUT_POPUPWINDOWOVERFLOW = 76;

  private static final int LAYOUT_TOOLBAR = 77;

  /**
   * 78 is the highest id and equals the initial capacity of INTERNAL_LAYOUT_ID_LOOKUP. (78 - 1) /
   * 50 is 1, so it still belongs to the second switch. Any id of 101 or more would produce bucket
   * 2, and getDataBinder has no case for that.
   */
  private static final int LAYOUT_TOOLBARPEAKQUESTION = 78;

  /**
   * Maps layout resource ids (R.layout values) to the internal ids above. Looking up an unmapped
   * key yields 0. The capacity of 78 matches the put calls in the static block; SparseIntArray
   * grows when more keys are added, so the number only sets the starting size.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(78);

  static {
    // Each layout gets exactly one entry here, even a layout with several tag variants, because
    // the variant is chosen later from the view's tag and not from the resource id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.timelesstoday.R.layout.activity_activate_account, LAYOUT_ACTIVITYACTIVATEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.timelesstoday.R.layout.activity_activate_your_account, LAYOUT_ACTIVITYACTIVATEYOURACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.timelesstoday.R.layout.activity_asking_for_knowledge, LAYOUT_ACTIVITYASKINGFORKNOWLEDGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.timelesstoday.R.layout.activity_change_language, LAYOUT_ACTIVITYCHANGELANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.timelesstoday.R.layout.activity_check_your_email, LAYOUT_ACTIVITYCHECKYOUREMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.timelesstoday.R.layout.activity_choose_preferred_language, LAYOUT_ACTIVITYCHOOSEPREFERREDLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.timelesstoday.R.layout.activity_color_theme, LAYOUT_ACTIVITYCOLORTHEME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.timelesstoday.R.layout.activity_comments, LAYOUT_ACTIVITYCOMMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.timelesstoday.R.layout.activity_confirm_password, LAYOUT_ACTIVITYCONFIRMPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.timelesstoday.R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.timelesstoday.R.layout.activity_forgot_password, LAYOUT_ACTIVITYFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.timelesstoday.R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.timelesstoday.R.layout.activity_knowledge_and_review, LAYOUT_ACTIVITYKNOWLEDGEANDREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.timelesstoday.R.layout.activity_links, LAYOUT_ACTIVITYLINKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.timelesstoday.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.timelesstoday.R.layout.activity_peak_question, LAYOUT_ACTIVITYPEAKQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.timelesstoday.R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.timelesstoday.R.layout.activity_profile_detail, LAYOUT_ACTIVITYPROFILEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.timelesstoday.R.layout.activity_reset_password, LAYOUT_ACTIVITYRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.timelesstoday.R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.timelesstoday.R.layout.activity_signup, LAYOUT_ACTIVITYSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.timelesstoday.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.timelesstoday.R.layout.activity_subscription_detail, LAYOUT_ACTIVITYSUBSCRIPTIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.timelesstoday.R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.timelesstoday.R.layout.activity_whats_new, LAYOUT_ACTIVITYWHATSNEW);
    // activity_whats_new1 gets internal id 26, one past activity_whats_new, and falls in the first
    // switch bucket.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.timelesstoday.R.layout.activity_whats_new1, LAYOUT_ACTIVITYWHATSNEW1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.timelesstoday.R.layout.content_home, LAYOUT_CONTENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.timelesstoday.R.layout.drawer_layout, LAYOUT_DRAWERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.timelesstoday.R.layout.drawer_list_row_view, LAYOUT_DRAWERLISTROWVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.timelesstoday.R.layout.fragment_detail, LAYOUT_FRAGMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.timelesstoday.R.layout.fragment_detail_peak, LAYOUT_FRAGMENTDETAILPEAK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.timelesstoday.R.layout.fragment_enroll, LAYOUT_FRAGMENTENROLL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.timelesstoday.R.layout.fragment_gift_purchase_receipt, LAYOUT_FRAGMENTGIFTPURCHASERECEIPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.timelesstoday.R.layout.fragment_gift_receiver, LAYOUT_FRAGMENTGIFTRECEIVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.timelesstoday.R.layout.fragment_gifting, LAYOUT_FRAGMENTGIFTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.timelesstoday.R.layout.fragment_gifting_info, LAYOUT_FRAGMENTGIFTINGINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.timelesstoday.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.timelesstoday.R.layout.fragment_home_list, LAYOUT_FRAGMENTHOMELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.timelesstoday.R.layout.fragment_login_account_info, LAYOUT_FRAGMENTLOGINACCOUNTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.timelesstoday.R.layout.fragment_login_email, LAYOUT_FRAGMENTLOGINEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.timelesstoday.R.layout.fragment_login_method, LAYOUT_FRAGMENTLOGINMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.timelesstoday.R.layout.fragment_login_phone, LAYOUT_FRAGMENTLOGINPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.timelesstoday.R.layout.fragment_login_phone_password, LAYOUT_FRAGMENTLOGINPHONEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.timelesstoday.R.layout.fragment_login_profile_details, LAYOUT_FRAGMENTLOGINPROFILEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.timelesstoday.R.layout.fragment_pallete, LAYOUT_FRAGMENTPALLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.timelesstoday.R.layout.fragment_peak_home_list, LAYOUT_FRAGMENTPEAKHOMELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.timelesstoday.R.layout.fragment_peak_next_steps, LAYOUT_FRAGMENTPEAKNEXTSTEPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.timelesstoday.R.layout.fragment_playlist_home, LAYOUT_FRAGMENTPLAYLISTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.timelesstoday.R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.timelesstoday.R.layout.fragment_sms_verification, LAYOUT_FRAGMENTSMSVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.timelesstoday.R.layout.fragment_store, LAYOUT_FRAGMENTSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.timelesstoday.R.layout.fragment_subscriptions, LAYOUT_FRAGMENTSUBSCRIPTIONS);
    // fragment_welcome maps to 53; (53 - 1) / 50 is 1, so its case lives in
    // internalGetViewDataBinding1 even though it is a fragment layout like those in the first
    // bucket.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.timelesstoday.R.layout.fragment_welcome, LAYOUT_FRAGMENTWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.timelesstoday.R.layout.home_tool_bar, LAYOUT_HOMETOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.timelesstoday.R.layout.item_banner, LAYOUT_ITEMBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.timelesstoday.R.layout.item_comments, LAYOUT_ITEMCOMMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.timelesstoday.R.layout.item_favourite, LAYOUT_ITEMFAVOURITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.timelesstoday.R.layout.item_links, LAYOUT_ITEMLINKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.timelesstoday.R.layout.item_peak_segment, LAYOUT_ITEMPEAKSEGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.timelesstoday.R.layout.item_playlist_new, LAYOUT_ITEMPLAYLISTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.timelesstoday.R.layout.item_store_info, LAYOUT_ITEMSTOREINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.timelesstoday.R.layout.item_subscription, LAYOUT_ITEMSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.timelesstoday.R.layout.item_subscription_child, LAYOUT_ITEMSUBSCRIPTIONCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.timelesstoday.R.layout.item_subscription_parent, LAYOUT_ITEMSUBSCRIPTIONPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.timelesstoday.R.layout.item_subscription_type_signup, LAYOUT_ITEMSUBSCRIPTIONTYPESIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.timelesstoday.R.layout.item_tutorial_swipe, LAYOUT_ITEMTUTORIALSWIPE);
    // layout_fund_radio_btn maps to 67, the first of the two ids that the View array overload of
    // getDataBinder also recognises.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.timelesstoday.R.layout.layout_fund_radio_btn, LAYOUT_LAYOUTFUNDRADIOBTN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.timelesstoday.R.layout.layout_grid_benefits, LAYOUT_LAYOUTGRIDBENEFITS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.timelesstoday.R.layout.layout_password_edit_text, LAYOUT_LAYOUTPASSWORDEDITTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.timelesstoday.R.layout.layout_progress, LAYOUT_LAYOUTPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.timelesstoday.R.layout.layout_purchase_buttons, LAYOUT_LAYOUTPURCHASEBUTTONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.timelesstoday.R.layout.layout_subscription_classic, LAYOUT_LAYOUTSUBSCRIPTIONCLASSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.timelesstoday.R.layout.layout_subscription_info, LAYOUT_LAYOUTSUBSCRIPTIONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.timelesstoday.R.layout.layout_subscription_premier, LAYOUT_LAYOUTSUBSCRIPTIONPREMIER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.timelesstoday.R.layout.layout_update_to_premier, LAYOUT_LAYOUTUPDATETOPREMIER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.timelesstoday.R.layout.popup_window_overflow, LAYOUT_POPUPWINDOWOVERFLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.timelesstoday.R.layout.tool_bar, LAYOUT_TOOLBAR);
    // Last of the 78 entries; its internal id 78 is the largest value stored in this array.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.timelesstoday.R.layout.toolbar_peak_question, LAYOUT_TOOLBARPEAKQUESTION);
  }

  /**
   * Returns a one-element list holding the data binding library's base-adapter mapper, so layouts
   * and variable ids not handled here can be resolved by that mapper. Each call builds a new list
   * and a new mapper object; the list capacity of 1 matches the single add.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // This is a different class from this one: it has the same simple name but lives in the
    // androidx.databinding.library.baseAdapters package, hence the fully qualified name.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Handles internal ids 1 through 50. Each case accepts only the exact tag string written for its
   * layout, formed from a resource folder, a slash, the layout name and the suffix _0. A matching
   * tag yields a new binding built from the component and view; any other tag raises
   * IllegalArgumentException. An id with no case here, such as 51, drops out of the switch and
   * returns null, so callers must route ids through the bucket calculation in getDataBinder.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_ACTIVITYACTIVATEACCOUNT: {
        // The string literal is the receiver of equals, so a tag that is not a String simply fails
        // the match and reaches the exception below instead of causing a ClassCastException. A
        // null tag never gets here because getDataBinder rejects it first.
        if ("layout/activity_activate_account_0".equals(tag)) {
          return new ActivityActivateAccountBindingImpl(component, view);
        }
        // The message includes the received tag, so a tag from the wrong resource folder or from
        // another layout shows up directly in the stack trace.
        throw new IllegalArgumentException("The tag for activity_activate_account is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYACTIVATEYOURACCOUNT: {
        if ("layout/activity_activate_your_account_0".equals(tag)) {
          return new ActivityActivateYourAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_activate_your_account is invalid. Received: " + tag);
      }
      // Two tags are accepted here. The plain layout folder yields
      // ActivityAskingForKnowledgeBindingImpl and the layout-w360dp folder yields the W360dp
      // class, so one internal id can produce either binding depending on which resource version
      // was inflated.
      case  LAYOUT_ACTIVITYASKINGFORKNOWLEDGE: {
        if ("layout/activity_asking_for_knowledge_0".equals(tag)) {
          return new ActivityAskingForKnowledgeBindingImpl(component, view);
        }
        if ("layout-w360dp/activity_asking_for_knowledge_0".equals(tag)) {
          return new ActivityAskingForKnowledgeBindingW360dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_asking_for_knowledge is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANGELANGUAGE: {
        if ("layout/activity_change_language_0".equals(tag)) {
          return new ActivityChangeLanguageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_language is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHECKYOUREMAIL: {
        if ("layout/activity_check_your_email_0".equals(tag)) {
          return new ActivityCheckYourEmailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_check_your_email is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHOOSEPREFERREDLANGUAGE: {
        if ("layout/activity_choose_preferred_language_0".equals(tag)) {
          return new ActivityChoosePreferredLanguageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_choose_preferred_language is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOLORTHEME: {
        if ("layout/activity_color_theme_0".equals(tag)) {
          return new ActivityColorThemeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_color_theme is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMMENTS: {
        if ("layout/activity_comments_0".equals(tag)) {
          return new ActivityCommentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_comments is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONFIRMPASSWORD: {
        if ("layout/activity_confirm_password_0".equals(tag)) {
          return new ActivityConfirmPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_confirm_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFEEDBACK: {
        if ("layout/activity_feedback_0".equals(tag)) {
          return new ActivityFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFORGOTPASSWORD: {
        if ("layout/activity_forgot_password_0".equals(tag)) {
          return new ActivityForgotPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
      }
      // activity_home has a single tag. A view inflated from any other folder version of it would
      // carry a different tag and be rejected by the exception below.
      case  LAYOUT_ACTIVITYHOME: {
        if ("layout/activity_home_0".equals(tag)) {
          return new ActivityHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
      }
      // The w360dp tag is tested before the default one here, the reverse of the
      // asking-for-knowledge case. The order has no effect, because the two literals differ and
      // equals needs an exact match.
      case  LAYOUT_ACTIVITYKNOWLEDGEANDREVIEW: {
        if ("layout-w360dp/activity_knowledge_and_review_0".equals(tag)) {
          return new ActivityKnowledgeAndReviewBindingW360dpImpl(component, view);
        }
        if ("layout/activity_knowledge_and_review_0".equals(tag)) {
          return new ActivityKnowledgeAndReviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_knowledge_and_review is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLINKS: {
        if ("layout/activity_links_0".equals(tag)) {
          return new ActivityLinksBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_links is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPEAKQUESTION: {
        if ("layout/activity_peak_question_0".equals(tag)) {
          return new ActivityPeakQuestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_peak_question is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROFILE: {
        if ("layout/activity_profile_0".equals(tag)) {
          return new ActivityProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROFILEDETAIL: {
        if ("layout/activity_profile_detail_0".equals(tag)) {
          return new ActivityProfileDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_profile_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRESETPASSWORD: {
        if ("layout/activity_reset_password_0".equals(tag)) {
          return new ActivityResetPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reset_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGS: {
        if ("layout/activity_settings_0".equals(tag)) {
          return new ActivitySettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSIGNUP: {
        if ("layout/activity_signup_0".equals(tag)) {
          return new ActivitySignupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_signup is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSUBSCRIPTIONDETAIL: {
        if ("layout/activity_subscription_detail_0".equals(tag)) {
          return new ActivitySubscriptionDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_subscription_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEBVIEW: {
        if ("layout/activity_webview_0".equals(tag)) {
          return new ActivityWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWHATSNEW: {
        if ("layout/activity_whats_new_0".equals(tag)) {
          return new ActivityWhatsNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_whats_new is invalid. Received: " + tag);
      }
      // Each case compares only against its own layout's tag. For example, if the resource id of
      // activity_whats_new1 is passed with a view tagged layout/activity_whats_new_0, the lookup
      // gives 26, the literal here does not match, and the method throws.
      case  LAYOUT_ACTIVITYWHATSNEW1: {
        if ("layout/activity_whats_new1_0".equals(tag)) {
          return new ActivityWhatsNew1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_whats_new1 is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTHOME: {
        if ("layout/content_home_0".equals(tag)) {
          return new ContentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_home is invalid. Received: " + tag);
      }
      case  LAYOUT_DRAWERLAYOUT: {
        if ("layout/drawer_layout_0".equals(tag)) {
          return new DrawerLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for drawer_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DRAWERLISTROWVIEW: {
        if ("layout/drawer_list_row_view_0".equals(tag)) {
          return new DrawerListRowViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for drawer_list_row_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDETAIL: {
        if ("layout/fragment_detail_0".equals(tag)) {
          return new FragmentDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDETAILPEAK: {
        if ("layout/fragment_detail_peak_0".equals(tag)) {
          return new FragmentDetailPeakBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_detail_peak is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTENROLL: {
        if ("layout/fragment_enroll_0".equals(tag)) {
          return new FragmentEnrollBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_enroll is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGIFTPURCHASERECEIPT: {
        if ("layout/fragment_gift_purchase_receipt_0".equals(tag)) {
          return new FragmentGiftPurchaseReceiptBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gift_purchase_receipt is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGIFTRECEIVER: {
        if ("layout/fragment_gift_receiver_0".equals(tag)) {
          return new FragmentGiftReceiverBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gift_receiver is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGIFTING: {
        if ("layout/fragment_gifting_0".equals(tag)) {
          return new FragmentGiftingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gifting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGIFTINGINFO: {
        if ("layout/fragment_gifting_info_0".equals(tag)) {
          return new FragmentGiftingInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gifting_info is invalid. Received: " + tag);
      }
      // fragment_home and fragment_home_list are separate internal ids 37 and 38, each with its
      // own tag literal, so a view from one cannot be bound as the other.
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMELIST: {
        if ("layout/fragment_home_list_0".equals(tag)) {
          return new FragmentHomeListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGINACCOUNTINFO: {
        if ("layout/fragment_login_account_info_0".equals(tag)) {
          return new FragmentLoginAccountInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_account_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGINEMAIL: {
        if ("layout/fragment_login_email_0".equals(tag)) {
          return new FragmentLoginEmailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_email is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGINMETHOD: {
        if ("layout/fragment_login_method_0".equals(tag)) {
          return new FragmentLoginMethodBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_method is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGINPHONE: {
        if ("layout/fragment_login_phone_0".equals(tag)) {
          return new FragmentLoginPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGINPHONEPASSWORD: {
        if ("layout/fragment_login_phone_password_0".equals(tag)) {
          return new FragmentLoginPhonePasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_phone_password is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGINPROFILEDETAILS: {
        if ("layout/fragment_login_profile_details_0".equals(tag)) {
          return new FragmentLoginProfileDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_profile_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPALLETE: {
        if ("layout/fragment_pallete_0".equals(tag)) {
          return new FragmentPalleteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pallete is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPEAKHOMELIST: {
        if ("layout/fragment_peak_home_list_0".equals(tag)) {
          return new FragmentPeakHomeListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_peak_home_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPEAKNEXTSTEPS: {
        if ("layout/fragment_peak_next_steps_0".equals(tag)) {
          return new FragmentPeakNextStepsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_peak_next_steps is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPLAYLISTHOME: {
        if ("layout/fragment_playlist_home_0".equals(tag)) {
          return new FragmentPlaylistHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_playlist_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCH: {
        if ("layout/fragment_search_0".equals(tag)) {
          return new FragmentSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
      }
      // Internal id 50, the last case in this method; any higher id must be handled by
      // internalGetViewDataBinding1.
      case  LAYOUT_FRAGMENTSMSVERIFICATION: {
        if ("layout/fragment_sms_verification_0".equals(tag)) {
          return new FragmentSmsVerificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sms_verification is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId matches no case above. Among ids passed in by getDataBinder,
    // that happens only for an id outside 1 to 50.
    return null;
  }

  /**
   * Handles internal ids 51 through 78, with the same tag check and exception pattern as
   * internalGetViewDataBinding0. Splitting the ids at 50 keeps each switch to at most 50 cases. An
   * id from the first range matches nothing here and gets the null return at the end.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // fragment_store, internal id 51, is the first case of this bucket. Example: (51 - 1) / 50 =
      // 1, so getDataBinder calls this method for it.
      case  LAYOUT_FRAGMENTSTORE: {
        if ("layout/fragment_store_0".equals(tag)) {
          return new FragmentStoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_store is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUBSCRIPTIONS: {
        if ("layout/fragment_subscriptions_0".equals(tag)) {
          return new FragmentSubscriptionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_subscriptions is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWELCOME: {
        if ("layout/fragment_welcome_0".equals(tag)) {
          return new FragmentWelcomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_welcome is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMETOOLBAR: {
        if ("layout/home_tool_bar_0".equals(tag)) {
          return new HomeToolBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_tool_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBANNER: {
        if ("layout/item_banner_0".equals(tag)) {
          return new ItemBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_banner is invalid. Received: " + tag);
      }
      // Besides the default tag, a layout-hi tag selects ItemCommentsBindingHiImpl. Both variants
      // share internal id 56 and one resource id, so only the tag string on the root view decides
      // which class is created.
      case  LAYOUT_ITEMCOMMENTS: {
        if ("layout/item_comments_0".equals(tag)) {
          return new ItemCommentsBindingImpl(component, view);
        }
        if ("layout-hi/item_comments_0".equals(tag)) {
          return new ItemCommentsBindingHiImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_comments is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFAVOURITE: {
        if ("layout/item_favourite_0".equals(tag)) {
          return new ItemFavouriteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_favourite is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLINKS: {
        if ("layout/item_links_0".equals(tag)) {
          return new ItemLinksBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_links is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPEAKSEGMENT: {
        if ("layout/item_peak_segment_0".equals(tag)) {
          return new ItemPeakSegmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_peak_segment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPLAYLISTNEW: {
        if ("layout/item_playlist_new_0".equals(tag)) {
          return new ItemPlaylistNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_playlist_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTOREINFO: {
        if ("layout/item_store_info_0".equals(tag)) {
          return new ItemStoreInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_store_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSUBSCRIPTION: {
        if ("layout/item_subscription_0".equals(tag)) {
          return new ItemSubscriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_subscription is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSUBSCRIPTIONCHILD: {
        if ("layout/item_subscription_child_0".equals(tag)) {
          return new ItemSubscriptionChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_subscription_child is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSUBSCRIPTIONPARENT: {
        if ("layout/item_subscription_parent_0".equals(tag)) {
          return new ItemSubscriptionParentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_subscription_parent is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSUBSCRIPTIONTYPESIGNUP: {
        if ("layout/item_subscription_type_signup_0".equals(tag)) {
          return new ItemSubscriptionTypeSignupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_subscription_type_signup is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTUTORIALSWIPE: {
        if ("layout/item_tutorial_swipe_0".equals(tag)) {
          return new ItemTutorialSwipeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tutorial_swipe is invalid. Received: " + tag);
      }
      // The single root view is wrapped in a one-element array because this binding's constructor
      // takes View[]. The same class is built from a caller-supplied array in the View[] overload
      // of getDataBinder.
      case  LAYOUT_LAYOUTFUNDRADIOBTN: {
        if ("layout/layout_fund_radio_btn_0".equals(tag)) {
          return new LayoutFundRadioBtnBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_fund_radio_btn is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGRIDBENEFITS: {
        if ("layout/layout_grid_benefits_0".equals(tag)) {
          return new LayoutGridBenefitsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_grid_benefits is invalid. Received: " + tag);
      }
      // Like layout_fund_radio_btn, this binding is always given an array: a one-element array
      // here, or the caller's full array in the View[] overload.
      case  LAYOUT_LAYOUTPASSWORDEDITTEXT: {
        if ("layout/layout_password_edit_text_0".equals(tag)) {
          return new LayoutPasswordEditTextBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_password_edit_text is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPROGRESS: {
        if ("layout/layout_progress_0".equals(tag)) {
          return new LayoutProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPURCHASEBUTTONS: {
        if ("layout/layout_purchase_buttons_0".equals(tag)) {
          return new LayoutPurchaseButtonsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_purchase_buttons is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSUBSCRIPTIONCLASSIC: {
        if ("layout/layout_subscription_classic_0".equals(tag)) {
          return new LayoutSubscriptionClassicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_subscription_classic is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSUBSCRIPTIONINFO: {
        if ("layout/layout_subscription_info_0".equals(tag)) {
          return new LayoutSubscriptionInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_subscription_info is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSUBSCRIPTIONPREMIER: {
        if ("layout/layout_subscription_premier_0".equals(tag)) {
          return new LayoutSubscriptionPremierBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_subscription_premier is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTUPDATETOPREMIER: {
        if ("layout/layout_update_to_premier_0".equals(tag)) {
          return new LayoutUpdateToPremierBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_update_to_premier is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPWINDOWOVERFLOW: {
        if ("layout/popup_window_overflow_0".equals(tag)) {
          return new PopupWindowOverflowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_window_overflow is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLBAR: {
        if ("layout/tool_bar_0".equals(tag)) {
          return new ToolBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tool_bar is invalid. Received: " + tag);
      }
      // Internal id 78, the last case. A new layout with id 79 up to 100 would still belong in
      // this switch; at 101 the bucket number becomes 2.
      case  LAYOUT_TOOLBARPEAKQUESTION: {
        if ("layout/toolbar_peak_question_0".equals(tag)) {
          return new ToolbarPeakQuestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_peak_question is invalid. Received: " + tag);
      }
    }
    // Reached only for an id that has no case here, which includes every id from 1 to 50.
    return null;
  }

  /**
   * Entry point for a single root view. The resource id is mapped to an internal id; an unknown
   * resource id gives 0, and the method returns null without reading the tag. For a known id the
   * view must carry a tag, and the internal id picks one of two switch methods. Example:
   * fragment_store maps to 51, (51 - 1) / 50 = 1, so internalGetViewDataBinding1 checks the tag
   * against layout/fragment_store_0.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(internalId > 0) {
      // The tag is read only after the id is known to be in the table, so views of layouts this
      // mapper does not handle are never required to have a tag.
      Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag cannot be matched to a binding variant, so this
        // fails with RuntimeException rather than returning null.
        throw new RuntimeException("view must have a tag");
      }
      // Integer division groups ids 1 to 50 as bucket 0 and 51 to 100 as bucket 1. Subtracting 1
      // keeps id 50 in the first bucket, since 50 / 50 alone would be 1. Every id from 1 to 78
      // yields 0 or 1, so one of the two cases always runs.
      switch((internalId - 1) / 50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, internalId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, internalId, tag);
        }
      }
    }
    // Returned only for a resource id absent from INTERNAL_LAYOUT_ID_LOOKUP. For any known id, the
    // chosen switch either returns a binding or throws, so null never stands for a tag mismatch.
    return null;
  }

  /**
   * Overload for a layout whose binding spans several root views. Only layout_fund_radio_btn and
   * layout_password_edit_text are handled. A null or empty array, an unknown resource id, or any
   * other known layout gives null. The whole array is passed to the binding constructor, while
   * only its first element supplies the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Check for include layouts
    if(views != null && views.length > 0) {
      int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
      if(internalId > 0) {
        // Only views[0] is checked for a tag; the other elements are not inspected here.
        Object tag = views[0].getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // The switch uses the internal id directly, with no bucketing, because it has only two
        // cases, ids 67 and 69. Any other known id falls through to the null at the end.
        switch(internalId) {
          case  LAYOUT_LAYOUTFUNDRADIOBTN: {
            if ("layout/layout_fund_radio_btn_0".equals(tag)) {
              return new LayoutFundRadioBtnBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for layout_fund_radio_btn is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTPASSWORDEDITTEXT: {
            if ("layout/layout_password_edit_text_0".equals(tag)) {
              return new LayoutPasswordEditTextBindingImpl(component, views);
            }
            throw new IllegalArgumentException("The tag for layout_password_edit_text is invalid. Received: " + tag);
          }
        }
      }
    }
    // null covers a null or empty array, an unknown layout, and every known layout other than the
    // two handled above.
    return null;
  }

  /**
   * Reverse lookup from a view tag string to the layout resource id. A null tag, or a tag not in
   * InnerLayoutIdLookup, gives 0. Variant tags resolve to the shared resource id: both
   * layout/item_comments_0 and layout-hi/item_comments_0 return R.layout.item_comments.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null check, because unboxing a missing entry would
    // throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name using InnerBrLookup. Only id 0 is registered;
   * SparseArray.get returns null for any other id, and that null is passed straight back to the
   * caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holds the variable-id name table. As a nested static class, its initializer runs on first
   * access to sKeys, which is the first convertBrIdToString call, not when DataBinderMapperImpl
   * itself loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // The table is sized for one entry and holds only this one, so _all is the only name this
      // mapper can return.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Tag-to-resource-id table, used only by getLayoutId and loaded on first use, like
   * InnerBrLookup. It has one key per tag variant rather than per layout: 78 layouts plus 3 extra
   * variant tags give 81 entries, the number passed as the initial capacity.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(81);

    static {
      // Keys must be identical to the tag literals tested in the two switch methods. A tag listed
      // there but missing here could still be bound from a view, yet getLayoutId would return 0
      // for it.
      sKeys.put("layout/activity_activate_account_0", com.app.timelesstoday.R.layout.activity_activate_account);
      sKeys.put("layout/activity_activate_your_account_0", com.app.timelesstoday.R.layout.activity_activate_your_account);
      sKeys.put("layout/activity_asking_for_knowledge_0", com.app.timelesstoday.R.layout.activity_asking_for_knowledge);
      // Second key for the same resource: the layout-w360dp version of
      // activity_asking_for_knowledge maps to the same R.layout id as the default version.
      sKeys.put("layout-w360dp/activity_asking_for_knowledge_0", com.app.timelesstoday.R.layout.activity_asking_for_knowledge);
      sKeys.put("layout/activity_change_language_0", com.app.timelesstoday.R.layout.activity_change_language);
      sKeys.put("layout/activity_check_your_email_0", com.app.timelesstoday.R.layout.activity_check_your_email);
      sKeys.put("layout/activity_choose_preferred_language_0", com.app.timelesstoday.R.layout.activity_choose_preferred_language);
      sKeys.put("layout/activity_color_theme_0", com.app.timelesstoday.R.layout.activity_color_theme);
      sKeys.put("layout/activity_comments_0", com.app.timelesstoday.R.layout.activity_comments);
      sKeys.put("layout/activity_confirm_password_0", com.app.timelesstoday.R.layout.activity_confirm_password);
      sKeys.put("layout/activity_feedback_0", com.app.timelesstoday.R.layout.activity_feedback);
      sKeys.put("layout/activity_forgot_password_0", com.app.timelesstoday.R.layout.activity_forgot_password);
      sKeys.put("layout/activity_home_0", com.app.timelesstoday.R.layout.activity_home);
      // Both knowledge_and_review keys map to one resource id, so getLayoutId cannot tell which
      // variant a tag came from; only getDataBinder's switch distinguishes them.
      sKeys.put("layout-w360dp/activity_knowledge_and_review_0", com.app.timelesstoday.R.layout.activity_knowledge_and_review);
      sKeys.put("layout/activity_knowledge_and_review_0", com.app.timelesstoday.R.layout.activity_knowledge_and_review);
      sKeys.put("layout/activity_links_0", com.app.timelesstoday.R.layout.activity_links);
      sKeys.put("layout/activity_login_0", com.app.timelesstoday.R.layout.activity_login);
      sKeys.put("layout/activity_peak_question_0", com.app.timelesstoday.R.layout.activity_peak_question);
      sKeys.put("layout/activity_profile_0", com.app.timelesstoday.R.layout.activity_profile);
      sKeys.put("layout/activity_profile_detail_0", com.app.timelesstoday.R.layout.activity_profile_detail);
      sKeys.put("layout/activity_reset_password_0", com.app.timelesstoday.R.layout.activity_reset_password);
      sKeys.put("layout/activity_settings_0", com.app.timelesstoday.R.layout.activity_settings);
      sKeys.put("layout/activity_signup_0", com.app.timelesstoday.R.layout.activity_signup);
      sKeys.put("layout/activity_splash_0", com.app.timelesstoday.R.layout.activity_splash);
      sKeys.put("layout/activity_subscription_detail_0", com.app.timelesstoday.R.layout.activity_subscription_detail);
      sKeys.put("layout/activity_webview_0", com.app.timelesstoday.R.layout.activity_webview);
      sKeys.put("layout/activity_whats_new_0", com.app.timelesstoday.R.layout.activity_whats_new);
      sKeys.put("layout/activity_whats_new1_0", com.app.timelesstoday.R.layout.activity_whats_new1);
      sKeys.put("layout/content_home_0", com.app.timelesstoday.R.layout.content_home);
      sKeys.put("layout/drawer_layout_0", com.app.timelesstoday.R.layout.drawer_layout);
      sKeys.put("layout/drawer_list_row_view_0", com.app.timelesstoday.R.layout.drawer_list_row_view);
      sKeys.put("layout/fragment_detail_0", com.app.timelesstoday.R.layout.fragment_detail);
      sKeys.put("layout/fragment_detail_peak_0", com.app.timelesstoday.R.layout.fragment_detail_peak);
      sKeys.put("layout/fragment_enroll_0", com.app.timelesstoday.R.layout.fragment_enroll);
      sKeys.put("layout/fragment_gift_purchase_receipt_0", com.app.timelesstoday.R.layout.fragment_gift_purchase_receipt);
      sKeys.put("layout/fragment_gift_receiver_0", com.app.timelesstoday.R.layout.fragment_gift_receiver);
      sKeys.put("layout/fragment_gifting_0", com.app.timelesstoday.R.layout.fragment_gifting);
      sKeys.put("layout/fragment_gifting_info_0", com.app.timelesstoday.R.layout.fragment_gifting_info);
      sKeys.put("layout/fragment_home_0", com.app.timelesstoday.R.layout.fragment_home);
      sKeys.put("layout/fragment_home_list_0", com.app.timelesstoday.R.layout.fragment_home_list);
      sKeys.put("layout/fragment_login_account_info_0", com.app.timelesstoday.R.layout.fragment_login_account_info);
      sKeys.put("layout/fragment_login_email_0", com.app.timelesstoday.R.layout.fragment_login_email);
      sKeys.put("layout/fragment_login_method_0", com.app.timelesstoday.R.layout.fragment_login_method);
      sKeys.put("layout/fragment_login_phone_0", com.app.timelesstoday.R.layout.fragment_login_phone);
      sKeys.put("layout/fragment_login_phone_password_0", com.app.timelesstoday.R.layout.fragment_login_phone_password);
      sKeys.put("layout/fragment_login_profile_details_0", com.app.timelesstoday.R.layout.fragment_login_profile_details);
      sKeys.put("layout/fragment_pallete_0", com.app.timelesstoday.R.layout.fragment_pallete);
      sKeys.put("layout/fragment_peak_home_list_0", com.app.timelesstoday.R.layout.fragment_peak_home_list);
      sKeys.put("layout/fragment_peak_next_steps_0", com.app.timelesstoday.R.layout.fragment_peak_next_steps);
      sKeys.put("layout/fragment_playlist_home_0", com.app.timelesstoday.R.layout.fragment_playlist_home);
      sKeys.put("layout/fragment_search_0", com.app.timelesstoday.R.layout.fragment_search);
      sKeys.put("layout/fragment_sms_verification_0", com.app.timelesstoday.R.layout.fragment_sms_verification);
      sKeys.put("layout/fragment_store_0", com.app.timelesstoday.R.layout.fragment_store);
      sKeys.put("layout/fragment_subscriptions_0", com.app.timelesstoday.R.layout.fragment_subscriptions);
      sKeys.put("layout/fragment_welcome_0", com.app.timelesstoday.R.layout.fragment_welcome);
      sKeys.put("layout/home_tool_bar_0", com.app.timelesstoday.R.layout.home_tool_bar);
      sKeys.put("layout/item_banner_0", com.app.timelesstoday.R.layout.item_banner);
      sKeys.put("layout/item_comments_0", com.app.timelesstoday.R.layout.item_comments);
      // The layout-hi tag for item_comments returns the same resource id as the default tag on the
      // line above.
      sKeys.put("layout-hi/item_comments_0", com.app.timelesstoday.R.layout.item_comments);
      sKeys.put("layout/item_favourite_0", com.app.timelesstoday.R.layout.item_favourite);
      sKeys.put("layout/item_links_0", com.app.timelesstoday.R.layout.item_links);
      sKeys.put("layout/item_peak_segment_0", com.app.timelesstoday.R.layout.item_peak_segment);
      sKeys.put("layout/item_playlist_new_0", com.app.timelesstoday.R.layout.item_playlist_new);
      sKeys.put("layout/item_store_info_0", com.app.timelesstoday.R.layout.item_store_info);
      sKeys.put("layout/item_subscription_0", com.app.timelesstoday.R.layout.item_subscription);
      sKeys.put("layout/item_subscription_child_0", com.app.timelesstoday.R.layout.item_subscription_child);
      sKeys.put("layout/item_subscription_parent_0", com.app.timelesstoday.R.layout.item_subscription_parent);
      sKeys.put("layout/item_subscription_type_signup_0", com.app.timelesstoday.R.layout.item_subscription_type_signup);
      sKeys.put("layout/item_tutorial_swipe_0", com.app.timelesstoday.R.layout.item_tutorial_swipe);
      // layout_fund_radio_btn has only the default tag, the same literal checked in both
      // getDataBinder overloads.
      sKeys.put("layout/layout_fund_radio_btn_0", com.app.timelesstoday.R.layout.layout_fund_radio_btn);
      sKeys.put("layout/layout_grid_benefits_0", com.app.timelesstoday.R.layout.layout_grid_benefits);
      sKeys.put("layout/layout_password_edit_text_0", com.app.timelesstoday.R.layout.layout_password_edit_text);
      sKeys.put("layout/layout_progress_0", com.app.timelesstoday.R.layout.layout_progress);
      sKeys.put("layout/layout_purchase_buttons_0", com.app.timelesstoday.R.layout.layout_purchase_buttons);
      sKeys.put("layout/layout_subscription_classic_0", com.app.timelesstoday.R.layout.layout_subscription_classic);
      sKeys.put("layout/layout_subscription_info_0", com.app.timelesstoday.R.layout.layout_subscription_info);
      sKeys.put("layout/layout_subscription_premier_0", com.app.timelesstoday.R.layout.layout_subscription_premier);
      sKeys.put("layout/layout_update_to_premier_0", com.app.timelesstoday.R.layout.layout_update_to_premier);
      sKeys.put("layout/popup_window_overflow_0", com.app.timelesstoday.R.layout.popup_window_overflow);
      sKeys.put("layout/tool_bar_0", com.app.timelesstoday.R.layout.tool_bar);
      // Last of the 81 keys; every tag literal used in the switch methods has a matching key in
      // this table.
      sKeys.put("layout/toolbar_peak_question_0", com.app.timelesstoday.R.layout.toolbar_peak_question);
    }
  }
}
