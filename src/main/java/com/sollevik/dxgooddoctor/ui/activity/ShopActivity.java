/*
 * Hosts ShopFragment in the complexlist_fragment container of a shared list layout and sets the
 * toolbar title. The MainView callbacks are empty because this class makes no presenter requests.
 */
package com.sollevik.dxgooddoctor.ui.activity;

import android.os.Bundle;

import com.sollevik.dxgooddoctor.R;
import com.sollevik.dxgooddoctor.mvp.main.MainModel;
import com.sollevik.dxgooddoctor.mvp.main.MainPresenter;
import com.sollevik.dxgooddoctor.mvp.main.MainView;
import com.sollevik.dxgooddoctor.mvp.other.MvpActivity;
import com.sollevik.dxgooddoctor.ui.fragment.ShopFragment;
import com.sollevik.dxgooddoctor.util.ActivityUtils;

public class ShopActivity extends MvpActivity<MainPresenter> implements MainView {
    ShopFragment shopFragment;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_complexlist;
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        // The fragment is added only when the container is empty, so after a recreation the
        // restored fragment is kept and shopFragment stays null.
        if (getSupportFragmentManager().findFragmentById(R.id.complexlist_fragment) == null) {
            shopFragment= ShopFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),shopFragment,R.id.complexlist_fragment);
        }
        // A missing "categorygtitle" extra falls back to a fixed shop title.
        if (getIntent().getStringExtra("categorygtitle")==null){
            getToolbarTitle().setText("商城");
        }else {
            getToolbarTitle().setText(getIntent().getStringExtra("categorygtitle"));
        }
    }



    @Override
    public void getDataSuccess(MainModel model) {
    }

    @Override
    public void getDataFail(String msg) {
    }
}
