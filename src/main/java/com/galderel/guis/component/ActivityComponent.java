/*
 * Declares one inject overload per activity type. The only caller shown,
 * MainActivity.injectPresenter, passes itself and then calls methods on its presenter field, so
 * the implementation must fill that field. Overloads are chosen by the argument's compile-time
 * type. An activity with no matching overload, and no supertype listed here, cannot call inject
 * with itself.
 */
package com.galderel.guis.component;

import com.galderel.guis.MainActivity;
import com.galderel.guis.contract.select.SelectSuccessActivity;
import com.galderel.guis.ui.home.activity.BusinessInfoActivity;
import com.galderel.guis.ui.home.activity.NewsActivity;
import com.galderel.guis.ui.login.ForgrtPassActivity;
import com.galderel.guis.ui.login.ForgrtPassNextActivity;
import com.galderel.guis.ui.login.LoginActivity;
import com.galderel.guis.ui.login.LoginCheckRealNameActivity;
import com.galderel.guis.ui.login.LoginVerifyActivity;
import com.galderel.guis.ui.login.LoginVerifyNextActivity;
import com.galderel.guis.ui.login.RegisterActivity;
import com.galderel.guis.ui.login.RegisterNextActivity;
import com.galderel.guis.ui.mine.activity.BankListActivity;
import com.galderel.guis.ui.mine.activity.BusinessOrderActivity;
import com.galderel.guis.ui.mine.activity.BusinessOrderDetailActivity;
import com.galderel.guis.ui.mine.activity.ChangeAccountActivity;
import com.galderel.guis.ui.mine.activity.ChargeActivity;
import com.galderel.guis.ui.mine.activity.ChargeResultActivity;
import com.galderel.guis.ui.mine.activity.DeviceManageActivity;
import com.galderel.guis.ui.mine.activity.GiftListActivity;
import com.galderel.guis.ui.mine.activity.GiftListInvalidActivity;
import com.galderel.guis.ui.mine.activity.MoneyWaterActivity;
import com.galderel.guis.ui.mine.activity.MsgActivity;
import com.galderel.guis.ui.mine.activity.MyPersonalInfoActivity;
import com.galderel.guis.ui.mine.activity.OffPlanActivity;
import com.galderel.guis.ui.mine.activity.OffPlanActivity2;
import com.galderel.guis.ui.mine.activity.PassManageActivity;
import com.galderel.guis.ui.mine.activity.PurchaseRecordActivity;
import com.galderel.guis.ui.mine.activity.PurchaseRecordDetailActivity;
import com.galderel.guis.ui.mine.activity.SettingActivity;
import com.galderel.guis.ui.mine.activity.SettingActivityNew;
import com.galderel.guis.ui.mine.activity.SettingChangePhoneNextActivity;
import com.galderel.guis.ui.mine.activity.SettingInputActivity;
import com.galderel.guis.ui.mine.activity.SettingLoginPassActivity;
import com.galderel.guis.ui.mine.activity.SettingPhoneActivity;
import com.galderel.guis.ui.mine.activity.TiXianActivity;
import com.galderel.guis.ui.mine.activity.TiXianResultActivity;
import com.galderel.guis.ui.mine.activity.VerifiedActivity;
import com.galderel.guis.ui.select.activity.AbcBankPayActivity;
import com.galderel.guis.ui.select.activity.AbcBankPayResultActivity;
import com.galderel.guis.ui.select.activity.SelectDetailActivity;
import com.galderel.guis.ui.select.activity.SelectDetailNextActivity;
import com.galderel.guis.web.WebVCookieUrlActivity;
import com.galderel.guis.web.WebViewLoadActivity;

public interface ActivityComponent {

    /**
     * Called from MainActivity.injectPresenter with the activity itself as the argument.
     */
    void inject(MainActivity activity);

    /**
     * Each further activity that injects through getComponent needs its own line like these.
     */
    void inject(SelectSuccessActivity activity);

    void inject(BusinessInfoActivity activity);

    void inject(NewsActivity activity);

    void inject(ForgrtPassActivity activity);

    void inject(ForgrtPassNextActivity activity);

    void inject(LoginActivity activity);

    void inject(LoginCheckRealNameActivity activity);

    void inject(LoginVerifyActivity activity);

    void inject(LoginVerifyNextActivity activity);

    void inject(RegisterActivity activity);

    void inject(RegisterNextActivity activity);

    void inject(BankListActivity activity);

    void inject(BusinessOrderActivity activity);

    void inject(BusinessOrderDetailActivity activity);

    void inject(ChangeAccountActivity activity);

    void inject(ChargeActivity activity);

    void inject(ChargeResultActivity activity);

    void inject(DeviceManageActivity activity);

    void inject(GiftListActivity activity);

    void inject(GiftListInvalidActivity activity);

    void inject(MoneyWaterActivity activity);

    void inject(MsgActivity activity);

    void inject(MyPersonalInfoActivity activity);

    /**
     * OffPlanActivity2 and OffPlanActivity are separate overloads; one covers the other only if it
     * is a subclass of it.
     */
    void inject(OffPlanActivity2 activity);

    void inject(OffPlanActivity activity);

    void inject(PassManageActivity activity);

    void inject(PurchaseRecordActivity activity);

    void inject(PurchaseRecordDetailActivity activity);

    void inject(SettingActivity activity);

    /**
     * SettingActivityNew and SettingActivity are likewise distinct overloads, each taking its own
     * type.
     */
    void inject(SettingActivityNew activity);

    void inject(SettingChangePhoneNextActivity activity);

    void inject(SettingInputActivity activity);

    void inject(SettingLoginPassActivity activity);

    void inject(SettingPhoneActivity activity);

    void inject(TiXianActivity activity);

    void inject(TiXianResultActivity activity);

    void inject(VerifiedActivity activity);

    void inject(AbcBankPayActivity activity);

    void inject(AbcBankPayResultActivity activity);

    void inject(SelectDetailActivity activity);

    void inject(SelectDetailNextActivity activity);

    void inject(WebVCookieUrlActivity activity);

    void inject(WebViewLoadActivity activity);
}
