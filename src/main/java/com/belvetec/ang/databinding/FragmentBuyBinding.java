/*
 * Holds typed references to the views of the fragment_buy layout, so callers reach each view
 * through a field instead of repeated id lookups. Either inflate call parses
 * R.layout.fragment_buy, optionally adds the result to a parent, and hands the root to bind. bind
 * looks up every required id under that root in a fixed order, stops at the first one it cannot
 * find and throws. Otherwise it passes all views to the private constructor. The root must be a
 * FrameLayout, and the finished object only hands back those same view instances, so it stays
 * usable for as long as that view tree is.
 */
package com.belvetec.ang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetec.ang.R;

/**
 * Instances are only created through bind, so every instance has each view field set. Nothing here
 * reads the tree again, so views removed or replaced after binding are not reflected in the
 * fields.
 */
public final class FragmentBuyBinding implements ViewBinding {
  /**
   * The view bind received, cast to FrameLayout; it is the top of the whole hierarchy and what
   * getRoot returns, and being private it cannot be swapped by callers.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field is the view whose R.id matches the field name, found under the root by bind;
   * the declared widget type must match the layout element, because the lookup result is cast to
   * it.
   */
  @NonNull
  public final TextView benefit1Desc;

  @NonNull
  public final TextView benefit1Name;

  @NonNull
  public final TextView benefit2Desc;

  @NonNull
  public final TextView benefit2Name;

  @NonNull
  public final TextView benefit3Name;

  @NonNull
  public final LinearLayout benefitRowCommon;

  @NonNull
  public final LinearLayout benefitRowSvip;

  @NonNull
  public final LinearLayout btnOpen;

  @NonNull
  public final TextView btnOperationOpen;

  @NonNull
  public final FrameLayout buyLoadingMask;

  @NonNull
  public final LinearLayout buyRoot;

  @NonNull
  public final ImageView ivOperationBg;

  @NonNull
  public final ImageView ivOperationLogo;

  @NonNull
  public final FrameLayout operationCard;

  @NonNull
  public final FrameLayout payClose;

  @NonNull
  public final FrameLayout payConfirm;

  @NonNull
  public final TextView payDiffTip;

  @NonNull
  public final TextView payDiffValue;

  @NonNull
  public final GridLayout payListContainer;

  @NonNull
  public final LinearLayout payPriceBox;

  @NonNull
  public final TextView payPriceTip;

  @NonNull
  public final TextView payPriceValue;

  @NonNull
  public final TextView payTipText;

  @NonNull
  public final ImageView payUpdateTipIcon;

  @NonNull
  public final TextView payUpdateTipText;

  @NonNull
  public final LinearLayout payUpdateTipWrap;

  @NonNull
  public final FrameLayout paymentOverlay;

  @NonNull
  public final LinearLayout paymentSheet;

  @NonNull
  public final LinearLayout planRow;

  @NonNull
  public final TextView svipBenefit1Desc;

  @NonNull
  public final TextView svipBenefit1Name;

  @NonNull
  public final TextView svipBenefit2Desc;

  @NonNull
  public final TextView svipBenefit2Name;

  @NonNull
  public final TextView svipBenefit3Desc;

  @NonNull
  public final TextView svipBenefit3Name;

  @NonNull
  public final FrameLayout tabAreaSvip;

  @NonNull
  public final FrameLayout tabAreaVip;

  @NonNull
  public final LinearLayout tabContainer;

  @NonNull
  public final ImageView tabSvip;

  @NonNull
  public final ImageView tabVip;

  @NonNull
  public final TextView tvBenefitTitle;

  @NonNull
  public final TextView tvBtnCurrency;

  @NonNull
  public final TextView tvBtnName;

  @NonNull
  public final TextView tvBtnPrice;

  @NonNull
  public final TextView tvBtnRemark;

  @NonNull
  public final TextView tvDailyPrice;

  @NonNull
  public final TextView tvJoinTitle;

  @NonNull
  public final TextView tvOperationContent;

  @NonNull
  public final TextView tvOperationTitle;

  @NonNull
  public final TextView tvPageTitle;

  @NonNull
  public final TextView tvTip;

