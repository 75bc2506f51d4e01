// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2): the headless fragment that asks Android for
// permissions, one request at a time, and hands each answer back to RxPermissions.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Permissions already granted are answered at once; the others are asked with requestPermissions and
 * answered from onRequestPermissionsResult. Android allows one request at a time, so later ones wait.
 * Under Robolectric (no permission dialog) a test either grants them first, with
 * {@code shadowOf(application).grantPermissions(...)}, or answers the pending request as Android would, through
 * the activity that asked (AppTestBase.answerPermissions):
 * {@code shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, RESULT_OK,
 * new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
 * .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results))}.
 * An answer that comes back empty (Android busy with another request, or the dialog cancelled) is taken from
 * the permissions' present state.
 */
public class RxPermissionsFragment extends Fragment {

    private static final String TAG = "RxPermissionsFragment";
    private static final int REQUEST_CODE = 42;

    public interface Answer {
        void onAnswer(boolean[] granted);
    }

    private static class Request {
        final String[] permissions;
        final Answer answer;

        Request(String[] permissions, Answer answer) {
            this.permissions = permissions;
            this.answer = answer;
        }
    }

    private final Queue<Request> waiting = new ArrayDeque<>();
    private Request current;

    public RxPermissionsFragment() {
        setRetainInstance(true);
    }

    /** The fragment of this activity, added on first use. The activity must be a FragmentActivity. */
    public static RxPermissionsFragment of(Activity activity) {
        FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
        RxPermissionsFragment fragment = (RxPermissionsFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            fm.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        }
        return fragment;
    }

    public void ask(Activity activity, String[] permissions, Answer answer) {
        boolean[] granted = new boolean[permissions.length];
        boolean all = true;
        for (int i = 0; i < permissions.length; i++) {
            granted[i] = ContextCompat.checkSelfPermission(activity, permissions[i]) == PackageManager.PERMISSION_GRANTED;
            all &= granted[i];
        }
        if (all) {
            answer.onAnswer(granted);
            return;
        }
        waiting.add(new Request(permissions, answer));
        next();
    }

    private void next() {
        if (current == null && !waiting.isEmpty()) {
            current = waiting.poll();
            requestPermissions(current.permissions, REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode != REQUEST_CODE || current == null) {
            return;
        }
        Request request = current;
        current = null;
        boolean[] granted = new boolean[request.permissions.length];
        for (int i = 0; i < request.permissions.length; i++) {
            granted[i] = ContextCompat.checkSelfPermission(requireContext(), request.permissions[i])
                    == PackageManager.PERMISSION_GRANTED;
            for (int j = 0; j < permissions.length && j < grantResults.length; j++) {
                if (permissions[j].equals(request.permissions[i])) {
                    granted[i] = grantResults[j] == PackageManager.PERMISSION_GRANTED;
                }
            }
        }
        request.answer.onAnswer(granted);
        next();
    }
}
