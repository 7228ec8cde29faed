/*
 * Wraps the item_node layout in a ViewBinding. The inflate methods build the view tree and pass
 * its root to bind. bind finds eight child views by id and keeps them in final fields, so callers
 * reach each view without further lookups. bind can also be called on its own with a root inflated
 * elsewhere, and getRoot returns the FrameLayout the lookups started from.
 */
package com.belvetec.ang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.belvetec.ang.R;

public final class ItemNodeBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the given view to FrameLayout only after all lookups succeed,
   * so a root of another class fails there with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final View selInner;

  @NonNull
  public final FrameLayout selOuter;

  @NonNull
  public final TextView tvDelay;

  @NonNull
  public final TextView tvFree;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View vDot;

  /**
   * Private, so the only way in is bind, which has already checked each argument for null.
   */
  private ItemNodeBinding(@NonNull FrameLayout rootView, @NonNull MaterialCardView card,
      @NonNull ImageView ivFlag, @NonNull View selInner, @NonNull FrameLayout selOuter,
      @NonNull TextView tvDelay, @NonNull TextView tvFree, @NonNull TextView tvName,
      @NonNull View vDot) {
    this.rootView = rootView;
    this.card = card;
    this.ivFlag = ivFlag;
    this.selInner = selInner;
    this.selOuter = selOuter;
    this.tvDelay = tvDelay;
    this.tvFree = tvFree;
    this.tvName = tvName;
    this.vDot = vDot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout attributes of the root in the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the parent only supplies layout params, and attaching happens in the next
    // step. That step needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_node, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching. A null result breaks out of this block past the
    // return, leaving id on the view that was missing.
    missingId: {
      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.ivFlag;
      ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.selInner;
      View selInner = ViewBindings.findChildViewById(rootView, id);
      if (selInner == null) {
        break missingId;
      }

      id = R.id.selOuter;
      FrameLayout selOuter = ViewBindings.findChildViewById(rootView, id);
      if (selOuter == null) {
        break missingId;
      }

      id = R.id.tvDelay;
      TextView tvDelay = ViewBindings.findChildViewById(rootView, id);
      if (tvDelay == null) {
        break missingId;
      }

      id = R.id.tvFree;
      TextView tvFree = ViewBindings.findChildViewById(rootView, id);
      if (tvFree == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.vDot;
      View vDot = ViewBindings.findChildViewById(rootView, id);
      if (vDot == null) {
        break missingId;
      }

      return new ItemNodeBinding((FrameLayout) rootView, card, ivFlag, selInner, selOuter, tvDelay,
          tvFree, tvName, vDot);
    }
    // Lookups run in the listed order, so only the first absent view is named. A layout lacking
    // both tvFree and vDot fails on tvFree.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
