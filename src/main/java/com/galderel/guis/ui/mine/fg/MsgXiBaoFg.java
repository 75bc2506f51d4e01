/*
 * Holds two paged lists in one fragment. Type 1 is the left list and type 2 the right. Each list
 * has its own view, refresh layout, adapter, page number, image list and no-data text. The tv1 and
 * tv2 labels choose which list is visible, and a list's first page is requested the first time it
 * is shown. Every load request carries its type, and the reply callbacks use that type to choose
 * which set of fields to update. Each image list is kept in step with its adapter's rows: it is
 * refilled on page 1 and appended on later pages.
 */
package com.galderel.guis.ui.mine.fg;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galderel.guis.R;
import com.galderel.guis.presenter.mine.HappyMsgPresenter;
import com.galderel.guis.base.fragment.BaseFragment;
import com.galderel.guis.contract.mine.HappyMsgContract;
import com.galderel.guis.core.Model.mine.HappyMsgBean;
import com.galderel.guis.ui.mine.adapter.MsgXiBaoAdapter;
import com.galderel.guis.ui.mine.adapter.MsgXiBaoAdapterRight;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 左右两个通知列表，通过 tv1 / tv2 切换
 */

public class MsgXiBaoFg extends BaseFragment<HappyMsgPresenter> implements HappyMsgContract.HappyMsgView {
    /**
     * Page of the left list's latest request; rightPageNum tracks the right list, so paging one
     * list never moves the other.
     */
    private int leftPageNum = 1;
    /**
     * Page size shared by both lists, and the short-page threshold that ends paging.
     */
    private int pageSize = 10;

    @BindView(R.id.normal_view)
    RecyclerView recyclerView;//左边列表的视图

    @BindView(R.id.normal_view2)
    RecyclerView recyclerView2;//右边列表的视图

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;//左边列表的刷新视图

    @BindView(R.id.refreshLayout2)
    SmartRefreshLayout refreshLayout2;//右边列表的刷新视图

    @BindView(R.id.tv1)
    TextView tv1;//左边标签按钮
    @BindView(R.id.tv2)
    TextView tv2;//右边标签按钮
    @BindView(R.id.tv_no_data1)
    TextView tvNoData1;
    @BindView(R.id.tv_no_data2)
    TextView tvNoData2;

    private MsgXiBaoAdapter leftAdapter;//左边列表的适配器

    private MsgXiBaoAdapterRight rightAdapter;//右边列表的适配器

    // 标志位，作用：监听是哪个视图需要第一次加载数据
    private boolean isLeftFirstLoad = true; // 标记是否需要首次加载数据
    /**
     * Each flag is cleared as soon as its first request is sent, so later taps on that tab only
     * switch views.
     */
    private boolean isRightFirstLoad = true; // 标记是否需要首次加载数据


    private int rightPageNum = 1;
    /**
     * One image URL per row of the matching adapter, in row order; the whole list is passed to
     * setImageUrls after each reply.
     */
    private List<String> leftImages = new ArrayList<>();//左边列表要加载的图片
    private List<String> rightImages = new ArrayList<>();//右边列表要加载的图片


