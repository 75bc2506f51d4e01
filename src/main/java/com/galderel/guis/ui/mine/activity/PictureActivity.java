/*
 * Shows a swipeable, zoomable gallery of image URLs handed over in the launching Intent, opening
 * at a given index, with an "n/total" counter and a button to share the image on screen. initViews
 * reads the "urls" list and the "position" extra, attaches the pager adapter and registers the
 * activity as page listener. onPageSelected then keeps currentPosition and the counter in step
 * with swiping. Sharing runs showShareDialog, then onShareChannelSelected, then share, and reads
 * currentPosition to pick which URL goes out, so the selected index is the one piece of state
 * linking the pager to sharing.
 */
package com.galderel.guis.ui.mine.activity;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.galderel.guis.R;
import com.galderel.guis.base.activity.AbstractSimpleActivity;
import com.galderel.guis.utils.AppUtils;
import com.galderel.guis.utils.ImageLoader;
import com.galderel.guis.utils.ToastUtils;
import com.galderel.guis.widget.ShareDialog;
import com.galderel.guis.widget.close.TouchViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

/**
 * 图片预览框
 */
public class PictureActivity extends AbstractSimpleActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.vp_car_pic)
    TouchViewPager vpCarPic;
    @BindView(R.id.size)
    TextView tvPicNumber;
    @BindView(R.id.progress)
    ProgressBar progressBar;

    /**
     * Replaced in initViews by the Intent's "urls" list; the adapter count, the counter text and
     * the shared URL all read it.
     */
    List<String> pictureUrls = new ArrayList<>();
    /**
     * Index of the page on screen, set from the "position" extra (default 0) and updated by
     * onPageSelected.
     */
    private int currentPosition = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_picture_preview;
    }

    @Override
    protected void initViews() {
        pictureUrls = getIntent().getStringArrayListExtra("urls");
        currentPosition = getIntent().getIntExtra("position", 0);
        // The counter is one-based: position 2 with five URLs evaluates 2 + 1 = 3 before string
        // joining, so it shows "3/5".
        tvPicNumber.setText(currentPosition + 1 + "/" + pictureUrls.size());
        vpCarPic.setAdapter(new PicturePagerAdapter());
        // Registered before setCurrentItem, so every page change from here on keeps the counter
        // and currentPosition current.
        vpCarPic.addOnPageChangeListener(this);
        vpCarPic.setCurrentItem(currentPosition, true);
        findViewById(R.id.rl_back).setOnClickListener(this::onBackClicked);
        findViewById(R.id.rl_share).setOnClickListener(this::onShareClicked);
    }

    private void onBackClicked(View view) {
        finish();
    }

    private void onShareClicked(View view) {
        showShareDialog();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Same one-based format as in initViews.
        tvPicNumber.setText(position + 1 + "/" + pictureUrls.size());
        // Stored so onShareChannelSelected shares the image now on screen.
        currentPosition = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private class PicturePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pictureUrls.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page gets a new PhotoView, which gives the loaded image pinch zoom.
            PhotoView pictureView = new PhotoView(container.getContext());
            // Every page loads with the single progress bar bound to the activity, so neighbouring
            // pages the pager builds ahead also drive it.
            ImageLoader.loadImageWithProgress(activity, pictureUrls.get(position), pictureView, progressBar);
            container.addView(pictureView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // The view itself is the page key, which is why isViewFromObject compares by identity
            // and destroyItem can cast the key back to a View.
            return pictureView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }

    // 分享
    public void showShareDialog() {
        View v = View.inflate(activity, R.layout.pop_share, null);
        ShareDialog dialog = new ShareDialog(activity, v);
        dialog.setOnCertainlyListener(channel -> onShareChannelSelected(dialog, channel));
        dialog.showAtGravity(Gravity.BOTTOM, 0, 0);
    }

    private void onShareChannelSelected(ShareDialog dialog, String channel) {
        // A non-empty channel closes the dialog and shares the current image; an empty one only
        // closes the dialog.
        if (AppUtils.isNotEmpty(channel)) {
            dialog.dismiss();
            share(activity,channel, pictureUrls.get(currentPosition));
        } else {
            dialog.dismiss();
        }
    }

    public void share(Context context,String platform, String url) {
        // Any exception thrown while building or showing the share is caught and logged under the
        // "mob" tag, as share errors are.
        try {
            OnekeyShare oks = new OnekeyShare();
            if (platform != null) {
                oks.setPlatform(platform);
            }
            oks.disableSSOWhenAuthorize();
            // Only an image URL is put on the share, taken from pictureUrls at currentPosition.
            oks.setImageUrl(url);
            oks.setCallback(new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
                    ToastUtils.show("分享成功!");
                }

                @Override
                public void onError(Platform platform, int action, Throwable throwable) {
                    // String.valueOf turns a null message or cause into the text "null" instead of
                    // passing null to the logger.
                    Log.e("mob", String.valueOf(throwable.getMessage()));
                    Log.e("mob", String.valueOf(throwable.getCause()));
                    Log.e("mob", String.valueOf(throwable.getLocalizedMessage()));
                }

                @Override
                public void onCancel(Platform platform, int action) {
                    ToastUtils.show("取消分享");
                }
            });
            oks.show(context);
        } catch (Exception e) {
            Log.e("mob", "share failed", e);
        }
    }

}
