/*
 * Binds the params_item_integer layout, a LinearLayout root with one text view for the parameter
 * name and one for its value. inflate inflates the resource and sends the root to bind. bind looks
 * up paramName and then paramValue. It creates the object only when both are found and otherwise
 * throws with the missing id's resource name.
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

public final class ParamsItemIntegerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView paramName;

    @NonNull
    public final TextView paramValue;

    private ParamsItemIntegerBinding(@NonNull LinearLayout rootView, @NonNull TextView paramName,
            @NonNull TextView paramValue) {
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
    public static ParamsItemIntegerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so nothing is attached and no container layout params apply.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ParamsItemIntegerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is handled by the addView below rather than by the inflater; parent must
        // be non-null when it is true.
        View root = inflater.inflate(R.layout.params_item_integer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ParamsItemIntegerBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        // The lookups reuse id; a break leaves it on the first missing view, paramName before
        // paramValue.
        missingId: {
            id = R.id.paramName;
            TextView paramName = ViewBindings.findChildViewById(rootView, id);
            if (paramName == null) {
                break missingId;
            }

            id = R.id.paramValue;
            // The value view is typed as a TextView. Another view type under this id throws
            // ClassCastException on assignment.
            TextView paramValue = ViewBindings.findChildViewById(rootView, id);
            if (paramValue == null) {
                break missingId;
            }

            return new ParamsItemIntegerBinding((LinearLayout) rootView, paramName, paramValue);
        }
        // Reached only via a break. It resolves the id to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
