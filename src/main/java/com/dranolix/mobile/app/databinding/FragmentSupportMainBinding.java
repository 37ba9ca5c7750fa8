/*
 * Binds the fragment_support_main layout into one immutable object whose public fields expose five
 * AppCompatButtons, three TextViews, the root-level layoutSearch and a nested header binding.
 * inflate creates the view tree, and bind resolves each required child by id in the same order as
 * the fields are declared. Any absent id stops bind with an exception that names it. layoutSearch
 * is the root itself, so it and getRoot return the same ConstraintLayout.
 */
package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.app.R;

public final class FragmentSupportMainBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView descriptionSupport;

    /**
     * Assigned from the root in bind instead of being looked up.
     */
    @NonNull
    public final ConstraintLayout layoutSearch;

    @NonNull
    public final AppCompatButton newChatButton;

    @NonNull
    public final AppCompatButton newTicketButton;

    @NonNull
    public final AppCompatButton sendBugButton;

    @NonNull
    public final AppCompatButton sendLogButton;

    @NonNull
    public final TextView showAllTiket;

    /**
     * Built in bind from the view found under support_header.
     */
    @NonNull
    public final ProductHeaderBinding supportHeader;

    @NonNull
    public final AppCompatButton telephoneSupportButton;

    @NonNull
    public final TextView title;

    private FragmentSupportMainBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView descriptionSupport, @NonNull ConstraintLayout layoutSearch,
            @NonNull AppCompatButton newChatButton, @NonNull AppCompatButton newTicketButton,
            @NonNull AppCompatButton sendBugButton, @NonNull AppCompatButton sendLogButton,
            @NonNull TextView showAllTiket, @NonNull ProductHeaderBinding supportHeader,
            @NonNull AppCompatButton telephoneSupportButton, @NonNull TextView title) {
        this.rootView = rootView;
        this.descriptionSupport = descriptionSupport;
        this.layoutSearch = layoutSearch;
        this.newChatButton = newChatButton;
        this.newTicketButton = newTicketButton;
        this.sendBugButton = sendBugButton;
        this.sendLogButton = sendLogButton;
        this.showAllTiket = showAllTiket;
        this.supportHeader = supportHeader;
        this.telephoneSupportButton = telephoneSupportButton;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSupportMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a container, so the root has no parent layout params and is left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSupportMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the new root and not the parent. addView then
        // attaches it only when asked, and in that case the parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_support_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSupportMainBinding bind(@NonNull View rootView) {
        int id;
        // The first null jumps past the return to the throw below, with id still naming the view
        // that was not found.
        missingId: {
            id = R.id.description_support;
            TextView descriptionSupport = ViewBindings.findChildViewById(rootView, id);
            if (descriptionSupport == null) {
                break missingId;
            }

            // Taken directly from the root, which findChildViewById would not return because it
            // searches beneath the root. A root that is not a ConstraintLayout throws
            // ClassCastException.
            ConstraintLayout layoutSearch = (ConstraintLayout) rootView;

            id = R.id.new_chat_button;
            AppCompatButton newChatButton = ViewBindings.findChildViewById(rootView, id);
            if (newChatButton == null) {
                break missingId;
            }

            id = R.id.new_ticket_button;
            AppCompatButton newTicketButton = ViewBindings.findChildViewById(rootView, id);
            if (newTicketButton == null) {
                break missingId;
            }

            id = R.id.send_bug_button;
            AppCompatButton sendBugButton = ViewBindings.findChildViewById(rootView, id);
            if (sendBugButton == null) {
                break missingId;
            }

            id = R.id.send_log_button;
            AppCompatButton sendLogButton = ViewBindings.findChildViewById(rootView, id);
            if (sendLogButton == null) {
                break missingId;
            }

            id = R.id.show_all_tiket;
            TextView showAllTiket = ViewBindings.findChildViewById(rootView, id);
            if (showAllTiket == null) {
                break missingId;
            }

            id = R.id.support_header;
            View supportHeader = ViewBindings.findChildViewById(rootView, id);
            if (supportHeader == null) {
                break missingId;
            }
            // The header's binding is created only after its view passed the null check.
            ProductHeaderBinding binding_supportHeader = ProductHeaderBinding.bind(supportHeader);

            id = R.id.telephone_support_button;
            AppCompatButton telephoneSupportButton = ViewBindings.findChildViewById(rootView, id);
            if (telephoneSupportButton == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new FragmentSupportMainBinding((ConstraintLayout) rootView, descriptionSupport,
                    layoutSearch, newChatButton, newTicketButton, sendBugButton, sendLogButton,
                    showAllTiket, binding_supportHeader, telephoneSupportButton, title);
        }
        // Turns the failing id into its resource name, for example one ending in
        // :id/new_chat_button when that button is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
