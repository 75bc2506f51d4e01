/*
 * Binds the six views of a product card item to a CardAdapter.ViewHolder and later clears them.
 * The constructor finds each view by id in the inflated item and stores it in the matching holder
 * field. unbind drops the holder reference first and then nulls every field, so it can run only
 * once per binding.
 */
package com.galderel.guis.ui.select.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galderel.guis.R;

public class CardAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CardAdapter.ViewHolder target;

  @UiThread
  public CardAdapter$ViewHolder_ViewBinding(CardAdapter.ViewHolder target, View source) {
    this.target = target;

    // A required lookup fails when no view with this id exists in the item, and the quoted field
    // name appears in that error.
    target.goToDetail = Utils.findRequiredViewAsType(source, R.id.item_select_detail, "field 'goToDetail'", TextView.class);
    target.productIcon = Utils.findRequiredViewAsType(source, R.id.item_product_picture, "field 'productIcon'", ImageView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.item_product_name, "field 'productName'", TextView.class);
    target.productNumber = Utils.findRequiredViewAsType(source, R.id.item_product_number, "field 'productNumber'", TextView.class);
    target.productPrice = Utils.findRequiredViewAsType(source, R.id.item_product_price, "field 'productPrice'", TextView.class);
    target.productIcon2 = Utils.findRequiredViewAsType(source, R.id.item_product_picture2, "field 'productIcon2'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardAdapter.ViewHolder target = this.target;
    // The holder reference is cleared on the line after this check, so a second unbind call always
    // lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goToDetail = null;
    target.productIcon = null;
    target.productName = null;
    target.productNumber = null;
    target.productPrice = null;
    target.productIcon2 = null;
  }
}
