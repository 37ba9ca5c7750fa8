/*
 * Holds direct references to the views of the fragment_summary_ticket layout, so callers can reach
 * them without repeated lookups. Both inflate overloads build the view tree and pass its root to
 * bind. bind looks up each required child by id in a fixed order and either returns a fully filled
 * binding or throws, naming the first id it could not find. The included header is wrapped in its
 * own ProductHeaderBinding. The root is stored both as the private rootView returned by getRoot
 * and as the public layoutSearch, so both refer to one object.
 */
package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.dranolix.mobile.app.R;

/**
 * Every field is final and non-null, and the private constructor is reached only through bind, so
 * a binding never exists with one of its views missing.
 */
public final class FragmentSummaryTicketBinding implements ViewBinding {
    /**
     * Returned by getRoot; layoutSearch holds the same ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText answerReplace;

    @NonNull
    public final TextInputLayout answerReplaceLayout;

    @NonNull
    public final TextView attachSummary;

    @NonNull
    public final TextView attachSummaryContent;

    @NonNull
    public final Guideline barrierResolution;

    @NonNull
    public final AppCompatButton cancelAttachButton;

    @NonNull
    public final LinearLayout chatLayout;

    @NonNull
    public final ConstraintLayout layoutSearch;

    @NonNull
    public final ScrollView scrollViewChat;

    @NonNull
    public final AppCompatButton submitAttachButton;

    @NonNull
    public final AppCompatButton submitTicketButton;

    /**
     * A nested binding rather than a raw View; the header's own child views are reached through
     * this object.
     */
    @NonNull
    public final ProductHeaderBinding supportHeader;

    @NonNull
    public final TextView title;

    private FragmentSummaryTicketBinding(@NonNull ConstraintLayout rootView, @NonNull EditText answerReplace,
            @NonNull TextInputLayout answerReplaceLayout, @NonNull TextView attachSummary,
            @NonNull TextView attachSummaryContent, @NonNull Guideline barrierResolution,
            @NonNull AppCompatButton cancelAttachButton, @NonNull LinearLayout chatLayout,
            @NonNull ConstraintLayout layoutSearch, @NonNull ScrollView scrollViewChat,
            @NonNull AppCompatButton submitAttachButton, @NonNull AppCompatButton submitTicketButton,
            @NonNull ProductHeaderBinding supportHeader, @NonNull TextView title) {
        this.rootView = rootView;
        this.answerReplace = answerReplace;
        this.answerReplaceLayout = answerReplaceLayout;
        this.attachSummary = attachSummary;
        this.attachSummaryContent = attachSummaryContent;
        this.barrierResolution = barrierResolution;
        this.cancelAttachButton = cancelAttachButton;
        this.chatLayout = chatLayout;
        this.layoutSearch = layoutSearch;
        this.scrollViewChat = scrollViewChat;
        this.submitAttachButton = submitAttachButton;
        this.submitTicketButton = submitTicketButton;
        this.supportHeader = supportHeader;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSummaryTicketBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and stays detached, so
        // the caller must attach getRoot itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSummaryTicketBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false because inflate would otherwise return the parent instead of
        // the new root, and bind needs the root. The parent only supplies layout params here, and
        // the addView below does the attaching, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_summary_ticket, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSummaryTicketBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the id of the
        // lookup that failed.
        int id;
        // Each step sets id first and then breaks on null, so the return at the end runs only when
        // every lookup succeeded. Lookups stop at the first miss: if answer_replace and title are
        // both absent, the message names answer_replace.
        missingId: {
            id = R.id.answer_replace;
            EditText answerReplace = ViewBindings.findChildViewById(rootView, id);
            if (answerReplace == null) {
                break missingId;
            }

            id = R.id.answer_replace_layout;
            TextInputLayout answerReplaceLayout = ViewBindings.findChildViewById(rootView, id);
            if (answerReplaceLayout == null) {
                break missingId;
            }

            id = R.id.attach_summary;
            TextView attachSummary = ViewBindings.findChildViewById(rootView, id);
            if (attachSummary == null) {
                break missingId;
            }

            id = R.id.attach_summary_content;
            TextView attachSummaryContent = ViewBindings.findChildViewById(rootView, id);
            if (attachSummaryContent == null) {
                break missingId;
            }

            id = R.id.barrier_resolution;
            Guideline barrierResolution = ViewBindings.findChildViewById(rootView, id);
            if (barrierResolution == null) {
                break missingId;
            }

            id = R.id.cancel_attach_button;
            AppCompatButton cancelAttachButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelAttachButton == null) {
                break missingId;
            }

            id = R.id.chat_layout;
            LinearLayout chatLayout = ViewBindings.findChildViewById(rootView, id);
            if (chatLayout == null) {
                break missingId;
            }

            // There is no lookup here because findChildViewById searches only below the root and
            // never returns the root itself. The cast throws ClassCastException if the layout's
            // root is not a ConstraintLayout.
            ConstraintLayout layoutSearch = (ConstraintLayout) rootView;

            id = R.id.scroll_view_chat;
            ScrollView scrollViewChat = ViewBindings.findChildViewById(rootView, id);
            if (scrollViewChat == null) {
                break missingId;
            }

            id = R.id.submit_attach_button;
            AppCompatButton submitAttachButton = ViewBindings.findChildViewById(rootView, id);
            if (submitAttachButton == null) {
                break missingId;
            }

            id = R.id.submit_ticket_button;
            AppCompatButton submitTicketButton = ViewBindings.findChildViewById(rootView, id);
            if (submitTicketButton == null) {
                break missingId;
            }

            id = R.id.support_header;
            View supportHeader = ViewBindings.findChildViewById(rootView, id);
            if (supportHeader == null) {
                break missingId;
            }
            // Runs only after the null check above, so the nested bind always receives the header
            // view.
            ProductHeaderBinding binding_supportHeader = ProductHeaderBinding.bind(supportHeader);

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new FragmentSummaryTicketBinding((ConstraintLayout) rootView, answerReplace,
                    answerReplaceLayout, attachSummary, attachSummaryContent, barrierResolution,
                    cancelAttachButton, chatLayout, layoutSearch, scrollViewChat, submitAttachButton,
                    submitTicketButton, binding_supportHeader, title);
        }
        // Reached only by a break. getResourceName turns the numeric id into its
        // package:type/entry name, so a missing title gives a message ending in :id/title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
