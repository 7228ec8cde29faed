/*
 * Binds the device list layout: a FrameLayout root plus a back button, content area, top bar,
 * RecyclerView and title. bind finds five children by id and takes deviceRoot directly from the
 * root, so deviceRoot and getRoot return the same object. inflate builds
 * R.layout.activity_device_list and routes it through bind. The first absent child ends bind with
 * a NullPointerException carrying its resource name.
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

public final class ActivityDeviceListBinding implements ViewBinding {
  /**
   * Identical to deviceRoot; both come from the root passed to bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout btnBack;

  @NonNull
  public final LinearLayout deviceContent;

  @NonNull
  public final FrameLayout deviceRoot;

  @NonNull
  public final LinearLayout deviceTopBar;

  @NonNull
  public final RecyclerView recyclerDevices;

  @NonNull
  public final TextView tvTitle;

  private ActivityDeviceListBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout btnBack,
      @NonNull LinearLayout deviceContent, @NonNull FrameLayout deviceRoot,
      @NonNull LinearLayout deviceTopBar, @NonNull RecyclerView recyclerDevices,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.deviceContent = deviceContent;
    this.deviceRoot = deviceRoot;
    this.deviceTopBar = deviceTopBar;
    this.recyclerDevices = recyclerDevices;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is done by addView, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id in `id` and report it below.
    int id;
    // Checks run btnBack, deviceContent, deviceTopBar, recyclerDevices, tvTitle; with deviceTopBar
    // and tvTitle both absent, the message names deviceTopBar.
    missingId: {
      id = R.id.btnBack;
      FrameLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.deviceContent;
      LinearLayout deviceContent = ViewBindings.findChildViewById(rootView, id);
      if (deviceContent == null) {
        break missingId;
      }

      // No lookup or null check: deviceRoot is the root view itself, and the cast throws
      // ClassCastException if it is not a FrameLayout.
      FrameLayout deviceRoot = (FrameLayout) rootView;

      id = R.id.deviceTopBar;
      LinearLayout deviceTopBar = ViewBindings.findChildViewById(rootView, id);
      if (deviceTopBar == null) {
        break missingId;
      }

      id = R.id.recyclerDevices;
      RecyclerView recyclerDevices = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDevices == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view.
      return new ActivityDeviceListBinding((FrameLayout) rootView, btnBack, deviceContent,
          deviceRoot, deviceTopBar, recyclerDevices, tvTitle);
    }
    // id was set just before the failed lookup, so it names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
