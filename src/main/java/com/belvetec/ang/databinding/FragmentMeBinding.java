/*
 * Holds typed references to the views of the fragment_me layout, so callers reach each child
 * without repeated id lookups. inflate builds the view tree from the layout resource and passes
 * its root to bind. bind finds each required child by id and hands every one of them to the
 * private constructor, so a binding exists only after all lookups have succeeded. The root itself
 * must be a FrameLayout; getRoot returns it and the meRoot field holds the same view. Every field
 * is final and set once, so a binding always reflects the single tree it was built from.
 */
package com.belvetec.ang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetec.ang.R;

/**
 * Implements ViewBinding, so code that accepts any binding can reach the inflated tree through
 * getRoot alone.
 */
public final class FragmentMeBinding implements ViewBinding {
  /**
   * The root passed to bind, kept private and exposed only through getRoot; meRoot refers to the
   * same object.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field below is filled in bind from the R.id of the same name and is never null
   * once a binding exists. The declared type must match the class of the view in the layout, or
   * bind fails with a ClassCastException.
   */
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final FrameLayout btnRenew;

  @NonNull
  public final LinearLayout cardBalance;

  @NonNull
  public final LinearLayout cardTeam;

  @NonNull
  public final FrameLayout infoBox;

  @NonNull
  public final LinearLayout infoGuest;

  @NonNull
  public final LinearLayout infoLeft;

  @NonNull
  public final LinearLayout infoUser;

  @NonNull
  public final LinearLayout listGroup;

  @NonNull
  public final ImageView meBg;

  @NonNull
  public final LinearLayout meContent;

  @NonNull
  public final FrameLayout meLoadingMask;

  /**
   * Unlike the other fields, this one is not found by id: bind casts the root view itself, so it
   * is identical to what getRoot returns.
   */
  @NonNull
  public final FrameLayout meRoot;

  @NonNull
  public final ScrollView meScroll;

  @NonNull
  public final LinearLayout rowAbout;

  @NonNull
  public final LinearLayout rowCustomer;

  @NonNull
  public final LinearLayout rowDevice;

  @NonNull
  public final LinearLayout rowLogout;

  @NonNull
  public final LinearLayout rowOrder;

  @NonNull
  public final LinearLayout rowPassword;

  @NonNull
  public final LinearLayout rowQuestion;

  @NonNull
  public final LinearLayout rowWebsite;

  @NonNull
  public final LinearLayout signContainer;

  @NonNull
  public final LinearLayout teamGroup;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvLoginTip;

  @NonNull
  public final TextView tvTeam;

  @NonNull
  public final TextView tvVipContent;

  @NonNull
  public final TextView tvVipDate;

  @NonNull
  public final TextView tvVipName;

  @NonNull
  public final TextView tvWelcome;

  @NonNull
  public final LinearLayout vipBox;

  @NonNull
  public final FrameLayout vipBoxItem;

  @NonNull
  public final ImageView vipIcon;

  @NonNull
  public final ImageView vipInfoBg;

  @NonNull
  public final LinearLayout vipInfoBox;

