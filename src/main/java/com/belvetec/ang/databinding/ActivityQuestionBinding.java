/*
 * Binds the activity_question layout to typed fields: a FrameLayout root, a back control, a title,
 * a content area, a top bar and a RecyclerView. inflate inflates the layout and passes its root to
 * bind, which looks up each required view by id and reuses the root itself as questionRoot. The
 * first id that can't be found ends bind with a NullPointerException naming it.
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

public final class ActivityQuestionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout btnBack;

  @NonNull
  public final LinearLayout questionContent;

  /**
   * Not found by id: bind fills it by casting the root view.
   */
  @NonNull
  public final FrameLayout questionRoot;

  @NonNull
  public final LinearLayout questionTopBar;

  @NonNull
  public final RecyclerView recyclerQuestions;

  @NonNull
  public final TextView tvTitle;

  private ActivityQuestionBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout btnBack,
      @NonNull LinearLayout questionContent, @NonNull FrameLayout questionRoot,
      @NonNull LinearLayout questionTopBar, @NonNull RecyclerView recyclerQuestions,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.questionContent = questionContent;
    this.questionRoot = questionRoot;
    this.questionTopBar = questionTopBar;
    this.recyclerQuestions = recyclerQuestions;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only supplies layout params, and the root is added
    // by hand when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    // id is updated before every lookup, so a break leaves it at the first missing view in this
    // order; with questionTopBar and tvTitle both gone, only questionTopBar is named.
    missingId: {
      id = R.id.btnBack;
      FrameLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.questionContent;
      LinearLayout questionContent = ViewBindings.findChildViewById(rootView, id);
      if (questionContent == null) {
        break missingId;
      }

      // The root is used with no lookup; if it is not a FrameLayout this throws ClassCastException
      // instead of breaking out.
      FrameLayout questionRoot = (FrameLayout) rootView;

      id = R.id.questionTopBar;
      LinearLayout questionTopBar = ViewBindings.findChildViewById(rootView, id);
      if (questionTopBar == null) {
        break missingId;
      }

      id = R.id.recyclerQuestions;
      RecyclerView recyclerQuestions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerQuestions == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // questionContent and questionTopBar are both LinearLayouts, so their positions here must
      // match the constructor, or the fields silently swap.
      return new ActivityQuestionBinding((FrameLayout) rootView, btnBack, questionContent,
          questionRoot, questionTopBar, recyclerQuestions, tvTitle);
    }
    // Only a break gets here; getResourceName gives the id's package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
