/*
 * Shows the user's bank cards in a pull-to-refresh list, with an add-bank button in a list footer.
 * The list is reloaded through the presenter every time the screen resumes and on each pull. The
 * presenter answers through showBanks or showErrorMsg, and through showAddBankPage or
 * showUnbindPage, which open a web page. A long press on a card passes that card to the
 * presenter's unbind popup, which is anchored on llOut.
 */
package com.galderel.guis.ui.mine.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.anzewei.parallaxbacklayout.ParallaxBack;
import com.galderel.guis.R;
import com.galderel.guis.base.activity.BaseActivity;
import com.galderel.guis.contract.mine.BankContract;
import com.galderel.guis.core.Model.mine.BankBean;
import com.galderel.guis.presenter.mine.BankCardPresenter;
import com.galderel.guis.ui.mine.adapter.BankListAdapter;
import com.galderel.guis.web.WebViewLoadActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.List;

@ParallaxBack
public class BankListActivity extends BaseActivity<BankCardPresenter> implements BankContract.BankView {

    @BindView(R.id.normal_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_out)
    LinearLayout llOut;

    /**
     * Created in initList(). showBanks replaces the whole collection the adapter holds.
     */
    BankListAdapter adapter;
    /**
     * The footer view is kept in a field because initList() needs it both to attach the footer and
     * to find the add-bank button.
     */
    private View footerView;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_mine_bank_list;
    }

    @Override
    protected void initViews() {
        setTopbarTitle("银行卡");
        getTopbar().showBack();
        initList();
    }

    @Override
    protected void injectPresenter() {
        getComponent().inject(this);
    }

    private void initList() {
        // The footer is inflated without a parent, so layout attributes on the root of
        // foot_mine_bank_list are not applied.
        footerView = LayoutInflater.from(activity).inflate(R.layout.foot_mine_bank_list, null);

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new BankListAdapter();
        recyclerView.setAdapter(adapter);
        // Pulling down starts the same load that onResume starts.
        refreshLayout.setOnRefreshListener(this::onRefreshLoad);

        // The footer is added once, so it stays below the card rows every time setNewData replaces
        // them.
        adapter.addFooterView(footerView);
        // The add-bank button in the footer goes through onAddBankClick, which asks the presenter for
        // bank info.
        footerView.findViewById(R.id.tv_add_bank).setOnClickListener(this::onAddBankClick);
        // Long press is the only gesture wired on the rows; short clicks do nothing.
        adapter.setOnItemLongClickListener(this::onItemLongClick);
    }

    private void onRefreshLoad(RefreshLayout refreshLayout1) {
        presenter.loadBankList(activity);
    }

    private void onAddBankClick(View view) {
        presenter.bindBankCard(activity);
    }

    private boolean onItemLongClick(BaseQuickAdapter adapter, View view, int i) {
        // i indexes the collection returned by the adapter's getData(), which holds BankBean items.
        BankBean bankBean = (BankBean) adapter.getData().get(i);
        presenter.showUnbindPopup(activity, llOut, bankBean);
        // Returning false reports the long press as not consumed.
        return false;
    }

    @Override
    public void showBanks(List<BankBean> banks) {
        // Loads also come from onResume with no pull in progress, so finishRefresh() is called only while the
        // state is Refreshing.
        if (refreshLayout.getState() == RefreshState.Refreshing) {
            refreshLayout.finishRefresh();
        }
        // An empty list leaves only the footer, so the add-bank button is still reachable.
        adapter.setNewData(banks);
    }

    @Override
    public void showUnbindPage(String webUrl) {
        Intent intent = new Intent(activity, WebViewLoadActivity.class);
        // All three extras are read by WebViewLoadActivity: "cookie" as a boolean, "web_url" as
        // the page to load, and "tittle_name" (spelled this way) as the screen title.
        intent.putExtra("cookie", true);
        intent.putExtra("web_url", webUrl);
        intent.putExtra("tittle_name", "解绑银行卡");
        startActivity(intent);
    }

    @Override
    public void showAddBankPage(String webUrl) {
        Intent intent = new Intent(activity, WebViewLoadActivity.class);
        intent.putExtra("cookie", true);
        intent.putExtra("web_url", webUrl);
        intent.putExtra("tittle_name", "添加银行卡");
        startActivity(intent);
    }

    @Override
    public void showErrorMsg(String errorMsg) {
        super.showErrorMsg(errorMsg);
        // A failure gets the same Refreshing check and finishRefresh() call as a successful load.
        if (refreshLayout.getState() == RefreshState.Refreshing) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list reloads on every return to the screen, so a card added or removed in the web
        // page shows up on return. This call also covers the first load, because initViews starts
        // none.
        presenter.loadBankList(activity);
    }
}