  @NonNull
  public final LinearLayout vipInfoLeft;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. The parameter
   * order must match the argument order of the call in bind, because several neighbouring
   * parameters share a type and a swap would still compile.
   */
  private FragmentMeBinding(@NonNull FrameLayout rootView, @NonNull ImageView avatar,
      @NonNull FrameLayout btnRenew, @NonNull LinearLayout cardBalance,
      @NonNull LinearLayout cardTeam, @NonNull FrameLayout infoBox, @NonNull LinearLayout infoGuest,
      @NonNull LinearLayout infoLeft, @NonNull LinearLayout infoUser,
      @NonNull LinearLayout listGroup, @NonNull ImageView meBg, @NonNull LinearLayout meContent,
      @NonNull FrameLayout meLoadingMask, @NonNull FrameLayout meRoot, @NonNull ScrollView meScroll,
      @NonNull LinearLayout rowAbout, @NonNull LinearLayout rowCustomer,
      @NonNull LinearLayout rowDevice, @NonNull LinearLayout rowLogout,
      @NonNull LinearLayout rowOrder, @NonNull LinearLayout rowPassword,
      @NonNull LinearLayout rowQuestion, @NonNull LinearLayout rowWebsite,
      @NonNull LinearLayout signContainer, @NonNull LinearLayout teamGroup,
      @NonNull TextView tvBalance, @NonNull TextView tvEmail, @NonNull TextView tvLogin,
      @NonNull TextView tvLoginTip, @NonNull TextView tvTeam, @NonNull TextView tvVipContent,
      @NonNull TextView tvVipDate, @NonNull TextView tvVipName, @NonNull TextView tvWelcome,
      @NonNull LinearLayout vipBox, @NonNull FrameLayout vipBoxItem, @NonNull ImageView vipIcon,
      @NonNull ImageView vipInfoBg, @NonNull LinearLayout vipInfoBox,
      @NonNull LinearLayout vipInfoLeft) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.btnRenew = btnRenew;
    this.cardBalance = cardBalance;
    this.cardTeam = cardTeam;
    this.infoBox = infoBox;
    this.infoGuest = infoGuest;
    this.infoLeft = infoLeft;
    this.infoUser = infoUser;
    this.listGroup = listGroup;
    this.meBg = meBg;
    this.meContent = meContent;
    this.meLoadingMask = meLoadingMask;
    this.meRoot = meRoot;
    this.meScroll = meScroll;
    this.rowAbout = rowAbout;
    this.rowCustomer = rowCustomer;
    this.rowDevice = rowDevice;
    this.rowLogout = rowLogout;
    this.rowOrder = rowOrder;
    this.rowPassword = rowPassword;
    this.rowQuestion = rowQuestion;
    this.rowWebsite = rowWebsite;
    this.signContainer = signContainer;
    this.teamGroup = teamGroup;
    this.tvBalance = tvBalance;
    this.tvEmail = tvEmail;
    this.tvLogin = tvLogin;
    this.tvLoginTip = tvLoginTip;
    this.tvTeam = tvTeam;
    this.tvVipContent = tvVipContent;
    this.tvVipDate = tvVipDate;
    this.tvVipName = tvVipName;
    this.tvWelcome = tvWelcome;
    this.vipBox = vipBox;
    this.vipBoxItem = vipBoxItem;
    this.vipIcon = vipIcon;
    this.vipInfoBg = vipInfoBg;
    this.vipInfoBox = vipInfoBox;
    this.vipInfoLeft = vipInfoLeft;
  }

  /**
   * Returns exactly the view bind received, with no further lookup or cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflated root is not placed in any container, so the caller must add it
   * to a hierarchy itself.
   */
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, because with true LayoutInflater returns the
    // parent instead of the new root, and bind needs the layout's own root. The parent is still
    // passed so the root's layout attributes can be resolved against it.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    // Attaching by hand gives the same result as letting the inflater attach. A true flag with a
    // null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // If attachToParent was true, the root is already in the parent before bind checks the
    // children, and a missing child still throws after that point.
    return bind(root);
  }

  /**
   * Accepts a root that has already been inflated by any means. ViewBindings.findChildViewById
   * searches beneath the root's children and does not match the root itself, and its result is
   * cast to the declared local type on assignment.
   */
  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the block.
    int id;
    // Every lookup that succeeds falls through to the next one, and the return at the end leaves
    // the method. Code after this block therefore runs only when a break fired, and id then holds
    // the id that was not found.
    missingId: {
      // id is set before each lookup so that after a break it names the failing view. For example,
      // if every lookup through tvBalance succeeds and tvEmail is absent, id holds R.id.tvEmail
      // when control leaves the block.
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.btnRenew;
      FrameLayout btnRenew = ViewBindings.findChildViewById(rootView, id);
      if (btnRenew == null) {
        break missingId;
      }

      id = R.id.cardBalance;
      LinearLayout cardBalance = ViewBindings.findChildViewById(rootView, id);
      if (cardBalance == null) {
        break missingId;
      }

      id = R.id.cardTeam;
      LinearLayout cardTeam = ViewBindings.findChildViewById(rootView, id);
      if (cardTeam == null) {
        break missingId;
      }

      id = R.id.infoBox;
      FrameLayout infoBox = ViewBindings.findChildViewById(rootView, id);
      if (infoBox == null) {
        break missingId;
      }

      id = R.id.infoGuest;
      LinearLayout infoGuest = ViewBindings.findChildViewById(rootView, id);
      if (infoGuest == null) {
        break missingId;
      }

      id = R.id.infoLeft;
      LinearLayout infoLeft = ViewBindings.findChildViewById(rootView, id);
      if (infoLeft == null) {
        break missingId;
      }

      id = R.id.infoUser;
      LinearLayout infoUser = ViewBindings.findChildViewById(rootView, id);
      if (infoUser == null) {
        break missingId;
      }

      id = R.id.listGroup;
      LinearLayout listGroup = ViewBindings.findChildViewById(rootView, id);
      if (listGroup == null) {
        break missingId;
      }

      id = R.id.meBg;
      ImageView meBg = ViewBindings.findChildViewById(rootView, id);
      if (meBg == null) {
        break missingId;
      }

      id = R.id.meContent;
      LinearLayout meContent = ViewBindings.findChildViewById(rootView, id);
      if (meContent == null) {
        break missingId;
      }

      id = R.id.meLoadingMask;
      FrameLayout meLoadingMask = ViewBindings.findChildViewById(rootView, id);
      if (meLoadingMask == null) {
        break missingId;
      }

      // No lookup is done here, so meRoot can never trigger the break. If the root is not a
      // FrameLayout, this cast throws a ClassCastException, but only after the twelve lookups
      // above have all succeeded. A missing earlier view reports a NullPointerException instead.
      FrameLayout meRoot = (FrameLayout) rootView;

      id = R.id.meScroll;
      ScrollView meScroll = ViewBindings.findChildViewById(rootView, id);
      if (meScroll == null) {
        break missingId;
      }

      id = R.id.rowAbout;
      LinearLayout rowAbout = ViewBindings.findChildViewById(rootView, id);
      if (rowAbout == null) {
        break missingId;
      }

      id = R.id.rowCustomer;
      LinearLayout rowCustomer = ViewBindings.findChildViewById(rootView, id);
      if (rowCustomer == null) {
        break missingId;
      }

      id = R.id.rowDevice;
      LinearLayout rowDevice = ViewBindings.findChildViewById(rootView, id);
      if (rowDevice == null) {
        break missingId;
      }

      id = R.id.rowLogout;
      LinearLayout rowLogout = ViewBindings.findChildViewById(rootView, id);
      if (rowLogout == null) {
        break missingId;
      }

      id = R.id.rowOrder;
      LinearLayout rowOrder = ViewBindings.findChildViewById(rootView, id);
      if (rowOrder == null) {
        break missingId;
      }

      id = R.id.rowPassword;
      LinearLayout rowPassword = ViewBindings.findChildViewById(rootView, id);
      if (rowPassword == null) {
        break missingId;
      }

      id = R.id.rowQuestion;
      LinearLayout rowQuestion = ViewBindings.findChildViewById(rootView, id);
      if (rowQuestion == null) {
        break missingId;
      }

      id = R.id.rowWebsite;
      LinearLayout rowWebsite = ViewBindings.findChildViewById(rootView, id);
      if (rowWebsite == null) {
        break missingId;
      }

      id = R.id.signContainer;
      LinearLayout signContainer = ViewBindings.findChildViewById(rootView, id);
      if (signContainer == null) {
        break missingId;
      }

      id = R.id.teamGroup;
      LinearLayout teamGroup = ViewBindings.findChildViewById(rootView, id);
      if (teamGroup == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvLoginTip;
      TextView tvLoginTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTip == null) {
        break missingId;
      }

      id = R.id.tvTeam;
      TextView tvTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam == null) {
        break missingId;
      }

      id = R.id.tvVipContent;
      TextView tvVipContent = ViewBindings.findChildViewById(rootView, id);
      if (tvVipContent == null) {
        break missingId;
      }

      id = R.id.tvVipDate;
      TextView tvVipDate = ViewBindings.findChildViewById(rootView, id);
      if (tvVipDate == null) {
        break missingId;
      }

      id = R.id.tvVipName;
      TextView tvVipName = ViewBindings.findChildViewById(rootView, id);
      if (tvVipName == null) {
        break missingId;
      }

      id = R.id.tvWelcome;
      TextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      id = R.id.vipBox;
      LinearLayout vipBox = ViewBindings.findChildViewById(rootView, id);
      if (vipBox == null) {
        break missingId;
      }

      id = R.id.vipBoxItem;
      FrameLayout vipBoxItem = ViewBindings.findChildViewById(rootView, id);
      if (vipBoxItem == null) {
        break missingId;
      }

      id = R.id.vipIcon;
      ImageView vipIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipIcon == null) {
        break missingId;
      }

      id = R.id.vipInfoBg;
      ImageView vipInfoBg = ViewBindings.findChildViewById(rootView, id);
      if (vipInfoBg == null) {
        break missingId;
      }

      id = R.id.vipInfoBox;
      LinearLayout vipInfoBox = ViewBindings.findChildViewById(rootView, id);
      if (vipInfoBox == null) {
        break missingId;
      }

      id = R.id.vipInfoLeft;
      LinearLayout vipInfoLeft = ViewBindings.findChildViewById(rootView, id);
      if (vipInfoLeft == null) {
        break missingId;
      }

      // The root is cast again for the first argument, which is the same object as meRoot, so
      // rootView and meRoot refer to one view.
      return new FragmentMeBinding((FrameLayout) rootView, avatar, btnRenew, cardBalance, cardTeam,
          infoBox, infoGuest, infoLeft, infoUser, listGroup, meBg, meContent, meLoadingMask, meRoot,
          meScroll, rowAbout, rowCustomer, rowDevice, rowLogout, rowOrder, rowPassword, rowQuestion,
          rowWebsite, signContainer, teamGroup, tvBalance, tvEmail, tvLogin, tvLoginTip, tvTeam,
          tvVipContent, tvVipDate, tvVipName, tvWelcome, vipBox, vipBoxItem, vipIcon, vipInfoBg,
          vipInfoBox, vipInfoLeft);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the error names
    // the view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported as a NullPointerException rather than as a null return. For the tvEmail
    // case above the message ends in the resource name with the entry tvEmail, such as "Missing
    // required view with ID: <package>:id/tvEmail".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
