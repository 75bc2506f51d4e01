/*
 * Lists the user's trade orders page by page, with pull-to-refresh and load-more. The order loads
 * only after the type parameters have been requested. initViews asks the presenter for them, and
 * both showParam and onParamLoadFailed then load the first page. page and pageSize are shared
 * between loadOrders and the callbacks: showOrders replaces the list, showMoreOrders appends to
 * it, and showRefreshing ends whichever gesture is active. A local broadcast receiver closes the
 * screen on "purchase_success" and reloads the first page on "order_status_change".
 */
package com.galderel.guis.ui.mine.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.anzewei.parallaxbacklayout.ParallaxBack;
import com.galderel.guis.R;
import com.galderel.guis.app.ActivityStack;
import com.galderel.guis.base.activity.AbstractRootActivity;
import com.galderel.guis.contract.mine.TradeOrderContract;
import com.galderel.guis.core.Model.TypeParamBean;
import com.galderel.guis.core.Model.mine.MineTradeOrderBean;
import com.galderel.guis.presenter.mine.TradeOrderPresenter;
import com.galderel.guis.ui.mine.adapter.BusinessOrderAdapter;
import com.galderel.guis.utils.LocalBroadcastHelper;
import com.galderel.guis.utils.TypeParamHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.List;

@ParallaxBack
public class BusinessOrderActivity extends AbstractRootActivity<TradeOrderPresenter> implements TradeOrderContract.TradeOrderView {


    @BindView(R.id.normal_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private BusinessOrderAdapter adapter;

    /**
     * The 1-based page of the most recent request. It is reset to 1 for a new load and increased
     * just before each load-more request.
     */
    private int page = 1;

    /**
     * Size of each page request. A page that returns fewer rows than this is taken to be the last
     * one.
     */
    private int pageSize = 10;
    /**
     * One receiver handles both actions and tells them apart by intent.getAction(). Intents with
     * any other action, or a null intent, are ignored.
     */
    BroadcastReceiver orderStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String action = intent.getAction();
                if (TextUtils.equals(action, "purchase_success")) {
                    finish();
                } else if (TextUtils.equals(action, "order_status_change")) {
                    loadOrders(true);
                }
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.ac_mine_business_order;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setTopbarTitle("交易订单");
        getTopbar().showBack();
        setupRecyclerView();
        registerReceivers();
        // Orders are not loaded here. The request chain continues in showParam or
        // onParamLoadFailed, which both call loadOrders(true).
        presenter.loadTypeParams(activity);
    }

    @Override
    protected void initData() {
        super.initData();
        ActivityStack.getInstance().finishBusinessOrders();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The same receiver is registered twice, once per action, so both broadcasts reach
     * orderStatusReceiver.
     */
    private void registerReceivers() {
        IntentFilter purchaseSuccessFilter = new IntentFilter("purchase_success");
        LocalBroadcastHelper.getInstance(activity).registerReceiver(orderStatusReceiver, purchaseSuccessFilter);

        IntentFilter orderStatusFilter = new IntentFilter("order_status_change");
        LocalBroadcastHelper.getInstance(activity).registerReceiver(orderStatusReceiver, orderStatusFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (orderStatusReceiver != null) {
            LocalBroadcastHelper.getInstance(activity).unregisterReceiver(orderStatusReceiver);
        }
    }

    /**
     * Reloads from the first page, the same as a pull.
     */
    @Override
    protected void reloadData() {
        loadOrders(true);
    }

    /**
     * isNew true sets page back to 1 and replaces the list; false moves to the next page and
     * appends. For example, after a pull and two load-more calls page is 3, and a pull then sets
     * it back to 1.
     */
    private void loadOrders(boolean isNew) {
        if (isNew) {
            page = 1;
            presenter.loadTradeOrders(activity, page, pageSize);
        } else {
            page++;
            presenter.loadMoreTradeOrders(activity, page, pageSize);
        }
    }

    @Override
    protected void injectPresenter() {
        getComponent().inject(this);
    }

    @Override
    public void showOrders(List<MineTradeOrderBean> orders) {
        showNormalView();
        if (refreshLayout.getState() == RefreshState.Refreshing) {
            refreshLayout.finishRefresh();
        }
        adapter.setNewData(orders);
        // Load-more is turned back on after each fresh page, because an earlier short page may
        // have turned it off.
        refreshLayout.setNoMoreData(false);
        // A page shorter than pageSize is treated as the last one. For example, 7 orders with a
        // pageSize of 10 takes the finishLoadMoreWithNoMoreData() branch.
        if (orders.size() < pageSize) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void showMoreOrders(List<MineTradeOrderBean> orders) {
        // Rows are appended only while a load-more is in progress. A response that arrives after
        // the state has moved on is dropped, and page stays at its increased value.
        if (refreshLayout.getState() == RefreshState.Loading) {
            adapter.addData(orders);
            if (orders.size() < pageSize) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void showRefreshing(boolean showError) {
        // Both states are checked separately, so whichever gesture is running is ended.
        if (refreshLayout.getState() == RefreshState.Refreshing) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout.getState() == RefreshState.Loading) {
            // A failed load-more is ended as no more data, so load-more stays off until showOrders
            // turns it back on.
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        // showError selects whether the data-error view replaces the list.
        if (showError) {
            super.showDataErrorView();
        }
    }

    @Override
    public void showParam(TypeParamBean typeParam) {
        // The parameters are passed to the adapter before the first page is requested.
        adapter.setTypeParam(typeParam);
        loadOrders(true);
    }

    @Override
    public void onParamLoadFailed() {
        TypeParamHelper.isParamLoaded();
        // Orders still load when the parameters fail, without setTypeParam having been called.
        loadOrders(true);
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new BusinessOrderAdapter();
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this::onRefresh);
        // Load-more is wired here, but it only appends rows when showMoreOrders arrives while the
        // state is Loading.
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        adapter.setOnItemClickListener(this::onItemClick);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        loadOrders(true);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        loadOrders(false);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the collection returned by the adapter's getData(). The order's id is passed
        // to the detail screen as "orderId".
        MineTradeOrderBean order = (MineTradeOrderBean) adapter.getData().get(position);
        Intent intent = new Intent(activity, BusinessOrderDetailActivity.class);
        intent.putExtra("orderId", order.getId());
        startActivity(intent);
    }
}
