/*
 * Shows a list of OtherProductOld entries as cards in a RecyclerView. Each card has a type field,
 * a key-type field and a delete button. The adapter works directly on the list passed to its
 * constructor: deleting a card or calling clearData changes that list and then refreshes every
 * row. When the adapter is editable, tapping a field opens a dialog of translated enum labels, and
 * a choice stores that enum's JSON string back into the product. On each bind the shown labels are
 * rebuilt from the product's stored JSON strings through the enum lookups and TranslationUtil.
 */
package com.dranolix.mobile.app.gui.user.products.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.user.profile.products.OtherProductKeyTypeEnumOld;
import com.dranolix.mobile.app.user.profile.products.OtherProductOld;
import com.dranolix.mobile.app.user.profile.products.OtherProductTypeEnumOld;
import com.dranolix.mobile.app.user.profile.products.ProductOld;
import com.dranolix.mobile.app.util.TranslationUtil;

import java.util.ArrayList;
import java.util.List;

public class ProductNotKLAdapterRecycler extends RecyclerView.Adapter<ProductNotKLAdapterRecycler.ProductViewHolder> {

    /**
     * cv is held by the adapter rather than the holder; each new ProductViewHolder overwrites it
     * with its own card and then finds its child views inside it.
     */
    private CardView cv;
    /**
     * The constructor stores the caller's list reference without copying it, so removals and
     * clears here also change the caller's list.
     */
    private List<OtherProductOld> productsList;
    private ListItemClickListener mOnClickListener;
    private boolean isEditable;
    private boolean isKeylineMachine;
    private Context context;
    private BatteryAdapterRecycler batteryAdapter;


