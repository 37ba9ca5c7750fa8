/*
 * Binds KeylineProductOld entries to product cards, each showing a model label, a serial, a delete
 * button and a yes/no battery question. For some model codes the card also shows a grid of feature
 * check boxes whose labels open a URL. When batteries apply, the card nests a
 * BatteryAdapterRecycler built over the product's own battery list, so battery edits go straight
 * into the product. setBattery is shared by the bind step and the model dialog to decide whether
 * the battery section is shown. The single batteryAdapter field is replaced every time a nested
 * list is attached.
 */
package com.dranolix.mobile.app.gui.user.products.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.service.toolmodel.ToolModelService;
import com.dranolix.mobile.app.user.profile.products.BatteryOld;
import com.dranolix.mobile.app.user.profile.products.FeatureOld;
import com.dranolix.mobile.app.user.profile.products.KeylineProductOld;
import com.dranolix.mobile.app.user.profile.products.OtherProductOld;
import com.dranolix.mobile.app.user.profile.products.ProductOld;
import com.dranolix.mobile.app.util.TranslationUtil;
import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.toolmodel.ToolModel;

import java.util.ArrayList;
import java.util.List;

public class ProductAdapterRecycler extends RecyclerView.Adapter<ProductAdapterRecycler.ProductViewHolder>{
    public interface ListItemClickListener {
        void onListItemClick(int clickedItemIndex);
    }


    private List<ProductOld> seriesYearListFiltered;
    private List<OtherProductOld> otherProductsList;
    private List<KeylineProductOld> productsList;
    private ListItemClickListener mOnClickListener;
    private CardView cv;
    private boolean isEditable;
    private boolean isKeylineMachine;

    private Context context;
    private BatteryAdapterRecycler batteryAdapter;


    /**
     * The list is kept by reference and must be non-null, since getItemCount and every bind read
     * it directly. Deletions and clearData change the caller's list.
     */
    public ProductAdapterRecycler(Context context, List<KeylineProductOld> list, boolean isEditable) {
        this.productsList=list;
        this.isEditable = isEditable;
        this.isKeylineMachine = isKeylineMachine;
        this.context=context;
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cards_products, viewGroup, false);
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder (final ProductViewHolder holder, int position) {
        final KeylineProductOld product = productsList.get(position);
        // Runs before the battery radio state is set below; the check left by this holder's
        // previous binding is cleared first.
        holder.requestBattery.clearCheck();
        // The Yes button was just unchecked, so here setBattery only sets the battery section's
        // visibility. The nested list is attached by the check on the product's battery list
        // further down.
        setBattery(product,holder);

        View.OnClickListener model = new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                AlertDialog.Builder builderSingle = new AlertDialog.Builder(context);

                final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1);

                // Tool models come from the shared service each time the dialog opens. A null
                // result leaves the dialog with only the cancel option.
                ToolModelService toolModelService = MainContext.getInstance().getServices().getToolModelService();
                try {

                    final List<ToolModel> toolModelList=toolModelService.getAllToolModels();
                    if (toolModelList != null) {
                        for (ToolModel toolModel : toolModelList) {
                            arrayAdapter.add(toolModel.getName());
                        }
                    }
                    builderSingle.setNegativeButton(TranslationUtil.getStringByMessageId("asset.dialoog.option.CANCEL"), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });

                    // Rows are added in toolModelList order, so which indexes both lists. Model
                    // and code are both set to the tool's code. setBattery then runs again,
                    // because the new code can show or hide the battery section.
                    builderSingle.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            holder.model.setText(arrayAdapter.getItem(which));
                            product.setModel(toolModelList.get(which).getCode());
                            product.setCode(toolModelList.get(which).getCode());