  /**
   * Private so the only way in is bind, which has already checked each argument; the parameter
   * order must stay in step with the argument list in bind, since many neighbouring parameters
   * share a type and a swapped pair would still compile.
   */
  private FragmentBuyBinding(@NonNull FrameLayout rootView, @NonNull TextView benefit1Desc,
      @NonNull TextView benefit1Name, @NonNull TextView benefit2Desc,
      @NonNull TextView benefit2Name, @NonNull TextView benefit3Name,
      @NonNull LinearLayout benefitRowCommon, @NonNull LinearLayout benefitRowSvip,
      @NonNull LinearLayout btnOpen, @NonNull TextView btnOperationOpen,
      @NonNull FrameLayout buyLoadingMask, @NonNull LinearLayout buyRoot,
      @NonNull ImageView ivOperationBg, @NonNull ImageView ivOperationLogo,
      @NonNull FrameLayout operationCard, @NonNull FrameLayout payClose,
      @NonNull FrameLayout payConfirm, @NonNull TextView payDiffTip,
      @NonNull TextView payDiffValue, @NonNull GridLayout payListContainer,
      @NonNull LinearLayout payPriceBox, @NonNull TextView payPriceTip,
      @NonNull TextView payPriceValue, @NonNull TextView payTipText,
      @NonNull ImageView payUpdateTipIcon, @NonNull TextView payUpdateTipText,
      @NonNull LinearLayout payUpdateTipWrap, @NonNull FrameLayout paymentOverlay,
      @NonNull LinearLayout paymentSheet, @NonNull LinearLayout planRow,
      @NonNull TextView svipBenefit1Desc, @NonNull TextView svipBenefit1Name,
      @NonNull TextView svipBenefit2Desc, @NonNull TextView svipBenefit2Name,
      @NonNull TextView svipBenefit3Desc, @NonNull TextView svipBenefit3Name,
      @NonNull FrameLayout tabAreaSvip, @NonNull FrameLayout tabAreaVip,
      @NonNull LinearLayout tabContainer, @NonNull ImageView tabSvip, @NonNull ImageView tabVip,
      @NonNull TextView tvBenefitTitle, @NonNull TextView tvBtnCurrency,
      @NonNull TextView tvBtnName, @NonNull TextView tvBtnPrice, @NonNull TextView tvBtnRemark,
      @NonNull TextView tvDailyPrice, @NonNull TextView tvJoinTitle,
      @NonNull TextView tvOperationContent, @NonNull TextView tvOperationTitle,
      @NonNull TextView tvPageTitle, @NonNull TextView tvTip) {
    // Plain assignments with no null checks; the non-null guarantee comes from bind.
    this.rootView = rootView;
    this.benefit1Desc = benefit1Desc;
    this.benefit1Name = benefit1Name;
    this.benefit2Desc = benefit2Desc;
    this.benefit2Name = benefit2Name;
    this.benefit3Name = benefit3Name;
    this.benefitRowCommon = benefitRowCommon;
    this.benefitRowSvip = benefitRowSvip;
    this.btnOpen = btnOpen;
    this.btnOperationOpen = btnOperationOpen;
    this.buyLoadingMask = buyLoadingMask;
    this.buyRoot = buyRoot;
    this.ivOperationBg = ivOperationBg;
    this.ivOperationLogo = ivOperationLogo;
    this.operationCard = operationCard;
    this.payClose = payClose;
    this.payConfirm = payConfirm;
    this.payDiffTip = payDiffTip;
    this.payDiffValue = payDiffValue;
    this.payListContainer = payListContainer;
    this.payPriceBox = payPriceBox;
    this.payPriceTip = payPriceTip;
    this.payPriceValue = payPriceValue;
    this.payTipText = payTipText;
    this.payUpdateTipIcon = payUpdateTipIcon;
    this.payUpdateTipText = payUpdateTipText;
    this.payUpdateTipWrap = payUpdateTipWrap;
    this.paymentOverlay = paymentOverlay;
    this.paymentSheet = paymentSheet;
    this.planRow = planRow;
    this.svipBenefit1Desc = svipBenefit1Desc;
    this.svipBenefit1Name = svipBenefit1Name;
    this.svipBenefit2Desc = svipBenefit2Desc;
    this.svipBenefit2Name = svipBenefit2Name;
    this.svipBenefit3Desc = svipBenefit3Desc;
    this.svipBenefit3Name = svipBenefit3Name;
    this.tabAreaSvip = tabAreaSvip;
    this.tabAreaVip = tabAreaVip;
    this.tabContainer = tabContainer;
    this.tabSvip = tabSvip;
    this.tabVip = tabVip;
    this.tvBenefitTitle = tvBenefitTitle;
    this.tvBtnCurrency = tvBtnCurrency;
    this.tvBtnName = tvBtnName;
    this.tvBtnPrice = tvBtnPrice;
    this.tvBtnRemark = tvBtnRemark;
    this.tvDailyPrice = tvDailyPrice;
    this.tvJoinTitle = tvJoinTitle;
    this.tvOperationContent = tvOperationContent;
    this.tvOperationTitle = tvOperationTitle;
    this.tvPageTitle = tvPageTitle;
    this.tvTip = tvTip;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout, so callers can use FrameLayout methods
   * without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the returned root is not attached anywhere and gets no layout
   * params from a container; the caller must add it to a view tree itself.
   */
  @NonNull
  public static FragmentBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because addView is then
   * called on it directly.
   */
  @NonNull
  public static FragmentBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps parent only as the source of layout params and makes inflate return the
    // layout's own root; with true it would return parent, and bind would cast and search the
    // wrong view.
    View root = inflater.inflate(R.layout.fragment_buy, parent, false);
    // Attaching here, after inflating, has the same end result as inflating with attachToRoot set,
    // while root still refers to the layout's own top view.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a lookup fails the exception is thrown with root already
    // added to parent.
    return bind(root);
  }

