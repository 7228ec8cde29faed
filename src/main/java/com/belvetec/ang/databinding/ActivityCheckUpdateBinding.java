/*
 * Holds the update-check screen's pre-release switch, check-update row and version text under a
 * ScrollView root. inflate builds R.layout.activity_check_update and hands the root to bind. bind
 * fetches each of the three views by id and constructs the holder only if none is null. A missing
 * view stops bind with a NullPointerException naming that id.
 */
package com.belvetec.ang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetec.ang.R;

public final class ActivityCheckUpdateBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final SwitchCompat checkPreRelease;

  @NonNull
  public final LinearLayout layoutCheckUpdate;

  @NonNull
  public final TextView tvVersion;

  private ActivityCheckUpdateBinding(@NonNull ScrollView rootView,
      @NonNull SwitchCompat checkPreRelease, @NonNull LinearLayout layoutCheckUpdate,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.checkPreRelease = checkPreRelease;
    this.layoutCheckUpdate = layoutCheckUpdate;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attaching is left to addView below, which requires
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_check_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckUpdateBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id in `id` and report it below.
    int id;
    // check_pre_release is tested first, so a layout missing both it and tv_version reports
    // check_pre_release.
    missingId: {
      id = R.id.check_pre_release;
      SwitchCompat checkPreRelease = ViewBindings.findChildViewById(rootView, id);
      if (checkPreRelease == null) {
        break missingId;
      }

      id = R.id.layout_check_update;
      LinearLayout layoutCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckUpdate == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // All three lookups passed; the cast throws ClassCastException if the root is not a
      // ScrollView.
      return new ActivityCheckUpdateBinding((ScrollView) rootView, checkPreRelease,
          layoutCheckUpdate, tvVersion);
    }
    // Converts the failing int id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
