package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.app.R;

/**
 * View Binding for {@code R.layout.cards_brands}
 */
@SuppressWarnings("JavadocBlankLines")
public final class CardsBrandsBinding implements ViewBinding {
    /**
     * cardView and rootView are the same ConstraintLayout. nextResource and vehicleMakeItem are
     * required children.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout cardView;

    @NonNull
    public final ImageView nextResource;

    @NonNull
    public final TextView vehicleMakeItem;

    private CardsBrandsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout cardView, @NonNull ImageView nextResource,
            @NonNull TextView vehicleMakeItem) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.nextResource = nextResource;
        this.vehicleMakeItem = vehicleMakeItem;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, <b>without</b> attaching to it.
     *
     * @param inflater
     *         The LayoutInflater used to inflate the binding
     * @return The binding for the inflated layout.
     */
    @NonNull
    public static CardsBrandsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates from the specified parent, attaching to it when {@code attachToParent} is true.
     *
     * @param inflater
     *         The LayoutInflater used to inflate the binding
     * @param parent
     *         the parent view that the inflated views will be added to
     * @param attachToParent
     *         whether to attach the inflated hierarchy to the parent
     * @return The binding for the inflated layout.
     */
    @SuppressWarnings("UnusedReturnValue")
    @NonNull
    public static CardsBrandsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies LayoutParams only. attachToParent true with a null parent makes
        // addView throw NullPointerException.
        View root = inflater.inflate(R.layout.cards_brands, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardsBrandsBinding bind(@NonNull View rootView) {
        // The cast runs first, so a root that is not a ConstraintLayout throws ClassCastException
        // before any child is checked.
        ConstraintLayout cardView = (ConstraintLayout) rootView;

        // Each lookup throws as soon as it fails. A layout lacking both children reports
        // next_resource, since that one is checked first.
        int id = R.id.next_resource;
        ImageView nextResource = ViewBindings.findChildViewById(rootView, id);
        if (nextResource == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.vehicleMakeItem;
        TextView vehicleMakeItem = ViewBindings.findChildViewById(rootView, id);
        if (vehicleMakeItem == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // rootView is passed twice, once as the root and once as cardView, so both fields hold the
        // same layout.
        return new CardsBrandsBinding((ConstraintLayout) rootView, cardView, nextResource,
            vehicleMakeItem);
    }
}
