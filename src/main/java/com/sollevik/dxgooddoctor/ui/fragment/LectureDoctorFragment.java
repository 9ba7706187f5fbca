/*
 * Shows a paged list of article items in a RecyclerView wrapped in an SHSwipeRefreshLayout, and
 * fetches pages through MainPresenter, which gets this fragment as its MainView. If the hosting
 * activity's intent carries a "categorygid" extra, every request goes to the category overload
 * together with "categorygtitle"; otherwise it goes to the two-argument overload. pageNo is shared
 * by the first load, pull-to-refresh (reset to 1), pull-up load-more (plus one) and getDataFail
 * (minus one). onCreateView must bind the views and build the adapter before onViewCreated sends
 * the first request, because getDataSuccess writes into that adapter.
 */
package com.sollevik.dxgooddoctor.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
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
import com.sollevik.dxgooddoctor.ui.adapter.LectureDoctorRecycleAdapter;
import com.sollevik.dxgooddoctor.util.DividerRVDecoration;
import com.scu.miomin.shswiperefresh.core.SHSwipeRefreshLayout;

public class LectureDoctorFragment extends MvpFragment<MainPresenter> implements MainView {
    private View rootView = null;
    MyApplication appcontext;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.swipeRefreshLayout)
    SHSwipeRefreshLayout swipeRefreshLayout;
    LectureDoctorRecycleAdapter adapter;
    /**
     * pageNo is the 1-based page last requested and never drops below 1; pageSize is sent as 9
     * with every request.
     */
    private int pageNo = 1;
    private int pageSize = 9;

    @Override
    public void getDataSuccess(MainModel model) {
        // Comparing from the literal side means a null result code simply fails the test. Any code
        // other than "200", or a null item list, leaves the adapter and pageNo unchanged.
        if ("200".equals(model.getResultcode())) {
            if (model.getResultvalue().getArticleItem() != null) {
                // Items go into the adapter through addDatas; refresh calls clearAdapter before
                // requesting page 1.
                adapter.addDatas(model.getResultvalue().getArticleItem());
            }
        }
    }

    /**
     * Example: load-more moves pageNo from 2 to 3, that request fails, and pageNo goes back to 2,
     * so the next pull-up asks for page 3 again. If page 1 fails, pageNo stays at 1.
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

    public LectureDoctorFragment() {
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
     * No arguments are set; the category is read from the hosting activity's intent instead.
     */
    public static LectureDoctorFragment newInstance() {
        LectureDoctorFragment fragment = new LectureDoctorFragment();
        return fragment;
    }

    /**
     * Runs after onCreateView, so the adapter already exists. The first request is page 1, size 9,
     * and it goes to the category overload only when the "categorygid" extra is present.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getActivity().getIntent().getStringExtra("categorygid") == null) {
            mvpPresenter.WhatsHotRetrofitRxjava(Integer.toString(pageNo), Integer.toString(pageSize));
        } else {
            mvpPresenter.WhatsHotRetrofitRxjava(getActivity().getIntent().getStringExtra("categorygid"), getActivity().getIntent().getStringExtra("categorygtitle"), Integer.toString(pageNo), Integer.toString(pageSize));
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_complex_list, container, false);
        // Binding has to come before Baseinit, because Baseinit configures recyclerView and
        // swipeRefreshLayout.
        ButterKnife.bind(this, rootView);
        Baseinit();
        return rootView;
    }

    private void Baseinit() {
        // The cast succeeds only if the app's Application class is MyApplication.
        appcontext = ((MyApplication) getActivity().getApplicationContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new LectureDoctorRecycleAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerRVDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        // The footer view is inflated with no parent. textView is kept final so the listener below
        // can change the footer text.
        View footView = LayoutInflater.from(appcontext).inflate(R.layout.refresh_view, null);
        final TextView textView = (TextView) footView.findViewById(R.id.title);
        swipeRefreshLayout.setFooterView(footView);
        swipeRefreshLayout.setOnRefreshListener(new SHSwipeRefreshLayout.SHSOnRefreshListener() {
            @Override
            public void onRefresh() {
                // The work is posted to the view's UI-thread queue instead of running inside the
                // listener callback.
                swipeRefreshLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        pageNo = 1;
                        adapter.clearAdapter();
                        // Reads the same intent extras as onViewCreated, so refreshed pages stay
                        // in the same category.
                        if (getActivity().getIntent().getStringExtra("categorygid") == null) {
                            mvpPresenter.WhatsHotRetrofitRxjava(Integer.toString(pageNo), Integer.toString(pageSize));
                        } else {
                            mvpPresenter.WhatsHotRetrofitRxjava(getActivity().getIntent().getStringExtra("categorygid"), getActivity().getIntent().getStringExtra("categorygtitle"), Integer.toString(pageNo), Integer.toString(pageSize));
                        }
                        adapter.notifyDataSetChanged();
                        // finishRefresh is called straight after the request is issued and does
                        // not wait for getDataSuccess.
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
                        // Example: after the first page pageNo is 1, so the first pull-up requests
                        // page 2 with size 9, and the next one requests page 3.
                        pageNo++;
                        if (getActivity().getIntent().getStringExtra("categorygid") == null) {
                            mvpPresenter.WhatsHotRetrofitRxjava(Integer.toString(pageNo), Integer.toString(pageSize));
                        } else {
                            mvpPresenter.WhatsHotRetrofitRxjava(getActivity().getIntent().getStringExtra("categorygid"), getActivity().getIntent().getStringExtra("categorygtitle"), Integer.toString(pageNo), Integer.toString(pageSize));
                        }
                        // Like refresh, the footer is closed as soon as the request is sent.
                        swipeRefreshLayout.finishLoadmore();
                        toastShow(getString(R.string.loader_complete));
                    }
                });
            }

            @Override
            public void onRefreshPulStateChange(final float v, final int pullState) {
                // Pull states 1, 2 and 3 each pick a header text; any other value leaves the
                // current text as it is.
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
