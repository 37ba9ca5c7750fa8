/*
 * Binds a list of Feature objects to cards_feature rows in a RecyclerView and reports row taps to
 * a ListItemClickListener, together with the group name given at construction. onCreateViewHolder
 * inflates a row, and FeatureViewHolder looks up its views once. onBindViewHolder then fills them
 * from the item at each position, formatting the expiry date and choosing between an active mark
 * and a status button. The adapter reads the list reference it was given until filterList swaps
 * it, so clearData, getItem and getItemCount all act on whichever list is current.
 */
package com.dranolix.mobile.app.gui.features.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.util.DateTimeUtil;
import com.dranolix.mobile.app.util.TranslationUtil;
import com.dranolix.mobile.common.connector.kct.feature.Feature;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class FeatureAdapterRecycler extends RecyclerView.Adapter <FeatureAdapterRecycler.FeatureViewHolder> {

  private ListItemClickListener mOnClickListener;
  /**
   * Held by reference, not copied: clearData empties the caller's own list, and filterList
   * replaces the reference outright.
   */
  private List<Feature> featuresListFiltered;
  private CardView cv;
  private String groupName;

  public class FeatureViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public TextView descriptionFeature;
    public TextView codeFeature,dataFeature;
    public AppCompatButton statusFeature;
    public ImageView checked;

    public FeatureViewHolder(View v) {
      super(v);
      descriptionFeature = v.findViewById(R.id.description_feature);
      codeFeature = v.findViewById(R.id.code_feature);
      dataFeature = v.findViewById(R.id.data_expire_feature);
      statusFeature = v.findViewById(R.id.feature_status);
      checked = v.findViewById(R.id.feature_active);
      v.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
      // NO_POSITION arises when the holder is no longer tied to an adapter item, for instance
      // after its item was removed; the tap is then dropped instead of indexing the list with -1.
      int pos = getAdapterPosition();
      if (pos == RecyclerView.NO_POSITION) {
        return;
      }
      // Every row is rebound before the listener runs, and the feature passed to it is looked up
      // from the current list at the tapped position.
      notifyDataSetChanged();
      mOnClickListener.onListItemClick(pos, groupName, featuresListFiltered.get(pos));
    }

  }

  public FeatureAdapterRecycler(List<Feature> featureList, String groupName, ListItemClickListener listener) {
    this.mOnClickListener = listener;
    this.featuresListFiltered = featureList;
    this.groupName = groupName;

  }


  @Override
  public FeatureViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
    View v = LayoutInflater.from(viewGroup.getContext()).
        inflate(R.layout.cards_feature, viewGroup, false);
    return new FeatureViewHolder(v);
  }


  @Override
  public void onBindViewHolder(final FeatureViewHolder holder, int i) {
    Feature feature = featuresListFiltered.get(i);
    // Short date and short time in the device's default locale.
    DateFormat df = SimpleDateFormat.getDateTimeInstance(DateFormat.SHORT,DateFormat.SHORT);

    holder.descriptionFeature.setText(TranslationUtil.getStringByMessageId(feature.getTranslationProperty()));
    holder.codeFeature.setText(feature.getCode());
      holder.dataFeature.setText(feature.getActive_to());
    // A null expiry leaves the field blank; otherwise DateTimeUtil parses the server string and it
    // is reformatted, so the row shows a local date and time rather than the raw value.
    if (feature.getActive_to() != null){
        holder.dataFeature.setText(df.format(DateTimeUtil.getDateFromServerResponse(feature.getActive_to())));
    }else {
        holder.dataFeature.setText("");
    }

      // An active feature shows only the check mark. An inactive one shows only the status button,
      // labelled request_feature when it cannot be bought and otherwise keeping the label it
      // already has.
      if (feature.isActive()){
          holder.checked.setVisibility(View.VISIBLE);
          holder.statusFeature.setVisibility(View.GONE);
      }else {
          if (!feature.isCanBuy()){
              holder.checked.setVisibility(View.GONE);
              holder.statusFeature.setVisibility(View.VISIBLE);
              holder.statusFeature.setText(R.string.request_feature);
          }else{
              holder.checked.setVisibility(View.GONE);
              holder.statusFeature.setVisibility(View.VISIBLE);
          }

      }
  }



  @Override
  public int getItemCount() {
    return featuresListFiltered.size();
  }

  @Override
  public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
    super.onAttachedToRecyclerView(recyclerView);
  }

  public interface ListItemClickListener {
    void onListItemClick(int clickedItemIndex, String groupName, Feature feature);
  }

  public void clearData() {
    featuresListFiltered.clear();
    notifyDataSetChanged();
  }

  public Feature getItem(int position) {
    return featuresListFiltered.get(position);
  }

  public void filterList(ArrayList<Feature> filterdfeature) {
    featuresListFiltered = filterdfeature;
    notifyDataSetChanged();
  }

}
