/*
 * A small stand-in written for this project, replacing LSwitch of the LSwitch library.
 * All behaviour is in BaseSwitch.
 */
package com.liys.lswitch;

import android.content.Context;
import android.util.AttributeSet;

public class LSwitch extends BaseSwitch {

    public LSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
