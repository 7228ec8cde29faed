/*
 * Has the same six child fields as DialogConnectTestBinding, but resolves them from the
 * dialog_connect_test_wrapper layout with a FrameLayout root. inflate builds the tree and passes
 * the root to bind. bind looks up each child by id in field order and builds the binding only when
 * all are found. Otherwise it throws, naming the first missing id. The two classes cannot be used
 * interchangeably: each casts the root to its own layout type.
 */
package com.belvetec.ang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetec.ang.R;

public final class DialogConnectTestWrapperBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as TextView; a view of another type under this id fails the lookup assignment with
   * ClassCastException.
   */
  @NonNull
  public final TextView btnCheckOk;

  @NonNull
  public final ProgressBar pbReal;

  @NonNull
  public final ProgressBar pbTcp;

  @NonNull
  public final TextView tvCheckTitle;

  @NonNull
  public final TextView tvRealResult;

  @NonNull
  public final TextView tvTcpResult;

  /**
   * Reached only from bind, after every argument has passed its null check.
   */
  private DialogConnectTestWrapperBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnCheckOk, @NonNull ProgressBar pbReal, @NonNull ProgressBar pbTcp,
      @NonNull TextView tvCheckTitle, @NonNull TextView tvRealResult,
      @NonNull TextView tvTcpResult) {
    this.rootView = rootView;
    this.btnCheckOk = btnCheckOk;
    this.pbReal = pbReal;
    this.pbTcp = pbTcp;
    this.tvCheckTitle = tvCheckTitle;
    this.tvRealResult = tvRealResult;
    this.tvTcpResult = tvTcpResult;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConnectTestWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConnectTestWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view the layout root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_connect_test_wrapper, parent, false);
    // parent must be non-null here, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout. The cast runs after all lookups, so a missing child takes
   * precedence over a wrong root type in what gets reported.
   */
  @NonNull
  public static DialogConnectTestWrapperBinding bind(@NonNull View rootView) {
    // On a missing view, leave the block keeping its id for the error message.
    int id;
    missingId: {
      // Checks follow field order, so with btnCheckOk and tvTcpResult both missing, the message
      // names btnCheckOk.
      id = R.id.btnCheckOk;
      TextView btnCheckOk = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckOk == null) {
        break missingId;
      }

      id = R.id.pbReal;
      ProgressBar pbReal = ViewBindings.findChildViewById(rootView, id);
      if (pbReal == null) {
        break missingId;
      }

      id = R.id.pbTcp;
      ProgressBar pbTcp = ViewBindings.findChildViewById(rootView, id);
      if (pbTcp == null) {
        break missingId;
      }

      id = R.id.tvCheckTitle;
      TextView tvCheckTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckTitle == null) {
        break missingId;
      }

      id = R.id.tvRealResult;
      TextView tvRealResult = ViewBindings.findChildViewById(rootView, id);
      if (tvRealResult == null) {
        break missingId;
      }

      id = R.id.tvTcpResult;
      TextView tvTcpResult = ViewBindings.findChildViewById(rootView, id);
      if (tvTcpResult == null) {
        break missingId;
      }

      return new DialogConnectTestWrapperBinding((FrameLayout) rootView, btnCheckOk, pbReal, pbTcp,
          tvCheckTitle, tvRealResult, tvTcpResult);
    }
    // getResourceName gives the full package:type/entry name of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
