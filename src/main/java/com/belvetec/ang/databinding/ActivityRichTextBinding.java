/*
 * Binds the activity_rich_text layout's views, including a WebView, to typed fields. inflate
 * creates the tree and passes it to bind. bind looks up each required child by id and returns an
 * instance only when all are present. It throws with the first missing id's name otherwise.
 */
package com.belvetec.ang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetec.ang.R;

public final class ActivityRichTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Public view fields are final, set once from bind, and never null in a built instance.
   */
  @NonNull
  public final FrameLayout btnBack;

  @NonNull
  public final LinearLayout richTextContent;

  @NonNull
  public final FrameLayout richTextRoot;

  @NonNull
  public final LinearLayout richTextTopBar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webView;

  /**
   * Private constructor; instances come only from bind once every view has been found.
   */
  private ActivityRichTextBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout btnBack,
      @NonNull LinearLayout richTextContent, @NonNull FrameLayout richTextRoot,
      @NonNull LinearLayout richTextTopBar, @NonNull TextView tvTitle, @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.richTextContent = richTextContent;
    this.richTextRoot = richTextRoot;
    this.richTextTopBar = richTextTopBar;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRichTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRichTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout params, with attachToRoot false, so the root is attached at most
    // once, by the addView below.
    View root = inflater.inflate(R.layout.activity_rich_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRichTextBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource id for the error message.
    int id;
    // A failed lookup breaks out here, skipping the return and reaching the throw with id set to
    // the view that was missing.
    missingId: {
      id = R.id.btnBack;
      FrameLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.richTextContent;
      LinearLayout richTextContent = ViewBindings.findChildViewById(rootView, id);
      if (richTextContent == null) {
        break missingId;
      }

      // The root itself is richTextRoot, so no lookup runs and id is unchanged; a root that is not
      // a FrameLayout makes this cast throw ClassCastException.
      FrameLayout richTextRoot = (FrameLayout) rootView;

      id = R.id.richTextTopBar;
      LinearLayout richTextTopBar = ViewBindings.findChildViewById(rootView, id);
      if (richTextTopBar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Last lookup; if the WebView is absent the error names webView, since every earlier view
      // was found.
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Passes the root twice, as rootView and richTextRoot, in the constructor's parameter order.
      return new ActivityRichTextBinding((FrameLayout) rootView, btnBack, richTextContent,
          richTextRoot, richTextTopBar, tvTitle, webView);
    }
    // Gives the failing id's full resource name, for example package:id/richTextTopBar, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
