/*
 * Shows a product's videos in a RecyclerView. Each item gets a label chosen by video type, a
 * player built from one shared option builder, and a spacer that is visible only under the last
 * item. On each bind a new ImageView is loaded with a frame of the video through Glide and given
 * to the player as its thumbnail. The builder's settings are then applied to the holder's player.
 * Callbacks mute the shared video manager when fullscreen ends and unmute it when fullscreen
 * starts.
 */
package com.galderel.guis.ui.select.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galderel.guis.R;
import com.galderel.guis.core.Model.select.ProductBean;
import com.galderel.guis.widget.GuisGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoHolder> {

    private final List<ProductBean.VideoListBean> videos;
    private Context context;
    private LayoutInflater inflater;

    /**
     * One builder serves every item, and each bind overwrites all the settings it uses before
     * calling build.
     */
    GSYVideoOptionBuilder optionBuilder;
    /**
     * Indexed by video type minus one, so type 1 picks the first label and type 3 the last. Any
     * type outside 1 to 3 throws an ArrayIndexOutOfBoundsException.
     */
    private String[] labels = new String[]{"生产车间", "成品库", "运输"};
    private List<Bitmap> thumbnails = new ArrayList<>();

    public VideoAdapter(Context context, List<ProductBean.VideoListBean> videos) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.videos = videos;
        optionBuilder = new GSYVideoOptionBuilder();
    }

    @NonNull
    @Override
    public VideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(VideoHolder holder, int position) {
        bindHolder(holder, position);
    }

    @NonNull
    public VideoHolder createHolder(ViewGroup parent, int viewType) {
        return new VideoHolder(inflater.inflate(R.layout.item_select_video, parent, false));
    }

    public void bindHolder(VideoHolder holder, int position) {
        int videoType = videos.get(position).getType();
        holder.tv_video_title.setText(labels[videoType - 1]);

        if (videos.size() > 0) {
            // Only the last position shows the spacer, and both cases are set so a recycled holder
            // does not keep the old state.
            if (position == videos.size() - 1) {
                holder.view_video_space.setVisibility(View.VISIBLE);
            } else {
                holder.view_video_space.setVisibility(View.GONE);
            }
        }


        String url = videos.get(position).getVideoUrl();
        // A new thumbnail view is made on every bind rather than reused from the holder.
        ImageView imageView = new ImageView(context);
        ViewParent parent = imageView.getParent();
        if (parent != null) {
            ViewGroup viewGroup = (ViewGroup) parent;
            viewGroup.removeView(imageView);
        }

        // thumbnail taken from the video frame at one second
        RequestOptions mOptions = new RequestOptions().frame(1000000);
        // The frame is loaded asynchronously, so the thumbnail may appear after the player has
        // been built.
        Glide.with(context)
                .setDefaultRequestOptions(mOptions)
                .load(url)
                .into(imageView);

        // The play tag and play position mark this player with the item's index for the shared
        // manager.
        optionBuilder.setIsTouchWiget(false)
                .setThumbImageView(imageView)
                .setUrl(url)
                .setCacheWithPlay(false)
                .setRotateViewAuto(true)
                .setLockLand(true)
                .setPlayTag("videoadapter")
                .setShowFullAnimation(true)
                .setNeedLockFull(true)
                .setPlayPosition(position)
                .setAutoFullWithSize(true)
                .setEnlargeImageRes(R.mipmap.video_expand_icon)
                .setShrinkImageRes(R.mipmap.video_shrink_icon)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        holder.gsyVideoPlayer.isIfCurrentIsFullscreen();

                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        // Together with the enter callback, this makes sound play only in
                        // fullscreen.
                        GSYVideoManager.instance().setNeedMute(true);
                    }

                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        super.onEnterFullscreen(url, objects);
                        GSYVideoManager.instance().setNeedMute(false);
                        // The first extra argument is cast to a String for the fullscreen title,
                        // so it must be present and a String.
                        holder.gsyVideoPlayer.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);

                    }
                })
                .build(holder.gsyVideoPlayer);
        // The back button is hidden for players shown inline in the list.
        holder.gsyVideoPlayer.getBackButton().setVisibility(View.GONE);
        // The fullscreen button is given a new click listener that opens fullscreen through
        // startFullscreen.
        holder.gsyVideoPlayer.getFullscreenButton().setOnClickListener(view -> onFullscreenClick(holder, view));
    }

    private void onFullscreenClick(VideoHolder holder, View view) {
        startFullscreen(holder.gsyVideoPlayer);
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    private void startFullscreen(StandardGSYVideoPlayer gsyVideoPlayer) {
        // The two true flags are the action bar and status bar arguments of the window fullscreen
        // call.
        gsyVideoPlayer.startWindowFullscreen(context, true, true);
    }


    /**
     * Static holder whose three annotated views are filled by ButterKnife.bind when it is
     * constructed.
     */
    public static class VideoHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.jc_video)
        GuisGSYVideoPlayer gsyVideoPlayer;
        @BindView(R.id.tv_video_title)
        TextView tv_video_title;
        @BindView(R.id.view_video_space)
        View view_video_space;

        public VideoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
