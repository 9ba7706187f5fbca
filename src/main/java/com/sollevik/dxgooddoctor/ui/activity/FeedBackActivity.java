/*
 * Feedback screen: the button reads the trimmed text, refuses empty input with a toast, and sends
 * it with the stored login uid through the presenter. The server's message is always toasted; the
 * input is cleared only on a "200" result so a failed send keeps what was typed. Network failures
 * show one generic error string.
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
 * Feedback: the text is sent to the server with the user's uid ("0" when logged out).
 */
public class FeedBackActivity extends MvpActivity<MainPresenter> implements MainView {

    EditText feedbackEt;

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("categorygtitle");
        // The "categorygtitle" extra overrides the built-in title string.
        getToolbarTitle().setText(title == null ? getString(R.string.screens_feedback_title) : title);
        feedbackEt = (EditText) findViewById(R.id.feedback_et);
        Button submit = (Button) findViewById(R.id.feedback_btn);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = feedbackEt.getText().toString().trim();
                // Trimming first means whitespace-only input such as "   " is refused too.
                if (text.length() == 0) {
                    toastShow(getString(R.string.screens_feedback_empty));
                    return;
                }
                // Read at tap time, so a login change while this screen is open is picked up.
                String uid = ((MyApplication) getApplicationContext()).getLoginInfo().getUid();
                mvpPresenter.feedbackRetrofitRxjava(uid, text);
            }
        });
    }

    @Override
    public void getDataSuccess(MainModel model) {
        toastShow(model.getResultmsg());
        // Non-"200" replies leave the text in place for another try.
        if ("200".equals(model.getResultcode())) {
            feedbackEt.setText("");
        }
    }

    @Override
    public void getDataFail(String msg) {
        // The failure message is ignored in favour of a fixed string.
        toastShow(getString(R.string.error_network));
    }
}
