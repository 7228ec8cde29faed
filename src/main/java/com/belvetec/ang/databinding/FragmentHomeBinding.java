/*
 * Gives typed access to the views of the fragment_home layout, so callers read fields instead of
 * repeating id lookups. Both inflate overloads build the view tree from the layout, optionally add
 * it to a parent, and then pass its root to bind. bind looks up each required child by id and
 * stops at the first one it cannot find. If every lookup succeeds it builds the binding; otherwise
 * it throws an exception naming the missing id. The root must be a FrameLayout, and it is exposed
 * twice: through getRoot and through the homeRoot field. Every field is final and set once, so a
 * binding stays tied to the one view tree it was bound to.
 */
package com.belvetec.ang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.belvetec.ang.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 * A binding that exists therefore had every one of its views found.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to FrameLayout. getRoot returns it, and it is the same
   * object as homeRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnConnect;

  @NonNull
  public final TextView btnNoticeClose;

  @NonNull
  public final FrameLayout btnUpdateConfirm;

  @NonNull
  public final ImageView centerImage;

  /**
   * Typed only as View, as are guideSignLine, guideTipLine and tabSlider. Using anything beyond
   * the View API on these fields needs an explicit cast.
   */
  @NonNull
  public final View guideMask;

  @NonNull
  public final FrameLayout guideNodeGroup;

  @NonNull
  public final ImageView guideSignArrow;

  @NonNull
  public final FrameLayout guideSignGroup;

  @NonNull
  public final View guideSignLine;

  @NonNull
  public final ImageView guideTipArrow;

  @NonNull
  public final View guideTipLine;

  @NonNull
  public final ConstraintLayout homeContent;

  /**
   * Not looked up by id: bind fills it by casting the root itself, so it always refers to the same
   * object as rootView.
   */
  @NonNull
  public final FrameLayout homeRoot;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final ImageView ivJoin;

  @NonNull
  public final ImageView ivJoinTest;

  @NonNull
  public final ImageView ivUpdateAvatar;

  @NonNull
  public final ImageView ivUpdateBg;

  @NonNull
  public final ImageView ivVipBg;

  @NonNull
  public final ImageView ivVipLevel;

  @NonNull
  public final LinearLayout llAppRecommend;

  @NonNull
  public final LinearLayout llCustomerService;

  @NonNull
  public final LinearLayout llDelayState;

  @NonNull
  public final LinearLayout llTestBox;

  @NonNull
  public final LinearLayout llTestState;

  @NonNull
  public final FrameLayout nodeGroup;

  @NonNull
  public final LinearLayout nodeWrap;

  @NonNull
  public final LinearLayout noticeCard;

  @NonNull
  public final FrameLayout noticeMask;

  /**
   * A WebView; whatever it loads and how it is configured is left entirely to the code that uses
   * this binding.
   */
  @NonNull
  public final WebView noticeWeb;

  @NonNull
  public final FrameLayout signGroup;

  @NonNull
  public final LinearLayout signItem;

  @NonNull
  public final TextView tabBtnA;

  @NonNull
  public final TextView tabBtnB;

  @NonNull
  public final RelativeLayout tabContainer;

  @NonNull
  public final View tabSlider;

  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final TextView tvDelay;

  @NonNull
  public final TextView tvFreeTag;

  @NonNull
  public final TextView tvGuideAcknowledge;

  @NonNull
  public final TextView tvGuideNext;

  @NonNull
  public final TextView tvGuideNodeTip;

  @NonNull
  public final TextView tvGuideSignTip;

  @NonNull
  public final TextView tvNodeName;

  @NonNull
  public final TextView tvNoticeTitle;

  @NonNull
  public final TextView tvUpdateContent;

  @NonNull
  public final TextView tvUpdateLater;

  @NonNull
  public final TextView tvUpdateTitle;

  @NonNull
  public final TextView tvVipContent;

  @NonNull
  public final TextView tvVipDate;

  @NonNull
  public final TextView tvVipName;

  @NonNull
  public final FrameLayout updateCard;

  @NonNull
  public final FrameLayout updateMask;

  /**
   * A MaterialCardView from the Material Components library. If the layout declared this id with a
   * plain view type, the lookup in bind would fail with a ClassCastException.
   */
  @NonNull
  public final MaterialCardView vipCard;

  @NonNull
  public final LinearLayout vipInfoBox;

  @NonNull
  public final LinearLayout vipInfoLeft;

  @NonNull
  public final LinearLayout vipInfoLeftItem;

  @NonNull
  public final LinearLayout vipWrap;

  /**
   * Only bind calls this, and only after every lookup returned non-null. Many parameters share a
   * type, TextView for example. Swapping two of them in the call in bind would still compile but
   * would silently bind the wrong views, so the argument order there must match this list exactly.
   */
  private FragmentHomeBinding(@NonNull FrameLayout rootView, @NonNull TextView btnConnect,
      @NonNull TextView btnNoticeClose, @NonNull FrameLayout btnUpdateConfirm,
      @NonNull ImageView centerImage, @NonNull View guideMask, @NonNull FrameLayout guideNodeGroup,
      @NonNull ImageView guideSignArrow, @NonNull FrameLayout guideSignGroup,
      @NonNull View guideSignLine, @NonNull ImageView guideTipArrow, @NonNull View guideTipLine,
      @NonNull ConstraintLayout homeContent, @NonNull FrameLayout homeRoot, @NonNull ImageView ivFlag,
      @NonNull ImageView ivJoin, @NonNull ImageView ivJoinTest, @NonNull ImageView ivUpdateAvatar,
      @NonNull ImageView ivUpdateBg, @NonNull ImageView ivVipBg, @NonNull ImageView ivVipLevel,
      @NonNull LinearLayout llAppRecommend, @NonNull LinearLayout llCustomerService,
      @NonNull LinearLayout llDelayState, @NonNull LinearLayout llTestBox,
      @NonNull LinearLayout llTestState, @NonNull FrameLayout nodeGroup,
      @NonNull LinearLayout nodeWrap, @NonNull LinearLayout noticeCard,
      @NonNull FrameLayout noticeMask, @NonNull WebView noticeWeb,
      @NonNull FrameLayout signGroup, @NonNull LinearLayout signItem, @NonNull TextView tabBtnA,
      @NonNull TextView tabBtnB, @NonNull RelativeLayout tabContainer, @NonNull View tabSlider,
      @NonNull LinearLayout topBar, @NonNull TextView tvDelay, @NonNull TextView tvFreeTag,
      @NonNull TextView tvGuideAcknowledge, @NonNull TextView tvGuideNext,
      @NonNull TextView tvGuideNodeTip, @NonNull TextView tvGuideSignTip,
      @NonNull TextView tvNodeName, @NonNull TextView tvNoticeTitle,
      @NonNull TextView tvUpdateContent, @NonNull TextView tvUpdateLater,
      @NonNull TextView tvUpdateTitle, @NonNull TextView tvVipContent, @NonNull TextView tvVipDate,
      @NonNull TextView tvVipName, @NonNull FrameLayout updateCard, @NonNull FrameLayout updateMask,
      @NonNull MaterialCardView vipCard, @NonNull LinearLayout vipInfoBox,
      @NonNull LinearLayout vipInfoLeft, @NonNull LinearLayout vipInfoLeftItem,
      @NonNull LinearLayout vipWrap) {
    // Each assignment stores the reference as given. Fields and views are shared, not copied, so
    // changes made through a field show up on screen.
    this.rootView = rootView;
    this.btnConnect = btnConnect;
    this.btnNoticeClose = btnNoticeClose;
    this.btnUpdateConfirm = btnUpdateConfirm;
    this.centerImage = centerImage;
    this.guideMask = guideMask;
    this.guideNodeGroup = guideNodeGroup;
    this.guideSignArrow = guideSignArrow;
    this.guideSignGroup = guideSignGroup;
    this.guideSignLine = guideSignLine;
    this.guideTipArrow = guideTipArrow;
    this.guideTipLine = guideTipLine;
    this.homeContent = homeContent;
    this.homeRoot = homeRoot;
    this.ivFlag = ivFlag;
    this.ivJoin = ivJoin;
    this.ivJoinTest = ivJoinTest;
    this.ivUpdateAvatar = ivUpdateAvatar;
    this.ivUpdateBg = ivUpdateBg;
    this.ivVipBg = ivVipBg;
    this.ivVipLevel = ivVipLevel;
    this.llAppRecommend = llAppRecommend;
    this.llCustomerService = llCustomerService;
    this.llDelayState = llDelayState;
    this.llTestBox = llTestBox;
    this.llTestState = llTestState;
    this.nodeGroup = nodeGroup;
    this.nodeWrap = nodeWrap;
    this.noticeCard = noticeCard;
    this.noticeMask = noticeMask;
    this.noticeWeb = noticeWeb;
    this.signGroup = signGroup;
    this.signItem = signItem;
    this.tabBtnA = tabBtnA;
    this.tabBtnB = tabBtnB;
    this.tabContainer = tabContainer;
    this.tabSlider = tabSlider;
    this.topBar = topBar;
    this.tvDelay = tvDelay;
    this.tvFreeTag = tvFreeTag;
    this.tvGuideAcknowledge = tvGuideAcknowledge;
    this.tvGuideNext = tvGuideNext;
    this.tvGuideNodeTip = tvGuideNodeTip;
    this.tvGuideSignTip = tvGuideSignTip;
    this.tvNodeName = tvNodeName;
    this.tvNoticeTitle = tvNoticeTitle;
    this.tvUpdateContent = tvUpdateContent;
    this.tvUpdateLater = tvUpdateLater;
    this.tvUpdateTitle = tvUpdateTitle;
    this.tvVipContent = tvVipContent;
    this.tvVipDate = tvVipDate;
    this.tvVipName = tvVipName;
    this.updateCard = updateCard;
    this.updateMask = updateMask;
    this.vipCard = vipCard;
    this.vipInfoBox = vipInfoBox;
    this.vipInfoLeft = vipInfoLeft;
    this.vipInfoLeftItem = vipInfoLeftItem;
    this.vipWrap = vipWrap;
  }

  /**
   * Returns the FrameLayout that was bound. After inflate, that is the root of the inflated
   * layout, which is what a fragment hands back as its view.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. LayoutInflater then has no parent to resolve the root element's
   * layout attributes against, and the returned tree is not attached anywhere.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to LayoutInflater as false. With true, the inflater would
    // return the parent instead of the layout root, and bind would then search and cast the wrong
    // view. The parent still takes part here, so the root gets layout params suited to it.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // Attaching is done by hand after inflating. Precondition: parent must be non-null when
    // attachToParent is true, because otherwise the addView call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding the freshly inflated root means a binding from inflate always refers to the views
    // just created.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a FrameLayout that contains every required id. The lookups run
   * one by one in a fixed order, and the method gives up at the first failure, so at most one
   * missing id is ever reported per call.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Always holds the id most recently searched for. After a break, the error message below names
    // exactly the lookup that failed.
    int id;
    // Any null lookup breaks out of this labeled block, skipping the return at its end and falling
    // through to the throw. The return inside the block is the only way a binding leaves this
    // method.
    missingId: {
      id = R.id.btnConnect;
      // The lookup searches the views under rootView, and its generic result is assigned to the
      // declared type. A missing id gives null and the break below. A view with the right id but
      // an incompatible class throws ClassCastException on assignment.
      TextView btnConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.btnNoticeClose;
      TextView btnNoticeClose = ViewBindings.findChildViewById(rootView, id);
      if (btnNoticeClose == null) {
        // Example: if btnConnect is found but btnNoticeClose is not, id still equals
        // R.id.btnNoticeClose here, no later lookup runs, and the exception names that id.
        break missingId;
      }

      id = R.id.btnUpdateConfirm;
      FrameLayout btnUpdateConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateConfirm == null) {
        break missingId;
      }

      id = R.id.centerImage;
      ImageView centerImage = ViewBindings.findChildViewById(rootView, id);
      if (centerImage == null) {
        break missingId;
      }

      id = R.id.guideMask;
      View guideMask = ViewBindings.findChildViewById(rootView, id);
      if (guideMask == null) {
        break missingId;
      }

      id = R.id.guideNodeGroup;
      FrameLayout guideNodeGroup = ViewBindings.findChildViewById(rootView, id);
      if (guideNodeGroup == null) {
        break missingId;
      }

      id = R.id.guideSignArrow;
      ImageView guideSignArrow = ViewBindings.findChildViewById(rootView, id);
      if (guideSignArrow == null) {
        break missingId;
      }

      id = R.id.guideSignGroup;
      FrameLayout guideSignGroup = ViewBindings.findChildViewById(rootView, id);
      if (guideSignGroup == null) {
        break missingId;
      }

      id = R.id.guideSignLine;
      View guideSignLine = ViewBindings.findChildViewById(rootView, id);
      if (guideSignLine == null) {
        break missingId;
      }

      id = R.id.guideTipArrow;
      ImageView guideTipArrow = ViewBindings.findChildViewById(rootView, id);
      if (guideTipArrow == null) {
        break missingId;
      }

      id = R.id.guideTipLine;
      View guideTipLine = ViewBindings.findChildViewById(rootView, id);
      if (guideTipLine == null) {
        break missingId;
      }

      id = R.id.homeContent;
      ConstraintLayout homeContent = ViewBindings.findChildViewById(rootView, id);
      if (homeContent == null) {
        break missingId;
      }

      // The root is cast rather than searched for. A non-FrameLayout root throws
      // ClassCastException here, after the twelve lookups above but before any of those below.
      FrameLayout homeRoot = (FrameLayout) rootView;

      id = R.id.ivFlag;
      ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.ivJoin;
      ImageView ivJoin = ViewBindings.findChildViewById(rootView, id);
      if (ivJoin == null) {
        break missingId;
      }

      id = R.id.ivJoinTest;
      ImageView ivJoinTest = ViewBindings.findChildViewById(rootView, id);
      if (ivJoinTest == null) {
        break missingId;
      }

      id = R.id.ivUpdateAvatar;
      ImageView ivUpdateAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdateAvatar == null) {
        break missingId;
      }

      id = R.id.ivUpdateBg;
      ImageView ivUpdateBg = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdateBg == null) {
        break missingId;
      }

      id = R.id.ivVipBg;
      ImageView ivVipBg = ViewBindings.findChildViewById(rootView, id);
      if (ivVipBg == null) {
        break missingId;
      }

      id = R.id.ivVipLevel;
      ImageView ivVipLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivVipLevel == null) {
        break missingId;
      }

      // The layout ids here use underscores while the field uses camel case. Renaming the id in
      // the layout without changing this line makes every bind call throw.
      id = R.id.ll_app_recommend;
      LinearLayout llAppRecommend = ViewBindings.findChildViewById(rootView, id);
      if (llAppRecommend == null) {
        break missingId;
      }

      id = R.id.ll_customer_service;
      LinearLayout llCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (llCustomerService == null) {
        break missingId;
      }

      id = R.id.llDelayState;
      LinearLayout llDelayState = ViewBindings.findChildViewById(rootView, id);
      if (llDelayState == null) {
        break missingId;
      }

      id = R.id.llTestBox;
      LinearLayout llTestBox = ViewBindings.findChildViewById(rootView, id);
      if (llTestBox == null) {
        break missingId;
      }

      id = R.id.llTestState;
      LinearLayout llTestState = ViewBindings.findChildViewById(rootView, id);
      if (llTestState == null) {
        break missingId;
      }

      id = R.id.nodeGroup;
      FrameLayout nodeGroup = ViewBindings.findChildViewById(rootView, id);
      if (nodeGroup == null) {
        break missingId;
      }

      id = R.id.nodeWrap;
      LinearLayout nodeWrap = ViewBindings.findChildViewById(rootView, id);
      if (nodeWrap == null) {
        break missingId;
      }

      id = R.id.noticeCard;
      LinearLayout noticeCard = ViewBindings.findChildViewById(rootView, id);
      if (noticeCard == null) {
        break missingId;
      }

      id = R.id.noticeMask;
      FrameLayout noticeMask = ViewBindings.findChildViewById(rootView, id);
      if (noticeMask == null) {
        break missingId;
      }

      id = R.id.noticeWeb;
      // The WebView is found like any other view; nothing is created or loaded here. An
      // incompatible view under this id fails on assignment, the same way as the other lookups.
      WebView noticeWeb = ViewBindings.findChildViewById(rootView, id);
      if (noticeWeb == null) {
        break missingId;
      }

      id = R.id.signGroup;
      FrameLayout signGroup = ViewBindings.findChildViewById(rootView, id);
      if (signGroup == null) {
        break missingId;
      }

      id = R.id.signItem;
      LinearLayout signItem = ViewBindings.findChildViewById(rootView, id);
      if (signItem == null) {
        break missingId;
      }

      id = R.id.tabBtnA;
      TextView tabBtnA = ViewBindings.findChildViewById(rootView, id);
      if (tabBtnA == null) {
        break missingId;
      }

      id = R.id.tabBtnB;
      TextView tabBtnB = ViewBindings.findChildViewById(rootView, id);
      if (tabBtnB == null) {
        break missingId;
      }

      id = R.id.tabContainer;
      RelativeLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.tabSlider;
      View tabSlider = ViewBindings.findChildViewById(rootView, id);
      if (tabSlider == null) {
        break missingId;
      }

      id = R.id.topBar;
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvDelay;
      TextView tvDelay = ViewBindings.findChildViewById(rootView, id);
      if (tvDelay == null) {
        break missingId;
      }

      id = R.id.tvFreeTag;
      TextView tvFreeTag = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeTag == null) {
        break missingId;
      }

      id = R.id.tvGuideAcknowledge;
      TextView tvGuideAcknowledge = ViewBindings.findChildViewById(rootView, id);
      // A required id, like all the others. Even a view that is hidden at runtime must exist in
      // the inflated tree, or binding fails.
      if (tvGuideAcknowledge == null) {
        break missingId;
      }

      id = R.id.tvGuideNext;
      TextView tvGuideNext = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideNext == null) {
        break missingId;
      }

      id = R.id.tvGuideNodeTip;
      TextView tvGuideNodeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideNodeTip == null) {
        break missingId;
      }

      id = R.id.tvGuideSignTip;
      TextView tvGuideSignTip = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideSignTip == null) {
        break missingId;
      }

      id = R.id.tvNodeName;
      TextView tvNodeName = ViewBindings.findChildViewById(rootView, id);
      if (tvNodeName == null) {
        break missingId;
      }

      id = R.id.tvNoticeTitle;
      TextView tvNoticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeTitle == null) {
        break missingId;
      }

      id = R.id.tvUpdateContent;
      TextView tvUpdateContent = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateContent == null) {
        break missingId;
      }

      id = R.id.tvUpdateLater;
      TextView tvUpdateLater = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateLater == null) {
        break missingId;
      }

      id = R.id.tvUpdateTitle;
      TextView tvUpdateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTitle == null) {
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

      // updateCard and updateMask are both FrameLayouts. A mix-up between their ids in the layout
      // would not be caught here, because the types match.
      id = R.id.updateCard;
      FrameLayout updateCard = ViewBindings.findChildViewById(rootView, id);
      if (updateCard == null) {
        break missingId;
      }

      id = R.id.updateMask;
      FrameLayout updateMask = ViewBindings.findChildViewById(rootView, id);
      if (updateMask == null) {
        break missingId;
      }

      id = R.id.vipCard;
      MaterialCardView vipCard = ViewBindings.findChildViewById(rootView, id);
      if (vipCard == null) {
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

      id = R.id.vipInfoLeftItem;
      LinearLayout vipInfoLeftItem = ViewBindings.findChildViewById(rootView, id);
      if (vipInfoLeftItem == null) {
        break missingId;
      }

      // The last required lookup. Reaching the return below means every one of the required ids
      // resolved to a non-null view of a fitting type.
      id = R.id.vipWrap;
      LinearLayout vipWrap = ViewBindings.findChildViewById(rootView, id);
      if (vipWrap == null) {
        break missingId;
      }

      // The arguments are positional and must follow the constructor's order. rootView goes in
      // first and its cast alias homeRoot goes in later, so the two fields point to one object.
      return new FragmentHomeBinding((FrameLayout) rootView, btnConnect, btnNoticeClose,
          btnUpdateConfirm, centerImage, guideMask, guideNodeGroup, guideSignArrow, guideSignGroup,
          guideSignLine, guideTipArrow, guideTipLine, homeContent, homeRoot, ivFlag, ivJoin,
          ivJoinTest, ivUpdateAvatar, ivUpdateBg, ivVipBg, ivVipLevel, llAppRecommend,
          llCustomerService, llDelayState, llTestBox, llTestState, nodeGroup, nodeWrap, noticeCard,
          noticeMask, noticeWeb, signGroup, signItem, tabBtnA, tabBtnB, tabContainer, tabSlider,
          topBar, tvDelay, tvFreeTag, tvGuideAcknowledge, tvGuideNext, tvGuideNodeTip,
          tvGuideSignTip, tvNodeName, tvNoticeTitle, tvUpdateContent, tvUpdateLater, tvUpdateTitle,
          tvVipContent, tvVipDate, tvVipName, updateCard, updateMask, vipCard, vipInfoBox,
          vipInfoLeft, vipInfoLeftItem, vipWrap);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form, for example com.belvetec.ang:id/tvDelay if tvDelay was the first
    // view missing, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers need not declare it. Any views found
    // before the failure are simply dropped, and no partial binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
