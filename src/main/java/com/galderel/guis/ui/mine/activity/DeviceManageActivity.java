/*
 * Device management screen that asks the presenter for the login history in initViews. The
 * presenter answers through showDevices and showOffLine. showDevices fills a header for the
 * current device and adds one row for each later entry, each with a logout button. Tapping a row's
 * button sends that entry's id to the presenter. After any logout result the list is requested
 * again, whether or not the logout succeeded.
 */
package com.galderel.guis.ui.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.github.anzewei.parallaxbacklayout.ParallaxBack;
import com.galderel.guis.R;
import com.galderel.guis.base.activity.BaseActivity;
import com.galderel.guis.contract.mine.DeviceManageContract;
import com.galderel.guis.core.Model.mine.DeviceManage;
import com.galderel.guis.core.Model.mine.GoOffLine;
import com.galderel.guis.presenter.mine.DeviceListPresenter;
import com.galderel.guis.utils.AppUtils;
import com.galderel.guis.utils.ToastUtils;

import java.util.List;

@ParallaxBack
public class DeviceManageActivity extends BaseActivity<DeviceListPresenter> implements DeviceManageContract.DeviceManageView {
    @BindView(R.id.tv_device_history_name)
    TextView tv_device_history_name;

    @BindView(R.id.tv_device_history_time)
    TextView tv_device_history_time;

    @BindView(R.id.ll_device_history_login_content)
    LinearLayout historyContent;

    @Override
    protected void injectPresenter() {
        getComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_device_manage;
    }

    @Override
    protected void initViews() {
        setTopbarTitle("设备管理");
        getTopbar().showBackButton();
        presenter.loadDevices(this);
    }

    /**
     * devices must not be null; its size is read in every branch.
     */
    @Override
    public void showDevices(List<DeviceManage> devices,boolean currentDeviceFirst,String currentLoginTime) {
        //currentDeviceFirst 为真且有数据时显示第一条的设备名，否则显示本机品牌和型号；其余记录逐条列出
        if (currentDeviceFirst){
            if (devices.size()>0)
            tv_device_history_name.setText(devices.get(0).getModel());
            else tv_device_history_name.setText(AppUtils.getPhoneBrand()+" "+AppUtils.getPhoneModel());

            // The header time prefers currentLoginTime; if that is empty and the list is empty
            // too, the time view keeps whatever text it had before.
            if (AppUtils.isNotEmpty(currentLoginTime)) tv_device_history_time.setText(currentLoginTime);
            else if (devices.size()>0) tv_device_history_time.setText(devices.get(0).getLoginTime());
        }else {
            // In this branch the name always shows this phone, yet entry 0's login time is still
            // used when currentLoginTime is empty.
            tv_device_history_name.setText(AppUtils.getPhoneBrand()+" "+AppUtils.getPhoneModel());

            if (AppUtils.isNotEmpty(currentLoginTime)) tv_device_history_time.setText(currentLoginTime);
            else if (devices.size()>0) tv_device_history_time.setText(devices.get(0).getLoginTime());
        }
        // Old rows are removed first, because showDevices runs again after every logout and would
        // otherwise add duplicates.
        historyContent.removeAllViews();
        // Starts at 1 because entry 0 belongs to the header, e.g. 3 entries give 2 rows. Entry 0
        // is skipped even when currentDeviceFirst is false.
        for (int i = 1; i < devices.size(); i++) {
            View logView= View.inflate(this,R.layout.login_history_item,null);
            TextView tv_device_history_item_name= logView.findViewById(R.id.tv_device_history_item_name);
            TextView tv_device_history_item_time= logView.findViewById(R.id.tv_device_history_item_time);
            tv_device_history_item_name.setText(devices.get(i).getModel());
            tv_device_history_item_time.setText(devices.get(i).getLoginTime());
            // The id is copied into a local so each row's listener keeps its own entry's id.
            long id=devices.get(i).getId();
            logView.findViewById(R.id.tv_device_history_logout).setOnClickListener( view -> logoutDevice(id,view));
            historyContent.addView(logView);
        }
    }

    private void logoutDevice(long id,View view) {
        // The presenter's reply to this request arrives through showOffLine.
        presenter.logoutDevice(this,id);
    }

    @Override
    public void showOffLine(GoOffLine data) {
        // A false flag shows no message, but the reload below still runs.
        if (data.isFlag()){
            ToastUtils.show("下线成功");
        }
        presenter.loadDevices(this);
    }
}
