/*
 * Shows a paged list of article items in a six-column grid, fetched through MainPresenter and
 * appended by the adapter. Each request picks one of two presenter calls. Without a categorygid
 * extra on the host activity's intent it sends only the page number and size; otherwise it also
 * sends that id and the categorygtitle extra. onCreateView binds the views and builds the grid,
 * adapter and refresh listener before onViewCreated issues the first request, so the adapter
 * exists when results come back. pageNo is shared by refresh, load-more and the failure callback:
 * refresh resets it to 1 and empties the adapter, while load-more and failures move it.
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

public class ComplexListFragment extends MvpFragment<MainPresenter> implements MainView {
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.swipeRefreshLayout)
    SHSwipeRefreshLayout swipeRefreshLayout;

    private View rootView = null;
    MyApplication appcontext;
    ComplexRecycleAdapter complexRecycleAdapter;
    /**
     * Page requested next, starting at 1 and sent to the presenter as a decimal string such as
     * "1".
     */
    private int pageNo=1;
    /**
     * Items asked for per page, sent as the string "9".
     */
    private int pageSize=9;
    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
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
    public static ComplexListFragment newInstance(){
        return new ComplexListFragment();
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so the adapter already exists. It requests the current pageNo,
        // which is 1 on a fresh fragment, with the intent's category when one is present.
        if(getActivity().getIntent().getStringExtra("categorygid")==null){
            mvpPresenter.complexRetrofitRxjava(
                    Integer.toString(pageNo),Integer.toString(pageSize));
        }else{
            mvpPresenter.complexRetrofitRxjava(
                    getActivity().getIntent().getStringExtra("categorygid"),
                    getActivity().getIntent().getStringExtra("categorygtitle"),
                    Integer.toString(pageNo),Integer.toString(pageSize));
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_complex_list, container, false);
        ButterKnife.bind(this, rootView);
        Baseinit();
        return rootView;
    }

    private void Baseinit() {
      appcontext= (MyApplication) getActivity().getApplicationContext();
        // Six-column vertical grid, not reversed.
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 6,
                GridLayoutManager.VERTICAL, false));
        complexRecycleAdapter = new ComplexRecycleAdapter(getActivity(),true);
        recyclerView.setAdapter(complexRecycleAdapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerRVDecoration(getActivity(), GridLayoutManager.VERTICAL));
        // Footer shown during load-more. Its title TextView is held in a final local so the
        // load-more pull-state callback below can change its text.
        View refreshView = LayoutInflater.from(appcontext).inflate(R.layout.refresh_view, null);
        final TextView textView = (TextView) refreshView.findViewById(R.id.title);
        swipeRefreshLayout.setFooterView(refreshView);
        swipeRefreshLayout.setOnRefreshListener(new SHSwipeRefreshLayout.SHSOnRefreshListener() {
            @Override
            public void onRefresh() {
                // The work runs on the UI thread after the current listener callback returns.
                swipeRefreshLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        // Reset before clearing so the reload starts again from page 1. For
                        // example, after three load-mores pageNo goes from 4 back to 1.
                        pageNo=1;
                        complexRecycleAdapter.clearAdapter();
                        if(getActivity().getIntent().getStringExtra("categorygid")==null){
                            mvpPresenter.complexRetrofitRxjava(
                                    Integer.toString(pageNo),Integer.toString(pageSize));
                        }else{
                            mvpPresenter.complexRetrofitRxjava(
                                    getActivity().getIntent().getStringExtra("categorygid"),
                                    getActivity().getIntent().getStringExtra("categorygtitle"),
                                    Integer.toString(pageNo),Integer.toString(pageSize));
                        }
                        // Notifying and finishing the refresh happen as soon as the request call
                        // returns, not in getDataSuccess. Results that arrive later are appended
                        // by addDatas.
                        complexRecycleAdapter.notifyDataSetChanged();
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
                        // The page goes up before the request, so the first load-more asks for
                        // page 2. A failed request takes it back.
                        pageNo++;
                        if(getActivity().getIntent().getStringExtra("categorygid")==null){
                            mvpPresenter.complexRetrofitRxjava(
                                    Integer.toString(pageNo),Integer.toString(pageSize));
                        }else{
                            mvpPresenter.complexRetrofitRxjava(
                                    getActivity().getIntent().getStringExtra("categorygid"),
                                    getActivity().getIntent().getStringExtra("categorygtitle"),
                                    Integer.toString(pageNo),Integer.toString(pageSize));
                        }

                        // The footer is closed and the toast is shown right after the request
                        // call, whatever its result.
                        swipeRefreshLayout.finishLoadmore();
                        toastShow(getString(R.string.loader_complete));
                    }
                });
            }

            @Override
            public void onRefreshPulStateChange(float v, int pullState) {
                // State 1 shows pull_to_refresh, 2 shows loosen_refresh and 3 shows refreshing on
                // the header. Any other state leaves the text as it was.
                switch (pullState) {
                    case 1:
                        swipeRefreshLayout.setRefreshViewText(getString(R.string.pull_to_refresh));
                        break;
                    case 2:
                        swipeRefreshLayout.setRefreshViewText(getString(R.string.loosen_refresh));
                        break;
                    case 3:
                        swipeRefreshLayout.setRefreshViewText(getString(R.string.refreshing));
                }
            }

            @Override
            public void onLoadmorePullStateChange(float v, int pullState) {
                // Same mapping for the footer's title, using the load-more strings.
                switch (pullState) {
                    case 1:
                        textView.setText(getString(R.string.pull_up_loader));
                        break;
                    case 2:
                        textView.setText(getString(R.string.loosen_loader));
                        break;
                    case 3:
                        textView.setText(getString(R.string.loadering));
                }
            }
        });
    }

    @Override
    public void getDataSuccess(MainModel mainModel) {
        // Only result code "200" adds items, and a null article list is skipped. Any other code
        // leaves both the adapter and pageNo unchanged. Items are appended, so a refresh relies on
        // clearAdapter having run first.
        if("200".equals(mainModel.getResultcode())){
            if(mainModel.getResultvalue().getArticleItem()!=null){
                complexRecycleAdapter.addDatas(mainModel.getResultvalue().getArticleItem());
            }
        }
    }

    @Override
    public void getDataFail(String s) {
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
}
