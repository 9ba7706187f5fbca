/*
 * Shows article items in a six-span grid, optionally limited to one category whose id and title
 * come from the fragment arguments. onViewCreated requests page 1, pull-down refresh clears the
 * adapter and requests page 1 again, and pull-up load-more requests the next page. Each request
 * uses the four-argument presenter call when categorygid is set and the two-argument call
 * otherwise. getDataSuccess appends the returned rows and getDataFail steps pageNo back, so pageNo
 * is the state all these paths share.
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

public class EpilepsyWikiFragment  extends MvpFragment<MainPresenter> implements MainView {

    ComplexRecycleAdapter epilepsyWikiAdapter ;
    private View rootView=null;

    /**
     * Sent as a string with every request; load-more increments it before calling, so the second
     * request sends page "2" with pageSize "9".
     */
    private int pageNo=1;
    private int pageSize=9;

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.swipeRefreshLayout)
    SHSwipeRefreshLayout swipeRefreshLayout;

    /**
     * Stays null unless the arguments carry "categorygid"; null selects the request form without a
     * category.
     */
    String categorygid;

    String categorygtitle;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Runs before onCreateView and onViewCreated, so the first request already knows whether to
     * filter; no arguments, or a missing key, leave both fields null.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getArguments() != null) {
            categorygid=(String) getArguments().get("categorygid");
            categorygtitle=(String) getArguments().get("categorygtitle");
        }
    }

    /**
     * Adds no arguments, so a fragment made here loads the unfiltered list.
     */
    public static EpilepsyWikiFragment newInstance() {
        return  new EpilepsyWikiFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Baseinit has already run in onCreateView, so the adapter exists before any result
        // arrives.
        if(categorygid==null){
            mvpPresenter.EpilepsywikiRetrofitRxjava(Integer.toString(pageNo),Integer.toString(pageSize));
        }else{
            mvpPresenter.EpilepsywikiRetrofitRxjava(categorygid,categorygtitle,Integer.toString(pageNo),Integer.toString(pageSize));
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView=inflater.inflate(R.layout.fragment_complex_list, container, false);
        // Binding must come before Baseinit, which uses recyclerView and swipeRefreshLayout and
        // would hit null fields otherwise.
        ButterKnife.bind(this,rootView);
       Baseinit();
        return rootView;
    }

    private void Baseinit(){
        appcontext = (MyApplication) getActivity().getApplicationContext();

        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(),6,GridLayoutManager.VERTICAL,false));
        epilepsyWikiAdapter=new ComplexRecycleAdapter(getActivity(),false);
        recyclerView.setAdapter(epilepsyWikiAdapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerRVDecoration(getActivity(), GridLayoutManager.VERTICAL));

        // The footer is inflated without a parent; its title TextView is final so the listener
        // below can change the load-more text.
        View  foot = LayoutInflater.from(appcontext).inflate(R.layout.refresh_view, null);
        final TextView textView = (TextView) foot.findViewById(R.id.title);
        //设置底视图
        swipeRefreshLayout.setFooterView(foot);
        swipeRefreshLayout.setOnRefreshListener(new SHSwipeRefreshLayout.SHSOnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefreshLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        // Resetting to 1 and clearing the adapter lets getDataSuccess, which only
                        // appends, rebuild the list from the first page.
                        pageNo=1;
                        epilepsyWikiAdapter.clearAdapter();
                        if(categorygid==null){
                            mvpPresenter.EpilepsywikiRetrofitRxjava(Integer.toString(pageNo),Integer.toString(pageSize));
                        }else{
                            mvpPresenter.EpilepsywikiRetrofitRxjava(categorygid,categorygtitle,Integer.toString(pageNo),Integer.toString(pageSize));
                        }

                        epilepsyWikiAdapter.notifyDataSetChanged();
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
                        // The counter moves before the request and getDataFail moves it back on
                        // failure; for example, a failed load at page 3 returns pageNo to 2, so
                        // the next pull asks for 3 again.
                        pageNo++;
                        if(categorygid==null){
                            mvpPresenter.EpilepsywikiRetrofitRxjava(Integer.toString(pageNo),Integer.toString(pageSize));
                        }else{
                            mvpPresenter.EpilepsywikiRetrofitRxjava(categorygid,categorygtitle,Integer.toString(pageNo),Integer.toString(pageSize));
                        }

                        swipeRefreshLayout.finishLoadmore();
                        toastShow(getString(R.string.loader_complete));
                    }
                });

            }

            @Override
            public void onRefreshPulStateChange(float v, int pullState) {
                // pullState 1, 2 and 3 choose the pull, release and refreshing texts; any other
                // value leaves the text as it was.
                switch(pullState) {
                    case 1:   //下拉刷新
                        swipeRefreshLayout.setRefreshViewText(getString(R.string.pull_to_refresh));
                        break;

                    case 2:   //释放刷新
                        swipeRefreshLayout.setRefreshViewText(getString(R.string.loosen_refresh));
                        break;
                    case 3:     //正在刷新
                        swipeRefreshLayout.setRefreshViewText(getString(R.string.refreshing));
                        break;
                }
            }

            @Override
            public void onLoadmorePullStateChange(float v, int pullState) {
                switch (pullState) {
                    case 1:   //上拉加载
                        textView.setText(getString(R.string.pull_up_loader));
                        break;

                    case 2:   //释放加载
                        textView.setText(getString(R.string.loosen_loader));
                        break;
                    case 3:     //正在加载
                        textView.setText(getString(R.string.loadering));
                        break;
                }
            }
        });
    }

    @Override
    public void getDataSuccess(MainModel data) {
        // Any code other than "200", or a null article list, changes nothing and shows no message.
        // Rows are appended, so successive pages build one list.
        if("200".equals(data.getResultcode())){
            if(data.getResultvalue().getArticleItem()!=null){
                epilepsyWikiAdapter.addDatas(data.getResultvalue().getArticleItem());
            }

        }


    }

    /**
     * On page 1 the counter is left alone, so it never drops below 1; every failure shows the same
     * network-error toast, whatever msg says.
     */
    @Override
    public void getDataFail(String msg) {
        // A failed load-more asks for the same page next time.
        if (pageNo > 1) pageNo--;
        toastShow(getString(R.string.error_network));
    }

    /**
     * Builds the presenter with this fragment as the MainView whose getDataSuccess and getDataFail
     * receive every result.
     */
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


    /**
     * Set in Baseinit from the activity's application context and used there to inflate the
     * footer.
     */
    MyApplication appcontext;

}
