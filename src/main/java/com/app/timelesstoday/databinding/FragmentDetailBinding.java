/*
 * Exposes each view of the fragment_detail layout that has an id as a public final field, so
 * callers reach views directly instead of looking them up by id. The static inflate and bind
 * methods are the entry points. Each one without a component argument adds
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin, which gives the
 * layout id R.layout.fragment_detail to the data binding library. The library builds the concrete
 * subclass, whose constructor resolves the views from its id table and passes them all, in one
 * fixed order, to the protected constructor here. The fields are set once there and never
 * reassigned.
 */
package com.app.timelesstoday.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.timelesstoday.R;
import com.app.timelesstoday.customui.TTLinearLayout;
import com.app.timelesstoday.customui.TTProgressBar;
import com.app.timelesstoday.customui.TTTextView;
import com.app.timelesstoday.utils.MyJWPlayerView;

/**
 * Abstract, so only a subclass built through the data binding library supplies the view
 * references; callers hold this type rather than the subclass.
 */
public abstract class FragmentDetailBinding extends ViewDataBinding {
  /**
   * Filled from bindings[1] by the implementation, the view whose id is frame_layout_container.
   */
  @NonNull
  public final FrameLayout frameLayoutContainer;

  @NonNull
  public final ImageView ivCastPlay;

  @NonNull
  public final ImageView ivThumbnail;

  /**
   * Typed as the app's MyJWPlayerView rather than a plain View, so player calls on it need no
   * cast; the implementation fills it from slot 10 of its id table.
   */
  @NonNull
  public final MyJWPlayerView jwplayer;

  @NonNull
  public final LinearLayout llAddToDownloadPdf;

  @NonNull
  public final LinearLayout llAddToPlaylist;

  @NonNull
  public final LinearLayout llAudio;

  @NonNull
  public final LinearLayout llAudioVideoHeader;

  @NonNull
  public final LinearLayout llContentFree;

  @NonNull
  public final LinearLayout llContentPaid;

  @NonNull
  public final LinearLayout llContentType;

  @NonNull
  public final LinearLayout llDetailInspireLayout;

  @NonNull
  public final LinearLayout llDetailLayout;

  @NonNull
  public final LinearLayout llDetailTextContent;

  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final LinearLayout llDownloadPdf;

  /**
   * Declared as a FrameLayout here, while the peak layout's binding declares a field of the same
   * name as a LinearLayout, so code shared by the two screens cannot treat this field as one type.
   */
  @NonNull
  public final FrameLayout llJwplayerContainer;

  /**
   * Uses the app's own TTLinearLayout type, so that class's methods are reachable without a cast.
   */
  @NonNull
  public final TTLinearLayout llTopDetail;

  @NonNull
  public final LinearLayout llVideo;

  @NonNull
  public final TTProgressBar loader;

  @NonNull
  public final NestedScrollView nestedScrollview;

  @NonNull
  public final ProgressBar pbCastLoading;

  @NonNull
  public final RelativeLayout rlCastPlayer;

  @NonNull
  public final RelativeLayout rlVideoView;

  @NonNull
  public final RecyclerView rvDetail;

  @NonNull
  public final SeekBar sbCastProgress;

