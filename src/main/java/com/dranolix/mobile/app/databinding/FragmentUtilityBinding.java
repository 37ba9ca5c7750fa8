/*
 * Binds fragment_utility, which holds three section TextViews and seven included cards. Each card
 * is wrapped in its own CardsUtilityItemBinding, so its inner views are reached through that
 * nested object. bind checks each required id beneath the root in declaration order and binds each
 * card as soon as its view is found. It throws on the first id it cannot resolve. The root
 * ConstraintLayout has no public field of its own and is reached through getRoot.
 */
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
 * All ten public fields are final and non-null once bind returns, so callers need no null checks
 * on them.
 */
public final class FragmentUtilityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView calibrationTitle;

    /**
     * A nested card binding; the six other CardsUtilityItemBinding fields follow the same pattern,
     * each built from its own include id.
     */
    @NonNull
    public final CardsUtilityItemBinding changeHardware;

    @NonNull
    public final CardsUtilityItemBinding cleanCacheButton;

    @NonNull
    public final TextView dataTitle;

    @NonNull
    public final CardsUtilityItemBinding infoButton;

    @NonNull
    public final CardsUtilityItemBinding jawCalibration;

    @NonNull
    public final TextView replacementsTitle;

    @NonNull
    public final CardsUtilityItemBinding tracerAdjusment;

    @NonNull
    public final CardsUtilityItemBinding tracerSetup;

    @NonNull
    public final CardsUtilityItemBinding tracerTowerSetup;

    /**
     * Private, so instances come only from bind, which supplies non-null values for all ten fields
     * plus the root.
     */
    private FragmentUtilityBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView calibrationTitle, @NonNull CardsUtilityItemBinding changeHardware,
            @NonNull CardsUtilityItemBinding cleanCacheButton, @NonNull TextView dataTitle,
            @NonNull CardsUtilityItemBinding infoButton,
            @NonNull CardsUtilityItemBinding jawCalibration, @NonNull TextView replacementsTitle,
            @NonNull CardsUtilityItemBinding tracerAdjusment,
            @NonNull CardsUtilityItemBinding tracerSetup,
            @NonNull CardsUtilityItemBinding tracerTowerSetup) {
        this.rootView = rootView;
        this.calibrationTitle = calibrationTitle;
        this.changeHardware = changeHardware;
        this.cleanCacheButton = cleanCacheButton;
        this.dataTitle = dataTitle;
        this.infoButton = infoButton;
        this.jawCalibration = jawCalibration;
        this.replacementsTitle = replacementsTitle;
        this.tracerAdjusment = tracerAdjusment;
        this.tracerSetup = tracerSetup;
        this.tracerTowerSetup = tracerTowerSetup;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentUtilityBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUtilityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the new root, which bind needs, rather
        // than the parent; when attachToParent is true, addView does the attaching and requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_utility, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUtilityBinding bind(@NonNull View rootView) {
        int id;
        // Each step assigns id before searching, so a break out of this block leaves the failing
        // id for the message below; later ids are not checked once one is missing.
        missingId: {
            id = R.id.calibration_title;
            TextView calibrationTitle = ViewBindings.findChildViewById(rootView, id);
            if (calibrationTitle == null) {
                break missingId;
            }

            id = R.id.change_hardware;
            // Found as a plain View and null-checked before CardsUtilityItemBinding.bind wraps it,
            // so a missing card is reported under its include id, here change_hardware.
            View changeHardware = ViewBindings.findChildViewById(rootView, id);
            if (changeHardware == null) {
                break missingId;
            }
            CardsUtilityItemBinding binding_changeHardware =
                    CardsUtilityItemBinding.bind(changeHardware);

            id = R.id.clean_cache_button;
            View cleanCacheButton = ViewBindings.findChildViewById(rootView, id);
            if (cleanCacheButton == null) {
                break missingId;
            }
            CardsUtilityItemBinding binding_cleanCacheButton =
                    CardsUtilityItemBinding.bind(cleanCacheButton);

            id = R.id.data_title;
            TextView dataTitle = ViewBindings.findChildViewById(rootView, id);
            if (dataTitle == null) {
                break missingId;
            }

            id = R.id.info_button;
            View infoButton = ViewBindings.findChildViewById(rootView, id);
            if (infoButton == null) {
                break missingId;
            }
            CardsUtilityItemBinding binding_infoButton = CardsUtilityItemBinding.bind(infoButton);

            id = R.id.jaw_calibration;
            View jawCalibration = ViewBindings.findChildViewById(rootView, id);
            if (jawCalibration == null) {
                break missingId;
            }
            CardsUtilityItemBinding binding_jawCalibration =
                    CardsUtilityItemBinding.bind(jawCalibration);

            id = R.id.replacements_title;
            TextView replacementsTitle = ViewBindings.findChildViewById(rootView, id);
            if (replacementsTitle == null) {
                break missingId;
            }

            id = R.id.tracer_adjusment;
            View tracerAdjusment = ViewBindings.findChildViewById(rootView, id);
            if (tracerAdjusment == null) {
                break missingId;
            }
            CardsUtilityItemBinding binding_tracerAdjusment =
                    CardsUtilityItemBinding.bind(tracerAdjusment);

            id = R.id.tracer_setup;
            View tracerSetup = ViewBindings.findChildViewById(rootView, id);
            if (tracerSetup == null) {
                break missingId;
            }
            CardsUtilityItemBinding binding_tracerSetup = CardsUtilityItemBinding.bind(tracerSetup);

            id = R.id.tracer_tower_setup;
            View tracerTowerSetup = ViewBindings.findChildViewById(rootView, id);
            if (tracerTowerSetup == null) {
                break missingId;
            }
            CardsUtilityItemBinding binding_tracerTowerSetup =
                    CardsUtilityItemBinding.bind(tracerTowerSetup);

            // In this class the root is cast to ConstraintLayout only at this point, so a root of
            // another type throws ClassCastException after all lookups have passed.
            return new FragmentUtilityBinding((ConstraintLayout) rootView, calibrationTitle,
                    binding_changeHardware, binding_cleanCacheButton, dataTitle,
                    binding_infoButton, binding_jawCalibration, replacementsTitle,
                    binding_tracerAdjusment, binding_tracerSetup, binding_tracerTowerSetup);
        }
        // Builds the message from the resource name of the failing id; for example, a missing
        // jaw_calibration gives a message ending in :id/jaw_calibration.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
