/*
 * Shows a paged news list in a RecyclerView inside a pull-to-refresh layout. The activity and
 * NewsListAdapter share one list object: the presenter callbacks showNews and showMoreNews change
 * it in place and then notify the adapter. pageIndex tracks the last requested page: a refresh
 * resets it to 1, and a load-more increments it before requesting that page. Each response or
 * error also closes whichever refresh or load-more indicator is running.
 */
package com.galderel.guis.ui.home.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.galderel.guis.R;
import com.galderel.guis.presenter.home.NewsListPresenter;
import com.galderel.guis.base.activity.BaseActivity;
import com.galderel.guis.contract.home.NewsContract;
import com.galderel.guis.core.Model.home.NewsBean;
import com.galderel.guis.ui.home.adapter.NewsListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.List;

public class NewsActivity extends BaseActivity<NewsListPresenter> implements NewsContract.NewsView{

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.news_recyclerView)
    RecyclerView mRecyclerView;
    private NewsListAdapter adapter;
    /**
     * Handed to the adapter by reference, so its contents must be changed in place rather than the
     * field reassigned, or the adapter would keep showing the old list.
     */
    private List<NewsBean> newsList = new ArrayList<>();
    /**
     * Example: after the initial load and two load-mores it is 3, and a pull refresh sets it back
     * to 1.
     */
    private int pageIndex = 1;// 当前请求页 ，默认第一页
    private int pageSize = 10; // 每页请求数量

    @Override
    protected void injectPresenter() {
        getComponent().inject(this);
    }

    @Override
    protected void initViews() {
        setTitle("新闻列表");
        getTopbar().showBackButton();
        initRecyclerView();
        initRefreshLayout();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new NewsListAdapter(this, newsList);
        mRecyclerView.setAdapter(adapter);
        // The first page is requested as soon as the adapter is attached, without waiting for a
        // pull gesture.
        presenter.loadNewsList(this, pageIndex, pageSize);

    }

    private void initRefreshLayout() {
        mRefreshLayout.setOnRefreshListener(this::onRefresh);
        mRefreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        pageIndex = 1;
        presenter.loadNewsList(this, pageIndex, pageSize);
    }

    /**
     * Increments before the request, so loadMoreNews receives the next page number; starting from
     * page 1, two load-mores ask for pages 2 and then 3.
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        pageIndex++;//下一页
        presenter.loadMoreNews(this, pageIndex, pageSize);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_news_list;
    }

    @Override
    public void showNews(List<NewsBean> newsBeans) {
        // Stops the animation only if a pull refresh is running; the initial load from
        // initRecyclerView arrives with no refresh active and just fills the list.
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh();//结束下拉刷新
        }
        // Replaces rather than appends, because this callback answers a request for page 1.
        newsList.clear();
        newsList.addAll(newsBeans);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showMoreNews(List<NewsBean> newsBeans) {
        // Results are applied only while a load-more is running and are otherwise dropped. An
        // empty page marks the end, so the footer stops offering more.
        if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore();//结束加载更多
            if (newsBeans.size() == 0) {
                mRefreshLayout.setNoMoreData(true);//没有更多数据了
            } else {
                newsList.addAll(newsBeans);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showErrorMsg(String msg) {
        super.showErrorMsg(msg);
        // The two states are checked separately so that, after the base class shows the message,
        // an error ends whichever indicator is active.
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh();//结束下拉刷新
        }
        if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore();//结束加载更多
        }
    }
}