  /**
   * The root of the layout: the implementation passes bindings[0] here, not an entry from its id
   * table, and clears this view's tag after construction.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvAddToPlaylist;

  @NonNull
  public final TextView tvAddtoDownload;

  @NonNull
  public final TextView tvAudio;

  @NonNull
  public final TextView tvCastPlayTime;

  @NonNull
  public final TTTextView tvCurrentDate;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TTTextView tvDownloadPdf;

  @NonNull
  public final TTTextView tvForPaidContent;

  @NonNull
  public final TTTextView tvNotPurchaseFromYourDevice;

  @NonNull
  public final TTTextView tvPdfDownload;

  @NonNull
  public final TextView tvPlaylist;

  @NonNull
  public final TTTextView tvReadingTime;

  @NonNull
  public final TTTextView tvSeriesSegment;

  @NonNull
  public final TextView tvVideo;

  @NonNull
  public final TextView txtAudio;

  @NonNull
  public final TextView txtCircleAudio;

  @NonNull
  public final TextView txtCircleVideo;

  @NonNull
  public final TextView txtContentType;

  @NonNull
  public final TTTextView txtContributorName;

  @NonNull
  public final TextView txtDetailDuration;

  @NonNull
  public final TextView txtGetSubscription;

  @NonNull
  public final TTTextView txtInspireContributorName;

  @NonNull
  public final TTTextView txtInspireTitle;

  @NonNull
  public final TTTextView txtInspireTranscript;

  @NonNull
  public final TTTextView txtNotAvailableFree;

  @NonNull
  public final TTTextView txtShortTitle;

  @NonNull
  public final TTTextView txtTitle;

  @NonNull
  public final TTTextView txtTranscript;

  @NonNull
  public final TextView txtVideo;

  @NonNull
  public final TTTextView txtWriteup;

  /**
   * Filled from slot 2 of the implementation's id table, the view with id txtvw_nodata.
   */
  @NonNull
  public final TTTextView txtvwNodata;

  @NonNull
  public final View viewLlAudio;

  @NonNull
  public final View viewLlVideo;

