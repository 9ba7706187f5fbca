/*
 * Runs the home screen: it requests home data when the view is created and on every
 * pull-to-refresh, and getDataSuccess spreads one response across several places. A "200" response
 * can open an ad dialog, set MyApplication.count, store the welcome-page flag on the application,
 * and refill the six-span grid adapter; any other code toasts the server message. Three adapter
 * callbacks open target screens through ActivityGoto and report the click to the presenter. The ad
 * list adInfo is the state kept across loads.
 */
package com.sollevik.dxgooddoctor.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sollevik.dxgooddoctor.R;
import com.sollevik.dxgooddoctor.application.MyApplication;
import com.sollevik.dxgooddoctor.bean.ActivityGoto;
import com.sollevik.dxgooddoctor.mvp.main.MainModel;
import com.sollevik.dxgooddoctor.mvp.main.MainPresenter;
import com.sollevik.dxgooddoctor.mvp.main.MainView;
import com.sollevik.dxgooddoctor.mvp.other.MvpFragment;
import com.sollevik.dxgooddoctor.ui.activity.WebViewActivity;
import com.sollevik.dxgooddoctor.ui.adapter.HomeRecycleAdapter;
import com.sollevik.dxgooddoctor.util.DividerRVDecoration;
import com.uuch.adlibrary.AdManager;
import com.uuch.adlibrary.bean.AdInfo;
import com.uuch.adlibrary.transformer.RotateDownPageTransformer;

import java.util.ArrayList;

/**
 * 主页
 */
