/*
 * Shows one paged list for a category, with the item kind chosen by the "categorygstyle" intent
 * extra: "0", "4" and "6" use vertical lists with the article, professor and hospital adapters,
 * and "2" uses a two-column grid with the video adapter. Baseinit builds the layout manager and
 * adapter, then asks the MainPresenter for page 1. Results come back through the MainView
 * callbacks getDataSuccess or getDataFail, and getDataSuccess appends to whichever adapter was
 * built. Pulling down resets pageNo and empties the adapter before requesting again, and pulling
 * up requests the next page. pageNo and the adapter fields are therefore state shared by the
 * listeners and the callbacks.
 */
package com.sollevik.dxgooddoctor.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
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
import com.sollevik.dxgooddoctor.ui.adapter.ArticleRecycleAdapter;
import com.sollevik.dxgooddoctor.ui.adapter.HospitalRecycleAdapter;
import com.sollevik.dxgooddoctor.ui.adapter.ProfessorRecycleAdapter;
import com.sollevik.dxgooddoctor.ui.adapter.VideoRecycleAdapter;
import com.scu.miomin.shswiperefresh.core.SHSwipeRefreshLayout;

public class ArticleListActivity extends MvpActivity<MainPresenter> implements MainView {

    /**
     * This is the 1-based page index, sent as a string. Refresh sets it back to 1 and each
     * load-more adds one, so after two pull-ups the request carries "3".
     */
    private int pageNo = 1;
    /**
     * Items per page, sent with every request as "9".
     */
    private int pageSize = 9;

