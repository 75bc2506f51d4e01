/*
 * Shows bulletins as a paged list with pull-to-refresh and pull-up loading, and opens the tapped
 * bulletin's article page. The first load and each pull-down request page 1 through
 * loadData(true), and a pull-up requests the next page through loadData(false). Replies come back
 * through showBulletins, showMoreBulletins or showRefreshing, which close the running animation
 * and use the page length to decide whether paging continues.
 */
package com.galderel.guis.ui.mine.fg;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galderel.guis.R;
import com.galderel.guis.presenter.mine.BulletinPresenter;
import com.galderel.guis.base.fragment.AbstractRootFragment;
import com.galderel.guis.contract.mine.BulletinMsgContract;
import com.galderel.guis.core.Model.mine.BulletinMsgBean;
import com.galderel.guis.ui.mine.adapter.MsgNoticeAdapter;
import com.galderel.guis.utils.WebUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.List;

public class MsgNoticeFg extends AbstractRootFragment<BulletinPresenter> implements BulletinMsgContract.BulletinMsgView {
    /**
     * Page of the latest request: 1 after a refresh, then 2, 3 and so on with each pull-up.
     */
    private int pageNum = 1;
    /**
     * Page size and short-page threshold: a reply of fewer items ends paging.
     */
    private int pageSize = 10;

    @BindView(R.id.normal_view)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private MsgNoticeAdapter adapter;

    public static MsgNoticeFg newInstance(boolean isOut, String type) {
        MsgNoticeFg fragment = new MsgNoticeFg();
        Bundle args = new Bundle();
        // Stores isOut under "param1" and type under "param2" in the fragment's arguments.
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

    initRecyclerView();
         // The list is set up before the first request so the reply has an adapter to fill.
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
        adapter = new MsgNoticeAdapter();
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(layout -> onRefresh(layout));
        refreshLayout.setOnLoadMoreListener(layout -> onLoadMore(layout));
        // The lambda's adapter parameter is the adapter that was clicked, and it hides the field
        // of the same name inside this block.
        adapter.setOnItemClickListener((adapter, view, i) -> {
            openArticle(adapter, view, i);
        });
    }

    private void onRefresh(RefreshLayout layout) {
        loadData(true);
    }

    private void onLoadMore(RefreshLayout layout) {
        loadData(false);
    }

    private void openArticle(BaseQuickAdapter adapter, View view, int i) {
        // The id of the item at the tapped position goes into the page address through %s; the
        // item must be a BulletinMsgBean or the cast throws.
        String url = String.format("https://www.portal.example/webview/index.html#/articledetail?id=%s",((BulletinMsgBean)adapter.getData().get(i)).getId());
        // The page opens with the title "公告".
        WebUtils.openWebPage(activity, "公告", url);
    }

    /**
     * Refresh resets pageNum to 1 and calls loadBulletins; otherwise pageNum rises, for example
     * from 2 to 3, and loadMoreBulletins asks for page 3.
     */
    private void loadData(boolean refresh) {
        if (refresh) {
            pageNum = 1;
            presenter.loadBulletins(activity,pageNum, pageSize);
        } else {
            pageNum++;
            presenter.loadMoreBulletins(activity,pageNum, pageSize);
        }
    }

    @Override
    public void showBulletins(List<BulletinMsgBean> list) {
        showNormalView();
        // finishRefresh() is called only when the layout is Refreshing.
        if (refreshLayout.getState() == RefreshState.Refreshing) {
            refreshLayout.finishRefresh();
        }
        // Page 1 replaces all rows, and setNoMoreData(false) reopens load-more closed by an
        // earlier short page or failure, before the check below may close it again.
        adapter.setNewData(list);
        refreshLayout.setNoMoreData(false);
        // A page shorter than pageSize calls finishLoadMoreWithNoMoreData(), e.g. 7 items against pageSize 10, or an empty
        // reply.
        if (list.size() < pageSize) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void showMoreBulletins(List<BulletinMsgBean> list) {
        // finishLoadMoreWithNoMoreData() and finishLoadMore() run only while the layout is Loading. The items are appended regardless.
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
        return R.layout.fg_msg_notice;
    }
}
