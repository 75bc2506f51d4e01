// Stand-in for Fragmentation's SupportFragment: a support Fragment that keeps its activity in f (_mActivity) and calls
// a(Bundle) (onLazyInitView) once its view exists and it is first visible: not hidden and, in a pager, the shown page.
package me.yokeyword.fragmentation;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

public class SupportFragment extends Fragment {

    /** _mActivity */
    protected FragmentActivity f;
    private boolean viewReady;
    private boolean lazyInitDone;
    private Bundle savedState;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        f = getActivity();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        savedState = savedInstanceState;
        viewReady = true;
        lazyInitIfVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            lazyInitIfVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            lazyInitIfVisible();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // a new view gets its own lazy init
        viewReady = false;
        lazyInitDone = false;
    }

    private void lazyInitIfVisible() {
        if (viewReady && !lazyInitDone && !isHidden() && getUserVisibleHint()) {
            lazyInitDone = true;
            a(savedState);
        }
    }

    /** onLazyInitView */
    public void a(@Nullable Bundle savedInstanceState) {
    }

    /** onBackPressedSupport: true when the fragment has handled the back press */
    public boolean f() {
        return false;
    }

    /** popChild */
    public void p() {
        getChildFragmentManager().popBackStack();
    }

    /** called with the new arguments when the fragment is started again; nothing here starts fragments that way */
    public void onNewBundle(Bundle args) {
    }
}
