/*
 * Fills each item_xibao row from a HappyMsgBean: creation time, and an image stretched to full
 * width at a fixed height computed from the screen width, hidden when the item has no URL. A tap
 * on the row opens PictureActivity with the row's current position and the URL list given through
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

public class MsgXiBaoAdapterRight extends BaseQuickAdapter<HappyMsgBean, BaseViewHolder> {
    /**
     * -1 would skip resizing, but the constructor always sets a value: 6.5/12 of the screen width,
     * so 720 px gives 390 px.
     */
    private int imageHeight=-1;

    /**
     * Starts empty and is replaced wholesale by setImageUrls. If it is set to null, row taps are
     * ignored.
     */
    private List<String> imageUrls=new ArrayList<>();

    private Context context;

    public MsgXiBaoAdapterRight(Context context) {
        super(R.layout.item_xibao);
        this.context = context;
        // The constructor casts its Context to Activity, so callers must pass an Activity.
        imageHeight=(int) (ScreenUtils.getScreenWidth((Activity) context)*6.50/12);
    }

    @Override
    protected void convert(BaseViewHolder helper, HappyMsgBean item) {
        helper.setText(R.id.date,item.getCreateTime());
        ImageView view = helper.getView(R.id.img);

        if(imageHeight!=-1){
            // Layout params are rewritten on each bind, so every recycled holder ends up with the
            // same image box.
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height= imageHeight;
            view.setLayoutParams(layoutParams);
            view.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        if(AppUtils.isNotEmpty(item.getImageUrl())){
            view.setVisibility(View.VISIBLE);
            // Looks up the same img view a second time, so the picture goes into the view whose
            // visibility was just set.
            ImageLoader.loadIconImage(context, item.getImageUrl(), helper.getView(R.id.img));
        }else {
            view.setVisibility(View.GONE);
            // Clears any picture left in a recycled holder before the view is hidden.
            view.setImageResource(R.color.app_base);
        }
        helper.setOnClickListener(R.id.item_lin,v->onItemClick(helper,v));
    }

    private void onItemClick(BaseViewHolder helper,View v) {
        if (null!=imageUrls) {
            Intent intent = new Intent(context,
                    PictureActivity.class);
            // The position is read when the tap happens, not when the row was bound.
            intent.putExtra("position", helper.getLayoutPosition());
            // The cast requires the stored list to be an ArrayList, or the tap throws.
            intent.putStringArrayListExtra("urls", (ArrayList<String>) imageUrls);
            context.startActivity(intent);
        }
    }

    /**
     * Keeps the caller's list itself, without a copy or a refresh of the rows.
     */
    public void setImageUrls(List<String> urls){
        this.imageUrls=urls;
    }

}
