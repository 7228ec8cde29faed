/*
 * Ties the activity_server_group layout to code through one binding object holding its ScrollView
 * root, two EditText fields and two Spinners. Either inflate overload creates the views and
 * delegates to bind, which fetches each child by id in a fixed order and only constructs the
 * object when all four exist; otherwise it throws, naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetec.ang.R;

public final class ActivityServerGroupBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText etPolicyGroupFilter;

  @NonNull
  public final EditText etRemarks;

  @NonNull
  public final Spinner spPolicyGroupSubId;

  @NonNull
  public final Spinner spPolicyGroupType;

  private ActivityServerGroupBinding(@NonNull ScrollView rootView,
      @NonNull EditText etPolicyGroupFilter, @NonNull EditText etRemarks,
      @NonNull Spinner spPolicyGroupSubId, @NonNull Spinner spPolicyGroupType) {
    this.rootView = rootView;
    this.etPolicyGroupFilter = etPolicyGroupFilter;
    this.etRemarks = etRemarks;
    this.spPolicyGroupSubId = spPolicyGroupSubId;
    this.spPolicyGroupType = spPolicyGroupType;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServerGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a container; the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServerGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Getting back the layout root, not the parent, depends on attachToRoot being false here;
    // attaching happens separately via addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_server_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServerGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is not found.
    int id;
    // If et_remarks is the first id without a view, id keeps R.id.et_remarks when the block exits,
    // even though et_policy_group_filter was already found.
    missingId: {
      id = R.id.et_policy_group_filter;
      EditText etPolicyGroupFilter = ViewBindings.findChildViewById(rootView, id);
      if (etPolicyGroupFilter == null) {
        break missingId;
      }

      id = R.id.et_remarks;
      EditText etRemarks = ViewBindings.findChildViewById(rootView, id);
      if (etRemarks == null) {
        break missingId;
      }

      id = R.id.sp_policy_group_sub_id;
      Spinner spPolicyGroupSubId = ViewBindings.findChildViewById(rootView, id);
      if (spPolicyGroupSubId == null) {
        break missingId;
      }

      id = R.id.sp_policy_group_type;
      Spinner spPolicyGroupType = ViewBindings.findChildViewById(rootView, id);
      if (spPolicyGroupType == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is the ScrollView at the top of this
      // layout.
      return new ActivityServerGroupBinding((ScrollView) rootView, etPolicyGroupFilter, etRemarks,
          spPolicyGroupSubId, spPolicyGroupType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as NullPointerException with the resolved resource name appended.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
