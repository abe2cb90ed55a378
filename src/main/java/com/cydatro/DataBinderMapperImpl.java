/*
 * Maps Android layout resource ids and view tags to generated ViewDataBinding classes for 67
 * layouts, and maps binding variable ids to their names. getDataBinder turns a layout resource id
 * into a dense internal number from 1 to 67 through INTERNAL_LAYOUT_ID_LOOKUP. It then picks one
 * of two switch helpers by that number, and the matching case checks the root view's tag before
 * constructing the binding. getLayoutId works the reverse way, from a tag string to a resource id,
 * using InnerLayoutIdLookup, while convertBrIdToString reads InnerBrLookup. All tables are static
 * and filled once in static initialisers, so instances carry no state of their own, and
 * collectDependencies returns three further mappers from library modules.
 */
package com.cydatro;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cydatro.databinding.ActivityAppInfoBindingImpl;
import com.cydatro.databinding.ActivityBindingAccountBindingImpl;
import com.cydatro.databinding.ActivityBindingAlipayBindingImpl;
import com.cydatro.databinding.ActivityBindingBindingImpl;
import com.cydatro.databinding.ActivityBindingRegisterBindingImpl;
import com.cydatro.databinding.ActivityCancelLogoffBindingImpl;
import com.cydatro.databinding.ActivityCategoryDetailBindingImpl;
import com.cydatro.databinding.ActivityChangeNicknameBindingImpl;
import com.cydatro.databinding.ActivityChangePswBindingImpl;
import com.cydatro.databinding.ActivityCustomerServiceBindingImpl;
import com.cydatro.databinding.ActivityFindOrderBindingImpl;
import com.cydatro.databinding.ActivityGoodsDetailBindingImpl;
import com.cydatro.databinding.ActivityLogoffBindingImpl;
import com.cydatro.databinding.ActivityMainBindingImpl;
import com.cydatro.databinding.ActivityMessageBindingImpl;
import com.cydatro.databinding.ActivityMessageDetailBindingImpl;
import com.cydatro.databinding.ActivityPaySettingBindingImpl;
import com.cydatro.databinding.ActivityPrivacyAgreementBindingImpl;
import com.cydatro.databinding.ActivityPullOrderBindingImpl;
import com.cydatro.databinding.ActivityRegisterBindingImpl;
import com.cydatro.databinding.ActivityResetPswBindingImpl;
import com.cydatro.databinding.ActivitySearchBindingImpl;
import com.cydatro.databinding.ActivitySettingBindingImpl;
import com.cydatro.databinding.ActivitySigninBindingImpl;
import com.cydatro.databinding.ActivitySigninWayBindingImpl;
import com.cydatro.databinding.ActivitySpikeRecordsBindingImpl;
import com.cydatro.databinding.ActivityTimedSpikeBindingImpl;
import com.cydatro.databinding.ActivityWebAuthBindingImpl;
import com.cydatro.databinding.ActivityWebBindingImpl;
import com.cydatro.databinding.DialogAppAlert2BindingImpl;
import com.cydatro.databinding.DialogAppAlertBindingImpl;
import com.cydatro.databinding.DialogJoinQqBindingImpl;
import com.cydatro.databinding.DialogShareBindingImpl;
import com.cydatro.databinding.DialogTimedSpikeBindingImpl;
import com.cydatro.databinding.DialogTipsBindingImpl;
import com.cydatro.databinding.FragmentAboutBindingImpl;
import com.cydatro.databinding.FragmentCategoryBindingImpl;
import com.cydatro.databinding.FragmentHomeBindingImpl;
import com.cydatro.databinding.FragmentLogoffStep1BindingImpl;
import com.cydatro.databinding.FragmentLogoffStep2BindingImpl;
import com.cydatro.databinding.FragmentRankingBindingImpl;
import com.cydatro.databinding.FragmentSpikeRecordsBindingImpl;
import com.cydatro.databinding.FragmentSplashBindingImpl;
import com.cydatro.databinding.FragmentUserBindingImpl;
import com.cydatro.databinding.FragmentVerifyTelephoneBindingImpl;
import com.cydatro.databinding.ItemGridGoodsSkeletonBindingImpl;
import com.cydatro.databinding.ItemListEmptySimpleBindingImpl;
import com.cydatro.databinding.ItemListGoodsBindingImpl;
import com.cydatro.databinding.ItemListGoodsSkeletonBindingImpl;
import com.cydatro.databinding.ItemListGridCategoryBindingImpl;
import com.cydatro.databinding.ItemListGridGoodsBindingImpl;
import com.cydatro.databinding.ItemListMessageDetailBindingImpl;
import com.cydatro.databinding.ItemListMessageListBindingImpl;
import com.cydatro.databinding.ItemListSearchResultBindingImpl;
import com.cydatro.databinding.ItemListSpikeRecordsAttachBindingImpl;
import com.cydatro.databinding.ItemListSpikeRecordsBindingImpl;
import com.cydatro.databinding.ItemListTimedSpikeAttachBindingImpl;
import com.cydatro.databinding.ItemListTimedSpikeBindingImpl;
import com.cydatro.databinding.ItemVpPicBindingImpl;
import com.cydatro.databinding.ItemVpVideoBindingImpl;
import com.cydatro.databinding.LayoutListEndBindingImpl;
import com.cydatro.databinding.LayoutListLoadingBindingImpl;
import com.cydatro.databinding.LayoutSharePosterBindingImpl;
import com.cydatro.databinding.LayoutShareWritingBindingImpl;
import com.cydatro.databinding.LayoutSpikeTipBindingImpl;
import com.cydatro.databinding.LayoutUserJiugonggeBindingImpl;
import com.cydatro.databinding.ViewToolbarSearchBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each of the 67 layouts appears in four places that must stay in step: a LAYOUT_ constant, a put
 * into INTERNAL_LAYOUT_ID_LOOKUP, a case in one of the two helpers, and a tag entry in
 * InnerLayoutIdLookup. The case's tag string and the InnerLayoutIdLookup key are the same literal,
 * so renaming a layout means changing both.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold, and getDataBinder treats 0 as an unknown layout. The numbers run in the order of the
   * layout names. The helper that handles a layout is chosen from this number alone, so moving a
   * number across the 50 boundary also means moving its case to the other helper.
   */
  private static final int LAYOUT_ACTIVITYAPPINFO = 1;

  private static final int LAYOUT_ACTIVITYBINDING = 2;

  private static final int LAYOUT_ACTIVITYBINDINGACCOUNT = 3;

  private static final int LAYOUT_ACTIVITYBINDINGALIPAY = 4;

  private static final int LAYOUT_ACTIVITYBINDINGREGISTER = 5;

  private static final int LAYOUT_ACTIVITYCANCELLOGOFF = 6;

  private static final int LAYOUT_ACTIVITYCATEGORYDETAIL = 7;

  private static final int LAYOUT_ACTIVITYCHANGENICKNAME = 8;

  private static final int LAYOUT_ACTIVITYCHANGEPSW = 9;

  private static final int LAYOUT_ACTIVITYCUSTOMERSERVICE = 10;

  private static final int LAYOUT_ACTIVITYFINDORDER = 11;

  private static final int LAYOUT_ACTIVITYGOODSDETAIL = 12;

  private static final int LAYOUT_ACTIVITYLOGOFF = 13;

  private static final int LAYOUT_ACTIVITYMAIN = 14;

  private static final int LAYOUT_ACTIVITYMESSAGE = 15;

  private static final int LAYOUT_ACTIVITYMESSAGEDETAIL = 16;

  private static final int LAYOUT_ACTIVITYPAYSETTING = 17;

  private static final int LAYOUT_ACTIVITYPRIVACYAGREEMENT = 18;

  private static final int LAYOUT_ACTIVITYPULLORDER = 19;

  private static final int LAYOUT_ACTIVITYREGISTER = 20;

  private static final int LAYOUT_ACTIVITYRESETPSW = 21;

  private static final int LAYOUT_ACTIVITYSEARCH = 22;

  private static final int LAYOUT_ACTIVITYSETTING = 23;

  private static final int LAYOUT_ACTIVITYSIGNIN = 24;

  private static final int LAYOUT_ACTIVITYSIGNINWAY = 25;

  private static final int LAYOUT_ACTIVITYSPIKERECORDS = 26;

  private static final int LAYOUT_ACTIVITYTIMEDSPIKE = 27;

  private static final int LAYOUT_ACTIVITYWEB = 28;

  private static final int LAYOUT_ACTIVITYWEBAUTH = 29;

  /**
   * Numbers 30 to 35 cover the dialog_ layouts. dialog_app_alert and dialog_app_alert2 are
   * separate layouts, each with its own number, tag and binding class.
   */
  private static final int LAYOUT_DIALOGAPPALERT = 30;

  private static final int LAYOUT_DIALOGAPPALERT2 = 31;

  private static final int LAYOUT_DIALOGJOINQQ = 32;

  private static final int LAYOUT_DIALOGSHARE = 33;

  private static final int LAYOUT_DIALOGTIMEDSPIKE = 34;

  private static final int LAYOUT_DIALOGTIPS = 35;

  /**
   * Numbers 36 to 45 cover the fragment_ layouts, all of which fall in the first block of 50.
   */
  private static final int LAYOUT_FRAGMENTABOUT = 36;

  private static final int LAYOUT_FRAGMENTCATEGORY = 37;

  private static final int LAYOUT_FRAGMENTHOME = 38;

  private static final int LAYOUT_FRAGMENTLOGOFFSTEP1 = 39;

  private static final int LAYOUT_FRAGMENTLOGOFFSTEP2 = 40;

  private static final int LAYOUT_FRAGMENTRANKING = 41;

  private static final int LAYOUT_FRAGMENTSPIKERECORDS = 42;

  private static final int LAYOUT_FRAGMENTSPLASH = 43;

  private static final int LAYOUT_FRAGMENTUSER = 44;

  private static final int LAYOUT_FRAGMENTVERIFYTELEPHONE = 45;

  /**
   * Numbers 46 to 60 cover the item_ layouts, which straddle the block boundary: 46 to 50 are
   * handled by internalGetViewDataBinding0, and 51 to 60 by internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ITEMGRIDGOODSSKELETON = 46;

  private static final int LAYOUT_ITEMLISTEMPTYSIMPLE = 47;

  private static final int LAYOUT_ITEMLISTGOODS = 48;

  private static final int LAYOUT_ITEMLISTGOODSSKELETON = 49;

  /**
   * 50 is the last number that internalGetViewDataBinding0 handles, because (50 - 1) / 50 = 0.
   */
  private static final int LAYOUT_ITEMLISTGRIDCATEGORY = 50;

  /**
   * 51 is the first number routed to internalGetViewDataBinding1, because (51 - 1) / 50 = 1.
   */
  private static final int LAYOUT_ITEMLISTGRIDGOODS = 51;

  private static final int LAYOUT_ITEMLISTMESSAGEDETAIL = 52;

  private static final int LAYOUT_ITEMLISTMESSAGELIST = 53;

  private static final int LAYOUT_ITEMLISTSEARCHRESULT = 54;

  private static final int LAYOUT_ITEMLISTSPIKERECORDS = 55;

  private static final int LAYOUT_ITEMLISTSPIKERECORDSATTACH = 56;

  private static final int LAYOUT_ITEMLISTTIMEDSPIKE = 57;

  private static final int LAYOUT_ITEMLISTTIMEDSPIKEATTACH = 58;

  private static final int LAYOUT_ITEMVPPIC = 59;

  private static final int LAYOUT_ITEMVPVIDEO = 60;

  /**
   * Numbers 61 to 66 cover the layout_ layouts, and 67 covers the single view_ layout. All of them
   * sit in the second block.
   */
  private static final int LAYOUT_LAYOUTLISTEND = 61;

  private static final int LAYOUT_LAYOUTLISTLOADING = 62;

  private static final int LAYOUT_LAYOUTSHAREPOSTER = 63;

  private static final int LAYOUT_LAYOUTSHAREWRITING = 64;

  private static final int LAYOUT_LAYOUTSPIKETIP = 65;

  private static final int LAYOUT_LAYOUTUSERJIUGONGGE = 66;

  /**
   * 67 is the highest number and also the initial capacity given to INTERNAL_LAYOUT_ID_LOOKUP and
   * InnerLayoutIdLookup.sKeys. Numbers 68 to 100 would still give methodIndex 1. A number of 101
   * or more would give methodIndex 2, for which getDataBinder has no case, so it would return
   * null.
   */
  private static final int LAYOUT_VIEWTOOLBARSEARCH = 67;

  /**
   * Keys are R.layout resource ids, which are scattered values, and values are the dense numbers 1
   * to 67 used by the helper switches. The 67 passed to the constructor is only an initial
   * capacity, not a limit. Any resource id never put here reads back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(67);

  static {
    // The static block runs once when the class is initialised, so the table is complete before
    // any getDataBinder call can read it. Each put pairs a resource id with its constant, for
    // example R.layout.activity_app_info with 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_info, LAYOUT_ACTIVITYAPPINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_binding, LAYOUT_ACTIVITYBINDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_binding_account, LAYOUT_ACTIVITYBINDINGACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_binding_alipay, LAYOUT_ACTIVITYBINDINGALIPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_binding_register, LAYOUT_ACTIVITYBINDINGREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cancel_logoff, LAYOUT_ACTIVITYCANCELLOGOFF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_category_detail, LAYOUT_ACTIVITYCATEGORYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_nickname, LAYOUT_ACTIVITYCHANGENICKNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_psw, LAYOUT_ACTIVITYCHANGEPSW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_customer_service, LAYOUT_ACTIVITYCUSTOMERSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_find_order, LAYOUT_ACTIVITYFINDORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_goods_detail, LAYOUT_ACTIVITYGOODSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_logoff, LAYOUT_ACTIVITYLOGOFF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message, LAYOUT_ACTIVITYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_detail, LAYOUT_ACTIVITYMESSAGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_setting, LAYOUT_ACTIVITYPAYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy_agreement, LAYOUT_ACTIVITYPRIVACYAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pull_order, LAYOUT_ACTIVITYPULLORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reset_psw, LAYOUT_ACTIVITYRESETPSW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_signin, LAYOUT_ACTIVITYSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_signin_way, LAYOUT_ACTIVITYSIGNINWAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_spike_records, LAYOUT_ACTIVITYSPIKERECORDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_timed_spike, LAYOUT_ACTIVITYTIMEDSPIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_auth, LAYOUT_ACTIVITYWEBAUTH);
    // The dialog entries pair, for example, R.layout.dialog_tips with 35, which later selects the
    // DialogTipsBindingImpl case in internalGetViewDataBinding0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_app_alert, LAYOUT_DIALOGAPPALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_app_alert2, LAYOUT_DIALOGAPPALERT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_join_qq, LAYOUT_DIALOGJOINQQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share, LAYOUT_DIALOGSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_timed_spike, LAYOUT_DIALOGTIMEDSPIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tips, LAYOUT_DIALOGTIPS);
    // Fragment resource ids map to 36 through 45. A lookup of R.layout.fragment_home gives 38, and
    // (38 - 1) / 50 = 0 selects the first helper.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about, LAYOUT_FRAGMENTABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_category, LAYOUT_FRAGMENTCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    // Digits in a layout name are kept in every form of it. fragment_logoff_step_1 becomes
    // LAYOUT_FRAGMENTLOGOFFSTEP1 and is checked against the tag layout/fragment_logoff_step_1_0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_logoff_step_1, LAYOUT_FRAGMENTLOGOFFSTEP1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_logoff_step_2, LAYOUT_FRAGMENTLOGOFFSTEP2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ranking, LAYOUT_FRAGMENTRANKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_spike_records, LAYOUT_FRAGMENTSPIKERECORDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_splash, LAYOUT_FRAGMENTSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user, LAYOUT_FRAGMENTUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_verify_telephone, LAYOUT_FRAGMENTVERIFYTELEPHONE);
    // From here the item layouts map to 46 through 60. R.layout.item_list_grid_category maps to
    // 50, the last number served by the first helper.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_grid_goods_skeleton, LAYOUT_ITEMGRIDGOODSSKELETON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_empty_simple, LAYOUT_ITEMLISTEMPTYSIMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_goods, LAYOUT_ITEMLISTGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_goods_skeleton, LAYOUT_ITEMLISTGOODSSKELETON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_grid_category, LAYOUT_ITEMLISTGRIDCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_grid_goods, LAYOUT_ITEMLISTGRIDGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_message_detail, LAYOUT_ITEMLISTMESSAGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_message_list, LAYOUT_ITEMLISTMESSAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_search_result, LAYOUT_ITEMLISTSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_spike_records, LAYOUT_ITEMLISTSPIKERECORDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_spike_records_attach, LAYOUT_ITEMLISTSPIKERECORDSATTACH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_timed_spike, LAYOUT_ITEMLISTTIMEDSPIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_timed_spike_attach, LAYOUT_ITEMLISTTIMEDSPIKEATTACH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vp_pic, LAYOUT_ITEMVPPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vp_video, LAYOUT_ITEMVPVIDEO);
    // The layout_ entries map to 61 through 66. For example, R.layout.layout_list_end gives 61,
    // and (61 - 1) / 50 = 1 sends it to internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_list_end, LAYOUT_LAYOUTLISTEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_list_loading, LAYOUT_LAYOUTLISTLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_share_poster, LAYOUT_LAYOUTSHAREPOSTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_share_writing, LAYOUT_LAYOUTSHAREWRITING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_spike_tip, LAYOUT_LAYOUTSPIKETIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_user_jiugongge, LAYOUT_LAYOUTUSERJIUGONGGE);
    // This last put, number 67, pairs with the final case of internalGetViewDataBinding1 and the
    // final tag entry in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_toolbar_search, LAYOUT_VIEWTOOLBARSEARCH);
  }

  /**
   * Builds the binding for internal numbers 1 to 50. Each case accepts only its exact expected tag
   * string and otherwise throws IllegalArgumentException naming the layout and the tag received,
   * so a view carrying another layout's tag is not bound with this class. The tag is never null
   * here, because getDataBinder throws first when the tag is missing.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // internalId is the dense number from INTERNAL_LAYOUT_ID_LOOKUP, not the resource id. Passing
    // a raw R.layout value here would not select the intended case.
    switch(internalId) {
      case  LAYOUT_ACTIVITYAPPINFO: {
        // equals is called on the string literal, so a tag that is not a String, or a String with
        // any other text, fails the test without throwing a NullPointerException or a
        // ClassCastException.
        if ("layout/activity_app_info_0".equals(tag)) {
          return new ActivityAppInfoBindingImpl(component, view);
        }
        // Throwing here rather than returning null keeps two cases apart: a known layout with a
        // wrong tag raises an exception, while an unknown layout yields null.
        throw new IllegalArgumentException("The tag for activity_app_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBINDING: {
        if ("layout/activity_binding_0".equals(tag)) {
          return new ActivityBindingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_binding is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBINDINGACCOUNT: {
        if ("layout/activity_binding_account_0".equals(tag)) {
          return new ActivityBindingAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_binding_account is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBINDINGALIPAY: {
        if ("layout/activity_binding_alipay_0".equals(tag)) {
          return new ActivityBindingAlipayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_binding_alipay is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBINDINGREGISTER: {
        if ("layout/activity_binding_register_0".equals(tag)) {
          return new ActivityBindingRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_binding_register is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCANCELLOGOFF: {
        if ("layout/activity_cancel_logoff_0".equals(tag)) {
          return new ActivityCancelLogoffBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cancel_logoff is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCATEGORYDETAIL: {
        if ("layout/activity_category_detail_0".equals(tag)) {
          return new ActivityCategoryDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_category_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANGENICKNAME: {
        if ("layout/activity_change_nickname_0".equals(tag)) {
          return new ActivityChangeNicknameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_nickname is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANGEPSW: {
        if ("layout/activity_change_psw_0".equals(tag)) {
          return new ActivityChangePswBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_psw is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCUSTOMERSERVICE: {
        if ("layout/activity_customer_service_0".equals(tag)) {
          return new ActivityCustomerServiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_customer_service is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFINDORDER: {
        if ("layout/activity_find_order_0".equals(tag)) {
          return new ActivityFindOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_find_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGOODSDETAIL: {
        if ("layout/activity_goods_detail_0".equals(tag)) {
          return new ActivityGoodsDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_goods_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGOFF: {
        if ("layout/activity_logoff_0".equals(tag)) {
          return new ActivityLogoffBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_logoff is invalid. Received: " + tag);
      }
      // Number 14 is checked against layout/activity_main_0. A view whose tag names some other
      // layout throws even though the resource id matched.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMESSAGE: {
        if ("layout/activity_message_0".equals(tag)) {
          return new ActivityMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMESSAGEDETAIL: {
        if ("layout/activity_message_detail_0".equals(tag)) {
          return new ActivityMessageDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_message_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAYSETTING: {
        if ("layout/activity_pay_setting_0".equals(tag)) {
          return new ActivityPaySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pay_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRIVACYAGREEMENT: {
        if ("layout/activity_privacy_agreement_0".equals(tag)) {
          return new ActivityPrivacyAgreementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_privacy_agreement is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPULLORDER: {
        if ("layout/activity_pull_order_0".equals(tag)) {
          return new ActivityPullOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pull_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGISTER: {
        if ("layout/activity_register_0".equals(tag)) {
          return new ActivityRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRESETPSW: {
        if ("layout/activity_reset_psw_0".equals(tag)) {
          return new ActivityResetPswBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reset_psw is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCH: {
        if ("layout/activity_search_0".equals(tag)) {
          return new ActivitySearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTING: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new ActivitySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSIGNIN: {
        if ("layout/activity_signin_0".equals(tag)) {
          return new ActivitySigninBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_signin is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSIGNINWAY: {
        if ("layout/activity_signin_way_0".equals(tag)) {
          return new ActivitySigninWayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_signin_way is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPIKERECORDS: {
        if ("layout/activity_spike_records_0".equals(tag)) {
          return new ActivitySpikeRecordsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_spike_records is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTIMEDSPIKE: {
        if ("layout/activity_timed_spike_0".equals(tag)) {
          return new ActivityTimedSpikeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_timed_spike is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEB: {
        if ("layout/activity_web_0".equals(tag)) {
          return new ActivityWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEBAUTH: {
        if ("layout/activity_web_auth_0".equals(tag)) {
          return new ActivityWebAuthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_auth is invalid. Received: " + tag);
      }
      // The dialog cases 30 to 35 follow the same pattern: tag check, then construction with the
      // same component and view that were passed in.
      case  LAYOUT_DIALOGAPPALERT: {
        if ("layout/dialog_app_alert_0".equals(tag)) {
          return new DialogAppAlertBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_app_alert is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGAPPALERT2: {
        if ("layout/dialog_app_alert2_0".equals(tag)) {
          return new DialogAppAlert2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_app_alert2 is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGJOINQQ: {
        if ("layout/dialog_join_qq_0".equals(tag)) {
          return new DialogJoinQqBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_join_qq is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSHARE: {
        if ("layout/dialog_share_0".equals(tag)) {
          return new DialogShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_share is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTIMEDSPIKE: {
        if ("layout/dialog_timed_spike_0".equals(tag)) {
          return new DialogTimedSpikeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_timed_spike is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTIPS: {
        if ("layout/dialog_tips_0".equals(tag)) {
          return new DialogTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_tips is invalid. Received: " + tag);
      }
      // Fragment cases 36 to 45 follow the same pattern. The component argument is handed
      // unchanged to each binding constructor.
      case  LAYOUT_FRAGMENTABOUT: {
        if ("layout/fragment_about_0".equals(tag)) {
          return new FragmentAboutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCATEGORY: {
        if ("layout/fragment_category_0".equals(tag)) {
          return new FragmentCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_category is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      // Case 39 is a layout whose name ends in a digit. Its tag still carries the same trailing _0
      // suffix as every other tag in this file.
      case  LAYOUT_FRAGMENTLOGOFFSTEP1: {
        if ("layout/fragment_logoff_step_1_0".equals(tag)) {
          return new FragmentLogoffStep1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_logoff_step_1 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGOFFSTEP2: {
        if ("layout/fragment_logoff_step_2_0".equals(tag)) {
          return new FragmentLogoffStep2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_logoff_step_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRANKING: {
        if ("layout/fragment_ranking_0".equals(tag)) {
          return new FragmentRankingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ranking is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSPIKERECORDS: {
        if ("layout/fragment_spike_records_0".equals(tag)) {
          return new FragmentSpikeRecordsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_spike_records is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSPLASH: {
        if ("layout/fragment_splash_0".equals(tag)) {
          return new FragmentSplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSER: {
        if ("layout/fragment_user_0".equals(tag)) {
          return new FragmentUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVERIFYTELEPHONE: {
        if ("layout/fragment_verify_telephone_0".equals(tag)) {
          return new FragmentVerifyTelephoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_verify_telephone is invalid. Received: " + tag);
      }
      // Item cases begin at 46. Only 46 to 50 live in this helper; the other item layouts are
      // handled in internalGetViewDataBinding1.
      case  LAYOUT_ITEMGRIDGOODSSKELETON: {
        if ("layout/item_grid_goods_skeleton_0".equals(tag)) {
          return new ItemGridGoodsSkeletonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_grid_goods_skeleton is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTEMPTYSIMPLE: {
        if ("layout/item_list_empty_simple_0".equals(tag)) {
          return new ItemListEmptySimpleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_empty_simple is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTGOODS: {
        if ("layout/item_list_goods_0".equals(tag)) {
          return new ItemListGoodsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_goods is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTGOODSSKELETON: {
        if ("layout/item_list_goods_skeleton_0".equals(tag)) {
          return new ItemListGoodsSkeletonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_goods_skeleton is invalid. Received: " + tag);
      }
      // Number 50 is the last case in this helper, matching the (50 - 1) / 50 = 0 boundary in
      // getDataBinder.
      case  LAYOUT_ITEMLISTGRIDCATEGORY: {
        if ("layout/item_list_grid_category_0".equals(tag)) {
          return new ItemListGridCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_grid_category is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId matches none of the cases 1 to 50. The caller then receives
    // null instead of an exception.
    return null;
  }

  /**
   * Follows the same contract as internalGetViewDataBinding0, for internal numbers 51 to 67.
   * getDataBinder routes every number n with (n - 1) / 50 = 1, that is n from 51 to 100, here.
   * Only 51 to 67 have cases.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // For example, R.layout.item_list_grid_goods looks up to 51, (51 - 1) / 50 = 1 routes it
      // here, and the view must carry the tag layout/item_list_grid_goods_0.
      case  LAYOUT_ITEMLISTGRIDGOODS: {
        if ("layout/item_list_grid_goods_0".equals(tag)) {
          return new ItemListGridGoodsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_grid_goods is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTMESSAGEDETAIL: {
        if ("layout/item_list_message_detail_0".equals(tag)) {
          return new ItemListMessageDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_message_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTMESSAGELIST: {
        if ("layout/item_list_message_list_0".equals(tag)) {
          return new ItemListMessageListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_message_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTSEARCHRESULT: {
        if ("layout/item_list_search_result_0".equals(tag)) {
          return new ItemListSearchResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_search_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTSPIKERECORDS: {
        if ("layout/item_list_spike_records_0".equals(tag)) {
          return new ItemListSpikeRecordsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_spike_records is invalid. Received: " + tag);
      }
      // The attach item layouts have their own numbers, 56 and 58, and their own tags, separate
      // from the item layouts at 55 and 57. Each pair maps to two different binding classes.
      case  LAYOUT_ITEMLISTSPIKERECORDSATTACH: {
        if ("layout/item_list_spike_records_attach_0".equals(tag)) {
          return new ItemListSpikeRecordsAttachBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_spike_records_attach is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTTIMEDSPIKE: {
        if ("layout/item_list_timed_spike_0".equals(tag)) {
          return new ItemListTimedSpikeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_timed_spike is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTTIMEDSPIKEATTACH: {
        if ("layout/item_list_timed_spike_attach_0".equals(tag)) {
          return new ItemListTimedSpikeAttachBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_timed_spike_attach is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVPPIC: {
        if ("layout/item_vp_pic_0".equals(tag)) {
          return new ItemVpPicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_vp_pic is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVPVIDEO: {
        if ("layout/item_vp_video_0".equals(tag)) {
          return new ItemVpVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_vp_video is invalid. Received: " + tag);
      }
      // The layout_ cases 61 to 66 follow the same check-then-construct pattern, with no shared
      // state between calls.
      case  LAYOUT_LAYOUTLISTEND: {
        if ("layout/layout_list_end_0".equals(tag)) {
          return new LayoutListEndBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_list_end is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLISTLOADING: {
        if ("layout/layout_list_loading_0".equals(tag)) {
          return new LayoutListLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_list_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSHAREPOSTER: {
        if ("layout/layout_share_poster_0".equals(tag)) {
          return new LayoutSharePosterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_share_poster is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSHAREWRITING: {
        if ("layout/layout_share_writing_0".equals(tag)) {
          return new LayoutShareWritingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_share_writing is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSPIKETIP: {
        if ("layout/layout_spike_tip_0".equals(tag)) {
          return new LayoutSpikeTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_spike_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTUSERJIUGONGGE: {
        if ("layout/layout_user_jiugongge_0".equals(tag)) {
          return new LayoutUserJiugonggeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_user_jiugongge is invalid. Received: " + tag);
      }
      // Number 67 is the highest case and the last layout this mapper knows.
      case  LAYOUT_VIEWTOOLBARSEARCH: {
        if ("layout/view_toolbar_search_0".equals(tag)) {
          return new ViewToolbarSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_toolbar_search is invalid. Received: " + tag);
      }
    }
    // Reached for any number without a case in this helper, including 68 to 100 if such numbers
    // were ever routed here.
    return null;
  }

  /**
   * Returns the binding for a layout inflated as a single root view, or null when layoutId is not
   * one of this mapper's layouts. For example, R.layout.item_list_grid_goods maps to 51,
   * methodIndex is (51 - 1) / 50 = 1, and internalGetViewDataBinding1 builds
   * ItemListGridGoodsBindingImpl after the tag matches.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for an unregistered id, which is why only values above 0 are
    // treated as known layouts.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The view's tag is read only for known layouts. An unknown layoutId returns null without
    // touching the view.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down, so the helper compares the same value it reports in
      // its exception message.
      final Object tag = view.getTag();
      // A known layout with no tag fails here with a RuntimeException, before the helpers run.
      // Without this check, the helpers would throw IllegalArgumentException with "Received:
      // null".
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are split across helper methods in blocks of 50
      int methodIndex = (localizedLayoutId - 1) / 50;
      // methodIndex can only be 0 or 1 for values in the table: (1 - 1) / 50 = 0 and (67 - 1) / 50
      // = 1. Each case returns the helper's result directly, whether that is a binding or null.
      switch(methodIndex) {
        case  0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case  1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached when layoutId maps to 0, or when methodIndex has no case.
    return null;
  }

  /**
   * This variant takes several root views for one layout. It returns null for a null or empty
   * array before any lookup, reads the tag only from the first view, and throws when a known
   * layout's first view has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // This uses the same resource-id-to-number lookup as the single-view method, so the same 0
    // result marks an unknown layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so for a known layout with a tagged first view, control falls
      // through to return null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverses the tag check in the helpers: it turns a tag such as layout/activity_main_0 back into
   * R.layout.activity_main through InnerLayoutIdLookup. It returns 0 for a null tag or for a tag
   * not in the table.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, without reading the map.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys triggers initialisation of that nested class, so
    // its 67 entries are built on the first tag lookup rather than when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A tag missing from the map gives null, which becomes 0 here instead of being unboxed, so
    // unknown tags do not throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a binding variable id, for example 17 gives viewModel and 0
   * gives _all. SparseArray.get returns null for any id not put into InnerBrLookup, such as 19 or
   * -1, and that null is returned unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of three library modules, building new instances on every call. The capacity
   * of 3 matches the number of adds below.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds binding variable names keyed by id, for convertBrIdToString. As a static nested class,
   * it is initialised only when sKeys is first read, not when DataBinderMapperImpl loads.
   */
  private static class InnerBrLookup {
    /**
     * 19 is the initial capacity and equals the number of entries put below, ids 0 through 18.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(19);

    static {
      // Ids are consecutive from 0 with no gaps. After _all at 0, the names run in sorted order,
      // from category at 1 to vm at 18.
      sKeys.put(0, "_all");
      sKeys.put(1, "category");
      sKeys.put(2, "goods");
      sKeys.put(3, "messageDetail");
      sKeys.put(4, "messageList");
      sKeys.put(5, "msg");
      sKeys.put(6, "onClickListener");
      sKeys.put(7, "onItemClickListener");
      sKeys.put(8, "onNewUserRuleClickListener");
      sKeys.put(9, "onShowMoreClickListener");
      sKeys.put(10, "position");
      sKeys.put(11, "searchResult");
      sKeys.put(12, "spikeRecords");
      sKeys.put(13, "spikeRecordsAttach");
      sKeys.put(14, "timedSpike");
      sKeys.put(15, "timedSpikeAttach");
      // Ids 16 to 18 are url, viewModel and vm. viewModel and vm are distinct names with distinct
      // ids, not aliases of each other.
      sKeys.put(16, "url");
      sKeys.put(17, "viewModel");
      sKeys.put(18, "vm");
    }
  }

  /**
   * Maps each tag string to its resource id, for getLayoutId. The keys are exactly the literals
   * the helper cases compare against, so the two lists must change together. The map is built
   * lazily, on first access to sKeys.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 67 is an initial capacity, not a limit, matching one entry per LAYOUT_ constant.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(67);

    static {
      // For example, layout/activity_app_info_0 yields R.layout.activity_app_info, the same
      // resource id that INTERNAL_LAYOUT_ID_LOOKUP maps to 1. A round trip through getLayoutId and
      // getDataBinder therefore ends in the case that accepts this same tag.
      sKeys.put("layout/activity_app_info_0", R.layout.activity_app_info);
      sKeys.put("layout/activity_binding_0", R.layout.activity_binding);
      sKeys.put("layout/activity_binding_account_0", R.layout.activity_binding_account);
      sKeys.put("layout/activity_binding_alipay_0", R.layout.activity_binding_alipay);
      sKeys.put("layout/activity_binding_register_0", R.layout.activity_binding_register);
      sKeys.put("layout/activity_cancel_logoff_0", R.layout.activity_cancel_logoff);
      sKeys.put("layout/activity_category_detail_0", R.layout.activity_category_detail);
      sKeys.put("layout/activity_change_nickname_0", R.layout.activity_change_nickname);
      sKeys.put("layout/activity_change_psw_0", R.layout.activity_change_psw);
      sKeys.put("layout/activity_customer_service_0", R.layout.activity_customer_service);
      sKeys.put("layout/activity_find_order_0", R.layout.activity_find_order);
      sKeys.put("layout/activity_goods_detail_0", R.layout.activity_goods_detail);
      sKeys.put("layout/activity_logoff_0", R.layout.activity_logoff);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_message_0", R.layout.activity_message);
      sKeys.put("layout/activity_message_detail_0", R.layout.activity_message_detail);
      sKeys.put("layout/activity_pay_setting_0", R.layout.activity_pay_setting);
      sKeys.put("layout/activity_privacy_agreement_0", R.layout.activity_privacy_agreement);
      sKeys.put("layout/activity_pull_order_0", R.layout.activity_pull_order);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_reset_psw_0", R.layout.activity_reset_psw);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_signin_0", R.layout.activity_signin);
      sKeys.put("layout/activity_signin_way_0", R.layout.activity_signin_way);
      sKeys.put("layout/activity_spike_records_0", R.layout.activity_spike_records);
      sKeys.put("layout/activity_timed_spike_0", R.layout.activity_timed_spike);
      sKeys.put("layout/activity_web_0", R.layout.activity_web);
      sKeys.put("layout/activity_web_auth_0", R.layout.activity_web_auth);
      sKeys.put("layout/dialog_app_alert_0", R.layout.dialog_app_alert);
      sKeys.put("layout/dialog_app_alert2_0", R.layout.dialog_app_alert2);
      sKeys.put("layout/dialog_join_qq_0", R.layout.dialog_join_qq);
      sKeys.put("layout/dialog_share_0", R.layout.dialog_share);
      sKeys.put("layout/dialog_timed_spike_0", R.layout.dialog_timed_spike);
      sKeys.put("layout/dialog_tips_0", R.layout.dialog_tips);
      sKeys.put("layout/fragment_about_0", R.layout.fragment_about);
      sKeys.put("layout/fragment_category_0", R.layout.fragment_category);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      // Tags for names ending in a digit still append _0, giving layout/fragment_logoff_step_1_0
      // for fragment_logoff_step_1.
      sKeys.put("layout/fragment_logoff_step_1_0", R.layout.fragment_logoff_step_1);
      sKeys.put("layout/fragment_logoff_step_2_0", R.layout.fragment_logoff_step_2);
      sKeys.put("layout/fragment_ranking_0", R.layout.fragment_ranking);
      sKeys.put("layout/fragment_spike_records_0", R.layout.fragment_spike_records);
      sKeys.put("layout/fragment_splash_0", R.layout.fragment_splash);
      sKeys.put("layout/fragment_user_0", R.layout.fragment_user);
      sKeys.put("layout/fragment_verify_telephone_0", R.layout.fragment_verify_telephone);
      sKeys.put("layout/item_grid_goods_skeleton_0", R.layout.item_grid_goods_skeleton);
      sKeys.put("layout/item_list_empty_simple_0", R.layout.item_list_empty_simple);
      sKeys.put("layout/item_list_goods_0", R.layout.item_list_goods);
      sKeys.put("layout/item_list_goods_skeleton_0", R.layout.item_list_goods_skeleton);
      sKeys.put("layout/item_list_grid_category_0", R.layout.item_list_grid_category);
      sKeys.put("layout/item_list_grid_goods_0", R.layout.item_list_grid_goods);
      sKeys.put("layout/item_list_message_detail_0", R.layout.item_list_message_detail);
      sKeys.put("layout/item_list_message_list_0", R.layout.item_list_message_list);
      sKeys.put("layout/item_list_search_result_0", R.layout.item_list_search_result);
      sKeys.put("layout/item_list_spike_records_0", R.layout.item_list_spike_records);
      sKeys.put("layout/item_list_spike_records_attach_0", R.layout.item_list_spike_records_attach);
      sKeys.put("layout/item_list_timed_spike_0", R.layout.item_list_timed_spike);
      sKeys.put("layout/item_list_timed_spike_attach_0", R.layout.item_list_timed_spike_attach);
      sKeys.put("layout/item_vp_pic_0", R.layout.item_vp_pic);
      sKeys.put("layout/item_vp_video_0", R.layout.item_vp_video);
      sKeys.put("layout/layout_list_end_0", R.layout.layout_list_end);
      sKeys.put("layout/layout_list_loading_0", R.layout.layout_list_loading);
      sKeys.put("layout/layout_share_poster_0", R.layout.layout_share_poster);
      sKeys.put("layout/layout_share_writing_0", R.layout.layout_share_writing);
      sKeys.put("layout/layout_spike_tip_0", R.layout.layout_spike_tip);
      sKeys.put("layout/layout_user_jiugongge_0", R.layout.layout_user_jiugongge);
      // This last entry holds the tag that the final case of internalGetViewDataBinding1 checks,
      // closing the set of 67 tags.
      sKeys.put("layout/view_toolbar_search_0", R.layout.view_toolbar_search);
    }
  }
}
