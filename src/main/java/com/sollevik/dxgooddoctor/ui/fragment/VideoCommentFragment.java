/*
 * Lists the comments for one item, named by the aid argument, in a vertical list with dividers.
 * newInstance stores aid and categorytitle; onActivityCreated requests comments for aid through
 * MainPresenter, reloadcomment requests them again for any aid, and getDataSuccess replaces the
 * adapter's contents with the returned list, passing categorytitle along.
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
import com.sollevik.dxgooddoctor.ui.adapter.VideoCommentRecycleAdapter;
import com.sollevik.dxgooddoctor.util.DividerRVDecoration;

/**
 * 文章视频评论
 */
public class VideoCommentFragment extends MvpFragment<MainPresenter> implements MainView {
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    View mView;

    VideoCommentRecycleAdapter adapter;

    /**
     * Values go into the arguments Bundle so they are kept when the framework recreates the
     * fragment.
     */
    public static VideoCommentFragment newInstance(String categorytitles, String aids) {
        VideoCommentFragment fragment = new VideoCommentFragment();
        Bundle args = new Bundle();
        args.putString("categorytitle", categorytitles);
        args.putString("aid", aids);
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
        // Without arguments, as when the fragment is not made through newInstance, no request is
        // sent.
        if (getArguments() != null) {
            String aid = getArguments().getString("aid");
            mvpPresenter.loaddatacommentvideosRetrofitRxjava(aid);
        }
    }

    /**
     * Reuses the same request; its result also lands in getDataSuccess, which clears the old
     * comments first.
     */
    public void reloadcomment(String aid) {
        mvpPresenter.loaddatacommentvideosRetrofitRxjava(aid);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_video_comment, container, false);
        ButterKnife.bind(this, mView);
        initBase();
        return mView;
    }

    private void initBase() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));//这里用线性显示 类似于listView
        recyclerView.addItemDecoration(new DividerRVDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        adapter = new VideoCommentRecycleAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void getDataSuccess(MainModel data) {
        // Both a 200 code and a non-null comment list are needed; anything else leaves the list as
        // it is.
        if (("200").equals(data.getResultcode()) && data.getResultvalue().getUsercommentlist() != null) {
            // Clearing before adding makes each result replace the shown comments, so a reload
            // does not duplicate them.
            if (adapter.getItemCount() != 0) {
                adapter.clearAdapter();
            }
            adapter.addDatas(data.getResultvalue().getUsercommentlist(), getArguments().getString("categorytitle"));
        }
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }


    @Override
    public void getDataFail(String err) {
        // err is ignored; a fixed network-error string is shown.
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
        // Clears recyclerView, which belongs to the view being destroyed.
        ButterKnife.unbind(this);
    }
}
