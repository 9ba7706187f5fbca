package com.sollevik.dxgooddoctor.mvp.other;

import android.os.Bundle;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.sollevik.dxgooddoctor.R;
import com.sollevik.dxgooddoctor.app.AppManager;
import com.sollevik.dxgooddoctor.mvp.main.MainPresenter;

/**
 * Base activity: creates the presenter before the layout is set, binds the views, and sets up the
 * layout's toolbar (R.id.toolbar with toolbar_title and toolbar_add_iv, which opens R.id.drawer_layout) when
 * there is one.
 * Subclasses set the title text themselves through getToolbarTitle().
 */
public abstract class MvpActivity<P extends MainPresenter> extends AppCompatActivity {
    protected P mvpPresenter;
    private TextView toolbarTitle;
    private ImageView toolbarAddIv;

    protected abstract P createPresenter();

    protected abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        mvpPresenter = createPresenter();
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        toolbarAddIv = (ImageView) findViewById(R.id.toolbar_add_iv);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Layouts without a toolbar (splash, test page) skip the setup.
        if (toolbar != null) {
            // The corner icon belongs to the home screen only.
            toolbarAddIv.setVisibility(isNoPersonalcenter() ? View.GONE : View.VISIBLE);
            // A tap on it opens the layout's side menu, where there is one.
            final DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
            if (drawer != null) {
                toolbarAddIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        drawer.openDrawer(GravityCompat.START);
                    }
                });
            }
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayShowTitleEnabled(false);
                actionBar.setDisplayHomeAsUpEnabled(isShowBacking());
            }
            if (isShowBacking()) {
                toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }
                });
            }
        }
    }

    /** The title TextView of the toolbar; null only for layouts without a toolbar. */
    public TextView getToolbarTitle() {
        return toolbarTitle;
    }

    public ImageView getToolbarAddIv() {
        return toolbarAddIv;
    }

    /** Whether the toolbar shows the back arrow. */
    protected boolean isShowBacking() {
        return true;
    }

    /** Screens outside the home screen (MainActivity returns false) hide the toolbar's corner icon. */
    protected boolean isNoPersonalcenter() {
        return true;
    }

    /** MainView's loading hooks; the screens show no loading state. */
    public void showLoading() {
    }

    public void hideLoading() {
    }

    public void toastShow(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void toastShow(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        // Late replies are dropped once the views are gone.
        if (mvpPresenter != null) {
            mvpPresenter.detachView();
        }
        ButterKnife.unbind(this);
        AppManager.getAppManager().finishActivity(this);
        super.onDestroy();
    }
}
