/*
 * Binds the item_buy_plan layout to typed fields for a FrameLayout root and its children. The
 * inflate overloads inflate the tree, optionally add it to a parent, and call bind. bind resolves
 * every required child in a fixed order and throws NullPointerException with the first missing
 * id's name instead of returning a partial binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetec.ang.R;

public final class ItemBuyPlanBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout planCard;

  /**
   * Holds the same object as rootView; bind assigns it from the root rather than by lookup.
   */
  @NonNull
  public final FrameLayout planContainer;

  @NonNull
  public final TextView planCurrency;

  @NonNull
  public final TextView planDesc;

  @NonNull
  public final TextView planName;

  @NonNull
  public final TextView planOriginal;

  @NonNull
  public final TextView planPrice;

  @NonNull
  public final TextView planRecommend;

  private ItemBuyPlanBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout planCard,
      @NonNull FrameLayout planContainer, @NonNull TextView planCurrency,
      @NonNull TextView planDesc, @NonNull TextView planName, @NonNull TextView planOriginal,
      @NonNull TextView planPrice, @NonNull TextView planRecommend) {
    this.rootView = rootView;
    this.planCard = planCard;
    this.planContainer = planContainer;
    this.planCurrency = planCurrency;
    this.planDesc = planDesc;
    this.planName = planName;
    this.planOriginal = planOriginal;
    this.planPrice = planPrice;
    this.planRecommend = planRecommend;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBuyPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBuyPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the inflated item instead of the parent, while the parent
    // still supplies layout params; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_buy_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBuyPlanBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the failing id can be reported after the block.
    int id;
    // A missing planCard stops the search immediately, so later views such as planPrice are never
    // looked up and only planCard is reported.
    missingId: {
      id = R.id.planCard;
      LinearLayout planCard = ViewBindings.findChildViewById(rootView, id);
      if (planCard == null) {
        break missingId;
      }

      // findChildViewById only searches below the root, which is why the container view is taken
      // from the root directly rather than by id.
      FrameLayout planContainer = (FrameLayout) rootView;

      id = R.id.planCurrency;
      TextView planCurrency = ViewBindings.findChildViewById(rootView, id);
      if (planCurrency == null) {
        break missingId;
      }

      id = R.id.planDesc;
      TextView planDesc = ViewBindings.findChildViewById(rootView, id);
      if (planDesc == null) {
        break missingId;
      }

      id = R.id.planName;
      TextView planName = ViewBindings.findChildViewById(rootView, id);
      if (planName == null) {
        break missingId;
      }

      id = R.id.planOriginal;
      TextView planOriginal = ViewBindings.findChildViewById(rootView, id);
      if (planOriginal == null) {
        break missingId;
      }

      id = R.id.planPrice;
      TextView planPrice = ViewBindings.findChildViewById(rootView, id);
      if (planPrice == null) {
        break missingId;
      }

      id = R.id.planRecommend;
      TextView planRecommend = ViewBindings.findChildViewById(rootView, id);
      if (planRecommend == null) {
        break missingId;
      }

      // Casts the root a second time for rootView, so rootView and planContainer hold the same
      // object; a non-FrameLayout root has already failed at the earlier cast.
      return new ItemBuyPlanBinding((FrameLayout) rootView, planCard, planContainer, planCurrency,
          planDesc, planName, planOriginal, planPrice, planRecommend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
