/*
 * Serves as the base for the app's screens: it fixes portrait orientation, binds the layout named
 * by the subclass, sets up the toolbar and then runs the subclass hooks in a fixed order.
 * Subclasses supply the layout id, toolbar and title, and the toolbar's up arrow is routed to
 * onBackPressed so that each screen's own back logic handles it too.
 */
package com.renvarex.closeapps.closerunningapps.main;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ads.DebugLog;
import ads.LoadingDialog;

import app.ui.res.StringRes;

public abstract class BaseA<T extends ViewDataBinding> extends AppCompatActivity implements Toolbar.OnMenuItemClickListener {

    /**
     * Null until onCreate binds the layout, and stays null when getLayoutResId returns -1.
     */
    public T binding;

    public LoadingDialog loadingDialog = null;

    public final void dismissLoading() {
        try {
            // A dialog on a finishing activity is left alone and the field is kept.
            if (isFinishing()) {
                return;
            }

            if (loadingDialog != null) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        } catch (Exception e) {
            DebugLog.debugLog(Log.getStackTraceString(e));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        int layoutResId = getLayoutResId();
        // A layout id of -1 skips the binding and every hook below.
        if (layoutResId != -1) {
            // Sets the content view and binds the inflated views to the layout's binding class
            binding = DataBindingUtil.setContentView(this, layoutResId);

            // prepareData runs first so intent data sits in fields before onEnter uses it;
            // initToolbar must follow the binding because getToolbar reads from it; onDataReady
            // runs last.
            prepareData();
            initToolbar();
            onEnter();
            onDataReady();
        }
    }

    private void initToolbar() {
        Toolbar toolbar = getToolbar();
        if (toolbar != null) {
            String titleText = getTitleText();
            // A null or empty title falls back to the app name.
            if (!TextUtils.isEmpty(titleText)) {
                toolbar.setTitle(titleText);
            } else {
                toolbar.setTitle(StringRes.app_name);
            }
            setSupportActionBar(toolbar);
            // setSupportActionBar has just run, so getSupportActionBar is non-null here.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // Toolbar menu clicks reach onMenuItemClick, which returns false unless a subclass
            // handles the item.
            toolbar.setOnMenuItemClickListener(this);
        }
    }

    public abstract String getTitleText();

    public abstract Toolbar getToolbar();

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return false;
    }

    public abstract int getLayoutResId();

    public abstract void prepareData();

    public abstract void onDataReady();

    public abstract void onEnter();

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow goes through onBackPressed, so it gets the same ad and guard logic as the
        // back key.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
