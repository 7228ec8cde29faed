/*
 * Binds the activity_order_list layout, whose root is a FrameLayout, to typed fields for its list
 * screen views. Inflating goes through inflate, which hands the root to bind; bind finds each
 * required view by id, uses the root itself for orderRoot, and builds the instance. A missing view
 * stops bind with a NullPointerException naming the first absent id.
 */
package com.belvetec.ang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetec.ang.R;

public final class ActivityOrderListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout btnBack;

  @NonNull
  public final LinearLayout emptyState;

  @NonNull
  public final LinearLayout orderContent;

  /**
   * Set from the root view by cast in bind, not by an id lookup.
   */
  @NonNull
  public final FrameLayout orderRoot;

  @NonNull
  public final LinearLayout orderTopBar;

  @NonNull
  public final RecyclerView recyclerOrders;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvTitle;

  private ActivityOrderListBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout btnBack,
      @NonNull LinearLayout emptyState, @NonNull LinearLayout orderContent,
      @NonNull FrameLayout orderRoot, @NonNull LinearLayout orderTopBar,
      @NonNull RecyclerView recyclerOrders, @NonNull TextView tvEmpty, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.emptyState = emptyState;
    this.orderContent = orderContent;
    this.orderRoot = orderRoot;
    this.orderTopBar = orderTopBar;
    this.recyclerOrders = recyclerOrders;
    this.tvEmpty = tvEmpty;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params come from no container until the caller attaches
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the parent only shapes the layout params, and the
    // view is added below when requested. attachToParent set to true needs a non-null parent, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderListBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    // The lookups follow a fixed order, with id set before each, so a break reports the earliest
    // missing view; if both emptyState and tvEmpty are absent, the message names emptyState.
    missingId: {
      id = R.id.btnBack;
      FrameLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.emptyState;
      LinearLayout emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.orderContent;
      LinearLayout orderContent = ViewBindings.findChildViewById(rootView, id);
      if (orderContent == null) {
        break missingId;
      }

      // The root is taken directly, so this step can't break out; a root of another class throws
      // ClassCastException.
      FrameLayout orderRoot = (FrameLayout) rootView;

      id = R.id.orderTopBar;
      LinearLayout orderTopBar = ViewBindings.findChildViewById(rootView, id);
      if (orderTopBar == null) {
        break missingId;
      }

      id = R.id.recyclerOrders;
      RecyclerView recyclerOrders = ViewBindings.findChildViewById(rootView, id);
      if (recyclerOrders == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments are positional: emptyState, orderContent and orderTopBar are all LinearLayouts,
      // so swapping them would compile yet bind the wrong views.
      return new ActivityOrderListBinding((FrameLayout) rootView, btnBack, emptyState, orderContent,
          orderRoot, orderTopBar, recyclerOrders, tvEmpty, tvTitle);
    }
    // Reached only after a break. The numeric id becomes its package:id/name form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
