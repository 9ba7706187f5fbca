/*
 * Searches articles by a word: typed text, or a tapped stored keyword, goes through search() to
 * the presenter, whose success callback fills the article adapter. The keyword list and the result
 * list share the screen and swap visibility. Results show when the reply holds at least one
 * article, and keywords show otherwise. The toolbar title set in onCreate is later handed to the
 * adapter as the group title for every result.
 */
package com.sollevik.dxgooddoctor.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.sollevik.dxgooddoctor.R;
import com.sollevik.dxgooddoctor.db.DatabaseAdapter;
import com.sollevik.dxgooddoctor.mvp.main.MainModel;
import com.sollevik.dxgooddoctor.mvp.main.MainPresenter;
import com.sollevik.dxgooddoctor.mvp.main.MainView;
import com.sollevik.dxgooddoctor.mvp.other.MvpActivity;
import com.sollevik.dxgooddoctor.ui.adapter.ArticleRecycleAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Search: a text field, the keywords stored in the database (a tap searches it) and the server's
 * articles whose title holds the word.
 */
public class SearchActivity extends MvpActivity<MainPresenter> implements MainView {

    EditText searchEt;
    ListView keywordLv;
    RecyclerView resultRv;
    ArticleRecycleAdapter adapter;

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("categorygtitle");
        getToolbarTitle().setText(title == null ? getString(R.string.screens_search_title) : title);
        searchEt = (EditText) findViewById(R.id.search_et);
        keywordLv = (ListView) findViewById(R.id.search_keyword_lv);
        resultRv = (RecyclerView) findViewById(R.id.search_rv);
        resultRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ArticleRecycleAdapter(this);
        resultRv.setAdapter(adapter);

        // Stored keywords are read from the database once, at creation. A null result becomes an
        // empty list so the adapter and the click listener always have a list to index.
        List<String> stored = DatabaseAdapter.getIntance(this).queryAll();
        final List<String> keywords = stored == null ? new ArrayList<String>() : stored;
        keywordLv.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, keywords));
        keywordLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped keyword is written into the field first, because search() reads only
                // the field.
                searchEt.setText(keywords.get(position));
                search();
            }
        });
        Button searchBtn = (Button) findViewById(R.id.search_btn);
        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
    }

    private void search() {
        // Trimming means a field of only spaces counts as empty and sends no request.
        String word = searchEt.getText().toString().trim();
        if (word.length() == 0) {
            toastShow(getString(R.string.screens_search_empty));
            return;
        }
        mvpPresenter.searchRetrofitRxjava(word);
    }

    @Override
    public void getDataSuccess(MainModel model) {
        // Old results are cleared before the reply is checked, so a failed or empty search shows
        // no stale hits.
        adapter.clearAdapter();
        if ("200".equals(model.getResultcode()) && model.getResultvalue() != null
                && model.getResultvalue().getArticleItem() != null
                && model.getResultvalue().getArticleItem().size() > 0) {
            // The current toolbar text, either the passed category title or the default search
            // title, becomes the group title for every result row.
            adapter.addDatas(model.getResultvalue().getArticleItem(), getToolbarTitle().getText().toString());
            keywordLv.setVisibility(View.GONE);
            resultRv.setVisibility(View.VISIBLE);
        } else {
            keywordLv.setVisibility(View.VISIBLE);
            resultRv.setVisibility(View.GONE);
            toastShow(getString(R.string.get_no_data));
        }
        // This runs in both branches, so the cleared state is shown even when nothing was added.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getDataFail(String msg) {
        toastShow(getString(R.string.error_network));
    }
}
