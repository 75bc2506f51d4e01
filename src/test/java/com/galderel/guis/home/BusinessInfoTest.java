/*
 * Opens the business info screen from Home and walks through it in one test: the intro's
 * line-limit toggle, the single map marker, the permission-gated call to customer service, and the
 * map losing its markers when the screen is destroyed.
 */
package com.galderel.guis.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.galderel.guis.MainActivity;
import com.galderel.guis.R;
import com.galderel.guis.ui.home.activity.BusinessInfoActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Business info, opened from Home: the text, the map's marker and the call to customer service. */
public class BusinessInfoTest extends HomeTestBase {

    @Test
    public void businessInfoExpandsShowsItsMarkerAndCallsWhenAllowed() {
        MainActivity main = launch(MainActivity.class, new Intent());
        main.findViewById(R.id.tv_home_business_detail).performClick();
        BusinessInfoActivity info = follow(main, BusinessInfoActivity.class);
        View root = info.getWindow().getDecorView();
        TextView text = info.findViewById(R.id.tv_business_text_introduction);
        // Collapsed, the intro is capped at 6 lines; expanding lifts the cap to 100, and
        // collapsing restores 6.
        assertEquals(6, text.getMaxLines());
        clickText(root, "查看更多");
        assertEquals(100, text.getMaxLines());
        clickText(root, "收起");
        assertEquals(6, text.getMaxLines());
        assertNotNull(findText(root, "查看更多"));

        // Reads the markers actually placed on the map rather than the screen's data, so the test
        // sees what the user sees.
        List<Marker> markers = ((MapView) info.findViewById(R.id.aMapView)).getMap().getMapScreenMarkers();
        assertEquals(1, markers.size());
        assertEquals(new LatLng(36.952959, 113.619037), markers.get(0).getPosition());

        info.findViewById(R.id.tv_business_call_phone).performClick();
        // Denying the request must leave the call unmade and show a toast instead.
        answerPermissions(info, new String[] {Manifest.permission.CALL_PHONE}, PackageManager.PERMISSION_DENIED);
        assertEquals("拨打电话功能被禁止使用", ShadowToast.getTextOfLatestToast());

        // Granting at application level means the next tap goes straight to the confirmation
        // dialog without a request.
        shadowOf(info.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        info.findViewById(R.id.tv_business_call_phone).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(visibleTexts(ask.getWindow().getDecorView()).contains("确定拨打客服电话400-000-0000？"));
        clickText(ask.getWindow().getDecorView(), "确定");
        // ACTION_CALL dials without further user input, which is why it sits behind both the
        // permission and the confirmation.
        Intent call = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-000-0000", call.getDataString());

        // closing the screen releases its map (its markers go with it)
        AMap map = ((MapView) info.findViewById(R.id.aMapView)).getMap();
        // Calls onDestroy directly; the map reference taken above is then checked to have lost its
        // markers.
        new Instrumentation().callActivityOnDestroy(info);
        assertTrue(map.getMapScreenMarkers().isEmpty());
    }
}
