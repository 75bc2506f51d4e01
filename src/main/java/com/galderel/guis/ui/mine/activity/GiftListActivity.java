/*
 * Coupon list with pull-to-refresh and load-more paging. loadGifts either resets pageIndex to 1
 * and requests a fresh page, or increments it and requests the next one. The presenter replies
 * through showGifts, showMoreGifts or showRefreshing, each of which updates the adapter and ends
 * the refresh layout's current gesture. A page shorter than pageSize marks the end of the data. A
 * local broadcast receiver closes the screen after a purchase and reloads after an order status
 * change.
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
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.github.anzewei.parallaxbacklayout.ParallaxBack;
import com.galderel.guis.R;
import com.galderel.guis.base.activity.AbstractRootActivity;
import com.galderel.guis.contract.mine.GiftListContract;
import com.galderel.guis.core.Model.mine.MineGiftBean;
import com.galderel.guis.presenter.mine.GiftPresenter;
import com.galderel.guis.ui.mine.adapter.GiftListAdapter;
import com.galderel.guis.utils.LocalBroadcastHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.List;

/**
 * Coupon list with showInvalid false, paged 10 at a time from page 1. The bottom entry opens
 * GiftListInvalidActivity.
 */
@ParallaxBack
public class GiftListActivity extends AbstractRootActivity<GiftPresenter> implements GiftListContract.GiftListView {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.normal_view)
    RecyclerView recyclerView;
    @BindView(R.id.ll_gift_bottom)
    RelativeLayout rlGiftBottom;

    private GiftListAdapter adapter;
    /**
     * Number of the page last requested; only loadGifts changes it.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Sent with every request and also passed to the adapter as its disabled flag.
     */
    private boolean showInvalid = false;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_mine_gift_list;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setTopbarTitle("优惠券");
        getTopbar().showBackButton();
        initList();
        // One receiver handles both actions; it is registered before the first load and
        // unregistered in onDestroy before super.
        IntentFilter filter = new IntentFilter("purchase_success");
        filter.addAction("order_status_change");
        LocalBroadcastHelper.getInstance(activity).registerReceiver(receiver, filter);
        loadGifts(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * A purchase closes this screen and an order status change reloads from page 1; other actions
     * are ignored.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String action = intent.getAction();
                if (TextUtils.equals(action, "purchase_success")) {
                    finish();
                } else if (TextUtils.equals(action, "order_status_change")) {//订单状态发生变化
                    loadGifts(true);
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        LocalBroadcastHelper.getInstance(activity).unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    protected void reloadData() {
        // Restarts loading from page 1, the same as a pull-to-refresh.
        loadGifts(true);
    }

    private void loadGifts(boolean isRefresh) {
        if (isRefresh) {
            pageIndex = 1;
            presenter.loadGifts(activity, pageIndex, pageSize, showInvalid);
        } else {
            // The page number is raised before the request is sent, e.g. from 1 to 2 on the first
            // load-more.
            pageIndex++;
            presenter.loadMoreGifts(activity, pageIndex, pageSize, showInvalid);
        }
    }

    @Override
    protected void injectPresenter() {
        getComponent().inject(this);
    }

    @Override
    public void showGifts(List<MineGiftBean> gifts) {
        showNormalView();
        // The state check ends only a pull-to-refresh; the first load started from initViews has
        // no refresh gesture to finish.
        if (refreshLayout.getState() == RefreshState.Refreshing) {
            refreshLayout.finishRefresh();
        }
        // setNewData replaces the list; showMoreGifts appends instead.
        adapter.setNewData(gifts);
        // This clears the end-of-data mark left by an earlier short page, and the mark is set
        // again if this page is short. For example, 7 items with a pageSize of 10 stop paging at
        // once.
        refreshLayout.setNoMoreData(false);
        if (gifts.size() < pageSize) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void showMoreGifts(List<MineGiftBean> gifts) {
        // Items are appended only while a load-more is running; a reply that arrives in any other
        // state is dropped.
        if (refreshLayout.getState() == RefreshState.Loading) {
            adapter.addData(gifts);
            // A short page, e.g. 4 items against 10, ends paging; a full page allows another
            // load-more.
            if (gifts.size() < pageSize) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void showRefreshing(boolean error) {
        // Called when a request ends without list data. It ends whichever gesture is running, and
        // a load-more ended here also stops further load-more attempts.
        if (refreshLayout.getState() == RefreshState.Refreshing) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout.getState() == RefreshState.Loading) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }

        // The error view replaces the list only when error is true.
        if (error) {
            showDataErrorView();
        }
    }

    /**
     * 初始化底部入口、列表和刷新监听
     */
    private void initList() {
        rlGiftBottom.setVisibility(View.VISIBLE);
        // The bottom entry is shown on this screen and opens the invalid-coupon list.
        rlGiftBottom.setOnClickListener(this::onInvalidGiftsClick);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new GiftListAdapter();
        recyclerView.setAdapter(adapter);

        // Pull-to-refresh restarts at page 1, while load-more asks for the next page.
        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        // Passes showInvalid, which is false on this screen.
        adapter.setDisabled(showInvalid);
        adapter.setGiftClick(GiftListActivity::onGiftClick);
    }

    private void onInvalidGiftsClick(View view) {
        startActivity(new Intent(activity, GiftListInvalidActivity.class));
    }
    private void onRefresh(RefreshLayout refreshlayout) {
        loadGifts(true);
    }
    private void onLoadMore(RefreshLayout refreshlayout) {
        loadGifts(false);
    }
    private static void onGiftClick(MineGiftBean bean) {
    }
}
