/*
 * Fragment with no content, inflated from its own layout so that a container can be shown empty.
 */
package com.dranolix.mobile.app.gui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dranolix.mobile.app.databinding.FragmentEmptyBinding;

/**
 * Blank placeholder that MainActivity.cancelAllContainer puts in each container it empties.
 */
public class EmptyFragment extends Fragment {

    public EmptyFragment() {
    }

    public static EmptyFragment newInstance() {
        return new EmptyFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return FragmentEmptyBinding.inflate(inflater, container, false).getRoot();
    }
}
