/*
 * Turns the activity_team layout into a set of typed view fields so callers need no id lookups of
 * their own. Each inflate overload builds the view tree and passes its root to bind. bind resolves
 * every required child by id in a fixed order and hands them all to the private constructor at
 * once. If any child is absent, no binding is created and the exception names that id, so a
 * returned binding has every field non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetec.ang.R;

/**
 * Immutable holder: every field is final and set once by the private constructor, which only bind
 * calls.
 */
public final class ActivityTeamBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout btnBack;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ImageView ivTeamIcon;

  @NonNull
  public final FrameLayout teamBoxGroup;

  @NonNull
  public final LinearLayout teamBoxItem;

  @NonNull
  public final LinearLayout teamContent;

  @NonNull
  public final RecyclerView teamList;

  /**
   * Same object as rootView: bind casts the root into this field instead of searching for it.
   */
  @NonNull
  public final FrameLayout teamRoot;

  @NonNull
  public final LinearLayout teamTopBar;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvInvitees;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalRewards;

  @NonNull
  public final TextView tvTotalRewardsTitle;

  /**
   * Stores the arguments without checks because bind has already rejected every null before
   * calling here.
   */
  private ActivityTeamBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout btnBack,
      @NonNull TextView emptyText, @NonNull ImageView ivTeamIcon,
      @NonNull FrameLayout teamBoxGroup, @NonNull LinearLayout teamBoxItem,
      @NonNull LinearLayout teamContent, @NonNull RecyclerView teamList,
      @NonNull FrameLayout teamRoot, @NonNull LinearLayout teamTopBar, @NonNull TextView tvBalance,
      @NonNull TextView tvInvitees, @NonNull TextView tvTitle, @NonNull TextView tvTotalRewards,
      @NonNull TextView tvTotalRewardsTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.emptyText = emptyText;
    this.ivTeamIcon = ivTeamIcon;
    this.teamBoxGroup = teamBoxGroup;
    this.teamBoxItem = teamBoxItem;
    this.teamContent = teamContent;
    this.teamList = teamList;
    this.teamRoot = teamRoot;
    this.teamTopBar = teamTopBar;
    this.tvBalance = tvBalance;
    this.tvInvitees = tvInvitees;
    this.tvTitle = tvTitle;
    this.tvTotalRewards = tvTotalRewards;
    this.tvTotalRewardsTitle = tvTotalRewardsTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root has no container to build its layout params from, so layout_
   * attributes on the layout's root element are dropped.
   */
  @NonNull
  public static ActivityTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view below lets the parent supply layout
    // params without attaching it. It also ensures bind receives the layout's own root; with true,
    // inflate would return the parent instead.
    View root = inflater.inflate(R.layout.activity_team, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree matches activity_team, not only one built by inflate; rootView
   * must be a FrameLayout or the casts throw ClassCastException.
   */
  @NonNull
  public static ActivityTeamBinding bind(@NonNull View rootView) {
    // On a missing view, leave the block keeping its id for the error message.
    int id;
    missingId: {
      // Checks run in field order, so when several children are absent, the first in this sequence
      // is reported. For example, with both emptyText and tvTitle missing, the message names
      // emptyText.
      id = R.id.btnBack;
      FrameLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.ivTeamIcon;
      ImageView ivTeamIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamIcon == null) {
        break missingId;
      }

      id = R.id.teamBoxGroup;
      FrameLayout teamBoxGroup = ViewBindings.findChildViewById(rootView, id);
      if (teamBoxGroup == null) {
        break missingId;
      }

      id = R.id.teamBoxItem;
      LinearLayout teamBoxItem = ViewBindings.findChildViewById(rootView, id);
      if (teamBoxItem == null) {
        break missingId;
      }

      id = R.id.teamContent;
      LinearLayout teamContent = ViewBindings.findChildViewById(rootView, id);
      if (teamContent == null) {
        break missingId;
      }

      id = R.id.teamList;
      RecyclerView teamList = ViewBindings.findChildViewById(rootView, id);
      if (teamList == null) {
        break missingId;
      }

      // No lookup and no null check, so teamRoot can never be reported missing. The cast runs only
      // after the first seven lookups succeed, so a missing earlier child is reported before a
      // wrong root type.
      FrameLayout teamRoot = (FrameLayout) rootView;

      id = R.id.teamTopBar;
      LinearLayout teamTopBar = ViewBindings.findChildViewById(rootView, id);
      if (teamTopBar == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvInvitees;
      TextView tvInvitees = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitees == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalRewards;
      TextView tvTotalRewards = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalRewards == null) {
        break missingId;
      }

      id = R.id.tvTotalRewardsTitle;
      TextView tvTotalRewardsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalRewardsTitle == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; rootView and teamRoot end up referring to
      // the same view.
      return new ActivityTeamBinding((FrameLayout) rootView, btnBack, emptyText, ivTeamIcon,
          teamBoxGroup, teamBoxItem, teamContent, teamList, teamRoot, teamTopBar, tvBalance,
          tvInvitees, tvTitle, tvTotalRewards, tvTotalRewardsTitle);
    }
    // getResourceName turns the int id into its full package:type/entry name; id still holds the
    // value assigned just before the failing break.
    String missingId = rootView.getResources().getResourceName(id);
    // bind and both inflate overloads fail by throwing, never by returning null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
