/*
 * Device management contract: the presenter loads the list of devices and logs one out by its long
 * id. The view shows the list or a GoOffLine result.
 */
package com.galderel.guis.contract.mine;

import android.content.Context;

import com.galderel.guis.base.mvp.Presenter;
import com.galderel.guis.base.view.ErrorView;
import com.galderel.guis.core.Model.mine.DeviceManage;
import com.galderel.guis.core.Model.mine.GoOffLine;

import java.util.List;

public interface DeviceManageContract {
    interface DeviceManagePresenter extends Presenter {

        void loadDevices(Context context);
        void logoutDevice(Context context, long deviceId);
    }

    interface DeviceManageView extends ErrorView {
        /**
         * When currentDeviceFirst is true the list starts with this device, logged in at
         * currentLoginTime.
         */
        void showDevices(List<DeviceManage> deviceManageBeans,  boolean currentDeviceFirst, String currentLoginTime);
        /**
         * Receives a GoOffLine through its own call, apart from the device list.
         */
        void showOffLine(GoOffLine goOffLine);
    }
}
