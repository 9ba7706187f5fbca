/*
 * Hosts the question bar: a text box with a submit view, above a scrollable tab strip whose pages
 * each list one category. After the view is created, it asks the presenter for the category list.
 * getDataSuccess then builds one AskBarFragmentItem per category, carrying its gid and title as
 * arguments, and hands both lists to the pager adapter before wiring the pager and tabs together.
 * Tapping the submit view sends the typed text through the same presenter. Any reply passed back
 * to this view reaches the same getDataSuccess, which branches on what the model holds.
 */
package com.sollevik.dxgooddoctor.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sollevik.dxgooddoctor.R;
import com.sollevik.dxgooddoctor.mvp.main.MainModel;
import com.sollevik.dxgooddoctor.mvp.main.MainPresenter;
import com.sollevik.dxgooddoctor.mvp.main.MainView;
import com.sollevik.dxgooddoctor.mvp.other.MvpFragment;
import com.sollevik.dxgooddoctor.ui.adapter.MyViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class AskBarFragment extends MvpFragment<MainPresenter> implements MainView, ViewPager.OnPageChangeListener {

    MyViewPagerAdapter mViewPagerAdapter;

    @Bind(R.id.ask_bar_edt)
    EditText askBarEdt;
    @Bind(R.id.ask_bar_tv)
    TextView askBarTv;
    @Bind(R.id.id_tablayout)
    TabLayout idTablayout;
    @Bind(R.id.id_viewpager)
    ViewPager idViewpager;

    /**
     * Pages for the pager. Index i holds the fragment for category i of the last successful
     * category result.
     */
    private List<Fragment> mFragments;

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getDataSuccess(MainModel model) {
        // A code other than "200" skips all tab setup, but the server message is still toasted at
        // the end.
        if ("200".equals(model.getResultcode())) {
            if (model.getResultvalue().getCategory() != null && model.getResultvalue().getCategory().size() != 0) {
                mFragments = new ArrayList<>();

                for (int i = 0; i < model.getResultvalue().getCategory().size(); i++) {
                    Bundle bundle = new Bundle();
                    // These two keys are the ones AskBarFragmentItem.onAttach reads back into
                    // categorygid and categorygtitle.
                    bundle.putString("categorygid", model.getResultvalue().getCategory().get(i).getGid());
                    bundle.putString("categorygtitle", model.getResultvalue().getCategory().get(i).getGtitle());
                    AskBarFragmentItem item = new AskBarFragmentItem();
                    item.setArguments(bundle);
                    mFragments.add(i, item);
                }
                //第一个参数是分类列表，第二个参数是对应的fragment
                mViewPagerAdapter.addData(model.getResultvalue().getCategory(), mFragments);

                //viewpager加载adapter
                idViewpager.setAdapter(mViewPagerAdapter);
                //viewpager预加载页数=mFragments.size()
                idViewpager.setOffscreenPageLimit(model.getResultvalue().getCategory().size());
                //viewpager加载页面滑动切换事件监听
                idViewpager.addOnPageChangeListener(this);
                //此单词意思为模式，可选值为scrollable（可滑动）和fixed
                idTablayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                //控制、连接与viewpager
                idTablayout.setupWithViewPager(idViewpager);


            } else {
                if ("askcontent".equals(model.getResultvalue().getAskcontent())) {

                }
            }
        }

        //显示返回结果信息
        toastShow(model.getResultmsg());
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onCreateView has already bound idViewpager and idTablayout and built mViewPagerAdapter,
        // all of which getDataSuccess uses.
        mvpPresenter.askbarRetrofitRxjava();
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

    public AskBarFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.ask_bar_fragment, container, false);
        ButterKnife.bind(this, rootView);
        Baseinit();

        return rootView;
    }

    private void Baseinit() {
        // Pages are held by this fragment's child manager, so they go and come back with its view.
        mViewPagerAdapter = new MyViewPagerAdapter(getChildFragmentManager());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        getArguments();
    }

    public static AskBarFragment newInstance() {
        AskBarFragment fragment = new AskBarFragment();
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.ask_bar_tv)
    public void onViewClicked() {
        // The text is sent as typed, so an empty box sends an empty string.
        String askContent = askBarEdt.getEditableText().toString();
        mvpPresenter.submitproblemRetrofitRxjava(askContent);
    }

}
