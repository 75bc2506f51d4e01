/*
 * Wires a presenter into each Activity type that has an inject overload. For every overload it
 * builds a new presenter around the ApiRepository from the ApiProvider given to the builder, then
 * passes that presenter to the activity through ActivityPresenterBinder.setPresenter. Construction
 * runs builder(), then setActivityModule and setAppComponent in either order, then build(), which
 * refuses to run until both are set. After construction the component keeps only the ApiProvider
 * and a cached Activity provider and never stores presenters, so injecting the same activity twice
 * creates two presenters.
 */
package com.galderel.guis.component;

import android.app.Activity;

import com.galderel.guis.MainActivity;
import com.galderel.guis.di.module.ActivityModule;
import com.galderel.guis.di.module.ActivityProvider;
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

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Instances come only from ActivityComponentBuilder.build, because the constructor is private. By
 * the time the constructor runs, the builder has already checked that both of its dependencies are
 * present.
 */
public final class ActivityComponentImpl implements com.galderel.guis.component.ActivityComponent {
  /**
   * Wrapped by DoubleCheck in initialize, so the provider built from the ActivityModule is asked
   * at most once and later gets return that first result.
   */
  private Provider<Activity> activityProvider;

  /**
   * Source of the ApiRepository for every provide method. getApi is called again for each
   * presenter, so each presenter gets whatever the provider returns at that moment. With
   * AppComponentImpl that is one cached repository shared by all presenters.
   */
  private ApiProvider appComponent;

  /**
   * initialize copies the builder's values into this instance. build has already rejected a
   * missing module or provider, so appComponent is non-null from here on.
   */
  private ActivityComponentImpl(ActivityComponentBuilder builder) {
    initialize(builder);
  }

  /**
   * Returns an empty builder; calling build on it throws until both setActivityModule and
   * setAppComponent have been called.
   */
  public static ActivityComponentBuilder builder() {
    return new ActivityComponentBuilder();
  }

