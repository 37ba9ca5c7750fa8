/*
 * Binds fragment_utility_menu_list, whose LinearLayout root holds six required Buttons. Both
 * inflate overloads pass the inflated root to bind. bind finds each button by id under the root
 * and throws on the first one missing. The root is exposed both through getRoot and as listLayout.
 */
package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.app.R;

public final class FragmentUtilityMenuListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A plain Button here, unlike the CardsUtilityItemBinding field of the same name in
     * FragmentUtilityBinding.
     */
    @NonNull
    public final Button changeHardware;

    @NonNull
    public final Button infoButton;

    /**
     * Same object as rootView; bind takes it from the root rather than by lookup.
     */
    @NonNull
    public final LinearLayout listLayout;

    @NonNull
    public final Button offMonitorButton;

    @NonNull
    public final Button onMonitorButton;

    @NonNull
    public final Button rebootButton;

    @NonNull
    public final Button restartsButton;

    private FragmentUtilityMenuListBinding(@NonNull LinearLayout rootView,
            @NonNull Button changeHardware, @NonNull Button infoButton,
            @NonNull LinearLayout listLayout, @NonNull Button offMonitorButton,
            @NonNull Button onMonitorButton, @NonNull Button rebootButton,
            @NonNull Button restartsButton) {
        this.rootView = rootView;
        this.changeHardware = changeHardware;
        this.infoButton = infoButton;
        this.listLayout = listLayout;
        this.offMonitorButton = offMonitorButton;
        this.onMonitorButton = onMonitorButton;
        this.rebootButton = rebootButton;
        this.restartsButton = restartsButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentUtilityMenuListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, leaving the root detached and without container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUtilityMenuListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the new LinearLayout and not the parent;
        // attaching, when asked for, needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.fragment_utility_menu_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUtilityMenuListBinding bind(@NonNull View rootView) {
        int id;
        // The ids in this layout match the field names exactly, e.g. R.id.rebootButton, and the
        // first one not found ends the block through a break.
        missingId: {
            id = R.id.changeHardware;
            Button changeHardware = ViewBindings.findChildViewById(rootView, id);
            if (changeHardware == null) {
                break missingId;
            }

            id = R.id.infoButton;
            Button infoButton = ViewBindings.findChildViewById(rootView, id);
            if (infoButton == null) {
                break missingId;
            }

            // Cast from the root without a search, because findChildViewById looks only below the
            // root; a root that is not a LinearLayout throws ClassCastException here.
            LinearLayout listLayout = (LinearLayout) rootView;

            id = R.id.offMonitorButton;
            Button offMonitorButton = ViewBindings.findChildViewById(rootView, id);
            if (offMonitorButton == null) {
                break missingId;
            }

            id = R.id.onMonitorButton;
            Button onMonitorButton = ViewBindings.findChildViewById(rootView, id);
            if (onMonitorButton == null) {
                break missingId;
            }

            id = R.id.rebootButton;
            Button rebootButton = ViewBindings.findChildViewById(rootView, id);
            if (rebootButton == null) {
                break missingId;
            }

            id = R.id.restartsButton;
            Button restartsButton = ViewBindings.findChildViewById(rootView, id);
            if (restartsButton == null) {
                break missingId;
            }

            return new FragmentUtilityMenuListBinding((LinearLayout) rootView, changeHardware,
                    infoButton, listLayout, offMonitorButton, onMonitorButton, rebootButton,
                    restartsButton);
        }
        // Reached only after a break; for example, a missing restartsButton gives a message ending
        // in :id/restartsButton.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
