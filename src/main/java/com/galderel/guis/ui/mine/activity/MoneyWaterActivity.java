/*
 * Shows a paged, vertical list of fund-flow records with pull-to-refresh and load-more. Setup
 * first asks the presenter for type parameters. The first page is requested only once they arrive
 * in showParam or fail in onParamLoadFailed. Refresh and load-more both go through loadPage, which
 * keeps pageIndex and calls the presenter. Results come back through showWaters for a first page,
 * showMoreWaters for later pages and showRefreshing when a load ends or fails.
 */
package com.galderel.guis.ui.mine.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.github.anzewei.parallaxbacklayout.ParallaxBack;
import com.galderel.guis.R;
import com.galderel.guis.presenter.mine.WalletPresenter;
import com.galderel.guis.base.activity.AbstractRootActivity;
import com.galderel.guis.contract.mine.MoneyWaterContract;
import com.galderel.guis.core.Model.TypeParamBean;
import com.galderel.guis.core.Model.mine.MineMoneyWaterBean;
import com.galderel.guis.ui.mine.adapter.MoneyWaterAdapter;
import com.galderel.guis.utils.TypeParamHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.List;

@ParallaxBack
public class MoneyWaterActivity extends AbstractRootActivity<WalletPresenter>
        implements MoneyWaterContract.MoneyWaterView {

    @BindView(R.id.normal_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private MoneyWaterAdapter adapter;
    /**
     * Page number sent to the presenter. Page 1 is the first page, and every refresh resets it to
     * 1.
     */
    private int pageIndex = 1;
    /**
     * Rows asked for per page, and also the end-of-data threshold: a returned list shorter than
     * this, such as 7 of 10, marks the last page.
     */
    private int pageSize = 10;


    @Override
    protected int getLayoutId() {
        return R.layout.ac_mine_money_water;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setTopbarTitle("资金流水");
        getTopbar().showBack();
        initRecyclerView();
        // The first page waits for this request to finish, so the adapter has its type parameters
        // before any rows are bound.
        presenter.loadTypeParam(activity);
    }

    @Override
    protected void reloadData() {
        loadPage(true);
    }


    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(manager);
        adapter = new MoneyWaterAdapter();
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        adapter.openLoadAnimation();
    }


    private void onRefresh(RefreshLayout refreshLayout) {
        loadPage(true);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        loadPage(false);
    }


    @Override
    protected void injectPresenter() {
        getComponent().inject(this);
    }

    @Override
    public void onParamLoadFailed() {
        TypeParamHelper.isParamLoaded();
        loadPage(true);
    }

    @Override
    public void showMoreWaters(List<MineMoneyWaterBean> list) {
        // Rows are appended only while the footer is Loading, so a load-more result that lands in
        // any other state is dropped.
        if (refreshLayout.getState() ==RefreshState.Loading) {
            adapter.addData(list);
            if (list.size() < pageSize) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }else {
                refreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void showWaters(List<MineMoneyWaterBean> list) {
        showNormalView();
        if (refreshLayout.getState() == RefreshState.Refreshing) {
            refreshLayout.finishRefresh();
        }
        adapter.setNewData(list);
        // Clears an earlier no-more-data mark so load-more works again after a refresh. It must
        // come before the size check below, which may set the mark again.
        refreshLayout.setNoMoreData(false);
        if (list.size() < pageSize) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void showRefreshing(boolean error) {
        if (refreshLayout.getState() == RefreshState.Refreshing) {
            refreshLayout.finishRefresh();
        }
        // An interrupted load-more is closed as no more data, so later load-more gestures are
        // blocked until showWaters clears the mark.
        if (refreshLayout.getState() == RefreshState.Loading) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        if (error) {
            showDataErrorView();
        }
    }

    @Override
    public void showParam(TypeParamBean param) {
    adapter.setTypeParam(param);
        loadPage(true);
    }

    private void loadPage(boolean refresh) {
        if (refresh) {
            pageIndex = 1;
            presenter.loadWaters(activity, pageIndex, pageSize);
        }else {
            // Incremented before the request, so after page 1 the first load-more asks for page 2.
            pageIndex+=1;
            presenter.loadMoreWaters(activity, pageIndex, pageSize);
        }
    }
}
