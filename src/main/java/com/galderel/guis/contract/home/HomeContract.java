package com.galderel.guis.contract.home;

import com.galderel.guis.base.mvp.Presenter;
import com.galderel.guis.base.view.ErrorView;
import com.galderel.guis.core.Model.MemberInfo;
import com.galderel.guis.core.Model.home.BannerBean;
import com.galderel.guis.core.Model.home.NewsBean;

import java.util.List;

public interface HomeContract {
    interface HomePresenter extends Presenter {

    }

    interface HomeView extends ErrorView {
        void onHomeDataFailed();
        void showLoggedOut();
        void showMemberInfo(MemberInfo memberBean);
        /**
         * Banners take the nested TopBean list. showNews gets the type "2" news and showNotices
         * the type "3" notices.
         */
        void showBanners(List<BannerBean.TopBean> banners);
        void showNews(List<NewsBean>newsBeans);
        void showNotices(List<NewsBean>newsBeans);
    }
}
