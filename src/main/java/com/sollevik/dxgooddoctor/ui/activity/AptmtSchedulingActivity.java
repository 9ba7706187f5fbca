/*
 * Shows a paged, pull-to-refresh list of doctor scheduling rows and reloads it from one of three
 * date sources. Baseinit sets up the list and sends the first request. The refresh, load-more and
 * adapter click handlers then call the presenter with pageNo, pageSize and a date chosen by
 * datestate, and getDataSuccess or getDataFail receives the outcome. Because getDataSuccess
 * appends rows, each handler that starts again from page one clears the adapter first.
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
import com.sollevik.dxgooddoctor.interfacepackage.ItemClickListener;
import com.sollevik.dxgooddoctor.mvp.main.MainModel;
import com.sollevik.dxgooddoctor.mvp.main.MainPresenter;
import com.sollevik.dxgooddoctor.mvp.main.MainView;
import com.sollevik.dxgooddoctor.mvp.other.MvpActivity;
import com.sollevik.dxgooddoctor.ui.adapter.AptmtSchedulingRecycleAdapter;
import com.sollevik.dxgooddoctor.util.DividerRVDecoration;
import com.sollevik.dxgooddoctor.util.SearchDataString;
import com.scu.miomin.shswiperefresh.core.SHSwipeRefreshLayout;

import java.util.Calendar;

/**
 *  点击日历View，跳转至排班
 */

public class AptmtSchedulingActivity extends MvpActivity<MainPresenter> implements MainView {
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Created in Baseinit rather than bound by ButterKnife; it keeps the rows across pages because
     * each successful response is added to it, not swapped in.
     */
    AptmtSchedulingRecycleAdapter adapter;
    @Bind(R.id.swipeRefreshLayout)
    SHSwipeRefreshLayout swipeRefreshLayout;

