/*
 * A list adapter for a ListView that shows OtherProductOld entries in product_item_not_kl rows,
 * each with a type field, a key-type field and a delete button. The view lookups, the editable
 * styling and both picker listeners are set up only when a row view is inflated. On reuse, getView
 * only takes the tagged ViewHolder and rewrites the two texts from the entry's model and type. The
 * pickers open dialogs of fixed English labels, and a choice changes only the text shown, not the
 * product entry.
 */
package com.dranolix.mobile.app.gui.user.products.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.user.profile.products.OtherProductOld;
import com.dranolix.mobile.app.user.profile.products.ProductOld;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class ProductsNotKLAdapter extends ArrayAdapter<OtherProductOld> {

    /**
     * The same list is also passed to the ArrayAdapter superclass constructor, and getView reads
     * its entries from this field.
     */
    private List<OtherProductOld> productList;
    private Activity activity;
    private boolean isEditable;
    private boolean isKeylineMachine;

    /**
     * editable is kept for the inflate path in getView; nothing in this class changes it
     * afterwards.
     */
    public ProductsNotKLAdapter(Activity a, List<OtherProductOld> productList, boolean editable, boolean isKeylineMachine) {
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
        ProductOld p = productList.get(position);

        // Check if an existing view is being reused, otherwise inflate the view

        final ViewHolder holder;
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.product_item_not_kl, parent, false);

            // Lookup view for data population
            holder = new ViewHolder();
            // The tag is set before the lookups. Because the holder is the same object, the fields
            // filled in afterwards are still there when the view is reused.
            view.setTag(holder);
            // Logs the editable flag once for each inflated row, not on reuse.
            Log.d("editabile", "getView: " + this.isEditable);
            holder.typeMenu = view.findViewById(R.id.typeMenu);
            holder.typeBlock = view.findViewById(R.id.typeBlock);
            holder.type = view.findViewById(R.id.type);

            holder.keyTypeMenu = view.findViewById(R.id.keyTypeMenu);
            holder.keyTypeBlock = view.findViewById(R.id.keyTypeBlock);
            holder.keyType = view.findViewById(R.id.keyType);

            holder.deleteButton = view.findViewById(R.id.deleteButton);


            // isEditable is only checked here, so a reused view keeps the styling from the bind
            // that inflated it. Since the flag never changes after construction, all rows match.
            if (isEditable) {
                holder.typeBlock.setBackgroundResource(R.drawable.editable_text_input);
                holder.typeMenu.setBackgroundResource(R.drawable.editable_text_input_multi_row);
                holder.typeMenu.setVisibility(View.VISIBLE);
                holder.type.setInputType(InputType.TYPE_CLASS_TEXT);
                holder.keyTypeBlock.setBackgroundResource(R.drawable.editable_text_input);
                holder.keyTypeMenu.setBackgroundResource(R.drawable.editable_text_input_multi_row);
                holder.keyTypeMenu.setVisibility(View.VISIBLE);
                holder.keyType.setInputType(InputType.TYPE_CLASS_TEXT);
                holder.deleteButton.setVisibility(View.VISIBLE);
            } else {
                holder.typeBlock.setBackgroundResource(R.drawable.editable_text_input_gone);
                holder.typeBlock.setOnClickListener(null);
                holder.type.setInputType(InputType.TYPE_NULL);
                holder.type.setBackgroundResource(R.drawable.editable_text_input_gone);
                holder.typeMenu.setBackgroundResource(R.drawable.editable_text_input_gone);
                holder.typeMenu.setVisibility(View.GONE);

                holder.keyTypeBlock.setBackgroundResource(R.drawable.editable_text_input_gone);
                holder.keyTypeBlock.setOnClickListener(null);
                holder.keyType.setInputType(InputType.TYPE_NULL);
                holder.keyType.setBackgroundResource(R.drawable.editable_text_input_gone);
                holder.keyTypeMenu.setBackgroundResource(R.drawable.editable_text_input_gone);
                holder.keyTypeMenu.setVisibility(View.GONE);

                holder.deleteButton.setVisibility(View.GONE);
            }

            // The listeners capture the holder made together with this view, so they keep pointing
            // at the right text views when the view is reused for another position.
            View.OnClickListener typeClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AlertDialog.Builder adb = new AlertDialog.Builder(getContext());
                    final ArrayAdapter typeAdapter = new ArrayAdapter(getContext(), android.R.layout.simple_list_item_1);

                    // The list is rebuilt on each tap in the fixed order of addListType, so index
                    // which picks the matching label.
                    typeAdapter.addAll(addListType());
                    adb.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface d, int which) {
                            d.dismiss();
                        }
                    });
                    adb.setAdapter(typeAdapter, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Only the TextView changes here; the next bind of this position
                            // resets it from getModel.
                            holder.type.setText((String) typeAdapter.getItem(which));
                        }
                    });
                    adb.show();
                }
            };
            View.OnClickListener keyTypeClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AlertDialog.Builder adb = new AlertDialog.Builder(getContext());
                    final ArrayAdapter keyTypeAdapter = new ArrayAdapter(getContext(), android.R.layout.simple_list_item_1);

                    // The list is rebuilt on each tap in the fixed order of addListKeyType.
                    keyTypeAdapter.addAll(addListKeyType());
                    adb.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface d, int which) {
                            d.dismiss();
                        }
                    });
                    adb.setAdapter(keyTypeAdapter, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // As with the type picker, the choice changes only the shown text,
                            // which the next bind replaces with getType.
                            holder.keyType.setText((String) keyTypeAdapter.getItem(which));
                        }
                    });
                    adb.show();
                }
            };
            holder.typeBlock.setOnClickListener(typeClickListener);
            holder.keyTypeBlock.setOnClickListener(keyTypeClickListener);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // This runs on both the inflate and the reuse path, so a reused view always shows the
        // current entry's model and type as raw strings.
        holder.type.setText(productList.get(position).getModel());
        holder.keyType.setText(productList.get(position).getType());

        return view;
    }

    /**
     * Returns three category labels in a fixed order that the type dialog shows as they are.
     */
    private List<String> addListType() {
        List<String> data = new ArrayList<>();
        data.add("Mechanical");
        data.add("Electronic");
        data.add("Cloning device");

        return data;
    }

    /**
     * Returns four key-type labels in a fixed order that the key-type dialog shows as they are.
     */
    private List<String> addListKeyType() {
        List<String> data = new ArrayList<>();

        data.add("For flat keys");
        data.add("For laser and dimple keys");
        data.add("For one-sided double-sided...");
        data.add("For special keys");

        return data;
    }

    public void setEditable(boolean editable) {

    }

    /**
     * Stored as the view tag so that reused rows skip the lookups and the listener setup.
     */
    public static class ViewHolder {

        TextView type, keyType;
        LinearLayout typeBlock, keyTypeBlock;
        ImageView typeMenu, keyTypeMenu;
        ImageButton deleteButton;

    }

}
