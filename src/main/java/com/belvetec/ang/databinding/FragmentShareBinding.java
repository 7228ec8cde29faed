/*
 * Wraps the inflated fragment_share layout so callers reach its views through typed final fields
 * instead of repeated findViewById calls. Either inflate overload builds the view tree from
 * R.layout.fragment_share, optionally adds it to a parent, and hands the root to bind. bind
 * resolves every required child by id in a fixed order. It returns an instance only after every
 * lookup succeeds, and otherwise throws NullPointerException naming the first id it could not
 * find. The root FrameLayout doubles as the shareRoot field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetec.ang.R;

/**
 * Instances are immutable: every view reference is final and assigned once by the private
 * constructor, so a binding stays tied to the one view tree it was built from.
 */
public final class FragmentShareBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind stores the same FrameLayout object here and in
   * shareRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView appName;

  /**
   * Declared as plain View rather than a widget subclass, so only View methods are available
   * without a cast; qbtLine below is typed the same way.
   */
  @NonNull
  public final View borderLine;

  @NonNull
  public final ImageView boxBg;

  @NonNull
  public final LinearLayout btmBtnBox;

  @NonNull
  public final ImageView btnCopy;

  @NonNull
  public final LinearLayout btnGenerateLink;

  @NonNull
  public final TextView btnGenerateText;

  @NonNull
  public final LinearLayout btnSaveImage;

  @NonNull
  public final TextView btnSaveText;

  @NonNull
  public final LinearLayout btnSign;

  @NonNull
  public final TextView btnSignText;

  @NonNull
  public final LinearLayout getNumBox;

  @NonNull
  public final ImageView hiImg;

  @NonNull
  public final ImageView iconImg;

  @NonNull
  public final TextView inviteCode;

  /**
   * Looked up as a FrameLayout, like qrBox, so the view with this id must be a FrameLayout in the
   * layout or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout inviteFriend;

  @NonNull
  public final LinearLayout inviteItem;

  @NonNull
  public final TextView inviteName;

  @NonNull
  public final TextView inviteTip1;

  @NonNull
  public final TextView inviteTip2;

  @NonNull
  public final LinearLayout qbtLeft;

  @NonNull
  public final View qbtLine;

  @NonNull
  public final TextView qbtRText;

  @NonNull
  public final FrameLayout qrBox;

  @NonNull
  public final LinearLayout qrBoxItem;

  @NonNull
  public final LinearLayout qrBoxTop;

  @NonNull
  public final LinearLayout qrGroup;

  @NonNull
  public final ImageView qrcodeBox;

  @NonNull
  public final LinearLayout qrcodeItem;

  @NonNull
  public final TextView qrtip1;

  @NonNull
  public final TextView qrtip2;

  @NonNull
  public final ImageView shareBg;

  @NonNull
  public final LinearLayout shareContent;

  @NonNull
  public final ImageView shareLine;

  /**
   * Not looked up by id: bind fills it by casting the root itself, because the child search never
   * examines the root view.
   */
  @NonNull
  public final FrameLayout shareRoot;

  @NonNull
  public final TextView shareTitle;

  @NonNull
  public final LinearLayout topBox;

  @NonNull
  public final LinearLayout topLeft;

  @NonNull
  public final TextView tvShareTitle;

  /**
   * Private, so bind is the only way to get an instance; it performs no checks of its own and
   * relies on bind having confirmed each argument is non-null.
   */
  private FragmentShareBinding(@NonNull FrameLayout rootView, @NonNull TextView appName,
      @NonNull View borderLine, @NonNull ImageView boxBg, @NonNull LinearLayout btmBtnBox,
      @NonNull ImageView btnCopy, @NonNull LinearLayout btnGenerateLink,
      @NonNull TextView btnGenerateText, @NonNull LinearLayout btnSaveImage,
      @NonNull TextView btnSaveText, @NonNull LinearLayout btnSign, @NonNull TextView btnSignText,
      @NonNull LinearLayout getNumBox, @NonNull ImageView hiImg, @NonNull ImageView iconImg,
      @NonNull TextView inviteCode, @NonNull FrameLayout inviteFriend,
      @NonNull LinearLayout inviteItem, @NonNull TextView inviteName, @NonNull TextView inviteTip1,
      @NonNull TextView inviteTip2, @NonNull LinearLayout qbtLeft, @NonNull View qbtLine,
      @NonNull TextView qbtRText, @NonNull FrameLayout qrBox, @NonNull LinearLayout qrBoxItem,
      @NonNull LinearLayout qrBoxTop, @NonNull LinearLayout qrGroup, @NonNull ImageView qrcodeBox,
      @NonNull LinearLayout qrcodeItem, @NonNull TextView qrtip1, @NonNull TextView qrtip2,
      @NonNull ImageView shareBg, @NonNull LinearLayout shareContent, @NonNull ImageView shareLine,
      @NonNull FrameLayout shareRoot, @NonNull TextView shareTitle, @NonNull LinearLayout topBox,
      @NonNull LinearLayout topLeft, @NonNull TextView tvShareTitle) {
    this.rootView = rootView;
    this.appName = appName;
    this.borderLine = borderLine;
    this.boxBg = boxBg;
    this.btmBtnBox = btmBtnBox;
    this.btnCopy = btnCopy;
    this.btnGenerateLink = btnGenerateLink;
    this.btnGenerateText = btnGenerateText;
    this.btnSaveImage = btnSaveImage;
    this.btnSaveText = btnSaveText;
    this.btnSign = btnSign;
    this.btnSignText = btnSignText;
    this.getNumBox = getNumBox;
    this.hiImg = hiImg;
    this.iconImg = iconImg;
    this.inviteCode = inviteCode;
    this.inviteFriend = inviteFriend;
    this.inviteItem = inviteItem;
    this.inviteName = inviteName;
    this.inviteTip1 = inviteTip1;
    this.inviteTip2 = inviteTip2;
    this.qbtLeft = qbtLeft;
    this.qbtLine = qbtLine;
    this.qbtRText = qbtRText;
    this.qrBox = qrBox;
    this.qrBoxItem = qrBoxItem;
    this.qrBoxTop = qrBoxTop;
    this.qrGroup = qrGroup;
    this.qrcodeBox = qrcodeBox;
    this.qrcodeItem = qrcodeItem;
    this.qrtip1 = qrtip1;
    this.qrtip2 = qrtip2;
    this.shareBg = shareBg;
    this.shareContent = shareContent;
    this.shareLine = shareLine;
    this.shareRoot = shareRoot;
    this.shareTitle = shareTitle;
    this.topBox = topBox;
    this.topLeft = topLeft;
    this.tvShareTitle = tvShareTitle;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout, matching the cast made in bind.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for callers without a parent: delegates with a null parent and no attach, so
   * the root comes back detached.
   */
  @NonNull
  public static FragmentShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot turn the root's layout_* attributes into
    // parent-specific layout params, so whoever later adds the view must supply them.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent the addView
   * call throws NullPointerException.
   */
  @NonNull
  public static FragmentShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching manually keeps root pointing at the inflated layout; inflating
    // with attachToRoot true would return the parent instead, and bind would then search the wrong
    // tree. The parent is still passed so its layout params are applied.
    View root = inflater.inflate(R.layout.fragment_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attach, so if a required view is missing the exception is thrown with
    // root already added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree matches fragment_share, not only one from inflate; the root must
   * be a FrameLayout or the casts below throw ClassCastException.
   */
  @NonNull
  public static FragmentShareBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the failing id can be reported after the block.
    int id;
    // A break from any check skips the return and lands on the error path after the block, where
    // id still holds the failing lookup.
    missingId: {
      id = R.id.appName;
      // findChildViewById searches only the root's descendants and returns null when no view has
      // the id; the generic result is cast to the declared type here.
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.borderLine;
      View borderLine = ViewBindings.findChildViewById(rootView, id);
      if (borderLine == null) {
        break missingId;
      }

      id = R.id.boxBg;
      ImageView boxBg = ViewBindings.findChildViewById(rootView, id);
      if (boxBg == null) {
        break missingId;
      }

      id = R.id.btmBtnBox;
      LinearLayout btmBtnBox = ViewBindings.findChildViewById(rootView, id);
      if (btmBtnBox == null) {
        break missingId;
      }

      id = R.id.btnCopy;
      ImageView btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btnGenerateLink;
      LinearLayout btnGenerateLink = ViewBindings.findChildViewById(rootView, id);
      if (btnGenerateLink == null) {
        break missingId;
      }

      id = R.id.btnGenerateText;
      TextView btnGenerateText = ViewBindings.findChildViewById(rootView, id);
      if (btnGenerateText == null) {
        break missingId;
      }

      id = R.id.btnSaveImage;
      LinearLayout btnSaveImage = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveImage == null) {
        break missingId;
      }

      id = R.id.btnSaveText;
      TextView btnSaveText = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveText == null) {
        break missingId;
      }

      id = R.id.btnSign;
      LinearLayout btnSign = ViewBindings.findChildViewById(rootView, id);
      if (btnSign == null) {
        break missingId;
      }

      id = R.id.btnSignText;
      TextView btnSignText = ViewBindings.findChildViewById(rootView, id);
      if (btnSignText == null) {
        break missingId;
      }

      id = R.id.getNumBox;
      LinearLayout getNumBox = ViewBindings.findChildViewById(rootView, id);
      if (getNumBox == null) {
        break missingId;
      }

      // Lookups run strictly top to bottom, so when several ids are absent only the first is
      // reported: with both hiImg and qrBox missing, the message names hiImg and qrBox is never
      // searched.
      id = R.id.hiImg;
      ImageView hiImg = ViewBindings.findChildViewById(rootView, id);
      if (hiImg == null) {
        break missingId;
      }

      id = R.id.iconImg;
      ImageView iconImg = ViewBindings.findChildViewById(rootView, id);
      if (iconImg == null) {
        break missingId;
      }

      id = R.id.inviteCode;
      TextView inviteCode = ViewBindings.findChildViewById(rootView, id);
      if (inviteCode == null) {
        break missingId;
      }

      id = R.id.inviteFriend;
      FrameLayout inviteFriend = ViewBindings.findChildViewById(rootView, id);
      if (inviteFriend == null) {
        break missingId;
      }

      id = R.id.inviteItem;
      LinearLayout inviteItem = ViewBindings.findChildViewById(rootView, id);
      if (inviteItem == null) {
        break missingId;
      }

      id = R.id.inviteName;
      TextView inviteName = ViewBindings.findChildViewById(rootView, id);
      if (inviteName == null) {
        break missingId;
      }

      id = R.id.inviteTip1;
      TextView inviteTip1 = ViewBindings.findChildViewById(rootView, id);
      if (inviteTip1 == null) {
        break missingId;
      }

      id = R.id.inviteTip2;
      TextView inviteTip2 = ViewBindings.findChildViewById(rootView, id);
      if (inviteTip2 == null) {
        break missingId;
      }

      id = R.id.qbtLeft;
      LinearLayout qbtLeft = ViewBindings.findChildViewById(rootView, id);
      if (qbtLeft == null) {
        break missingId;
      }

      id = R.id.qbtLine;
      View qbtLine = ViewBindings.findChildViewById(rootView, id);
      if (qbtLine == null) {
        break missingId;
      }

      id = R.id.qbtRText;
      TextView qbtRText = ViewBindings.findChildViewById(rootView, id);
      if (qbtRText == null) {
        break missingId;
      }

      id = R.id.qrBox;
      FrameLayout qrBox = ViewBindings.findChildViewById(rootView, id);
      if (qrBox == null) {
        break missingId;
      }

      id = R.id.qrBoxItem;
      LinearLayout qrBoxItem = ViewBindings.findChildViewById(rootView, id);
      if (qrBoxItem == null) {
        break missingId;
      }

      id = R.id.qrBoxTop;
      LinearLayout qrBoxTop = ViewBindings.findChildViewById(rootView, id);
      if (qrBoxTop == null) {
        break missingId;
      }

      id = R.id.qrGroup;
      LinearLayout qrGroup = ViewBindings.findChildViewById(rootView, id);
      if (qrGroup == null) {
        break missingId;
      }

      id = R.id.qrcodeBox;
      ImageView qrcodeBox = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeBox == null) {
        break missingId;
      }

      id = R.id.qrcodeItem;
      LinearLayout qrcodeItem = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeItem == null) {
        break missingId;
      }

      id = R.id.qrtip1;
      TextView qrtip1 = ViewBindings.findChildViewById(rootView, id);
      if (qrtip1 == null) {
        break missingId;
      }

      id = R.id.qrtip2;
      TextView qrtip2 = ViewBindings.findChildViewById(rootView, id);
      if (qrtip2 == null) {
        break missingId;
      }

      id = R.id.shareBg;
      ImageView shareBg = ViewBindings.findChildViewById(rootView, id);
      if (shareBg == null) {
        break missingId;
      }

      id = R.id.shareContent;
      LinearLayout shareContent = ViewBindings.findChildViewById(rootView, id);
      if (shareContent == null) {
        break missingId;
      }

      id = R.id.shareLine;
      ImageView shareLine = ViewBindings.findChildViewById(rootView, id);
      if (shareLine == null) {
        break missingId;
      }

      // Cast rather than searched, and id is left unchanged, so a root of the wrong type surfaces
      // as ClassCastException rather than as the missing-view message.
      FrameLayout shareRoot = (FrameLayout) rootView;

      id = R.id.shareTitle;
      TextView shareTitle = ViewBindings.findChildViewById(rootView, id);
      if (shareTitle == null) {
        break missingId;
      }

      id = R.id.topBox;
      LinearLayout topBox = ViewBindings.findChildViewById(rootView, id);
      if (topBox == null) {
        break missingId;
      }

      id = R.id.topLeft;
      LinearLayout topLeft = ViewBindings.findChildViewById(rootView, id);
      if (topLeft == null) {
        break missingId;
      }

      id = R.id.tvShareTitle;
      TextView tvShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTitle == null) {
        break missingId;
      }

      // Reached only after all lookups succeed; the root is cast again for the rootView field,
      // giving rootView and shareRoot the same object.
      return new FragmentShareBinding((FrameLayout) rootView, appName, borderLine, boxBg,
          btmBtnBox, btnCopy, btnGenerateLink, btnGenerateText, btnSaveImage, btnSaveText, btnSign,
          btnSignText, getNumBox, hiImg, iconImg, inviteCode, inviteFriend, inviteItem, inviteName,
          inviteTip1, inviteTip2, qbtLeft, qbtLine, qbtRText, qrBox, qrBoxItem, qrBoxTop, qrGroup,
          qrcodeBox, qrcodeItem, qrtip1, qrtip2, shareBg, shareContent, shareLine, shareRoot,
          shareTitle, topBox, topLeft, tvShareTitle);
    }
    // Turns the numeric id into its full resource name for the message, so the report shows a
    // readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never receive a partially filled binding when
    // the layout and these fields disagree.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
