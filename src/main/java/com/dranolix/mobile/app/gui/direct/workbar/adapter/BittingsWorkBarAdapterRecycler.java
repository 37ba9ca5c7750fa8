/*
 * A RecyclerView adapter that shows one row of depth cells for a single axis, whose id the
 * constructor takes as position. Each full bind sizes the cell from the display width and
 * maxNumberOfSpace, and highlights the cell only when both the selected position and the selected
 * axis match. It also shows the symbol of the current depth, or "?" when there is none, and hides
 * cells whose symbol contains "#". A tap sets both selection fields, passes the space, its
 * position and the axis to the listener, and rebinds all cells. A bind that carries a Boolean
 * payload only switches the highlight and refreshes the text, without resizing.
 */
package com.dranolix.mobile.app.gui.direct.workbar.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.MainKDTActivity;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.util.ImageUtil;
import com.dranolix.mobile.app.util.display.DisplayUtil;
import com.dranolix.sdkw.SdkwKeyData;

import java.util.ArrayList;
import java.util.List;

public class BittingsWorkBarAdapterRecycler extends RecyclerView.Adapter<BittingsWorkBarAdapterRecycler.QuoteViewHolder> {

    /**
     * *************************************************
     * Private Members
     * **************************************************
     */
    List<SdkwKeyData.SdkwKeyDataSpace> dataSpaceList;

    int axisId;
    /**
     * Position of the tapped cell; -1 until the first tap.
     */
    private int selectedItem = -1;
    /**
     * Axis of the tapped cell; it is set together with selectedItem so the highlight test can
     * check both.
     */
    private int selectedAxisId = -1;
    /**
     * Number of cells the width is shared between; it must be at least 1, or the divisions in
     * onBindViewHolder throw ArithmeticException.
     */
    int maxNumberOfSpace;


    /**
     * ****************************************************************************************
     * Public Members
     * *****************************************************************************************
     */

    public interface ListItemClickListener {

        void onListItemClick(SdkwKeyData.SdkwKeyDataSpace dataSpace, int space, int axisId);
    }

    /**
     * ****************************************************************************************
     * Constructor
     * *****************************************************************************************
     */
    private ListItemClickListener mOnClickListener;

    public BittingsWorkBarAdapterRecycler(List<SdkwKeyData.SdkwKeyDataSpace> dataSpaceList, int position, int maxNumberOfSpace, ListItemClickListener listener) {
        this.dataSpaceList = dataSpaceList;
        mOnClickListener = listener;
        axisId = position;
        this.maxNumberOfSpace = maxNumberOfSpace;

    }

    /**
     * *************************************************
     * Public Methods
     * **************************************************
     */

