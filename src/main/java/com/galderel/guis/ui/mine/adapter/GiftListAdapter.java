/*
 * Fills each item_mine_gift_list row from a MineGiftBean with its value, name, spending threshold,
 * day limit and validity range. The disabled flag switches the whole list to grey artwork and also
 * blocks the use callback. A tap on the status image reaches GiftUseListener.useGift only when a
 * listener is set and the list is enabled.
 */
package com.galderel.guis.ui.mine.adapter;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galderel.guis.R;
import com.galderel.guis.core.Model.mine.MineGiftBean;
import com.galderel.guis.utils.AppUtils;

public class GiftListAdapter extends BaseQuickAdapter<MineGiftBean, BaseViewHolder> {

    /**
     * May stay null, in which case taps on the status image do nothing.
     */
    private  GiftUseListener listener;
    //优惠券不可用，全部变灰
    private boolean disabled;

    public GiftListAdapter() {
        super(R.layout.item_mine_gift_list);
    }

    public void setGiftClick(GiftUseListener listener) {
        this.listener = listener;
    }

    /**
     * Read both at bind time and at click time. Changing it does not rebind visible rows, but it
     * takes effect for clicks at once.
     */
    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    @Override
    protected void convert(BaseViewHolder helper, MineGiftBean item) {
        // The value is formatted to one decimal digit and the threshold to none.
        helper.setText(R.id.tv_gift_left, AppUtils.formatPriceWithDigits(item.getVal(),1))
                .setText(R.id.tv_gift_center1, item.getName())
                .setText(R.id.tv_gift_center2, "\u91c7\u8d2d\u91d1\u989d"+AppUtils.formatPriceWithDigits(item.getLimitAmount(),0)+"\u5143\u53ca\u4ee5\u4e0a\u53ef\u7528")
                .setText(R.id.tv_gift_center3, "\u9002\u7528\u4e8e\u6838\u9500\u671f\u9650" + item.getLimitDays() + "\u5929");
        String aliveline = item.getAliveline();
        String deadline = item.getDeadline();
        // Shows the range only when both ends are present. Each end keeps the text before its
        // first space, with dashes turned into dots, so "yyyy-MM-dd HH:mm" becomes "yyyy.MM.dd"
        // and the two ends are joined by "-".
        if(AppUtils.isNotEmpty(aliveline)&&AppUtils.isNotEmpty(deadline)){
            String[] alivelines  =aliveline.split(" ");
            String[] deadlines=deadline.split(" ");
            alivelines[0] = alivelines[0].replace("-", ".");
            deadlines[0]=deadlines[0].replace("-", ".");
            helper.setText(R.id.tv_gift_center4,alivelines[0]+"-"+deadlines[0]);
        }else{
            helper.setText(R.id.tv_gift_center4,"");
        }

        int use = item.getUse();

        // In disabled mode, use 1 and use 0 pick different status images. Any other use value
        // leaves the status image unchanged. The name turns grey.
        if (disabled) {
            helper.setBackgroundRes(R.id.rl_gift_left, R.mipmap.gift_left_no);
            if (use == 1) {//已使用
                helper.setImageResource(R.id.iv_gift_status, R.mipmap.gift_right_used);
            } else if (use == 0) {
                helper.setImageResource(R.id.iv_gift_status, R.mipmap.gift_right_no);
            }
            helper.setTextColor(R.id.tv_gift_center1, Color.parseColor("#999999"));
        } else {
                // When enabled, every row gets the same artwork whatever its use value.
                helper.setBackgroundRes(R.id.rl_gift_left, R.mipmap.gift_left_yes);
            helper.setImageResource(R.id.iv_gift_status, R.mipmap.gift_right_yes);
            helper.setTextColor(R.id.tv_gift_center1, Color.parseColor("#333333"));
        }
        // The listener is set again on each bind, so a recycled holder reports its current item
        // and not an earlier one.
        helper.setOnClickListener(R.id.iv_gift_status, v -> onGiftClick(item, v));
    }

    private void onGiftClick(MineGiftBean item, View v) {
        // Checks disabled at tap time, so rows bound before the list was disabled still cannot
        // trigger the callback.
        if (listener != null && !disabled) {
            listener.useGift(item);
        }
    }

    public interface GiftUseListener {
        void useGift(MineGiftBean item);
    }
}
