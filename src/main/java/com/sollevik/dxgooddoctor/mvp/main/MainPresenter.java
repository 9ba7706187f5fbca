/*
 * Turns each screen action into one call on a shared Retrofit service and routes the decoded
 * MainModel back to the MainView given to the constructor. Every public request method goes
 * through addSubscription, which calls showLoading, runs the call on the io scheduler, delivers
 * results on the Android main thread, and on completion or error drops its subscriber and calls
 * hideLoading. The service object is built once per process and shared by all presenters, while
 * each presenter owns its CompositeSubscription, so detachView cancels only that presenter's
 * pending calls. Overloads lacking gid, gtitle, paging or date arguments forward null for them.
 */
package com.sollevik.dxgooddoctor.mvp.main;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 数据请求：每个方法发一次 GET 请求，结果在主线程交给 MainView
 */
public class MainPresenter {
    /**
     * Static, so every presenter in the process shares one service and one OkHttpClient; only
     * api() assigns it.
     */
    private static ApiStores apiStores;
    /**
     * Never cleared; detachView stops callbacks by unsubscribing pending requests instead.
     */
    private MainView mvpView;
    /**
     * clear() is used rather than unsubscribe(), because an unsubscribed composite would
     * immediately unsubscribe anything added later and the presenter would go deaf.
     */
    private CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    public MainPresenter(MainView view) {
        this.mvpView = view;
    }

