/*
 * Shows a paged grid of home videos fetched through MainPresenter, with pull-down refresh and
 * pull-up load-more. onViewCreated asks for page 1. Refresh sets pageNo back to 1 and empties the
 * adapter, load-more raises pageNo, and both send pageNo and pageSize as strings to
 * homevideoRetrofitRxjava. As the presenter's MainView, getDataSuccess appends items, while a
 * non-200 code or getDataFail lowers pageNo again.
 */
package com.sollevik.dxgooddoctor.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.scu.miomin.shswiperefresh.core.SHSwipeRefreshLayout;

public class VideoHomeFragment extends MvpFragment<MainPresenter> implements MainView {
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    @Bind(R.id.swipeRefreshLayout)
    SHSwipeRefreshLayout swipeRefreshLayout;

    private View rootView = null;
    private ComplexRecycleAdapter adapter;

    /**
     * Last page asked for; starts at 1 and is shared by refresh, load-more and the callbacks that
     * lower it again.
     */
    private int pageNo = 1;
    /**
     * Items asked for per page, sent with every request.
     */
    private int pageSize = 9;

    MyApplication appcontext;

    public static VideoHomeFragment newInstance() {
        VideoHomeFragment fragment = new VideoHomeFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_complex_list, container, false);
        // Fields must be bound before initBase, which uses recyclerView and swipeRefreshLayout
        // straight away.
        ButterKnife.bind(this, rootView);
        initBase();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter was created in initBase, so the first page (sent as "1" and "9") has
        // somewhere to go.
        mvpPresenter.homevideoRetrofitRxjava(Integer.toString(pageNo), Integer.toString(pageSize));
    }

    private void initBase() {
        // Cast to MyApplication; the same context inflates the footer below.
        appcontext = (MyApplication) getActivity().getApplicationContext();
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 6, GridLayoutManager.VERTICAL, false));
        adapter = new ComplexRecycleAdapter(getActivity(), false);
        recyclerView.setAdapter(adapter);

        // Inflated with no parent, since the swipe layout takes it as its load-more footer.
        final View footView = LayoutInflater.from(appcontext).inflate(R.layout.refresh_view, null);
        final TextView title = (TextView) footView.findViewById(R.id.title);

        swipeRefreshLayout.setFooterView(footView);
        swipeRefreshLayout.setOnRefreshListener(new SHSwipeRefreshLayout.SHSOnRefreshListener() {
            @Override
            public void onRefresh() {
                // Posted to the layout's queue, so the body runs on the UI thread after this
                // callback returns.
                swipeRefreshLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        pageNo = 1;
                        // Emptying first lets the page 1 result replace the list instead of being
                        // added after old items.
                        adapter.clearAdapter();
                        mvpPresenter.homevideoRetrofitRxjava(Integer.toString(pageNo), Integer.toString(pageSize));
                        adapter.notifyDataSetChanged();
                        // finishRefresh is called right after the request call, not from the
                        // result callbacks.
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
                        // Incremented before the request and taken back when it fails, so the
                        // next load asks for the same page.
                        pageNo++;
                        // Example: after page 1, a pull sends "2" and "9".
                        mvpPresenter.homevideoRetrofitRxjava(Integer.toString(pageNo), Integer.toString(pageSize));
                        swipeRefreshLayout.finishLoadmore();
                        toastShow(getString(R.string.loader_complete));
                    }
                });
            }

            @Override
            public void onRefreshPulStateChange(float v, int pullState) {
                // Each pull state from 1 to 3 picks its own header string; any other state keeps
                // the current text.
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
                // Same states as the header, but the text goes to the footer title captured in
                // initBase.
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
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void getDataSuccess(MainModel data) {
        // Comparing from the literal side sends a null result code to the else branch instead of
        // throwing.
        if (("200").equals(data.getResultcode())) {
            // Items are appended, so load-more grows the list and refresh depends on the earlier
            // clear.
            if (adapter != null)
                adapter.addDatas(data.getResultvalue().getArticleItem());
        } else {
            // Never drops below 1: a rejected page 3 leaves pageNo at 2, a rejected page 1 leaves
            // it at 1.
            if (pageNo > 1) pageNo--;
            toastShow(data.getResultmsg());
        }

    }

    @Override
    protected MainPresenter createPresenter() {
        // Passes this fragment as the MainView the presenter reports to.
        return new MainPresenter(this);
    }


    @Override
    public void getDataFail(String err) {
        // A failed load-more asks for the same page next time.
        if (pageNo > 1) pageNo--;
        // The err text is not shown; a fixed network-error string is used.
        toastShow(getString(R.string.error_network));
    }

    @Override
    public void showLoading() {

    }


    @Override
    public void hideLoading() {


    }


}
