/*
 * Binds the item_balance_detail layout to four typed fields: the inflate overloads build the tree
 * and pass its root to bind, which finds each required child by id and either returns a complete
 * binding or throws NullPointerException naming the first missing id.
 */
package com.belvetec.ang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetec.ang.R;

public final class ItemBalanceDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not the root: bind finds it among the root's descendants, so it is a separate LinearLayout
   * from the one getRoot returns.
   */
  @NonNull
  public final LinearLayout itemRoot;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private ItemBalanceDetailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemRoot,
      @NonNull TextView tvAmount, @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.itemRoot = itemRoot;
    this.tvAmount = tvAmount;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBalanceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBalanceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so root is the item view itself, then attaches manually when
    // asked; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_balance_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBalanceDetailBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the failing id can be reported after the block.
    int id;
    missingId: {
      id = R.id.itemRoot;
      LinearLayout itemRoot = ViewBindings.findChildViewById(rootView, id);
      if (itemRoot == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type makes this cast throw
      // ClassCastException.
      return new ItemBalanceDetailBinding((LinearLayout) rootView, itemRoot, tvAmount, tvName,
          tvTime);
    }
    // Reached only via break, with id naming the lookup that failed, for example tvName when it is
    // the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
