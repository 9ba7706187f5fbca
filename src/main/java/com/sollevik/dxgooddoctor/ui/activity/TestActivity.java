/*
 * Test screen that sets up an HtmlTextView with a table link label. Separately, it downloads a
 * page with OkHttp and shows the raw response body as plain text in a second TextView.
 */
package com.sollevik.dxgooddoctor.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sollevik.dxgooddoctor.R;
import com.sollevik.dxgooddoctor.mvp.main.MainModel;
import com.sollevik.dxgooddoctor.mvp.main.MainPresenter;
import com.sollevik.dxgooddoctor.mvp.main.MainView;
import com.sollevik.dxgooddoctor.mvp.other.MvpActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.sufficientlysecure.htmltextview.ClickableTableSpan;
import org.sufficientlysecure.htmltextview.DrawTableLinkSpan;
import org.sufficientlysecure.htmltextview.HtmlTextView;

public class TestActivity extends MvpActivity<MainPresenter> implements MainView {
    HtmlTextView textView;
TextView textView1;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_test;
    }
    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        textView = (HtmlTextView) findViewById(R.id.html_text);
        textView1 = (TextView) findViewById(R.id.html_text1);
        DrawTableLinkSpan drawTableLinkSpan = new DrawTableLinkSpan();
        // Label the HtmlTextView uses for table links.
        drawTableLinkSpan.setTableLinkText("[tap for table]");

        textView.setDrawTableLinkSpan(drawTableLinkSpan);

        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = new Request.Builder().url("http://app.example/app1dxydt/index.php/Home/Index/articleapp?id=173").build();
        // enqueue runs the request off the main thread; a failure is ignored and textView1 stays
        // unchanged.
        okHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
            // onResponse runs on an OkHttp worker thread, so the whole body is read here and the
            // view update is posted with runOnUiThread. The status code isn't checked, so an error
            // page is shown as is.
            final String res = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        textView1.setText(res);
                    }
                });
            }
        });
    }

    @Override
    public void getDataSuccess(MainModel model) {

    }

    @Override
    public void getDataFail(String msg) {

    }

    /**
     * Table span whose click opens WebHtmlViewActivity with the table's HTML in the
     * "EXTRA_TABLE_HTML" extra; newInstance returns a fresh span of the same kind.
     */
    class ClickableTableSpanImpl extends ClickableTableSpan {
        @Override
        public ClickableTableSpan newInstance() {
            return new ClickableTableSpanImpl();
        }

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(TestActivity.this, WebHtmlViewActivity.class);
            intent.putExtra("EXTRA_TABLE_HTML", getTableHtml());
            TestActivity.this.startActivity(intent);
        }
    }
}
