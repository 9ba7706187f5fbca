/*
 * Shows related videos in a vertical list with dividers. newInstance stores gid, sid and
 * categorytitle as arguments; onActivityCreated sends sid and gid to MainPresenter, and
 * getDataSuccess adds the returned likevideo list to the adapter together with categorytitle.
 */
package com.sollevik.dxgooddoctor.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sollevik.dxgooddoctor.R;
import com.sollevik.dxgooddoctor.mvp.main.MainModel;
import com.sollevik.dxgooddoctor.mvp.main.MainPresenter;
import com.sollevik.dxgooddoctor.mvp.main.MainView;
import com.sollevik.dxgooddoctor.mvp.other.MvpFragment;
import com.sollevik.dxgooddoctor.ui.adapter.VideoRelatedRecycleAdapter;
import com.sollevik.dxgooddoctor.util.DividerRVDecoration;

/**
 * 视频相关推荐
 */
public class VideoRelatedFragment extends MvpFragment<MainPresenter> implements MainView {
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    View mView;

    VideoRelatedRecycleAdapter vrra;

    /**
     * The first parameter is stored under "gid" and the second under "sid"; the request reads them
     * back by those keys.
     */
    public static VideoRelatedFragment newInstance(String ids, String sids, String categorytitles) {
        VideoRelatedFragment fragment = new VideoRelatedFragment();
        Bundle args = new Bundle();
        args.putString("gid", ids);
        args.putString("sid", sids);
        args.putString("categorytitle", categorytitles);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // No arguments means no request, so the list stays empty.
        if (getArguments() != null) {
            String sid = getArguments().getString("sid");
            String gid = getArguments().getString("gid");
            // Order matters here: sid is the first argument and gid the second.
            mvpPresenter.relatedvideosRetrofitRxjava(sid, gid);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_video_related, container, false);
        ButterKnife.bind(this, mView);
        initBase();
        return mView;
    }

    private void initBase() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));//这里用线性显示 类似于listView
        recyclerView.addItemDecoration(new DividerRVDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        vrra = new VideoRelatedRecycleAdapter(getActivity());
        recyclerView.setAdapter(vrra);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void getDataSuccess(MainModel data) {
        // Needs a 200 code and a non-null likevideo list; otherwise nothing changes.
        if (("200").equals(data.getResultcode()) && data.getResultvalue().getLikevideo() != null) {
            // Items are added without clearing, unlike the comment list, so a second successful
            // result would add to the first.
            vrra.addDatas(data.getResultvalue().getLikevideo(), getArguments().getString("categorytitle"));
        }
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }


    @Override
    public void getDataFail(String err) {
        // The err text is dropped in favour of a fixed network-error string.
        toastShow(getString(R.string.error_network));
    }

    @Override
    public void showLoading() {

    }


    @Override
    public void hideLoading() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets recyclerView to null since its view is being destroyed.
        ButterKnife.unbind(this);
    }

}
