/*
 * Binds the command-bar list layout to typed fields: a LinearLayout root holding one RecyclerView.
 * The inflate overloads build the view tree and pass the root to bind. bind looks up the list by
 * id and either returns a binding holding both views or throws, naming the missing id.
 */
package com.dranolix.mobile.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranolix.mobile.app.R;

public final class FragmentCommandBarListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView commandBarItemListView;

  private FragmentCommandBarListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView commandBarItemListView) {
    this.rootView = rootView;
    this.commandBarItemListView = commandBarItemListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommandBarListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommandBarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but never attaching lets the inflater take layout params from the parent.
    // Attaching is done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_command_bar_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommandBarListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.commandBarItemListView;
      RecyclerView commandBarItemListView = ViewBindings.findChildViewById(rootView, id);
      if (commandBarItemListView == null) {
        break missingId;
      }

      return new FragmentCommandBarListBinding((LinearLayout) rootView, commandBarItemListView);
    }
    // Reached only by the break; getResourceName turns the id that failed into a readable name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
