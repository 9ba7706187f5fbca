/*
 * Collects a telephone number and password, passes them to the presenter for login, and reacts to
 * its callback. On a "200" result code with a user present, it stores that user in the application
 * object, returns RESULT_OK and closes. Any other reply only toasts the server message. The click
 * listener reads the text fields when tapped, so they must be bound in onCreate first.
 */
package com.sollevik.dxgooddoctor.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.sollevik.dxgooddoctor.R;
import com.sollevik.dxgooddoctor.application.MyApplication;
import com.sollevik.dxgooddoctor.mvp.main.MainModel;
import com.sollevik.dxgooddoctor.mvp.main.MainPresenter;
import com.sollevik.dxgooddoctor.mvp.main.MainView;
import com.sollevik.dxgooddoctor.mvp.other.MvpActivity;

/**
 * Login with telephone and password. On success the user is saved and RESULT_OK returned.
 */
public class LoginActivity extends MvpActivity<MainPresenter> implements MainView {

    EditText telEt;
    EditText pwdEt;

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getToolbarTitle().setText(getString(R.string.screens_login_title));
        telEt = (EditText) findViewById(R.id.login_tel_et);
        pwdEt = (EditText) findViewById(R.id.login_pwd_et);
        Button loginBtn = (Button) findViewById(R.id.login_btn);
        loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is trimmed but the password is not, so spaces around a password are
                // sent as typed, while a number of only spaces counts as empty.
                String tel = telEt.getText().toString().trim();
                String pwd = pwdEt.getText().toString();
                if (tel.length() == 0 || pwd.length() == 0) {
                    toastShow(getString(R.string.screens_login_empty));
                    return;
                }
                mvpPresenter.loginRetrofitRxjava(tel, pwd);
            }
        });
    }

    @Override
    public void getDataSuccess(MainModel model) {
        // All three checks must pass before saving: a "200" code with a null result value or a
        // null user still falls to the else branch and only shows the message.
        if ("200".equals(model.getResultcode()) && model.getResultvalue() != null
                && model.getResultvalue().getUser() != null) {
            ((MyApplication) getApplicationContext()).saveLoginInfo(model.getResultvalue().getUser());
            toastShow(model.getResultmsg());
            setResult(RESULT_OK);
            finish();
        } else {
            toastShow(model.getResultmsg());
        }
    }

    @Override
    public void getDataFail(String msg) {
        // The presenter's message is ignored, so every failure shows the same network error text.
        toastShow(getString(R.string.error_network));
    }
}