    /**
     * The launching intent, kept so the refresh listeners and the data callbacks can read its
     * extras again.
     */
    Intent intentd;
    /**
     * Only the adapter that matches the style extra is created and the others stay null, so every
     * later use switches on the same extra to reach the right one.
     */
    ArticleRecycleAdapter aadapter;
    VideoRecycleAdapter vadapter;
    ProfessorRecycleAdapter padapter;
    HospitalRecycleAdapter hadapter;

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.swipeRefreshLayout)
    SHSwipeRefreshLayout swipeRefreshLayout;

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        // Reuses the activity_professor_list layout, which must contain the recyclerView,
        // toolbar_title and swipeRefreshLayout ids that the fields bind to.
        return R.layout.activity_professor_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Baseinit uses recyclerView, swipeRefreshLayout and mvpPresenter, so it runs after
        // super.onCreate.
        Baseinit();
    }

    private void Baseinit() {
        intentd = getIntent();
        // The toolbar takes the passed title only when one is given. Otherwise it keeps its
        // default until a response in getDataSuccess sets it.
        if (intentd.getStringExtra("categorygtitle") != null) {
            getToolbarTitle().setText(intentd.getStringExtra("categorygtitle"));
        }
        // Each style gets its own layout manager and adapter. Only "2" uses a grid: two columns,
        // vertical, not reversed.
        switch (intentd.getStringExtra("categorygstyle")) {
            case "0":
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
                aadapter = new ArticleRecycleAdapter(this);
                recyclerView.setAdapter(aadapter);
                break;
            case "2":
                recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 2, GridLayoutManager.VERTICAL, false));
                vadapter = new VideoRecycleAdapter(this);
                recyclerView.setAdapter(vadapter);
                break;
            case "4":
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
                padapter = new ProfessorRecycleAdapter(this);
                recyclerView.setAdapter(padapter);
                break;
            case "6":
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
                hadapter = new HospitalRecycleAdapter(this);
                recyclerView.setAdapter(hadapter);
                break;
        }
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Requests the first page. The category id, title, page number and page size are all sent
        // as strings, here "1" and "9".
        mvpPresenter.pagequeryRetrofitRxjava(intentd.getStringExtra("categorygid")
            , intentd.getStringExtra("categorygtitle"), Integer.toString(pageNo), Integer.toString(pageSize));

        // The footer is inflated once and its title TextView is captured, so
        // onLoadmorePullStateChange can change that text later.
        final View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.refresh_view, null);
        final TextView textView = (TextView) view.findViewById(R.id.title);
        swipeRefreshLayout.setFooterView(view);
        swipeRefreshLayout.setOnRefreshListener(new SHSwipeRefreshLayout.SHSOnRefreshListener() {
            @Override
            public void onRefresh() {
                // The work is posted to the layout's message queue, so it runs on the UI thread
                // after the current callback returns.
                swipeRefreshLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        // Refresh restarts from page 1 and empties the current adapter before
                        // asking again. This makes the fresh first page replace the old list
                        // instead of being appended to it.
                        pageNo = 1;
                        switch (intentd.getStringExtra("categorygstyle")) {
                            case "0":
                                aadapter.clearAdapter();
                                mvpPresenter.pagequeryRetrofitRxjava(intentd.getStringExtra("categorygid")
                                        , intentd.getStringExtra("categorygtitle"),Integer.toString(pageNo), Integer.toString(pageSize));
                                aadapter.notifyDataSetChanged();
                                break;
                            case "2":
                                vadapter.clearAdapter();
                                mvpPresenter.pagequeryRetrofitRxjava(intentd.getStringExtra("categorygid"), intentd.getStringExtra("categorygtitle"), Integer.toString(pageNo),Integer.toString(pageSize));
                                vadapter.notifyDataSetChanged();
                                break;
                            case "4":
                                padapter.clearAdapter();
                                mvpPresenter.pagequeryRetrofitRxjava(intentd.getStringExtra("categorygid"), intentd.getStringExtra("categorygtitle"),Integer.toString(pageNo), Integer.toString(pageSize));
                                padapter.notifyDataSetChanged();
                                break;
                            case "6":
                                hadapter.clearAdapter();
                                mvpPresenter.pagequeryRetrofitRxjava(intentd.getStringExtra("categorygid"), intentd.getStringExtra("categorygtitle"),Integer.toString(pageNo), Integer.toString(pageSize));
                                hadapter.notifyDataSetChanged();
                                break;
                        }
                        // finishRefresh and the toast run as soon as the request is issued, not
                        // when its data arrives in getDataSuccess.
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
                        // Load-more asks for the following page, and getDataSuccess appends its
                        // items through addDatas.
                        pageNo += 1;
                        mvpPresenter.pagequeryRetrofitRxjava(intentd.getStringExtra("categorygid"), intentd.getStringExtra("categorygtitle"),Integer.toString(pageNo), Integer.toString(pageSize));
                        swipeRefreshLayout.finishLoadmore();
                        toastShow(getString(R.string.loader_complete));
                    }
                });
            }

            //下拉刷新状态变化回调
            @Override
            public void onRefreshPulStateChange(float v, int pullState) {
                // pullState 1, 2 and 3 set the header text for pulling, releasing to refresh, and
                // refreshing. Any other value leaves the text unchanged.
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
            public void onLoadmorePullStateChange(float v, int pullState) {
                // Uses the same three states as the header, but writes into the footer TextView
                // captured in Baseinit.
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

    @Override
    public void getDataSuccess(MainModel apiModel) {
        // Only a result code of "200" is used. Putting the constant first means a null code falls
        // through to the no-data toast.
        if ("200".equals(apiModel.getResultcode())) {
            // Each style reads its own section of resultvalue and silently skips a null section.
            // The section's gtitle overwrites the toolbar title and is also passed to the adapter
            // along with the items.
            switch (intentd.getStringExtra("categorygstyle")) {
                case "0":
                    if (apiModel.getResultvalue().getRecommendarticle() != null) {
                        getToolbarTitle().setText(apiModel.getResultvalue().getRecommendarticle().getGtitle());
                        aadapter.addDatas(apiModel.getResultvalue().getRecommendarticle().getArticleItem(), getToolbarTitle().getText().toString());
                    }
                    break;
                case "2":
                    if (apiModel.getResultvalue().getRecommendvideo() != null) {
                        getToolbarTitle().setText(apiModel.getResultvalue().getRecommendvideo().getGtitle());
                        vadapter.addDatas(apiModel.getResultvalue().getRecommendvideo().getArticleItem(), getToolbarTitle().getText().toString());
                    }
                    break;
                case "4":
                    if (apiModel.getResultvalue().getRecommenddoctor() != null) {
                        getToolbarTitle().setText(apiModel.getResultvalue().getRecommenddoctor().getGtitle());
                        padapter.addDatas(apiModel.getResultvalue().getRecommenddoctor().getDoctorlist(), getToolbarTitle().getText().toString());
                    }
                    break;
                case "6":
                    if (apiModel.getResultvalue().getRecommendhospital() != null) {
                        getToolbarTitle().setText(apiModel.getResultvalue().getRecommendhospital().getGtitle());
                        hadapter.addDatas(apiModel.getResultvalue().getRecommendhospital().getHospitallist(), getToolbarTitle().getText().toString());
                    }
                    break;
            }
        } else {
            toastShow(getString(R.string.get_no_data));
        }
    }

    @Override
    public void getDataFail(String msg) {
        // The msg argument is not shown; every failure gives the same network-error toast.
        toastShow(getString(R.string.error_network));
    }
}
