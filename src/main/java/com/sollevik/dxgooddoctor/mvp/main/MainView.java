/*
 * Callbacks through which MainPresenter reports each request's result, failure and loading state.
 */
package com.sollevik.dxgooddoctor.mvp.main;

/**
 * 界面回调：请求成功、失败与加载状态
 */
public interface MainView {

    void getDataSuccess(MainModel model);

    void getDataFail(String msg);

    void showLoading();

    void hideLoading();
}
