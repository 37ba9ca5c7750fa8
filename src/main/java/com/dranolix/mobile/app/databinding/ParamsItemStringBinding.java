/*
 * Binds the params_item_string layout, whose root is a FrameLayout. It exposes a name text view,
 * an inner LinearLayout and a value text view as fields. inflate inflates the resource and hands
 * the root to bind. bind resolves paramName, paramStringLayout and paramValue in that order and
 * builds the object only when all three exist. Otherwise it throws a NullPointerException naming
 * the first missing id.
 */
package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.app.R;

public final class ParamsItemStringBinding implements ViewBinding {
    /**
     * Unlike the other param item bindings, this root is a FrameLayout, and getRoot returns that
     * type.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView paramName;

    @NonNull
    public final LinearLayout paramStringLayout;

    @NonNull
    public final TextView paramValue;

    private ParamsItemStringBinding(@NonNull FrameLayout rootView, @NonNull TextView paramName,
            @NonNull LinearLayout paramStringLayout, @NonNull TextView paramValue) {
        this.rootView = rootView;
        this.paramName = paramName;
        this.paramStringLayout = paramStringLayout;
        this.paramValue = paramValue;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ParamsItemStringBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ParamsItemStringBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching; the addView below attaches the view only when requested, and
        // that needs a non-null parent.
        View root = inflater.inflate(R.layout.params_item_string, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ParamsItemStringBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        // Each step sets id before its lookup, so a break reports the earliest missing view. If
        // only paramValue is absent, the message names paramValue after the first two lookups
        // succeed.
        missingId: {
            id = R.id.paramName;
            TextView paramName = ViewBindings.findChildViewById(rootView, id);
            if (paramName == null) {
                break missingId;
            }

            id = R.id.paramStringLayout;
            LinearLayout paramStringLayout = ViewBindings.findChildViewById(rootView, id);
            if (paramStringLayout == null) {
                break missingId;
            }

            id = R.id.paramValue;
            TextView paramValue = ViewBindings.findChildViewById(rootView, id);
            if (paramValue == null) {
                break missingId;
            }

            // Casting the root to FrameLayout throws ClassCastException if the layout root has
            // another type.
            return new ParamsItemStringBinding((FrameLayout) rootView, paramName,
                    paramStringLayout, paramValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
