/*
 * Lets the user pick a city from the CityData sample list, with a search box that filters it. Each
 * text change cancels any unfinished SearchListTask and starts a new one. That task builds a
 * filtered list in the background, then on the UI thread either shows it in search mode or
 * restores the full list when the query is empty. The click listener uses inSearchMode and
 * filterList to map a position back to an item, returns its display text as the "city" extra with
 * result code 2, and finishes.
 */
package com.sollevik.dxgooddoctor.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.sollevik.dxgooddoctor.R;
import com.sollevik.dxgooddoctor.bean.CityItem;
import com.sollevik.dxgooddoctor.constans.CityData;
import com.sollevik.dxgooddoctor.mvp.main.MainModel;
import com.sollevik.dxgooddoctor.mvp.main.MainPresenter;
import com.sollevik.dxgooddoctor.mvp.main.MainView;
import com.sollevik.dxgooddoctor.mvp.other.MvpActivity;
import com.sollevik.dxgooddoctor.ui.adapter.CityAdapter;
import com.sollevik.dxgooddoctor.ui.widget.ContactItemInterface;
import com.sollevik.dxgooddoctor.ui.widget.ContactListViewImpl;

import java.util.ArrayList;
import java.util.List;

public class CityListActivity extends MvpActivity<MainPresenter> implements MainView, TextWatcher, View.OnClickListener {

    private static final String TAG = "CityListActivity";
    @Bind(R.id.input_search_query)
    EditText inputSearchQuery;
    @Bind(R.id.button_search)
    ImageButton buttonSearch;
    @Bind(R.id.searchBarContainer)
    RelativeLayout searchBarContainer;
    @Bind(R.id.listview)
    ContactListViewImpl listview;

    /**
     * Kept so the inner task can construct adapters with this activity as context.
     */
    private Context context_ = this;
    /**
     * Held while onPostExecute swaps in filterList and inSearchMode and replaces the adapter.
     */
    private Object searchLock = new Object();
    private String searchString;
    /**
     * True while a non-empty query's results are shown. It decides which list the clicked position
     * indexes.
     */
    boolean inSearchMode = false;
    /**
     * The full list, set once in init. Every search scans it, and it is shown again when the query
     * is empty.
     */
    List<ContactItemInterface> contactList;
    List<ContactItemInterface> filterList;
    /**
     * The most recent search task. The next text change cancels it if it has not finished.
     */
    private SearchListTask curSearchTask = null;

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_citylist;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        if (getIntent().getStringExtra("categorygtitle") != null) {
            getToolbarTitle().setText(getIntent().getStringExtra("categorygtitle"));
        } else {
            // Without a passed title, the toolbar shows the select-province string.
            getToolbarTitle().setText(getString(R.string.select_province));
        }
        filterList = new ArrayList<>();
        contactList = CityData.getSampleContactList();
        CityAdapter contactAdapter = new CityAdapter(this, R.layout.city_item, contactList);
        listview.setFastScrollEnabled(true);
        listview.setAdapter(contactAdapter);
        inputSearchQuery.addTextChangedListener(this);
        //为ListView添加点击的监听
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView parent, View view, int position, long id) {
                // Positions refer to whichever list the adapter shows, so in search mode the
                // lookup uses the filtered list.
                List<ContactItemInterface> oneList = inSearchMode ? filterList : contactList;
                Intent intent = new Intent();
                // A leading '#' is stripped from both the returned value and the toast, so "#X" is
                // returned as "X".
                if (oneList.get(position).getDisplayInfo().startsWith("#")) {
                    intent.putExtra("city", oneList.get(position).getDisplayInfo().substring(1));
                    toastShow(getString(R.string.you_select) + oneList.get(position).getDisplayInfo().substring(1));
                } else {
                    intent.putExtra("city", oneList.get(position).getDisplayInfo());
                    toastShow(getString(R.string.you_select) + oneList.get(position).getDisplayInfo());
                }
                // Result code 2, with the "city" extra, goes back to the activity that started
                // this one for a result.
                setResult(2, intent);
                finish();
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The query is trimmed and upper-cased once, here, so the task can compare it with
        // upper-cased full names; " abc " becomes "ABC".
        searchString = inputSearchQuery.getText().toString().trim().toUpperCase();

        //取消掉正在执行的任务,开始新任务
        if (curSearchTask != null && curSearchTask.getStatus() != AsyncTask.Status.FINISHED) {
            try {
                // cancel(true) may interrupt doInBackground, and AsyncTask does not call
                // onPostExecute on a cancelled task, so only the newest search updates the list.
                curSearchTask.cancel(true);
            } catch (Exception e) {
                Log.i(TAG, "Fail to cancel running search task");
            }
        }
        curSearchTask = new SearchListTask();
        curSearchTask.execute(searchString);
    }

    /**
     * This screen requests nothing from the presenter, so there is no data to handle.
     */
    @Override
    public void getDataSuccess(MainModel apiModel) {

    }

    @Override
    public void getDataFail(String msg) {
        toastShow(getString(R.string.error_network));
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Filters contactList for one query. Its own filterList and inSearchMode shadow the activity's
     * fields until onPostExecute copies them over.
     */
    private class SearchListTask extends AsyncTask<String, Void, String> {
        // Built here in the background; the shown list and search mode change only in
        // onPostExecute, on the UI thread, where the list view and its clicks read them.
        private List<ContactItemInterface> filterList = new ArrayList<>();
        private boolean inSearchMode;

        @Override
        protected String doInBackground(String... params) {
            //执行搜索构建新的搜索列表
            String strSearch = params[0];
            // An empty query turns search mode off. The list stays empty, and onPostExecute then
            // restores the full list.
            inSearchMode = (strSearch.length() > 0);
            //如果搜索字符长度 > 0, 开始过滤,否则清空
            if (inSearchMode) {
                //循环遍历查询
                for (ContactItemInterface item : contactList) {
                    // Each entry of contactList is treated as a CityItem; any other type would
                    // throw ClassCastException here.
                    CityItem cityItem = (CityItem) item;
                    boolean matched = false;
                    // 检查是否满足搜索条件（字符中相互包含）
                    matched = (cityItem.getFullName().toUpperCase().indexOf(strSearch) > -1);
                    // The query is already upper-case. Full names are upper-cased before matching,
                    // but nicknames are compared as stored.
                    matched = matched || (cityItem.getNickName().indexOf(strSearch) > -1);
                    // 如果匹配添加到搜索列表，稍后使用
                    if (matched) {
                        filterList.add(cityItem);
                    }
                }
            }
            // The returned string is not used; onPostExecute reads the task's fields instead.
            return null;
        }
        @Override
        protected void onPostExecute(String result) {
            synchronized (searchLock) {
                CityListActivity.this.filterList = filterList;
                CityListActivity.this.inSearchMode = inSearchMode;
                // A fresh adapter is built for each result. Search mode is set on both the adapter
                // and the list view so the two agree.
                if (inSearchMode) {
                    CityAdapter contactAdapter = new CityAdapter(context_, R.layout.city_item, filterList);
                    contactAdapter.setInSearchMode(true);
                    listview.setInSearchMode(true);
                    listview.setAdapter(contactAdapter);
                } else {
                    CityAdapter contactAdapter = new CityAdapter(context_, R.layout.city_item, contactList);
                    contactAdapter.setInSearchMode(false);
                    listview.setInSearchMode(false);
                    listview.setAdapter(contactAdapter);
                }
            }
        }
    }
}
