/*
 * Wraps the item_order layout in a ViewBinding holding thirteen typed child views, from text views
 * to nested LinearLayout containers. inflate builds the tree from R.layout.item_order and hands
 * the root to bind. bind resolves every child by id and constructs the binding only if all
 * thirteen exist. The fields are public and final, so callers use the views directly but cannot
 * replace them, and getRoot gives back the LinearLayout bind started from.
 */
package com.belvetec.ang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetec.ang.R;

public final class ItemOrderBinding implements ViewBinding {
  /**
   * Set once from the view passed to bind, cast to LinearLayout, and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnDetail;

  @NonNull
  public final LinearLayout detailBox;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout orderIdBox;

  @NonNull
  public final LinearLayout orderInfoBox;

  @NonNull
  public final LinearLayout topRow;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvPayInfo;

  @NonNull
  public final TextView tvPlanName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvStatus;

  /**
   * Every argument arrives non-null from bind, in the same order as the lookups there.
   */
  private ItemOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnDetail, @NonNull LinearLayout detailBox, @NonNull ImageView ivVip,
      @NonNull LinearLayout orderIdBox, @NonNull LinearLayout orderInfoBox,
      @NonNull LinearLayout topRow, @NonNull TextView tvCreateTime, @NonNull TextView tvOrderId,
      @NonNull TextView tvPayInfo, @NonNull TextView tvPlanName, @NonNull TextView tvPrice,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDetail = btnDetail;
    this.detailBox = detailBox;
    this.ivVip = ivVip;
    this.orderIdBox = orderIdBox;
    this.orderInfoBox = orderInfoBox;
    this.topRow = topRow;
    this.tvCreateTime = tvCreateTime;
    this.tvOrderId = tvOrderId;
    this.tvPayInfo = tvPayInfo;
    this.tvPlanName = tvPlanName;
    this.tvPrice = tvPrice;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so the parent only supplies layout params. addView below
    // attaches the root when asked, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException when any of the thirteen ids is not found under rootView, and
   * ClassCastException if rootView is not a LinearLayout.
   */
  @NonNull
  public static ItemOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup. When a lookup returns null and breaks out of this
    // block, the return below is skipped and id still names the view that failed.
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDetail;
      TextView btnDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnDetail == null) {
        break missingId;
      }

      id = R.id.detailBox;
      LinearLayout detailBox = ViewBindings.findChildViewById(rootView, id);
      if (detailBox == null) {
        break missingId;
      }

      id = R.id.ivVip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.orderIdBox;
      LinearLayout orderIdBox = ViewBindings.findChildViewById(rootView, id);
      if (orderIdBox == null) {
        break missingId;
      }

      id = R.id.orderInfoBox;
      LinearLayout orderInfoBox = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoBox == null) {
        break missingId;
      }

      id = R.id.topRow;
      LinearLayout topRow = ViewBindings.findChildViewById(rootView, id);
      if (topRow == null) {
        break missingId;
      }

      id = R.id.tvCreateTime;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tvOrderId;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tvPayInfo;
      TextView tvPayInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPayInfo == null) {
        break missingId;
      }

      id = R.id.tvPlanName;
      TextView tvPlanName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned a view; the cast of rootView happens here,
      // after the searches.
      return new ItemOrderBinding((LinearLayout) rootView, btnCancel, btnDetail, detailBox, ivVip,
          orderIdBox, orderInfoBox, topRow, tvCreateTime, tvOrderId, tvPayInfo, tvPlanName, tvPrice,
          tvStatus);
    }
    // Lookups stop at the first miss, so a layout lacking both tvOrderId and tvStatus reports only
    // tvOrderId. getResourceName turns that id into its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
