/*
 * Shows paged items from the presenter's pushsRetrofitRxjava request in a six-column grid inside
 * an SHSwipeRefreshLayout, with no category filter. MainPresenter gets this fragment as its
 * MainView and passes results to getDataSuccess or getDataFail. pageNo is shared by the first
 * load, pull-to-refresh (reset to 1), pull-up load-more (plus one) and getDataFail (minus one).
 * onCreateView has to create complexRecycleAdapter before onViewCreated sends the first request.
 */
package com.sollevik.dxgooddoctor.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sollevik.dxgooddoctor.R;
import com.sollevik.dxgooddoctor.application.MyApplication;
import com.sollevik.dxgooddoctor.mvp.main.MainModel;
import com.sollevik.dxgooddoctor.mvp.main.MainPresenter;
import com.sollevik.dxgooddoctor.mvp.main.MainView;
import com.sollevik.dxgooddoctor.mvp.other.MvpFragment;
import com.sollevik.dxgooddoctor.ui.adapter.ComplexRecycleAdapter;
import com.sollevik.dxgooddoctor.util.DividerRVDecoration;
import com.scu.miomin.shswiperefresh.core.SHSwipeRefreshLayout;

public class NoticeListFragment extends MvpFragment<MainPresenter> implements MainView {

    private View rootView = null;
    MyApplication appcontext;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.swipeRefreshLayout)
    SHSwipeRefreshLayout swipeRefreshLayout;
    ComplexRecycleAdapter complexRecycleAdapter;
    /**
     * pageNo is the 1-based page last requested and stays at 1 or above; pageSize 9 goes with
     * every request.
     */
    private int pageNo = 1;
    private int pageSize = 9;

    @Override
    public void getDataSuccess(MainModel model) {
        // Only result code "200" with a non-null item list reaches the adapter; a null code just
        // fails the equals test, and the adapter and pageNo stay unchanged.
        if ("200".equals(model.getResultcode())) {
            if (model.getResultvalue().getArticleItem() != null) {
                complexRecycleAdapter.addDatas(model.getResultvalue().getArticleItem());
            }
        }
    }

    /**
     * Example: a failed request for page 4 sets pageNo back to 3, so the next pull-up requests
     * page 4 again; a failed page 1 leaves pageNo at 1.
     */
    @Override
    public void getDataFail(String msg) {
        // A failed load-more asks for the same page next time.
        if (pageNo > 1) pageNo--;
        toastShow(getString(R.string.error_network));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * The presenter is constructed with this fragment as its view.
     */
    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    public NoticeListFragment() {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        getArguments();
    }

    /**
     * No arguments are set; the request takes only page number and size.
     */
    public static NoticeListFragment newInstance() {
        NoticeListFragment fragment = new NoticeListFragment();
        return fragment;
    }

    /**
     * Runs after onCreateView, so complexRecycleAdapter already exists when the first page is
     * requested.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mvpPresenter.pushsRetrofitRxjava(Integer.toString(pageNo), Integer.toString(pageSize));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_complex_list, container, false);
        // Bind before Baseinit, which uses both bound views straight away.
        ButterKnife.bind(this, rootView);
        Baseinit();
        return rootView;
    }

    private void Baseinit() {
        // The cast only works when the app's Application class is MyApplication.
        appcontext = ((MyApplication) getActivity().getApplicationContext());
        // Six spans, vertical, not reversed. No span size lookup is set, so each
        // item takes one column.
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 6, GridLayoutManager.VERTICAL, false));
        complexRecycleAdapter = new ComplexRecycleAdapter(getActivity(), false);
        recyclerView.setAdapter(complexRecycleAdapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerRVDecoration(getActivity(), GridLayoutManager.VERTICAL));
        // The footer view is inflated with no parent. textView is captured as final for the
        // load-more state text.
        View footView = LayoutInflater.from(appcontext).inflate(R.layout.refresh_view, null);
        final TextView textView = (TextView) footView.findViewById(R.id.title);
        swipeRefreshLayout.setFooterView(footView);
        swipeRefreshLayout.setOnRefreshListener(new SHSwipeRefreshLayout.SHSOnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload is posted to the view's UI-thread queue rather than run inside the
                // callback.
                swipeRefreshLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        pageNo = 1;
                        // The old rows are cleared before page 1 is requested again.
                        complexRecycleAdapter.clearAdapter();
                        mvpPresenter.pushsRetrofitRxjava(Integer.toString(pageNo), Integer.toString(pageSize));
                        complexRecycleAdapter.notifyDataSetChanged();
                        // The header closes right after the request is issued, without waiting for
                        // getDataSuccess.
                        swipeRefreshLayout.finishRefresh();
                        toastShow(getString(R.string.refresh_complete));
                    }
                });
            }

            @Override
            public void onLoading() {
                swipeRefreshLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        // Example: with pageNo at 1, the first pull-up requests page 2 of size 9.
                        pageNo++;
                        mvpPresenter.pushsRetrofitRxjava(Integer.toString(pageNo), Integer.toString(pageSize));
                        swipeRefreshLayout.finishLoadmore();
                        toastShow(getString(R.string.loader_complete));
                    }
                });
            }

            @Override
            public void onRefreshPulStateChange(final float v, final int pullState) {
                // States 1, 2 and 3 set the header text; any other state changes nothing.
                switch (pullState) {
                    case 1:
                        swipeRefreshLayout.setRefreshViewText(getString(R.string.pull_to_refresh));
                        break;
                    case 2:
                        swipeRefreshLayout.setRefreshViewText(getString(R.string.loosen_refresh));
                        break;
                    case 3:
                        swipeRefreshLayout.setRefreshViewText(getString(R.string.refreshing));
                        break;
                }
            }

            @Override
            public void onLoadmorePullStateChange(final float v, final int pullState) {
                // Same mapping as the header, applied to the footer text held in textView.
                switch (pullState) {
                    case 1:
                        textView.setText(getString(R.string.pull_up_loader));
                        break;
                    case 2:
                        textView.setText(getString(R.string.loosen_loader));
                        break;
                    case 3:
                        textView.setText(getString(R.string.loadering));
                        break;
                }
            }
        });
    }
}
