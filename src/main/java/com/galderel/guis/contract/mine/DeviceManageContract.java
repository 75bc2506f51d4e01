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
         * The list arrives with a flag and a message, so the view handles the outcome itself.
         */
        void showDevices(List<DeviceManage> deviceManageBeans,  boolean flag, String msg);
        void showOffLine(GoOffLine goOffLine);
    }
}
