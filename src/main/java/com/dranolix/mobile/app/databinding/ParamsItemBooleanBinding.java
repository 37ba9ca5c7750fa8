/*
 * Binds the params_item_boolean layout, a LinearLayout root holding a name label and a Switch for
 * the value. inflate inflates the resource and hands the root to bind. bind resolves paramName and
 * paramValue in that order and builds the object only when both are present. A missing view makes
 * bind throw with its resource name instead.
 */
package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.app.R;

public final class ParamsItemBooleanBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView paramName;

    @NonNull
    public final Switch paramValue;

    private ParamsItemBooleanBinding(@NonNull LinearLayout rootView, @NonNull TextView paramName,
            @NonNull Switch paramValue) {
        this.rootView = rootView;
        this.paramName = paramName;
        this.paramValue = paramValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ParamsItemBooleanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ParamsItemBooleanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached, then adds the root to parent only when asked; attachToParent true
        // with a null parent fails at addView.
        View root = inflater.inflate(R.layout.params_item_boolean, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ParamsItemBooleanBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        // The two lookups share id, so after a break it holds whichever of paramName or paramValue
        // was not found first.
        missingId: {
            id = R.id.paramName;
            TextView paramName = ViewBindings.findChildViewById(rootView, id);
            if (paramName == null) {
                break missingId;
            }

            id = R.id.paramValue;
            // The result is cast to Switch on assignment; a view with this id of another type
            // throws ClassCastException instead of reporting a missing view.
            Switch paramValue = ViewBindings.findChildViewById(rootView, id);
            if (paramValue == null) {
                break missingId;
            }

            // The root is cast to LinearLayout here, which throws if the layout root has a
            // different type.
            return new ParamsItemBooleanBinding((LinearLayout) rootView, paramName, paramValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
