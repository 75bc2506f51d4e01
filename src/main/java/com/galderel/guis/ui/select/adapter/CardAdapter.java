/*
 * Shows products as cards in a RecyclerView and routes taps on each card's detail button. Every
 * created and bound item passes through one shared cover animator before its holder is filled. A
 * product counts as enabled only when its enable flag is 1. Enabled products show name, remaining
 * amount, price and image with a yellow button, and any other value shows the second icon with a
 * gray button and hidden text. A tap on a disabled card shows a toast, and a tap on an enabled
 * card passes the position to the listener from setItemClickListener.
 */
package com.galderel.guis.ui.select.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galderel.guis.R;
import com.galderel.guis.ImageLoader;
import com.galderel.guis.core.Model.inter.ItemOnClick;
import com.galderel.guis.core.Model.select.ProductBean;
import com.galderel.guis.utils.NumberUtils;
import com.galderel.guis.utils.ToastUtils;
import com.galderel.guis.widget.fancycover.FancyCoverAnimator;

import java.util.List;

public class CardAdapter extends RecyclerView.Adapter<CardAdapter.ViewHolder> {

    private final List<ProductBean> products;
    private Context context;
    /**
     * One animator instance is shared by all items, and it receives both the create and the bind
     * call for each of them.
     */
    private FancyCoverAnimator fancyCoverAnimator = new FancyCoverAnimator();
    private ItemOnClick itemClickListener;

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * The list is stored as given and read by position and size on every bind, so it must not be
     * null.
     */
    public CardAdapter(Context context, List<ProductBean> products) {
        this.context = context;
        this.products = products;
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        final View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_select_card, parent, false);

        // The animator gets the parent and the fresh item view before the holder is built around
        // it.
        fancyCoverAnimator.onCreateViewHolder(parent, itemView);
        return new ViewHolder(itemView);
    }

    public void bindHolder(ViewHolder holder, int position) {
        // The item count is passed along with the position.
        fancyCoverAnimator.onBindViewHolder(holder.itemView, position, getItemCount());
        ProductBean product = products.get(position);
        // Any value other than 1, including 0 or 2, takes the disabled branch.
        if (product.getEnable() == 1) {
            holder.productName.setText(product.getName());
            // Both amounts are divided by 100 before display, maxAmount with 0 decimals and store
            // with 2. For example, a maxAmount of 50000 shows as 500.
            holder.productNumber.setText("剩余可购买: " + NumberUtils.divideLong(product.getMaxAmount(), 100L, 0) + "元\n(" + NumberUtils.divideLong(product.getStore(), 100L, 2) + product.getUnit() + ")");
            String price = NumberUtils.divideDouble(product.getPrice(), 100.0, 0);
            holder.productPrice.setText("¥" + price + "/" + product.getUnit());
            // Both branches set the visibility of every view because holders are recycled. A card
            // that was disabled earlier would otherwise keep its hidden text and second icon.
            holder.productIcon.setVisibility(View.VISIBLE);
            holder.productIcon2.setVisibility(View.GONE);
            holder.productIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.loadImageNoMemory(context, product.getImgs(), holder.productIcon);
            holder.goToDetail.setBackground(context.getResources().getDrawable(R.drawable.shape_select_yellow_bg));
            holder.productName.setVisibility(View.VISIBLE);
            holder.productNumber.setVisibility(View.VISIBLE);
            holder.productPrice.setVisibility(View.VISIBLE);
        } else {
            // The disabled branch hides the old text and image but does not clear them.
            holder.productIcon.setScaleType(ImageView.ScaleType.CENTER);
            holder.productIcon.setVisibility(View.GONE);
            holder.productIcon2.setVisibility(View.VISIBLE);
            holder.goToDetail.setBackground(context.getResources().getDrawable(R.drawable.shape_select_gray_bg));
            holder.productName.setVisibility(View.INVISIBLE);
            holder.productNumber.setVisibility(View.INVISIBLE);
            holder.productPrice.setVisibility(View.INVISIBLE);
        }
        // The click handler is replaced on each bind, so it holds the product and position from
        // the latest bind.
        holder.goToDetail.setOnClickListener(view -> onDetailClick(product, position, view));
    }

    private void onDetailClick(ProductBean product, int position, View view) {
        // The enable flag is checked again at click time, and the toast takes the place of any
        // navigation.
        if (product.getEnable() != 1) {
            ToastUtils.showLong("即将开放,敬请期待!");
            return;
        }
        // When no listener is set, a tap on an enabled card does nothing.
        if (itemClickListener != null) {
            itemClickListener.goToDetail(position);
        }

    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    /**
     * Inner (non-static) holder whose annotated fields are filled by ButterKnife.bind in the
     * constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_select_detail)
        TextView goToDetail;
        @BindView(R.id.item_product_picture)
        ImageView productIcon;
        @BindView(R.id.item_product_name)
        TextView productName;
        @BindView(R.id.item_product_number)
        TextView productNumber;
        @BindView(R.id.item_product_price)
        TextView productPrice;
        @BindView(R.id.item_product_picture2)
        ImageView productIcon2;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * The listener can be replaced at any time, and null turns off navigation for enabled cards.
     */
    public void setItemClickListener(ItemOnClick listener) {
        this.itemClickListener = listener;
    }
}
