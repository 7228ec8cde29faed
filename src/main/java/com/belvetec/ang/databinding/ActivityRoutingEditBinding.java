/*
 * Binds the activity_routing_edit layout's views to typed fields, with a ScrollView as root.
 * inflate creates the tree and hands it to bind, which looks up all eight required children by id
 * and builds the instance only if each is present. The layout's ids are snake_case while the
 * fields are camelCase, so et_domain backs etDomain. A missing child makes bind throw with that
 * id's name.
 */
package com.belvetec.ang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetec.ang.R;

public final class ActivityRoutingEditBinding implements ViewBinding {
  /**
   * Root of the tree, typed as ScrollView; no public field names the root, so getRoot is the only
   * way to reach it.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * A SwitchCompat from appcompat, so the lookup in bind must find that type under chk_locked.
   */
  @NonNull
  public final SwitchCompat chkLocked;

  /**
   * Each public view field is final, set once from bind, and never null in a built instance.
   */
  @NonNull
  public final EditText etDomain;

  @NonNull
  public final EditText etIp;

  @NonNull
  public final EditText etNetwork;

  @NonNull
  public final EditText etPort;

  @NonNull
  public final EditText etProtocol;

  @NonNull
  public final EditText etRemarks;

  /**
   * The only Spinner here; bind looks it up last, after all the EditText fields.
   */
  @NonNull
  public final Spinner spOutboundTag;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ActivityRoutingEditBinding(@NonNull ScrollView rootView,
      @NonNull SwitchCompat chkLocked, @NonNull EditText etDomain, @NonNull EditText etIp,
      @NonNull EditText etNetwork, @NonNull EditText etPort, @NonNull EditText etProtocol,
      @NonNull EditText etRemarks, @NonNull Spinner spOutboundTag) {
    this.rootView = rootView;
    this.chkLocked = chkLocked;
    this.etDomain = etDomain;
    this.etIp = etIp;
    this.etNetwork = etNetwork;
    this.etPort = etPort;
    this.etProtocol = etProtocol;
    this.etRemarks = etRemarks;
    this.spOutboundTag = spOutboundTag;
  }

  /**
   * Narrows ViewBinding.getRoot to ScrollView so callers need no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoutingEditBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoutingEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; attachToRoot is false, so the root is attached at
    // most once, by the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_routing_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoutingEditBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource id for the error message.
    int id;
    // A failed lookup breaks out of this block, past the return, to the throw, with id still set
    // to the view that was not found.
    missingId: {
      // Ids are set before each lookup, so the first absent view decides the message; if et_ip and
      // et_port are both absent, et_ip is reported.
      id = R.id.chk_locked;
      SwitchCompat chkLocked = ViewBindings.findChildViewById(rootView, id);
      if (chkLocked == null) {
        break missingId;
      }

      id = R.id.et_domain;
      EditText etDomain = ViewBindings.findChildViewById(rootView, id);
      if (etDomain == null) {
        break missingId;
      }

      id = R.id.et_ip;
      EditText etIp = ViewBindings.findChildViewById(rootView, id);
      if (etIp == null) {
        break missingId;
      }

      id = R.id.et_network;
      EditText etNetwork = ViewBindings.findChildViewById(rootView, id);
      if (etNetwork == null) {
        break missingId;
      }

      id = R.id.et_port;
      EditText etPort = ViewBindings.findChildViewById(rootView, id);
      if (etPort == null) {
        break missingId;
      }

      id = R.id.et_protocol;
      EditText etProtocol = ViewBindings.findChildViewById(rootView, id);
      if (etProtocol == null) {
        break missingId;
      }

      id = R.id.et_remarks;
      EditText etRemarks = ViewBindings.findChildViewById(rootView, id);
      if (etRemarks == null) {
        break missingId;
      }

      id = R.id.sp_outbound_tag;
      Spinner spOutboundTag = ViewBindings.findChildViewById(rootView, id);
      if (spOutboundTag == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a ScrollView; unlike the other
      // layouts, the root is not also stored as a separate named field.
      return new ActivityRoutingEditBinding((ScrollView) rootView, chkLocked, etDomain, etIp,
          etNetwork, etPort, etProtocol, etRemarks, spOutboundTag);
    }
    // Maps the failing id to its resource name, for example package:id/et_port, since the field
    // and id names differ in form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