    /**
     * Synchronized so two threads making the first request cannot each build a separate service.
     */
    private static synchronized ApiStores api() {
        if (apiStores == null) {
            // The Gson converter decodes each response body into MainModel and the RxJava adapter
            // lets the service methods return Observables.
            apiStores = new Retrofit.Builder()
                    .baseUrl(ApiStores.API_SERVER_URL)
                    .client(new OkHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(ApiStores.class);
        }
        return apiStores;
    }

    /**
     * Drops every pending reply (called when the view goes away); the presenter stays usable.
     */
    public void detachView() {
        mCompositeSubscription.clear();
    }

    private void addSubscription(Observable<MainModel> observable) {
        // Defaults to quietFail false, so the view receives the exception's message on failure.
        addSubscription(observable, false);
    }

    /**
     * Runs the request on the io thread and reports on the main thread. With quietFail the
     * failure message is "" (the version check reads that as "no update information").
     */
    private void addSubscription(Observable<MainModel> observable, final boolean quietFail) {
        // A fresh subscriber per request, so each request can be removed from the composite on its
        // own.
        Subscriber<MainModel> subscriber = new Subscriber<MainModel>() {
            @Override
            public void onNext(MainModel model) {
                // Runs on the main thread because of observeOn below, so the view may touch
                // widgets directly.
                mvpView.getDataSuccess(model);
            }

            @Override
            public void onError(Throwable e) {
                // remove() also unsubscribes, and keeps finished requests from piling up in the
                // composite.
                mCompositeSubscription.remove(this);
                mvpView.hideLoading();
                // Example: the version check passes quietFail true, so a timeout yields
                // getDataFail(""); otherwise the message may be null when the exception carries
                // none.
                mvpView.getDataFail(quietFail ? "" : e.getMessage());
            }

            @Override
            public void onCompleted() {
                mCompositeSubscription.remove(this);
                mvpView.hideLoading();
            }
        };
        // Added before subscribing, so a detachView that runs while the request is in flight
        // cancels it.
        mCompositeSubscription.add(subscriber);
        // Runs on the caller's thread, before the request starts.
        mvpView.showLoading();
        // subscribeOn moves the network call off the calling thread; observeOn brings every
        // callback back to the main thread.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    //首页
    public void loadDataHomeRetrofitRxjava() {
        addSubscription(api().home());
    }

    //点击计数，返回整个首页数据
    public void consultclicknumberRetrofitRxjava() {
        // Reports to the same getDataSuccess as the home request, so the view has to cope with a
        // full home payload here.
        addSubscription(api().consultclicknumber());
    }

    public void phoneclicknumberRetrofitRxjava() {
        addSubscription(api().phoneclicknumber());
    }

    public void appointmentclicknumberRetrofitRxjava() {
        addSubscription(api().appointmentclicknumber());
    }

    //全部分类
    public void getAllCategoryRetrofitRxjava() {
        addSubscription(api().allcategory());
    }

    //问吧
    public void askbarRetrofitRxjava() {
        addSubscription(api().askbar());
    }

    public void submitproblemRetrofitRxjava(String askcontent) {
        addSubscription(api().submitproblem(askcontent));
    }

    public void askbarbottomRetrofitRxjava(String pageNo, String pageSize) {
        // Forwards null for gid and gtitle, asking for the list without a category filter.
        askbarbottomRetrofitRxjava(null, null, pageNo, pageSize);
    }

    public void askbarbottomRetrofitRxjava(String gid, String gtitle, String pageNo, String pageSize) {
        addSubscription(api().askbarbottom(gid, gtitle, pageNo, pageSize));
    }

    //综合列表
    public void complexRetrofitRxjava(String pageNo, String pageSize) {
        complexRetrofitRxjava(null, null, pageNo, pageSize);
    }

    public void complexRetrofitRxjava(String gid, String gtitle, String pageNo, String pageSize) {
        addSubscription(api().complex(gid, gtitle, pageNo, pageSize));
    }

    //癫痫百科
    public void EpilepsywikiRetrofitRxjava(String pageNo, String pageSize) {
        EpilepsywikiRetrofitRxjava(null, null, pageNo, pageSize);
    }

    public void EpilepsywikiRetrofitRxjava(String gid, String gtitle, String pageNo, String pageSize) {
        addSubscription(api().epilepsywiki(gid, gtitle, pageNo, pageSize));
    }

    //热门
    public void WhatsHotRetrofitRxjava(String pageNo, String pageSize) {
        WhatsHotRetrofitRxjava(null, null, pageNo, pageSize);
    }

    public void WhatsHotRetrofitRxjava(String gid, String gtitle, String pageNo, String pageSize) {
        addSubscription(api().whatshot(gid, gtitle, pageNo, pageSize));
    }

    //在线咨询链接
    public void getbusinesslinksRetrofitRxjava(String city, String diseasetype) {
        addSubscription(api().businesslinks(city, diseasetype));
    }

    //医生详情
    public void doctordetailRetrofitRxjava(String aid) {
        addSubscription(api().doctordetail(aid));
    }

    //发现
    public void findRetrofitRxjava() {
        addSubscription(api().find());
    }

    //推送记录（不分页为全部）
    public void pushsRetrofitRxjava() {
        // Forwards null for both paging values.
        pushsRetrofitRxjava(null, null);
    }

    public void pushsRetrofitRxjava(String pageNo, String pageSize) {
        addSubscription(api().pushs(pageNo, pageSize));
    }

    //个人中心
    public void personalCenterRetrofitRxjava() {
        addSubscription(api().personalcenter());
    }

    public void updateunameRetrofitRxjava(String uid, String uname) {
        addSubscription(api().updateuname(uid, uname));
    }

    public void personalCenterCpwdRetrofitRxjava(String oldpwd, String uid, String newpwd) {
        addSubscription(api().cpwd(oldpwd, uid, newpwd));
    }

    //视频
    public void healthvideoRetrofitRxjava() {
        addSubscription(api().healthvideo());
    }

    public void videoRoomRetrofitRxjava(String aid) {
        addSubscription(api().videoroom(aid));
    }

    public void loaddatacommentvideosRetrofitRxjava(String aid) {
        addSubscription(api().commentlist(aid));
    }

    public void commentRetrofitRxjava(String aid, String uid, String content, String gstyle) {
        addSubscription(api().comment(aid, uid, content, gstyle));
    }

    public void recommendRetrofitRxjava() {
        addSubscription(api().recommend());
    }

    public void shopRetrofitRxjava(String pageNo, String pageSize) {
        addSubscription(api().shop(pageNo, pageSize));
    }

    public void homevideoRetrofitRxjava(String pageNo, String pageSize) {
        addSubscription(api().homevideo(pageNo, pageSize));
    }

    public void relatedvideosRetrofitRxjava(String sid, String gid) {
        addSubscription(api().relatedvideos(sid, gid));
    }

    //预约挂号排班，date 为 yyyyMMdd
    public void doctorSchedulingRetrofitRxjava(String pageNo, String pageSize) {
        // Forwards a null date.
        doctorSchedulingRetrofitRxjava(null, pageNo, pageSize);
    }

    public void doctorSchedulingRetrofitRxjava(String date, String pageNo, String pageSize) {
        addSubscription(api().doctorscheduling(date, pageNo, pageSize));
    }

    //分类分页查询
    public void pagequeryRetrofitRxjava(String gid, String gtitle, String pageNo, String pageSize) {
        addSubscription(api().pagequery(gid, gtitle, pageNo, pageSize));
    }

    //点赞/取消点赞
    public void likeRetrofitRxjava(String aid, String uid, String appid) {
        addSubscription(api().like(aid, uid, appid));
    }

    //版本检查，失败时回调 getDataFail("")
    public void loadDataByRetrofitRxjavaGetVersion() {
        // The only request made with quietFail true.
        addSubscription(api().version(), true);
    }

    //搜索关键字
    public void loadkeywordRetrofitRxjava() {
        addSubscription(api().keyword());
    }

    //关于我们
    public void aboutmeRetrofitRxjava() {
        addSubscription(api().aboutme());
    }

    //注销用户
    public void canceluserRetrofitRxjava(int uid) {
        // The int uid is sent as its decimal text, e.g. 42 becomes "42".
        addSubscription(api().canceluser(String.valueOf(uid)));
    }

    //登录
    public void loginRetrofitRxjava(String utelphone, String upwd) {
        addSubscription(api().login(utelphone, upwd));
    }

    //头像
    public void headpicRetrofitRxjava() {
        addSubscription(api().headpic());
    }

    public void refaceRetrofitRxjava(String uid, String uface) {
        addSubscription(api().reface(uid, uface));
    }

    //意见反馈
    public void feedbackRetrofitRxjava(String uid, String content) {
        addSubscription(api().feedback(uid, content));
    }

    //搜索
    public void searchRetrofitRxjava(String keyword) {
        addSubscription(api().search(keyword));
    }
}