  /**
   * Builds a new PushTagPresenter on every call, and the same pattern holds for every provide
   * method below. checkNotNull turns a null repository from getApi into a NullPointerException
   * carrying the given message. The failure therefore shows up at injection time, before the
   * presenter is constructed, rather than later inside the presenter.
   */
  private com.galderel.guis.presenter.PushTagPresenter provideMainHelper() {
    return new com.galderel.guis.presenter.PushTagPresenter(Preconditions.checkNotNull(appComponent.getApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Serves only LoginActivity, so changing the presenter class here affects no other screen.
   */
  private com.galderel.guis.account.LoginPresenter provideLoginHelper() {
    return new com.galderel.guis.account.LoginPresenter(Preconditions.checkNotNull(appComponent.getApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Builds a CodeVerifyPresenter for RegisterActivity; RegisterNextActivity gets a separate
   * RegisterPresenter from the next method.
   */
  private com.galderel.guis.account.CodeVerifyPresenter provideRegisterHelper() {
    return new com.galderel.guis.account.CodeVerifyPresenter(Preconditions.checkNotNull(appComponent.getApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private com.galderel.guis.account.RegisterPresenter provideRegisterNextHelper() {
    return new com.galderel.guis.account.RegisterPresenter(Preconditions.checkNotNull(appComponent.getApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Serves only PurchaseRecordActivity; its detail screen gets a different class,
   * PurchasePresenter, from providePurchaseRecordDetailHelper.
   */
  private com.galderel.guis.presenter.mine.PurchaseListPresenter providePurchaseRecordHelper() {
    return new com.galderel.guis.presenter.mine.PurchaseListPresenter(Preconditions.checkNotNull(appComponent.getApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private com.galderel.guis.presenter.mine.WalletPresenter provideMoneyWaterHelper() {
    return new com.galderel.guis.presenter.mine.WalletPresenter(Preconditions.checkNotNull(appComponent.getApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private com.galderel.guis.presenter.mine.TradeOrderPresenter provideBusinessOrderHelper() {
    return new com.galderel.guis.presenter.mine.TradeOrderPresenter(Preconditions.checkNotNull(appComponent.getApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Called for both OffPlanActivity and OffPlanActivity2. Each call still builds its own
   * MemberInfoPresenter2, so the two screens never share presenter state through this component.
   * It is a different class from the MemberInfoPresenter built by provideChangeAccountHelper.
   */
  private com.galderel.guis.presenter.mine.MemberInfoPresenter2 provideOffPlanHelper() {
    return new com.galderel.guis.presenter.mine.MemberInfoPresenter2(Preconditions.checkNotNull(appComponent.getApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Serves only SettingActivity; SettingActivityNew is wired to MineDialogPresenter instead.
   */
  private com.galderel.guis.presenter.mine.MineSettingPresenter provideSettingHelper() {
    return new com.galderel.guis.presenter.mine.MineSettingPresenter(Preconditions.checkNotNull(appComponent.getApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private com.galderel.guis.presenter.mine.AvatarPresenter provideMyInfoHelper() {
    return new com.galderel.guis.presenter.mine.AvatarPresenter(Preconditions.checkNotNull(appComponent.getApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Serves only BusinessOrderDetailActivity, while the order list screen gets TradeOrderPresenter
   * from provideBusinessOrderHelper.
   */
  private com.galderel.guis.presenter.mine.OrderDetailPresenter provideBusinessOrderDetailHelper() {
    return new com.galderel.guis.presenter.mine.OrderDetailPresenter(Preconditions.checkNotNull(appComponent.getApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private com.galderel.guis.presenter.mine.PurchasePresenter providePurchaseRecordDetailHelper() {
    return new com.galderel.guis.presenter.mine.PurchasePresenter(Preconditions.checkNotNull(appComponent.getApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private com.galderel.guis.presenter.mine.MinePresenter provideMsgHelper() {
    return new com.galderel.guis.presenter.mine.MinePresenter(Preconditions.checkNotNull(appComponent.getApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Builds an SmsCodePresenter for SettingPhoneActivity; SettingChangePhoneNextActivity gets an
   * AccountSecurityPresenter instead.
   */
  private com.galderel.guis.presenter.mine.SmsCodePresenter provideSettingPhoneHelper() {
    return new com.galderel.guis.presenter.mine.SmsCodePresenter(Preconditions.checkNotNull(appComponent.getApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private com.galderel.guis.presenter.mine.PasswordChangePresenter provideSettingLoginPassHelper() {
    return new com.galderel.guis.presenter.mine.PasswordChangePresenter(Preconditions.checkNotNull(appComponent.getApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * ChargeActivity receives a TextPresenter from here, and ChargeResultActivity receives a
   * ConfigPresenter from provideChargeResultHelper.
   */
  private com.galderel.guis.presenter.mine.TextPresenter provideChargeHelper() {
    return new com.galderel.guis.presenter.mine.TextPresenter(Preconditions.checkNotNull(appComponent.getApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private com.galderel.guis.presenter.mine.WithdrawPresenter provideTiXianHelper() {
    return new com.galderel.guis.presenter.mine.WithdrawPresenter(Preconditions.checkNotNull(appComponent.getApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private com.galderel.guis.presenter.mine.ConfigPresenter provideChargeResultHelper() {
    return new com.galderel.guis.presenter.mine.ConfigPresenter(Preconditions.checkNotNull(appComponent.getApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Builds the CustomerServicePresenter from the presenter.mine package for TiXianResultActivity.
   * The fully qualified names keep it apart from the presenter.home class of the same simple name
   * built by the next method.
   */
  private com.galderel.guis.presenter.mine.CustomerServicePresenter provideTiXianResultHelper() {
    return new com.galderel.guis.presenter.mine.CustomerServicePresenter(Preconditions.checkNotNull(appComponent.getApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Builds the presenter.home CustomerServicePresenter, used only for BusinessInfoActivity.
   */
  private com.galderel.guis.presenter.home.CustomerServicePresenter provideBusinessInfoHelper() {
    return new com.galderel.guis.presenter.home.CustomerServicePresenter(Preconditions.checkNotNull(appComponent.getApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * SelectDetailActivity receives a DurationTabPresenter, while SelectDetailNextActivity receives
   * a SelectDetailPresenter from the next method.
   */
  private com.galderel.guis.presenter.select.DurationTabPresenter provideSelectDetailHelper() {
    return new com.galderel.guis.presenter.select.DurationTabPresenter(Preconditions.checkNotNull(appComponent.getApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private com.galderel.guis.presenter.select.SelectDetailPresenter provideSelectDetailNextHelper() {
    return new com.galderel.guis.presenter.select.SelectDetailPresenter(Preconditions.checkNotNull(appComponent.getApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Builds a ModifyPasswordPresenter for ForgrtPassActivity; ForgrtPassNextActivity gets a
   * ForgetPasswordPresenter from the next method.
   */
  private com.galderel.guis.account.ModifyPasswordPresenter provideForgrtPassHelper() {
    return new com.galderel.guis.account.ModifyPasswordPresenter(Preconditions.checkNotNull(appComponent.getApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private com.galderel.guis.account.ForgetPasswordPresenter provideForgrtPassNextHelper() {
    return new com.galderel.guis.account.ForgetPasswordPresenter(Preconditions.checkNotNull(appComponent.getApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private com.galderel.guis.presenter.select.SelectDataPresenter provideSelectSuccessHelper() {
    return new com.galderel.guis.presenter.select.SelectDataPresenter(Preconditions.checkNotNull(appComponent.getApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Called for both WebViewLoadActivity and WebVCookieUrlActivity, each of which gets its own
   * SharePresenter.
   */
  private com.galderel.guis.presenter.share.SharePresenter provideWebViewLoadHelper() {
    return new com.galderel.guis.presenter.share.SharePresenter(Preconditions.checkNotNull(appComponent.getApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Serves only ChangeAccountActivity and builds MemberInfoPresenter, which is not the
   * MemberInfoPresenter2 used by the OffPlan screens.
   */
  private com.galderel.guis.presenter.mine.MemberInfoPresenter provideChangeAccountHelper() {
    return new com.galderel.guis.presenter.mine.MemberInfoPresenter(Preconditions.checkNotNull(appComponent.getApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private com.galderel.guis.presenter.mine.AccountSecurityPresenter provideSettingChangePhoneNextHelper() {
    return new com.galderel.guis.presenter.mine.AccountSecurityPresenter(Preconditions.checkNotNull(appComponent.getApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * LoginVerifyActivity gets a QuickLoginPresenter, and LoginVerifyNextActivity gets a
   * ThirdPartyLoginPresenter from the next method.
   */
  private com.galderel.guis.account.QuickLoginPresenter provideLoginVerifyHelper() {
    return new com.galderel.guis.account.QuickLoginPresenter(Preconditions.checkNotNull(appComponent.getApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private com.galderel.guis.account.ThirdPartyLoginPresenter provideLoginVerifyNextHelper() {
    return new com.galderel.guis.account.ThirdPartyLoginPresenter(Preconditions.checkNotNull(appComponent.getApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Builds the SettingsPresenter from the account package for LoginCheckRealNameActivity.
   */
  private com.galderel.guis.account.SettingsPresenter provideLoginCheckRealNameHelper() {
    return new com.galderel.guis.account.SettingsPresenter(Preconditions.checkNotNull(appComponent.getApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private com.galderel.guis.presenter.home.NewsListPresenter provideNewsHelper() {
    return new com.galderel.guis.presenter.home.NewsListPresenter(Preconditions.checkNotNull(appComponent.getApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private com.galderel.guis.presenter.mine.BankCardPresenter provideBankListHelper() {
    return new com.galderel.guis.presenter.mine.BankCardPresenter(Preconditions.checkNotNull(appComponent.getApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Serves only SettingInputActivity, which receives an AppUpdatePresenter.
   */
  private com.galderel.guis.presenter.mine.AppUpdatePresenter provideSettingInputHelper() {
    return new com.galderel.guis.presenter.mine.AppUpdatePresenter(Preconditions.checkNotNull(appComponent.getApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private com.galderel.guis.presenter.mine.MineDialogPresenter provideSettingActivityNewHelper() {
    return new com.galderel.guis.presenter.mine.MineDialogPresenter(Preconditions.checkNotNull(appComponent.getApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Serves only PassManageActivity, which receives a MemberPresenter.
   */
  private com.galderel.guis.presenter.mine.MemberPresenter providePassManageHelper() {
    return new com.galderel.guis.presenter.mine.MemberPresenter(Preconditions.checkNotNull(appComponent.getApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private com.galderel.guis.presenter.mine.DeviceListPresenter provideDeviceManageHelper() {
    return new com.galderel.guis.presenter.mine.DeviceListPresenter(Preconditions.checkNotNull(appComponent.getApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private com.galderel.guis.presenter.mine.AccountPresenter provideVerifiedHelper() {
    return new com.galderel.guis.presenter.mine.AccountPresenter(Preconditions.checkNotNull(appComponent.getApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Called for both GiftListActivity and GiftListInvalidActivity, each of which gets its own
   * GiftPresenter.
   */
  private com.galderel.guis.presenter.mine.GiftPresenter provideGiftListHelper() {
    return new com.galderel.guis.presenter.mine.GiftPresenter(Preconditions.checkNotNull(appComponent.getApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Called for both AbcBankPayActivity and AbcBankPayResultActivity, each of which gets its own
   * SelectPresenter.
   */
  private com.galderel.guis.presenter.select.SelectPresenter provideAbcBankPayHelper() {
    return new com.galderel.guis.presenter.select.SelectPresenter(Preconditions.checkNotNull(appComponent.getApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The two assignments are independent, so their order does not matter. DoubleCheck caches the
   * first value the wrapped ActivityProvider returns and hands that same object to every later
   * get.
   */
  private void initialize(ActivityComponentBuilder builder) {
    this.activityProvider = DoubleCheck.provider(ActivityProvider.create(builder.activityModule));
    this.appComponent = builder.appComponent;
  }

  /**
   * Java chooses each inject overload at compile time from the declared type of its argument. Each
   * overload delegates to its matching inject...Members method and ignores the instance that
   * method returns.
   */
  @Override
  public void inject(MainActivity activity) {
    injectMainActivityMembers(activity);
  }

  /**
   * Delegates only to injectLoginActivityMembers and therefore to provideLoginHelper; none of the
   * other login-flow screens share this path.
   */
  @Override
  public void inject(LoginActivity activity) {
    injectLoginActivityMembers(activity);
  }

  @Override
  public void inject(RegisterActivity activity) {
    injectRegisterActivityMembers(activity);
  }

  @Override
  public void inject(RegisterNextActivity activity) {
    injectRegisterNextActivityMembers(activity);
  }

  @Override
  public void inject(PurchaseRecordActivity activity) {
    injectPurchaseRecordActivityMembers(activity);
  }

  @Override
  public void inject(MoneyWaterActivity activity) {
    injectMoneyWaterActivityMembers(activity);
  }

  @Override
  public void inject(BusinessOrderActivity activity) {
    injectBusinessOrderActivityMembers(activity);
  }

  /**
   * OffPlanActivity and OffPlanActivity2 have separate overloads but end in the same presenter
   * factory, provideOffPlanHelper.
   */
  @Override
  public void inject(OffPlanActivity activity) {
    injectOffPlanActivityMembers(activity);
  }

  @Override
  public void inject(SettingActivity activity) {
    injectSettingActivityMembers(activity);
  }

  @Override
  public void inject(MyPersonalInfoActivity activity) {
    injectMyPersonalInfoActivityMembers(activity);
  }

  @Override
  public void inject(BusinessOrderDetailActivity activity) {
    injectBusinessOrderDetailActivityMembers(activity);
  }

  @Override
  public void inject(PurchaseRecordDetailActivity activity) {
    injectPurchaseRecordDetailActivityMembers(activity);
  }

  @Override
  public void inject(MsgActivity activity) {
    injectMsgActivityMembers(activity);
  }

  @Override
  public void inject(SettingPhoneActivity activity) {
    injectSettingPhoneActivityMembers(activity);
  }

  @Override
  public void inject(SettingLoginPassActivity activity) {
    injectSettingLoginPassActivityMembers(activity);
  }

  @Override
  public void inject(ChargeActivity activity) {
    injectChargeActivityMembers(activity);
  }

  @Override
  public void inject(TiXianActivity activity) {
    injectTiXianActivityMembers(activity);
  }

  @Override
  public void inject(ChargeResultActivity activity) {
    injectChargeResultActivityMembers(activity);
  }

  @Override
  public void inject(TiXianResultActivity activity) {
    injectTiXianResultActivityMembers(activity);
  }

  /**
   * BusinessInfoActivity is the only activity that receives the home-package
   * CustomerServicePresenter.
   */
  @Override
  public void inject(BusinessInfoActivity activity) {
    injectBusinessInfoActivityMembers(activity);
  }

  @Override
  public void inject(SelectDetailActivity activity) {
    injectSelectDetailActivityMembers(activity);
  }

  @Override
  public void inject(SelectDetailNextActivity activity) {
    injectSelectDetailNextActivityMembers(activity);
  }

  @Override
  public void inject(ForgrtPassActivity activity) {
    injectForgrtPassActivityMembers(activity);
  }

  @Override
  public void inject(ForgrtPassNextActivity activity) {
    injectForgrtPassNextActivityMembers(activity);
  }

  @Override
  public void inject(SelectSuccessActivity activity) {
    injectSelectSuccessActivityMembers(activity);
  }

  /**
   * WebViewLoadActivity and WebVCookieUrlActivity take different overloads that both end in
   * provideWebViewLoadHelper.
   */
  @Override
  public void inject(WebViewLoadActivity activity) {
    injectWebViewLoadActivityMembers(activity);
  }

  @Override
  public void inject(ChangeAccountActivity activity) {
    injectChangeAccountActivityMembers(activity);
  }

  @Override
  public void inject(SettingChangePhoneNextActivity activity) {
    injectSettingChangePhoneNextActivityMembers(activity);
  }

  @Override
  public void inject(LoginVerifyActivity activity) {
    injectLoginVerifyActivityMembers(activity);
  }

  @Override
  public void inject(LoginVerifyNextActivity activity) {
    injectLoginVerifyNextActivityMembers(activity);
  }

  @Override
  public void inject(LoginCheckRealNameActivity activity) {
    injectLoginCheckRealNameActivityMembers(activity);
  }

  @Override
  public void inject(NewsActivity activity) {
    injectNewsActivityMembers(activity);
  }

  @Override
  public void inject(BankListActivity activity) {
    injectBankListActivityMembers(activity);
  }

  /**
   * Reaches provideOffPlanHelper through injectOffPlanActivity2Members; no factory method is named
   * after OffPlanActivity2.
   */
  @Override
  public void inject(OffPlanActivity2 activity) {
    injectOffPlanActivity2Members(activity);
  }

  @Override
  public void inject(SettingInputActivity activity) {
    injectSettingInputActivityMembers(activity);
  }

  @Override
  public void inject(SettingActivityNew activity) {
    injectSettingActivityNewMembers(activity);
  }

  @Override
  public void inject(PassManageActivity activity) {
    injectPassManageActivityMembers(activity);
  }

  @Override
  public void inject(DeviceManageActivity activity) {
    injectDeviceManageActivityMembers(activity);
  }

  @Override
  public void inject(VerifiedActivity activity) {
    injectVerifiedActivityMembers(activity);
  }

  /**
   * Shares the SharePresenter factory with WebViewLoadActivity rather than having a factory of its
   * own.
   */
  @Override
  public void inject(WebVCookieUrlActivity activity) {
    injectWebVCookieUrlActivityMembers(activity);
  }

  @Override
  public void inject(GiftListActivity activity) {
    injectGiftListActivityMembers(activity);
  }

  /**
   * Shares provideGiftListHelper with GiftListActivity.
   */
  @Override
  public void inject(GiftListInvalidActivity activity) {
    injectGiftListInvalidActivityMembers(activity);
  }

  @Override
  public void inject(AbcBankPayActivity activity) {
    injectAbcBankPayActivityMembers(activity);
  }

  /**
   * Shares provideAbcBankPayHelper with AbcBankPayActivity.
   */
  @Override
  public void inject(AbcBankPayResultActivity activity) {
    injectAbcBankPayResultActivityMembers(activity);
  }

  /**
   * Builds the presenter before calling the binder. If getApi returns null, the
   * NullPointerException is thrown before ActivityPresenterBinder.setPresenter is reached, and the
   * activity is left without a presenter. Every inject...Members method follows this order and
   * returns the same instance it was given.
   */
  private MainActivity injectMainActivityMembers(MainActivity instance) {
    com.galderel.guis.base.activity.ActivityPresenterBinder.setPresenter(instance, provideMainHelper());
    return instance;
  }

  private LoginActivity injectLoginActivityMembers(LoginActivity instance) {
    com.galderel.guis.base.activity.ActivityPresenterBinder.setPresenter(instance, provideLoginHelper());
    return instance;
  }

  private RegisterActivity injectRegisterActivityMembers(RegisterActivity instance) {
    com.galderel.guis.base.activity.ActivityPresenterBinder.setPresenter(instance, provideRegisterHelper());
    return instance;
  }

  private RegisterNextActivity injectRegisterNextActivityMembers(RegisterNextActivity instance) {
    com.galderel.guis.base.activity.ActivityPresenterBinder.setPresenter(instance, provideRegisterNextHelper());
    return instance;
  }

  private PurchaseRecordActivity injectPurchaseRecordActivityMembers(PurchaseRecordActivity instance) {
    com.galderel.guis.base.activity.ActivityPresenterBinder.setPresenter(instance, providePurchaseRecordHelper());
    return instance;
  }

  private MoneyWaterActivity injectMoneyWaterActivityMembers(MoneyWaterActivity instance) {
    com.galderel.guis.base.activity.ActivityPresenterBinder.setPresenter(instance, provideMoneyWaterHelper());
    return instance;
  }

  private BusinessOrderActivity injectBusinessOrderActivityMembers(BusinessOrderActivity instance) {
    com.galderel.guis.base.activity.ActivityPresenterBinder.setPresenter(instance, provideBusinessOrderHelper());
    return instance;
  }

  private OffPlanActivity injectOffPlanActivityMembers(OffPlanActivity instance) {
    com.galderel.guis.base.activity.ActivityPresenterBinder.setPresenter(instance, provideOffPlanHelper());
    return instance;
  }

  private SettingActivity injectSettingActivityMembers(SettingActivity instance) {
    com.galderel.guis.base.activity.ActivityPresenterBinder.setPresenter(instance, provideSettingHelper());
    return instance;
  }

  /**
   * Uses provideMyInfoHelper, whose name does not follow this activity's name, and passes an
   * AvatarPresenter to the binder.
   */
  private MyPersonalInfoActivity injectMyPersonalInfoActivityMembers(MyPersonalInfoActivity instance) {
    com.galderel.guis.base.activity.ActivityPresenterBinder.setPresenter(instance, provideMyInfoHelper());
    return instance;
  }

  private BusinessOrderDetailActivity injectBusinessOrderDetailActivityMembers(BusinessOrderDetailActivity instance) {
    com.galderel.guis.base.activity.ActivityPresenterBinder.setPresenter(instance, provideBusinessOrderDetailHelper());
    return instance;
  }

  private PurchaseRecordDetailActivity injectPurchaseRecordDetailActivityMembers(PurchaseRecordDetailActivity instance) {
    com.galderel.guis.base.activity.ActivityPresenterBinder.setPresenter(instance, providePurchaseRecordDetailHelper());
    return instance;
  }

  private MsgActivity injectMsgActivityMembers(MsgActivity instance) {
    com.galderel.guis.base.activity.ActivityPresenterBinder.setPresenter(instance, provideMsgHelper());
    return instance;
  }

  private SettingPhoneActivity injectSettingPhoneActivityMembers(SettingPhoneActivity instance) {
    com.galderel.guis.base.activity.ActivityPresenterBinder.setPresenter(instance, provideSettingPhoneHelper());
    return instance;
  }

  private SettingLoginPassActivity injectSettingLoginPassActivityMembers(SettingLoginPassActivity instance) {
    com.galderel.guis.base.activity.ActivityPresenterBinder.setPresenter(instance, provideSettingLoginPassHelper());
    return instance;
  }

  private ChargeActivity injectChargeActivityMembers(ChargeActivity instance) {
    com.galderel.guis.base.activity.ActivityPresenterBinder.setPresenter(instance, provideChargeHelper());
    return instance;
  }

  private TiXianActivity injectTiXianActivityMembers(TiXianActivity instance) {
    com.galderel.guis.base.activity.ActivityPresenterBinder.setPresenter(instance, provideTiXianHelper());
    return instance;
  }

  private ChargeResultActivity injectChargeResultActivityMembers(ChargeResultActivity instance) {
    com.galderel.guis.base.activity.ActivityPresenterBinder.setPresenter(instance, provideChargeResultHelper());
    return instance;
  }

  /**
   * Passes the presenter.mine CustomerServicePresenter to the binder.
   */
  private TiXianResultActivity injectTiXianResultActivityMembers(TiXianResultActivity instance) {
    com.galderel.guis.base.activity.ActivityPresenterBinder.setPresenter(instance, provideTiXianResultHelper());
    return instance;
  }

  /**
   * Passes the presenter.home CustomerServicePresenter to the binder, unlike TiXianResultActivity,
   * which gets the mine-package class.
   */
  private BusinessInfoActivity injectBusinessInfoActivityMembers(BusinessInfoActivity instance) {
    com.galderel.guis.base.activity.ActivityPresenterBinder.setPresenter(instance, provideBusinessInfoHelper());
    return instance;
  }

  private SelectDetailActivity injectSelectDetailActivityMembers(SelectDetailActivity instance) {
    com.galderel.guis.base.activity.ActivityPresenterBinder.setPresenter(instance, provideSelectDetailHelper());
    return instance;
  }

  private SelectDetailNextActivity injectSelectDetailNextActivityMembers(SelectDetailNextActivity instance) {
    com.galderel.guis.base.activity.ActivityPresenterBinder.setPresenter(instance, provideSelectDetailNextHelper());
    return instance;
  }

  /**
   * Hands ForgrtPassActivity a ModifyPasswordPresenter.
   */
  private ForgrtPassActivity injectForgrtPassActivityMembers(ForgrtPassActivity instance) {
    com.galderel.guis.base.activity.ActivityPresenterBinder.setPresenter(instance, provideForgrtPassHelper());
    return instance;
  }

  private ForgrtPassNextActivity injectForgrtPassNextActivityMembers(ForgrtPassNextActivity instance) {
    com.galderel.guis.base.activity.ActivityPresenterBinder.setPresenter(instance, provideForgrtPassNextHelper());
    return instance;
  }

  private SelectSuccessActivity injectSelectSuccessActivityMembers(SelectSuccessActivity instance) {
    com.galderel.guis.base.activity.ActivityPresenterBinder.setPresenter(instance, provideSelectSuccessHelper());
    return instance;
  }

  private WebViewLoadActivity injectWebViewLoadActivityMembers(WebViewLoadActivity instance) {
    com.galderel.guis.base.activity.ActivityPresenterBinder.setPresenter(instance, provideWebViewLoadHelper());
    return instance;
  }

  private ChangeAccountActivity injectChangeAccountActivityMembers(ChangeAccountActivity instance) {
    com.galderel.guis.base.activity.ActivityPresenterBinder.setPresenter(instance, provideChangeAccountHelper());
    return instance;
  }

  private SettingChangePhoneNextActivity injectSettingChangePhoneNextActivityMembers(SettingChangePhoneNextActivity instance) {
    com.galderel.guis.base.activity.ActivityPresenterBinder.setPresenter(instance, provideSettingChangePhoneNextHelper());
    return instance;
  }

  private LoginVerifyActivity injectLoginVerifyActivityMembers(LoginVerifyActivity instance) {
    com.galderel.guis.base.activity.ActivityPresenterBinder.setPresenter(instance, provideLoginVerifyHelper());
    return instance;
  }

  private LoginVerifyNextActivity injectLoginVerifyNextActivityMembers(LoginVerifyNextActivity instance) {
    com.galderel.guis.base.activity.ActivityPresenterBinder.setPresenter(instance, provideLoginVerifyNextHelper());
    return instance;
  }

  private LoginCheckRealNameActivity injectLoginCheckRealNameActivityMembers(LoginCheckRealNameActivity instance) {
    com.galderel.guis.base.activity.ActivityPresenterBinder.setPresenter(instance, provideLoginCheckRealNameHelper());
    return instance;
  }

  private NewsActivity injectNewsActivityMembers(NewsActivity instance) {
    com.galderel.guis.base.activity.ActivityPresenterBinder.setPresenter(instance, provideNewsHelper());
    return instance;
  }

  private BankListActivity injectBankListActivityMembers(BankListActivity instance) {
    com.galderel.guis.base.activity.ActivityPresenterBinder.setPresenter(instance, provideBankListHelper());
    return instance;
  }

  /**
   * Calls provideOffPlanHelper, the same factory as injectOffPlanActivityMembers, so both
   * activities receive a MemberInfoPresenter2.
   */
  private OffPlanActivity2 injectOffPlanActivity2Members(OffPlanActivity2 instance) {
    com.galderel.guis.base.activity.ActivityPresenterBinder.setPresenter(instance, provideOffPlanHelper());
    return instance;
  }

  private SettingInputActivity injectSettingInputActivityMembers(SettingInputActivity instance) {
    com.galderel.guis.base.activity.ActivityPresenterBinder.setPresenter(instance, provideSettingInputHelper());
    return instance;
  }

  /**
   * Hands SettingActivityNew a MineDialogPresenter, not the MineSettingPresenter that
   * SettingActivity receives.
   */
  private SettingActivityNew injectSettingActivityNewMembers(SettingActivityNew instance) {
    com.galderel.guis.base.activity.ActivityPresenterBinder.setPresenter(instance, provideSettingActivityNewHelper());
    return instance;
  }

  private PassManageActivity injectPassManageActivityMembers(PassManageActivity instance) {
    com.galderel.guis.base.activity.ActivityPresenterBinder.setPresenter(instance, providePassManageHelper());
    return instance;
  }

  private DeviceManageActivity injectDeviceManageActivityMembers(DeviceManageActivity instance) {
    com.galderel.guis.base.activity.ActivityPresenterBinder.setPresenter(instance, provideDeviceManageHelper());
    return instance;
  }

  private VerifiedActivity injectVerifiedActivityMembers(VerifiedActivity instance) {
    com.galderel.guis.base.activity.ActivityPresenterBinder.setPresenter(instance, provideVerifiedHelper());
    return instance;
  }

  /**
   * Calls provideWebViewLoadHelper, so this activity receives a SharePresenter, the same class as
   * WebViewLoadActivity.
   */
  private WebVCookieUrlActivity injectWebVCookieUrlActivityMembers(WebVCookieUrlActivity instance) {
    com.galderel.guis.base.activity.ActivityPresenterBinder.setPresenter(instance, provideWebViewLoadHelper());
    return instance;
  }

  private GiftListActivity injectGiftListActivityMembers(GiftListActivity instance) {
    com.galderel.guis.base.activity.ActivityPresenterBinder.setPresenter(instance, provideGiftListHelper());
    return instance;
  }

  /**
   * Calls provideGiftListHelper, the same factory used for GiftListActivity.
   */
  private GiftListInvalidActivity injectGiftListInvalidActivityMembers(GiftListInvalidActivity instance) {
    com.galderel.guis.base.activity.ActivityPresenterBinder.setPresenter(instance, provideGiftListHelper());
    return instance;
  }

  private AbcBankPayActivity injectAbcBankPayActivityMembers(AbcBankPayActivity instance) {
    com.galderel.guis.base.activity.ActivityPresenterBinder.setPresenter(instance, provideAbcBankPayHelper());
    return instance;
  }

  /**
   * Calls provideAbcBankPayHelper, the same factory used for AbcBankPayActivity.
   */
  private AbcBankPayResultActivity injectAbcBankPayResultActivityMembers(AbcBankPayResultActivity instance) {
    com.galderel.guis.base.activity.ActivityPresenterBinder.setPresenter(instance, provideAbcBankPayHelper());
    return instance;
  }

  /**
   * Collects the two dependencies the component needs. Setters may be called in any order and
   * repeatedly, with the last value winning, and build checks both before constructing.
   */
  public static final class ActivityComponentBuilder {
    /**
     * Required; if it is still null, build throws an IllegalStateException naming ActivityModule.
     */
    private ActivityModule activityModule;

    /**
     * Required and set through setAppComponent; the component calls getApi on it once for each
     * presenter it builds.
     */
    private ApiProvider appComponent;

    /**
     * Private, so ActivityComponentImpl.builder is the only way to obtain a builder.
     */
    private ActivityComponentBuilder() {
    }

    /**
     * activityModule is checked first, so when neither dependency is set, the exception names
     * ActivityModule. Each call builds a new component from the builder's current values, so two
     * calls give two components that share the same module and ApiProvider.
     */
    public com.galderel.guis.component.ActivityComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(ApiProvider.class.getCanonicalName() + " must be set");
      }
      return new ActivityComponentImpl(this);
    }

    /**
     * Rejects null at once with a NullPointerException instead of leaving it for build's
     * IllegalStateException. Returns this so the setters can be chained.
     */
    public ActivityComponentBuilder setActivityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Accepts any ApiProvider implementation, such as the one returned by
     * AppComponentImpl.AppComponentBuilder.build, and rejects null at once.
     */
    public ActivityComponentBuilder setAppComponent(ApiProvider apiProvider) {
      this.appComponent = Preconditions.checkNotNull(apiProvider);
      return this;
    }
  }
}
