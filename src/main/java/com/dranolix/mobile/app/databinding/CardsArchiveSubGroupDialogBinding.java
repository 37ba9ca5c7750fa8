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
 * View Binding for {@code R.layout.cards_archive_sub_group_dialog}
 */
@SuppressWarnings("JavadocBlankLines")
public final class CardsArchiveSubGroupDialogBinding implements ViewBinding {
    /**
     * Every public field is non-null once built, because bind throws before calling the
     * constructor if any required child is missing.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout cardGroupLayout;

    /**
     * This is the same object as rootView. bind casts the root itself here instead of looking up a
     * child, so both names point at one layout.
     */
    @NonNull
    public final ConstraintLayout cardView;

    @NonNull
    public final TextView descriptionGroup;

    @NonNull
    public final ImageView folderImg;

    @NonNull
    public final TextView titleGroup;

    private CardsArchiveSubGroupDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout cardGroupLayout, @NonNull ConstraintLayout cardView,
            @NonNull TextView descriptionGroup, @NonNull ImageView folderImg,
            @NonNull TextView titleGroup) {
        this.rootView = rootView;
        this.cardGroupLayout = cardGroupLayout;
        this.cardView = cardView;
        this.descriptionGroup = descriptionGroup;
        this.folderImg = folderImg;
        this.titleGroup = titleGroup;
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
    public static CardsArchiveSubGroupDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, LayoutInflater has no parent to build LayoutParams from, so the
        // root's layout_* attributes are not applied until the view is added somewhere.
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
    public static CardsArchiveSubGroupDialogBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false and calling addView afterwards means the return value is always the
        // inflated root, never the parent. The parent still supplies LayoutParams. If
        // attachToParent is true and parent is null, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.cards_archive_sub_group_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardsArchiveSubGroupDialogBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still holding the view that was not
        // found. Only the first absent view in this order is reported.
        missingId: {
            id = R.id.card_group_layout;
            ConstraintLayout cardGroupLayout = ViewBindings.findChildViewById(rootView, id);
            if (cardGroupLayout == null) {
                break missingId;
            }

            // The cast comes after the card_group_layout check, so a missing child is reported
            // before a wrong root type. A root that is not a ConstraintLayout throws
            // ClassCastException here.
            ConstraintLayout cardView = (ConstraintLayout) rootView;

            id = R.id.description_group;
            TextView descriptionGroup = ViewBindings.findChildViewById(rootView, id);
            if (descriptionGroup == null) {
                break missingId;
            }

            id = R.id.folder_img;
            ImageView folderImg = ViewBindings.findChildViewById(rootView, id);
            if (folderImg == null) {
                break missingId;
            }

            id = R.id.title_group;
            TextView titleGroup = ViewBindings.findChildViewById(rootView, id);
            if (titleGroup == null) {
                break missingId;
            }

            return new CardsArchiveSubGroupDialogBinding((ConstraintLayout) rootView,
                cardGroupLayout, cardView, descriptionGroup, folderImg, titleGroup);
        }
        // getResourceName gives the "package:id/name" form, which makes the message readable
        // instead of showing a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
