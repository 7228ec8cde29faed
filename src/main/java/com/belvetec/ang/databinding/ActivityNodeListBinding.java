/*
 * Holds typed references to the views of the activity_node_list layout so callers need no repeated
 * id lookups. Either inflate overload inflates the layout and passes its root to bind, or a caller
 * hands bind a root that was inflated elsewhere. bind finds each required view under that root,
 * casts the root itself to ConstraintLayout, and builds the instance through the private
 * constructor. The first required view that can't be found ends bind with a NullPointerException
 * naming its id, so a returned instance holds only non-null views from one tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetec.ang.R;

public final class ActivityNodeListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout btnBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivSvip;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final FrameLayout loadingMask;

  /**
   * Filled by casting the root view, not by an id lookup, so it is the same view as rootView.
   */
  @NonNull
  public final ConstraintLayout nodeListRoot;

  @NonNull
  public final RecyclerView rvNodes;

  @NonNull
  public final FrameLayout tabSvip;

  @NonNull
  public final FrameLayout tabVip;

  @NonNull
  public final LinearLayout topTitleBar;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout vipTabBox;

  /**
   * Private, so instances come only from bind, after every argument has been found.
   */
  private ActivityNodeListBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout btnBack,
      @NonNull ImageView ivBg, @NonNull ImageView ivSvip, @NonNull ImageView ivVip,
      @NonNull FrameLayout loadingMask, @NonNull ConstraintLayout nodeListRoot,
      @NonNull RecyclerView rvNodes, @NonNull FrameLayout tabSvip, @NonNull FrameLayout tabVip,
      @NonNull LinearLayout topTitleBar, @NonNull TextView tvLoading, @NonNull TextView tvTitle,
      @NonNull LinearLayout vipTabBox) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.ivBg = ivBg;
    this.ivSvip = ivSvip;
    this.ivVip = ivVip;
    this.loadingMask = loadingMask;
    this.nodeListRoot = nodeListRoot;
    this.rvNodes = rvNodes;
    this.tabSvip = tabSvip;
    this.tabVip = tabVip;
    this.topTitleBar = topTitleBar;
    this.tvLoading = tvLoading;
    this.tvTitle = tvTitle;
    this.vipTabBox = vipTabBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNodeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNodeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the parent is passed only so the root's layout
    // params can be built from it, and attaching is done below by hand. When attachToParent is
    // true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_node_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNodeListBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    // The lookups run in a fixed order and id is set before each one, so after a break it holds
    // the first missing id. For example, if rvNodes and tvTitle are both absent, only rvNodes is
    // reported.
    missingId: {
      id = R.id.btnBack;
      // The generic result is cast to FrameLayout on assignment, so a view with this id but
      // another class throws ClassCastException instead of breaking out.
      FrameLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivSvip;
      ImageView ivSvip = ViewBindings.findChildViewById(rootView, id);
      if (ivSvip == null) {
        break missingId;
      }

      id = R.id.ivVip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.loadingMask;
      FrameLayout loadingMask = ViewBindings.findChildViewById(rootView, id);
      if (loadingMask == null) {
        break missingId;
      }

      // The root is used directly with no lookup, so this step never breaks out; a root that is
      // not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout nodeListRoot = (ConstraintLayout) rootView;

      id = R.id.rvNodes;
      RecyclerView rvNodes = ViewBindings.findChildViewById(rootView, id);
      if (rvNodes == null) {
        break missingId;
      }

      id = R.id.tabSvip;
      FrameLayout tabSvip = ViewBindings.findChildViewById(rootView, id);
      if (tabSvip == null) {
        break missingId;
      }

      id = R.id.tabVip;
      FrameLayout tabVip = ViewBindings.findChildViewById(rootView, id);
      if (tabVip == null) {
        break missingId;
      }

      id = R.id.topTitleBar;
      LinearLayout topTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (topTitleBar == null) {
        break missingId;
      }

      id = R.id.tvLoading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vipTabBox;
      LinearLayout vipTabBox = ViewBindings.findChildViewById(rootView, id);
      if (vipTabBox == null) {
        break missingId;
      }

      return new ActivityNodeListBinding((ConstraintLayout) rootView, btnBack, ivBg, ivSvip, ivVip,
          loadingMask, nodeListRoot, rvNodes, tabSvip, tabVip, topTitleBar, tvLoading, tvTitle,
          vipTabBox);
    }
    // Reached only through a break. getResourceName turns the numeric id into its package:id/name
    // form, such as one ending in id/rvNodes, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
