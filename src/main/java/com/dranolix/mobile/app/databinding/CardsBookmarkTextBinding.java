/*
 * Binds the views of the cards_bookmark_text layout, whose root is a ConstraintLayout, to typed
 * final fields. Both inflate overloads finish in bind, which looks up seven child IDs in order and
 * throws a NullPointerException naming the first one not found. The root is kept both as rootView
 * for getRoot and as the public cardView, so the two are the same object.
 */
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
 * View Binding for {@code R.layout.cards_bookmark_text}
 */
@SuppressWarnings("JavadocBlankLines")
public final class CardsBookmarkTextBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView bookmarksStar;

    /**
     * Same object as rootView: bind takes it from a cast of the root rather than from an ID
     * lookup.
     */
    @NonNull
    public final ConstraintLayout cardView;

    @NonNull
    public final TextView cutValue;

    @NonNull
    public final ImageView nextResource;

    @NonNull
    public final TextView noteValue;

    @NonNull
    public final TextView rnCardTitle;

    @NonNull
    public final TextView rnCardValue;

    @NonNull
    public final TextView typeValue;

    /**
     * Private; bind is the only caller and passes only views it has already checked for null.
     */
    private CardsBookmarkTextBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView bookmarksStar, @NonNull ConstraintLayout cardView,
            @NonNull TextView cutValue, @NonNull ImageView nextResource,
            @NonNull TextView noteValue, @NonNull TextView rnCardTitle,
            @NonNull TextView rnCardValue, @NonNull TextView typeValue) {
        this.rootView = rootView;
        this.bookmarksStar = bookmarksStar;
        this.cardView = cardView;
        this.cutValue = cutValue;
        this.nextResource = nextResource;
        this.noteValue = noteValue;
        this.rnCardTitle = rnCardTitle;
        this.rnCardValue = rnCardValue;
        this.typeValue = typeValue;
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
    public static CardsBookmarkTextBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static CardsBookmarkTextBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is never forwarded to the inflater; the parent only shapes layout params,
        // and the root is added by hand below when requested, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.cards_bookmark_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after attachment, so a failed lookup throws with the root already in the
        // parent.
        return bind(root);
    }

    @NonNull
    public static CardsBookmarkTextBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block skips the constructor call and falls through to the error
        // path, with id still holding the ID that failed.
        missingId: {
            id = R.id.bookmarksStar;
            ImageView bookmarksStar = ViewBindings.findChildViewById(rootView, id);
            if (bookmarksStar == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails here with a ClassCastException, before
            // the remaining lookups run.
            ConstraintLayout cardView = (ConstraintLayout) rootView;

            id = R.id.cut_value;
            TextView cutValue = ViewBindings.findChildViewById(rootView, id);
            if (cutValue == null) {
                break missingId;
            }

            // Each lookup searches the root's descendants; a view found under this ID but of
            // another type fails with a ClassCastException at the assignment instead of the
            // missing-view error.
            id = R.id.next_resource;
            ImageView nextResource = ViewBindings.findChildViewById(rootView, id);
            if (nextResource == null) {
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

            id = R.id.type_value;
            TextView typeValue = ViewBindings.findChildViewById(rootView, id);
            if (typeValue == null) {
                break missingId;
            }

            // Reached only after all seven lookups returned views.
            return new CardsBookmarkTextBinding((ConstraintLayout) rootView, bookmarksStar, cardView,
                cutValue, nextResource, noteValue, rnCardTitle, rnCardValue, typeValue);
        }
        // Example: if next_resource were absent, bookmarksStar and cut_value would already have
        // passed, and the message would end with the full resource name of next_resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
