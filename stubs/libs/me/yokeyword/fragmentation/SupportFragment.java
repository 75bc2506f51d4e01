// Stand-in for Fragmentation's SupportFragment: a support Fragment that keeps its activity in _mActivity and calls
// onLazyInitView once its view exists and it is first visible: not hidden and, in a pager, the shown page.
package me.yokeyword.fragmentation;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

public class SupportFragment extends Fragment {

    protected FragmentActivity _mActivity;
    private boolean viewReady;
    private boolean lazyInitDone;
    private Bundle savedState;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        _mActivity = getActivity();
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
            onLazyInitView(savedState);
        }
    }

    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    }

    /** true when the fragment has handled the back press */
    public boolean onBackPressedSupport() {
        return false;
    }

    public void popChild() {
        getChildFragmentManager().popBackStack();
    }

    /** called with the new arguments when the fragment is started again; nothing here starts fragments that way */
    public void onNewBundle(Bundle args) {
    }
}
