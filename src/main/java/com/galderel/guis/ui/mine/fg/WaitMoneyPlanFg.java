/*
 * Shows a paged, pull-to-refresh list of plans filtered by the category passed in the arguments.
 * initView reads the category, sets up the list and refresh layout, then requests page 1. A
 * refresh resets pageNum to 1 and calls loadOffPlans, whose result arrives in replaceOffPlans. A
 * load-more increments pageNum and calls loadMoreOffPlans, whose result arrives in appendOffPlans.
 * showRefreshing ends whichever gesture is active when a load fails. pageNum, pageSize and the
 * refresh layout's state are shared between the request side and these callbacks.
 */
package com.galderel.guis.ui.mine.fg;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.galderel.guis.R;
import com.galderel.guis.presenter.mine.OffPlanPresenter;
import com.galderel.guis.base.fragment.AbstractRootFragment;
import com.galderel.guis.contract.mine.OffPlanContract;
import com.galderel.guis.core.Model.mine.MineOffPlanBean;
import com.galderel.guis.ui.mine.adapter.PlanCommonAdapter;
import com.galderel.guis.utils.LocalBroadcastHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.List;

public class WaitMoneyPlanFg extends AbstractRootFragment<OffPlanPresenter> implements OffPlanContract.OffPlanView {

    @BindView(R.id.normal_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private PlanCommonAdapter adapter;

    /**
     * One-based page index. It is reset on refresh and incremented before each load-more request,
     * so it holds the page last requested rather than the last page received.
     */
    private int pageNum =1;
    /**
     * Also the end-of-data threshold: a response with fewer than 10 rows means there are no
     * further pages.
     */
    private int pageSize =10;

    /**
     * Sent to the presenter as the filter and to the adapter as the plan status, so the list and
     * its rows agree.
     */
    private int category;



    public static WaitMoneyPlanFg newInstance(boolean param1, int param2) {
        WaitMoneyPlanFg fragment = new WaitMoneyPlanFg();
        Bundle args = new Bundle();
        args.putBoolean("param1", param1);
        // Only param2 is read back in this class, where it becomes category.
        args.putInt("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViews() {
        // Fills the injected fields, including the presenter that loadData calls.
        getComponent().inject(this);

    }

    @Override
    protected void initView() {
        super.initView();
        // Defaults to 0 when absent. Must be read before initRecyclerView and loadData, which both
        // use category.
        category = getArguments().getInt("param2",0);

        initRecyclerView();
        // The first load goes through the refresh path, so it starts from page 1 and ends in
        // replaceOffPlans.
        loadData(true);
    }

    @Override
    protected void loadData() {
        loadData(true);
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new PlanCommonAdapter();
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        refreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
        adapter.setPlanStatus(category);
    }


    private void onRefresh(RefreshLayout layout) {
        // Local receivers registered for this action are notified on every pull-to-refresh, before
        // the list reloads.
        LocalBroadcastHelper.getInstance(mContext).sendBroadcast("user_member_info_changed");
        loadData(true);
    }

    private void onLoadMore(RefreshLayout layout) {
        loadData(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_mine_wait_money_plan;
    }

    private void loadData(boolean isRefresh) {
        if (isRefresh) {
            pageNum = 1;
            presenter.loadOffPlans(mContext,pageNum,pageSize,category,"ASC");
        } else {
            // For example, with page 1 shown, the first load-more requests page 2 and the next one
            // requests page 3.
            pageNum++;
            presenter.loadMoreOffPlans(mContext,pageNum,pageSize,category,"ASC");
        }
    }

    @Override
    public void appendOffPlans(List<MineOffPlanBean> plans) {
        // Rows are appended only while a load-more is in progress. A result that arrives while the
        // layout is refreshing is dropped. For example, 7 rows (fewer than 10) are appended and
        // then further load-more is disabled.
        if (refreshLayout.getState() == RefreshState.Loading) {
            adapter.addData(plans);
            if (plans.size() < pageSize) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
        }

    }

    @Override
    public void replaceOffPlans(List<MineOffPlanBean> plans) {
        showNormalView();
        if (refreshLayout.getState() == RefreshState.Refreshing){
            refreshLayout.finishRefresh();
        }
        // This replaces the adapter's rows, whereas appendOffPlans appends them.
        adapter.setNewData(plans);
        // Clears any earlier end-of-data flag so load-more works again after a refresh. If the
        // first page itself is short, for example 4 rows, it is set again straight away.
        refreshLayout.setNoMoreData(false);
        if (plans.size() < pageSize) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void showRefreshing(boolean showError) {
        if (refreshLayout.getState() == RefreshState.Refreshing){
            refreshLayout.finishRefresh();
        }
        if (refreshLayout.getState() == RefreshState.Loading) {
            // A failed load-more disables further paging until a refresh clears the flag in
            // replaceOffPlans.
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        if (showError)
            showDataErrorView();
    }
}
