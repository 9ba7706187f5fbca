/*
 * Base for screens whose layout holds one fragment container. onCreate adds the fragment from
 * createFragment with the intent's extras as its arguments, unless one is already there, then sets
 * the title. A presenter is created like any MvpActivity, and request failures reaching this view
 * show a generic network error.
 */
package com.sollevik.dxgooddoctor.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.sollevik.dxgooddoctor.R;
import com.sollevik.dxgooddoctor.mvp.main.MainModel;
import com.sollevik.dxgooddoctor.mvp.main.MainPresenter;
import com.sollevik.dxgooddoctor.mvp.main.MainView;
import com.sollevik.dxgooddoctor.mvp.other.MvpActivity;
import com.sollevik.dxgooddoctor.util.ActivityUtils;

/**
 * A screen that only hosts one fragment in R.id.fragment_host, handing it the intent's extras; title from
 * "categorygtitle", else its default.
 */
public abstract class FragmentHostActivity extends MvpActivity<MainPresenter> implements MainView {

    protected abstract Fragment createFragment();

    protected abstract String defaultTitle();

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fragment_host;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager restores the previous fragment itself; adding
        // again would stack a second copy.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_host) == null) {
            Fragment fragment = createFragment();
            // The fragment reads the same extras as arguments, e.g. "aid"; with no extras its
            // arguments are null.
            fragment.setArguments(getIntent().getExtras());
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.fragment_host);
        }
        String title = getIntent().getStringExtra("categorygtitle");
        // Example: extra "癫痫" shows "癫痫"; a missing extra shows defaultTitle().
        getToolbarTitle().setText(title == null ? defaultTitle() : title);
    }

    @Override
    public void getDataSuccess(MainModel model) {

    }

    @Override
    public void getDataFail(String msg) {
        // The failure message is ignored in favour of a fixed string.
        toastShow(getString(R.string.error_network));
    }
}
