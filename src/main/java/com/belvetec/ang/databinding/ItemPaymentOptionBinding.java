/*
 * Wraps the item_payment_option layout in a ViewBinding with six typed views, one of which is the
 * root itself. bind finds five children by id and takes payItemRoot straight from the root view.
 * inflate inflates the layout and delegates to bind.
 */
package com.belvetec.ang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetec.ang.R;

public final class ItemPaymentOptionBinding implements ViewBinding {
  /**
   * Same object as payItemRoot, since bind passes the cast root view for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout payActBox;

  @NonNull
  public final View payActDot;

  @NonNull
  public final ImageView payIcon;

  @NonNull
  public final View payInactBox;

  @NonNull
  public final LinearLayout payItemRoot;

  @NonNull
  public final TextView payName;

  private ItemPaymentOptionBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout payActBox, @NonNull View payActDot, @NonNull ImageView payIcon,
      @NonNull View payInactBox, @NonNull LinearLayout payItemRoot, @NonNull TextView payName) {
    this.rootView = rootView;
    this.payActBox = payActBox;
    this.payActDot = payActDot;
    this.payIcon = payIcon;
    this.payInactBox = payInactBox;
    this.payItemRoot = payItemRoot;
    this.payName = payName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the parent only lends layout params. The root is added below when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_payment_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentOptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a null result that breaks out of this block leaves id on
    // the missing view for the message below.
    missingId: {
      id = R.id.payActBox;
      FrameLayout payActBox = ViewBindings.findChildViewById(rootView, id);
      if (payActBox == null) {
        break missingId;
      }

      id = R.id.payActDot;
      View payActDot = ViewBindings.findChildViewById(rootView, id);
      if (payActDot == null) {
        break missingId;
      }

      id = R.id.payIcon;
      ImageView payIcon = ViewBindings.findChildViewById(rootView, id);
      if (payIcon == null) {
        break missingId;
      }

      id = R.id.payInactBox;
      View payInactBox = ViewBindings.findChildViewById(rootView, id);
      if (payInactBox == null) {
        break missingId;
      }

      // No lookup here: payItemRoot is the root view cast to LinearLayout. A root of another class
      // therefore throws ClassCastException at this point, before payName is searched.
      LinearLayout payItemRoot = (LinearLayout) rootView;

      id = R.id.payName;
      TextView payName = ViewBindings.findChildViewById(rootView, id);
      if (payName == null) {
        break missingId;
      }

      return new ItemPaymentOptionBinding((LinearLayout) rootView, payActBox, payActDot, payIcon,
          payInactBox, payItemRoot, payName);
    }
    // Only the first missing view in lookup order is reported. If both payIcon and payName are
    // absent, the message names payIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
