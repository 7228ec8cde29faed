/*
 * Holds typed references to the views of the activity_recommend layout so callers need no lookups
 * of their own. Either inflate overload builds the view tree and passes it to bind. bind finds
 * each required child by resource id and builds the instance only if every one is present.
 * Otherwise it throws, naming the first id it could not find.
 */
package com.belvetec.ang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetec.ang.R;

public final class ActivityRecommendBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind stores the same object here and in recommendRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Like every public view field here, set once by the constructor and never null in a built
   * instance, because bind throws instead of passing on a missing view.
   */
  @NonNull
  public final FrameLayout btnBack;

  @NonNull
  public final ImageView recommendBg;

  @NonNull
  public final LinearLayout recommendContent;

  @NonNull
  public final FrameLayout recommendRoot;

  @NonNull
  public final LinearLayout recommendTopBar;

  @NonNull
  public final RecyclerView recyclerApps;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after every required view has been found.
   */
  private ActivityRecommendBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout btnBack,
      @NonNull ImageView recommendBg, @NonNull LinearLayout recommendContent,
      @NonNull FrameLayout recommendRoot, @NonNull LinearLayout recommendTopBar,
      @NonNull RecyclerView recyclerApps, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.recommendBg = recommendBg;
    this.recommendContent = recommendContent;
    this.recommendRoot = recommendRoot;
    this.recommendTopBar = recommendTopBar;
    this.recyclerApps = recyclerApps;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params that fit that container, while
    // attachToRoot stays false so the addView below is the only attach step; parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecommendBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource id for the error message.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return, so the code after
    // the block runs only when a view is missing.
    missingId: {
      id = R.id.btnBack;
      FrameLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.recommendBg;
      ImageView recommendBg = ViewBindings.findChildViewById(rootView, id);
      if (recommendBg == null) {
        break missingId;
      }

      id = R.id.recommendContent;
      LinearLayout recommendContent = ViewBindings.findChildViewById(rootView, id);
      if (recommendContent == null) {
        break missingId;
      }

      // The root itself serves as recommendRoot with no lookup, so id is left unchanged here; a
      // root that is not a FrameLayout makes this cast throw ClassCastException rather than the
      // missing-view error.
      FrameLayout recommendRoot = (FrameLayout) rootView;

      id = R.id.recommendTopBar;
      LinearLayout recommendTopBar = ViewBindings.findChildViewById(rootView, id);
      if (recommendTopBar == null) {
        break missingId;
      }

      id = R.id.recyclerApps;
      RecyclerView recyclerApps = ViewBindings.findChildViewById(rootView, id);
      if (recyclerApps == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityRecommendBinding((FrameLayout) rootView, btnBack, recommendBg,
          recommendContent, recommendRoot, recommendTopBar, recyclerApps, tvTitle);
    }
    // Turns the last id tried into its full resource name, for example package:id/tvTitle when
    // only the title view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