public class HomeFragment extends MvpFragment<MainPresenter> implements MainView, SwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.lay_refresh)
    SwipeRefreshLayout layRefresh;
    private HomeRecycleAdapter adapter;
    private View rootView = null;
    ArrayList<AdInfo> adInfo = new ArrayList<>();
   /**
    * Initialized once when the class is first loaded and shared by every instance, so
    * MyApplication.getContext() must already return the application by then.
    */
   public static MyApplication appContext = (MyApplication) MyApplication.getContext();
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.home_fragment_recycle, container, false);
        ButterKnife.bind(this, rootView);
        // initBase needs the views bound just above.
        initBase();

        return rootView;
    }



    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after onCreateView, so the adapter and its click listeners are in place before the
        // first response.
        mvpPresenter.loadDataHomeRetrofitRxjava();
    }

    private void initBase(){
        // The expression evaluates to 6; getDataSuccess replaces it only when appiconisshow is
        // "1".
        MyApplication.count=Math.abs(Integer.valueOf("6"));

        layRefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark);
        layRefresh.setOnRefreshListener(this);
        adapter =new  HomeRecycleAdapter(getActivity());
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(),6,GridLayoutManager.VERTICAL,false));
        recyclerView.addItemDecoration(new DividerRVDecoration(getActivity(), GridLayoutManager.VERTICAL));
        recyclerView.setAdapter(adapter);

        //咨询
        adapter.setOnItemClickListener(new HomeRecycleAdapter.AskOnItemClickListener() {
            // Each setOnItemClickListener call passes a different listener interface, so Java
            // picks a separate overload for each. Here the target screen opens first, then the
            // consult click is reported.
            @Override
            public void onLClick() {
                ActivityGoto.style( getActivity(),  "14", "免费咨询", "");
                mvpPresenter.consultclicknumberRetrofitRxjava();

            }
        });

        //拨号
        adapter.setOnItemClickListener(new HomeRecycleAdapter.BookingOnItemClickListener() {
            // In this listener the click is reported before the dial target opens.
            @Override
            public void onLClick() {
                mvpPresenter.phoneclicknumberRetrofitRxjava();
                ActivityGoto.style( getActivity(),  "10", "拨号", "");


            }
        });

        //挂号
        adapter.setOnItemClickListener(new HomeRecycleAdapter.ReservationOnItemClickListener() {
            @Override
            public void onLClick() {
                ActivityGoto.style( getActivity(),  "15", "挂号", "");
                mvpPresenter.appointmentclicknumberRetrofitRxjava();
            }
        });

    }

    /**
     * Builds the ad dialog from the current list; tapping an image opens WebViewActivity with the
     * ad's URL under the "alink" extra.
     */
    private void initListener(ArrayList<AdInfo> adInfo) {

        //1、创建实例
        AdManager adManager = new AdManager(getActivity(), adInfo);

        //2、添加单击监听器
        adManager.setOnImageClickListener(new AdManager.OnImageClickListener() {
            @Override
            public void onImageClick(View image, AdInfo info) {
                /**
                 * 默认打开网页
                 */
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("alink", info.getUrl());
                getActivity().startActivity(intent);
            }
        });

        //3、设置viewpager动画
        adManager.setPageTransformer(new RotateDownPageTransformer());

        //4、展示对话框
        adManager.showAdDialog(-11);

    }

    @Override
    public void onRefresh() {
        // The adapter is not cleared here because getDataSuccess clears and refills it; refreshing
        // stops as soon as the request call returns.
        final Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                mvpPresenter.loadDataHomeRetrofitRxjava();
                layRefresh.setRefreshing(false);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void getDataSuccess(MainModel data) {

        if("200".equals(data.getResultcode())){
            //设置广告
            if ("1".equals(data.getResultvalue().getAdisshow())){
                // adInfo is reused between loads and cleared first, so a refresh does not repeat
                // earlier ads. An empty list still reaches initListener.
                if (adInfo != null && adInfo.size() != 0)
                    adInfo.clear();
                // Each advList entry becomes one AdInfo, copying id, title, image and URL field by
                // field.
                for (int i=0;i<data.getResultvalue().getAdvList().size();i++){
                    AdInfo info=new AdInfo();
                    info.setAdId(data.getResultvalue().getAdvList().get(i).getAdid());
                    info.setTitle(data.getResultvalue().getAdvList().get(i).getTitle());
                    info.setActivityImg(data.getResultvalue().getAdvList().get(i).getActivityimg());
                    info.setUrl(data.getResultvalue().getAdvList().get(i).getUrl());
                    adInfo.add(info);
                }
                initListener(adInfo);
            }


            // Only the exact string "1" passes, so count becomes Math.abs(1) = 1; any other value
            // leaves count as it was.
            if ("1".equals(data.getResultvalue().getAppiconisshow())) {
               MyApplication.count= Math.abs(Integer.valueOf(data.getResultvalue().getAppiconisshow()));
            }

            //设置欢迎界面是否出现
            if (!(data.getResultvalue().getWelcomepageisshow()==null) ) {
                // A null flag leaves the stored welcomepageisshow property unchanged.
                appContext.setProperty("welcomepageisshow",data.getResultvalue().getWelcomepageisshow() );
            }

            if (adapter != null) {
                // The adapter is emptied before refilling, which is why onRefresh does not clear
                // it; if getArticleItem() is null the list stays empty after this clear.
                if (adapter.getItemCount() != 0) {
                    adapter.clearAdapter();
                }
                if(data.getResultvalue().getArticleItem()!=null)
                adapter.addDatas(data.getResultvalue().getArticleItem(),data.getResultvalue().getShuffling(),data.getResultvalue().getCategory(),data.getResultvalue().getAppointmentnumber(),data.getResultvalue().getConsultnumber(),data.getResultvalue().getPhonenumber(),data.getResultvalue().getCurerate());
            }

            "phonenumber".equals(data.getResultvalue().getPhonenumber());
            "appointmentnumber".equals(data.getResultvalue().getAppointmentnumber());
            "consultnumber".equals(data.getResultvalue().getConsultnumber());
        }else {
            // Non-"200" responses show the server's resultmsg instead of the network-error text
            // used by getDataFail.
            toastShow( data.getResultmsg());
        }
    }

    @Override
    public void getDataFail(String msg) {
        toastShow(getString(R.string.error_network));
    }

    /**
     * Builds the presenter with this fragment as the MainView receiving getDataSuccess and
     * getDataFail.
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets recyclerView and layRefresh to null; they must not be used after this.
        ButterKnife.unbind(this);
    }

    /**
     * This fragment reads no arguments, so a bare instance is enough.
     */
    public static HomeFragment newInstance() {
        return  new HomeFragment();
    }


}
