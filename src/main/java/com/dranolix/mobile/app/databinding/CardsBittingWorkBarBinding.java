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
 * View Binding for {@code R.layout.cards_bitting_work_bar}
 */
@SuppressWarnings("JavadocBlankLines")
public final class CardsBittingWorkBarBinding implements ViewBinding {
    /**
     * bittingWorkBarLayout refers to the same view as rootView, because bind casts the root into
     * both.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout bittingWorkBarLayout;

    @NonNull
    public final TextView bittingWorkBarText;

    private CardsBittingWorkBarBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout bittingWorkBarLayout, @NonNull TextView bittingWorkBarText) {
        this.rootView = rootView;
        this.bittingWorkBarLayout = bittingWorkBarLayout;
        this.bittingWorkBarText = bittingWorkBarText;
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
    public static CardsBittingWorkBarBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static CardsBittingWorkBarBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies LayoutParams here. Attaching happens separately so that bind
        // always receives the inflated root.
        View root = inflater.inflate(R.layout.cards_bitting_work_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardsBittingWorkBarBinding bind(@NonNull View rootView) {
        // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException even when the text view is present.
        ConstraintLayout bittingWorkBarLayout = (ConstraintLayout) rootView;

        // With only one required child, the missing case throws directly instead of going through
        // a labelled block.
        int id = R.id.bitting_work_bar_text;
        TextView bittingWorkBarText = ViewBindings.findChildViewById(rootView, id);
        if (bittingWorkBarText == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new CardsBittingWorkBarBinding((ConstraintLayout) rootView, bittingWorkBarLayout,
            bittingWorkBarText);
    }
}
