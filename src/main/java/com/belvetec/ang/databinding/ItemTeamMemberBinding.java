/*
 * Inflates the item_team_member layout and holds typed references to its LinearLayout root, two
 * ImageViews and five TextViews, so callers can fill a row without repeated id lookups. Both
 * inflate overloads end in bind, and bind is also the entry point for a view that has already been
 * inflated. An instance exists only after bind has found all seven children, so the public fields
 * are never null.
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

public final class ItemTeamMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvRegisterTime;

  @NonNull
  public final TextView tvTotalBalance;

  @NonNull
  public final TextView tvTotalDuration;

  @NonNull
  public final TextView tvTotalRecharge;

  private ItemTeamMemberBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivVip, @NonNull TextView tvEmail, @NonNull TextView tvRegisterTime,
      @NonNull TextView tvTotalBalance, @NonNull TextView tvTotalDuration,
      @NonNull TextView tvTotalRecharge) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivVip = ivVip;
    this.tvEmail = tvEmail;
    this.tvRegisterTime = tvRegisterTime;
    this.tvTotalBalance = tvTotalBalance;
    this.tvTotalDuration = tvTotalDuration;
    this.tvTotalRecharge = tvTotalRecharge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the new root rather than parent, while
    // parent can still supply layout params; attaching is done by hand below. If attachToParent is
    // true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_team_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamMemberBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    // Lookups follow field order, so the error names the first missing view. Example: if both
    // tvEmail and tvTotalBalance are absent, id still holds R.id.tvEmail when the break fires.
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivVip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvRegisterTime;
      TextView tvRegisterTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterTime == null) {
        break missingId;
      }

      id = R.id.tvTotalBalance;
      TextView tvTotalBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalBalance == null) {
        break missingId;
      }

      id = R.id.tvTotalDuration;
      TextView tvTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDuration == null) {
        break missingId;
      }

      id = R.id.tvTotalRecharge;
      TextView tvTotalRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalRecharge == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout; any other root type fails this cast with
      // ClassCastException.
      return new ItemTeamMemberBinding((LinearLayout) rootView, ivAvatar, ivVip, tvEmail,
          tvRegisterTime, tvTotalBalance, tvTotalDuration, tvTotalRecharge);
    }
    // getResourceName turns the int id into its package:id/entry form, for example
    // package:id/tvEmail, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
