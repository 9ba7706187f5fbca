/*
 * Avatar picker with two requests that both report to getDataSuccess. onCreate asks for the avatar
 * list; a reply carrying uheadimglist fills the grid. A tap sends the chosen image url with the
 * login uid; a reply carrying reface is stored in the login info, RESULT_OK is set and the screen
 * closes. The reface check comes first, so that branch wins if a reply ever carries both.
 */
package com.sollevik.dxgooddoctor.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.sollevik.dxgooddoctor.R;
import com.sollevik.dxgooddoctor.application.MyApplication;
import com.sollevik.dxgooddoctor.bean.UheadImgList;
import com.sollevik.dxgooddoctor.bean.User;
import com.sollevik.dxgooddoctor.mvp.main.MainModel;
import com.sollevik.dxgooddoctor.mvp.main.MainPresenter;
import com.sollevik.dxgooddoctor.mvp.main.MainView;
import com.sollevik.dxgooddoctor.mvp.other.MvpActivity;
import com.sollevik.dxgooddoctor.ui.adapter.GridviewHeadPicAdapter;

import java.util.List;

/**
 * Avatar picker: the server's avatar list in a grid; the tapped one is sent to the server, stored
 * in the login info and RESULT_OK returned.
 */
public class HeadPicGvActivity extends MvpActivity<MainPresenter> implements MainView {

    GridView gridView;
    /**
     * Set only from the list reply; a tap indexes into it with the same position the adapter
     * shows.
     */
    List<UheadImgList> headList;

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_headpic_gv;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getToolbarTitle().setText(getString(R.string.screens_headpic_title));
        gridView = (GridView) findViewById(R.id.headpic_gv);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String uid = ((MyApplication) getApplicationContext()).getLoginInfo().getUid();
                // Sends the tapped avatar's url; the grid stays open until the server confirms.
                mvpPresenter.refaceRetrofitRxjava(uid, headList.get(position).getImgurl());
            }
        });
        // Requested after the click listener is set, so taps work as soon as the grid has data.
        mvpPresenter.headpicRetrofitRxjava();
    }

    @Override
    public void getDataSuccess(MainModel model) {
        // Any non-"200" reply or one without a payload only toasts the server's message.
        if (!"200".equals(model.getResultcode()) || model.getResultvalue() == null) {
            toastShow(model.getResultmsg());
            return;
        }
        if (model.getResultvalue().getReface() != null) {
            MyApplication appContext = (MyApplication) getApplicationContext();
            User user = appContext.getLoginInfo();
            // Stores the value the server returns, not the url that was tapped.
            user.setUface(model.getResultvalue().getReface());
            appContext.saveLoginInfo(user);
            toastShow(model.getResultmsg());
            // Tells the calling screen the avatar changed before closing.
            setResult(RESULT_OK);
            finish();
        } else if (model.getResultvalue().getUheadimglist() != null) {
            headList = model.getResultvalue().getUheadimglist();
            // An empty list still gets an adapter, so the grid shows nothing instead of stale
            // items.
            if (headList.size() == 0) {
                toastShow(getString(R.string.get_no_data));
            }
            gridView.setAdapter(new GridviewHeadPicAdapter(this, headList));
        }
    }

    @Override
    public void getDataFail(String msg) {
        // The failure message is ignored in favour of a fixed string.
        toastShow(getString(R.string.error_network));
    }
}