    /**
     * The int type under "param2" selects the first visible list in initView: 1 for left, 2 for
     * right.
     */
    public static MsgXiBaoFg newInstance(boolean isOut, int type) {
        MsgXiBaoFg fragment = new MsgXiBaoFg();
        Bundle args = new Bundle();
        args.putBoolean("param1", isOut);
        args.putInt("param2", type);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected void initViews() {
        getComponent().inject(this);
    }


    /**
     * The list on show. A presenter reply is written into the list of the type it was loaded for.
     */
    private int currentTab = 1;//1表示左边列表，2表示右边列表

    @Override
    protected void initView() {
        // 初始化页面（根据传进来的参数决定哪个需要先加载数据）
        currentTab=getArguments().getInt("param2", 1);
        // 初始化左边列表
        initLeftList();
        // 初始化右边列表
        initRightList();

        // 根据 currentTab 显示对应列表，并加载数据
        if(currentTab==1) {
            switchTab(currentTab);
            loadLeftData(true);
            isLeftFirstLoad = false;

        }else if(currentTab==2){
            switchTab(currentTab);
            loadRightData(true);
            isRightFirstLoad = false;
        }
    }

    /**
     * 切换左右两个列表
     *根据传入的参数重定向是哪个界面为主界面，从而显示哪个界面
     * @param currentTab  1表示左边列表，2表示右边列表
     */
    private void switchTab(int currentTab) {
        // The chosen label gets the accent colour and the other gets grey, and only the chosen
        // refresh layout stays visible. This parameter hides the field, so callers record the tab
        // themselves.
        if (currentTab == 1) {
            tv1.setTextColor(Color.parseColor("#ff5900"));
            tv2.setTextColor(Color.parseColor("#333333"));
            refreshLayout.setVisibility(View.VISIBLE);
            refreshLayout2.setVisibility(View.GONE);
        } else if (currentTab == 2) {
            tv1.setTextColor(Color.parseColor("#333333"));
            tv2.setTextColor(Color.parseColor("#ff5900"));
            refreshLayout2.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        }
    }


    /**
     * 初始化左边列表
     */
    private void initLeftList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        leftAdapter = new MsgXiBaoAdapter(activity);
        recyclerView.setAdapter(leftAdapter);

        refreshLayout.setOnRefreshListener(layout -> onLeftRefresh(layout));
        refreshLayout.setOnLoadMoreListener(layout -> onLeftLoadMore(layout));

        // The adapter's own load-more is off, leaving paging to the refresh layout's pull-up
        // listener.
        leftAdapter.setEnableLoadMore(false);
    }

    private void onLeftRefresh(RefreshLayout layout) {
        loadLeftData(true);

    }

    private void onLeftLoadMore(RefreshLayout layout) {
        loadLeftData(false);
    }

    /**
     * 初始化右边列表
     */
    private void initRightList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView2.setLayoutManager(layoutManager);
        rightAdapter = new MsgXiBaoAdapterRight(activity);
        recyclerView2.setAdapter(rightAdapter);

        refreshLayout2.setOnRefreshListener(layout -> onRightRefresh(layout));
        refreshLayout2.setOnLoadMoreListener(layout -> onRightLoadMore(layout));

