/*
 * Builds each row of a variant list from its own layout. The row shows two texts that
 * MachineCodingAdapter derives from the variant at that position.
 */
package com.dranolix.mobile.app.gui.device;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;

import com.dranolix.mobile.app.databinding.DeviceSdkwMachineVariantItemBinding;
import com.dranolix.mobile.app.machine.MachineCodingAdapter;
import com.dranolix.sdkw.SdkwMachineVariant;

import java.util.List;

/**
 * Rows of the machine type picker of DeviceEditSettings: each shows the variant's SSID prefix and
 * its description.
 */
public class DeviceSdkwMachineVariantAdapter extends ArrayAdapter<SdkwMachineVariant> {

    /**
     * The same list that is handed to the base class, so positions here match the adapter's count.
     */
    private List<SdkwMachineVariant> variants;

    public DeviceSdkwMachineVariantAdapter(Context context, int textViewResourceId, List<SdkwMachineVariant> variants) {
        super(context, textViewResourceId, variants);
        this.variants = variants;
    }

    /**
     * A new binding is inflated on every call and convertView is ignored, so no row view is
     * reused. Only this view is overridden; getDropDownView keeps the base behaviour.
     */
    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        SdkwMachineVariant variant = variants.get(position);
        DeviceSdkwMachineVariantItemBinding binding = DeviceSdkwMachineVariantItemBinding.inflate(LayoutInflater.from(getContext()), parent, false);
        binding.mVariantItemPrefix.setText(MachineCodingAdapter.getWifiSSIDPrefix(variant));
        binding.mVariantItemDescription.setText(MachineCodingAdapter.getDescription(variant));
        return binding.getRoot();
    }
}
