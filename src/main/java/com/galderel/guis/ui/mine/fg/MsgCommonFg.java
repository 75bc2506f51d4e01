/*
 * Shows business messages as a paged list with pull-to-refresh and pull-up loading. The first load
 * and every pull-down request page 1 through loadData(true), and a pull-up requests the next page
 * through loadData(false). Replies come back through showMessages for page 1, showMoreMessages for
 * later pages and showRefreshing on failure. Each reply closes the running animation and uses the
 * page length to decide whether more pages can be requested.
 */
package com.galderel.guis.ui.mine.fg;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.galderel.guis.R;
import com.galderel.guis.presenter.mine.BusinessMsgPresenter;
import com.galderel.guis.base.fragment.AbstractRootFragment;
import com.galderel.guis.contract.mine.BusinessMsgContract;
import com.galderel.guis.core.Model.mine.BusinessMsgBean;
import com.galderel.guis.ui.mine.adapter.MsgCommonAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.List;

public class MsgCommonFg extends AbstractRootFragment<BusinessMsgPresenter> implements BusinessMsgContract.BusinessMsgView {
    /**
     * Page number of the latest request: set to 1 on each refresh and raised before each
     * load-more, so the first pull-up asks for page 2.
     */
    private int pageNum = 1;
    /**
     * Items asked for per page and the threshold for the last page: any shorter reply turns
     * load-more off.
     */
    private int pageSize = 10;

    @BindView(R.id.normal_view)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private MsgCommonAdapter adapter;

    /**
     * Stores isOut under "param1" and type under "param2" in the fragment's arguments.
     */
    public static MsgCommonFg newInstance(boolean isOut, String type) {
        MsgCommonFg fragment = new MsgCommonFg();
        Bundle args = new Bundle();
        args.putBoolean("param1", isOut);
        args.putString("param2", type);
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

    // The adapter and listeners exist before the first request, so the reply has an adapter to
    // fill.
    initRecyclerView();
         loadData(true);
    }
    @Override
    protected void loadData() {
        loadData(true);
    }
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MsgCommonAdapter();
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(layout -> onRefresh(layout));
        refreshLayout.setOnLoadMoreListener(layout -> onLoadMore(layout));
    }

    private void onRefresh(RefreshLayout layout) {
        loadData(true);
    }

    private void onLoadMore(RefreshLayout layout) {
        loadData(false);
    }

    /**
     * Refresh resets pageNum to 1 and calls loadBusinessMsgs; otherwise pageNum goes, say, from 3
     * to 4 and loadMoreBusinessMsgs asks for page 4.
     */
    private void loadData(boolean refresh) {
        if (refresh) {
            pageNum = 1;
            presenter.loadBusinessMsgs(activity,pageNum, pageSize);
        } else {
            pageNum++;
            presenter.loadMoreBusinessMsgs(activity,pageNum, pageSize);
        }
    }

    @Override
    public void showMessages(List<BusinessMsgBean> list) {
        showNormalView();
        // finishRefresh() is called only when the layout is in the Refreshing state.
        if (refreshLayout.getState() == RefreshState.Refreshing) {
            refreshLayout.finishRefresh();
        }
        // Page 1 replaces all rows, and setNoMoreData(false) reopens load-more closed by an
        // earlier short page or failure, before the check below may close it again.
        adapter.setNewData(list);
        refreshLayout.setNoMoreData(false);
        // A short page calls finishLoadMoreWithNoMoreData(). With pageSize 10, a reply of 7 items does this, and so does an
        // empty one.
        if (list.size() < pageSize) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void showMoreMessages(List<BusinessMsgBean> list) {
        // finishLoadMoreWithNoMoreData() and finishLoadMore() run only for replies that arrive while the layout is Loading. The items are
        // appended either way.
        if (refreshLayout.getState() == RefreshState.Loading) {
            if (list.size() < pageSize) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
        adapter.addData(list);
    }
    @Override
    public void showRefreshing(boolean dataError) {
        if (refreshLayout.getState() == RefreshState.Refreshing) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout.getState() == RefreshState.Loading) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        if (dataError) {
            showDataErrorView();
        }
    }
    @Override
    protected int getLayoutId() {
        return  R.layout.fg_mine_wait_money_plan;
    }
}
