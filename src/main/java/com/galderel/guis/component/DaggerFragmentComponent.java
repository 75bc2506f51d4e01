/*
 * Builds a presenter for each supported fragment type and hands it to the fragment through
 * PresenterBinder.bind. A Builder must be given both a FragmentModule and an ApiProvider before
 * build() succeeds, and initialize keeps that ApiProvider as the source of the API object. Each
 * inject overload forwards to a private injectX helper, which creates a new presenter from
 * dependency.getApi() and binds it. As a result, presenters are not shared between fragments or
 * between repeated injections of the same fragment.
 */
package com.galderel.guis.component;

import android.app.Activity;

import com.galderel.guis.base.fragment.PresenterBinder;
import com.galderel.guis.di.module.FragmentActivityProvider;
import com.galderel.guis.di.module.FragmentModule;
import com.galderel.guis.presenter.MemberPresenter;
import com.galderel.guis.presenter.home.HomePresenter;
import com.galderel.guis.presenter.mine.BulletinPresenter;
import com.galderel.guis.presenter.mine.BusinessMsgPresenter;
import com.galderel.guis.presenter.mine.HappyMsgPresenter;
import com.galderel.guis.presenter.mine.OffPlanPresenter;
import com.galderel.guis.presenter.mine.ProfilePresenter;
import com.galderel.guis.presenter.select.ProductListPresenter;
import com.galderel.guis.ui.home.HomeFragment;
import com.galderel.guis.ui.mine.MineFragment;
import com.galderel.guis.ui.mine.fg.AlreadyMoneyPlanFg;
import com.galderel.guis.ui.mine.fg.CalanderPlanFg;
import com.galderel.guis.ui.mine.fg.CalanderPlanFg2;
import com.galderel.guis.ui.mine.fg.MsgCommonFg;
import com.galderel.guis.ui.mine.fg.MsgNoticeFg;
import com.galderel.guis.ui.mine.fg.MsgXiBaoFg;
import com.galderel.guis.ui.mine.fg.WaitMoneyPlanFg;
import com.galderel.guis.ui.select.SelectFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFragmentComponent implements FragmentComponent {
  private Provider<Activity> activityProvider;

  /**
   * Set once in initialize from the builder's appComponent, and read by every createXPresenter
   * method. It is non-null after construction because build() rejects a missing appComponent.
   */
  private ApiProvider dependency;

  /**
   * Private, so instances come only from Builder.build(), which has already checked both inputs.
   */
  private DaggerFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Calls getApi() again on each call instead of caching the result. A null result throws
   * NullPointerException with the given message rather than passing null into the presenter. The
   * other createXPresenter methods follow the same pattern.
   */
  private HomePresenter createHomePresenter() {
    return new HomePresenter(
        Preconditions.checkNotNull(
            dependency.getApi(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private ProductListPresenter createProductListPresenter() {
    return new ProductListPresenter(
        Preconditions.checkNotNull(
            dependency.getApi(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private MemberPresenter createMemberPresenter() {
    return new MemberPresenter(
        Preconditions.checkNotNull(
            dependency.getApi(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private ProfilePresenter createProfilePresenter() {
    return new ProfilePresenter(
        Preconditions.checkNotNull(
            dependency.getApi(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private OffPlanPresenter createOffPlanPresenter() {
    return new OffPlanPresenter(
        Preconditions.checkNotNull(
            dependency.getApi(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private BusinessMsgPresenter createBusinessMsgPresenter() {
    return new BusinessMsgPresenter(
        Preconditions.checkNotNull(
            dependency.getApi(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private HappyMsgPresenter createHappyMsgPresenter() {
    return new HappyMsgPresenter(
        Preconditions.checkNotNull(
            dependency.getApi(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private BulletinPresenter createBulletinPresenter() {
    return new BulletinPresenter(
        Preconditions.checkNotNull(
            dependency.getApi(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Runs once from the constructor. DoubleCheck makes any later get() compute the Activity once
   * and reuse it, instead of asking the fragment each time.
   */
  private void initialize(final Builder builder) {

    this.activityProvider =
        DoubleCheck.provider(FragmentActivityProvider.create(builder.fragmentModule));

    this.dependency = builder.appComponent;
  }

  /**
   * Each inject overload only forwards to its helper. Java picks the overload from the static type
   * of the argument, so the caller must pass the concrete fragment type.
   */
  @Override
  public void inject(HomeFragment homeFragment) {
    injectHomeFragment(homeFragment);
  }

  @Override
  public void inject(SelectFragment selectFragment) {
    injectSelectFragment(selectFragment);
  }

  @Override
  public void inject(MineFragment mineFragment) {
    injectMineFragment(mineFragment);
  }

  @Override
  public void inject(CalanderPlanFg fragment) {
    injectCalanderPlanFg(fragment);
  }

  @Override
  public void inject(WaitMoneyPlanFg fragment) {
    injectWaitMoneyPlanFg(fragment);
  }

  @Override
  public void inject(AlreadyMoneyPlanFg fragment) {
    injectAlreadyMoneyPlanFg(fragment);
  }

  @Override
  public void inject(MsgCommonFg fragment) {
  injectMsgCommonFg(fragment);
  }

  @Override
  public void inject(MsgXiBaoFg fragment) {
    injectMsgXiBaoFg(fragment);
  }

  @Override
  public void inject(MsgNoticeFg fragment) {
    injectMsgNoticeFg(fragment);
  }

  @Override
  public void inject(CalanderPlanFg2 fragment) {
    injectCalanderPlanFg2(fragment);
  }

  /**
   * Binds a new presenter and returns the same instance it was given; inject ignores the return
   * value.
   */
  private HomeFragment injectHomeFragment(HomeFragment instance) {
    PresenterBinder.bind(instance, createHomePresenter());
    return instance;
  }

  private SelectFragment injectSelectFragment(SelectFragment instance) {
    PresenterBinder.bind(instance, createProductListPresenter());
    return instance;
  }

  private MineFragment injectMineFragment(MineFragment instance) {
    PresenterBinder.bind(instance, createMemberPresenter());
    return instance;
  }

  private CalanderPlanFg injectCalanderPlanFg(CalanderPlanFg instance) {
    PresenterBinder.bind(instance, createProfilePresenter());
    return instance;
  }

  /**
   * WaitMoneyPlanFg and AlreadyMoneyPlanFg both use OffPlanPresenter, but each call creates a
   * separate instance, so the two fragments do not share presenter state.
   */
  private WaitMoneyPlanFg injectWaitMoneyPlanFg(WaitMoneyPlanFg instance) {
    PresenterBinder.bind(instance, createOffPlanPresenter());
    return instance;
  }

  private AlreadyMoneyPlanFg injectAlreadyMoneyPlanFg(AlreadyMoneyPlanFg instance) {
    PresenterBinder.bind(instance, createOffPlanPresenter());
    return instance;
  }

  private MsgCommonFg injectMsgCommonFg(MsgCommonFg msgCommonFg) {
    PresenterBinder.bind(msgCommonFg, createBusinessMsgPresenter());
    return msgCommonFg;
  }

  private MsgXiBaoFg injectMsgXiBaoFg(MsgXiBaoFg msgXiBaoFg) {
    PresenterBinder.bind(msgXiBaoFg,createHappyMsgPresenter());
    return msgXiBaoFg;
  }

  private MsgNoticeFg injectMsgNoticeFg(MsgNoticeFg msgNoticeFg) {
    PresenterBinder.bind(msgNoticeFg,createBulletinPresenter());
    return msgNoticeFg;
  }

  /**
   * Like CalanderPlanFg, this fragment gets a ProfilePresenter, again a fresh one for each
   * injection.
   */
  private CalanderPlanFg2 injectCalanderPlanFg2(CalanderPlanFg2 calanderPlanFg2) {
    PresenterBinder.bind(calanderPlanFg2,createProfilePresenter());
    return calanderPlanFg2;
  }

  /**
   * Collects the two required inputs. The setters reject null at once, and build() rejects any
   * input that was never set.
   */
  public static final class Builder {
    private FragmentModule fragmentModule;

    private ApiProvider appComponent;

    private Builder() {}

    /**
     * fragmentModule is checked first, so when both inputs are missing the exception names
     * FragmentModule. Each call to build() returns a new component that uses the same module and
     * ApiProvider.
     */
    public FragmentComponent build() {
      if (fragmentModule == null) {
        throw new IllegalStateException(FragmentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(ApiProvider.class.getCanonicalName() + " must be set");
      }
      return new DaggerFragmentComponent(this);
    }

    public Builder setFragmentModule(FragmentModule fragmentModule) {
      // Preconditions.checkNotNull throws NullPointerException on null, so a null argument fails
      // here rather than later in build().
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder setAppComponent(ApiProvider appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
