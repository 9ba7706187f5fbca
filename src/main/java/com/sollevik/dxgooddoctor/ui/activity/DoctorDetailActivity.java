package com.sollevik.dxgooddoctor.ui.activity;

import android.support.v4.app.Fragment;

import com.sollevik.dxgooddoctor.ui.fragment.DoctorDetailFragment;

/**
 * Hosts DoctorDetailFragment, which reads the "aid" extra of this activity; title from "categorygtitle".
 */
public class DoctorDetailActivity extends FragmentHostActivity {

    @Override
    protected Fragment createFragment() {
        return DoctorDetailFragment.newInstance();
    }

    @Override
    protected String defaultTitle() {
        return "医生详情";
    }
}