                            setBattery(product,holder);
                        }
                    });

                    builderSingle.show();
                } catch (KctException e) {
                    e.printStackTrace();
                }
            }
        };

        // Checking Yes makes sure the product has at least one battery. An empty or null list gets
        // a placeholder built from the translated search hint and "0". A new nested adapter is
        // then attached over the product's list.
        View.OnClickListener btBatteryYes = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.batteryListView.setVisibility(View.VISIBLE);
                holder.btBatteryYes.setChecked(true);
                if (product.getBatteryList() == null || product.getBatteryList().size() == 0) {
                    product.addBattery(new BatteryOld(TranslationUtil.getStringByMessageId("application.app.searchSelectHint"), "0"));
                }

                batteryAdapter = new BatteryAdapterRecycler(context, product.getBatteryList(), isEditable);
                holder.batteryListView.setAdapter(batteryAdapter);
            }
        };

        // Only hides the nested list. The product's battery list is left as is, so on the next
        // bind a non-null list checks Yes again.
        View.OnClickListener btBatteryNo = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.batteryListView.setVisibility(View.GONE);
            }
        };
        holder.btBatteryYes.setOnClickListener(btBatteryYes);
        holder.btBatteryNo.setOnClickListener(btBatteryNo);
        // Removes the captured product from the shared list and rebinds every row, since later
        // positions shift.
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                productsList.remove(product);
                notifyDataSetChanged();
            }
        });

        // Any non-null battery list, even an empty one, counts as a Yes answer. That answer is
        // restored here on each bind, after the clearCheck above.
        if(product.getBatteryList()!=null){
            holder.btBatteryYes.setChecked(true);
            batteryAdapter = new BatteryAdapterRecycler(context, product.getBatteryList(), isEditable);
            holder.batteryListView.setAdapter(batteryAdapter);
        }


        // Both branches make model and serial read-only. They differ in the delete button and in
        // the battery question. In the read-only branch the radios are disabled and hidden, and
        // only the text stays visible, and only when a battery list exists.
        if(isEditable) {
            holder.model.setInputType(InputType.TYPE_NULL);
            holder.model.setBackgroundResource(R.drawable.editable_text_input_gone);
            holder.model.setOnClickListener(null);
            holder.serial.setBackgroundResource(R.drawable.editable_text_input_gone);
            holder.serial.setEnabled(false);
            holder.deleteButton.setVisibility(View.VISIBLE);
        } else{

            holder.model.setInputType(InputType.TYPE_NULL);
            holder.model.setBackgroundResource(R.drawable.editable_text_input_gone);
            holder.model.setOnClickListener(null);

            holder.serial.setBackgroundResource(R.drawable.editable_text_input_gone);
            holder.serial.setEnabled(false);
            holder.deleteButton.setVisibility(View.GONE);


            holder.btBatteryNo.setButtonDrawable(R.drawable.combobox_background_normal);
            holder.btBatteryYes.setButtonDrawable(R.drawable.combobox_background_normal);
            holder.btBatteryNo.setEnabled(false);
            holder.btBatteryYes.setEnabled(false);

            holder.requestBattery.setVisibility(View.GONE);
            holder.requestBatteryText.setVisibility(View.GONE);

            if (product.getBatteryList()!=null){
                holder.requestBatteryText.setVisibility(View.VISIBLE);
            }


        }

        // Holders are recycled, so the grid is emptied first. Without this, feature rows from the
        // previous product would pile up.
        holder.kitGridLayout.removeAllViews();
        // getModel must be non-null here. It is compared exactly, so for example "884_mini"
        // matches but "884 Mini" does not, unlike the names setBattery accepts.
        if(product.getModel().equals("884_mini") || product.getModel().equals("884_mini_hc") || product.getModel().equals("884")){
            holder.kitActiveLayout.setVisibility(View.VISIBLE);

            List<FeatureOld> tmpfeatureList = new ArrayList<>();

            final List<FeatureOld> finalFeatureList = product.getFeatureList();

            // One params object is shared by every feature row. The margins are set on it before
            // each addView.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);


            if(finalFeatureList!=null) {
                for (int i = 0; i < finalFeatureList.size(); i++) {
                    LinearLayout linearLayout = new LinearLayout(context);
                    linearLayout.setLayoutParams(layoutParams);
                    CheckBox checkBox = new CheckBox(context);
                    checkBox.setChecked(finalFeatureList.get(i).isActive());
                    checkBox.setEnabled(false);

                    TextView textView = new TextView(context);
                    String feature = finalFeatureList.get(i).getDescription();
                    textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                    textView.setText(feature);
                    textView.setTextColor(context.getResources().getColor(R.color.textBlack));
                    checkBox.setButtonDrawable(context.getDrawable(R.drawable.checkbox_background_normal));
                    linearLayout.addView(checkBox);
                    linearLayout.addView(textView);

                    layoutParams.rightMargin = 30;
                    layoutParams.bottomMargin =10;
                    layoutParams.topMargin=10;

                    holder.kitGridLayout.addView(linearLayout, layoutParams);

                    // A copy of the loop index for the anonymous listener. The URL is read from
                    // the product's live feature list when the label is tapped, not when the row
                    // is built.
                    final int finalI = i;
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            String url =  finalFeatureList.get(finalI).getFeature().getUrl();
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(url));
                            context.startActivity(intent);
                        }
                    });
                }
            }

        } else {
            holder.kitActiveLayout.setVisibility(View.GONE);
        }

        // A model equal to the translated search hint is shown as that hint. Any other product is
        // labelled through its code, e.g. code "884_mini" looks up message id
        // "kct.product.model.884_mini".
        if (product.getModel().equals(TranslationUtil.getStringByMessageId("application.app.searchSelectHint"))) {
            holder.model.setText(TranslationUtil.getStringByMessageId("application.app.searchSelectHint"));
        } else {
            holder.model.setText(TranslationUtil.getStringByMessageId("kct.product.model." + product.getCode()));
        }
        holder.serial.setText(product.getSerial());

        // Writes the field's text back into the product. A null serial has just been shown as
        // empty text, so the product now holds "" instead of null.
        product.setSerial(holder.serial.getText().toString());

    }


    @Override
    public int getItemCount() {
        return productsList.size(); // numero prodotti
    }

    /**
     * A null product is ignored; otherwise its model must not be null. The battery section shows
     * only for the display names "884 Mini" and "884 Mini HC" or the codes "884_mini" and
     * "884_mini_hc", compared exactly.
     */
    public void setBattery(KeylineProductOld product, final ProductViewHolder holder){
        if(product!=null){

            // mette il menù batterie se è L.A.S.T 884_mini
            if (product.getModel().equals("884 Mini") || product.getModel().equals("884 Mini HC")
                    || product.getModel().equals("884_mini") || product.getModel().equals("884_mini_hc")) {
                holder.batteryLayout.setVisibility(View.VISIBLE);
                if (holder.btBatteryYes.isChecked()) {
                    if (product.getBatteryList() == null || product.getBatteryList().size() == 0) {
                        product.addBattery(new BatteryOld("Select", "0"));
                    }

                    batteryAdapter = new BatteryAdapterRecycler(context,product.getBatteryList(), isEditable);
                    holder.batteryListView.setAdapter(batteryAdapter);

                }
            } else {
                holder.batteryLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }


    /**
     * Each holder gets its own LinearLayoutManager for its nested battery list, because a
     * RecyclerView needs one to lay out rows.
     */
    public class ProductViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageButton deleteButton;
        TextView model;
        EditText serial;
        RadioGroup requestBattery;
        RadioButton btBatteryYes;
        RadioButton btBatteryNo;
        RecyclerView batteryListView;
        LinearLayout batteryLayout;
        GridLayout kitGridLayout;
        LinearLayout kitActiveLayout;

        ImageView modelMenu;
        List<BatteryOld> batteryList;
        TextView requestBatteryText;

        public ProductViewHolder(View itemView) {
            super(itemView);

            cv = (CardView)itemView.findViewById(R.id.card_view);

            modelMenu = (ImageView) cv.findViewById(R.id.modelMenu);

            batteryLayout = (LinearLayout) cv.findViewById(R.id.batteryLayout);

            model = (TextView) cv.findViewById(R.id.model);
            serial = (EditText) cv.findViewById(R.id.serial);
            deleteButton = (ImageButton) cv.findViewById(R.id.deleteButton);

            requestBattery = (RadioGroup) cv.findViewById(R.id.requestBattery);
            btBatteryYes = (RadioButton) cv.findViewById(R.id.btBatteryYes);
            btBatteryNo = (RadioButton) cv.findViewById(R.id.btBatteryNo);
            batteryListView = (RecyclerView) cv.findViewById(R.id.batteryListView);

            kitActiveLayout = (LinearLayout) cv.findViewById(R.id.kitActiveLayout);

            kitGridLayout = (GridLayout) cv.findViewById(R.id.kitGridLayout);


            batteryList=new ArrayList<>();
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);

            requestBatteryText = (TextView) cv.findViewById(R.id.requestBatteryText);


            batteryListView.setLayoutManager(layoutManager);

            itemView.setOnClickListener(this);

        }



        @Override
        public void onClick(View v) {
            int clickedPosition = getAdapterPosition();
        }

    }

    /**
     * Empties the shared product list in place and redraws the now empty list.
     */
    public void clearData() {
        productsList.clear();
        this.notifyDataSetChanged();
    }


    /**
     * Returns the live KeylineProductOld from the list, typed as ProductOld. An out-of-range
     * position throws IndexOutOfBoundsException.
     */
    public ProductOld getItem(int position) {
        return productsList.get(position);
    }



    public void setEditable(boolean isEditable) {
    }
}
