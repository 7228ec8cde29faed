/*
 * Gives typed access to the backup screen's four required row layouts. Either inflate overload
 * builds R.layout.activity_backup and defers to bind. bind finds each row by id under the root and
 * returns a holder only when all four are present. A missing row makes bind throw a
 * NullPointerException carrying that view's resource name.
 */
package com.belvetec.ang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetec.ang.R;

public final class ActivityBackupBinding implements ViewBinding {
  /**
   * The ScrollView root; getRoot returns this same object.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout layoutBackup;

  @NonNull
  public final LinearLayout layoutRestore;

  @NonNull
  public final LinearLayout layoutShare;

  @NonNull
  public final LinearLayout layoutWebdavConfigSetting;

  private ActivityBackupBinding(@NonNull ScrollView rootView, @NonNull LinearLayout layoutBackup,
      @NonNull LinearLayout layoutRestore, @NonNull LinearLayout layoutShare,
      @NonNull LinearLayout layoutWebdavConfigSetting) {
    this.rootView = rootView;
    this.layoutBackup = layoutBackup;
    this.layoutRestore = layoutRestore;
    this.layoutShare = layoutShare;
    this.layoutWebdavConfigSetting = layoutWebdavConfigSetting;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBackupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, leaving the caller to attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the view is attached by addView below, which needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.activity_backup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBackupBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id in `id` and report it below.
    int id;
    // Checks go layout_backup, layout_restore, layout_share, then layout_webdav_config_setting;
    // with restore and share both missing, the message names layout_restore.
    missingId: {
      id = R.id.layout_backup;
      LinearLayout layoutBackup = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackup == null) {
        break missingId;
      }

      id = R.id.layout_restore;
      LinearLayout layoutRestore = ViewBindings.findChildViewById(rootView, id);
      if (layoutRestore == null) {
        break missingId;
      }

      id = R.id.layout_share;
      LinearLayout layoutShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutShare == null) {
        break missingId;
      }

      id = R.id.layout_webdav_config_setting;
      LinearLayout layoutWebdavConfigSetting = ViewBindings.findChildViewById(rootView, id);
      if (layoutWebdavConfigSetting == null) {
        break missingId;
      }

      return new ActivityBackupBinding((ScrollView) rootView, layoutBackup, layoutRestore,
          layoutShare, layoutWebdavConfigSetting);
    }
    // Builds the error text from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
