/*
 * Binds the activity_register layout's views to typed final fields so callers can reach them
 * directly. inflate builds the tree and hands it to bind, which looks up 36 children by resource
 * id in the order the fields are declared. The root becomes both rootView and registerRoot. If any
 * lookup fails, nothing is built, and the error names the first id that failed.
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

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Root of the bound tree, also stored in registerRoot; getRoot returns it.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * All 37 public fields are final and set once in the constructor; a built instance never holds
   * null in any of them, since bind throws on the first absent view.
   */
  @NonNull
  public final LinearLayout agreeBox;

  @NonNull
  public final FrameLayout agreeItem;

  @NonNull
  public final FrameLayout btnBack;

  @NonNull
  public final FrameLayout btnCustomer;

  @NonNull
  public final FrameLayout btnEyesPwd;

  @NonNull
  public final FrameLayout btnEyesPwdConfirm;

  @NonNull
  public final FrameLayout btnRegister;

  @NonNull
  public final LinearLayout btnToLogin;

  /**
   * bind only checks that this and the other EditText fields exist; it reads or sets no text in
   * them.
   */
  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etInvite;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPasswordConfirm;

  @NonNull
  public final LinearLayout iptGroup;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final ImageView ivConfirmClose;

  @NonNull
  public final ImageView ivConfirmOpen;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivPwdClose;

  @NonNull
  public final ImageView ivPwdOpen;

  @NonNull
  public final ImageView ivUnchecked;

  @NonNull
  public final LinearLayout loginRow;

  @NonNull
  public final ImageView registerBg;

  @NonNull
  public final LinearLayout registerContent;

  /**
   * Found by id like the others, so the layout must contain it even if it is only shown at times.
   */
  @NonNull
  public final FrameLayout registerLoadingMask;

  @NonNull
  public final FrameLayout registerRoot;

  @NonNull
  public final LinearLayout registerTopBar;

  @NonNull
  public final LinearLayout rowEmail;

  @NonNull
  public final LinearLayout rowInvite;

  @NonNull
  public final LinearLayout rowPwd;

  @NonNull
  public final LinearLayout rowPwdConfirm;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvHaveAccount;

  @NonNull
  public final TextView tvHello;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvRegisterAction;

  @NonNull
  public final TextView tvToLogin;

  @NonNull
  public final TextView tvUserAgreement;

  /**
   * Takes 38 positional arguments, many of the same type, so a call that swaps two FrameLayout or
   * TextView arguments still compiles but binds the wrong views; keep the argument order in bind
   * matching this list.
   */
  private ActivityRegisterBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout agreeBox,
      @NonNull FrameLayout agreeItem, @NonNull FrameLayout btnBack, @NonNull FrameLayout btnCustomer,
      @NonNull FrameLayout btnEyesPwd, @NonNull FrameLayout btnEyesPwdConfirm,
      @NonNull FrameLayout btnRegister, @NonNull LinearLayout btnToLogin, @NonNull EditText etEmail,
      @NonNull EditText etInvite, @NonNull EditText etPassword, @NonNull EditText etPasswordConfirm,
      @NonNull LinearLayout iptGroup, @NonNull ImageView ivChecked,
      @NonNull ImageView ivConfirmClose, @NonNull ImageView ivConfirmOpen, @NonNull ImageView ivLogo,
      @NonNull ImageView ivPwdClose, @NonNull ImageView ivPwdOpen, @NonNull ImageView ivUnchecked,
      @NonNull LinearLayout loginRow, @NonNull ImageView registerBg,
      @NonNull LinearLayout registerContent, @NonNull FrameLayout registerLoadingMask,
      @NonNull FrameLayout registerRoot, @NonNull LinearLayout registerTopBar,
      @NonNull LinearLayout rowEmail, @NonNull LinearLayout rowInvite, @NonNull LinearLayout rowPwd,
      @NonNull LinearLayout rowPwdConfirm, @NonNull TextView tvCustomer,
      @NonNull TextView tvHaveAccount, @NonNull TextView tvHello, @NonNull TextView tvPrivacy,
      @NonNull TextView tvRegisterAction, @NonNull TextView tvToLogin,
      @NonNull TextView tvUserAgreement) {
    // Each assignment copies one parameter to the field of the same name; the fields are final, so
    // this is the only place they are set.
    this.rootView = rootView;
    this.agreeBox = agreeBox;
    this.agreeItem = agreeItem;
    this.btnBack = btnBack;
    this.btnCustomer = btnCustomer;
    this.btnEyesPwd = btnEyesPwd;
    this.btnEyesPwdConfirm = btnEyesPwdConfirm;
    this.btnRegister = btnRegister;
    this.btnToLogin = btnToLogin;
    this.etEmail = etEmail;
    this.etInvite = etInvite;
    this.etPassword = etPassword;
    this.etPasswordConfirm = etPasswordConfirm;
    this.iptGroup = iptGroup;
    this.ivChecked = ivChecked;
    this.ivConfirmClose = ivConfirmClose;
    this.ivConfirmOpen = ivConfirmOpen;
    this.ivLogo = ivLogo;
    this.ivPwdClose = ivPwdClose;
    this.ivPwdOpen = ivPwdOpen;
    this.ivUnchecked = ivUnchecked;
    this.loginRow = loginRow;
    this.registerBg = registerBg;
    this.registerContent = registerContent;
    this.registerLoadingMask = registerLoadingMask;
    this.registerRoot = registerRoot;
    this.registerTopBar = registerTopBar;
    this.rowEmail = rowEmail;
    this.rowInvite = rowInvite;
    this.rowPwd = rowPwd;
    this.rowPwdConfirm = rowPwdConfirm;
    this.tvCustomer = tvCustomer;
    this.tvHaveAccount = tvHaveAccount;
    this.tvHello = tvHello;
    this.tvPrivacy = tvPrivacy;
    this.tvRegisterAction = tvRegisterAction;
    this.tvToLogin = tvToLogin;
    this.tvUserAgreement = tvUserAgreement;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower FrameLayout return type, so callers get the
   * root without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller must add or set the root as content
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps the inflater from attaching the root itself, so the addView below can
    // add it at most once.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    // Both inflate overloads end here, so any missing required view is reported by bind's
    // exception.
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource id for the error message.
    int id;
    // Any break out of this labeled block skips the return inside it and lands on the throw below,
    // with id still holding the resource id that failed.
    missingId: {
      // id is set before every lookup, not after, so a failed lookup leaves the exact failing id
      // for the error message.
      id = R.id.agreeBox;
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

      id = R.id.btnEyesPwd;
      FrameLayout btnEyesPwd = ViewBindings.findChildViewById(rootView, id);
      if (btnEyesPwd == null) {
        break missingId;
      }

      id = R.id.btnEyesPwdConfirm;
      FrameLayout btnEyesPwdConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnEyesPwdConfirm == null) {
        break missingId;
      }

      id = R.id.btnRegister;
      FrameLayout btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.btnToLogin;
      LinearLayout btnToLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnToLogin == null) {
        break missingId;
      }

      // Lookups run in field order, so if both etEmail and tvHello are absent, only etEmail is
      // reported, because its check comes first and breaks out.
      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etInvite;
      EditText etInvite = ViewBindings.findChildViewById(rootView, id);
      if (etInvite == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etPasswordConfirm;
      EditText etPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordConfirm == null) {
        break missingId;
      }

      id = R.id.iptGroup;
      LinearLayout iptGroup = ViewBindings.findChildViewById(rootView, id);
      if (iptGroup == null) {
        break missingId;
      }

      id = R.id.ivChecked;
      ImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.ivConfirmClose;
      ImageView ivConfirmClose = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirmClose == null) {
        break missingId;
      }

      id = R.id.ivConfirmOpen;
      ImageView ivConfirmOpen = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirmOpen == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivPwdClose;
      ImageView ivPwdClose = ViewBindings.findChildViewById(rootView, id);
      if (ivPwdClose == null) {
        break missingId;
      }

      id = R.id.ivPwdOpen;
      ImageView ivPwdOpen = ViewBindings.findChildViewById(rootView, id);
      if (ivPwdOpen == null) {
        break missingId;
      }

      id = R.id.ivUnchecked;
      ImageView ivUnchecked = ViewBindings.findChildViewById(rootView, id);
      if (ivUnchecked == null) {
        break missingId;
      }

      id = R.id.loginRow;
      LinearLayout loginRow = ViewBindings.findChildViewById(rootView, id);
      if (loginRow == null) {
        break missingId;
      }

      id = R.id.registerBg;
      ImageView registerBg = ViewBindings.findChildViewById(rootView, id);
      if (registerBg == null) {
        break missingId;
      }

      id = R.id.registerContent;
      LinearLayout registerContent = ViewBindings.findChildViewById(rootView, id);
      if (registerContent == null) {
        break missingId;
      }

      id = R.id.registerLoadingMask;
      FrameLayout registerLoadingMask = ViewBindings.findChildViewById(rootView, id);
      if (registerLoadingMask == null) {
        break missingId;
      }

      // registerRoot is the root itself, so no lookup runs and id keeps the previous value; a root
      // that is not a FrameLayout fails here with ClassCastException instead of the missing-view
      // error.
      FrameLayout registerRoot = (FrameLayout) rootView;

      // Lookups go on after the root cast in the same field order; adding a view means adding both
      // a field and a lookup in this chain.
      id = R.id.registerTopBar;
      LinearLayout registerTopBar = ViewBindings.findChildViewById(rootView, id);
      if (registerTopBar == null) {
        break missingId;
      }

      id = R.id.rowEmail;
      LinearLayout rowEmail = ViewBindings.findChildViewById(rootView, id);
      if (rowEmail == null) {
        break missingId;
      }

      id = R.id.rowInvite;
      LinearLayout rowInvite = ViewBindings.findChildViewById(rootView, id);
      if (rowInvite == null) {
        break missingId;
      }

      id = R.id.rowPwd;
      LinearLayout rowPwd = ViewBindings.findChildViewById(rootView, id);
      if (rowPwd == null) {
        break missingId;
      }

      id = R.id.rowPwdConfirm;
      LinearLayout rowPwdConfirm = ViewBindings.findChildViewById(rootView, id);
      if (rowPwdConfirm == null) {
        break missingId;
      }

      id = R.id.tvCustomer;
      TextView tvCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomer == null) {
        break missingId;
      }

      id = R.id.tvHaveAccount;
      TextView tvHaveAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvHaveAccount == null) {
        break missingId;
      }

      id = R.id.tvHello;
      TextView tvHello = ViewBindings.findChildViewById(rootView, id);
      if (tvHello == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tvRegisterAction;
      TextView tvRegisterAction = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterAction == null) {
        break missingId;
      }

      id = R.id.tvToLogin;
      TextView tvToLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvToLogin == null) {
        break missingId;
      }

      // Last lookup; passing it means all 36 looked-up views were found.
      id = R.id.tvUserAgreement;
      TextView tvUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      // The root goes in twice, as rootView and as registerRoot; the remaining arguments must
      // follow the constructor's parameter order.
      return new ActivityRegisterBinding((FrameLayout) rootView, agreeBox, agreeItem, btnBack,
          btnCustomer, btnEyesPwd, btnEyesPwdConfirm, btnRegister, btnToLogin, etEmail, etInvite,
          etPassword, etPasswordConfirm, iptGroup, ivChecked, ivConfirmClose, ivConfirmOpen, ivLogo,
          ivPwdClose, ivPwdOpen, ivUnchecked, loginRow, registerBg, registerContent,
          registerLoadingMask, registerRoot, registerTopBar, rowEmail, rowInvite, rowPwd,
          rowPwdConfirm, tvCustomer, tvHaveAccount, tvHello, tvPrivacy, tvRegisterAction,
          tvToLogin, tvUserAgreement);
    }
    // Resolves the failing id to its full resource name, such as package:id/etEmail, so the
    // message shows a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined with that name, and the NullPointerException leaves
    // bind without a binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
