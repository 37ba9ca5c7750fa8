package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.app.R;

/**
 * View Binding for {@code R.layout.cards_battery}
 */
@SuppressWarnings("JavadocBlankLines")
public final class CardsBatteryBinding implements ViewBinding {
    /**
     * rootView and cardView are the same CardView. bind takes the root as cardView rather than
     * searching for a child.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView battery;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageButton deleteBatteryButton;

    @NonNull
    public final EditText serialBattery;

    private CardsBatteryBinding(@NonNull CardView rootView, @NonNull TextView battery,
            @NonNull CardView cardView, @NonNull ImageButton deleteBatteryButton,
            @NonNull EditText serialBattery) {
        this.rootView = rootView;
        this.battery = battery;
        this.cardView = cardView;
        this.deleteBatteryButton = deleteBatteryButton;
        this.serialBattery = serialBattery;
    }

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
    public static CardsBatteryBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static CardsBatteryBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false keeps the inflated CardView as the value passed to
        // bind. A true attachToParent with a null parent fails at addView with
        // NullPointerException.
        View root = inflater.inflate(R.layout.cards_battery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardsBatteryBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run battery, deleteBatteryButton, serialBattery. The first null breaks out with
        // id set to that view, so only that one is named in the exception.
        missingId: {
            id = R.id.battery;
            TextView battery = ViewBindings.findChildViewById(rootView, id);
            if (battery == null) {
                break missingId;
            }

            // The root itself is cast. A root of any other type throws ClassCastException, but
            // only after battery has been found.
            CardView cardView = (CardView) rootView;

            id = R.id.deleteBatteryButton;
            ImageButton deleteBatteryButton = ViewBindings.findChildViewById(rootView, id);
            if (deleteBatteryButton == null) {
                break missingId;
            }

            id = R.id.serialBattery;
            EditText serialBattery = ViewBindings.findChildViewById(rootView, id);
            if (serialBattery == null) {
                break missingId;
            }

            return new CardsBatteryBinding((CardView) rootView, battery, cardView,
                deleteBatteryButton, serialBattery);
        }
        // Reached only through a break, so id always holds the resource of the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
