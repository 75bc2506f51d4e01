/*
 * Shows the account's logged-in devices and logs one out. loadDevices fetches the list and
 * rebuilds the shared deviceInfo list, moving any entry whose IMEI equals this device's id to the
 * front. It passes that list to the view with a flag and that entry's login time. logoutDevice
 * sends one device id to logOffDevice and passes the GoOffLine result on without reloading the
 * list.
 */
package com.galderel.guis.presenter.mine;

import android.content.Context;
import android.text.TextUtils;

import com.galderel.guis.base.mvp.BasePresenter;
import com.galderel.guis.contract.mine.DeviceManageContract;
import com.galderel.guis.core.Model.mine.DeviceManage;
import com.galderel.guis.core.Model.mine.GoOffLine;
import com.galderel.guis.core.http.ApiRepository;
import com.galderel.guis.core.http.callback.ApiTransformers;
import com.galderel.guis.core.http.callback.HttpSubscriber;
import com.galderel.guis.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class DeviceListPresenter extends BasePresenter<DeviceManageContract.DeviceManageView> implements DeviceManageContract.DeviceManagePresenter {

    /**
     * Reused across loads: it is cleared and refilled each time, and the same instance is handed
     * to the view.
     */
    private List<DeviceManage> deviceInfo = new ArrayList<>();
    private ApiRepository api;
    public DeviceListPresenter(ApiRepository api) {
        this.api = api;
    }

    @Override
    public void loadDevices(Context context) {
        addDisposable(api.getDeviceList()
                .compose(ApiTransformers.applyIoSchedulers())
                .compose(ApiTransformers.handleListResult())
                .subscribeWith(new HttpSubscriber(view,context) {

                    @Override
                    public void onNext(Object entity) {
                        handleDevices((List<DeviceManage>) entity);
                    }

                    public void handleDevices(List<DeviceManage> devices) {
                        // 列表中存在当前设备时，将当前设备的位置变换到列表开头
                        deviceInfo.clear();
                        String currentLoginTime = "";
                        // If no entry matches this device, currentDeviceFirst stays false and
                        // currentLoginTime stays "".
                        boolean currentDeviceFirst = false;
                        // Example: for [A, B, C] where B and C match, the list goes [A], then [B,
                        // A], then [C, B, A]. Each match is inserted at index 0, so the last match
                        // ends up first and its login time is the one reported.
                        for (int i = 0; i < devices.size(); i++) {
                            // TextUtils.isEmpty covers both null and empty IMEIs. Such entries are
                            // appended in their original order and are never treated as this
                            // device.
                            if (!TextUtils.isEmpty(devices.get(i).getImei())) {
                                // 先判断返回数据中各设备的deviceId或者是imei与当前设备是否一致，匹配
                                if (devices.get(i).getImei().equals(AppUtils.getDeviceId(context))) {
                                    currentLoginTime = devices.get(i).getLoginTime();
                                    deviceInfo.add(0, devices.get(i));
                                    currentDeviceFirst = true;
                                }else {
                                    deviceInfo.add(devices.get(i));
                                }
                            } else {
                                deviceInfo.add(devices.get(i));
                            }
                        }
                        view.showDevices(deviceInfo,currentDeviceFirst,currentLoginTime);
                    }
                }));
    }

    @Override
    public void logoutDevice(Context context,long deviceId) {
        addDisposable(api.logOffDevice(deviceId)
                .compose(ApiTransformers.applyIoSchedulers())
                .compose(ApiTransformers.handleResult())
                .subscribeWith(new HttpSubscriber(view,context) {

                    @Override
                    public void onNext(Object o) {
                        handleOffLine((GoOffLine) o);
                    }

                    public void handleOffLine(GoOffLine goOffLine) {
                        view.showOffLine(goOffLine);
                    }

                }));
    }
}
