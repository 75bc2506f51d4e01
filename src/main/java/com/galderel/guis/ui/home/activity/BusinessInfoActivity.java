/*
 * Shows a business introduction screen with a scrollable page, a map centered on one fixed
 * coordinate with a marker, a collapsible text block and a call button. Views are bound through
 * ButterKnife annotations, and the presenter is injected through the base class component. The
 * activity forwards onCreate, onResume, onPause, onSaveInstanceState and onDestroy to the MapView,
 * which needs each of those callbacks to render and release correctly. Taps on the "more" label
 * toggle the text's line limit, and the call button hands off to the presenter.
 */
package com.galderel.guis.ui.home.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.github.anzewei.parallaxbacklayout.ParallaxBack;
import com.galderel.guis.R;
import com.galderel.guis.presenter.home.CustomerServicePresenter;
import com.galderel.guis.base.activity.BaseActivity;
import com.galderel.guis.contract.home.ArticleErrorView;
import com.galderel.guis.utils.system.StatusBarUtils;
import com.galderel.guis.widget.MapContainer;

/**
 * 业务介绍
 */

@ParallaxBack//右滑退出的注解
public class BusinessInfoActivity extends BaseActivity<CustomerServicePresenter> implements ArticleErrorView {

    @BindView(R.id.mScrollView)
    ScrollView mScrollView;
    @BindView(R.id.view_title_sb_holder_business)
    View titleholder;
    //业务介绍地图
    @BindView(R.id.aMapView)
    MapView mMapView;
    /**
     * Created lazily in initViews from the bound MapView and stays null until then.
     */
    private AMap aMap;
    /**
     * Fixed center for both the camera and the single marker; being static and final, every
     * instance shows the same point.
     */
    private static final LatLng officeLocation = new LatLng(36.952959, 113.619037);
    @BindView(R.id.map_container)
    MapContainer mapContainer;

    //返回按钮
    @BindView(R.id.iv_business_back)
    ImageView iv_business_back;

    //企业文字介绍
    @BindView(R.id.tv_business_text_introduction)
    TextView tv_business_text_introduction;

    //查看更多按钮
    @BindView(R.id.tv_business_introduction_more)
    TextView tv_business_introduction_more;

    //是否展开
    private boolean isExpanded = false;

    @Override
    protected void injectPresenter() {
        getComponent().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs after super.onCreate, so mMapView must already be bound by then; the saved bundle
        // lets the map restore its own state.
        mMapView.onCreate(savedInstanceState);// 此方法必须重写
    }

    @Override
    protected void initViews() {
        initTitleBar();

        //地图绑定
        mapContainer.setScrollView(mScrollView);
        // The null guard means the camera move and the marker add happen once per activity
        // instance, even if initViews runs again. The camera uses zoom level 10.
        if (aMap == null) {
            aMap = mMapView.getMap();
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(officeLocation, 10));
            MarkerOptions markerOption = new MarkerOptions().
                    position(officeLocation).
                    icon(BitmapDescriptorFactory.fromResource(R.mipmap.location_marker));
            aMap.addMarker(markerOption);
        }

    }

    private void initTitleBar() {
        //将页面滑动的ScrollView穿透状态栏 但头部留出状态栏高度
        StatusBarUtils.setStatusBarDarkMode(true, this);
        // The placeholder's height equals the status bar height, so the header sits below the bar
        // while the ScrollView itself draws under it.
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,        StatusBarUtils.getStatusBarHeight(this));
        titleholder.setLayoutParams(linearParams);

        // The back arrow is wired by hand rather than through @OnClick, and tapping it only
        // finishes the activity.
        iv_business_back.setOnClickListener(this::onBackClick);
    }

    private void onBackClick(View view) {
        finish();
    }

    @OnClick(R.id.tv_business_call_phone)
    public void callPhone() {
        // The fixed number and this activity are passed to the presenter, which decides how the
        // call is placed.
        presenter.callCustomerService("400-000-0000", this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_business_info;
    }

    @Override
    protected void onDestroy() {
        //在activity执行onDestroy时必须调用mMapView.onDestroy()，且在super解绑控件之前
        mMapView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时必须调用mMapView. onResume ()
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时必须调用mMapView. onPause ()
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView. onSaveInstanceState (outState)
        mMapView.onSaveInstanceState(outState);
    }

    @OnClick(R.id.tv_business_introduction_more)
    public void findMore() {
        // Toggle example: the first tap sets isExpanded to true, lifts the limit to 100 lines and
        // relabels the button 收起; the next tap restores 6 lines and 查看更多. Before the first tap,
        // the limit is whatever the view was inflated with.
        if (!isExpanded) {
            isExpanded = true;
            tv_business_text_introduction.setMaxLines(100);
            tv_business_introduction_more.setText("收起");
        } else {
            isExpanded = false;
            tv_business_text_introduction.setMaxLines(6);
            tv_business_introduction_more.setText("查看更多");
        }
    }
}
