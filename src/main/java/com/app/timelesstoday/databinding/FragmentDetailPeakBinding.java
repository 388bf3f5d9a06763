/*
 * Holds direct references to the views of the fragment_detail_peak layout that have ids, in the
 * same shape as the detail binding. The static inflate and bind overloads add the default
 * component when none is given and pass R.layout.fragment_detail_peak to the library. The
 * library's subclass then fills the fields through the protected constructor. Its view set differs
 * from the detail layout's: it adds a play image, a second progress bar, an autoplay switch, a
 * mute text and segment texts.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.timelesstoday.R;
import com.app.timelesstoday.customui.TTLinearLayout;
import com.app.timelesstoday.customui.TTProgressBar;
import com.app.timelesstoday.customui.TTTextView;
import com.app.timelesstoday.utils.MyJWPlayerView;

/**
 * Abstract, so the view references can only come through a subclass that the data binding library
 * builds for this layout.
 */
public abstract class FragmentDetailPeakBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayoutContainer;

  @NonNull
  public final ImageView ivCastPlay;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivThumbnail;

  /**
   * Typed as the app's MyJWPlayerView, so player calls need no cast, as in the detail binding.
   */
  @NonNull
  public final MyJWPlayerView jwplayer;

  @NonNull
  public final LinearLayout llAudioVideoHeader;

  @NonNull
  public final LinearLayout llDetailLayout;

  @NonNull
  public final LinearLayout llDetailTextContent;

  /**
   * A LinearLayout here, while the detail binding's field of the same name is a FrameLayout, so
   * code written against one binding's container type does not carry over unchanged.
   */
  @NonNull
  public final LinearLayout llJwplayerContainer;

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
  public final ProgressBar peakProgressBar;

  @NonNull
  public final RelativeLayout rlCastPlayer;

  @NonNull
  public final RelativeLayout rlVideoView;

  @NonNull
  public final RecyclerView rvDetail;

  @NonNull
  public final SeekBar sbCastProgress;

  /**
   * A SwitchCompat from AppCompat, so its checked state can be read and listened to directly
   * through this reference.
   */
  @NonNull
  public final SwitchCompat swAutoplaySegments;

  @NonNull
  public final TextView tvCastPlayTime;

  @NonNull
  public final TextView tvMute;

  @NonNull
  public final TTTextView tvPeakSegmentName;

  @NonNull
  public final TTTextView tvSegment;

  @NonNull
  public final TTTextView tvSegmentTranscript;

  @NonNull
  public final TextView tvVideo;

  @NonNull
  public final TextView txtCircleVideo;

  @NonNull
  public final TextView txtDetailDuration;

  @NonNull
  public final TextView txtVideo;

  @NonNull
  public final TTTextView txtvwNodata;

  /**
   * The arguments arrive in a fixed order that the library's subclass must follow; each one is
   * stored in the field of the same name and never changed.
   */
  protected FragmentDetailPeakBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayoutContainer, ImageView ivCastPlay, ImageView ivPlay,
      ImageView ivThumbnail, MyJWPlayerView jwplayer, LinearLayout llAudioVideoHeader,
      LinearLayout llDetailLayout, LinearLayout llDetailTextContent, LinearLayout llJwplayerContainer,
      TTLinearLayout llTopDetail, LinearLayout llVideo, TTProgressBar loader,
      NestedScrollView nestedScrollview, ProgressBar pbCastLoading, ProgressBar peakProgressBar,
      RelativeLayout rlCastPlayer, RelativeLayout rlVideoView, RecyclerView rvDetail,
      SeekBar sbCastProgress, SwitchCompat swAutoplaySegments, TextView tvCastPlayTime,
      TextView tvMute, TTTextView tvPeakSegmentName, TTTextView tvSegment,
      TTTextView tvSegmentTranscript, TextView tvVideo, TextView txtCircleVideo,
      TextView txtDetailDuration, TextView txtVideo, TTTextView txtvwNodata) {
    // The superclass receives the component, the root and the local field count unchanged before
    // any field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayoutContainer = frameLayoutContainer;
    this.ivCastPlay = ivCastPlay;
    this.ivPlay = ivPlay;
    this.ivThumbnail = ivThumbnail;
    this.jwplayer = jwplayer;
    this.llAudioVideoHeader = llAudioVideoHeader;
    this.llDetailLayout = llDetailLayout;
    this.llDetailTextContent = llDetailTextContent;
    this.llJwplayerContainer = llJwplayerContainer;
    this.llTopDetail = llTopDetail;
    this.llVideo = llVideo;
    this.loader = loader;
    this.nestedScrollview = nestedScrollview;
    this.pbCastLoading = pbCastLoading;
    this.peakProgressBar = peakProgressBar;
    this.rlCastPlayer = rlCastPlayer;
    this.rlVideoView = rlVideoView;
    this.rvDetail = rvDetail;
    this.sbCastProgress = sbCastProgress;
    this.swAutoplaySegments = swAutoplaySegments;
    this.tvCastPlayTime = tvCastPlayTime;
    this.tvMute = tvMute;
    this.tvPeakSegmentName = tvPeakSegmentName;
    this.tvSegment = tvSegment;
    this.tvSegmentTranscript = tvSegmentTranscript;
    this.tvVideo = tvVideo;
    this.txtCircleVideo = txtCircleVideo;
    this.txtDetailDuration = txtDetailDuration;
    this.txtVideo = txtVideo;
    this.txtvwNodata = txtvwNodata;
  }

  @NonNull
  public static FragmentDetailPeakBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, through the two-argument overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDetailPeakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent supplies layout parameters; attachToRoot decides whether the new root is added to
    // it at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailPeakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The three-argument form ends here, with the peak layout id; inflateInternal returns the
    // binding for the newly inflated tree.
    return ViewDataBinding.<FragmentDetailPeakBinding>inflateInternal(inflater, R.layout.fragment_detail_peak, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentDetailPeakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<FragmentDetailPeakBinding>inflateInternal(inflater, R.layout.fragment_detail_peak, null, false, component);
  }

  public static FragmentDetailPeakBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_detail_peak; the default component is supplied as
    // in the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDetailPeakBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the superclass result, and the layout id tells the library which binding to
    // produce for the view.
    return (FragmentDetailPeakBinding)bind(component, view, R.layout.fragment_detail_peak);
  }
}
