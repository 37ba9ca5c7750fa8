/*
 * Wraps the views of the menu_selection_filter_layout resource in one object, so callers reach
 * them as typed fields instead of repeating id lookups. Both inflate overloads inflate that layout
 * and pass its root to bind. bind looks up five child views by id and uses the root itself as the
 * card view. It builds the object only when every lookup succeeds, so an instance never holds a
 * null view; a missing child makes bind throw with that child's resource name.
 */
package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.dranolix.mobile.app.R;

public final class MenuSelectionFilterLayoutBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot. bind passes the same cast root for cardView,
     * so the two fields refer to one object.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final AppCompatButton cancelFilterButton;

    /**
     * Not found by id: bind fills it with the root view cast to CardView.
     */
    @NonNull
    public final CardView cardView;

    @NonNull
    public final RecyclerView filterSelectionList;

    @NonNull
    public final EditText findFilterSearchInput;

    @NonNull
    public final ProgressBar loaderAdvanced;

    @NonNull
    public final TextInputLayout searchFilterLayout;

    private MenuSelectionFilterLayoutBinding(@NonNull CardView rootView,
            @NonNull AppCompatButton cancelFilterButton, @NonNull CardView cardView,
            @NonNull RecyclerView filterSelectionList, @NonNull EditText findFilterSearchInput,
            @NonNull ProgressBar loaderAdvanced, @NonNull TextInputLayout searchFilterLayout) {
        this.rootView = rootView;
        this.cancelFilterButton = cancelFilterButton;
        this.cardView = cardView;
        this.filterSelectionList = filterSelectionList;
        this.findFilterSearchInput = findFilterSearchInput;
        this.loaderAdvanced = loaderAdvanced;
        this.searchFilterLayout = searchFilterLayout;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static MenuSelectionFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MenuSelectionFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false means the inflater never attaches the view; parent only supplies layout
        // params. When attachToParent is true, parent must be non-null, because addView is then
        // called on it directly.
        View root = inflater.inflate(R.layout.menu_selection_filter_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MenuSelectionFilterLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        // Each step assigns id before searching, so after a break id names the child that failed.
        // The checks run in field order, so if both cancel_filter_button and loader_advanced are
        // absent, only cancel_filter_button is reported.
        missingId: {
            id = R.id.cancel_filter_button;
            AppCompatButton cancelFilterButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelFilterButton == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a CardView, before any later
            // lookup runs.
            CardView cardView = (CardView) rootView;

            id = R.id.filterSelectionList;
            RecyclerView filterSelectionList = ViewBindings.findChildViewById(rootView, id);
            if (filterSelectionList == null) {
                break missingId;
            }

            id = R.id.findFilterSearchInput;
            EditText findFilterSearchInput = ViewBindings.findChildViewById(rootView, id);
            if (findFilterSearchInput == null) {
                break missingId;
            }

            id = R.id.loader_advanced;
            ProgressBar loaderAdvanced = ViewBindings.findChildViewById(rootView, id);
            if (loaderAdvanced == null) {
                break missingId;
            }

            id = R.id.search_filter_layout;
            TextInputLayout searchFilterLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchFilterLayout == null) {
                break missingId;
            }

            return new MenuSelectionFilterLayoutBinding((CardView) rootView, cancelFilterButton,
                    cardView, filterSelectionList, findFilterSearchInput, loaderAdvanced,
                    searchFilterLayout);
        }
        // getResourceName turns the numeric id into its readable package:type/name form for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
