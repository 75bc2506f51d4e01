package com.galderel.guis.contract.mine;

/**
 * 优惠券列表: the gift screens' view is GiftContract's view, so GiftPresenter serves them.
 */
public interface GiftListContract {
    interface GiftListView extends GiftContract.GiftView {
    }
}
