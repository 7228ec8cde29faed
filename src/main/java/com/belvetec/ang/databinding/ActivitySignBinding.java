/*
 * Binds the activity_sign layout, a FrameLayout root holding buttons, image views, containers and
 * text views, into one object with a final field per view. inflate creates the tree and calls
 * bind, which looks up twenty-three child ids in a fixed order and throws at the first one
 * missing. The root is stored twice, as rootView for getRoot() and as signRoot, both the same
 * object, because signRoot is taken from the root rather than searched for.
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

public final class ActivitySignBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as a FrameLayout; bind's assignment casts the found view to this type, so the
   * layout's btnBack view must be a FrameLayout.
   */
  @NonNull
  public final FrameLayout btnBack;

  @NonNull
  public final LinearLayout btnGoBuy;

  @NonNull
  public final LinearLayout btnGoInvite;

  @NonNull
  public final LinearLayout btnGoTeam;

  @NonNull
  public final FrameLayout btnSign;

  @NonNull
  public final LinearLayout goItem;

  @NonNull
  public final ImageView ivCash;

  @NonNull
  public final ImageView ivGold;

  @NonNull
  public final ImageView ivSpeed;

  @NonNull
  public final LinearLayout pageContent;

  @NonNull
  public final LinearLayout popItem;

  @NonNull
  public final FrameLayout rewardBox;

  @NonNull
  public final LinearLayout signContent;

  @NonNull
  public final FrameLayout signLoadingMask;

  /**
   * Same object as rootView: bind assigns the cast root here, so changes made through signRoot and
   * through getRoot() affect one view.
   */
  @NonNull
  public final FrameLayout signRoot;

  @NonNull
  public final LinearLayout signTopBar;

  @NonNull
  public final LinearLayout tipRow;

  @NonNull
  public final TextView tvSignButton;

  @NonNull
  public final TextView tvSignContent;

  @NonNull
  public final TextView tvSignHint;

  @NonNull
  public final TextView tvSignRemark;

  @NonNull
  public final TextView tvSignTip;

  @NonNull
  public final TextView tvSignTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes rootView and signRoot as separate parameters although bind passes the same FrameLayout
   * for both.
   */
  private ActivitySignBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout btnBack,
      @NonNull LinearLayout btnGoBuy, @NonNull LinearLayout btnGoInvite,
      @NonNull LinearLayout btnGoTeam, @NonNull FrameLayout btnSign, @NonNull LinearLayout goItem,
      @NonNull ImageView ivCash, @NonNull ImageView ivGold, @NonNull ImageView ivSpeed,
      @NonNull LinearLayout pageContent, @NonNull LinearLayout popItem,
      @NonNull FrameLayout rewardBox, @NonNull LinearLayout signContent,
      @NonNull FrameLayout signLoadingMask, @NonNull FrameLayout signRoot,
      @NonNull LinearLayout signTopBar, @NonNull LinearLayout tipRow, @NonNull TextView tvSignButton,
      @NonNull TextView tvSignContent, @NonNull TextView tvSignHint, @NonNull TextView tvSignRemark,
      @NonNull TextView tvSignTip, @NonNull TextView tvSignTitle, @NonNull TextView tvTitle) {
    // Plain assignment of every reference; the constructor checks nothing itself and relies on
    // bind having found each view.
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnGoBuy = btnGoBuy;
    this.btnGoInvite = btnGoInvite;
    this.btnGoTeam = btnGoTeam;
    this.btnSign = btnSign;
    this.goItem = goItem;
    this.ivCash = ivCash;
    this.ivGold = ivGold;
    this.ivSpeed = ivSpeed;
    this.pageContent = pageContent;
    this.popItem = popItem;
    this.rewardBox = rewardBox;
    this.signContent = signContent;
    this.signLoadingMask = signLoadingMask;
    this.signRoot = signRoot;
    this.signTopBar = signTopBar;
    this.tipRow = tipRow;
    this.tvSignButton = tvSignButton;
    this.tvSignContent = tvSignContent;
    this.tvSignHint = tvSignHint;
    this.tvSignRemark = tvSignRemark;
    this.tvSignTip = tvSignTip;
    this.tvSignTitle = tvSignTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Covariant return type: callers get a FrameLayout without casting the ViewBinding root.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so it returns the FrameLayout root rather than parent;
    // attaching afterwards through addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is not found.
    int id;
    // Lookups follow field order, btnBack first and tvTitle last; for example, if only tipRow is
    // absent, the first fifteen lookups succeed and the block exits with id equal to R.id.tipRow.
    missingId: {
      id = R.id.btnBack;
      // findChildViewById is generic, so the result is cast to FrameLayout at this assignment; a
      // view of another class under btnBack throws ClassCastException here instead of taking the
      // missing-id path.
      FrameLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnGoBuy;
      LinearLayout btnGoBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnGoBuy == null) {
        break missingId;
      }

      id = R.id.btnGoInvite;
      LinearLayout btnGoInvite = ViewBindings.findChildViewById(rootView, id);
      if (btnGoInvite == null) {
        break missingId;
      }

      id = R.id.btnGoTeam;
      LinearLayout btnGoTeam = ViewBindings.findChildViewById(rootView, id);
      if (btnGoTeam == null) {
        break missingId;
      }

      id = R.id.btnSign;
      FrameLayout btnSign = ViewBindings.findChildViewById(rootView, id);
      if (btnSign == null) {
        break missingId;
      }

      id = R.id.goItem;
      LinearLayout goItem = ViewBindings.findChildViewById(rootView, id);
      if (goItem == null) {
        break missingId;
      }

      id = R.id.ivCash;
      // ivCash, ivGold and ivSpeed must each be ImageView instances in the layout, checked by the
      // same assignment cast as btnBack.
      ImageView ivCash = ViewBindings.findChildViewById(rootView, id);
      if (ivCash == null) {
        break missingId;
      }

      id = R.id.ivGold;
      ImageView ivGold = ViewBindings.findChildViewById(rootView, id);
      if (ivGold == null) {
        break missingId;
      }

      id = R.id.ivSpeed;
      ImageView ivSpeed = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeed == null) {
        break missingId;
      }

      id = R.id.pageContent;
      LinearLayout pageContent = ViewBindings.findChildViewById(rootView, id);
      if (pageContent == null) {
        break missingId;
      }

      id = R.id.popItem;
      LinearLayout popItem = ViewBindings.findChildViewById(rootView, id);
      if (popItem == null) {
        break missingId;
      }

      id = R.id.rewardBox;
      FrameLayout rewardBox = ViewBindings.findChildViewById(rootView, id);
      if (rewardBox == null) {
        break missingId;
      }

      id = R.id.signContent;
      LinearLayout signContent = ViewBindings.findChildViewById(rootView, id);
      if (signContent == null) {
        break missingId;
      }

      id = R.id.signLoadingMask;
      FrameLayout signLoadingMask = ViewBindings.findChildViewById(rootView, id);
      if (signLoadingMask == null) {
        break missingId;
      }

      // No lookup for signRoot: the root is used directly, so there is no id to report and this
      // cast throws ClassCastException for a root that is not a FrameLayout.
      FrameLayout signRoot = (FrameLayout) rootView;

      // Lookups resume after the root assignment; id still holds R.id.signLoadingMask until here,
      // which is harmless because it is overwritten before the next possible exit.
      id = R.id.signTopBar;
      LinearLayout signTopBar = ViewBindings.findChildViewById(rootView, id);
      if (signTopBar == null) {
        break missingId;
      }

      id = R.id.tipRow;
      LinearLayout tipRow = ViewBindings.findChildViewById(rootView, id);
      if (tipRow == null) {
        break missingId;
      }

      id = R.id.tvSignButton;
      TextView tvSignButton = ViewBindings.findChildViewById(rootView, id);
      if (tvSignButton == null) {
        break missingId;
      }

      id = R.id.tvSignContent;
      TextView tvSignContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSignContent == null) {
        break missingId;
      }

      id = R.id.tvSignHint;
      TextView tvSignHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSignHint == null) {
        break missingId;
      }

      id = R.id.tvSignRemark;
      TextView tvSignRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvSignRemark == null) {
        break missingId;
      }

      id = R.id.tvSignTip;
      TextView tvSignTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSignTip == null) {
        break missingId;
      }

      id = R.id.tvSignTitle;
      TextView tvSignTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSignTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast again for the rootView field; it already passed the signRoot cast, so
      // this one cannot fail.
      return new ActivitySignBinding((FrameLayout) rootView, btnBack, btnGoBuy, btnGoInvite,
          btnGoTeam, btnSign, goItem, ivCash, ivGold, ivSpeed, pageContent, popItem, rewardBox,
          signContent, signLoadingMask, signRoot, signTopBar, tipRow, tvSignButton, tvSignContent,
          tvSignHint, tvSignRemark, tvSignTip, tvSignTitle, tvTitle);
    }
    // Resolves the recorded id to its package:type/entry name so the NullPointerException names
    // the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
