/*
 * Binds MineOffPlanBean items into item_mine_wait_money_plan rows, and a status set with
 * setPlanStatus decides how the badge and dates look. Status 0 shows the purchase time, a
 * countdown badge and the day part of the cancel date. Status 1 shows a fixed badge and the cancel
 * time. Every row then gets principal, duration, rate and cancel amount.
 */
package com.galderel.guis.ui.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galderel.guis.R;
import com.galderel.guis.core.Model.mine.MineOffPlanBean;
import com.galderel.guis.utils.AppUtils;

public class PlanCommonAdapter extends BaseQuickAdapter<MineOffPlanBean, BaseViewHolder> {
    /**
     * Read on each bind, so set it before rows are bound; it defaults to 0, and any value other
     * than 0 or 1 leaves the badge and date fields untouched.
     */
    private int planStatus;

    public PlanCommonAdapter() {
        super(R.layout.item_mine_wait_money_plan);
    }

    public void setPlanStatus(int planStatus) {
        this.planStatus = planStatus;
    }

    @Override
    protected void convert(BaseViewHolder helper, MineOffPlanBean item) {
        helper.setText(R.id.tv_type, item.getProductName());
        if (planStatus == 0) {
            helper.setText(R.id.tv_plan_date, item.getPurchase().getPurchaseTime());
            // A getDaysUntil result of -1 hides the badge; otherwise a value such as 5 renders as
            // 5天后核销. setGone(id, true) makes the view visible and false makes it gone.
            if (AppUtils.getDaysUntil(item.getCancelDate()) != -1) {
                helper.setText(R.id.tv_time, AppUtils.getDaysUntil(item.getCancelDate()) + "天后核销");
                helper.setBackgroundRes(R.id.tv_time, R.mipmap.mine_wait_plan_sign);
                helper.setGone(R.id.tv_time, true);
            } else {
                helper.setGone(R.id.tv_time, false);
            }

            if (AppUtils.isNotEmpty(item.getCancelDate())) {
                // Keeps the text before the first space, so a "day time" value shows only its day
                // part.
                String cancelDay = item.getCancelDate().split(" ")[0];
                helper.setText(R.id.tv_plan_hexiao_ri, cancelDay);
            }

        } else if (planStatus == 1) {
            helper.setText(R.id.tv_time, "已核销");
            helper.setGone(R.id.tv_time, true);

            helper.setBackgroundRes(R.id.tv_time, R.mipmap.already_off);

            helper.setText(R.id.tv_plan_date, item.getPurchase().getPurchaseTime());
            helper.setText(R.id.tv_plan_hexiao_ri, item.getCancelTime());
        }

        helper.setText(R.id.tv_plan_money, AppUtils.formatPrice(item.getPrincipal()) + "元");
        helper.setText(R.id.tv_plan_qixian, item.getDuration() + "天");
        helper.setText(R.id.tv_plan_zhangdie, AppUtils.formatPrice(item.getPurchase().getYearRate()) + "%");
        helper.setText(R.id.tv_plan_total, AppUtils.formatPrice(item.getCancelAmount()) + "元");
    }

}
