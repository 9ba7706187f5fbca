/*
 * Shows one category's items as a paged grid list with pull-to-refresh and pull-up load-more.
 * onAttach reads the category gid and title from the arguments. onCreateView sets up the list, the
 * adapter and the refresh callbacks, and onViewCreated requests the current page. Each request
 * passes pageNo and pageSize to the presenter as strings, with the category only when a gid was
 * given. Successful results are appended to the adapter. Refresh resets pageNo and clears the
 * adapter first, load-more advances pageNo, and getDataFail steps it back.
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

public class AskBarFragmentItem extends MvpFragment<MainPresenter> implements MainView {

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.swipeRefreshLayout)
    SHSwipeRefreshLayout swipeRefreshLayout;

    ComplexRecycleAdapter adapter;

    MyApplication appcontext;

    /**
     * Null when the fragment has no arguments, as with newInstance. Every request then leaves out
     * the category.
     */
    String categorygid;
    String categorygtitle;

    //定义页面刷新页数
    private int pageNo = 1;
    /**
     * Items asked for per page, sent as the string "9".
     */
    private int pageSize = 9;

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void getDataSuccess(MainModel model) {
        // Results are only ever appended, so page 1 stands alone after a refresh only because
        // onRefresh cleared the adapter first. A code other than "200" leaves the list and pageNo
        // unchanged.
        if ("200".equals(model.getResultcode())) {

            if (model.getResultvalue().getArticleItem() != null) {
                adapter.addDatas(model.getResultvalue().getArticleItem());
            }
        }
    }

    /**
     * Example: a load-more from page 2 raises pageNo to 3. If that request fails, pageNo falls
     * back to 2, and the next load-more asks for page 3 again. A failure on page 1 leaves pageNo
     * at 1.
     */
    @Override
    public void getDataFail(String message) {
        // A failed load-more asks for the same page next time.
        if (pageNo > 1) pageNo--;
        toastShow(getString(R.string.error_network));
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    private View rootView = null;

    public AskBarFragmentItem() {
        // Required empty public constructor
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
        appcontext = (MyApplication) getActivity().getApplicationContext();

        //设置布局管理器
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 6, GridLayoutManager.VERTICAL, false));

        //设置适配器和数据源
        adapter = new ComplexRecycleAdapter(getActivity(),false);
        // The adapter is created once per view and kept in the field. Refresh, load-more and
        // getDataSuccess all work on this same instance.
        recyclerView.setAdapter(adapter);
        //设置Item增加、移除动画
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        //添加分割线
        recyclerView.addItemDecoration(new DividerRVDecoration(getActivity(), GridLayoutManager.VERTICAL));

        // Footer shown during load-more. Its title TextView is captured as final so
        // onLoadmorePullStateChange can change its text.
        final View view = LayoutInflater.from(appcontext).inflate(R.layout.refresh_view, null);
        final TextView textView= (TextView) view.findViewById(R.id.title);
        swipeRefreshLayout.setFooterView(view);
        //监听swipe刷新控件
        swipeRefreshLayout.setOnRefreshListener(new SHSwipeRefreshLayout.SHSOnRefreshListener() {
            @Override
            public void onRefresh() {
                // post queues the work on the main thread, to run after the current callback has
                // returned.
                swipeRefreshLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        pageNo = 1;
                        // Cleared before the request so that page 1 replaces the old items instead
                        // of being appended after them.
                        adapter.clearAdapter();

                        if (categorygid==null) {
                            mvpPresenter.askbarbottomRetrofitRxjava(Integer.toString(pageNo), Integer.toString(pageSize));
                        }else {
                            mvpPresenter.askbarbottomRetrofitRxjava(categorygid, categorygtitle, Integer.toString(pageNo), Integer.toString(pageSize));
                        }

                        // notifyDataSetChanged, finishRefresh and the toast run in this same
                        // runnable, right after the request call returns.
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
                        // pageNo is raised before the request, and getDataFail takes it back.
                        pageNo++;

                        // Same choice as in onRefresh: the category is sent only when a gid came
                        // from the arguments.
                        if (categorygid==null) {
                            mvpPresenter.askbarbottomRetrofitRxjava(Integer.toString(pageNo), Integer.toString(pageSize));
                        }else {
                            mvpPresenter.askbarbottomRetrofitRxjava(categorygid, categorygtitle, Integer.toString(pageNo), Integer.toString(pageSize));
                        }

                        // The footer is closed, and completion toasted, as soon as the request
                        // call returns.
                        swipeRefreshLayout.finishLoadmore();

                        toastShow(getString(R.string.loader_complete));
                    }
                });
            }

            //下拉状态：1 下拉中，2 松开可刷新，3 刷新中
            @Override
            public void onRefreshPulStateChange(float v, int i) {
                // Values other than 1 to 3 leave the header text as it is.
                switch (i){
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

            //上拉状态：1 上拉中，2 松开可加载，3 加载中
            @Override
            public void onLoadmorePullStateChange(float v, int i) {
                // Same mapping for the footer's captured title view; other values change nothing.
                switch (i){
                    case 1:
                        textView.setText(getString(R.string.pull_up_loader));
                        break;
                    case 2:
                        textView.setText(getString(R.string.loosen_loader));
                        break;
                    case 3:
                        textView.setText(getString(R.string.loadering));
                        break;
                    default:
                        break;
                }
            }
        });

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onAttach runs before onCreateView and onViewCreated, so the gid and title are set before
        // the first request.
        if (getArguments() != null) {
            categorygid= (String) getArguments().get("categorygid");
            categorygtitle= (String) getArguments().get("categorygtitle");
        }
    }

    public static AskBarFragmentItem newInstance() {
        AskBarFragmentItem fragment = new AskBarFragmentItem();
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // pageNo is 1 on a new instance, so the first request is page "1" of size "9". A view
        // rebuilt later on the same instance sends whatever page was last reached, into a fresh
        // adapter.
        if (categorygid==null){
            mvpPresenter.askbarbottomRetrofitRxjava(Integer.toString(pageNo),Integer.toString(pageSize));
        }else {
            mvpPresenter.askbarbottomRetrofitRxjava(categorygid, categorygtitle, Integer.toString(pageNo), Integer.toString(pageSize));
        }
    }
}
