/*
 * Binds the nav_header_main layout, whose root is a LinearLayout, and exposes its single image
 * view as a field. inflate inflates the resource and passes the root to bind. bind looks up
 * navViewImage and builds the object only when it exists; otherwise it throws a
 * NullPointerException naming that id.
 */
package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.app.R;

public final class NavHeaderMainBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView navViewImage;

    private NavHeaderMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView navViewImage) {
        this.rootView = rootView;
        this.navViewImage = navViewImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and leaves the view detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is never done by the inflater; when attachToParent is true, addView is called
        // on parent, which must then be non-null.
        View root = inflater.inflate(R.layout.nav_header_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NavHeaderMainBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the required view that is missing.
        int id;
        // Only one id is checked, so a break always means navViewImage was not found.
        missingId: {
            id = R.id.navViewImage;
            ImageView navViewImage = ViewBindings.findChildViewById(rootView, id);
            if (navViewImage == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a LinearLayout.
            return new NavHeaderMainBinding((LinearLayout) rootView, navViewImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