  /**
   * The parameter order must stay in step with the positional casts in the implementation's
   * private constructor, because each argument is stored in the field of the same name. A
   * reordered parameter of matching type would put a view under the wrong name. _localFieldCount
   * goes to the superclass unchanged, and the implementation passes 0.
   */
  protected FragmentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayoutContainer, ImageView ivCastPlay, ImageView ivThumbnail,
      MyJWPlayerView jwplayer, LinearLayout llAddToDownloadPdf, LinearLayout llAddToPlaylist,
      LinearLayout llAudio, LinearLayout llAudioVideoHeader, LinearLayout llContentFree,
      LinearLayout llContentPaid, LinearLayout llContentType, LinearLayout llDetailInspireLayout,
      LinearLayout llDetailLayout, LinearLayout llDetailTextContent, LinearLayout llDownload,
      LinearLayout llDownloadPdf, FrameLayout llJwplayerContainer, TTLinearLayout llTopDetail,
      LinearLayout llVideo, TTProgressBar loader, NestedScrollView nestedScrollview,
      ProgressBar pbCastLoading, RelativeLayout rlCastPlayer, RelativeLayout rlVideoView,
      RecyclerView rvDetail, SeekBar sbCastProgress, SwipeRefreshLayout swipeRefresh,
      TextView tvAddToPlaylist, TextView tvAddtoDownload, TextView tvAudio, TextView tvCastPlayTime,
      TTTextView tvCurrentDate, TextView tvDownload, TTTextView tvDownloadPdf,
      TTTextView tvForPaidContent, TTTextView tvNotPurchaseFromYourDevice, TTTextView tvPdfDownload,
      TextView tvPlaylist, TTTextView tvReadingTime, TTTextView tvSeriesSegment, TextView tvVideo,
      TextView txtAudio, TextView txtCircleAudio, TextView txtCircleVideo, TextView txtContentType,
      TTTextView txtContributorName, TextView txtDetailDuration, TextView txtGetSubscription,
      TTTextView txtInspireContributorName, TTTextView txtInspireTitle,
      TTTextView txtInspireTranscript, TTTextView txtNotAvailableFree, TTTextView txtShortTitle,
      TTTextView txtTitle, TTTextView txtTranscript, TextView txtVideo, TTTextView txtWriteup,
      TTTextView txtvwNodata, View viewLlAudio, View viewLlVideo) {
    // The superclass must be set up before any field is assigned; the assignments below only copy
    // references and do no lookup.
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayoutContainer = frameLayoutContainer;
    this.ivCastPlay = ivCastPlay;
    this.ivThumbnail = ivThumbnail;
    this.jwplayer = jwplayer;
    this.llAddToDownloadPdf = llAddToDownloadPdf;
    this.llAddToPlaylist = llAddToPlaylist;
    this.llAudio = llAudio;
    this.llAudioVideoHeader = llAudioVideoHeader;
    this.llContentFree = llContentFree;
    this.llContentPaid = llContentPaid;
    this.llContentType = llContentType;
    this.llDetailInspireLayout = llDetailInspireLayout;
    this.llDetailLayout = llDetailLayout;
    this.llDetailTextContent = llDetailTextContent;
    this.llDownload = llDownload;
    this.llDownloadPdf = llDownloadPdf;
    this.llJwplayerContainer = llJwplayerContainer;
    this.llTopDetail = llTopDetail;
    this.llVideo = llVideo;
    this.loader = loader;
    this.nestedScrollview = nestedScrollview;
    this.pbCastLoading = pbCastLoading;
    this.rlCastPlayer = rlCastPlayer;
    this.rlVideoView = rlVideoView;
    this.rvDetail = rvDetail;
    this.sbCastProgress = sbCastProgress;
    this.swipeRefresh = swipeRefresh;
    this.tvAddToPlaylist = tvAddToPlaylist;
    this.tvAddtoDownload = tvAddtoDownload;
    this.tvAudio = tvAudio;
    this.tvCastPlayTime = tvCastPlayTime;
    this.tvCurrentDate = tvCurrentDate;
    this.tvDownload = tvDownload;
    this.tvDownloadPdf = tvDownloadPdf;
    this.tvForPaidContent = tvForPaidContent;
    this.tvNotPurchaseFromYourDevice = tvNotPurchaseFromYourDevice;
    this.tvPdfDownload = tvPdfDownload;
    this.tvPlaylist = tvPlaylist;
    this.tvReadingTime = tvReadingTime;
    this.tvSeriesSegment = tvSeriesSegment;
    this.tvVideo = tvVideo;
    this.txtAudio = txtAudio;
    this.txtCircleAudio = txtCircleAudio;
    this.txtCircleVideo = txtCircleVideo;
    this.txtContentType = txtContentType;
    this.txtContributorName = txtContributorName;
    this.txtDetailDuration = txtDetailDuration;
    this.txtGetSubscription = txtGetSubscription;
    this.txtInspireContributorName = txtInspireContributorName;
    this.txtInspireTitle = txtInspireTitle;
    this.txtInspireTranscript = txtInspireTranscript;
    this.txtNotAvailableFree = txtNotAvailableFree;
    this.txtShortTitle = txtShortTitle;
    this.txtTitle = txtTitle;
    this.txtTranscript = txtTranscript;
    this.txtVideo = txtVideo;
    this.txtWriteup = txtWriteup;
    this.txtvwNodata = txtvwNodata;
    this.viewLlAudio = viewLlAudio;
    this.viewLlVideo = viewLlVideo;
  }

  /**
   * Same as inflating with no parent and attachToRoot false, because the two-argument overload
   * below passes null and false.
   */
  @NonNull
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a parent and attachToRoot false, the inflater uses the parent's layout parameters without
   * adding the root to it; with true, the root is attached at once.
   */
  @NonNull
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The three-argument inflate ends here: inflateInternal inflates R.layout.fragment_detail and
    // returns its binding, typed by the explicit generic argument.
    return ViewDataBinding.<FragmentDetailBinding>inflateInternal(inflater, R.layout.fragment_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<FragmentDetailBinding>inflateInternal(inflater, R.layout.fragment_detail, null, false, component);
  }

  /**
   * For a view already inflated from fragment_detail; the default component is supplied as in the
   * inflate overloads.
   */
  public static FragmentDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind returns the general binding type, so the cast narrows it; the layout id
    // tells the library which binding to produce for the view.
    return (FragmentDetailBinding)bind(component, view, R.layout.fragment_detail);
  }
}
