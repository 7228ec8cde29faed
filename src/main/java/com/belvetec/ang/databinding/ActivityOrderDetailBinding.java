/*
 * Binds the activity_order_detail layout to typed public fields: twenty-eight views found by id,
 * plus orderDetailRoot, which is the LinearLayout root itself. Either inflate overload inflates
 * the layout and hands its root to bind, and bind can also be called on a root inflated elsewhere.
 * bind resolves the views in a fixed sequence and passes them, with the root, to the private
 * constructor, so a returned instance never holds a missing view. The first lookup that fails
 * stops the sequence, and bind reports it as a NullPointerException that carries that view's
 * resource name.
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

public final class ActivityOrderDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An ImageView in this layout, while the node list, order list and question bindings type
   * btnBack as a FrameLayout, so code shared across these screens can't assume one class for it.
   */
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView copyButton;

  @NonNull
  public final LinearLayout infoBox;

  @NonNull
  public final TextView infoDays;

  @NonNull
  public final TextView infoOrderPrice;

  @NonNull
  public final TextView infoTraffic;

  @NonNull
  public final TextView infoUsedBalance;

  /**
   * Not found by id: bind fills it by casting the root view.
   */
  @NonNull
  public final LinearLayout orderDetailRoot;

  @NonNull
  public final TextView orderIdText;

  @NonNull
  public final LinearLayout orderRow;

  @NonNull
  public final FrameLayout payActionButton;

  @NonNull
  public final LinearLayout payActionGroup;

  @NonNull
  public final TextView payActionText;

  @NonNull
  public final ImageView payQrImage;

  @NonNull
  public final TextView payTip1;

  @NonNull
  public final TextView payTip2;

  @NonNull
  public final TextView payUrlText;

  @NonNull
  public final TextView planDiff;

  @NonNull
  public final ImageView planIcon;

  @NonNull
  public final TextView planName;

  /**
   * Typed TextView, so it offers text methods as well as the click handling every View has.
   */
  @NonNull
  public final TextView refreshButton;

  @NonNull
  public final TextView stateAmount;

  @NonNull
  public final LinearLayout stateBox;

  @NonNull
  public final ImageView stateOrderIcon;

  @NonNull
  public final ImageView statePayIcon;

  @NonNull
  public final LinearLayout stateRowPrimary;

  @NonNull
  public final LinearLayout stateRowStatus;

  @NonNull
  public final TextView stateStatusText;

  @NonNull
  public final TextView stateSubText;

  /**
   * Private, so only bind creates instances, and only after all twenty-eight lookups succeed.
   * Arguments are positional and many share a type, such as TextView, so a new view needs a field,
   * a parameter and a lookup in bind, all in matching positions.
   */
  private ActivityOrderDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView copyButton, @NonNull LinearLayout infoBox, @NonNull TextView infoDays,
      @NonNull TextView infoOrderPrice, @NonNull TextView infoTraffic,
      @NonNull TextView infoUsedBalance, @NonNull LinearLayout orderDetailRoot,
      @NonNull TextView orderIdText, @NonNull LinearLayout orderRow,
      @NonNull FrameLayout payActionButton, @NonNull LinearLayout payActionGroup,
      @NonNull TextView payActionText, @NonNull ImageView payQrImage, @NonNull TextView payTip1,
      @NonNull TextView payTip2, @NonNull TextView payUrlText, @NonNull TextView planDiff,
      @NonNull ImageView planIcon, @NonNull TextView planName, @NonNull TextView refreshButton,
      @NonNull TextView stateAmount, @NonNull LinearLayout stateBox,
      @NonNull ImageView stateOrderIcon, @NonNull ImageView statePayIcon,
      @NonNull LinearLayout stateRowPrimary, @NonNull LinearLayout stateRowStatus,
      @NonNull TextView stateStatusText, @NonNull TextView stateSubText) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.copyButton = copyButton;
    this.infoBox = infoBox;
    this.infoDays = infoDays;
    this.infoOrderPrice = infoOrderPrice;
    this.infoTraffic = infoTraffic;
    this.infoUsedBalance = infoUsedBalance;
    this.orderDetailRoot = orderDetailRoot;
    this.orderIdText = orderIdText;
    this.orderRow = orderRow;
    this.payActionButton = payActionButton;
    this.payActionGroup = payActionGroup;
    this.payActionText = payActionText;
    this.payQrImage = payQrImage;
    this.payTip1 = payTip1;
    this.payTip2 = payTip2;
    this.payUrlText = payUrlText;
    this.planDiff = planDiff;
    this.planIcon = planIcon;
    this.planName = planName;
    this.refreshButton = refreshButton;
    this.stateAmount = stateAmount;
    this.stateBox = stateBox;
    this.stateOrderIcon = stateOrderIcon;
    this.statePayIcon = statePayIcon;
    this.stateRowPrimary = stateRowPrimary;
    this.stateRowStatus = stateRowStatus;
    this.stateStatusText = stateStatusText;
    this.stateSubText = stateSubText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root's layout params are left for whatever
    // container the caller adds it to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent only supplies layout params, and the view is
    // added by hand below. attachToParent set to true with a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    // id is reassigned before every lookup, so when the block is left early it names the first
    // missing view in this sequence, even if later ones are missing too. For example, with both
    // payTip1 and stateBox absent, only payTip1 is reported.
    missingId: {
      id = R.id.btnBack;
      // The generic return is cast to ImageView on assignment; a view found under this id but of
      // another class raises ClassCastException rather than the missing-view error.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.copyButton;
      ImageView copyButton = ViewBindings.findChildViewById(rootView, id);
      if (copyButton == null) {
        break missingId;
      }

      id = R.id.infoBox;
      LinearLayout infoBox = ViewBindings.findChildViewById(rootView, id);
      if (infoBox == null) {
        break missingId;
      }

      id = R.id.infoDays;
      TextView infoDays = ViewBindings.findChildViewById(rootView, id);
      if (infoDays == null) {
        break missingId;
      }

      id = R.id.infoOrderPrice;
      TextView infoOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (infoOrderPrice == null) {
        break missingId;
      }

      id = R.id.infoTraffic;
      TextView infoTraffic = ViewBindings.findChildViewById(rootView, id);
      if (infoTraffic == null) {
        break missingId;
      }

      id = R.id.infoUsedBalance;
      TextView infoUsedBalance = ViewBindings.findChildViewById(rootView, id);
      if (infoUsedBalance == null) {
        break missingId;
      }

      // Uses the root itself, so no lookup can fail here; a root that is not a LinearLayout throws
      // ClassCastException, and only after the seven lookups above have succeeded.
      LinearLayout orderDetailRoot = (LinearLayout) rootView;

      id = R.id.orderIdText;
      TextView orderIdText = ViewBindings.findChildViewById(rootView, id);
      if (orderIdText == null) {
        break missingId;
      }

      id = R.id.orderRow;
      LinearLayout orderRow = ViewBindings.findChildViewById(rootView, id);
      if (orderRow == null) {
        break missingId;
      }

      id = R.id.payActionButton;
      FrameLayout payActionButton = ViewBindings.findChildViewById(rootView, id);
      if (payActionButton == null) {
        break missingId;
      }

      id = R.id.payActionGroup;
      LinearLayout payActionGroup = ViewBindings.findChildViewById(rootView, id);
      if (payActionGroup == null) {
        break missingId;
      }

      id = R.id.payActionText;
      TextView payActionText = ViewBindings.findChildViewById(rootView, id);
      if (payActionText == null) {
        break missingId;
      }

      id = R.id.payQrImage;
      ImageView payQrImage = ViewBindings.findChildViewById(rootView, id);
      if (payQrImage == null) {
        break missingId;
      }

      id = R.id.payTip1;
      TextView payTip1 = ViewBindings.findChildViewById(rootView, id);
      if (payTip1 == null) {
        break missingId;
      }

      id = R.id.payTip2;
      TextView payTip2 = ViewBindings.findChildViewById(rootView, id);
      if (payTip2 == null) {
        break missingId;
      }

      id = R.id.payUrlText;
      TextView payUrlText = ViewBindings.findChildViewById(rootView, id);
      if (payUrlText == null) {
        break missingId;
      }

      id = R.id.planDiff;
      TextView planDiff = ViewBindings.findChildViewById(rootView, id);
      if (planDiff == null) {
        break missingId;
      }

      id = R.id.planIcon;
      ImageView planIcon = ViewBindings.findChildViewById(rootView, id);
      if (planIcon == null) {
        break missingId;
      }

      id = R.id.planName;
      TextView planName = ViewBindings.findChildViewById(rootView, id);
      if (planName == null) {
        break missingId;
      }

      id = R.id.refreshButton;
      TextView refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.stateAmount;
      TextView stateAmount = ViewBindings.findChildViewById(rootView, id);
      if (stateAmount == null) {
        break missingId;
      }

      id = R.id.stateBox;
      LinearLayout stateBox = ViewBindings.findChildViewById(rootView, id);
      if (stateBox == null) {
        break missingId;
      }

      id = R.id.stateOrderIcon;
      ImageView stateOrderIcon = ViewBindings.findChildViewById(rootView, id);
      if (stateOrderIcon == null) {
        break missingId;
      }

      id = R.id.statePayIcon;
      ImageView statePayIcon = ViewBindings.findChildViewById(rootView, id);
      if (statePayIcon == null) {
        break missingId;
      }

      id = R.id.stateRowPrimary;
      LinearLayout stateRowPrimary = ViewBindings.findChildViewById(rootView, id);
      if (stateRowPrimary == null) {
        break missingId;
      }

      id = R.id.stateRowStatus;
      LinearLayout stateRowStatus = ViewBindings.findChildViewById(rootView, id);
      if (stateRowStatus == null) {
        break missingId;
      }

      id = R.id.stateStatusText;
      TextView stateStatusText = ViewBindings.findChildViewById(rootView, id);
      if (stateStatusText == null) {
        break missingId;
      }

      id = R.id.stateSubText;
      TextView stateSubText = ViewBindings.findChildViewById(rootView, id);
      if (stateSubText == null) {
        break missingId;
      }

      // The root is cast again for rootView, giving the same object as orderDetailRoot. Arguments
      // must follow the constructor's order: swapping two TextViews such as payTip1 and payTip2
      // would still compile but bind each field to the wrong view.
      return new ActivityOrderDetailBinding((LinearLayout) rootView, btnBack, copyButton, infoBox,
          infoDays, infoOrderPrice, infoTraffic, infoUsedBalance, orderDetailRoot, orderIdText,
          orderRow, payActionButton, payActionGroup, payActionText, payQrImage, payTip1, payTip2,
          payUrlText, planDiff, planIcon, planName, refreshButton, stateAmount, stateBox,
          stateOrderIcon, statePayIcon, stateRowPrimary, stateRowStatus, stateStatusText,
          stateSubText);
    }
    // Only a break reaches this line. getResourceName gives the id's package:id/name form, for
    // example one ending in id/payTip1, which becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
