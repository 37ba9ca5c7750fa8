/*
 * Binds a list of ToolModelView entries to product cards in a RecyclerView and reports taps by
 * adapter position. onCreateViewHolder inflates one card layout, ProductViewHolder caches its
 * views and a copy of the image's initial layout params, and onBindViewHolder fills either a
 * product card or a placeholder card. A product card shows the title, the label or serial, an
 * optional notification row and an image. A placeholder card, titled with the open_new_ticket
 * string, is used for a null entry or one without a tool. The list is held by reference, so
 * clearData and filterList act on whatever object is currently held.
 */
package com.dranolix.mobile.app.gui.myproducts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.util.ImageUtil;
import com.dranolix.mobile.app.util.NotificationUtil;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class ProductAdapterRecycler extends RecyclerView.Adapter<ProductAdapterRecycler.ProductViewHolder> {

    private CardView cv;

    /**
     * Implemented by the owner to receive the adapter position of a tapped card.
     */
    public interface ListItemClickListener {
        void onListItemClick(int clickedItemIndex);
    }

    /**
     * The list currently bound; it is replaced by filterList and never copied.
     */
    private List<ToolModelView> productListFiltered;

    final private ListItemClickListener mOnClickListener;

    public ProductAdapterRecycler(List<ToolModelView> productList, ListItemClickListener listener) {
        this.mOnClickListener = listener;
        productListFiltered = productList;
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        int cardProduct = R.layout.cards_product;
        Context context = viewGroup.getContext();
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // attachToRoot is false because RecyclerView attaches the card itself; passing the parent
        // still lets the card's layout params be built for it.
        View view = layoutInflater.inflate(cardProduct, viewGroup, false);
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ProductViewHolder holder, int position)  {
            // Entries may be null; a null entry or one with no tool takes the placeholder branch
            // below.
            ToolModelView myModelView = productListFiltered.get(position);
            if(myModelView != null && myModelView.getTool() != null) {

        holder.titleItem.setText(myModelView.getNameView());
        // Holders are recycled, so a placeholder bind may have hidden the image and changed its
        // params; both are restored here from the copy saved when the holder was created.
        holder.imageItem.setVisibility(View.VISIBLE);
        holder.imageItem.setLayoutParams(new ConstraintLayout.LayoutParams(holder.imageItemParams));

        // A label that is null or empty falls back to the serial, e.g. label null and serial "A12"
        // shows "A12".
        String labelText = "";
        if(myModelView.getTool().getLabel()!=null && !myModelView.getTool().getLabel().isEmpty()){
            labelText = myModelView.getTool().getLabel();
        } else {
            labelText = myModelView.getSerial();
        }

        holder.labelItem.setText(labelText);


        // A null icon id means no notification row; GONE collapses the row so it takes no space,
        // and both branches set visibility because holders are reused.
        Integer notifyIcon = NotificationUtil.getNotificationIcon(myModelView);
        if(notifyIcon!=null){
            Picasso.get().load(notifyIcon).into(holder.notifyIcon);
            holder.notifyText.setText(NotificationUtil.getNotificationText(myModelView));
            holder.eventLayout.setVisibility(View.VISIBLE);
        }else{
            holder.eventLayout.setVisibility(View.GONE);
        }

        // card image product
        int image = ImageUtil.getDrawableFromString(myModelView.getImageViewFileName(), myModelView.getTool().hasAssociatedTool() );
        // A result of 0 is treated as no drawable, and no load is started.
        if (image!=0)Picasso.get().load(image).into(holder.imageItem);


            } else {

                // Placeholder card: the event row and image are hidden.
                holder.eventLayout.setVisibility(View.GONE);
                holder.imageItem.setVisibility(View.GONE);
                // The image's live layout params are changed in place to a 76dp square with 79dp
                // side margins and a 56dp top margin, which is why the product branch rebuilds
                // them from the saved copy.
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) holder.imageItem.getLayoutParams();
                layoutParams.height = ImageUtil.dpToPixel(76, MainContext.getInstance().getActivity());
                layoutParams.width = ImageUtil.dpToPixel(76, MainContext.getInstance().getActivity());
                layoutParams.setMargins(ImageUtil.dpToPixel(79, MainContext.getInstance().getActivity()),
                        ImageUtil.dpToPixel(56, MainContext.getInstance().getActivity()),
                        ImageUtil.dpToPixel(79, MainContext.getInstance().getActivity()),
                        0);
                holder.titleItem.setText(R.string.open_new_ticket);
                // Cleared so a reused holder shows no label left from an earlier product.
                holder.labelItem.setText("");
            }
    }

    @Override
    public int getItemCount() {
        return productListFiltered.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * Clears the held list object itself, so a list the caller passed in is emptied as well.
     */
    public void clearData() {
          productListFiltered.clear();
          notifyDataSetChanged();
    }

    /**
     * May return null, matching a placeholder card.
     */
    public ToolModelView getItem(int position){
        return productListFiltered.get(position);
    }
    /**
     * Swaps the held reference without copying, then rebinds every card.
     */
    public void filterList(ArrayList<ToolModelView> filterdProduct) {
         productListFiltered = filterdProduct;
        notifyDataSetChanged();
    }

    /**
     * Non-static so onClick can reach the adapter and its listener.
     */
    public  class ProductViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView notifyIcon;
        public TextView titleItem;
        public ImageView imageItem;
        public TextView notifyText;
        public TextView labelItem;
        public View eventLayout;
        private ConstraintLayout.LayoutParams imageItemParams;
        /**
         * Field initializers run after super(v), so itemView is already set when this lookup runs.
         */
        public CardView cv = (CardView) itemView.findViewById(R.id.card_view);

        public ProductViewHolder(View v) {
            super(v);
            notifyIcon = (ImageView) v.findViewById(R.id.event_image);
            titleItem = (TextView) v.findViewById(R.id.title_item);
            imageItem = (ImageView) v.findViewById(R.id.image_item);
            // Copy taken once at creation so onBindViewHolder can undo the placeholder branch's
            // changes to the image params.
            imageItemParams = new ConstraintLayout.LayoutParams((ConstraintLayout.LayoutParams) imageItem.getLayoutParams());
            notifyText = (TextView) v.findViewById(R.id.event_item);
            labelItem = (TextView) v.findViewById(R.id.label_item);
            eventLayout = v.findViewById(R.id.event_layout);

            // The whole card is the click target.
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int clickedPosition = getAdapterPosition();
            // Every card is rebound before the listener is told which position was tapped.
            ProductAdapterRecycler.this.notifyDataSetChanged();
            mOnClickListener.onListItemClick(clickedPosition);
        }
    }
}
