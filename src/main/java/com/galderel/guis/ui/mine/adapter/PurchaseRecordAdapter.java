/*
 * Binds MinePurchaseBean records into rows with amount, interest, purchase day, a status badge and
 * an optional record-number link. TypeParamHelper supplies the status label, and it uses the
 * TypeParamBean from setTypeParam when one is present. A tap on the link row goes through
 * onSeeClicked to the BeanCallback set with setListener.
 */
package com.galderel.guis.ui.mine.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galderel.guis.R;
import com.galderel.guis.core.Model.TypeParamBean;
import com.galderel.guis.core.Model.mine.MinePurchaseBean;
import com.galderel.guis.utils.AppUtils;
import com.galderel.guis.utils.TypeParamHelper;

public class PurchaseRecordAdapter extends BaseQuickAdapter<MinePurchaseBean, BaseViewHolder> {
    private BeanCallback listener;
    /**
     * Optional table of status names; when it is null, convert falls back to TypeParamHelper's
     * single-argument lookup.
     */
    private TypeParamBean typeParam;

    public PurchaseRecordAdapter() {
        super(R.layout.item_mine_purchase_record);
    }

    public void setListener(BeanCallback listener) {
        this.listener = listener;
    }

    public void setTypeParam(TypeParamBean typeParam) {
        this.typeParam = typeParam;
    }

    @Override
    protected void convert(BaseViewHolder helper, MinePurchaseBean item) {
        helper.setText(R.id.tv_type, item.getProductName());
        helper.setText(R.id.tv_order_money, AppUtils.formatPrice(item.getAmount()) + "元");


        String statusDes;
        if (typeParam != null) {
            statusDes = TypeParamHelper.getPurchaseName(typeParam, item.getStatus());
        } else {
            statusDes = TypeParamHelper.getPurchaseName(item.getStatus());
        }
        // An empty label hides the badge even for status 2 or 3, because those code checks run
        // only inside this block.
        if (AppUtils.isNotEmpty(statusDes)) {
            // Pending rows match on the label or status 2; getDaysUntil returning -1 hides the
            // badge, otherwise a value such as 3 shows as 3天后核销.
            if ("待核销".equals(statusDes) || item.getStatus() == 2) {
                long day = AppUtils.getDaysUntil(item.getReturnTime());
                if (day != -1) {
                    //未核销的情况下计算
                    helper.setGone(R.id.tv_time, true);
                    helper.setBackgroundRes(R.id.tv_time, R.mipmap.mine_wait_plan_sign);
                    helper.setText(R.id.tv_time, day + "天后核销");
                } else {
                    helper.setGone(R.id.tv_time, false);
                }
            } else if ("核销成功".equals(statusDes) || item.getStatus() == 3) {
                helper.setGone(R.id.tv_time, true);
                helper.setBackgroundRes(R.id.tv_time, R.mipmap.already_off);
                helper.setText(R.id.tv_time, statusDes);
            } else {
                helper.setGone(R.id.tv_time, false);
            }
        } else {
            helper.setGone(R.id.tv_time, false);
        }
        if (AppUtils.isNotEmpty(item.getPurchaseTime())) {
            String purchaseDay = item.getPurchaseTime().split(" ")[0];
            helper.setText(R.id.tv_order_time, purchaseDay);
        }

        // The link row shows only when the record number is non-empty and getIsFutures() is 1;
        // every other path sets GONE, so a recycled row never keeps an earlier link.
        LinearLayout seeLayout = helper.getView(R.id.ll_see);
        if (!TextUtils.isEmpty(item.getRecordNo())) {
            if (item.getIsFutures() == 1) {
                seeLayout.setVisibility(View.VISIBLE);
                TextView cunzheng = helper.getView(R.id.cunzheng);
                // setFlags replaces all paint flags with the underline flag, so anti-aliasing must
                // be switched back on right after.
                cunzheng.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
                cunzheng.getPaint().setAntiAlias(true);//抗锯齿
                cunzheng.setText(item.getRecordNo());
            } else {
                seeLayout.setVisibility(View.GONE);
            }
        } else {
            seeLayout.setVisibility(View.GONE);
        }

        helper.setText(R.id.tv_order_zhangdie, AppUtils.formatPrice(item.getInterest()) + "元");
        // Attached on every bind; a GONE row takes no taps, so the callback fires only for rows
        // showing a record number.
        helper.setOnClickListener(R.id.ll_see, v -> onSeeClicked(item, v));
    }

    private void onSeeClicked(MinePurchaseBean item, View v) {
        // Without a listener the tap is ignored.
        if (listener != null) listener.backBean(item);
    }

    public interface BeanCallback {
        void backBean(MinePurchaseBean bean);
    }
}
