/*
 * Binds the cards_feature layout, whose ConstraintLayout root holds three text views, an image, a
 * button and two guidelines, to typed fields. inflate builds the tree and hands it to bind. bind
 * looks up the seven children in a fixed order and stops at the first one missing, throwing with
 * its resource name. When all seven are present, bind passes them to the private constructor, and
 * the fields stay fixed from then on. The root doubles as cardView, so those two fields hold the
 * same object.
 */
package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.app.R;

public final class CardsFeatureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cardView;

  @NonNull
  public final TextView codeFeature;

  @NonNull
  public final TextView dataExpireFeature;

  @NonNull
  public final TextView descriptionFeature;

  @NonNull
  public final ImageView featureActive;

  @NonNull
  public final AppCompatButton featureStatus;

  /**
   * Guidelines are positioning helpers inside the ConstraintLayout; they are still required here,
   * so a layout without guide_date or text_barrier cannot be bound.
   */
  @NonNull
  public final Guideline guideDate;

  @NonNull
  public final Guideline textBarrier;

  private CardsFeatureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardView, @NonNull TextView codeFeature,
      @NonNull TextView dataExpireFeature, @NonNull TextView descriptionFeature,
      @NonNull ImageView featureActive, @NonNull AppCompatButton featureStatus,
      @NonNull Guideline guideDate, @NonNull Guideline textBarrier) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.codeFeature = codeFeature;
    this.dataExpireFeature = dataExpireFeature;
    this.descriptionFeature = descriptionFeature;
    this.featureActive = featureActive;
    this.featureStatus = featureStatus;
    this.guideDate = guideDate;
    this.textBarrier = textBarrier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardsFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardsFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off so that root is the ConstraintLayout itself and bind can cast
    // it. The attach step below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.cards_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardsFeatureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // A root that is not a ConstraintLayout fails at this cast with a ClassCastException, before
      // any child lookup and so without the missing-view message.
      ConstraintLayout cardView = (ConstraintLayout) rootView;

      id = R.id.code_feature;
      TextView codeFeature = ViewBindings.findChildViewById(rootView, id);
      if (codeFeature == null) {
        break missingId;
      }

      id = R.id.data_expire_feature;
      TextView dataExpireFeature = ViewBindings.findChildViewById(rootView, id);
      if (dataExpireFeature == null) {
        break missingId;
      }

      id = R.id.description_feature;
      TextView descriptionFeature = ViewBindings.findChildViewById(rootView, id);
      if (descriptionFeature == null) {
        break missingId;
      }

      id = R.id.feature_active;
      ImageView featureActive = ViewBindings.findChildViewById(rootView, id);
      if (featureActive == null) {
        break missingId;
      }

      id = R.id.feature_status;
      // The typed assignment needs the view under feature_status to be an AppCompatButton; a view
      // of another class throws a ClassCastException here rather than breaking out.
      AppCompatButton featureStatus = ViewBindings.findChildViewById(rootView, id);
      if (featureStatus == null) {
        break missingId;
      }

      id = R.id.guide_date;
      // Each lookup sets id first, so if guide_date is missing, the break leaves id pointing at it
      // and the message names guide_date, not an earlier view.
      Guideline guideDate = ViewBindings.findChildViewById(rootView, id);
      if (guideDate == null) {
        break missingId;
      }

      id = R.id.text_barrier;
      Guideline textBarrier = ViewBindings.findChildViewById(rootView, id);
      if (textBarrier == null) {
        break missingId;
      }

      // Reached only when all seven children were found, which keeps every non-null field
      // non-null; the same root object goes in as both rootView and cardView.
      return new CardsFeatureBinding((ConstraintLayout) rootView, cardView, codeFeature,
          dataExpireFeature, descriptionFeature, featureActive, featureStatus, guideDate,
          textBarrier);
    }
    // Only a break reaches here, so id names the first missing child; for example, a layout
    // lacking text_barrier reports a name ending in :id/text_barrier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
