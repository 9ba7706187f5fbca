/*
 * Shows the details for one doctor in a vertical list with pull-to-refresh. The doctor is
 * identified by the aid extra on the host activity's intent. That extra is read afresh for the
 * first request in onViewCreated and for each refresh. onCreateView binds the views and creates
 * the adapter first, so getDataSuccess has an adapter to append to.
 */
package com.sollevik.dxgooddoctor.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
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
import com.sollevik.dxgooddoctor.ui.adapter.DoctorDetailRecycleAdapter;
import com.sollevik.dxgooddoctor.ui.widget.SpaceItemDecoration;
import com.sollevik.dxgooddoctor.util.DividerRVDecoration;

public class DoctorDetailFragment extends MvpFragment<MainPresenter> implements  MainView, SwipeRefreshLayout.OnRefreshListener {
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.lay_refresh)
    SwipeRefreshLayout layRefresh;
    private View rootView = null;
  private    DoctorDetailRecycleAdapter adapter;
    public static DoctorDetailFragment newInstance(){
        return new DoctorDetailFragment();
    }
    @Override
    public void getDataSuccess(MainModel model) {
        // Items are added only for code "200", but the server message is toasted for every
        // response.
        if("200".equals(model.getResultcode())){
                adapter.addDatas(model.getResultvalue().getDoctord());
        }
        toastShow(model.getResultmsg());
    }



    @Override
    public void getDataFail(String message) {
        toastShow(getString(R.string.error_network));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mvpPresenter.doctordetailRetrofitRxjava(getActivity().getIntent().getStringExtra("aid"));



    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.home_fragment_recycle, container, false);
        ButterKnife.bind(this, rootView);
        initBase();
        return rootView;
    }
    private void initBase() {

        layRefresh.setColorSchemeResources(R.color.colorPrimary,R.color.colorPrimaryDark);
        layRefresh.setOnRefreshListener(this);
        // The second setLayoutManager call replaces this one. Both item decorations stay and apply
        // together.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new SpaceItemDecoration(50));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new DividerRVDecoration(getActivity(),LinearLayoutManager.VERTICAL));
        recyclerView.setAdapter(adapter= new DoctorDetailRecycleAdapter(getActivity()));
    }
    @Override
    public void onRefresh() {
        // The Handler uses the looper of the thread calling onRefresh and posts the work to that
        // thread's queue.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // Clearing first keeps the reloaded details from being appended after the old
                // ones. An empty adapter is left as it is.
                if( adapter.getItemCount()!=0){
                    adapter.clearAdapter();
                }
                mvpPresenter.doctordetailRetrofitRxjava(getActivity().getIntent().getStringExtra("aid"));
                // The spinner stops as soon as the request call returns rather than when data
                // arrives.
                layRefresh.setRefreshing(false);
                adapter.notifyDataSetChanged();
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets recyclerView and layRefresh to null through the binder.
        ButterKnife.unbind(this);
    }
}
