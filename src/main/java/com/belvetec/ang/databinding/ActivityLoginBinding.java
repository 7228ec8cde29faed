/*
 * Gives typed access to the views of the activity_login layout, each found once by id, so callers
 * can use fields such as etEmail and etPassword directly. inflate inflates the layout unattached,
 * optionally adds the root to a parent, and passes it to bind. bind checks each required view in
 * turn and either builds the instance or throws naming the first absent one. loginRoot is the root
 * itself rather than a looked-up child, so it is the same FrameLayout that getRoot returns.
 */
package com.belvetec.ang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetec.ang.R;

/**
 * All fields are final and set only by the private constructor, which bind calls after every
 * lookup has succeeded.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Returned by getRoot; it holds the same object as loginRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout agreeBox;

  @NonNull
  public final FrameLayout agreeItem;

  @NonNull
  public final FrameLayout btnBack;

  @NonNull
  public final FrameLayout btnCustomer;

  @NonNull
  public final FrameLayout btnLogin;

  @NonNull
  public final FrameLayout btnRegister;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final LinearLayout inputEmailBox;

  @NonNull
  public final LinearLayout inputPwdBox;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivUnchecked;

  @NonNull
  public final ImageView loginBg;

  @NonNull
  public final LinearLayout loginContent;

  @NonNull
  public final FrameLayout loginLoadingMask;

  /**
   * Filled from the root itself rather than by id lookup.
   */
  @NonNull
  public final FrameLayout loginRoot;

  @NonNull
  public final LinearLayout loginTopBar;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvHello;

  @NonNull
  public final TextView tvLoginAction;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvUserAgreement;

  /**
   * Private, so every instance passes through bind's null checks first; each view argument is
   * stored without copying.
   */
  private ActivityLoginBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout agreeBox,
      @NonNull FrameLayout agreeItem, @NonNull FrameLayout btnBack, @NonNull FrameLayout btnCustomer,
      @NonNull FrameLayout btnLogin, @NonNull FrameLayout btnRegister, @NonNull EditText etEmail,
      @NonNull EditText etPassword, @NonNull LinearLayout inputEmailBox,
      @NonNull LinearLayout inputPwdBox, @NonNull ImageView ivChecked, @NonNull ImageView ivLogo,
      @NonNull ImageView ivUnchecked, @NonNull ImageView loginBg,
      @NonNull LinearLayout loginContent, @NonNull FrameLayout loginLoadingMask,
      @NonNull FrameLayout loginRoot, @NonNull LinearLayout loginTopBar,
      @NonNull TextView tvCustomer, @NonNull TextView tvHello, @NonNull TextView tvLoginAction,
      @NonNull TextView tvPrivacy, @NonNull TextView tvRegister,
      @NonNull TextView tvUserAgreement) {
    this.rootView = rootView;
    this.agreeBox = agreeBox;
    this.agreeItem = agreeItem;
    this.btnBack = btnBack;
    this.btnCustomer = btnCustomer;
    this.btnLogin = btnLogin;
    this.btnRegister = btnRegister;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.inputEmailBox = inputEmailBox;
    this.inputPwdBox = inputPwdBox;
    this.ivChecked = ivChecked;
    this.ivLogo = ivLogo;
    this.ivUnchecked = ivUnchecked;
    this.loginBg = loginBg;
    this.loginContent = loginContent;
    this.loginLoadingMask = loginLoadingMask;
    this.loginRoot = loginRoot;
    this.loginTopBar = loginTopBar;
    this.tvCustomer = tvCustomer;
    this.tvHello = tvHello;
    this.tvLoginAction = tvLoginAction;
    this.tvPrivacy = tvPrivacy;
    this.tvRegister = tvRegister;
    this.tvUserAgreement = tvUserAgreement;
  }

  /**
   * Narrows the interface's View return type to FrameLayout for callers.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; a non-null parent only lets the inflater create LayoutParams
    // for the root.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // Attaching is done here instead of by the inflater; a true attachToParent with a null parent
    // fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing view throws after the root has already been added to
    // parent.
    return bind(root);
  }

  /**
   * Each view found must be of the class its variable declares, and the root must be a
   * FrameLayout; otherwise the assignments or casts throw ClassCastException.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A null result breaks out of this labeled block to the throwing code after it. Since id is
    // updated before every lookup, it names the first missing view. For example, if etEmail and
    // etPassword are both absent, id is R.id.etEmail when the block exits, so only etEmail is
    // reported.
    missingId: {
      id = R.id.agreeBox;
      // findChildViewById looks only below the root, never at the root's own id.
      LinearLayout agreeBox = ViewBindings.findChildViewById(rootView, id);
      if (agreeBox == null) {
        break missingId;
      }

      id = R.id.agreeItem;
      FrameLayout agreeItem = ViewBindings.findChildViewById(rootView, id);
      if (agreeItem == null) {
        break missingId;
      }

      id = R.id.btnBack;
      FrameLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCustomer;
      FrameLayout btnCustomer = ViewBindings.findChildViewById(rootView, id);
      if (btnCustomer == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      FrameLayout btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnRegister;
      FrameLayout btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.inputEmailBox;
      LinearLayout inputEmailBox = ViewBindings.findChildViewById(rootView, id);
      if (inputEmailBox == null) {
        break missingId;
      }

      id = R.id.inputPwdBox;
      LinearLayout inputPwdBox = ViewBindings.findChildViewById(rootView, id);
      if (inputPwdBox == null) {
        break missingId;
      }

      id = R.id.ivChecked;
      ImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivUnchecked;
      ImageView ivUnchecked = ViewBindings.findChildViewById(rootView, id);
      if (ivUnchecked == null) {
        break missingId;
      }

      id = R.id.loginBg;
      ImageView loginBg = ViewBindings.findChildViewById(rootView, id);
      if (loginBg == null) {
        break missingId;
      }

      id = R.id.loginContent;
      LinearLayout loginContent = ViewBindings.findChildViewById(rootView, id);
      if (loginContent == null) {
        break missingId;
      }

      id = R.id.loginLoadingMask;
      FrameLayout loginLoadingMask = ViewBindings.findChildViewById(rootView, id);
      if (loginLoadingMask == null) {
        break missingId;
      }

      // The root is cast with no lookup or null check. A root that is not a FrameLayout throws
      // here, after the eleven lookups before this line have succeeded.
      FrameLayout loginRoot = (FrameLayout) rootView;

      id = R.id.loginTopBar;
      LinearLayout loginTopBar = ViewBindings.findChildViewById(rootView, id);
      if (loginTopBar == null) {
        break missingId;
      }

      id = R.id.tvCustomer;
      TextView tvCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomer == null) {
        break missingId;
      }

      id = R.id.tvHello;
      TextView tvHello = ViewBindings.findChildViewById(rootView, id);
      if (tvHello == null) {
        break missingId;
      }

      id = R.id.tvLoginAction;
      TextView tvLoginAction = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginAction == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tvRegister;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tvUserAgreement;
      TextView tvUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      // rootView and loginRoot receive the same cast root object.
      return new ActivityLoginBinding((FrameLayout) rootView, agreeBox, agreeItem, btnBack,
          btnCustomer, btnLogin, btnRegister, etEmail, etPassword, inputEmailBox, inputPwdBox,
          ivChecked, ivLogo, ivUnchecked, loginBg, loginContent, loginLoadingMask, loginRoot,
          loginTopBar, tvCustomer, tvHello, tvLoginAction, tvPrivacy, tvRegister, tvUserAgreement);
    }
    // getResourceName turns the stored id into its full "package:type/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException rather than a resource exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