  /**
   * Works on any view inflated from fragment_buy, including one a fragment has already inflated;
   * it inflates nothing itself. It throws NullPointerException naming the first missing id, or
   * ClassCastException if rootView or a found view has a different widget type.
   */
  @NonNull
  public static FragmentBuyBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // The labeled block gives every failed lookup one shared error path through a single break,
    // and the success path returns from inside it, so the code after the block runs only on
    // failure.
    missingId: {
      // Lookups follow the field order, so if both benefit1Desc and tvTip are absent the exception
      // names benefit1Desc and no later ids are searched.
      id = R.id.benefit1Desc;
      // findChildViewById returns null when no view under rootView has the id, and its return type
      // is inferred from the variable, so declaring TextView here fixes the expected widget type.
      TextView benefit1Desc = ViewBindings.findChildViewById(rootView, id);
      if (benefit1Desc == null) {
        break missingId;
      }

      id = R.id.benefit1Name;
      TextView benefit1Name = ViewBindings.findChildViewById(rootView, id);
      if (benefit1Name == null) {
        break missingId;
      }

      id = R.id.benefit2Desc;
      TextView benefit2Desc = ViewBindings.findChildViewById(rootView, id);
      if (benefit2Desc == null) {
        break missingId;
      }

      id = R.id.benefit2Name;
      TextView benefit2Name = ViewBindings.findChildViewById(rootView, id);
      if (benefit2Name == null) {
        break missingId;
      }

      id = R.id.benefit3Name;
      TextView benefit3Name = ViewBindings.findChildViewById(rootView, id);
      if (benefit3Name == null) {
        break missingId;
      }

      id = R.id.benefitRowCommon;
      LinearLayout benefitRowCommon = ViewBindings.findChildViewById(rootView, id);
      if (benefitRowCommon == null) {
        break missingId;
      }

      id = R.id.benefitRowSvip;
      LinearLayout benefitRowSvip = ViewBindings.findChildViewById(rootView, id);
      if (benefitRowSvip == null) {
        break missingId;
      }

      id = R.id.btnOpen;
      LinearLayout btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.btnOperationOpen;
      TextView btnOperationOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOperationOpen == null) {
        break missingId;
      }

      id = R.id.buyLoadingMask;
      FrameLayout buyLoadingMask = ViewBindings.findChildViewById(rootView, id);
      if (buyLoadingMask == null) {
        break missingId;
      }

