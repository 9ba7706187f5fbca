/*
 * Shows a personal video fragment for the "aid" extra and titles the toolbar. When the
 * "categorytitle" extra is present it is used directly. Otherwise the presenter fetches the video
 * room by aid, and getDataSuccess sets the title from the result's health video entry.
 */
package com.sollevik.dxgooddoctor.ui.activity;

import android.os.Bundle;

import com.sollevik.dxgooddoctor.R;
import com.sollevik.dxgooddoctor.mvp.main.MainModel;
import com.sollevik.dxgooddoctor.mvp.main.MainPresenter;
import com.sollevik.dxgooddoctor.mvp.main.MainView;
import com.sollevik.dxgooddoctor.mvp.other.MvpActivity;
import com.sollevik.dxgooddoctor.ui.fragment.PersonalVideoFragment;
import com.sollevik.dxgooddoctor.util.ActivityUtils;

public class VideoRoomActivity extends MvpActivity<MainPresenter> implements MainView {
    PersonalVideoFragment videoFragment;

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_room;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        // A new fragment is built on every init, but the check below adds it only when the
        // container is empty.
        videoFragment = PersonalVideoFragment.newInstance(getIntent().getStringExtra("aid"));
        if (getIntent().getStringExtra("categorytitle")!=null){
            getToolbarTitle().setText(getIntent().getStringExtra("categorytitle"));

        }else {
            mvpPresenter.videoRoomRetrofitRxjava(getIntent().getStringExtra("aid"));

        }
        // The fragment is added whichever title branch ran, unless a recreated activity restored
        // it.
        if (getSupportFragmentManager().findFragmentById(R.id.video_fragment) == null) {
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), videoFragment, R.id.video_fragment);
        }
    }

    @Override
    public void getDataSuccess(MainModel model) {
        // The title changes only for result code "200" with a non-null gtitle; otherwise the
        // toolbar keeps its current text.
        if ("200".equals(model.getResultcode())) {
            if (model.getResultvalue().getHealthvideo().getGtitle() != null) {
                getToolbarTitle().setText(model.getResultvalue().getHealthvideo().getGtitle());
            }
        }
    }

    @Override
    public void getDataFail(String msg) {
        // A failure shows only the generic network error, and the title stays unset.
        toastShow(getString(R.string.error_network));
    }


}
