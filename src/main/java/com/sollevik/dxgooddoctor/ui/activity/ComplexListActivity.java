/*
 * Hosts a ComplexListFragment under a toolbar titled from the "categorygtitle" extra. init adds
 * the fragment only when the container does not already hold one. The presenter is created, but
 * the only callback that does anything is the failure one, which shows a network-error toast.
 */
package com.sollevik.dxgooddoctor.ui.activity;

import android.os.Bundle;

import com.sollevik.dxgooddoctor.R;
import com.sollevik.dxgooddoctor.mvp.main.MainModel;
import com.sollevik.dxgooddoctor.mvp.main.MainPresenter;
import com.sollevik.dxgooddoctor.mvp.main.MainView;
import com.sollevik.dxgooddoctor.mvp.other.MvpActivity;
import com.sollevik.dxgooddoctor.ui.fragment.ComplexListFragment;
import com.sollevik.dxgooddoctor.util.ActivityUtils;

public class ComplexListActivity extends MvpActivity<MainPresenter> implements MainView {

    /**
     * Set only when init creates a new fragment; it stays null when a restored fragment is reused.
     */
    ComplexListFragment complexListFragment;

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_complexlist;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        // The fragment goes into the R.id.complexlist_fragment container, unless the activity
        // was recreated (e.g. on rotation) and restored the one it had.
        if (getSupportFragmentManager().findFragmentById(R.id.complexlist_fragment) == null) {
            complexListFragment = ComplexListFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), complexListFragment, R.id.complexlist_fragment);
        }
        // The title is set whether or not a fragment was added. A missing extra passes null, which
        // leaves the title empty.
        getToolbarTitle().setText(getIntent().getStringExtra("categorygtitle"));
    }

    @Override
    public void getDataSuccess(MainModel apiModel) {

    }

    @Override
    public void getDataFail(String msg) {
        toastShow(getString(R.string.error_network));
    }
}