        rightAdapter.setEnableLoadMore(false);
    }

    /**
     * 各自刷新的方法,触发下拉刷新，重新请求数据
     */
    private void onRightRefresh(RefreshLayout layout) {
        loadRightData(true);
    }

    private void onRightLoadMore(RefreshLayout layout) {
        loadRightData(false);
    }

    /**
     * 左边列表加载数据
     */

    private void loadLeftData(boolean refresh) {
        if (refresh) {
            leftPageNum = 1;
            presenter.loadHappyMsgs(activity,leftPageNum, pageSize, 1);
        } else {
            leftPageNum++;
            presenter.loadMoreHappyMsgs(activity,leftPageNum, pageSize, 1);
        }
    }

    /**
     * 右边列表加载数据
     */
    private void loadRightData(boolean refresh) {
        // Same flow with type 2 and rightPageNum.
        if (refresh) {
            rightPageNum = 1;
            presenter.loadHappyMsgs(activity,rightPageNum, pageSize, 2);
        } else {
            rightPageNum++;
            presenter.loadMoreHappyMsgs(activity,rightPageNum, pageSize, 2);
        }
    }

    /**
     * The reply goes to the list of its type, whichever list is on show when it arrives.
     */
    @Override
    public void showHappyMsgs(List<HappyMsgBean> list, int type) {
        if(type==1) {
            // Undoes the no-data state that showRefreshing(true, 1) may have set.
            tvNoData1.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            if (refreshLayout.getState() == RefreshState.Refreshing) {
                refreshLayout.finishRefresh();
            }
            leftAdapter.setNewData(list);
            // Reopens load-more that an earlier short page or failure closed; the check below may
            // close it again.
            refreshLayout.setNoMoreData(false);
            // With pageSize 10, a page of 7 items calls finishLoadMoreWithNoMoreData().
            if (list.size() < pageSize) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
            //加载图片
            //加载前先清空
            leftImages.clear();
            // The loop adds one URL per row, so leftImages ends with as many entries as the
            // adapter just received.
            if(list!=null&&list.size()>0) {
                for (HappyMsgBean bean : list) {
                    leftImages.add(bean.getImageUrl());
                }
                }
            leftAdapter.setImageUrls(leftImages);
        }else if(type==2){
            // Right-list mirror of the branch above, using the type 2 fields.
            tvNoData2.setVisibility(View.GONE);
            recyclerView2.setVisibility(View.VISIBLE);
            if (refreshLayout2.getState() == RefreshState.Refreshing) {
                refreshLayout2.finishRefresh();
            }
            rightAdapter.setNewData(list);
            refreshLayout2.setNoMoreData(false);
            if (list.size() < pageSize) {
                refreshLayout2.finishLoadMoreWithNoMoreData();
            }
            rightImages.clear();
            if(list!=null&&list.size()>0) {
                for (HappyMsgBean bean : list) {
                    rightImages.add(bean.getImageUrl());
                }
            }
            rightAdapter.setImageUrls(rightImages);
        }
    }

    @Override
    public void showMoreHappyMsgs(List<HappyMsgBean> list, int type) {
        if(type==1) {
            // finishLoadMoreWithNoMoreData() and finishLoadMore() run only while the layout is Loading.
            if (refreshLayout.getState() == RefreshState.Loading) {
                if (list.size() < pageSize) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
            leftAdapter.addData((Collection) list);
            //加载图片
            if(list!=null&&list.size()>0) {
                for (HappyMsgBean bean : list) {
                    leftImages.add(bean.getImageUrl());
                }
                }
            leftAdapter.setImageUrls(leftImages);

        }else if(type==2){
            // Right-list mirror: the animation closes only while Loading, and the rows and URLs
            // are appended either way.
            if (refreshLayout2.getState() == RefreshState.Loading) {
                if (list.size() < pageSize) {
                    refreshLayout2.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout2.finishLoadMore();
                }
            }
            rightAdapter.addData((Collection) list);
            if(list!=null&&list.size()>0) {
                for (HappyMsgBean bean : list) {
                    rightImages.add(bean.getImageUrl());
                }
                }
            rightAdapter.setImageUrls(rightImages);
        }
    }

    @Override
    public void showRefreshing(boolean dataError, int type) {
        // This covers failures of both refresh and load-more of the list of the type. On dataError
        // the no-data text replaces the list; the next showHappyMsgs brings the list back.
        if(type==1) {
            if (refreshLayout.getState() == RefreshState.Refreshing) {
                refreshLayout.finishRefresh();
            }
            // No-more-data keeps pull-up off for this list until a later showHappyMsgs of the same
            // type calls setNoMoreData(false).
            if (refreshLayout.getState() == RefreshState.Loading) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
           if(dataError){
               tvNoData1.setVisibility(View.VISIBLE);
               recyclerView.setVisibility(View.GONE);
           }
        }else if(type==2){
            if (refreshLayout2.getState() == RefreshState.Refreshing) {
                refreshLayout2.finishRefresh();
            }
            if (refreshLayout2.getState() == RefreshState.Loading) {
                refreshLayout2.finishLoadMoreWithNoMoreData();
            }
            if(dataError){
                tvNoData2.setVisibility(View.VISIBLE);
                recyclerView2.setVisibility(View.GONE);
            }
        }
    }


    @OnClick({R.id.tv1, R.id.tv2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv1:
                switchTab(1);
                // currentTab only records the visible list; the switchTab call above has already
                // changed the views.
                currentTab = 1;
                //如果是第一次加载，请求数据
                if (isLeftFirstLoad) {
                    loadLeftData(true);
                    isLeftFirstLoad = false;
                }
                break;
            case R.id.tv2:
                switchTab(2);
                currentTab = 2;
                //如果是第一次加载，请求数据
                if (isRightFirstLoad) {
                    loadRightData(true);
                    isRightFirstLoad = false;
                }
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fg_mine_msg_xibao;
    }
}