    @Override
    public QuoteViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        final View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cards_bitting_work_bar, viewGroup, false);
        return new QuoteViewHolder(view);
    }

    @Override
    public void onBindViewHolder(QuoteViewHolder holder, int position, List<Object> payloads) {
        // An empty payload list means a full rebind, which super routes to the two-argument
        // onBindViewHolder.
        if (!payloads.isEmpty()) {

            // Only the first payload is read; if it is not a Boolean, the cell is left as it is.
            if (payloads.get(0) instanceof Boolean) {
                boolean selected = (boolean) payloads.get(0);
                if (selected) {
                    holder.bitting.setBackground(ResourcesCompat.getDrawable(MainContext.getInstance().getResources(), R.drawable.border_button_bittings_selected, null));
                } else {
                    holder.bitting.setBackground(ResourcesCompat.getDrawable(MainContext.getInstance().getResources(), R.drawable.border_button_bittings, null));
                }
                String text = "?";	//invalid, used when key depths is not available or depths value is not valid
                if(dataSpaceList.get(position).getCurrentDepth() != null && dataSpaceList.get(position).getCurrentDepth().getSymbol() != null) {
                    text = dataSpaceList.get(position).getCurrentDepth().getSymbol().toString();
                }
                holder.bitting.setText(text);
            }
        } else {
            // The base class forwards this to the two-argument overload, which does the sizing and
            // visibility work.
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    @Override
    public void onBindViewHolder(final QuoteViewHolder holder, final int position) {

        MainKDTActivity mainActivity = MainContext.getInstance().getMainActivity();
        int displayWidth = DisplayUtil.getDisplayWidth(MainContext.getInstance().getContext());
        int pxSeparator = ImageUtil.dpToPixel(2, mainActivity);

        // Width left once the 2dp gaps between cells are taken away; for example, a display 1080
        // pixels wide with 6-pixel gaps and 6 cells gives 1080 - 6*5 = 1050.
        int screenValidSize = displayWidth - (pxSeparator * (maxNumberOfSpace - 1));

        // Equal share of the width, minus one pixel per item in the list; continuing the example,
        // 1050/6 - 6 = 169.
        int widthButton = (screenValidSize / maxNumberOfSpace) - (dataSpaceList.size());

        // Caps a cell at an eighth of the usable width, so short rows keep narrow cells; 1050/8 =
        // 131, so the 169 above becomes 131, while 10 cells on the same display give 1026/10 - 10
        // = 92, which stays under the cap of 128.
        int widthMaxSize = (screenValidSize / 8);

        if (widthButton > widthMaxSize) {
            widthButton = widthMaxSize;
        }

        Log.d("BittingsWork", "screenValidSize=" + screenValidSize + " widthButton: " + widthButton);

        // The cell is 4 pixels taller than it is wide and has a layout weight of 1.
        LinearLayout.LayoutParams relativeParams = new LinearLayout.LayoutParams(widthButton, widthButton + 4, 1);
        holder.bitting.setLayoutParams(relativeParams);

        if (position == selectedItem && axisId == selectedAxisId) {
            holder.bitting.setBackground(ResourcesCompat.getDrawable(MainContext.getInstance().getResources(), R.drawable.border_button_bittings_selected, null));
        } else {
            holder.bitting.setBackground(ResourcesCompat.getDrawable(MainContext.getInstance().getResources(), R.drawable.border_button_bittings, null));
        }
        // A symbol containing "#" hides the cell with GONE, so it takes no space in the row.
        if (dataSpaceList.get(position).getCurrentDepth() != null && dataSpaceList.get(position).getCurrentDepth().getSymbol() != null && dataSpaceList.get(position).getCurrentDepth().getSymbol().toString().contains("#")) {
            holder.bitting.setVisibility(View.GONE);
        } else {
            holder.bitting.setVisibility(View.VISIBLE);
        }

        String text = "?";	//invalid, used when key depths is not available or depths value is not valid
        if(dataSpaceList.get(position).getCurrentDepth() != null && dataSpaceList.get(position).getCurrentDepth().getSymbol() != null) {
            text = dataSpaceList.get(position).getCurrentDepth().getSymbol().toString();
        }
        holder.bitting.setText(text);
    }

    @Override
    public int getItemCount() {
        return dataSpaceList.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

    }

    public void clearData() {
        // This clears the list the adapter holds, which is the same object the caller passed in
        // unless filterList has replaced it, so the caller's list is emptied too.
        dataSpaceList.clear();
        notifyDataSetChanged();
    }

    public SdkwKeyData.SdkwKeyDataSpace getItem(int index) {
        return dataSpaceList.get(index);
    }

    public void filterList(ArrayList<SdkwKeyData.SdkwKeyDataSpace> filteredSpaceList) {
        // The new list is stored by reference, and getItemCount and the binds read it from then
        // on.
        this.dataSpaceList = filteredSpaceList;
        notifyDataSetChanged();
    }

    public static void setSelectedPosition(int position) {

    }

    public static void updateBackground(int position, String newTitle) {

    }
    public class QuoteViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView bitting;

        public QuoteViewHolder(View v) {

            super(v);

            bitting = (TextView) v.findViewById(R.id.bitting_work_bar_text);

            v.setOnClickListener(this);
        }


        @Override
        public void onClick(View view) {
            int position = this.getAdapterPosition();

            // Both selection fields are set before the listener runs and before the rebind, so the
            // next full bind highlights this cell.
            selectedAxisId = axisId;
            selectedItem = position;
            try {
                // The listener gets the tapped space, its position and this adapter's axis id.
                mOnClickListener.onListItemClick(dataSpaceList.get(position), position, axisId);
            }catch (ArrayIndexOutOfBoundsException e){
                e.printStackTrace();
            }
            notifyDataSetChanged();

        }
    }
}
