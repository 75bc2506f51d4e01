/*
 * News list contract: the presenter adds no methods, and the view gets a list through showNews and
 * further items through showMoreNews, besides the ErrorView calls.
 */
package com.galderel.guis.contract.home;

import com.galderel.guis.base.mvp.Presenter;
import com.galderel.guis.base.view.ErrorView;
import com.galderel.guis.core.Model.home.NewsBean;

import java.util.List;

public interface NewsContract {
    interface NewsPresenter extends Presenter {

    }

    interface NewsView extends ErrorView {
        void showNews(List<NewsBean> newsBeans);
        void showMoreNews(List<NewsBean> newsBeans);
    }
}
