/*
 * Keeps the device's push tags in line with member info. After `observeMemberInfo` is called, each
 * `MemberInfo` posted on `RxBus` has tags computed from it. Depending on that info's push flag,
 * the tags are then bound to or unbound from this device with the cloud push service. Outcomes are
 * only logged. The subscription uses `toObservable`, not the sticky variant, so member info posted
 * before `observeMemberInfo` runs is not handled.
 */
package com.galderel.guis.presenter;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.galderel.guis.app.RxBus;
import com.galderel.guis.base.mvp.BasePresenter;
import com.galderel.guis.contract.ErrorViewContract;
import com.galderel.guis.contract.MemberPresenterContract;
import com.galderel.guis.core.Model.MemberInfo;
import com.galderel.guis.core.http.ApiRepository;
import com.galderel.guis.utils.CommonUtils;
import com.galderel.guis.utils.DebugLog;

import java.util.Arrays;

import io.reactivex.functions.Consumer;

/**
 * description:收到用户信息后更新推送标签
 */

public class PushTagPresenter extends BasePresenter<ErrorViewContract> implements MemberPresenterContract {

    /**
     * Fetched again from the factory on every update and used only inside updatePushTags.
     */
    private CloudPushService pushService;
    private ApiRepository api;

    public PushTagPresenter(ApiRepository api) {
        this.api = api;
    }

    public void observeMemberInfo() {

        // Casting the lambda to Consumer picks the subscribe overload whose callback may throw,
        // which lets updatePushTags declare throws Exception.
        addDisposable(RxBus.getInstance().toObservable(MemberInfo.class).subscribe((Consumer<MemberInfo>) memberInfo -> updatePushTags(memberInfo)));

    }

    /**
     * 获取用户信息后，更新推送标签
     */
    private void updatePushTags(MemberInfo memberInfo) throws Exception {
        // The same tag array is used for both binding and unbinding, and it is shown in every log
        // line below.
        String[] tags = CommonUtils.getPushTags(memberInfo);
        //获取推送的SDK服务
        pushService = PushServiceFactory.getCloudPushService();
        // 按设备目标（1）绑定或解绑标签
        if (memberInfo.getPushTag() == 1) {
            pushService.bindTag(1, tags, null, new CommonCallback() {
                @Override
                public void onSuccess(String s) {
                    // Both outcomes are logged at error level, even on success.
                    DebugLog.error(">>>>>>>>>bind tag ", Arrays.toString(tags) + " success\n");
                }

                @Override
                public void onFailed(String errorCode, String errorMessage) {
                    DebugLog.error( " >>>>>>>>>bind tag ", Arrays.toString(tags) + " failed." + "errorCode: "
                            + errorCode + ", errorMsg:" + errorMessage + "\n");
                }
            });
        } else {
            pushService.unbindTag(1, tags, null, new CommonCallback() {
                @Override
                public void onSuccess(String s) {
                    DebugLog.error(">>>>>>>>>unbind tag ", Arrays.toString(tags) + " success\n");
                }

                @Override
                public void onFailed(String errorCode, String errorMessage) {
                    DebugLog.error( " >>>>>>>>>unbind tag ", Arrays.toString(tags) + " failed." + "errorCode: "
                            + errorCode + ", errorMsg:" + errorMessage + "\n");
                }
            });
        }


    }
}
