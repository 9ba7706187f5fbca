/*
 * Base fragment that creates its presenter once, in the first onAttach, and keeps it across
 * reattachments. The host Activity is stored for toasts. onDestroyView cancels pending requests,
 * but the presenter stays usable for a recreated view.
 */
package com.sollevik.dxgooddoctor.mvp.other;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.sollevik.dxgooddoctor.mvp.main.MainPresenter;

/**
 * Base fragment: the presenter exists from onAttach on, so subclasses can use it in
 * onViewCreated and onActivityCreated. Replies arriving after onDestroyView are dropped.
 */
public abstract class MvpFragment<P extends MainPresenter> extends Fragment {
    protected P mvpPresenter;
    protected Activity mActivity;

    protected abstract P createPresenter();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A Context that is not an Activity falls back to getActivity().
        mActivity = context instanceof Activity ? (Activity) context : getActivity();
        // Guarded so a fragment that is attached again keeps its existing presenter.
        if (mvpPresenter == null) {
            mvpPresenter = createPresenter();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mvpPresenter != null) {
            mvpPresenter.detachView();
        }
    }

    public void toastShow(String msg) {
        if (mActivity != null) {
            // Uses the application context, which outlives the activity that hosts the fragment.
            Toast.makeText(mActivity.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    public void toastShow(int resId) {
        if (mActivity != null) {
            Toast.makeText(mActivity.getApplicationContext(), resId, Toast.LENGTH_SHORT).show();
        }
    }
}
