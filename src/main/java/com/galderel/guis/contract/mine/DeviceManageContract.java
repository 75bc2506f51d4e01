package com.galderel.guis.contract.mine;

import com.galderel.guis.base.mvp.Presenter;
import com.galderel.guis.base.view.ErrorView;
import com.galderel.guis.core.Model.mine.DeviceManage;
import com.galderel.guis.core.Model.mine.GoOffLine;

import java.util.List;

public interface DeviceManageContract {
    interface DeviceManagePresenter extends Presenter {

    }

    interface DeviceManageView extends ErrorView {
        /**
         * The list arrives with a flag and a message, so the view handles the outcome itself.
         */
        void showDevices(List<DeviceManage> deviceManageBeans,  boolean flag, String msg);
        void showOffLine(GoOffLine goOffLine);
    }
}
