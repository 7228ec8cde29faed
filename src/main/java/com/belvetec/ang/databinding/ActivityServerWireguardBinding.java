/*
 * Binds the activity_server_wireguard layout, exposing its ScrollView root and six EditText views
 * as final fields. Both inflate overloads end in bind, which searches beneath rootView for each id
 * in a set order and builds the object only when none is missing, so no public field is null on a
 * returned instance.
 */
package com.belvetec.ang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetec.ang.R;

public final class ActivityServerWireguardBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText etId;

  @NonNull
  public final EditText etLocalAddress;

  @NonNull
  public final EditText etLocalMtu;

  @NonNull
  public final EditText etPresharedKey;

  @NonNull
  public final EditText etPublicKey;

  @NonNull
  public final EditText etReserved1;

  /**
   * Private so that instances come only from bind, which has already found every view.
   */
  private ActivityServerWireguardBinding(@NonNull ScrollView rootView, @NonNull EditText etId,
      @NonNull EditText etLocalAddress, @NonNull EditText etLocalMtu,
      @NonNull EditText etPresharedKey, @NonNull EditText etPublicKey,
      @NonNull EditText etReserved1) {
    this.rootView = rootView;
    this.etId = etId;
    this.etLocalAddress = etLocalAddress;
    this.etLocalMtu = etLocalMtu;
    this.etPresharedKey = etPresharedKey;
    this.etPublicKey = etPublicKey;
    this.etReserved1 = etReserved1;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServerWireguardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no container supplying layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServerWireguardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return this layout's root; the optional addView
    // then attaches it, which only works when parent is non-null.
    View root = inflater.inflate(R.layout.activity_server_wireguard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServerWireguardBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is not found.
    int id;
    // Example: a layout lacking et_local_mtu but holding et_id and et_local_address exits with id
    // set to R.id.et_local_mtu; the preshared key, public key and reserved1 lookups are skipped.
    missingId: {
      id = R.id.et_id;
      EditText etId = ViewBindings.findChildViewById(rootView, id);
      if (etId == null) {
        break missingId;
      }

      id = R.id.et_local_address;
      EditText etLocalAddress = ViewBindings.findChildViewById(rootView, id);
      if (etLocalAddress == null) {
        break missingId;
      }

      id = R.id.et_local_mtu;
      EditText etLocalMtu = ViewBindings.findChildViewById(rootView, id);
      if (etLocalMtu == null) {
        break missingId;
      }

      id = R.id.et_preshared_key;
      EditText etPresharedKey = ViewBindings.findChildViewById(rootView, id);
      if (etPresharedKey == null) {
        break missingId;
      }

      id = R.id.et_public_key;
      EditText etPublicKey = ViewBindings.findChildViewById(rootView, id);
      if (etPublicKey == null) {
        break missingId;
      }

      id = R.id.et_reserved1;
      EditText etReserved1 = ViewBindings.findChildViewById(rootView, id);
      if (etReserved1 == null) {
        break missingId;
      }

      // bind does not otherwise check the root; a root of another type raises ClassCastException
      // at this cast.
      return new ActivityServerWireguardBinding((ScrollView) rootView, etId, etLocalAddress,
          etLocalMtu, etPresharedKey, etPublicKey, etReserved1);
    }
    // Only the first missing id is reported, resolved to its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
