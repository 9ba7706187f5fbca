/*
 * Hosts a RecommendFragment in the complexlist_fragment container and sets the toolbar title from
 * the intent, or a fixed title when none is given. Both presenter callbacks are empty, so this
 * screen does nothing with presenter results.
 */
package com.sollevik.dxgooddoctor.ui.activity;

import android.os.Bundle;

import com.sollevik.dxgooddoctor.R;
import com.sollevik.dxgooddoctor.mvp.main.MainModel;
import com.sollevik.dxgooddoctor.mvp.main.MainPresenter;
import com.sollevik.dxgooddoctor.mvp.main.MainView;
import com.sollevik.dxgooddoctor.mvp.other.MvpActivity;
import com.sollevik.dxgooddoctor.ui.fragment.RecommendFragment;
import com.sollevik.dxgooddoctor.util.ActivityUtils;

public class RecommendActivity extends MvpActivity<MainPresenter> implements MainView {

    /**
     * Only assigned when a new fragment is created; it stays null when the fragment manager
     * already holds one.
     */
    RecommendFragment recommendFragment;

    @Override
    public void getDataSuccess(MainModel model) {

    }

    @Override
    public void getDataFail(String msg) {

    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    @Override
    protected void onCreate(Bundle instance) {
        super.onCreate(instance);
        init();
    }

    private void init() {
        // Adds the fragment only when the container is empty, so a restored activity does not get
        // a second copy.
        if (getSupportFragmentManager().findFragmentById(R.id.complexlist_fragment) == null) {
            recommendFragment = RecommendFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), recommendFragment
                    , R.id.complexlist_fragment);
        }
        // A missing "categorygtitle" extra falls back to the fixed title "推荐".
        if (getIntent().getStringExtra("categorygtitle")==null){
            getToolbarTitle().setText("推荐");
        }else {
            getToolbarTitle().setText(getIntent().getStringExtra("categorygtitle"));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_complexlist;
    }
}
