/*
 * Retrofit interface for the server's endpoints. Each method issues one GET on a path relative to
 * the base URL, and every argument goes into the query string under its @Query name. All replies
 * parse into the same MainModel, so callers read only the parts their endpoint fills. Each method
 * returns an rx Observable, and the request is sent only when that Observable is subscribed.
 */
package com.sollevik.dxgooddoctor.mvp.main;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

/**
 * 服务器接口；每个方法一次 GET 请求，值为 null 的参数不发送
 */
public interface ApiStores {
    /**
     * Base URL for every path below. Retrofit requires it to end with "/" so the relative paths
     * resolve under it instead of replacing its last segment.
     */
    String API_SERVER_URL = "http://app.example/app1dxhdf/";

    /**
     * Endpoints without parameters request the bare path every time.
     */
    @GET("home")
    Observable<MainModel> home();

    @GET("consultclicknumber")
    Observable<MainModel> consultclicknumber();

    @GET("phoneclicknumber")
    Observable<MainModel> phoneclicknumber();

    @GET("appointmentclicknumber")
    Observable<MainModel> appointmentclicknumber();

    @GET("allcategory")
    Observable<MainModel> allcategory();

    @GET("askbar")
    Observable<MainModel> askbar();

    /**
     * Retrofit URL-encodes query values, so free text such as the question may contain spaces or
     * Chinese characters.
     */
    @GET("submitproblem")
    Observable<MainModel> submitproblem(@Query("askcontent") String askcontent);

    /**
     * Paged endpoints take page number and size as strings, appended in parameter order. For
     * example, askbarbottom(gid, gtitle, "1", "10") ends its query with pageNo=1&pageSize=10.
     */
    @GET("askbarbottom")
    Observable<MainModel> askbarbottom(@Query("gid") String gid, @Query("gtitle") String gtitle,
                                       @Query("pageNo") String pageNo, @Query("pageSize") String pageSize);

    @GET("complex")
    Observable<MainModel> complex(@Query("gid") String gid, @Query("gtitle") String gtitle,
                                  @Query("pageNo") String pageNo, @Query("pageSize") String pageSize);

    @GET("epilepsywiki")
    Observable<MainModel> epilepsywiki(@Query("gid") String gid, @Query("gtitle") String gtitle,
                                       @Query("pageNo") String pageNo, @Query("pageSize") String pageSize);

    @GET("whatshot")
    Observable<MainModel> whatshot(@Query("gid") String gid, @Query("gtitle") String gtitle,
                                   @Query("pageNo") String pageNo, @Query("pageSize") String pageSize);

    @GET("businesslinks")
    Observable<MainModel> businesslinks(@Query("city") String city, @Query("diseasetype") String diseasetype);

    @GET("doctordetail")
    Observable<MainModel> doctordetail(@Query("aid") String aid);

    @GET("find")
    Observable<MainModel> find();

    @GET("pushs")
    Observable<MainModel> pushs(@Query("pageNo") String pageNo, @Query("pageSize") String pageSize);

    @GET("personalcenter")
    Observable<MainModel> personalcenter();

    @GET("updateuname")
    Observable<MainModel> updateuname(@Query("uid") String uid, @Query("uname") String uname);

    /**
     * Both passwords are sent as query parameters and so become part of the request URL.
     */
    @GET("cpwd")
    Observable<MainModel> cpwd(@Query("oldpwd") String oldpwd, @Query("uid") String uid, @Query("newpwd") String newpwd);

    @GET("healthvideo")
    Observable<MainModel> healthvideo();

    @GET("videoroom")
    Observable<MainModel> videoroom(@Query("aid") String aid);

    @GET("commentlist")
    Observable<MainModel> commentlist(@Query("aid") String aid);

    /**
     * Four query values; a null gstyle is left out while the other values are still sent.
     */
    @GET("comment")
    Observable<MainModel> comment(@Query("aid") String aid, @Query("uid") String uid,
                                  @Query("content") String content, @Query("gstyle") String gstyle);

    @GET("recommend")
    Observable<MainModel> recommend();

    @GET("shop")
    Observable<MainModel> shop(@Query("pageNo") String pageNo, @Query("pageSize") String pageSize);

    @GET("homevideo")
    Observable<MainModel> homevideo(@Query("pageNo") String pageNo, @Query("pageSize") String pageSize);

    @GET("relatedvideos")
    Observable<MainModel> relatedvideos(@Query("sid") String sid, @Query("gid") String gid);

    @GET("doctorscheduling")
    Observable<MainModel> doctorscheduling(@Query("date") String date, @Query("pageNo") String pageNo,
                                           @Query("pageSize") String pageSize);

    @GET("pagequery")
    Observable<MainModel> pagequery(@Query("gid") String gid, @Query("gtitle") String gtitle,
                                    @Query("pageNo") String pageNo, @Query("pageSize") String pageSize);

    @GET("like")
    Observable<MainModel> like(@Query("aid") String aid, @Query("uid") String uid, @Query("appid") String appid);

    @GET("version")
    Observable<MainModel> version();

    @GET("keyword")
    Observable<MainModel> keyword();

    @GET("aboutme")
    Observable<MainModel> aboutme();

    @GET("canceluser")
    Observable<MainModel> canceluser(@Query("uid") String uid);

    /**
     * The phone number and password go into the query string, like every other argument here.
     */
    @GET("login")
    Observable<MainModel> login(@Query("utelphone") String utelphone, @Query("upwd") String upwd);

    @GET("headpic")
    Observable<MainModel> headpic();

    @GET("reface")
    Observable<MainModel> reface(@Query("uid") String uid, @Query("uface") String uface);

    @GET("feedback")
    Observable<MainModel> feedback(@Query("uid") String uid, @Query("content") String content);

    /**
     * The keyword is sent as given. An empty string still produces "keyword=", while null drops
     * the parameter entirely.
     */
    @GET("search")
    Observable<MainModel> search(@Query("keyword") String keyword);
}
