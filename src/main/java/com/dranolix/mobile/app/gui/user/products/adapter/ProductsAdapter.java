/*
 * A list adapter for a ListView that shows KeylineProductOld entries in product_item rows. Each
 * row holds a model name, a serial field, a delete button and, for two model names, a nested
 * battery list. getView reuses the ViewHolder stored as the view tag, refills the holder's battery
 * list on every bind, and gives the nested RecyclerView a new BatteryAdapterRecycler over that
 * list. Editable rows get input styling and a model picker on modelBlock, and a choice there is
 * written into the product. Read-only rows get disabled styling and no picker. isKeylineMachine
 * decides whether the picker offers machine models or generic categories.
 */
package com.dranolix.mobile.app.gui.user.products.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.user.profile.products.BatteryOld;
import com.dranolix.mobile.app.user.profile.products.KeylineProductOld;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class ProductsAdapter extends ArrayAdapter<KeylineProductOld> {

    /**
     * The same list is also passed to the ArrayAdapter superclass constructor, and getView reads
     * its entries from this field.
     */
    private List<KeylineProductOld> productList;
    private Activity activity;
    private boolean isEditable;
    private boolean isKeylineMachine;
    /**
     * Holds only the battery adapter made by the latest bind of a battery row; each such bind
     * replaces it.
     */
    BatteryAdapterRecycler batteryAdapter;

    /**
     * editable and isKeylineMachine are fixed here; no method in this class writes them later.
     */
    public ProductsAdapter(Activity a, List<KeylineProductOld> productList, boolean editable, boolean isKeylineMachine) {
        super(a, 0, productList);

        // Store the productList of models
        this.productList = productList;
        this.activity = a;
        this.isEditable = editable;
        this.isKeylineMachine = isKeylineMachine;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Get the data item for this position
        final KeylineProductOld p = productList.get(position);

        // Check if an existing view is being reused, otherwise inflate the view

        final ViewHolder holder;
        View view = convertView;
        // Lookups are done only on this inflate path; data, styling and listeners are applied on every bind.
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.product_item, parent, false);

            // Lookup view for data population
            holder = new ViewHolder();
            holder.modelMenu = view.findViewById(R.id.modelMenu);
            holder.modelBlock = view.findViewById(R.id.modelBlock);
            holder.model = view.findViewById(R.id.model);

            holder.serial = view.findViewById(R.id.serial);
            holder.deleteButton = view.findViewById(R.id.deleteButton);
            holder.requestBattery = view.findViewById(R.id.requestBattery);
            holder.btBatteryYes = view.findViewById(R.id.btBatteryYes);
            holder.btBatteryNo = view.findViewById(R.id.btBatteryNo);
            holder.batteryListView = view.findViewById(R.id.batteryListView);
            // Made once for each inflated view and reused for every later bind of that view; the
            // nested battery adapter reads this list.
            holder.batteryList = new ArrayList<>();
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
            // Clearing on reuse drops the previous row's batteries. The list object stays the same
            // and is handed to the new battery adapter below.
            holder.batteryList.clear();
        }

            // Only the exact strings "884 Mini" and "884 Mini HC" show the battery section. equals
            // is called on getModel(), so a null model throws NullPointerException here.
            if (productList.get(position).getModel().equals("884 Mini") || productList.get(position).getModel().equals("884 Mini HC")) {
                holder.requestBattery.setVisibility(View.VISIBLE);
                // When the product has no batteries (null or empty), a single ("Select", "0")
                // placeholder gives the battery list one row. holder.batteryList starts empty, and
                // existing batteries are copied into it.
                if (p.getBatteryList() == null || p.getBatteryList().size() == 0) {
                    holder.batteryList.add(new BatteryOld("Select", "0"));
                } else {
                    // addAll copies references, so the BatteryOld objects are shared with the
                    // product. Adding or removing rows in holder.batteryList does not change the
                    // product's own list.
                    holder.batteryList.addAll(p.getBatteryList());
                }
                // A new adapter is built on every bind, so the nested list always shows this row's
                // batteries and never those of a recycled row.
                batteryAdapter = new BatteryAdapterRecycler(getContext(),
                        holder.batteryList, isEditable);
                holder.batteryListView.setAdapter(batteryAdapter);

            } else {
                // The section is hidden explicitly because a recycled view may come from a battery
                // row where it was visible.
                holder.requestBattery.setVisibility(View.GONE);
            }

            // Both branches set every styled view, because a recycled view keeps whatever styling
            // the previous bind left.
            if (isEditable) {
                holder.modelBlock.setBackgroundResource(R.drawable.editable_text_input);
                holder.modelMenu.setBackgroundResource(R.drawable.editable_text_input_multi_row);
                holder.modelMenu.setVisibility(View.VISIBLE);
                holder.model.setInputType(InputType.TYPE_CLASS_TEXT);
                holder.btBatteryNo.setButtonDrawable(R.drawable.combobox_background_edit);
                holder.btBatteryYes.setButtonDrawable(R.drawable.combobox_background_edit);
                holder.btBatteryNo.setEnabled(true);
                holder.btBatteryYes.setEnabled(true);
                holder.serial.setBackgroundResource(R.drawable.editable_text_input);
                holder.deleteButton.setVisibility(View.VISIBLE);
            } else {
                holder.modelBlock.setBackgroundResource(R.drawable.editable_text_input_gone);
                holder.modelBlock.setOnClickListener(null);
                // TYPE_NULL stops keyboard input on the model text; the editable branch switches
                // it back to TYPE_CLASS_TEXT.
                holder.model.setInputType(InputType.TYPE_NULL);
                holder.model.setBackgroundResource(R.drawable.editable_text_input_gone);
                holder.serial.setBackgroundResource(R.drawable.editable_text_input_gone);
                holder.deleteButton.setVisibility(View.GONE);
                holder.modelMenu.setBackgroundResource(R.drawable.editable_text_input_gone);
                holder.modelMenu.setVisibility(View.GONE);
                holder.btBatteryNo.setButtonDrawable(R.drawable.combobox_background_normal);
                holder.btBatteryYes.setButtonDrawable(R.drawable.combobox_background_normal);
                holder.btBatteryNo.setEnabled(false);
                holder.btBatteryYes.setEnabled(false);
            }

            // Shows the stored model string as it is, with no translation.
            holder.model.setText(productList.get(position).getModel());

            // The picker is attached to modelBlock rather than to the text view. A choice changes
            // the shown text and the model of the KeylineProductOld.
            View.OnClickListener modelClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    AlertDialog.Builder adb = new AlertDialog.Builder(getContext());
                    final ArrayAdapter modelAdapter = new ArrayAdapter(getContext(), android.R.layout.simple_list_item_1);

                    // The list is rebuilt on each tap from isKeylineMachine, so dialog index which
                    // matches the order in addListType.
                    modelAdapter.addAll(addListType(isKeylineMachine));
                    adb.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface d, int which) {
                            d.dismiss();
                        }
                    });
                    adb.setAdapter(modelAdapter, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Both the text and p change at once. The battery section only
                            // reflects the new model the next time getView runs for this position,
                            // since nothing here asks for a refresh.
                            holder.model.setText((String) modelAdapter.getItem(which));
                            p.setModel((String) modelAdapter.getItem(which));
                        }
                    });
                    adb.show();
                }
            };

            // Read-only rows keep the listener cleared above.
            if (isEditable) {
                holder.modelBlock.setOnClickListener(modelClickListener);
            }


        return view;
    }

    /**
     * When isKeylineMachine is true, machine models are offered, including the two
     * battery-capable names tested above. Otherwise generic device categories are offered.
     */
    private List<String> addListType(boolean isKeylineMachine) {
        // Builds a new list on each call, so the dialog adapter never shares state with earlier
        // taps.
        List<String> data = new ArrayList<>();

        if (isKeylineMachine) {
            data.add("884 Mini");
            data.add("884 Mini HC");
            data.add("007");
        } else {
            data.add("Mechanical");
            data.add("Electronic");
            data.add("Cloning device");
        }

        return data;
    }

    public void setEditable(boolean editable) {

    }

    /**
     * Caches a row's child views along with its own battery list. It is stored as the view tag so
     * that reuse skips findViewById.
     */
    public static class ViewHolder {

        TextView model;
        RadioButton btBatteryYes, btBatteryNo;
        EditText serial;
        LinearLayout requestBattery, modelBlock;
        RecyclerView batteryListView;
        ImageButton deleteButton;
        ImageView modelMenu;
        /**
         * Belongs to this holder, not to any product, and is refilled on every bind.
         */
        List<BatteryOld> batteryList;

    }

}
