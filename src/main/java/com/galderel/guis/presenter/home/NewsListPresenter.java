/*
 * Loads the news list in pages: the caller chooses page number and size, and the type argument
 * stays fixed at "2". Both loaders run the same request through extractRows, so the subscriber
 * receives the list of rows. They differ only in the view method that gets the list, which lets
 * the view handle a fresh list and an added page separately. Each subscription is tracked through
 * addDisposable.
 */
package com.galderel.guis.presenter.home;

import android.content.Context;

import com.galderel.guis.base.mvp.BasePresenter;
import com.galderel.guis.contract.home.NewsContract;
import com.galderel.guis.core.Model.home.NewsBean;
import com.galderel.guis.core.http.ApiRepository;
import com.galderel.guis.core.http.callback.ApiTransformers;
import com.galderel.guis.core.http.callback.HttpSubscriber;

import java.util.List;

public class NewsListPresenter extends BasePresenter<NewsContract.NewsView> implements NewsContract.NewsPresenter {
    private ApiRepository api;

    public NewsListPresenter(ApiRepository api) {
        this.api = api;
    }

    /**
     * 加载新闻列表
     */
    public void loadNewsList(Context context, int pageNum, int pageSize) {
        // The list from extractRows goes to showNews, the entry point for a first or reloaded
        // page.
        addDisposable(api.getNews(pageNum, pageSize, "2")
                .compose(ApiTransformers.applySchedulers())
                .compose(ApiTransformers.extractRows())
                .subscribeWith(new HttpSubscriber(view, context) {
                    @Override
                    public void onNext(Object o) {
                        handleNews((List<NewsBean>) o);
                    }

                    public void handleNews(List<NewsBean> newsList) {
                        NewsListPresenter.this.view.showNews(newsList);

                    }
                })
        );
    }

    /**
     * 加载列表，结果交给 showMoreNews
     */
    public void loadMoreNews(Context context, int pageNum, int pageSize) {
        // The same request as loadNewsList, but the result goes to showMoreNews, so paging past
        // page 1 should come through here.
        addDisposable(api.getNews(pageNum, pageSize, "2")
                .compose(ApiTransformers.applySchedulers())
                .compose(ApiTransformers.extractRows())
                .subscribeWith(new HttpSubscriber(view, context) {
                    @Override
                    public void onNext(Object o) {
                        // The cast assumes extractRows emits the rows list of NewsBean items.
                        handleMoreNews((List<NewsBean>) o);
                    }

                    public void handleMoreNews(List<NewsBean> newsList) {
                        NewsListPresenter.this.view.showMoreNews(newsList);
                    }
                })
        );
    }
}
