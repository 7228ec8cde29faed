/*
 * Gives typed access to the views of the activity_edit_password layout that bind looks up by id.
 * Callers either use inflate, which inflates the layout, optionally adds it to a parent and hands
 * the root to bind, or call bind on a root they already have. bind checks each required view in a
 * fixed order and stops at the first absent one, throwing with its resource name. Otherwise it
 * passes every found view to the private constructor, so an instance never holds a null view.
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
 * Instances do not change: every field is final and is set once by the private constructor, which
 * only bind calls.
 */
public final class ActivityEditPasswordBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same root object here and to editPwdRoot, so both fields
   * refer to one FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout btnBack;

  @NonNull
  public final FrameLayout btnCustomer;

  @NonNull
  public final FrameLayout btnEyesConfirm;

  @NonNull
  public final FrameLayout btnEyesNew;

  @NonNull
  public final FrameLayout btnEyesOld;

  @NonNull
  public final FrameLayout btnSubmit;

  @NonNull
  public final ImageView editPwdBg;

  @NonNull
  public final LinearLayout editPwdContent;

  /**
   * Same object as rootView rather than a looked-up child.
   */
  @NonNull
  public final FrameLayout editPwdRoot;

  @NonNull
  public final LinearLayout editPwdTopBar;

  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final EditText etNewPassword;

  @NonNull
  public final EditText etOldPassword;

  @NonNull
  public final LinearLayout groupConfirmPwd;

  @NonNull
  public final LinearLayout groupNewPwd;

  @NonNull
  public final LinearLayout groupOldPwd;

  @NonNull
  public final ImageView ivConfirmClose;

  @NonNull
  public final ImageView ivConfirmOpen;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivNewClose;

  @NonNull
  public final ImageView ivNewOpen;

  @NonNull
  public final ImageView ivOldClose;

  @NonNull
  public final ImageView ivOldOpen;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvHello;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Private, so an instance can only come from bind after all arguments have passed their null
   * checks; each argument is stored as given.
   */
  private ActivityEditPasswordBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout btnBack,
      @NonNull FrameLayout btnCustomer, @NonNull FrameLayout btnEyesConfirm,
      @NonNull FrameLayout btnEyesNew, @NonNull FrameLayout btnEyesOld,
      @NonNull FrameLayout btnSubmit, @NonNull ImageView editPwdBg,
      @NonNull LinearLayout editPwdContent, @NonNull FrameLayout editPwdRoot,
      @NonNull LinearLayout editPwdTopBar, @NonNull EditText etConfirmPassword,
      @NonNull EditText etNewPassword, @NonNull EditText etOldPassword,
      @NonNull LinearLayout groupConfirmPwd, @NonNull LinearLayout groupNewPwd,
      @NonNull LinearLayout groupOldPwd, @NonNull ImageView ivConfirmClose,
      @NonNull ImageView ivConfirmOpen, @NonNull ImageView ivLogo, @NonNull ImageView ivNewClose,
      @NonNull ImageView ivNewOpen, @NonNull ImageView ivOldClose, @NonNull ImageView ivOldOpen,
      @NonNull TextView tvCustomer, @NonNull TextView tvHello, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCustomer = btnCustomer;
    this.btnEyesConfirm = btnEyesConfirm;
    this.btnEyesNew = btnEyesNew;
    this.btnEyesOld = btnEyesOld;
    this.btnSubmit = btnSubmit;
    this.editPwdBg = editPwdBg;
    this.editPwdContent = editPwdContent;
    this.editPwdRoot = editPwdRoot;
    this.editPwdTopBar = editPwdTopBar;
    this.etConfirmPassword = etConfirmPassword;
    this.etNewPassword = etNewPassword;
    this.etOldPassword = etOldPassword;
    this.groupConfirmPwd = groupConfirmPwd;
    this.groupNewPwd = groupNewPwd;
    this.groupOldPwd = groupOldPwd;
    this.ivConfirmClose = ivConfirmClose;
    this.ivConfirmOpen = ivConfirmOpen;
    this.ivLogo = ivLogo;
    this.ivNewClose = ivNewClose;
    this.ivNewOpen = ivNewOpen;
    this.ivOldClose = ivOldClose;
    this.ivOldOpen = ivOldOpen;
    this.tvCustomer = tvCustomer;
    this.tvHello = tvHello;
    this.tvSubmit = tvSubmit;
  }

  /**
   * The return type narrows ViewBinding's View to FrameLayout, so callers get the layout's top
   * view without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's own layout_ attributes get no parent to resolve against and
   * nothing is attached.
   */
  @NonNull
  public static ActivityEditPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A non-null parent still lets the inflater build
    // LayoutParams for the root, and attaching is done separately by addView below.
    View root = inflater.inflate(R.layout.activity_edit_password, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * The root must be a FrameLayout or the casts throw ClassCastException. Each view found must
   * also match its variable's class, or the assignment from the generic lookup throws the same
   * exception.
   */
  @NonNull
  public static ActivityEditPasswordBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this labeled block to the error code after it; reaching the
    // return means every lookup succeeded. Because id is set before each lookup, the first missing
    // view is the one reported. For example, with btnBack present and btnCustomer absent, id
    // equals R.id.btnCustomer when the block exits.
    missingId: {
      id = R.id.btnBack;
      // findChildViewById searches the root's descendants, not the root itself, so the root's own
      // id could not be found this way.
      FrameLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCustomer;
      FrameLayout btnCustomer = ViewBindings.findChildViewById(rootView, id);
      if (btnCustomer == null) {
        break missingId;
      }

      id = R.id.btnEyesConfirm;
      FrameLayout btnEyesConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnEyesConfirm == null) {
        break missingId;
      }

      id = R.id.btnEyesNew;
      FrameLayout btnEyesNew = ViewBindings.findChildViewById(rootView, id);
      if (btnEyesNew == null) {
        break missingId;
      }

      id = R.id.btnEyesOld;
      FrameLayout btnEyesOld = ViewBindings.findChildViewById(rootView, id);
      if (btnEyesOld == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      FrameLayout btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.editPwdBg;
      ImageView editPwdBg = ViewBindings.findChildViewById(rootView, id);
      if (editPwdBg == null) {
        break missingId;
      }

      id = R.id.editPwdContent;
      LinearLayout editPwdContent = ViewBindings.findChildViewById(rootView, id);
      if (editPwdContent == null) {
        break missingId;
      }

      // The root is cast instead of looked up, with no null check. Since the cast sits between
      // lookups, a root that is not a FrameLayout throws here only after the lookups before it
      // have succeeded.
      FrameLayout editPwdRoot = (FrameLayout) rootView;

      id = R.id.editPwdTopBar;
      LinearLayout editPwdTopBar = ViewBindings.findChildViewById(rootView, id);
      if (editPwdTopBar == null) {
        break missingId;
      }

      id = R.id.etConfirmPassword;
      EditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.etNewPassword;
      EditText etNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.etOldPassword;
      EditText etOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (etOldPassword == null) {
        break missingId;
      }

      id = R.id.groupConfirmPwd;
      LinearLayout groupConfirmPwd = ViewBindings.findChildViewById(rootView, id);
      if (groupConfirmPwd == null) {
        break missingId;
      }

      id = R.id.groupNewPwd;
      LinearLayout groupNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (groupNewPwd == null) {
        break missingId;
      }

      id = R.id.groupOldPwd;
      LinearLayout groupOldPwd = ViewBindings.findChildViewById(rootView, id);
      if (groupOldPwd == null) {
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

      id = R.id.ivNewClose;
      ImageView ivNewClose = ViewBindings.findChildViewById(rootView, id);
      if (ivNewClose == null) {
        break missingId;
      }

      id = R.id.ivNewOpen;
      ImageView ivNewOpen = ViewBindings.findChildViewById(rootView, id);
      if (ivNewOpen == null) {
        break missingId;
      }

      id = R.id.ivOldClose;
      ImageView ivOldClose = ViewBindings.findChildViewById(rootView, id);
      if (ivOldClose == null) {
        break missingId;
      }

      id = R.id.ivOldOpen;
      ImageView ivOldOpen = ViewBindings.findChildViewById(rootView, id);
      if (ivOldOpen == null) {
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

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, which is why rootView and editPwdRoot
      // hold the same object.
      return new ActivityEditPasswordBinding((FrameLayout) rootView, btnBack, btnCustomer,
          btnEyesConfirm, btnEyesNew, btnEyesOld, btnSubmit, editPwdBg, editPwdContent, editPwdRoot,
          editPwdTopBar, etConfirmPassword, etNewPassword, etOldPassword, groupConfirmPwd,
          groupNewPwd, groupOldPwd, ivConfirmClose, ivConfirmOpen, ivLogo, ivNewClose, ivNewOpen,
          ivOldClose, ivOldOpen, tvCustomer, tvHello, tvSubmit);
    }
    // getResourceName returns the full "package:type/entry" name, so the message names the absent
    // view rather than a bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, so that is the type a caller of bind or
    // inflate would have to catch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
