/*
 * Binds the balance detail layout to a holder with seven named views plus the root. bind looks up
 * six children by id. It takes balanceDetailRoot straight from the passed root, so that field and
 * getRoot refer to the same FrameLayout. inflate creates the tree from
 * R.layout.activity_balance_detail and routes it through bind. Any absent child ends in a
 * NullPointerException naming its id.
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

public final class ActivityBalanceDetailBinding implements ViewBinding {
  /**
   * Same object as balanceDetailRoot; both are set from the root passed to bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout balanceDetailContent;

  /**
   * Not found by lookup: bind assigns it from the root view by cast.
   */
  @NonNull
  public final FrameLayout balanceDetailRoot;

  @NonNull
  public final RecyclerView balanceList;

  @NonNull
  public final LinearLayout balanceTopBar;

  @NonNull
  public final FrameLayout btnBack;

  @NonNull
  public final LinearLayout emptyBox;

  @NonNull
  public final TextView tvTitle;

  private ActivityBalanceDetailBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout balanceDetailContent, @NonNull FrameLayout balanceDetailRoot,
      @NonNull RecyclerView balanceList, @NonNull LinearLayout balanceTopBar,
      @NonNull FrameLayout btnBack, @NonNull LinearLayout emptyBox, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.balanceDetailContent = balanceDetailContent;
    this.balanceDetailRoot = balanceDetailRoot;
    this.balanceList = balanceList;
    this.balanceTopBar = balanceTopBar;
    this.btnBack = btnBack;
    this.emptyBox = emptyBox;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBalanceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBalanceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent only for layout params; attaching happens through addView, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_balance_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBalanceDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id in `id` and report it below.
    int id;
    // id is updated before each lookup but not for balanceDetailRoot, which needs no null check
    // because it is the root itself.
    missingId: {
      id = R.id.balanceDetailContent;
      LinearLayout balanceDetailContent = ViewBindings.findChildViewById(rootView, id);
      if (balanceDetailContent == null) {
        break missingId;
      }

      // A cast rather than a search: if the root is not a FrameLayout this throws
      // ClassCastException before the later lookups run.
      FrameLayout balanceDetailRoot = (FrameLayout) rootView;

      id = R.id.balanceList;
      RecyclerView balanceList = ViewBindings.findChildViewById(rootView, id);
      if (balanceList == null) {
        break missingId;
      }

      id = R.id.balanceTopBar;
      LinearLayout balanceTopBar = ViewBindings.findChildViewById(rootView, id);
      if (balanceTopBar == null) {
        break missingId;
      }

      id = R.id.btnBack;
      FrameLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.emptyBox;
      LinearLayout emptyBox = ViewBindings.findChildViewById(rootView, id);
      if (emptyBox == null) {
        break missingId;
      }

      // Last check, so a layout lacking only tvTitle passes the five earlier lookups and reports
      // tvTitle.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityBalanceDetailBinding((FrameLayout) rootView, balanceDetailContent,
          balanceDetailRoot, balanceList, balanceTopBar, btnBack, emptyBox, tvTitle);
    }
    // id still holds the failing entry because no assignment follows a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
