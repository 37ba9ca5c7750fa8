/*
 * Binds the views of the cards_bookmark_image layout, whose root is a CardView, to typed final
 * fields so callers reach each child without repeated lookups. Both inflate overloads end in bind,
 * which walks twelve required child IDs in a fixed order and stops at the first absent one with a
 * NullPointerException naming it. The root is stored twice, as rootView for getRoot and as the
 * public cardView, so both fields refer to one object. Every field is final and set once in the
 * private constructor, and the binding keeps no other state.
 */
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.app.R;

/**
 * View Binding for {@code R.layout.cards_bookmark_image}
 */
@SuppressWarnings("JavadocBlankLines")
public final class CardsBookmarkImageBinding implements ViewBinding {
    /**
     * Root of the inflated hierarchy, returned by getRoot; the same object is also exposed as
     * cardView.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final Guideline barrierOne;

    @NonNull
    public final ConstraintLayout bookmarkItemButton;

    @NonNull
    public final ImageView bookmarksStar;

    /**
     * Not found by ID: bind casts the root itself into this field, so it is identical to rootView
     * and any change made through it changes the root.
     */
    @NonNull
    public final CardView cardView;

    @NonNull
    public final TextView cutTitle;

    @NonNull
    public final TextView cutValue;

    @NonNull
    public final TextView noteTitle;

    @NonNull
    public final TextView noteValue;

    @NonNull
    public final TextView rnCardTitle;

    @NonNull
    public final TextView rnCardValue;

    @NonNull
    public final ConstraintLayout secondRowLayout;

    @NonNull
    public final TextView typeTitle;

    @NonNull
    public final TextView typeValue;

    /**
     * Private so that instances come only from bind, which has already checked every argument for
     * null before calling it.
     */
    private CardsBookmarkImageBinding(@NonNull CardView rootView, @NonNull Guideline barrierOne,
            @NonNull ConstraintLayout bookmarkItemButton, @NonNull ImageView bookmarksStar,
            @NonNull CardView cardView, @NonNull TextView cutTitle, @NonNull TextView cutValue,
            @NonNull TextView noteTitle, @NonNull TextView noteValue,
            @NonNull TextView rnCardTitle, @NonNull TextView rnCardValue,
            @NonNull ConstraintLayout secondRowLayout, @NonNull TextView typeTitle,
            @NonNull TextView typeValue) {
        this.rootView = rootView;
        this.barrierOne = barrierOne;
        this.bookmarkItemButton = bookmarkItemButton;
        this.bookmarksStar = bookmarksStar;
        this.cardView = cardView;
        this.cutTitle = cutTitle;
        this.cutValue = cutValue;
        this.noteTitle = noteTitle;
        this.noteValue = noteValue;
        this.rnCardTitle = rnCardTitle;
        this.rnCardValue = rnCardValue;
        this.secondRowLayout = secondRowLayout;
        this.typeTitle = typeTitle;
        this.typeValue = typeValue;
    }

    /**
     * Declared to return CardView rather than plain View, so callers can use card methods on the
     * root without a cast.
     */
    @Override
    @NonNull
    public CardView getRoot() {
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
    public static CardsBookmarkImageBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater builds no layout params for the root, and nothing is
        // attached.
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
    public static CardsBookmarkImageBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always told not to attach, even when attachToParent is true, so the
        // parent only supplies layout params here; attaching is done by hand below.
        View root = inflater.inflate(R.layout.cards_bookmark_image, parent, false);
        if (attachToParent) {
            // When attachToParent is true the parent must be non-null, since addView is called on
            // it directly.
            parent.addView(root);
        }
        // bind runs after any attachment, so a missing child still throws even though the root has
        // already been added to the parent.
        return bind(root);
    }

    @NonNull
    public static CardsBookmarkImageBinding bind(@NonNull View rootView) {
        // Holds the ID currently being looked up; after a break out of the labeled block it still
        // names the ID that failed, which is how the error message knows what was missing.
        int id;
        missingId: {
            // Lookups run in a fixed order and stop at the first miss, so if both note_title and
            // type_value were absent only note_title would be reported. findChildViewById searches
            // the root's descendants; a view of the wrong type surfaces as a ClassCastException at
            // the assignment rather than as the missing-view error.
            id = R.id.barrier_one;
            Guideline barrierOne = ViewBindings.findChildViewById(rootView, id);
            if (barrierOne == null) {
                break missingId;
            }

            id = R.id.bookmark_item_button;
            ConstraintLayout bookmarkItemButton = ViewBindings.findChildViewById(rootView, id);
            if (bookmarkItemButton == null) {
                break missingId;
            }

            id = R.id.bookmarksStar;
            ImageView bookmarksStar = ViewBindings.findChildViewById(rootView, id);
            if (bookmarksStar == null) {
                break missingId;
            }

            // Cast without a lookup because the root is the card view; a root that is not a
            // CardView fails here with a ClassCastException.
            CardView cardView = (CardView) rootView;

            id = R.id.cut_title;
            TextView cutTitle = ViewBindings.findChildViewById(rootView, id);
            if (cutTitle == null) {
                break missingId;
            }

            id = R.id.cut_value;
            TextView cutValue = ViewBindings.findChildViewById(rootView, id);
            if (cutValue == null) {
                break missingId;
            }

            id = R.id.note_title;
            TextView noteTitle = ViewBindings.findChildViewById(rootView, id);
            if (noteTitle == null) {
                break missingId;
            }

            id = R.id.note_value;
            TextView noteValue = ViewBindings.findChildViewById(rootView, id);
            if (noteValue == null) {
                break missingId;
            }

            id = R.id.rn_card_title;
            TextView rnCardTitle = ViewBindings.findChildViewById(rootView, id);
            if (rnCardTitle == null) {
                break missingId;
            }

            id = R.id.rn_card_value;
            TextView rnCardValue = ViewBindings.findChildViewById(rootView, id);
            if (rnCardValue == null) {
                break missingId;
            }

            id = R.id.second_row_layout;
            ConstraintLayout secondRowLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondRowLayout == null) {
                break missingId;
            }

            id = R.id.type_title;
            TextView typeTitle = ViewBindings.findChildViewById(rootView, id);
            if (typeTitle == null) {
                break missingId;
            }

            id = R.id.type_value;
            TextView typeValue = ViewBindings.findChildViewById(rootView, id);
            if (typeValue == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeeded, so every non-null field contract
            // holds.
            return new CardsBookmarkImageBinding((CardView) rootView, barrierOne, bookmarkItemButton,
                bookmarksStar, cardView, cutTitle, cutValue, noteTitle, noteValue, rnCardTitle,
                rnCardValue, secondRowLayout, typeTitle, typeValue);
        }
        // getResourceName turns the numeric ID back into its package:type/name form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
