/*
 * Binds the item_device layout's three text views under a LinearLayout root: inflate builds the
 * tree and calls bind, which finds each view by id in order and throws NullPointerException naming
 * the first one missing.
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

public final class ItemDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvLastUsed;

  @NonNull
  public final TextView tvLocal;

  private ItemDeviceBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDeviceName,
      @NonNull TextView tvLastUsed, @NonNull TextView tvLocal) {
    this.rootView = rootView;
    this.tvDeviceName = tvDeviceName;
    this.tvLastUsed = tvLastUsed;
    this.tvLocal = tvLocal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so root is the item itself; attaching then happens explicitly, and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the failing id can be reported after the block.
    int id;
    // Lookups stop at the first failure: if tvLastUsed is absent, tvLocal is never searched and
    // the message names tvLastUsed.
    missingId: {
      id = R.id.tvDeviceName;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tvLastUsed;
      TextView tvLastUsed = ViewBindings.findChildViewById(rootView, id);
      if (tvLastUsed == null) {
        break missingId;
      }

      id = R.id.tvLocal;
      TextView tvLocal = ViewBindings.findChildViewById(rootView, id);
      if (tvLocal == null) {
        break missingId;
      }

      // Reached only when all three views exist; the root cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new ItemDeviceBinding((LinearLayout) rootView, tvDeviceName, tvLastUsed, tvLocal);
    }
    // getResourceName converts the failing id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
