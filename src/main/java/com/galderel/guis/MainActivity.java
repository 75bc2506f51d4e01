/*
 * Hosts three root fragments behind a bottom tab bar and switches between them by showing one and
 * hiding another. Taps arrive in onTabSelect. JumpNavigation events from RxBus and the isSelect
 * extra in onNewIntent both go through switchTab. Every path updates currentTab, lastTab and
 * MyApplication.shownTab together. Tabs 1 and 2 open only when memberInfo is set; otherwise
 * LoginActivity starts. The RxBus subscription, created in initViews, and the download receiver,
 * registered from onResume, are released in onDestroy.
 */
package com.galderel.guis;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;
import android.view.KeyEvent;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.galderel.guis.app.MyApplication;
import com.galderel.guis.app.RxBus;
import com.galderel.guis.base.activity.BaseActivity;
import com.galderel.guis.contract.ErrorViewContract;
import com.galderel.guis.core.Model.TabEntity;
import com.galderel.guis.core.Model.rx.JumpNavigation;
import com.galderel.guis.presenter.PushTagPresenter;
import com.galderel.guis.ui.home.HomeFragment;
import com.galderel.guis.ui.login.LoginActivity;
import com.galderel.guis.ui.mine.MineFragment;
import com.galderel.guis.ui.select.SelectFragment;
import com.galderel.guis.utils.AppUtils;
import com.galderel.guis.utils.DebugLog;
import com.galderel.guis.utils.DownloadReceiver;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import me.yokeyword.fragmentation.SupportFragment;

public class MainActivity extends BaseActivity<PushTagPresenter> implements OnTabSelectListener, ErrorViewContract {
    @BindView(R.id.view_bottom)
    CommonTabLayout mBottomView;

    /**
     * initTabs reads these three arrays by the same index, so they must keep the same length and
     * order as the fragments array.
     */
    private String[] tabTitles = {"首页", "采购", "我的"};
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private int[] unselectedIcons = {R.mipmap.tab_home_unselect, R.mipmap.tab_select_unselect, R.mipmap.tab_mine_unselect};
    private int[] selectedIcons = {R.mipmap.tab_home_selected, R.mipmap.tab_select_selected, R.mipmap.tab_mine_selected};

    /**
     * Indexes 0, 1 and 2 hold the home, select and mine fragments, in the order initFragments
     * fills them.
     */
    private SupportFragment[] fragments = new SupportFragment[3];
    /**
     * lastTab is the fragment hidden on the next tap switch. Both fields start at 0 to match
     * loadMultipleRootFragment, which shows index 0 first.
     */
    public int lastTab = 0;
    public int currentTab = 0;
    private Disposable navigationSubscription;

    private DownloadReceiver downloadReceiver;
    /**
     * Set on the first registration so that later onResume calls skip registering a second
     * receiver.
     */
    private boolean receiverRegistered = false;

