/*
 * A small stand-in written for this project, replacing OnLayoutInflatedListener of the
 * NewbieGuide library.
 */
package com.app.hubert.guide.listener;

import android.view.View;

import com.app.hubert.guide.core.Controller;

/** Called with a guide page's view once it is inflated. */
public interface OnLayoutInflatedListener {
    void onLayoutInflated(View view, Controller controller);
}
