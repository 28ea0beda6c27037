/*
 * Exposes six views of the video player layout as final, non-null fields: an ads container, the
 * player view, a list, the root constraint layout, a scroll view and a title. A subclass finds
 * these views and hands them to the protected constructor, which assigns each to its field once.
 */
package com.quarefen.mediaplayers.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.quarefen.mediaplayers.customview.AdsViewContainer;

public abstract class FragmentVideoPlayerBinding extends ViewDataBinding {
  @NonNull
  public final AdsViewContainer frameLayout;

  @NonNull
  public final PlayerView pvVideo;

  @NonNull
  public final RecyclerView rcvVideo;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvTitle;

  /**
   * The first three arguments go to ViewDataBinding; the six views follow in the same order as the
   * fields.
   */
  protected FragmentVideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount, AdsViewContainer frameLayout, PlayerView pvVideo, RecyclerView rcvVideo, ConstraintLayout rootView, NestedScrollView scrollView, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.pvVideo = pvVideo;
    this.rcvVideo = rcvVideo;
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.tvTitle = tvTitle;
  }
}
