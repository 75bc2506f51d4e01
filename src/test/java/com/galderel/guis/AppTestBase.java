package com.galderel.guis;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.content.FileProvider;
import android.support.v4.content.LocalBroadcastManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import backend.BackendServer;

import com.bumptech.glide.Glide;
import com.galderel.guis.app.MyApplication;
import com.galderel.guis.app.RxBus;
import com.galderel.guis.ui.login.LoginActivity;
import com.galderel.guis.utils.LocalBroadcastHelper;

import io.reactivex.processors.PublishProcessor;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs the app as Android starts it (the manifest's application, then activities by intent) against one
 * backend stand-in per test JVM, which the setting guis.server points the app at.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static final BackendServer server = startServer();

    private static BackendServer startServer() {
        try {
            BackendServer started = BackendServer.start(0);
            System.setProperty("guis.server", started.baseUrl());
            return started;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Each test is a fresh start of the app, as in a new process: what the app keeps in static fields is made
     * anew: the network stack (and with it the session cookies), the RxBus, the local broadcast managers, and
     * FileProvider's folders (Robolectric gives each test other ones).
     */
    @Before
    public void freshNetworkStack() throws ReflectiveOperationException {
        set(MyApplication.class, null, "appComponent", null);
        set(RxBus.class, RxBus.getInstance(), "subject", PublishProcessor.create().toSerialized());
        set(LocalBroadcastManager.class, null, "mInstance", null);
        set(LocalBroadcastHelper.class, null, "instance", null);
        set(FileProvider.class, null, "sCache", new HashMap<>());
    }

    private static void set(Class<?> type, Object owner, String name, Object value) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(owner, value);
    }

    /**
     * Ends what the test left open, as the end of a process would: open activities are destroyed, so that their
     * subscriptions on the app's static RxBus do not answer the next test's events.
     */
    @After
    public void endProcess() {
        for (int i = launched.size() - 1; i >= 0; i--) {
            if (!launched.get(i).get().isDestroyed()) {
                new Instrumentation().callActivityOnDestroy(launched.get(i).get());
            }
        }
        launched.clear();
        Glide.tearDown();
    }

    /** Registers the member on the stand-in from this device, then logs in through LoginActivity. */
    protected static MainActivity logIn(String phone, String password) {
        server.addMember(phone, password, MyApplication.getInstance().deviceId);
        return follow(loginScreen(phone, password, new Intent()), MainActivity.class);
    }

    /** Logs the member in on a LoginActivity started with the intent; answers it once the member is in. */
    protected static LoginActivity loginScreen(String phone, String password, Intent intent) {
        LoginActivity login = launch(LoginActivity.class, intent);
        type(login, R.id.et_username, phone);
        type(login, R.id.et_pass, password);
        tap(login.findViewById(R.id.tv_login));
        waitUntil("login", () -> MyApplication.getInstance().memberInfo != null);
        return login;
    }

    /** Lets the main looper run until the condition holds (HTTP replies arrive on other threads). */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting for " + what + " (last toast: "
                    + ShadowToast.getTextOfLatestToast() + ")", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static final List<ActivityController<?>> launched = new ArrayList<>();

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        launched.add(controller);
        return controller.get();
    }

    /** Answers the pending permission request as the user would in Android's dialog. */
    protected static void answerPermissions(Activity activity, String[] permissions, int... results) {
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", permissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The user comes back to a launched screen. */
    protected static void resume(Activity screen) {
        for (ActivityController<?> each : launched) {
            if (each.get() == screen) {
                each.pause().resume();
            }
        }
    }

    /** Starts the activity that the given one started last, as Android would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertTrue("no activity started from " + from, next != null);
        assertTrue("started " + next.getComponent(), expected.getName().equals(next.getComponent().getClassName()));
        return launch(expected, next);
    }

    /** A pull down on a refresh layout whose list is at its top. */
    protected static void pullDown(View layout) {
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, 150, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, 300, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x, 300, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    protected static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    protected static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view; answers the toast it shows. */
    protected static String toastOf(View view) {
        ShadowToast.reset();
        tap(view);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Clicks the first visible view under root that shows the text. */
    protected static void clickText(View root, String text) {
        View view = findText(root, text);
        assertTrue("no view shows " + text, view != null);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) {
            View clickable = view;
            while (!clickable.isClickable() && clickable.getParent() instanceof View) {
                clickable = (View) clickable.getParent();
            }
            return clickable.isClickable() ? clickable : view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts and images a user sees, top to bottom. */
    protected static List<String> visibleTexts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim());
            }
        } else if (view instanceof ImageView) {
            String url = glideUrl(view);
            if (url != null) {
                out.add("[image " + url + "]");
            } else {
                Drawable image = ((ImageView) view).getDrawable();
                addImage(image != null ? image : view.getBackground(), out);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** The address Glide was asked to load into the view, if any. */
    private static String glideUrl(View view) {
        Object request = view.getTag();
        if (request == null || !request.getClass().getName().startsWith("com.bumptech.glide.request")) {
            return null;
        }
        try {
            java.lang.reflect.Field model = request.getClass().getDeclaredField("model");
            model.setAccessible(true);
            return String.valueOf(model.get(request));
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    private static void addImage(Drawable drawable, List<String> out) {
        if (drawable == null) {
            return;
        }
        int id = shadowOf(drawable).getCreatedFromResId();
        if (id > 0) {
            out.add("[image " + org.robolectric.RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id) + "]");
        }
    }
}
