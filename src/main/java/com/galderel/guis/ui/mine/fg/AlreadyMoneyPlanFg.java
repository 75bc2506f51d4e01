/*
 * Shows a paged, pull-to-refresh list of investment plans for one status, rendered with
 * PlanCommonAdapter. A refresh resets to page 1, and the presenter answers through
 * replaceOffPlans. A load-more advances the page and is answered through appendOffPlans, while
 * showRefreshing closes either gesture on an empty result or an error. pageIndex is shared by both
 * paths, and SmartRefreshLayout's state decides which result is acted on.
 */
package com.galderel.guis.ui.mine.fg;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.galderel.guis.R;
import com.galderel.guis.base.fragment.AbstractRootFragment;
import com.galderel.guis.contract.mine.OffPlanContract;
import com.galderel.guis.core.Model.mine.MineOffPlanBean;
import com.galderel.guis.presenter.mine.OffPlanPresenter;
import com.galderel.guis.ui.mine.adapter.PlanCommonAdapter;
import com.galderel.guis.utils.LocalBroadcastHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.List;

/**
 * 个人中心已核销，投资计划
 */
public class AlreadyMoneyPlanFg extends AbstractRootFragment<OffPlanPresenter> implements OffPlanContract.OffPlanView {
    @BindView(R.id.normal_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * 1-based page number; each refresh resets it and each load-more advances it before the
     * request.
     */
    private int pageIndex = 1;
    /**
     * Sent with every request and compared with each result; a result with fewer items than this
     * ends paging.
     */
    private int pageSize = 10;

    private int planType;//投资产品申请状态：0持有中，1已核销（已结束）
    private PlanCommonAdapter adapter;


    /**
     * Stores lf under param1 and planType under param2, which initView reads back.
     */
    public static AlreadyMoneyPlanFg newInstance(boolean lf, int planType) {
        AlreadyMoneyPlanFg fragment = new AlreadyMoneyPlanFg();
        Bundle args = new Bundle();
        args.putBoolean("param1", lf);
        args.putInt("param2", planType);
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
        // Falls back to 1 when param2 is absent from the arguments.
        planType = getArguments().getInt("param2", 1);

        initRecyclerView();
        loadPlanList(true);
    }

    @Override
    protected void loadData() {
        loadPlanList(true);
    }


    private void initRecyclerView() {

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        adapter = new PlanCommonAdapter();
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        refreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
        // Set while the adapter is still empty, so the first bind already uses this fragment's
        // status.
        adapter.setPlanStatus(planType);
    }

    private void onRefresh(RefreshLayout refreshlayout) {
        // Broadcasts user_member_info_changed so that receivers reload member info along with this
        // list.
        LocalBroadcastHelper.getInstance(mContext).sendBroadcast("user_member_info_changed");//刷新用户信息

        loadPlanList(true);
    }

    private void onLoadMore(RefreshLayout refreshlayout) {
        loadPlanList(false);
    }


    private void loadPlanList(boolean isRefresh) {
        if (isRefresh) {
            pageIndex = 1;
            presenter.loadOffPlans(mContext, pageIndex, pageSize, planType, "DESC");
        } else {
            // Incremented before the request, so the first load-more asks for page 2.
            pageIndex++;
            presenter.loadMoreOffPlans(mContext, pageIndex, pageSize, planType, "DESC");
        }
    }

    @Override
    public void appendOffPlans(List<MineOffPlanBean> offPlanBeans) {
        // Rows are appended only while a load-more is running, and a result arriving in any other
        // state is dropped. Example: with pageSize 10, a page of 7 ends paging with no more data.
        if (refreshLayout.getState() == RefreshState.Loading) {
            adapter.addData(offPlanBeans);
            if (offPlanBeans.size() < pageSize) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void replaceOffPlans(List<MineOffPlanBean> offPlanBeans) {
        showNormalView();
        // Closes a showing refresh spinner, swaps the whole list and re-enables load-more, which
        // an earlier short page may have turned off.
        if (refreshLayout.getState() == RefreshState.Refreshing) {
            refreshLayout.finishRefresh();
        }
        adapter.setNewData(offPlanBeans);
        refreshLayout.setNoMoreData(false);
        // A first page shorter than pageSize, such as 4 of 10, disables load-more at once.
        if (offPlanBeans.size() < pageSize) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void showRefreshing(boolean error) {
        // Ends whichever gesture is running, closing an interrupted load-more as having no more
        // data; error also switches to the error view.
        if (refreshLayout.getState() == RefreshState.Refreshing) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout.getState() == RefreshState.Loading) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        if (error) showDataErrorView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_mine_wait_money_plan;
    }
}
