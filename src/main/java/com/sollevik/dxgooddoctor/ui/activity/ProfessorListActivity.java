/*
 * Shows a paged list of doctors for a category passed in the intent. On creation it sets the title
 * from "categorygtitle", attaches a ProfessorRecycleAdapter and requests page pageNo of size
 * pageSize for "categorygid". It then wires the swipe layout: pulling down resets to page 0 and
 * clears the adapter before requesting again, and pulling up asks for the next page. Each response
 * reaches getDataSuccess, which appends the doctor list to the adapter together with the current
 * toolbar title.
 */
package com.sollevik.dxgooddoctor.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.sollevik.dxgooddoctor.R;
import com.sollevik.dxgooddoctor.mvp.main.MainModel;
import com.sollevik.dxgooddoctor.mvp.main.MainPresenter;
import com.sollevik.dxgooddoctor.mvp.main.MainView;
import com.sollevik.dxgooddoctor.mvp.other.MvpActivity;
import com.sollevik.dxgooddoctor.ui.adapter.ProfessorRecycleAdapter;
import com.scu.miomin.shswiperefresh.core.SHSwipeRefreshLayout;

public class ProfessorListActivity extends MvpActivity<MainPresenter> implements MainView {
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    ProfessorRecycleAdapter adapter;
    @Bind(R.id.swipeRefreshLayout)
    SHSwipeRefreshLayout swipeRefreshLayout;
    /**
     * Kept so the refresh and load-more callbacks can re-read the same category extras.
     */
    Intent intentd;
    // 页码从0开始计算
    private int pageNo = 0;
    // 每页条数
    private int pageSize = 9;
    @Override
    public void getDataSuccess(MainModel model) {
        // The result code is compared as the string "200"; any other code shows the no-data toast.
        if ("200".equals(model.getResultcode())){
            if (model.getResultvalue().getRecommenddoctor().getDoctorlist() !=null){
                // Lists are appended rather than replaced, so pages accumulate until a refresh
                // clears the adapter.
                adapter.addDatas(model.getResultvalue().getRecommenddoctor().getDoctorlist(),getToolbarTitle().getText().toString());

            }
        }else {
            toastShow(getString(R.string.get_no_data));
        }

    }

    @Override
    public void getDataFail(String msg) {
        toastShow(getString(R.string.error_network));
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    @Override
    protected void onCreate(Bundle instance) {
        super.onCreate(instance);
        Baseinit();
    }

    private void Baseinit() {
        intentd = getIntent();
        getToolbarTitle().setText(intentd.getStringExtra("categorygtitle"));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ProfessorRecycleAdapter(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Paging values travel as strings; the first request sends "0" and "9".
        mvpPresenter.pagequeryRetrofitRxjava(intentd.getStringExtra("categorygid"), intentd.getStringExtra("categorygtitle"),Integer.toString(pageNo),Integer.toString(pageSize));

        // Footer for the load-more gesture; its title text view is updated by
        // onLoadmorePullStateChange.
        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.refresh_view, null);
        final TextView title = (TextView) view.findViewById(R.id.title);
        swipeRefreshLayout.setFooterView(view);
        swipeRefreshLayout.setOnRefreshListener(new SHSwipeRefreshLayout.SHSOnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefreshLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        // Resetting the page matters after load-more; for example, two pull-ups
                        // leave pageNo at 2, and this puts it back to 0 before page 0 is requested
                        // again.
                        pageNo = 0;
                        adapter.clearAdapter();
                        mvpPresenter.pagequeryRetrofitRxjava(intentd.getStringExtra("categorygid"), intentd.getStringExtra("categorygtitle"),Integer.toString(pageNo),Integer.toString(pageSize));
                        adapter.notifyDataSetChanged();
                        // 刷新完成 必须调用此方法停止加载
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
                        // Each pull-up moves one page forward; after the initial page 0, the first
                        // pull-up requests "1".
                        pageNo = pageNo + 1;
                        mvpPresenter.pagequeryRetrofitRxjava(intentd.getStringExtra("categorygid"), intentd.getStringExtra("categorygtitle"),Integer.toString(pageNo),Integer.toString(pageSize));
                        // 加载完成(加载失败)后调用
                        swipeRefreshLayout.finishLoadmore();
                        toastShow(getString(R.string.loader_complete));
                    }
                });
            }

            @Override
            public void onRefreshPulStateChange(float v, int pullState) {
                // 1: 下拉中 2: 松开可刷新 3: 刷新中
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
                    default:
                        break;
                }
            }

            @Override
            public void onLoadmorePullStateChange(float v, int pullState) {
                // Uses the same pull-state codes as the refresh header, but writes the text into
                // the footer's title view.
                switch (pullState) {
                    case 1:
                        title.setText(getString(R.string.pull_up_loader));
                        break;
                    case 2:
                        title.setText(getString(R.string.loosen_loader));
                        break;
                    case 3:
                        title.setText(getString(R.string.loadering));
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_professor_list;
    }
}
