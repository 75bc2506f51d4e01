/*
 * Static helpers that load a URL into an ImageView through the app's generated Glide API. They
 * differ in which caches they use and in whether loading and error images are shown.
 */
package com.galderel.guis;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.galderel.guis.core.Model.GlideApp;

public class ImageLoader {

    /**
     * 清除缓存
     */
    public static void clearMemoryCache(Context context) {
        Glide.get(context).clearMemory();
    }

    /**
     * 跳过内存缓存加载图片
     */

    public static void loadImageNoCache(Activity activity, String url, ImageView imageView) {
        // Both caches are bypassed, so each call fetches the image again, with no placeholder
        // while it loads.
        GlideApp.with(activity)
                .load(url)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imageView);
    }



    /**
     * 网络图片加载缓存
     */
    public static void loadImage(Context context, String url, ImageView imageView) {
        // Shows the loading image until the load ends and the error image if it fails. DATA stores
        // the original fetched bytes on disk, so a repeat call can decode from disk instead of the
        // network.
        GlideApp.with(context)
                .load(url)
                .placeholder(R.mipmap.icon_loading_pic)
                .error(R.mipmap.icon_error_pic)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(imageView);
    }


    /**
     * Same images as loadImage, but the memory cache is skipped and Glide's default disk caching
     * is left in place.
     */
    public static void loadImageNoMemory(Context context, String url, ImageView imageView) {
        GlideApp.with(context)
                .load(url)
                .placeholder(R.mipmap.icon_loading_pic)
                .error(R.mipmap.icon_error_pic)
                .skipMemoryCache(true)
                .into(imageView);
    }

}
