/*
 * Inflates the layout_tls_hysteria2 layout and resolves seven views under its LinearLayout root:
 * two EditTexts, three LinearLayouts and two Spinners. Several ids, such as et_sni,
 * lay_allow_insecure and sp_stream_security, have the same names as ids looked up by
 * LayoutTlsBinding. R.id constants are shared across the whole app, so each lookup finds whichever
 * matching view exists under the given root. Both inflate overloads end in bind, which returns a
 * complete binding or throws on the first missing id.
 */
package com.belvetec.ang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetec.ang.R;

public final class LayoutTlsHysteria2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPinsha256;

  @NonNull
  public final EditText etSni;

  @NonNull
  public final LinearLayout layAllowInsecure;

  @NonNull
  public final LinearLayout laySni;

  @NonNull
  public final LinearLayout layStreamSecurity;

  @NonNull
  public final Spinner spAllowInsecure;

  @NonNull
  public final Spinner spStreamSecurity;

  /**
   * Private and reached only from bind with every view already found, so no field can be null.
   */
  private LayoutTlsHysteria2Binding(@NonNull LinearLayout rootView, @NonNull EditText etPinsha256,
      @NonNull EditText etSni, @NonNull LinearLayout layAllowInsecure,
      @NonNull LinearLayout laySni, @NonNull LinearLayout layStreamSecurity,
      @NonNull Spinner spAllowInsecure, @NonNull Spinner spStreamSecurity) {
    this.rootView = rootView;
    this.etPinsha256 = etPinsha256;
    this.etSni = etSni;
    this.layAllowInsecure = layAllowInsecure;
    this.laySni = laySni;
    this.layStreamSecurity = layStreamSecurity;
    this.spAllowInsecure = spAllowInsecure;
    this.spStreamSecurity = spStreamSecurity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTlsHysteria2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root receives no container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTlsHysteria2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException. The
    // inflater's own attach flag stays false so that it returns the new root.
    View root = inflater.inflate(R.layout.layout_tls_hysteria2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTlsHysteria2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    // et_pinsha256 is checked first. Example: binding a layout_tls root here would match et_sni by
    // shared id, but it stops at et_pinsha256, and the message names that id.
    missingId: {
      id = R.id.et_pinsha256;
      EditText etPinsha256 = ViewBindings.findChildViewById(rootView, id);
      if (etPinsha256 == null) {
        break missingId;
      }

      id = R.id.et_sni;
      EditText etSni = ViewBindings.findChildViewById(rootView, id);
      if (etSni == null) {
        break missingId;
      }

      id = R.id.lay_allow_insecure;
      LinearLayout layAllowInsecure = ViewBindings.findChildViewById(rootView, id);
      if (layAllowInsecure == null) {
        break missingId;
      }

      id = R.id.lay_sni;
      LinearLayout laySni = ViewBindings.findChildViewById(rootView, id);
      if (laySni == null) {
        break missingId;
      }

      id = R.id.lay_stream_security;
      LinearLayout layStreamSecurity = ViewBindings.findChildViewById(rootView, id);
      if (layStreamSecurity == null) {
        break missingId;
      }

      id = R.id.sp_allow_insecure;
      Spinner spAllowInsecure = ViewBindings.findChildViewById(rootView, id);
      if (spAllowInsecure == null) {
        break missingId;
      }

      id = R.id.sp_stream_security;
      Spinner spStreamSecurity = ViewBindings.findChildViewById(rootView, id);
      if (spStreamSecurity == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new LayoutTlsHysteria2Binding((LinearLayout) rootView, etPinsha256, etSni,
          layAllowInsecure, laySni, layStreamSecurity, spAllowInsecure, spStreamSecurity);
    }
    // Converts the failing int id into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
