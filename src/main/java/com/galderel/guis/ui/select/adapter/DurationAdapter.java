/*
 * Lists duration options as day labels and highlights one selected row. convert paints a row blue
 * with white text when its layout position equals selectedPosition, and gray on white otherwise. A
 * tap moves the selection, redraws every row and reports the chosen rate and position to the
 * listener.
 */
package com.galderel.guis.ui.select.adapter;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galderel.guis.R;
import com.galderel.guis.core.Model.select.ProductBean;

public class DurationAdapter extends BaseQuickAdapter<ProductBean.DurationRateBean, BaseViewHolder> {

    /**
     * Starts at 0, so the first row is highlighted before any tap.
     */
    int selectedPosition = 0;
    DurationListener listener;

    public DurationAdapter() {
        super(R.layout.item_select_duration);
    }

    public interface DurationListener {
        void onDurationSelected(ProductBean.DurationRateBean rate, int position);
    }

    public void setOnClick(DurationListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ProductBean.DurationRateBean rate) {
        baseViewHolder.setText(R.id.tv_select_detail_day, rate.getDuration() + "天");

        if (baseViewHolder.getLayoutPosition() == selectedPosition) {
            // The int -1 is 0xFFFFFFFF, which is opaque white.
            baseViewHolder.setTextColor(R.id.tv_select_detail_day, -1);
            baseViewHolder.setBackgroundRes(R.id.tv_select_detail_day, R.drawable.shape_select_detail_blue_bg);
        } else {
            baseViewHolder.setTextColor(R.id.tv_select_detail_day, Color.parseColor("#999999"));
            baseViewHolder.setBackgroundRes(R.id.tv_select_detail_day, R.drawable.shape_select_detail_white_bg);
        }
        baseViewHolder.setOnClickListener(R.id.tv_select_detail_day, view -> onDurationClick(rate, baseViewHolder, view));
    }

    private void onDurationClick(ProductBean.DurationRateBean rate, BaseViewHolder baseViewHolder, View view) {
        // Without a listener, a tap neither moves the highlight nor redraws the list.
        if (listener != null) {
            selectedPosition = baseViewHolder.getLayoutPosition();
            // A full redraw is needed so the previously highlighted row is repainted in the
            // unselected colors.
            notifyDataSetChanged();
            listener.onDurationSelected(rate, baseViewHolder.getLayoutPosition());
        }
    }
}
