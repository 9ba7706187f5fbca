/*
 * Shows recommended articles in a two-column grid with pull-to-refresh. Once the view exists it
 * asks the presenter for the recommend list, and getDataSuccess appends each successful result to
 * the adapter. A refresh empties the adapter and repeats the request, so the list is replaced
 * rather than doubled.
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
import com.sollevik.dxgooddoctor.ui.adapter.ComplexRecycleAdapter;
import com.sollevik.dxgooddoctor.ui.widget.SpaceItemDecoration;

public class RecommendFragment extends MvpFragment<MainPresenter> implements MainView, SwipeRefreshLayout.OnRefreshListener {

    private View rootView = null;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    @Bind(R.id.lay_refresh)
    SwipeRefreshLayout layRefresh;
    private ComplexRecycleAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.home_fragment_recycle, container, false);
        // Views are bound before initBase, which configures the bound refresh layout and recycler
        // view.
        ButterKnife.bind(this, rootView);
        initBase();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first load is requested here rather than in onCreateView, after the adapter has been
        // attached.
        mvpPresenter.recommendRetrofitRxjava();
    }

    private void initBase() {
        layRefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark);
        layRefresh.setOnRefreshListener(this);
        // Two columns scrolling vertically, not reversed.
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 2, GridLayoutManager.VERTICAL, false));
        SpaceItemDecoration decoration = new SpaceItemDecoration(50);
        recyclerView.addItemDecoration(decoration);
        adapter = new ComplexRecycleAdapter(getActivity(), false);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        // The work is posted to the thread's looper, so it runs after the current refresh callback
        // returns.
        Handler mHandler = new Handler();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (adapter.getItemCount() != 0) {
                    // Clearing first is needed because getDataSuccess appends. Without it, each
                    // refresh would add a second copy of the list.
                    adapter.clearAdapter();
                }
                mvpPresenter.recommendRetrofitRxjava();
                // The spinner is hidden right away, before the new data arrives.
                // notifyDataSetChanged then shows the emptied list.
                layRefresh.setRefreshing(false);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void getDataSuccess(MainModel model) {
        // Items are appended, not replaced. The toast with the result message shows whatever the
        // result code is.
        if ("200".equals(model.getResultcode())) {

            adapter.addDatas(model.getResultvalue().getArticleItem());
        }
        toastShow((model.getResultmsg()));
    }

    @Override
    public void getDataFail(String msg) {
        // The presenter's message is ignored, and every failure shows the same network error
        // string.
        toastShow(getString(R.string.error_network));
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    public static RecommendFragment newInstance() {
        return new RecommendFragment();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