    @Override
    protected void injectPresenter() {
        getComponent().inject(this);
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    protected void initViews() {
        initTabs();
        initFragments();
        mBottomView.setOnTabSelectListener(this);
        subscribeNavigation();
        // The storage result is not used. The phone-state callback below reads the device id
        // whatever the grant result is.
        new RxPermissions(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(MainActivity::onStoragePermission);
        presenter.observeMemberInfo();
        new RxPermissions(this)
                .request(Manifest.permission.READ_PHONE_STATE)
                .subscribe(this::onPhoneStatePermission);

    }

    private void onPhoneStatePermission(Boolean granted)throws Exception {
        // Runs for both granted and refused results, so deviceId is always overwritten with
        // whatever AppUtils.getDeviceId returns at that moment.
        MyApplication.getInstance().deviceId = AppUtils.getDeviceId(this);
    }

    private static void onStoragePermission(Boolean granted)throws Exception {
    }

    private void initTabs() {
        for (int i = 0; i < tabTitles.length; i++) {
            tabEntities.add(new TabEntity(tabTitles[i], selectedIcons[i], unselectedIcons[i]));
        }
        mBottomView.setTabData(tabEntities);
    }

    private void initFragments() {
        // Finding an existing HomeFragment means the fragment manager already holds the three
        // fragments, so they are looked up rather than created and added a second time.
        SupportFragment homeFragment = findFragment(HomeFragment.class);
        if (homeFragment == null) {
            fragments[0] = HomeFragment.newInstance(false, null);
            fragments[1] = SelectFragment.newInstance(false, null);
            fragments[2] = MineFragment.newInstance(false, null);

            // Adds all three fragments under fl_content and shows only index 0, which matches the
            // start value of currentTab and lastTab.
            loadMultipleRootFragment(R.id.fl_content, 0,
                    fragments[0],
                    fragments[1],
                    fragments[2]);
        } else {
            fragments[0] = homeFragment;
            fragments[1] = findFragment(SelectFragment.class);
            fragments[2] = findFragment(MineFragment.class);
        }
    }

    @Override
    public void onTabSelect(int position) {
        switch (position) {
            case 0:
                currentTab = 0;
                showHideFragment(getFragment(currentTab), getFragment(lastTab));
                lastTab = currentTab;
                // shownTab mirrors the visible tab; switchTab reads it as the fragment to
                // hide.
                MyApplication.getInstance().shownTab = 0;
                break;
            case 1:
                // Without a logged-in member the tab is not shown. LoginActivity opens with
                // from=main, and setCurrentTab keeps the bar marking the tab that is still
                // visible.
                if (MyApplication.getInstance().memberInfo != null) {
                    currentTab = 1;
                    showHideFragment(getFragment(currentTab), getFragment(lastTab));
                    lastTab = currentTab;
                    MyApplication.getInstance().shownTab = 1;
                } else {
                    Intent intent = new Intent(activity, LoginActivity.class);
                    intent.putExtra("from", "main");
                    startActivity(intent);
                    mBottomView.setCurrentTab(currentTab);
                }
                break;
            case 2:
                // Same member check and login fallback as tab 1.
                if (MyApplication.getInstance().memberInfo != null) {
                    currentTab = 2;
                    showHideFragment(getFragment(currentTab), getFragment(lastTab));
                    lastTab = currentTab;
                    MyApplication.getInstance().shownTab = 2;
                } else {
                    Intent intent = new Intent(activity, LoginActivity.class);
                    intent.putExtra("from", "main");
                    startActivity(intent);
                    mBottomView.setCurrentTab(currentTab);
                }
                break;
        }
    }

    @Override
    public void onTabReselect(int position) {

    }

    /**
     * Any position other than 1 or 2, such as -1 or 3, returns home instead of throwing.
     */
    public SupportFragment getFragment(int position) {
        switch (position) {
            case 0:
                return fragments[0];
            case 1:
                return fragments[1];
            case 2:
                return fragments[2];
            default:
                return fragments[0];
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back sends the whole task to the background instead of finishing, so the activity
            // and its fragments stay alive.
            moveTaskToBack(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    public void subscribeNavigation() {
        // Each JumpNavigation posted on RxBus switches to the tab index its navigation type
        // carries.
        navigationSubscription = RxBus.getInstance()
                .toObservable(JumpNavigation.class)
                .subscribe(navigation -> {
                    onNavigationEvent(navigation);
                });
    }

    private void onNavigationEvent(JumpNavigation navigation)throws Exception {
        switchTab(navigation.getNavigationType());
    }

    /**
     * Unlike onTabSelect, this skips the member check and hides the fragment recorded in shownTab.
     * Example: with shownTab 2 and index 1, it shows select, hides mine, then sets lastTab and
     * shownTab to 1 and moves the bar to 1.
     */
    public void switchTab(int index) {
        currentTab = index;
        // The tab to hide comes from shownTab, so shownTab must always match the shown
        // tab.
        lastTab = MyApplication.getInstance().shownTab;
        // commitAllowingStateLoss lets an event that arrives after the activity state is saved
        // still swap fragments, though that change is not kept in the saved state.
        getSupportFragmentManager().beginTransaction().show(getFragment(currentTab)).hide(getFragment(lastTab)).commitAllowingStateLoss();
        lastTab = currentTab;
        MyApplication.getInstance().shownTab = index;
        DebugLog.error(">>>>>>>>>>>main", "navigationType:" + index);
        mBottomView.setCurrentTab(index);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // navigationSubscription is set only by subscribeNavigation, so the check covers a destroy
        // that happens before it ran.
        if (navigationSubscription != null) {
            navigationSubscription.dispose();
        }
        // The receiver exists only after onResume has run, so the check avoids unregistering one
        // that was never registered.
        if (downloadReceiver!=null){
            unregisterReceiver(downloadReceiver);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume; registerDownloadReceiver's flag stops the receiver from being
        // registered more than once.
        registerDownloadReceiver();

    }
    private void registerDownloadReceiver() {
        // The first call creates and registers a receiver for DownloadManager completion
        // broadcasts. Later calls do nothing unless the receiver reference has become null, in
        // which case a new one is registered.
        if(!receiverRegistered){
            downloadReceiver = new DownloadReceiver();
            IntentFilter intentFilter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
            registerReceiver(downloadReceiver,intentFilter);
            receiverRegistered=true;
        } else if(downloadReceiver ==null){
            Log.e("install","register--null");
            downloadReceiver = new DownloadReceiver();
            IntentFilter intentFilter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
            registerReceiver(downloadReceiver,intentFilter);
            receiverRegistered=true;
        }
    }


        @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Only an isSelect intent that arrives while the mine tab is shown moves to select. From
        // any other tab the intent changes nothing.
        if (intent.getBooleanExtra("isSelect", false) && MyApplication.getInstance().shownTab ==2){
            switchTab(1);

        }

    }
}
