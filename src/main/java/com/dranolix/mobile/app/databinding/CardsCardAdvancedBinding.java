package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.app.R;

/**
 * View Binding for {@code R.layout.cards_card_advanced}
 */
@SuppressWarnings("JavadocBlankLines")
public final class CardsCardAdvancedBinding implements ViewBinding {
    /**
     * cardView is the root layout itself. The three TextViews are required children looked up by
     * ID.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout cardView;

    @NonNull
    public final TextView genericItem;

    @NonNull
    public final TextView instacodeItem;

    @NonNull
    public final TextView keylineItem;

    private CardsCardAdvancedBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout cardView, @NonNull TextView genericItem,
            @NonNull TextView instacodeItem, @NonNull TextView keylineItem) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.genericItem = genericItem;
        this.instacodeItem = instacodeItem;
        this.keylineItem = keylineItem;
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
    public static CardsCardAdvancedBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static CardsCardAdvancedBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating unattached keeps the inflated root as the bound view. A null parent is allowed
        // only when attachToParent is false, otherwise addView throws NullPointerException.
        View root = inflater.inflate(R.layout.cards_card_advanced, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardsCardAdvancedBinding bind(@NonNull View rootView) {
        // The root is cast before any lookup, so a wrong root type throws ClassCastException even
        // when every child is present.
        ConstraintLayout cardView = (ConstraintLayout) rootView;

        // Checks run genericItem, instacodeItem, keylineItem. Each throws at once, so the first
        // missing view in that order is the one named.
        int id = R.id.genericItem;
        TextView genericItem = ViewBindings.findChildViewById(rootView, id);
        if (genericItem == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.instacodeItem;
        TextView instacodeItem = ViewBindings.findChildViewById(rootView, id);
        if (instacodeItem == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.keylineItem;
        TextView keylineItem = ViewBindings.findChildViewById(rootView, id);
        if (keylineItem == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The three TextViews share a type, so their order here must match the constructor or the
        // fields would swap without a compile error.
        return new CardsCardAdvancedBinding((ConstraintLayout) rootView, cardView, genericItem,
            instacodeItem, keylineItem);
    }
}
