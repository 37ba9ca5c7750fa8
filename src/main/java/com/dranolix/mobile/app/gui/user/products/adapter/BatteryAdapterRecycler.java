/*
 * Shows a list of BatteryOld entries as cards, each with a battery-type label and an editable
 * serial field. The list passed to the constructor is kept by reference, so serial edits, type
 * choices and deletions change the caller's list directly. Each bind resets the card and reads the
 * item into it. It swaps the holder's serial TextWatcher for one tied to the new item, and
 * attaches a click listener that opens a dialog of translated BatteryTypeEnumOld labels. The
 * chosen type's JSON key is stored as the model.
 */
package com.dranolix.mobile.app.gui.user.products.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.user.profile.products.BatteryOld;
import com.dranolix.mobile.app.user.profile.products.BatteryTypeEnumOld;
import com.dranolix.mobile.app.util.TranslationUtil;

import java.util.ArrayList;
import java.util.List;

public class BatteryAdapterRecycler extends RecyclerView.Adapter<BatteryAdapterRecycler.BatteryViewHolder>{
    public interface ListItemClickListener {
        void onListItemClick(int clickedItemIndex);
    }


    private List<BatteryOld> batteryList;
    private CardView cv;
    private boolean isEditable;
    private boolean isKeylineMachine;

    private Context context;
    private Activity activity;


    /**
     * A null list is replaced by a new empty ArrayList, so getItemCount returns 0. Any other list
     * is used as given, not copied.
     */
    public BatteryAdapterRecycler(Context context, List<BatteryOld> list, boolean isEditable) {
        if (list == null) {
            batteryList = new ArrayList<>();
        } else {
            batteryList = list;
        }
        this.isEditable = isEditable;
        this.isKeylineMachine = isKeylineMachine;
        this.context=context;
    }

    @Override
    public BatteryViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cards_battery, viewGroup, false);
        return new BatteryViewHolder(view);
    }

    @Override
    public void onBindViewHolder (final BatteryViewHolder holder, int position) {
        // Captured by every listener below, so clicks and text changes act on this item even if
        // its position changes later.
        final BatteryOld batterySelected = batteryList.get(position);

        holder.deleteBatteryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removes the first entry equal to this item, not the entry at a fixed index.
                // notifyDataSetChanged then rebinds every row because the later positions shift.
                batteryList.remove(batterySelected);
                notifyDataSetChanged();
            }
        });

        // Every bind first puts the card back into its display state, since a recycled holder may
        // still carry settings from its last item.
        holder.battery.setBackgroundResource(R.drawable.editable_text_input_gone);
        holder.battery.setOnClickListener(null);
        holder.battery.setInputType(InputType.TYPE_NULL);
        holder.battery.setEnabled(false);
        holder.serialBattery.setBackgroundResource(R.drawable.editable_text_input_gone);
        holder.serialBattery.setEnabled(false);
        // The old watcher must go before setText below. Otherwise setting this item's serial would
        // fire the previous item's watcher and copy the value into that other BatteryOld. It is
        // null only on a holder's first bind.
        if (holder.serialWatcher != null) {
            holder.serialBattery.removeTextChangedListener(holder.serialWatcher);
        }

        holder.deleteBatteryButton.setVisibility(View.GONE);

        holder.battery.setText(batteryList.get(position).getModel());
        holder.serialBattery.setText(batteryList.get(position).getSerial());

        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                AlertDialog.Builder builderSingleStandard = new AlertDialog.Builder(context);
                final ArrayAdapter<String> arrayAdapterStandard = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1);
                // Labels are added in getBatteryType order. The selection handler relies on that
                // order to map a row back to its enum value.
                for(BatteryTypeEnumOld bt: BatteryTypeEnumOld.getBatteryType()) {
                    arrayAdapterStandard.add(TranslationUtil.getStringByMessageId(bt.getStringToTraslate()));
                }

                builderSingleStandard.setNegativeButton(TranslationUtil.getStringByMessageId("dialog.option.cancel"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                // Dialog rows are filled in enum order, so which points at the same position in
                // arrayAdapterStandard. The chosen label is shown and its JSON key is stored as the model.
                builderSingleStandard.setAdapter(arrayAdapterStandard, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        holder.battery.setText(arrayAdapterStandard.getItem(which));
                        batterySelected.setModel(BatteryTypeEnumOld.getBatteryType().get(which).getStringToJSON());
                    }
                });

                builderSingleStandard.show();
            }
        };

        // The stored model is a JSON key. It is mapped to its message id and translated, and the
        // result replaces the raw key set a few lines above.
        String note = TranslationUtil.getStringByMessageId(BatteryTypeEnumOld.getStringToTraslateFromJSON(batteryList.get(position).getModel()) );
        holder.battery.setText(note);

        // A new watcher is built per bind and kept on the holder, so the next bind can detach
        // exactly this instance. Each text change copies the whole field into the captured item.
        holder.serialWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start,int count,int after){
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count){
            }
            @Override
            public void afterTextChanged(Editable s) {
                batterySelected.setSerial(holder.serialBattery.getText().toString());
            }
        };
        holder.serialBattery.addTextChangedListener(holder.serialWatcher);


        holder.battery.setOnClickListener(click);
    }






    @Override
    public int getItemCount() {
        return batteryList.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }


    /**
     * Looks up its views inside card_view once per holder. The card itself is stored in the
     * adapter's cv field, which holds the card of the most recently created holder.
     */
    public class BatteryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageButton deleteBatteryButton;
        TextView battery;
        EditText serialBattery;
        TextWatcher serialWatcher;


        public BatteryViewHolder(View itemView) {
            super(itemView);

            cv = (CardView)itemView.findViewById(R.id.card_view);


            battery = (TextView) cv.findViewById(R.id.battery);
            serialBattery = (EditText) cv.findViewById(R.id.serialBattery);
            deleteBatteryButton = (ImageButton) cv.findViewById(R.id.deleteBatteryButton);

            itemView.setOnClickListener(this);
        }



        @Override
        public void onClick(View v) {
            int clickedPosition = getAdapterPosition();
        }

    }

    /**
     * Clears the list in place, which also empties the caller's list because it is shared.
     */
    public void clearData() {
        batteryList.clear();
        this.notifyDataSetChanged();
    }


    /**
     * Returns the live object from the shared list. An index outside 0 to size minus 1 throws
     * IndexOutOfBoundsException.
     */
    public BatteryOld getItem(int position) {
        return batteryList.get(position);
    }

    /**
     * The argument does not affect the result. The same two keys come back every time.
     */
    private List<String> addListType(boolean isKeylineMachine) {
        List<String>list=new ArrayList<>();

        list.add("mini_ble");
        list.add("mini_ble2");

        return list;
    }

    public void setEditable(boolean isEditable) {
    }
}
