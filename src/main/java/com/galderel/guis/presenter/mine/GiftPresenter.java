/*
 * Loads pages of coupons for a GiftView. Both methods build the same parameter map and send it to
 * getCoupons: page and rows plus status filters chosen by showInvalid. The first load reports
 * through showGifts and showRefreshing(true), and the load-more path reports through showMoreGifts
 * and showRefreshing(false).
 */
package com.galderel.guis.presenter.mine;

import android.content.Context;

import com.galderel.guis.base.mvp.BasePresenter;
import com.galderel.guis.contract.mine.GiftContract;
import com.galderel.guis.core.Model.mine.MineGiftBean;
import com.galderel.guis.core.http.ApiRepository;
import com.galderel.guis.core.http.callback.ApiTransformers;
import com.galderel.guis.core.http.callback.HttpSubscriber;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GiftPresenter extends BasePresenter<GiftContract.GiftView> implements GiftContract.GiftPresenter {

    private ApiRepository api;
    public GiftPresenter(ApiRepository api) {
        this.api = api;
    }

    @Override
    public void loadGifts(Context context, int page, int rows,boolean showInvalid) {
        // Example: loadGifts(ctx, 1, 10, false) sends {page=1, rows=10, use=0, expire=0}. With
        // showInvalid true it sends {page=1, rows=10, invalid=0}.
        Map<String,Object> giftPageMap = new HashMap<>();
        giftPageMap.put("page",page);
        giftPageMap.put("rows",rows);

        // 按状态设置筛选参数
        if (showInvalid) {
            // When showInvalid is true, only invalid=0 is added. When it is false, use=0 and
            // expire=0 are added instead, so the two filters never combine.
            giftPageMap.put("invalid",0);
        } else {
            giftPageMap.put("use",0);
            giftPageMap.put("expire",0);
        }

        addDisposable(api.getCoupons(giftPageMap)
                .compose(ApiTransformers.applyIoSchedulers())
                .compose(ApiTransformers.handleListResult())
                .subscribeWith(new HttpSubscriber(view,context) {

                    @Override
                    public void onNext(Object entity) {
                        handleGifts((List<MineGiftBean>) entity);
                    }

                    public void handleGifts(List<MineGiftBean> gifts) {
                        // A non-empty list goes to showGifts. An empty page and a failed request
                        // both call showRefreshing(true).
                        if(gifts.size() > 0){
                            view.showGifts(gifts);
                        }else{
                            view.showRefreshing(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first, so the shared HttpSubscriber handling happens
                        // before showRefreshing.
                        super.onError(e);
                        view.showRefreshing(true);
                    }
                }));
    }

    /**
     * Builds its map the same way as loadGifts. A filter change must be made in both methods, or
     * the two paths will request different sets.
     */
    @Override
    public void loadMoreGifts(Context context, int page, int rows,boolean showInvalid) {
        Map<String,Object> giftPageMap = new HashMap<>();
        giftPageMap.put("page",page);
        giftPageMap.put("rows",rows);

        // 按状态设置筛选参数
        if (showInvalid) {
            giftPageMap.put("invalid",0);
        } else {
            giftPageMap.put("use",0);
            giftPageMap.put("expire",0);
        }

        addDisposable(api.getCoupons(giftPageMap)
                .compose(ApiTransformers.applyIoSchedulers())
                .compose(ApiTransformers.handleListResult())
                .subscribeWith(new HttpSubscriber(view,context) {

                    @Override
                    public void onNext(Object entity) {
                        handleMoreGifts((List<MineGiftBean>) entity);
                    }

                    public void handleMoreGifts(List<MineGiftBean> gifts) {
                        // An empty page or an error calls showRefreshing(false), which marks the
                        // end of the load-more path.
                        if(gifts.size() > 0){
                            view.showMoreGifts(gifts);
                        }else{
                            view.showRefreshing(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showRefreshing(false);
                    }

                }));
    }
}
