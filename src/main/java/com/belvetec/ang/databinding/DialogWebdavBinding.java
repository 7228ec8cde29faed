/*
 * Turns the dialog_webdav layout, a ScrollView root holding four EditText fields, into a binding.
 * inflate builds the tree and passes its root to bind. bind looks each field up by id and
 * constructs the binding only once all four are found. Otherwise it throws with the name of the
 * first missing id.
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

/**
 * All fields are final; reading input means going through these EditText references each time.
 */
public final class DialogWebdavBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText etWebdavPass;

  @NonNull
  public final EditText etWebdavRemotePath;

  @NonNull
  public final EditText etWebdavUrl;

  @NonNull
  public final EditText etWebdavUser;

  /**
   * Called only by bind, with the four EditTexts in the same order as the fields.
   */
  private DialogWebdavBinding(@NonNull ScrollView rootView, @NonNull EditText etWebdavPass,
      @NonNull EditText etWebdavRemotePath, @NonNull EditText etWebdavUrl,
      @NonNull EditText etWebdavUser) {
    this.rootView = rootView;
    this.etWebdavPass = etWebdavPass;
    this.etWebdavRemotePath = etWebdavRemotePath;
    this.etWebdavUrl = etWebdavUrl;
    this.etWebdavUser = etWebdavUser;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWebdavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWebdavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false ensures inflate returns the ScrollView root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_webdav, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ScrollView; the cast is reached only after all four lookups succeed.
   */
  @NonNull
  public static DialogWebdavBinding bind(@NonNull View rootView) {
    // On a missing view, leave the block keeping its id for the error message.
    int id;
    missingId: {
      // Order is et_webdav_pass, et_webdav_remote_path, et_webdav_url, et_webdav_user. If the last
      // two are absent, et_webdav_url is reported.
      id = R.id.et_webdav_pass;
      EditText etWebdavPass = ViewBindings.findChildViewById(rootView, id);
      if (etWebdavPass == null) {
        break missingId;
      }

      id = R.id.et_webdav_remote_path;
      EditText etWebdavRemotePath = ViewBindings.findChildViewById(rootView, id);
      if (etWebdavRemotePath == null) {
        break missingId;
      }

      id = R.id.et_webdav_url;
      EditText etWebdavUrl = ViewBindings.findChildViewById(rootView, id);
      if (etWebdavUrl == null) {
        break missingId;
      }

      id = R.id.et_webdav_user;
      EditText etWebdavUser = ViewBindings.findChildViewById(rootView, id);
      if (etWebdavUser == null) {
        break missingId;
      }

      return new DialogWebdavBinding((ScrollView) rootView, etWebdavPass, etWebdavRemotePath,
          etWebdavUrl, etWebdavUser);
    }
    // No partial binding escapes: failure always ends in the throw below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
