package com.sollevik.dxgooddoctor.ui.activity;

import android.os.Bundle;

import com.sollevik.dxgooddoctor.R;
import com.sollevik.dxgooddoctor.mvp.main.MainModel;
import com.sollevik.dxgooddoctor.mvp.main.MainPresenter;
import com.sollevik.dxgooddoctor.mvp.main.MainView;
import com.sollevik.dxgooddoctor.mvp.other.MvpActivity;
import com.sollevik.dxgooddoctor.ui.fragment.AllCategoryFragment;
import com.sollevik.dxgooddoctor.util.ActivityUtils;

/**
 * Hosts AllCategoryFragment (grid of every category); title from "categorygtitle".
 */
public class AllCategoryActivity extends MvpActivity<MainPresenter> implements MainView {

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
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), AllCategoryFragment.newInstance(), R.id.fragment_host);
        String title = getIntent().getStringExtra("categorygtitle");
        getToolbarTitle().setText(title == null ? "全部分类" : title);
    }

    @Override
    public void getDataSuccess(MainModel model) {

    }

    @Override
    public void getDataFail(String msg) {
        toastShow(getString(R.string.error_network));
    }

    public void showLoading() {

    }

    public void hideLoading() {

    }
}
