package com.galderel.guis.contract.home;

import com.galderel.guis.base.mvp.Presenter;

/**
 * 文章列表
 * ================================================
 */
public interface ArticlePresenter extends Presenter {
}
