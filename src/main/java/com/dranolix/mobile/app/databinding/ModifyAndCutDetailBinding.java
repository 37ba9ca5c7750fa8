/*
 * Binds the modify_and_cut_detail layout, whose root is a CardView, to typed fields. One of these
 * fields is itself a binding for an included sub-layout. inflate inflates the resource and
 * forwards the root to bind. bind resolves the guideline, two image views and the included layout
 * in order. It wraps the included layout with CardsModifyAndCutDetailCustomBinding.bind and
 * constructs the object only when every id was found; otherwise it throws, naming the first
 * missing id.
 */
package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.app.R;

public final class ModifyAndCutDetailBinding implements ViewBinding {
    /**
     * Root returned by getRoot. It is the same object stored in cardView, since bind casts the
     * root once for each.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final Guideline barrier;

    @NonNull
    public final CardView cardView;

    /**
     * Holds a nested binding for the view under detail_layout instead of the raw view, so callers
     * reach that sub-layout's children through it.
     */
    @NonNull
    public final CardsModifyAndCutDetailCustomBinding detailLayout;

    @NonNull
    public final ImageView imageDetailKey;

    @NonNull
    public final ImageView imageDetailProfileKey;

    private ModifyAndCutDetailBinding(@NonNull CardView rootView, @NonNull Guideline barrier,
            @NonNull CardView cardView, @NonNull CardsModifyAndCutDetailCustomBinding detailLayout,
            @NonNull ImageView imageDetailKey, @NonNull ImageView imageDetailProfileKey) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.cardView = cardView;
        this.detailLayout = detailLayout;
        this.imageDetailKey = imageDetailKey;
        this.imageDetailProfileKey = imageDetailProfileKey;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ModifyAndCutDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModifyAndCutDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching; when attachToParent is true, the next step attaches the
        // view, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.modify_and_cut_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModifyAndCutDetailBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        // Lookups run barrier, detail_layout, image_detail_key, image_detail_profile_key. A break
        // leaves id on the first one absent, and that id is the one reported.
        missingId: {
            id = R.id.barrier;
            Guideline barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            // The root must be a CardView, or this cast throws ClassCastException.
            CardView cardView = (CardView) rootView;

            id = R.id.detail_layout;
            // Kept as a plain View because it is only passed on to the nested binding's bind,
            // never stored itself.
            View detailLayout = ViewBindings.findChildViewById(rootView, id);
            if (detailLayout == null) {
                break missingId;
            }
            // Runs the nested bind right after the view is found, before the image lookups. Any
            // failure inside it surfaces here, ahead of a missing image id.
            CardsModifyAndCutDetailCustomBinding binding_detailLayout = CardsModifyAndCutDetailCustomBinding.bind(detailLayout);

            id = R.id.image_detail_key;
            ImageView imageDetailKey = ViewBindings.findChildViewById(rootView, id);
            if (imageDetailKey == null) {
                break missingId;
            }

            id = R.id.image_detail_profile_key;
            ImageView imageDetailProfileKey = ViewBindings.findChildViewById(rootView, id);
            if (imageDetailProfileKey == null) {
                break missingId;
            }

            return new ModifyAndCutDetailBinding((CardView) rootView, barrier, cardView,
                    binding_detailLayout, imageDetailKey, imageDetailProfileKey);
        }
        // Converts the failing id to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
