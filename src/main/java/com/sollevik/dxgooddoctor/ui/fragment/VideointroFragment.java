/*
 * Shows a video's introduction in a single text view, taking the text from the fragment's
 * arguments.
 */
package com.sollevik.dxgooddoctor.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sollevik.dxgooddoctor.R;

/**
 * 视频简介页
 */
public class VideointroFragment extends Fragment {
    private static final String ARG_INTRODUCTION = "introduction";

    /**
     * The framework recreates fragments through this empty constructor, which is why the text
     * travels in the arguments rather than as a constructor parameter.
     */
    public VideointroFragment() {
    }

    public static VideointroFragment newInstance(String introduction) {
        VideointroFragment fragment = new VideointroFragment();
        Bundle args = new Bundle();
        args.putString(ARG_INTRODUCTION, introduction);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.videointro_fragment, container, false);
        TextView introTv = (TextView) rootView.findViewById(R.id.videointro_tv);
        // Without arguments, as when the fragment is made with the empty constructor, the text
        // view keeps whatever the layout sets.
        if (getArguments() != null) {
            introTv.setText(getArguments().getString(ARG_INTRODUCTION));
        }
        return rootView;
    }
}
