/*
 * Binds the header variant of the selection filter layout, menu_selection_filter_layout_header, to
 * typed fields. inflate inflates that resource and hands the root to bind. bind checks nine child
 * ids in a fixed order and reuses the root as the card view. It returns a populated object only
 * when all nine are found. Otherwise it throws a NullPointerException naming the first absent id,
 * so callers never see a half-filled binding.
 */
package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.dranolix.mobile.app.R;

public final class MenuSelectionFilterLayoutHeaderBinding implements ViewBinding {
    /**
     * The inflated root, which getRoot returns. Because bind passes the same cast root for it and
     * for cardView, both fields point to one CardView.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final AppCompatButton cancelFilterButton;

    /**
     * Comes from casting the root, not from an id lookup, so it cannot be missing; it fails only
     * on a wrong root type.
     */
    @NonNull
    public final CardView cardView;

    @NonNull
    public final RecyclerView filterSelectionList;

    @NonNull
    public final EditText findFilterSearchInput;

    @NonNull
    public final TextView genericItem;

    @NonNull
    public final LinearLayout headerCards;

    @NonNull
    public final TextView instacodeItem;

    @NonNull
    public final TextView keylineItem;

    @NonNull
    public final ProgressBar loaderAdvanced;

    @NonNull
    public final TextInputLayout searchFilterLayout;

    private MenuSelectionFilterLayoutHeaderBinding(@NonNull CardView rootView,
            @NonNull AppCompatButton cancelFilterButton, @NonNull CardView cardView,
            @NonNull RecyclerView filterSelectionList, @NonNull EditText findFilterSearchInput,
            @NonNull TextView genericItem, @NonNull LinearLayout headerCards,
            @NonNull TextView instacodeItem, @NonNull TextView keylineItem,
            @NonNull ProgressBar loaderAdvanced, @NonNull TextInputLayout searchFilterLayout) {
        this.rootView = rootView;
        this.cancelFilterButton = cancelFilterButton;
        this.cardView = cardView;
        this.filterSelectionList = filterSelectionList;
        this.findFilterSearchInput = findFilterSearchInput;
        this.genericItem = genericItem;
        this.headerCards = headerCards;
        this.instacodeItem = instacodeItem;
        this.keylineItem = keylineItem;
        this.loaderAdvanced = loaderAdvanced;
        this.searchFilterLayout = searchFilterLayout;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static MenuSelectionFilterLayoutHeaderBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false. The result is an unattached view with no
        // container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MenuSelectionFilterLayoutHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach; attaching, when requested, happens in the next step
        // through addView. parent must therefore be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.menu_selection_filter_layout_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MenuSelectionFilterLayoutHeaderBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        // Any failed lookup breaks out with id still holding that child's id. The nine checks run
        // top to bottom, so the reported id is the earliest missing one in this order:
        // cancel_filter_button, filterSelectionList, findFilterSearchInput, genericItem,
        // header_cards, instacodeItem, keylineItem, loader_advanced, search_filter_layout.
        missingId: {
            id = R.id.cancel_filter_button;
            AppCompatButton cancelFilterButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelFilterButton == null) {
                break missingId;
            }

            // The cast fails with ClassCastException when the layout root is not a CardView; that
            // happens only after cancel_filter_button was found.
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

            id = R.id.genericItem;
            // findChildViewById is generic, so its result is cast to the declared type on
            // assignment. A view with this id that is not a TextView makes this line throw
            // ClassCastException rather than take the missing-view path.
            TextView genericItem = ViewBindings.findChildViewById(rootView, id);
            if (genericItem == null) {
                break missingId;
            }

            id = R.id.header_cards;
            LinearLayout headerCards = ViewBindings.findChildViewById(rootView, id);
            if (headerCards == null) {
                break missingId;
            }

            id = R.id.instacodeItem;
            TextView instacodeItem = ViewBindings.findChildViewById(rootView, id);
            if (instacodeItem == null) {
                break missingId;
            }

            id = R.id.keylineItem;
            TextView keylineItem = ViewBindings.findChildViewById(rootView, id);
            if (keylineItem == null) {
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

            return new MenuSelectionFilterLayoutHeaderBinding((CardView) rootView, cancelFilterButton,
                    cardView, filterSelectionList, findFilterSearchInput, genericItem, headerCards,
                    instacodeItem, keylineItem, loaderAdvanced, searchFilterLayout);
        }
        // Reached only through a break. It turns the id into its resource name so the message
        // names the missing view, not a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
