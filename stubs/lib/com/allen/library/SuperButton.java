/*
 * A small stand-in written for this project, replacing the SuperButton of the allen library.
 * The app only uses it as a Button from its layouts.
 */
package com.allen.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class SuperButton extends Button {

    public SuperButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
