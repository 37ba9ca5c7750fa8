/*
 * Binds the params_item_null layout, which has no child views to look up, so the object holds only
 * its LinearLayout root. inflate inflates the resource and calls bind. bind checks for null and
 * casts the root.
 */
package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranolix.mobile.app.R;

import java.util.Objects;

public final class ParamsItemNullBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ParamsItemNullBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ParamsItemNullBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ParamsItemNullBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached; when attachToParent is true, addView is called on parent, which
        // must then be non-null.
        View root = inflater.inflate(R.layout.params_item_null, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ParamsItemNullBinding bind(@NonNull View rootView) {
        // With no child lookups, this is the only check: a null rootView throws
        // NullPointerException with the message rootView.
        Objects.requireNonNull(rootView, "rootView");

        // Throws ClassCastException when the root is not a LinearLayout.
        return new ParamsItemNullBinding((LinearLayout) rootView);
    }
}