    /**
     * editable is read on every bind to choose between picker styling with listeners and read-only
     * styling.
     */
    public ProductNotKLAdapterRecycler(Context c, List<OtherProductOld> productList, boolean editable) {
        productsList = productList;
        this.isEditable = editable;
        isKeylineMachine = isKeylineMachine;
        context = c;
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.cards_products_not_kl, viewGroup, false);
        return new ProductViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ProductViewHolder holder, int position) {
        // The listeners below capture this product, so a later dialog choice or delete acts on the
        // entry bound now, not on whatever position the holder shows after recycling.
        final OtherProductOld product = productsList.get(position);

        View.OnClickListener typeClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder adb = new AlertDialog.Builder(context);
                final ArrayAdapter typeAdapter = new ArrayAdapter(context, android.R.layout.simple_list_item_1);
                // This list fixes the order of the dialog rows, so the index which picked in the
                // dialog maps back to the same enum in this list.
                List<OtherProductTypeEnumOld> otherProductTypeEnumList = OtherProductTypeEnumOld.getOtherProductType();
                for (OtherProductTypeEnumOld t : otherProductTypeEnumList) {
                    typeAdapter.add(TranslationUtil.getStringByMessageId(t.getStringToTraslate()));
                }
                adb.setNegativeButton(TranslationUtil.getStringByMessageId("dialog.option.cancel"), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface d, int which) {
                        d.dismiss();
                    }
                });
                adb.setAdapter(typeAdapter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        holder.type.setText(TranslationUtil.getStringByMessageId((String) typeAdapter.getItem(which)));
                        // The first picker stores its choice through setModel as the enum's JSON
                        // string, and getModel reads it back when the row is bound again.
                        product.setModel(otherProductTypeEnumList.get(which).getStringToJSON());
                    }
                });
                adb.show();
            }
        };
        View.OnClickListener keyTypeClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder adb = new AlertDialog.Builder(context);
                final ArrayAdapter keyTypeAdapter = new ArrayAdapter(context, android.R.layout.simple_list_item_1);
                // The key-type dialog uses the same pattern: list order here equals row order in
                // the dialog.
                List<OtherProductKeyTypeEnumOld> otherProductKeyTypeEnumList = OtherProductKeyTypeEnumOld.getOtherProductType();
                for (OtherProductKeyTypeEnumOld t : otherProductKeyTypeEnumList) {
                    keyTypeAdapter.add(TranslationUtil.getStringByMessageId(t.getStringToTraslate()));
                }
                adb.setNegativeButton(TranslationUtil.getStringByMessageId("dialog.option.cancel"), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface d, int which) {
                        d.dismiss();
                    }
                });
                adb.setAdapter(keyTypeAdapter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        holder.keyType.setText(TranslationUtil.getStringByMessageId((String) keyTypeAdapter.getItem(which)));
                        // The key-type choice is stored through setType, which the bind below
                        // reads back with getType.
                        product.setType(otherProductKeyTypeEnumList.get(which).getStringToJSON());
                    }
                });
                adb.show();
            }
        };

        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removal is by object, not by position, so it finds the right entry even if
                // positions have shifted since this row was bound. notifyDataSetChanged then
                // rebinds all rows so positions and captured products line up again.
                productsList.remove(product);
                notifyDataSetChanged();
            }
        });


        // Holders are recycled, so both branches set listeners, backgrounds and visibility
        // explicitly. Without this, a row could keep state from an earlier bind.
        if (isEditable) {
            holder.type.setBackgroundResource(R.drawable.combobox_normal_select);
            holder.keyType.setBackgroundResource(R.drawable.combobox_normal_select);
            holder.type.setOnClickListener(typeClickListener);
            holder.keyType.setOnClickListener(keyTypeClickListener);
            holder.deleteButton.setVisibility(View.VISIBLE);
        } else {
            holder.type.setOnClickListener(null);
            holder.type.setBackgroundResource(R.drawable.editable_text_input_gone);
            holder.keyType.setOnClickListener(null);
            holder.keyType.setBackgroundResource(R.drawable.editable_text_input_gone);
            holder.deleteButton.setVisibility(View.GONE);
        }

        // Each JSON string goes through getStringToTraslateFromJSON to get a message id, and
        // TranslationUtil turns that id into display text.
        holder.type.setText(TranslationUtil.getStringByMessageId(OtherProductTypeEnumOld.getStringToTraslateFromJSON(productsList.get(position).getModel())));
        holder.keyType.setText(TranslationUtil.getStringByMessageId(OtherProductKeyTypeEnumOld.getStringToTraslateFromJSON(productsList.get(position).getType())));

    }

    @Override
    public int getItemCount() {
        // The count follows the live list, so changes made to it elsewhere appear after a notify
        // call.
        return productsList.size();
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public void setEditable(boolean editable) {

    }

    /**
     * Finds the card's fields once for each inflated view and registers itself as the click
     * listener for the whole row.
     */
    public class ProductViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        TextView type, keyType;
        ImageButton deleteButton;

        public ProductViewHolder(View v) {
            super(v);
            cv = itemView.findViewById(R.id.card_view);
            type = cv.findViewById(R.id.type);
            keyType = cv.findViewById(R.id.keyType);
            deleteButton = cv.findViewById(R.id.deleteButton);
            v.setOnClickListener(this);
        }


        @Override
        public void onClick(View view) {
            getAdapterPosition();
        }
    }

    /**
     * Clears the shared list itself, so the caller's list is emptied as well, and then redraws
     * with no rows.
     */
    public void clearData() {
        productsList.clear();
        notifyDataSetChanged();
    }

    /**
     * The entry is returned as ProductOld. A position outside 0 to getItemCount() minus one throws
     * IndexOutOfBoundsException from List.get.
     */
    public ProductOld getItem(int position) {
        return productsList.get(position);
    }

    /**
     * Builds a new list of three model keys in a fixed order on each call.
     */
    private List<String> addListType() {
        List<String> data = new ArrayList<>();
        data.add("OMModel_Mechanical");
        data.add("OMModel_Electronic");
        data.add("OMModel_Cloning_device");

        return data;
    }

    /**
     * Builds a new list of four key-type message ids in a fixed order on each call.
     */
    private List<String> addListKeyType() {
        List<String> data = new ArrayList<>();

        data.add("kct.product.type.omtype_flat_keys");
        data.add("kct.product.type.omtype_laser_pinched_keys");
        data.add("kct.product.type.omtype_one_double_sided_keys");
        data.add("kct.product.type.omtype_special_keys");

        return data;
    }


    /**
     * Declares a callback that receives a row position.
     */
    public interface ListItemClickListener {
        void onListItemClick(int position);
    }

}
