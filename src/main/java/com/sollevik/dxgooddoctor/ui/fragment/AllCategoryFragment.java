/*
 * Shows the categories returned by the main presenter in a grid, inside a layout whose header part
 * is hidden. onCreateView inflates the layout, binds headGvPic through ButterKnife and hides the
 * header. Once the activity is created, onActivityCreated asks the presenter for all categories.
 * The result comes back through the MainView methods getDataSuccess or getDataFail. getDataSuccess
 * refills the category list, puts a new AllCategoryAdapter over it on the grid and toasts the
 * server's message.
 */
package com.sollevik.dxgooddoctor.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sollevik.dxgooddoctor.R;
import com.sollevik.dxgooddoctor.bean.GlobalArticleItem;
import com.sollevik.dxgooddoctor.mvp.main.MainModel;
import com.sollevik.dxgooddoctor.mvp.main.MainPresenter;
import com.sollevik.dxgooddoctor.mvp.main.MainView;
import com.sollevik.dxgooddoctor.mvp.other.MvpFragment;
import com.sollevik.dxgooddoctor.ui.adapter.AllCategoryAdapter;

import java.util.ArrayList;

public class AllCategoryFragment extends MvpFragment<MainPresenter> implements MainView {

    @Bind(R.id.head_gv_pic)
    GridView headGvPic;

    /**
     * Backing list for the grid. It is handed to each new adapter and refilled in place, never
     * replaced.
     */
    ArrayList<GlobalArticleItem> category = new ArrayList<>();

    AllCategoryAdapter adapter;

    LinearLayout gridviewHeadPicLl;

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void getDataSuccess(MainModel model) {
        // Only result code "200" can fill the grid, and any other code just toasts the server's
        // message. With "200" and a null category list, nothing at all is shown. With an empty
        // list, only the no-data toast appears.
        if ("200".equals(model.getResultcode())) {
            if (model.getResultvalue().getCategory()!=null) {
                if (model.getResultvalue().getCategory().size() > 0) {
                    // A second successful result (the view built again) replaces the ones shown.
                    category.clear();
                    category.addAll(model.getResultvalue().getCategory());
                    adapter = new AllCategoryAdapter(getActivity(), category);
                    headGvPic.setAdapter(adapter);
                    toastShow(model.getResultmsg());
                } else {
                    toastShow(getString(R.string.get_no_data));
                }
            }
        } else {
            toastShow(model.getResultmsg());
        }
    }

    @Override
    public void getDataFail(String message) {
        // The failure message passed in is not shown; the user sees the generic network error
        // string instead.
        toastShow(getString(R.string.error_network));
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    private View rootView = null;

    public AllCategoryFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.gridview_head_pic, container, false);
        ButterKnife.bind(this, rootView);
        // initBase looks up its view through rootView, so it must run after the inflate above.
        initBase();

        return rootView;
    }

    //隐藏头部布局
    private void initBase() {
        gridviewHeadPicLl = (LinearLayout) rootView.findViewById(R.id.gridview_head_pic_ll);
        gridviewHeadPicLl.setVisibility(View.GONE);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Each time the fragment's activity is created, the full category request goes out again,
        // and its result lands in getDataSuccess.
        mvpPresenter.getAllCategoryRetrofitRxjava();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        getArguments();
    }

    public static AllCategoryFragment newInstance() {
        AllCategoryFragment fragment = new AllCategoryFragment();
        return fragment;
    }
}
