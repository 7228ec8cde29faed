/*
 * Connects the activity_routing_setting layout to code: the inflate overloads build the view tree
 * and hand its root to bind, which looks up four required descendants by id and stores them with
 * the root in final fields. bind either returns a fully filled object or throws, so each public
 * field is non-null once an instance exists, and the root must be a RelativeLayout.
 */
package com.belvetec.ang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetec.ang.R;

public final class ActivityRoutingSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutDomainStrategy;

  @NonNull
  public final NestedScrollView mainContent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDomainStrategySummary;

  private ActivityRoutingSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutDomainStrategy, @NonNull NestedScrollView mainContent,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvDomainStrategySummary) {
    this.rootView = rootView;
    this.layoutDomainStrategy = layoutDomainStrategy;
    this.mainContent = mainContent;
    this.recyclerView = recyclerView;
    this.tvDomainStrategySummary = tvDomainStrategySummary;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoutingSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and carries no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoutingSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root rather than parent, while
    // parent is still passed so layout params can come from it; an attachToParent of true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_routing_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoutingSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is not found.
    int id;
    // For example, with recycler_view absent the block exits holding R.id.recycler_view, and the
    // two views already found are dropped.
    missingId: {
      id = R.id.layout_domain_strategy;
      LinearLayout layoutDomainStrategy = ViewBindings.findChildViewById(rootView, id);
      if (layoutDomainStrategy == null) {
        break missingId;
      }

      id = R.id.main_content;
      NestedScrollView mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_domain_strategy_summary;
      TextView tvDomainStrategySummary = ViewBindings.findChildViewById(rootView, id);
      if (tvDomainStrategySummary == null) {
        break missingId;
      }

      return new ActivityRoutingSettingBinding((RelativeLayout) rootView, layoutDomainStrategy,
          mainContent, recyclerView, tvDomainStrategySummary);
    }
    // getResourceName maps the number to a package:type/entry name, so the message shows the
    // layout's id rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
