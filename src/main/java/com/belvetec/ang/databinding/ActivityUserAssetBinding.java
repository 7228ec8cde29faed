/*
 * Turns the activity_user_asset layout, whose root is a RelativeLayout, into four typed child
 * fields. inflate builds the tree and passes the root to bind. bind resolves each child by id and
 * returns a binding only when all four are present. Otherwise it throws, naming the first absent
 * id in lookup order.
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

/**
 * Every field is final and set once, so a binding always refers to the view tree it was built
 * from.
 */
public final class ActivityUserAssetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutGeoFilesSources;

  @NonNull
  public final NestedScrollView mainContent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvGeoFilesSourcesSummary;

  private ActivityUserAssetBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutGeoFilesSources, @NonNull NestedScrollView mainContent,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvGeoFilesSourcesSummary) {
    this.rootView = rootView;
    this.layoutGeoFilesSources = layoutGeoFilesSources;
    this.mainContent = mainContent;
    this.recyclerView = recyclerView;
    this.tvGeoFilesSourcesSummary = tvGeoFilesSourcesSummary;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserAssetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserAssetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's root, not the parent, while the parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.activity_user_asset, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout. The cast runs only after every lookup succeeds, so a
   * missing child is reported before a wrong root type.
   */
  @NonNull
  public static ActivityUserAssetBinding bind(@NonNull View rootView) {
    // On a missing view, leave the block keeping its id for the error message.
    int id;
    missingId: {
      // Lookup order is layout_geo_files_sources, main_content, recycler_view,
      // tv_geo_files_sources_summary. If both main_content and recycler_view are absent, the
      // message names main_content.
      id = R.id.layout_geo_files_sources;
      LinearLayout layoutGeoFilesSources = ViewBindings.findChildViewById(rootView, id);
      if (layoutGeoFilesSources == null) {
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

      id = R.id.tv_geo_files_sources_summary;
      TextView tvGeoFilesSourcesSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvGeoFilesSourcesSummary == null) {
        break missingId;
      }

      return new ActivityUserAssetBinding((RelativeLayout) rootView, layoutGeoFilesSources,
          mainContent, recyclerView, tvGeoFilesSourcesSummary);
    }
    // Resolves the id of the failed lookup to its resource name; the binding is never returned
    // half-filled.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
