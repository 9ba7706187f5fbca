/*
 * Activity on the professor list layout whose toolbar title comes from the "categorygtitle" extra.
 * It makes no presenter request here, ignores success and shows the generic network error on
 * failure.
 */
package com.sollevik.dxgooddoctor.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Bind;

import com.sollevik.dxgooddoctor.R;
import com.sollevik.dxgooddoctor.mvp.main.MainModel;
import com.sollevik.dxgooddoctor.mvp.main.MainPresenter;
import com.sollevik.dxgooddoctor.mvp.main.MainView;
import com.sollevik.dxgooddoctor.mvp.other.MvpActivity;
import com.scu.miomin.shswiperefresh.core.SHSwipeRefreshLayout;

public class VideoListActivity extends MvpActivity<MainPresenter> implements MainView {

    /**
     * Filled by VideoListActivity$$ViewBinder; the title is set through getToolbarTitle, not
     * through this field.
     */
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.swipeRefreshLayout)
    SHSwipeRefreshLayout swipeRefreshLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_professor_list;
    }


    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra passes null to setText, which leaves the title empty.
        getToolbarTitle().setText(getIntent().getStringExtra("categorygtitle"));

    }


    @Override
    public void getDataSuccess(MainModel model) {
    }

    @Override
    public void getDataFail(String msg) {
        toastShow(getString(R.string.error_network));
    }


}
