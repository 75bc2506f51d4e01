/*
 * Fills each item_xibao row from a HappyMsgBean: creation time, and an image stretched to full
 * width at a height derived from the screen width. The image is hidden when no URL is given. A tap
 * on a row opens PictureActivity with the tapped position and the URL list supplied through
 * setImageUrls.
 */
package com.galderel.guis.ui.mine.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galderel.guis.R;
import com.galderel.guis.core.Model.mine.HappyMsgBean;
import com.galderel.guis.ui.mine.activity.PictureActivity;
import com.galderel.guis.utils.AppUtils;
import com.galderel.guis.utils.ImageLoader;
import com.galderel.guis.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class MsgXiBaoAdapter extends BaseQuickAdapter<HappyMsgBean, BaseViewHolder> {
    /**
     * -1 means no height is set, but the constructor always replaces it. For example, a screen
     * 1080 px wide gives 1080 * 6.5 / 12 = 585 px.
     */
    private int imageHeight=-1;
    /**
     * Replaced by setImageUrls. A null list makes row taps do nothing.
     */
    private List<String> imageUrls=new ArrayList<>();
;

    private Context context;

    public MsgXiBaoAdapter(Context context) {
        super(R.layout.item_xibao);
        this.context = context;
        // The context is cast to Activity, so a constructor given any other Context throws.
        imageHeight=(int) (ScreenUtils.getScreenWidth((Activity) context)*6.50/12);
    }

    @Override
    protected void convert(BaseViewHolder helper, HappyMsgBean item) {
        helper.setText(R.id.date,item.getCreateTime());
        ImageView view = helper.getView(R.id.img);

        if(imageHeight!=-1){
            // The size is applied on every bind, and FIT_XY stretches each picture to fill the
            // fixed box.
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height= imageHeight;
            view.setLayoutParams(layoutParams);
            view.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        if(AppUtils.isNotEmpty(item.getImageUrl())){
            view.setVisibility(View.VISIBLE);
            ImageLoader.loadIconImage(context, item.getImageUrl(), view);
        }else {
            // Setting a colour resource clears the picture a recycled holder may still show.
            view.setVisibility(View.GONE);
            view.setImageResource(R.color.app_base);
        }
        // getLayoutPosition is read at tap time, so the position reflects where the row sits after
        // any list changes.
        helper.setOnClickListener(R.id.item_lin,v->onItemClick(helper,v));
    }

    private void onItemClick(BaseViewHolder helper,View v) {
        if (null!=imageUrls) {
            Intent intent = new Intent(context,
                    PictureActivity.class);
            intent.putExtra("position", helper.getLayoutPosition());
            // The list is cast to ArrayList for the extra, so setImageUrls must be given an
            // ArrayList.
            intent.putStringArrayListExtra("urls", (ArrayList<String>) imageUrls);
            context.startActivity(intent);
        }
    }

    /**
     * Stores the reference without copying it. Later changes to the caller's list show up on the
     * next tap.
     */
    public void setImageUrls(List<String> urls){
        this.imageUrls=urls;
    }
}
