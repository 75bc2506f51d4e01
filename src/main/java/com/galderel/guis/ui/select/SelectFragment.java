/*
 * Shows the product catalogue as a horizontal card carousel with three tabs and a point indicator
 * kept in step with it. Products are loaded through the presenter when the view is created, on
 * pull-to-refresh, and whenever a RefreshSelectData event arrives on RxBus. Each load ends in
 * showProducts or showErrorMsg. Clicking a tab scrolls the carousel, and when scrolling settles on
 * a new card the tabs are updated through the presenter. Tapping a card checks the member's flags
 * before opening the product's detail screen.
 */
package com.galderel.guis.ui.select;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.galderel.guis.R;
import com.galderel.guis.app.MyApplication;
import com.galderel.guis.app.RxBus;
import com.galderel.guis.presenter.select.ProductListPresenter;
import com.galderel.guis.base.fragment.AbstractRootFragment;
import com.galderel.guis.contract.select.ProductListContract;
import com.galderel.guis.core.Model.inter.ItemOnClick;
import com.galderel.guis.core.Model.rx.RefreshSelectData;
import com.galderel.guis.core.Model.select.ProductBean;
import com.galderel.guis.ui.mine.activity.VerifiedActivity;
import com.galderel.guis.ui.select.activity.SelectDetailActivity;
import com.galderel.guis.ui.select.adapter.CardAdapter;
import com.galderel.guis.utils.ToastUtils;
import com.galderel.guis.widget.SelectedPointView;
import com.galderel.guis.widget.VpSwipeRefreshLayout;
import com.galderel.guis.widget.fancycover.FancyCoverHelper;
import com.galderel.guis.widget.fancycover.SpeedRecyclerView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class SelectFragment extends AbstractRootFragment<ProductListPresenter> implements
        ProductListContract.ProductListView,ItemOnClick {

    @BindView(R.id.mSwipeRefresh)
    VpSwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.recyclerView)
    SpeedRecyclerView mRecyclerView;

    @BindView(R.id.pointView)
    SelectedPointView pointView;

    @BindViews({R.id.tv_select_tab1, R.id.tv_select_tab2,R.id.tv_select_tab3})
    List<TextView> tabViews;

    /**
     * Index 0 to 2 of the last clicked tab. It doubles as the carousel position to scroll to, so
     * tab i stands for product i.
     */
    private int selectedTab = 0;

    /**
     * Kept so that onDestroy can stop the RxBus events.
     */
    private Disposable rxSubscription;

    /**
     * Carousel position at which scrolling last settled. It starts at 0, matching the helper's
     * start position, so settling on the first card does not update the tabs again.
     */
    private int currentPosition;
    private CardAdapter adapter;
    private FancyCoverHelper coverHelper = null;

    /**
     * The same list object is given to CardAdapter. showProducts refills it in place, so the
     * adapter sees the new rows after notifyDataSetChanged.
     */
    private List<ProductBean> products = new ArrayList<>();



    public static SelectFragment newInstance(boolean param1, String param2) {
        SelectFragment fragment = new SelectFragment();
        Bundle args = new Bundle();
        args.putBoolean("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViews() {
        getComponent().inject(this);

    }

    @Override
    protected void initView() {
        super.initView();
        showTitle("采购");

        // From here until onDestroy, each RefreshSelectData event posted on RxBus reloads the
        // products.
        subscribeRefreshSelectData();

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new CardAdapter(mContext,products);
        mRecyclerView.setAdapter(adapter);
        adapter.setItemClickListener(this);
        coverHelper = new FancyCoverHelper();

        // The helper starts on card 0 and tracks the centred card. The scroll listener reads that
        // position.
        coverHelper.setCurrentPosition(0);
        coverHelper.attachToRecyclerView(mRecyclerView);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only the settled position counts, so cards passed during a fling do not change
                // the tabs.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 停止滑动
                    int position = coverHelper.getCurrentPosition();
                    // Tab clicks do not update currentPosition. After clicking tab 3, for example,
                    // the scroll settles at 2 and the tabs are updated once more with the same
                    // index.
                    if (currentPosition != position) {
                        presenter.updateTabs(mContext,position,tabViews,pointView);

                        currentPosition = position;
                    }
                }
            }
        });
        // loadData is empty here, so this call is the screen's first load.
        presenter.loadProducts(mContext);
        mSwipeRefresh.setColorSchemeResources(R.color.refresh_color);
        mSwipeRefresh.setOnRefreshListener(()->refreshData());
    }

    private void refreshData() {
        presenter.loadProducts(mContext);
    }

    private void subscribeRefreshSelectData() {
        // onRefreshSelectData declares throws Exception, which matches the subscriber's accept
        // method, so it can be used in the lambda.
        rxSubscription = RxBus.getInstance().toObservable(RefreshSelectData.class)
                .subscribe(data->onRefreshSelectData(data));
    }

    private void onRefreshSelectData(RefreshSelectData data) throws Exception {
        presenter.loadProducts(mContext);
    }

    @Override
    protected void loadData() {

    }



    @Override
    protected int getLayoutId() {
        return R.layout.fg_select;
    }

    @OnClick({R.id.tv_select_tab1, R.id.tv_select_tab2,R.id.tv_select_tab3})
    public void tabonClick(View view) {
        // Any other id leaves selectedTab unchanged. Only these three ids are bound to this
        // method.
        switch (view.getId()) {
            case R.id.tv_select_tab1:
                selectedTab = 0;
                break;
            case R.id.tv_select_tab2:
                selectedTab = 1;
                break;
            case R.id.tv_select_tab3:
                selectedTab = 2;
                break;
            default:break;
        }
        presenter.updateTabs(mContext,selectedTab,tabViews,pointView);
        mRecyclerView.smoothScrollToPosition(selectedTab);

    }

    @Override
    public void goToDetail(int position) {
        // The checks run in order: isChannel must be 0 and then isRealName must be 1. Each failure
        // shows a toast and stops. A real-name failure also opens VerifiedActivity.
        if (MyApplication.getInstance().memberInfo.getIsChannel() != 0){
            ToastUtils.show("您还不是代理商");
            return;
        }
        if (MyApplication.getInstance().memberInfo.getIsRealName() != 1){
            ToastUtils.show("请先实名认证");
            startActivity(new Intent(mContext, VerifiedActivity.class));
            return;
        }
        Intent intent = new Intent(mContext, SelectDetailActivity.class);
        // position indexes the shared products list, the same list the adapter draws the cards
        // from.
        intent.putExtra("id",products.get(position).getId());
        startActivity(intent);
    }

    @Override
    public void showProducts(List<ProductBean> products) {
        // The null check covers a result that arrives after the views are unbound.
        if (mSwipeRefresh != null && mSwipeRefresh.isRefreshing())
            mSwipeRefresh.setRefreshing(false);
        showNormalView();

        // Labels each tab with the name of the product at the same index.
        for (int i = 0; i < products.size(); i++) {
            tabViews.get(i).setText(products.get(i).getName());
        }


        this.products.clear();
        this.products.addAll(products);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (rxSubscription != null){
            // Disposing stops RxBus from calling the presenter for a destroyed fragment.
            rxSubscription.dispose();
        }
    }

    @Override
    public void showErrorMsg(String msg) {
        super.showErrorMsg(msg);
        // The spinner is also stopped on failure, so a failed pull-to-refresh does not keep
        // spinning.
        if (mSwipeRefresh != null && mSwipeRefresh.isRefreshing()){
            mSwipeRefresh.setRefreshing(false);
        }
    }

}
