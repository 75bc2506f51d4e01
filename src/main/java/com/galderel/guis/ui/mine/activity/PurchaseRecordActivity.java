/*
 * Lists the user's purchase records in a pull-to-refresh, load-more list, opening a detail screen
 * on a row tap and a contract web page from each row's own action. initViews asks the presenter
 * for type params first; whether they arrive (showParam) or fail (onParamLoadFailed), the first
 * page is then requested, so list loading always follows the param step. requestData owns paging:
 * refresh resets pageIndex to 1 and calls loadPurchases, while load-more bumps it and calls
 * loadMorePurchases. The presenter answers through showPurchases, showMorePurchases or
 * showRefreshing, and a page shorter than pageSize marks the end of the data.
 */
package com.galderel.guis.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.anzewei.parallaxbacklayout.ParallaxBack;
import com.galderel.guis.R;
import com.galderel.guis.presenter.mine.PurchaseListPresenter;
import com.galderel.guis.base.activity.AbstractRootActivity;
import com.galderel.guis.contract.mine.PurchaseContract;
import com.galderel.guis.core.Model.TypeParamBean;
import com.galderel.guis.core.Model.mine.MinePurchaseBean;
import com.galderel.guis.ui.mine.adapter.PurchaseRecordAdapter;
import com.galderel.guis.utils.AppUtils;
import com.galderel.guis.utils.ToastUtils;
import com.galderel.guis.utils.TypeParamHelper;
import com.galderel.guis.utils.WebUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.List;

/**
 * 采购记录
 */
@ParallaxBack
public class PurchaseRecordActivity extends AbstractRootActivity<PurchaseListPresenter> implements PurchaseContract.PurchaseView {

    @BindView(R.id.normal_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private PurchaseRecordAdapter recordAdapter;

    /**
     * Page last requested, starting at 1; pageSize is both the rows asked for per page and the
     * full-page test for more data.
     */
    private int pageIndex = 1;
    private int pageSize = 10;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_mine_business_order;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setTopbarTitle("采购记录");
        getTopbar().showBackButton();
        setupRecyclerView();
        presenter.loadTypeParams(activity);
    }

    @Override
    protected void reloadData() {
        // Retrying from the error view starts over at the first page.
        requestData(true);
    }

    @Override
    protected void injectPresenter() {
        getComponent().inject(this);
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recordAdapter = new PurchaseRecordAdapter();
        recyclerView.setAdapter(recordAdapter);
        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        recordAdapter.setOnItemClickListener(this::onItemClick);
        // Row action for the contract link, separate from the whole-row click above.
        recordAdapter.setListener((MinePurchaseBean bean)-> {
            onRecordClick(bean);
        });
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        requestData(true);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        requestData(false);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        // Position i indexes the adapter's data list, whose items are MinePurchaseBean.
        MinePurchaseBean purchaseRecord = (MinePurchaseBean) adapter.getData().get(i);
        Intent intent = new Intent(activity, PurchaseRecordDetailActivity.class);
        Bundle bundle = new Bundle();
        // The detail screen reads this record back under the "bean" key and uses its id for every
        // request.
        bundle.putSerializable("bean", purchaseRecord);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void onRecordClick(MinePurchaseBean bean){
        // With no record number yet the contract is not ready, so only a "generating" toast shows.
        if (AppUtils.isNotEmpty(bean.getRecordNo())){
            WebUtils.openWebPageWithCookie(this, "查看合同", String.format("https://www.51cunzheng.com/searchResult?r=%s",bean.getRecordNo()));
        } else {
            ToastUtils.show("生成中");
        }
    }

    private void requestData(boolean isRefresh) {
        if (isRefresh) {
            pageIndex = 1;
            presenter.loadPurchases(activity, pageIndex, pageSize);
        } else {
            // Incremented before the call, so each load-more asks for the page after the last one
            // requested.
            pageIndex++;
            presenter.loadMorePurchases(activity, pageIndex, pageSize);
        }
    }

    @Override
    public void showPurchases(List<MinePurchaseBean> purchases) {
        showNormalView();
        if (refreshLayout.getState() == RefreshState.Refreshing) {
            refreshLayout.finishRefresh();
        }
        // A refresh replaces the whole list, then clears any earlier no-more-data flag so
        // load-more works again.
        recordAdapter.setNewData(purchases);
        refreshLayout.setNoMoreData(false);
        // With pageSize 10, a first page of 7 rows means nothing follows, so load-more is closed
        // at once.
        if (purchases.size() < pageSize) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void showRefreshing(boolean showError) {
        // On failure both spinners are stopped; a failed load-more also closes further loading.
        if (refreshLayout.getState() == RefreshState.Refreshing) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout.getState() == RefreshState.Loading) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        if (showError){
            showDataErrorView();
        }
    }

    @Override
    public void showMorePurchases(List<MinePurchaseBean> purchases) {
        // Rows are appended only while a load-more is in progress; a result arriving in any other
        // state is dropped.
        if (refreshLayout.getState() == RefreshState.Loading) {
            recordAdapter.addData(purchases);
            if (purchases.size() < pageSize) {
                // Fewer rows than pageSize, say 4 of 10, means this was the last page.
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void showParam(TypeParamBean param) {
        // The adapter gets the params before the first page is requested, so rows can render with
        // them.
        recordAdapter.setTypeParam(param);
        requestData(true);
    }

    @Override
    public void onParamLoadFailed() {
        TypeParamHelper.isParamLoaded();
        // Without the params, the first page is still requested.
        requestData(true);
    }
}
