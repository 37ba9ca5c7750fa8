/*
 * Binds the params_item layout, whose root is a LinearLayout, exposing a name text view and an
 * inner layout as fields. inflate inflates the resource and passes the root to bind. bind looks up
 * paramName and then paramsItemLayout. It returns the object only when both exist; otherwise it
 * throws with the first missing id's name.
 */
package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.app.R;

public final class ParamsItemBinding implements ViewBinding {
    /**
     * The inflated root returned by getRoot. It is held apart from paramsItemLayout, which bind
     * finds by id.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView paramName;

    @NonNull
    public final LinearLayout paramsItemLayout;

    private ParamsItemBinding(@NonNull LinearLayout rootView, @NonNull TextView paramName,
            @NonNull LinearLayout paramsItemLayout) {
        this.rootView = rootView;
        this.paramName = paramName;
        this.paramsItemLayout = paramsItemLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ParamsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ParamsItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // No attachment by the inflater; when attachToParent is true, the view is added to parent
        // here, so parent must be non-null.
        View root = inflater.inflate(R.layout.params_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ParamsItemBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        // paramName is checked before paramsItemLayout. If both are missing, the message names
        // paramName, because id still holds it at the break.
        missingId: {
            id = R.id.paramName;
            TextView paramName = ViewBindings.findChildViewById(rootView, id);
            if (paramName == null) {
                break missingId;
            }

            id = R.id.paramsItemLayout;
            LinearLayout paramsItemLayout = ViewBindings.findChildViewById(rootView, id);
            if (paramsItemLayout == null) {
                break missingId;
            }

            // The cast to LinearLayout throws ClassCastException for any other root type.
            return new ParamsItemBinding((LinearLayout) rootView, paramName, paramsItemLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
