/*
 * Shows one response in a three-column grid, passing the category, today-topic and everyday-news
 * lists to the adapter together. onViewCreated issues the first request, pull-to-refresh clears
 * the adapter and issues it again, and results return through getDataSuccess or getDataFail. The
 * bound views exist from onCreateView until onDestroyView unbinds them.
 */
package com.sollevik.dxgooddoctor.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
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
import com.sollevik.dxgooddoctor.ui.adapter.FindRecycleAdapter;

public class FindFragment extends MvpFragment<MainPresenter> implements MainView, SwipeRefreshLayout.OnRefreshListener {

    private FindRecycleAdapter adapter;
    private View rootView=null;

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.lay_refresh)
    SwipeRefreshLayout layRefresh;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView=inflater.inflate(R.layout.home_fragment_recycle, container, false);
        // Binding has to precede initBase, which configures layRefresh and recyclerView.
        ButterKnife.bind(this,rootView);
       initBase();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mvpPresenter.findRetrofitRxjava();
    }

    private void initBase(){
        layRefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark);
        // The fragment itself is the refresh listener, so a pull runs onRefresh below.
        layRefresh.setOnRefreshListener(this);

        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(),3,GridLayoutManager.VERTICAL,false));
        adapter =new  FindRecycleAdapter(getActivity());
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void onRefresh() {
        // The Handler is created on the calling thread, and post runs the body on that thread's
        // queue after onRefresh returns.
        final Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (adapter.getItemCount() != 0) {
                    adapter.clearAdapter();
                }
                mvpPresenter.findRetrofitRxjava();
                // The spinner is stopped as soon as the request call returns, not when a result
                // arrives.
                layRefresh.setRefreshing(false);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void getDataSuccess(MainModel data) {
       // A code other than "200" adds nothing and shows no message.
       if("200".equals(data.getResultcode())){
           adapter.addDatas(data.getResultvalue().getCategory(),data.getResultvalue().getTodaytopic(),data.getResultvalue().getEverydaynewslist());
       }
    }

    @Override
    public void getDataFail(String msg) {
        // Every failure shows the same network-error toast; msg is not shown.
        toastShow(getString(R.string.error_network));}

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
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
        // Sets recyclerView and layRefresh to null, so nothing may touch them after the view is
        // destroyed.
        ButterKnife.unbind(this);
    }

    public static FindFragment newInstance() {
        return  new FindFragment();
    }

}