      // buyRoot is found the same way as the other ids, so it must be a view inside the root
      // rather than the root itself; the root reaches the object only through the cast in the
      // final return.
      id = R.id.buyRoot;
      LinearLayout buyRoot = ViewBindings.findChildViewById(rootView, id);
      if (buyRoot == null) {
        break missingId;
      }

      id = R.id.ivOperationBg;
      ImageView ivOperationBg = ViewBindings.findChildViewById(rootView, id);
      if (ivOperationBg == null) {
        break missingId;
      }

      id = R.id.ivOperationLogo;
      ImageView ivOperationLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivOperationLogo == null) {
        break missingId;
      }

      id = R.id.operationCard;
      FrameLayout operationCard = ViewBindings.findChildViewById(rootView, id);
      if (operationCard == null) {
        break missingId;
      }

      id = R.id.payClose;
      FrameLayout payClose = ViewBindings.findChildViewById(rootView, id);
      if (payClose == null) {
        break missingId;
      }

      id = R.id.payConfirm;
      FrameLayout payConfirm = ViewBindings.findChildViewById(rootView, id);
      if (payConfirm == null) {
        break missingId;
      }

      id = R.id.payDiffTip;
      TextView payDiffTip = ViewBindings.findChildViewById(rootView, id);
      if (payDiffTip == null) {
        break missingId;
      }

      id = R.id.payDiffValue;
      TextView payDiffValue = ViewBindings.findChildViewById(rootView, id);
      if (payDiffValue == null) {
        break missingId;
      }

      id = R.id.payListContainer;
      // The only lookup typed as GridLayout; if the layout's payListContainer becomes another
      // widget type, this assignment throws ClassCastException instead of the missing-view
      // exception.
      GridLayout payListContainer = ViewBindings.findChildViewById(rootView, id);
      if (payListContainer == null) {
        break missingId;
      }

      id = R.id.payPriceBox;
      LinearLayout payPriceBox = ViewBindings.findChildViewById(rootView, id);
      if (payPriceBox == null) {
        break missingId;
      }

      id = R.id.payPriceTip;
      TextView payPriceTip = ViewBindings.findChildViewById(rootView, id);
      if (payPriceTip == null) {
        break missingId;
      }

      id = R.id.payPriceValue;
      TextView payPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (payPriceValue == null) {
        break missingId;
      }

      id = R.id.payTipText;
      TextView payTipText = ViewBindings.findChildViewById(rootView, id);
      if (payTipText == null) {
        break missingId;
      }

      id = R.id.payUpdateTipIcon;
      ImageView payUpdateTipIcon = ViewBindings.findChildViewById(rootView, id);
      if (payUpdateTipIcon == null) {
        break missingId;
      }

      id = R.id.payUpdateTipText;
      TextView payUpdateTipText = ViewBindings.findChildViewById(rootView, id);
      if (payUpdateTipText == null) {
        break missingId;
      }

      id = R.id.payUpdateTipWrap;
      LinearLayout payUpdateTipWrap = ViewBindings.findChildViewById(rootView, id);
      if (payUpdateTipWrap == null) {
        break missingId;
      }

      id = R.id.paymentOverlay;
      FrameLayout paymentOverlay = ViewBindings.findChildViewById(rootView, id);
      if (paymentOverlay == null) {
        break missingId;
      }

      id = R.id.paymentSheet;
      LinearLayout paymentSheet = ViewBindings.findChildViewById(rootView, id);
      if (paymentSheet == null) {
        break missingId;
      }

      id = R.id.planRow;
      LinearLayout planRow = ViewBindings.findChildViewById(rootView, id);
      if (planRow == null) {
        break missingId;
      }

      id = R.id.svipBenefit1Desc;
      TextView svipBenefit1Desc = ViewBindings.findChildViewById(rootView, id);
      if (svipBenefit1Desc == null) {
        break missingId;
      }

      id = R.id.svipBenefit1Name;
      TextView svipBenefit1Name = ViewBindings.findChildViewById(rootView, id);
      if (svipBenefit1Name == null) {
        break missingId;
      }

      id = R.id.svipBenefit2Desc;
      TextView svipBenefit2Desc = ViewBindings.findChildViewById(rootView, id);
      if (svipBenefit2Desc == null) {
        break missingId;
      }

      id = R.id.svipBenefit2Name;
      TextView svipBenefit2Name = ViewBindings.findChildViewById(rootView, id);
      if (svipBenefit2Name == null) {
        break missingId;
      }

      id = R.id.svipBenefit3Desc;
      TextView svipBenefit3Desc = ViewBindings.findChildViewById(rootView, id);
      if (svipBenefit3Desc == null) {
        break missingId;
      }

      id = R.id.svipBenefit3Name;
      TextView svipBenefit3Name = ViewBindings.findChildViewById(rootView, id);
      if (svipBenefit3Name == null) {
        break missingId;
      }

      id = R.id.tabAreaSvip;
      FrameLayout tabAreaSvip = ViewBindings.findChildViewById(rootView, id);
      if (tabAreaSvip == null) {
        break missingId;
      }

      id = R.id.tabAreaVip;
      FrameLayout tabAreaVip = ViewBindings.findChildViewById(rootView, id);
      if (tabAreaVip == null) {
        break missingId;
      }

      id = R.id.tabContainer;
      LinearLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.tabSvip;
      ImageView tabSvip = ViewBindings.findChildViewById(rootView, id);
      if (tabSvip == null) {
        break missingId;
      }

      id = R.id.tabVip;
      ImageView tabVip = ViewBindings.findChildViewById(rootView, id);
      if (tabVip == null) {
        break missingId;
      }

      id = R.id.tvBenefitTitle;
      TextView tvBenefitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefitTitle == null) {
        break missingId;
      }

      id = R.id.tvBtnCurrency;
      TextView tvBtnCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnCurrency == null) {
        break missingId;
      }

      id = R.id.tvBtnName;
      TextView tvBtnName = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnName == null) {
        break missingId;
      }

      id = R.id.tvBtnPrice;
      TextView tvBtnPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnPrice == null) {
        break missingId;
      }

      id = R.id.tvBtnRemark;
      TextView tvBtnRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnRemark == null) {
        break missingId;
      }

      id = R.id.tvDailyPrice;
      TextView tvDailyPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyPrice == null) {
        break missingId;
      }

      id = R.id.tvJoinTitle;
      TextView tvJoinTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinTitle == null) {
        break missingId;
      }

      id = R.id.tvOperationContent;
      TextView tvOperationContent = ViewBindings.findChildViewById(rootView, id);
      if (tvOperationContent == null) {
        break missingId;
      }

      id = R.id.tvOperationTitle;
      TextView tvOperationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOperationTitle == null) {
        break missingId;
      }

      id = R.id.tvPageTitle;
      TextView tvPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPageTitle == null) {
        break missingId;
      }

      // Last lookup; getting past it means every required view was found.
      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast assumes fragment_buy's root is a FrameLayout; a root of another type throws
      // ClassCastException here, after all lookups have already succeeded. The arguments must keep
      // the constructor's order.
      return new FragmentBuyBinding((FrameLayout) rootView, benefit1Desc, benefit1Name,
          benefit2Desc, benefit2Name, benefit3Name, benefitRowCommon, benefitRowSvip, btnOpen,
          btnOperationOpen, buyLoadingMask, buyRoot, ivOperationBg, ivOperationLogo, operationCard,
          payClose, payConfirm, payDiffTip, payDiffValue, payListContainer, payPriceBox, payPriceTip,
          payPriceValue, payTipText, payUpdateTipIcon, payUpdateTipText, payUpdateTipWrap,
          paymentOverlay, paymentSheet, planRow, svipBenefit1Desc, svipBenefit1Name, svipBenefit2Desc,
          svipBenefit2Name, svipBenefit3Desc, svipBenefit3Name, tabAreaSvip, tabAreaVip, tabContainer,
          tabSvip, tabVip, tvBenefitTitle, tvBtnCurrency, tvBtnName, tvBtnPrice, tvBtnRemark,
          tvDailyPrice, tvJoinTitle, tvOperationContent, tvOperationTitle, tvPageTitle, tvTip);
    }
    // Reached only through a break. getResourceName turns the integer id into a name of the form
    // package:id/entryName, so a missing payConfirm gives a name ending in id/payConfirm.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers are not forced to handle it; a layout that lacks a
    // required id fails at bind time rather than at the first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
