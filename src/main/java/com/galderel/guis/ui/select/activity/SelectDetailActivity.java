/*
 * Shows one product, fetched by the id in the launching intent. initViews wires the views and both
 * lists, then asks the presenter for the product, which comes back through showProduct.
 * showProduct fills the header texts, hands the durations to the duration adapter, refills the
 * shared video list and preselects the first duration. Later taps on a duration replace
 * selectedDuration through onDurationSelected. The next button passes the product, its id and the
 * chosen duration on, and refuses while no duration has been chosen, either before the product
 * arrives or when it has none.
 */
package com.galderel.guis.ui.select.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.anzewei.parallaxbacklayout.ParallaxBack;
import com.galderel.guis.ImageLoader;
import com.galderel.guis.R;
import com.galderel.guis.base.activity.BaseActivity;
import com.galderel.guis.contract.select.DurationTabContract;
import com.galderel.guis.core.Model.select.ProductBean;
import com.galderel.guis.presenter.select.DurationTabPresenter;
import com.galderel.guis.ui.select.adapter.DurationAdapter;
import com.galderel.guis.ui.select.adapter.VideoAdapter;
import com.galderel.guis.utils.NumberUtils;
import com.galderel.guis.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 产品详情: the product with its durations and videos. The chosen duration goes on to
 * SelectDetailNextActivity, where the amount is entered.
 */
@ParallaxBack
public class SelectDetailActivity extends BaseActivity<DurationTabPresenter> implements DurationTabContract.DurationTabView {

    private ImageView productPicture;
    private TextView productName;
    private TextView productPrice;
    private TextView productSurplus;
    private TextView productRate;

    private DurationAdapter durationAdapter;
    private VideoAdapter videoAdapter;
    /**
     * The same list object is handed to VideoAdapter, so showProduct refills it in place and
     * notifies the adapter instead of assigning a new list.
     */
    private List<ProductBean.VideoListBean> videos = new ArrayList<>();

    private String productId;  // 产品ID
    private ProductBean productBean;  // 产品信息
    /**
     * Null until showProduct or a tap sets it; goToNext relies on that null to block the next
     * step.
     */
    private ProductBean.DurationRateBean selectedDuration;  // 选中的核销期限

    @Override
    protected int getLayoutId() {
        return R.layout.ac_select_detail;
    }

    @Override
    protected void injectPresenter() {
        getComponent().inject(this);
    }

    @Override
    protected void initViews() {
        setTopbarTitle("产品详情");
        getTopbar().setLeftImageListener(view -> finish());
        productPicture = findViewById(R.id.iv_select_detail_picture);
        productName = findViewById(R.id.tv_select_detail_name);
        productPrice = findViewById(R.id.tv_select_detail_price);
        productSurplus = findViewById(R.id.tv_select_detail_surplus);
        productRate = findViewById(R.id.tv_select_detail_rate);

        RecyclerView durationList = findViewById(R.id.rv_select_detail_duration);
        durationList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        durationAdapter = new DurationAdapter();
        durationAdapter.setOnClick(this::onDurationSelected);
        durationList.setAdapter(durationAdapter);

        RecyclerView videoList = findViewById(R.id.rv_select_detail_video);
        videoList.setLayoutManager(new LinearLayoutManager(this));
        videoList.setNestedScrollingEnabled(false);
        videoAdapter = new VideoAdapter(this, videos);
        videoList.setAdapter(videoAdapter);

        findViewById(R.id.tv_select_detail_next).setOnClickListener(this::goToNext);

        productId = getIntent().getStringExtra("id");
        // The load starts only after every view and adapter is set, because showProduct writes to
        // all of them.
        presenter.loadProductDetail(activity, productId);
    }

    @Override
    public void showProduct(ProductBean productBean) {
        this.productBean = productBean;
        productName.setText(productBean.getName());
        // Fen shown as yuan, as on the product card.
        productPrice.setText("¥" + NumberUtils.divideDouble(productBean.getPrice(), 100.0, 0) + "/" + productBean.getUnit());
        // Both maxAmount and store are divided by 100 before display; the first is shown in yuan
        // and the second in the product's own unit.
        productSurplus.setText("剩余可购买: " + NumberUtils.divideLong(productBean.getMaxAmount(), 100L, 0) + "元(" + NumberUtils.divideLong(productBean.getStore(), 100L, 2) + productBean.getUnit() + ")");
        ImageLoader.loadImageNoMemory(this, productBean.getImgs(), productPicture);

        // The adapter draws its first row as selected, so the first duration is the choice until
        // another is tapped.
        durationAdapter.setNewData(productBean.getDurationRate());
        // With an empty list nothing is preselected, so selectedDuration keeps its previous value
        // (null on the first load) and the rate text stays unset.
        if (productBean.getDurationRate().size() > 0) {
            onDurationSelected(productBean.getDurationRate().get(0), 0);
        }

        videos.clear();
        videos.addAll(productBean.getVideoList());
        videoAdapter.notifyDataSetChanged();
    }

    private void onDurationSelected(ProductBean.DurationRateBean duration, int position) {
        selectedDuration = duration;
        // For example, rate 5 and duration 30 give "预期涨跌幅: 5%  核销期限: 30天".
        productRate.setText("预期涨跌幅: " + duration.getRate() + "%  核销期限: " + duration.getDuration() + "天");
    }

    /**
     * Passes the product and the chosen duration: its config id, rate and days.
     */
    private void goToNext(View view) {
        // Reached when the product has not arrived yet or offers no duration.
        if (selectedDuration == null) {
            ToastUtils.show("请选择核销期限");
            return;
        }
        Intent intent = new Intent(this, SelectDetailNextActivity.class);
        intent.putExtra("id", productId);
        intent.putExtra("configId", selectedDuration.getId());
        intent.putExtra("rate", selectedDuration.getRate());
        intent.putExtra("selectDay", selectedDuration.getDuration());
        // The whole ProductBean travels inside the intent as an extra, so it is serialized along
        // with the other values.
        intent.putExtra("productBean", productBean);
        startActivity(intent);
    }
}
