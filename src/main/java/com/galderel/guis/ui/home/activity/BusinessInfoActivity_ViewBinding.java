/*
 * Connects BusinessInfoActivity's annotated fields and click handlers to views found in a given
 * root view, and later undoes that. The constructor looks up each required id, casts the view to
 * the field's type and assigns it straight to the activity's package-private fields. It then
 * installs debouncing click listeners that call findMore and callPhone. unbind clears every field
 * and listener once; a second call throws.
 */
package com.galderel.guis.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.galderel.guis.R;
import com.galderel.guis.widget.MapContainer;

public class BusinessInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can null the same activity's fields; setting it to null marks the binding as
   * cleared.
   */
  private BusinessInfoActivity target;

  /**
   * Both stored views exist only so unbind can remove their click listeners; callPhoneView has no
   * matching field on the activity.
   */
  private View introductionMoreView;

  private View callPhoneView;

  @UiThread
  public BusinessInfoActivity_ViewBinding(final BusinessInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, naming the description string, when the
    // id is absent from source, so a layout missing any of these ids fails at bind time.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", ScrollView.class);
    target.titleholder = Utils.findRequiredView(source, R.id.view_title_sb_holder_business, "field 'titleholder'");
    target.iv_business_back = Utils.findRequiredViewAsType(source, R.id.iv_business_back, "field 'iv_business_back'", ImageView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.aMapView, "field 'mMapView'", MapView.class);
    target.mapContainer = Utils.findRequiredViewAsType(source, R.id.map_container, "field 'mapContainer'", MapContainer.class);
    target.tv_business_text_introduction = Utils.findRequiredViewAsType(source, R.id.tv_business_text_introduction, "field 'tv_business_text_introduction'", TextView.class);
    // This view serves as both a field and a click target, so it is looked up once and then cast;
    // the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tv_business_introduction_more, "field 'tv_business_introduction_more' and method 'findMore'");
    target.tv_business_introduction_more = Utils.castView(view, R.id.tv_business_introduction_more, "field 'tv_business_introduction_more'", TextView.class);
    introductionMoreView = view;
    // DebouncingOnClickListener drops repeat clicks until it re-enables itself on the main thread,
    // which keeps rapid taps from toggling the text twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.findMore();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_business_call_phone, "method 'callPhone'");
    callPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callPhone();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessInfoActivity target = this.target;
    // Copying the target to a local and checking it for null makes unbind single-use: the first
    // call clears target, and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScrollView = null;
    target.titleholder = null;
    target.iv_business_back = null;
    target.mMapView = null;
    target.mapContainer = null;
    target.tv_business_text_introduction = null;
    target.tv_business_introduction_more = null;

    // Removing the listeners drops the views' references to the activity held by the anonymous
    // listeners.
    introductionMoreView.setOnClickListener(null);
    introductionMoreView = null;
    callPhoneView.setOnClickListener(null);
    callPhoneView = null;
  }
}