    /**
     * One-based page index. Load-more advances it, refresh and both click handlers reset it to 1,
     * and a failed or rejected response steps it back, but never below 1.
     */
    private int pageNo = 1;
    private int pageSize = 9;
    Intent intentas;
    //0:初始的排班 1：自定义日历选择之后 2：点击条目之后
    int datestate = 0;
    /**
     * Date of the last accepted calendar pick, as text; refresh and load-more send it again while
     * datestate is 1.
     */
    String choicedate;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_professor_list;
    }

    @Override
    public void getDataSuccess(MainModel mainModel) {
        // Only the result code string 200 counts as success; a null doctor list under that code
        // adds nothing and leaves pageNo as it is.
        if ("200".equals(mainModel.getResultcode())) {
            if (mainModel.getResultvalue().getRecommenddoctor().getDoctorlist() != null) {
                adapter.addDatas(mainModel.getResultvalue().getRecommenddoctor().getDoctorlist(), mainModel.getResultvalue().getRecommenddoctor().getGtitle());
            }
        } else {
            // A load-more that brought no rows asks for the same page next time.
            if (pageNo > 1) pageNo--;
            toastShow(mainModel.getResultmsg());
        }
    }

    @Override
    public void getDataFail(String msg) {
        // A network failure undoes the page advance in the same way as a rejected response, e.g. a
        // failed load of page 3 leaves pageNo at 2.
        if (pageNo > 1) pageNo--;
        toastShow(getString(R.string.error_network));
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Baseinit uses recyclerView and swipeRefreshLayout, so it must run after super.onCreate,
        // by which point those views have to be bound.
        Baseinit();
    }


    private void Baseinit() {

        intentas=getIntent();
        getToolbarTitle().setText(intentas.getStringExtra("categorygtitle"));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AptmtSchedulingRecycleAdapter(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerRVDecoration(this, LinearLayoutManager.VERTICAL));
        // StringData() must parse as an int, otherwise this throws NumberFormatException; the
        // first request sends that number minus one, for page 1 of 9 rows, the same value refresh
        // and load-more send while datestate is 0.
        int dateString=Integer.parseInt(SearchDataString.StringData());
        mvpPresenter.doctorSchedulingRetrofitRxjava(Integer.toString(dateString-1),Integer.toString(pageNo), Integer.toString(pageSize));
        /**
         * 下拉刷新,上拉加载
         */
        View contentView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.refresh_view, null);
        final TextView title = (TextView) contentView.findViewById(R.id.title);
        swipeRefreshLayout.setFooterView(contentView);
        swipeRefreshLayout.setOnRefreshListener(new SHSwipeRefreshLayout.SHSOnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefreshLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        // Refresh always starts again at page 1 for the date source datestate
                        // selects; state 2 uses the presenter overload without a date.
                        pageNo = 1;
                        adapter.clearAdapter();    //重要 刷新时清空列表 再加载最新的
                        switch (datestate)
                        {
                            case 0:
                                mvpPresenter.doctorSchedulingRetrofitRxjava(Integer.toString(Integer.parseInt(SearchDataString.StringData())-1),Integer.toString(pageNo), Integer.toString(pageSize));
                                break;
                            case 1:
                                mvpPresenter.doctorSchedulingRetrofitRxjava(choicedate,Integer.toString(pageNo), Integer.toString(pageSize));
                                break;
                            case 2:
                                mvpPresenter.doctorSchedulingRetrofitRxjava(Integer.toString(pageNo), Integer.toString(pageSize));
                                break;
                        }
                        // The list is notified and the refresh indicator closed in the same run,
                        // right after the request call, not from the result callbacks.
                        adapter.notifyDataSetChanged();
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
                        // The page is advanced before the request, with the same date source that
                        // the refresh handler uses; a failed request takes it back.
                        pageNo++;
                        switch (datestate)
                        {
                            case 0:
                                mvpPresenter.doctorSchedulingRetrofitRxjava(Integer.toString(Integer.parseInt(SearchDataString.StringData())-1), Integer.toString(pageNo), Integer.toString(pageSize));
                                break;
                            case 1:
                                mvpPresenter.doctorSchedulingRetrofitRxjava(choicedate, Integer.toString(pageNo), Integer.toString(pageSize));
                                break;
                            case 2:
                                mvpPresenter.doctorSchedulingRetrofitRxjava(Integer.toString(pageNo), Integer.toString(pageSize));
                                break;
                        }
                        // The footer is closed here too, in the same run, so the load-more
                        // indicator does not wait on getDataSuccess or getDataFail.
                        swipeRefreshLayout.finishLoadmore();
                        toastShow(getString(R.string.loader_complete));
                    }
                });

            }

            @Override
            public void onRefreshPulStateChange(float v, int pullState) {
                // States 1, 2 and 3 select the pull, release and refreshing texts; any other value
                // leaves the text unchanged.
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
                }
            }
        });
        adapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void Onclick(View view, int state) {
                // Paging is reset and the list emptied, so the results replace the current rows.
                pageNo = 1;
                pageSize = 9;
                // With datestate 2, later refresh and load-more calls also use the request without
                // a date.
                datestate=2;
                adapter.clearAdapter();
                mvpPresenter.doctorSchedulingRetrofitRxjava(Integer.toString(pageNo),Integer.toString(pageSize));
            }

            @Override
            public void Onclick(boolean state, int ScelectedYear, int SelectedMoth, int SelectedDay, int choicedate) {
                // datestate becomes 1 before the date check, so even a rejected pick makes later
                // refreshes send the stored choicedate, which stays null until a pick is accepted.
                datestate=1;
                pageNo = 1;
                Calendar nowday=Calendar.getInstance();
                // nowday keeps today's year, raises the month index by one and lowers the day by
                // one; the lenient default Calendar rolls over values out of range. E.g. month
                // index 4, day 10 gives index 5, day 9, so SelectedMoth 5 with day 10 passes below
                // and day 8 does not.
                nowday.set(nowday.get(Calendar.YEAR), nowday.get(Calendar.MONTH)+1, nowday.get(Calendar.DAY_OF_MONTH)-1);
                Calendar SelectedInfo = Calendar.getInstance();
                SelectedInfo.set(ScelectedYear, SelectedMoth, SelectedDay);
                // Only a pick strictly after nowday is requested; set leaves both calendars at the
                // current time of day.
                if(nowday.before(SelectedInfo))
                {
                    adapter.clearAdapter();
                    // The int parameter choicedate shadows the field, so the field is reached
                    // through AptmtSchedulingActivity.this and stored as text for later refreshes.
                    AptmtSchedulingActivity.this.choicedate=Integer.toString(choicedate);
                    mvpPresenter.doctorSchedulingRetrofitRxjava(AptmtSchedulingActivity.this.choicedate,Integer.toString(pageNo), Integer.toString(pageSize));
                }
                else
                {
                    //过期之前需要清空，否则会受产生缓存的影响，容易造成这样的错觉，日期变了但是内容不变
                    if(adapter.getItemCount()!=0){adapter.clearAdapter();}
                    toastShow(getString(R.string.appointment_timeout));
                }
            }


            @Override
            public void OnLongClick(View view, int state) {

            }
        });
    }

}
