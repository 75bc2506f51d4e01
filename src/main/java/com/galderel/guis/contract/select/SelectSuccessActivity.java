/*
 * Fills a purchase-success screen entirely from intent extras, with a top bar and an OK button
 * that both finish the activity. The presenter is still injected and attached through
 * BaseActivity's lifecycle.
 */
package com.galderel.guis.contract.select;

import android.widget.ImageView;
import android.widget.TextView;

import com.galderel.guis.ImageLoader;
import com.galderel.guis.R;
import com.galderel.guis.base.activity.BaseActivity;
import com.galderel.guis.presenter.select.SelectDataPresenter;

/**
 * 采购成功: shows the purchase it is opened with, from the extras "name", "imageUrl", "price"
 * (yuan), "day", "rate" (percent) and "profit" (yuan), the fields of SelectSuccessBean.
 */
public class SelectSuccessActivity extends BaseActivity<SelectDataPresenter> implements SelectDataContract.SelectDataView {

    @Override
    protected int getLayoutId() {
        return R.layout.ac_select_success;
    }

    @Override
    protected void injectPresenter() {
        // Injection here takes the place of the initInject path; the presenter is set during this
        // call, before onViewCreated attaches it.
        getComponent().inject(this);
    }

    @Override
    protected void initViews() {
        // setTopbarTitle dereferences the top bar, so ac_select_success must contain headView;
        // this call builds the cached TopbarView that the next line reuses.
        setTopbarTitle("采购成功");
        getTopbar().setLeftImageListener(view -> finish());
        ImageView ivPicture = findViewById(R.id.iv_select_success_picture);
        TextView tvName = findViewById(R.id.tv_select_success_name);
        TextView tvPrice = findViewById(R.id.tv_select_success_price);
        TextView tvDay = findViewById(R.id.tv_select_success_day);
        TextView tvRate = findViewById(R.id.tv_select_success_rate);
        TextView tvProfit = findViewById(R.id.tv_select_success_profit);
        findViewById(R.id.tv_select_success_ok).setOnClickListener(view -> finish());

        ImageLoader.loadImageNoMemory(this, getIntent().getStringExtra("imageUrl"), ivPicture);
        tvName.setText(getIntent().getStringExtra("name"));
        // String concatenation turns a missing extra into the text null, e.g. 采购金额: null元.
        tvPrice.setText("采购金额: " + getIntent().getStringExtra("price") + "元");
        // day must be put as an int; when it is absent the line shows 0天.
        tvDay.setText("核销期限: " + getIntent().getIntExtra("day", 0) + "天");
        tvRate.setText("预期涨跌幅: " + getIntent().getStringExtra("rate") + "%");
        tvProfit.setText("预期涨跌额: " + getIntent().getStringExtra("profit") + "元");
    }
}
