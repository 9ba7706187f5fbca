/*
 * Lists what the application object holds under the "collect" key, with each item's title and type
 * in a two-line row, and opens the detail screen for a tapped row. The collects field is replaced
 * on each resume, and the click listener indexes it by row position. Rows and list entries line up
 * because the adapter is rebuilt from that same list each time. The presenter is created, but this
 * screen sends no request of its own.
 */
package com.sollevik.dxgooddoctor.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.sollevik.dxgooddoctor.R;
import com.sollevik.dxgooddoctor.application.MyApplication;
import com.sollevik.dxgooddoctor.bean.MyCollect;
import com.sollevik.dxgooddoctor.bean.MycollectList;
import com.sollevik.dxgooddoctor.mvp.main.MainModel;
import com.sollevik.dxgooddoctor.mvp.main.MainPresenter;
import com.sollevik.dxgooddoctor.mvp.main.MainView;
import com.sollevik.dxgooddoctor.mvp.other.MvpActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * My collection: the cached "collect" list (title + type per row); a tap opens the detail page.
 * The list is read again on every resume, so items uncollected in the detail page disappear.
 */
public class MycollectActivity extends MvpActivity<MainPresenter> implements MainView {

    ListView listView;
    /**
     * Starts empty and is reassigned in onResume; each row position maps to the same index here.
     */
    List<MyCollect> collects = new ArrayList<>();

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mycollect;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the "categorygtitle" extra is absent, the fixed collection title is used instead.
        String title = getIntent().getStringExtra("categorygtitle");
        getToolbarTitle().setText(title == null ? getString(R.string.screens_collect_title) : title);
        listView = (ListView) findViewById(R.id.mycollect_lv);
        // With no stored items, the adapter is empty and the empty-view text shows in place of the
        // list.
        listView.setEmptyView(findViewById(R.id.mycollect_empty_tv));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MyCollect c = collects.get(position);
                Intent intent = new Intent(MycollectActivity.this, DetailActivity.class);
                intent.putExtra("aid", c.getId());
                intent.putExtra("atitle", c.getTitle());
                intent.putExtra("adesc", c.getContent());
                intent.putExtra("aphoto", c.getImg());
                intent.putExtra("alink", c.getLink());
                intent.putExtra("categorygtitle", c.getType());
                // An empty string is sent for the style extra rather than leaving it out, so the
                // detail screen gets a non-null value.
                intent.putExtra("gstyle", "");
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reading on every resume, not only in onCreate, picks up changes made while another
        // screen was on top; a missing entry becomes an empty list.
        MycollectList list = (MycollectList) ((MyApplication) getApplicationContext()).readObject("collect");
        collects = list == null ? new ArrayList<MyCollect>() : list.getMyCollect();
        List<Map<String, String>> rows = new ArrayList<>();
        for (MyCollect c : collects) {
            Map<String, String> row = new HashMap<>();
            row.put("title", c.getTitle());
            row.put("type", c.getType());
            rows.add(row);
        }
        // The "title" and "type" keys feed text1 and text2 of the platform two-line layout, in
        // that order; a new adapter replaces all old rows at once.
        listView.setAdapter(new SimpleAdapter(this, rows, android.R.layout.simple_list_item_2,
                new String[]{"title", "type"}, new int[]{android.R.id.text1, android.R.id.text2}));
    }

    @Override
    public void getDataSuccess(MainModel model) {

    }

    @Override
    public void getDataFail(String msg) {
        toastShow(getString(R.string.error_network));
    }
}
