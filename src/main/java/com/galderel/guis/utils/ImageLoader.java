package com.galderel.guis.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.galderel.guis.R;

import uk.co.senab.photoview.PhotoView;

/**
 * Glide helpers for the screens' network images (the root com.galderel.guis.ImageLoader has the
 * others).
 */
public class ImageLoader {

    /**
     * The loading image while loading and the error image when the load fails.
     */
    public static void loadImageWithPlaceholder(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.icon_loading_pic)
                        .error(R.mipmap.icon_error_pic))
                .into(imageView);
    }

    /**
     * The loading image while loading and the plain app_base colour when the load fails.
     */
    public static void loadImageWithErrorColor(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.icon_loading_pic)
                        .error(R.color.app_base))
                .into(imageView);
    }

    /**
     * List pictures: the app_base colour stands in while loading and when the load fails, the
     * same colour the lists put into a row without a picture.
     */
    public static void loadIconImage(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions()
                        .placeholder(R.color.app_base)
                        .error(R.color.app_base))
                .into(imageView);
    }

    /**
     * Kept in the memory cache only, never written to disk, so a changed image behind the same
     * url shows after the next start.
     */
    public static void loadImageCacheOnly(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.icon_loading_pic)
                        .error(R.mipmap.icon_error_pic)
                        .diskCacheStrategy(DiskCacheStrategy.NONE))
                .into(imageView);
    }

    /**
     * Both the downloaded data and the decoded image are kept on disk.
     */
    public static void loadImageDiskCached(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.icon_loading_pic)
                        .error(R.mipmap.icon_error_pic)
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(imageView);
    }

    /**
     * Product pictures: the default product image (guisha) while loading and when the load
     * fails, the same image shown for a product without a picture.
     */
    public static void loadGuishaImage(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.guisha)
                        .error(R.mipmap.guisha))
                .into(imageView);
    }

    /**
     * Shows the progress bar while the picture loads and hides it once the picture is shown or
     * the load has failed (the error image then shows).
     */
    public static void loadImageWithProgress(Activity activity, String url, PhotoView photoView, ProgressBar progressBar) {
        progressBar.setVisibility(View.VISIBLE);
        Glide.with(activity)
                .load(url)
                .apply(new RequestOptions().error(R.mipmap.icon_error_pic))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        progressBar.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        progressBar.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(photoView);
    }
}
