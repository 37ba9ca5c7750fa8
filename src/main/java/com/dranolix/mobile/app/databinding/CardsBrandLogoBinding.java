package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.app.R;

/**
 * View Binding for {@code R.layout.cards_brand_logo}
 */
@SuppressWarnings("JavadocBlankLines")
public final class CardsBrandLogoBinding implements ViewBinding {
    /**
     * Unlike the other card layouts, cardView here is a child found by card_view, not the root.
     * The root is a ConstraintLayout that is never stored under another name.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageView imageItem;

    @NonNull
    public final TextView logoName;

    private CardsBrandLogoBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
            @NonNull ImageView imageItem, @NonNull TextView logoName) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.imageItem = imageItem;
        this.logoName = logoName;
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
    public static CardsBrandLogoBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static CardsBrandLogoBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating unattached and then calling addView means bind always receives the inflated
        // ConstraintLayout. A true attachToParent with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.cards_brand_logo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardsBrandLogoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The view with ID card_view must be a CardView below the root. A view of another type
            // throws ClassCastException on this assignment.
            id = R.id.card_view;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.image_item;
            ImageView imageItem = ViewBindings.findChildViewById(rootView, id);
            if (imageItem == null) {
                break missingId;
            }

            id = R.id.logo_name;
            TextView logoName = ViewBindings.findChildViewById(rootView, id);
            if (logoName == null) {
                break missingId;
            }

            // The root is cast only after all three children are found. A wrong root type surfaces
            // as ClassCastException only in a layout that is otherwise complete.
            return new CardsBrandLogoBinding((ConstraintLayout) rootView, cardView, imageItem,
                logoName);
        }
        // Reached only through a break, with id naming the first missing child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
