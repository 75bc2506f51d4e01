/*
 * Binds the title text, the video player and the spacer view of a video item to a
 * VideoAdapter.VideoHolder. unbind clears the holder reference and then all three fields.
 */
package com.galderel.guis.ui.select.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galderel.guis.R;
import com.galderel.guis.widget.GuisGSYVideoPlayer;

public class VideoAdapter$VideoHolder_ViewBinding implements Unbinder {
  private VideoAdapter.VideoHolder target;

  @UiThread
  public VideoAdapter$VideoHolder_ViewBinding(VideoAdapter.VideoHolder target, View source) {
    this.target = target;

    target.tv_video_title = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tv_video_title'", TextView.class);
    target.gsyVideoPlayer = Utils.findRequiredViewAsType(source, R.id.jc_video, "field 'gsyVideoPlayer'", GuisGSYVideoPlayer.class);
    // The spacer is looked up as a plain View, so no type check is made for it.
    target.view_video_space = Utils.findRequiredView(source, R.id.view_video_space, "field 'view_video_space'");
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoAdapter.VideoHolder target = this.target;
    // The target is nulled right after this check, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_video_title = null;
    target.gsyVideoPlayer = null;
    target.view_video_space = null;
  }
}
