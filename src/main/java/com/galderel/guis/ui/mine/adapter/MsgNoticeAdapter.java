/*
 * Fills each item_msg_notice row from a BulletinMsgBean. The row shows its name, shows its picture
 * only when a picture URL is present, and splits its publish time at a space into a date part and
 * a time part.
 */
package com.galderel.guis.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galderel.guis.R;
import com.galderel.guis.core.Model.mine.BulletinMsgBean;
import com.galderel.guis.utils.AppUtils;
import com.galderel.guis.utils.ImageLoader;

public class MsgNoticeAdapter extends BaseQuickAdapter<BulletinMsgBean, BaseViewHolder> {

    public MsgNoticeAdapter() {
        super(R.layout.item_msg_notice);
    }

    @Override
    protected void convert(BaseViewHolder helper, BulletinMsgBean item) {

        helper.setText(R.id.con,item.getName());
        ImageView view = helper.getView(R.id.img);

        String picUrl = item.getPicUrl();
        // Visibility is set in both branches, so a recycled holder never keeps the previous row's
        // picture state.
        if(AppUtils.isNotEmpty(picUrl)){
            ImageLoader.loadIconImage(mContext,picUrl,view);
            view.setVisibility(View.VISIBLE);
        }else {
            view.setVisibility(View.GONE);
        }

        // Needs a space. For example, "yyyy-MM-dd HH:mm" gives date "yyyy-MM-dd" and time "HH:mm".
        // Text without a space leaves both views as they were.
        if(AppUtils.isNotEmpty(item.getPublicTime()) && item.getPublicTime().contains(" ")){
            String[] split = item.getPublicTime().split(" ");
            helper.setText(R.id.date,split[0]);
            helper.setText(R.id.time,split[1]);
        }

    }
}
