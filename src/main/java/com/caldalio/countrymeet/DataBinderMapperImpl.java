/*
 * Resolves Android layout resource IDs to the matching ViewDataBinding classes for the androidx
 * data binding framework, and answers the reverse lookups that framework asks of a mapper. A
 * layout ID is first turned into a dense internal number from 1 to 52 through
 * INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then checks the root view's tag and routes that number
 * to one of two switch methods, split fifty per method, which construct the binding. getLayoutId
 * maps a tag string back to its layout ID through InnerLayoutIdLookup, and convertBrIdToString
 * maps a bindable-property number to its name through InnerBrLookup. The constants, lookup tables
 * and switch cases must be kept in step whenever a layout is added or removed.
 */
package com.caldalio.countrymeet;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caldalio.countrymeet.databinding.ActivityCircleDetialBindingImpl;
import com.caldalio.countrymeet.databinding.ActivityCircleIssueBindingImpl;
import com.caldalio.countrymeet.databinding.ActivityCircleMemberBindingImpl;
import com.caldalio.countrymeet.databinding.ActivityCircleSearchBindingImpl;
import com.caldalio.countrymeet.databinding.ActivityDetialSameCityBindingImpl;
import com.caldalio.countrymeet.databinding.ActivityGroupModifyBindingImpl;
import com.caldalio.countrymeet.databinding.ActivityInputCircleDataBindingImpl;
import com.caldalio.countrymeet.databinding.ActivityLifeServiceListBindingImpl;
import com.caldalio.countrymeet.databinding.ActivityLifeServiceMenuBindingImpl;
import com.caldalio.countrymeet.databinding.ActivityLifeServicePublishBindingImpl;
import com.caldalio.countrymeet.databinding.ActivityLifeSeviceDetialBindingImpl;
import com.caldalio.countrymeet.databinding.ActivityListSameCityBindingImpl;
import com.caldalio.countrymeet.databinding.ActivityMySocialCircleBindingImpl;
import com.caldalio.countrymeet.databinding.ActivityMyVideoBindingImpl;
import com.caldalio.countrymeet.databinding.ActivityPostNewBindingImpl;
import com.caldalio.countrymeet.databinding.ActivityPublishSameCityBindingImpl;
import com.caldalio.countrymeet.databinding.ActivityRecommenderBindingImpl;
import com.caldalio.countrymeet.databinding.ActivityRpdetialBindingImpl;
import com.caldalio.countrymeet.databinding.ActivityRpopenBindingImpl;
import com.caldalio.countrymeet.databinding.ActivitySendRpBindingImpl;
import com.caldalio.countrymeet.databinding.ActivityUserCollectBindingImpl;
import com.caldalio.countrymeet.databinding.DialogWebPayBindingImpl;
import com.caldalio.countrymeet.databinding.FragmentCircleHomeBindingImpl;
import com.caldalio.countrymeet.databinding.FragmentCircleListBindingImpl;
import com.caldalio.countrymeet.databinding.FragmentDetialBusinessBindingImpl;
import com.caldalio.countrymeet.databinding.FragmentDetialCarPoolBindingImpl;
import com.caldalio.countrymeet.databinding.FragmentDetialHouseBindingImpl;
import com.caldalio.countrymeet.databinding.FragmentDetialJobsBindingImpl;
import com.caldalio.countrymeet.databinding.FragmentDetialNewsBindingImpl;
import com.caldalio.countrymeet.databinding.FragmentDetialSimpleBindingImpl;
import com.caldalio.countrymeet.databinding.FragmentDetialTodayDealBindingImpl;
import com.caldalio.countrymeet.databinding.FragmentFriendsCircleBindingImpl;
import com.caldalio.countrymeet.databinding.FragmentHomeBindingImpl;
import com.caldalio.countrymeet.databinding.FragmentHomePageBindingImpl;
import com.caldalio.countrymeet.databinding.FragmentListTodayDealBindingImpl;
import com.caldalio.countrymeet.databinding.FragmentMineHomeBindingImpl;
import com.caldalio.countrymeet.databinding.FragmentMineUserSimpleListBindingImpl;
import com.caldalio.countrymeet.databinding.FragmentNewSquareListBindingImpl;
import com.caldalio.countrymeet.databinding.FragmentNewSquareMainBindingImpl;
import com.caldalio.countrymeet.databinding.FragmentPublishBuniessBindingImpl;
import com.caldalio.countrymeet.databinding.FragmentPublishCarPoolBindingImpl;
import com.caldalio.countrymeet.databinding.FragmentPublishHouseBindingImpl;
import com.caldalio.countrymeet.databinding.FragmentPublishJobsBindingImpl;
import com.caldalio.countrymeet.databinding.FragmentPublishJobsSearchBindingImpl;
import com.caldalio.countrymeet.databinding.FragmentPublishNewsBindingImpl;
import com.caldalio.countrymeet.databinding.FragmentPublishSimpleBindingImpl;
import com.caldalio.countrymeet.databinding.FragmentPublishTodayDealBindingImpl;
import com.caldalio.countrymeet.databinding.FragmentStategyChildListBindingImpl;
import com.caldalio.countrymeet.databinding.FragmentStategyListBindingImpl;
import com.caldalio.countrymeet.databinding.FragmentTiktokList2BindingImpl;
import com.caldalio.countrymeet.databinding.FragmentTiktokListBindingImpl;
import com.caldalio.countrymeet.databinding.FragmentVideoListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A mapper covering 52 layouts, plus one dependency handed out by collectDependencies. It keeps no
 * instance fields, so any instance answers the same way and its methods can be called in any
 * order. The static tables are filled in static initializers and are not changed by any method in
 * this class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal numbers start at 1, not 0, because INTERNAL_LAYOUT_ID_LOOKUP returns 0 for a layout
   * it does not hold, and getDataBinder reads 0 as "not a layout of this mapper". The numbers run
   * without gaps up to 52. getDataBinder chooses a switch method from a number's value alone, so
   * each number must have its case in the method its bucket names.
   */
  private static final int LAYOUT_ACTIVITYCIRCLEDETIAL = 1;

  private static final int LAYOUT_ACTIVITYCIRCLEISSUE = 2;

  private static final int LAYOUT_ACTIVITYCIRCLEMEMBER = 3;

  private static final int LAYOUT_ACTIVITYCIRCLESEARCH = 4;

  private static final int LAYOUT_ACTIVITYDETIALSAMECITY = 5;

  private static final int LAYOUT_ACTIVITYGROUPMODIFY = 6;

  private static final int LAYOUT_ACTIVITYINPUTCIRCLEDATA = 7;

  private static final int LAYOUT_ACTIVITYLIFESERVICELIST = 8;

  private static final int LAYOUT_ACTIVITYLIFESERVICEMENU = 9;

  private static final int LAYOUT_ACTIVITYLIFESERVICEPUBLISH = 10;

  private static final int LAYOUT_ACTIVITYLIFESEVICEDETIAL = 11;

  private static final int LAYOUT_ACTIVITYLISTSAMECITY = 12;

  private static final int LAYOUT_ACTIVITYMYSOCIALCIRCLE = 13;

  private static final int LAYOUT_ACTIVITYMYVIDEO = 14;

  private static final int LAYOUT_ACTIVITYPOSTNEW = 15;

  private static final int LAYOUT_ACTIVITYPUBLISHSAMECITY = 16;

  private static final int LAYOUT_ACTIVITYRECOMMENDER = 17;

  private static final int LAYOUT_ACTIVITYRPDETIAL = 18;

  private static final int LAYOUT_ACTIVITYRPOPEN = 19;

  private static final int LAYOUT_ACTIVITYSENDRP = 20;

  private static final int LAYOUT_ACTIVITYUSERCOLLECT = 21;

  /**
   * Dialog layouts use the same numbering and tag rule as activity and fragment layouts; nothing
   * here treats them differently.
   */
  private static final int LAYOUT_DIALOGWEBPAY = 22;

  private static final int LAYOUT_FRAGMENTCIRCLEHOME = 23;

  private static final int LAYOUT_FRAGMENTCIRCLELIST = 24;

  private static final int LAYOUT_FRAGMENTDETIALBUSINESS = 25;

  private static final int LAYOUT_FRAGMENTDETIALCARPOOL = 26;

  private static final int LAYOUT_FRAGMENTDETIALHOUSE = 27;

  private static final int LAYOUT_FRAGMENTDETIALJOBS = 28;

  private static final int LAYOUT_FRAGMENTDETIALNEWS = 29;

  private static final int LAYOUT_FRAGMENTDETIALSIMPLE = 30;

  private static final int LAYOUT_FRAGMENTDETIALTODAYDEAL = 31;

  private static final int LAYOUT_FRAGMENTFRIENDSCIRCLE = 32;

  private static final int LAYOUT_FRAGMENTHOME = 33;

  private static final int LAYOUT_FRAGMENTHOMEPAGE = 34;

  private static final int LAYOUT_FRAGMENTLISTTODAYDEAL = 35;

  private static final int LAYOUT_FRAGMENTMINEHOME = 36;

  private static final int LAYOUT_FRAGMENTMINEUSERSIMPLELIST = 37;

  private static final int LAYOUT_FRAGMENTNEWSQUARELIST = 38;

  private static final int LAYOUT_FRAGMENTNEWSQUAREMAIN = 39;

  private static final int LAYOUT_FRAGMENTPUBLISHBUNIESS = 40;

  private static final int LAYOUT_FRAGMENTPUBLISHCARPOOL = 41;

  private static final int LAYOUT_FRAGMENTPUBLISHHOUSE = 42;

  private static final int LAYOUT_FRAGMENTPUBLISHJOBS = 43;

  private static final int LAYOUT_FRAGMENTPUBLISHJOBSSEARCH = 44;

  private static final int LAYOUT_FRAGMENTPUBLISHNEWS = 45;

  private static final int LAYOUT_FRAGMENTPUBLISHSIMPLE = 46;

  private static final int LAYOUT_FRAGMENTPUBLISHTODAYDEAL = 47;

  private static final int LAYOUT_FRAGMENTSTATEGYCHILDLIST = 48;

  private static final int LAYOUT_FRAGMENTSTATEGYLIST = 49;

  /**
   * Number 50 is the last one handled by internalGetViewDataBinding0, since (50 - 1) / 50 = 0.
   */
  private static final int LAYOUT_FRAGMENTTIKTOKLIST = 50;

  /**
   * Number 51 is the first routed to internalGetViewDataBinding1, since (51 - 1) / 50 = 1.
   * Renumbering the list moves layouts across this split, so their cases must move to the matching
   * method.
   */
  private static final int LAYOUT_FRAGMENTTIKTOKLIST2 = 51;

  /**
   * 52 is the highest number: (52 - 1) / 50 = 1 keeps it in the second switch method.
   */
  private static final int LAYOUT_FRAGMENTVIDEOLIST = 52;

  /**
   * Keys are R.layout resource IDs and values are the internal numbers above. SparseIntArray.get
   * returns 0 for a missing key, which is how getDataBinder recognises a layout this mapper does
   * not own. The initial capacity of 52 matches the number of entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(52);

  static {
    // Each put ties one layout resource to its internal number. A layout missing from here yields
    // 0 in getDataBinder and gets a null binding, even if it has a case in a switch method. Put
    // order does not matter, because SparseIntArray keeps its keys sorted and finds them by binary
    // search. A repeated key would replace the earlier value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_circle_detial, LAYOUT_ACTIVITYCIRCLEDETIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_circle_issue, LAYOUT_ACTIVITYCIRCLEISSUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_circle_member, LAYOUT_ACTIVITYCIRCLEMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_circle_search, LAYOUT_ACTIVITYCIRCLESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_detial_same_city, LAYOUT_ACTIVITYDETIALSAMECITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_modify, LAYOUT_ACTIVITYGROUPMODIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_input_circle_data, LAYOUT_ACTIVITYINPUTCIRCLEDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_life_service_list, LAYOUT_ACTIVITYLIFESERVICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_life_service_menu, LAYOUT_ACTIVITYLIFESERVICEMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_life_service_publish, LAYOUT_ACTIVITYLIFESERVICEPUBLISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_life_sevice_detial, LAYOUT_ACTIVITYLIFESEVICEDETIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_list_same_city, LAYOUT_ACTIVITYLISTSAMECITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_social_circle, LAYOUT_ACTIVITYMYSOCIALCIRCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_video, LAYOUT_ACTIVITYMYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_post_new, LAYOUT_ACTIVITYPOSTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_publish_same_city, LAYOUT_ACTIVITYPUBLISHSAMECITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recommender, LAYOUT_ACTIVITYRECOMMENDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rpdetial, LAYOUT_ACTIVITYRPDETIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rpopen, LAYOUT_ACTIVITYRPOPEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_send_rp, LAYOUT_ACTIVITYSENDRP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_collect, LAYOUT_ACTIVITYUSERCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_web_pay, LAYOUT_DIALOGWEBPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_circle_home, LAYOUT_FRAGMENTCIRCLEHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_circle_list, LAYOUT_FRAGMENTCIRCLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_detial_business, LAYOUT_FRAGMENTDETIALBUSINESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_detial_car_pool, LAYOUT_FRAGMENTDETIALCARPOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_detial_house, LAYOUT_FRAGMENTDETIALHOUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_detial_jobs, LAYOUT_FRAGMENTDETIALJOBS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_detial_news, LAYOUT_FRAGMENTDETIALNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_detial_simple, LAYOUT_FRAGMENTDETIALSIMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_detial_today_deal, LAYOUT_FRAGMENTDETIALTODAYDEAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_friends_circle, LAYOUT_FRAGMENTFRIENDSCIRCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_page, LAYOUT_FRAGMENTHOMEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_list_today_deal, LAYOUT_FRAGMENTLISTTODAYDEAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine_home, LAYOUT_FRAGMENTMINEHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine_user_simple_list, LAYOUT_FRAGMENTMINEUSERSIMPLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_square_list, LAYOUT_FRAGMENTNEWSQUARELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_square_main, LAYOUT_FRAGMENTNEWSQUAREMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_publish_buniess, LAYOUT_FRAGMENTPUBLISHBUNIESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_publish_car_pool, LAYOUT_FRAGMENTPUBLISHCARPOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_publish_house, LAYOUT_FRAGMENTPUBLISHHOUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_publish_jobs, LAYOUT_FRAGMENTPUBLISHJOBS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_publish_jobs_search, LAYOUT_FRAGMENTPUBLISHJOBSSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_publish_news, LAYOUT_FRAGMENTPUBLISHNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_publish_simple, LAYOUT_FRAGMENTPUBLISHSIMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_publish_today_deal, LAYOUT_FRAGMENTPUBLISHTODAYDEAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_stategy_child_list, LAYOUT_FRAGMENTSTATEGYCHILDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_stategy_list, LAYOUT_FRAGMENTSTATEGYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tiktok_list, LAYOUT_FRAGMENTTIKTOKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tiktok_list_2, LAYOUT_FRAGMENTTIKTOKLIST2);
    // Last entry; its number, 52, is served by internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_list, LAYOUT_FRAGMENTVIDEOLIST);
  }

  /**
   * Builds the binding for internal numbers 1 to 50. Each case compares the view's tag with the
   * one string that layout's root carries, "layout/" plus the layout name plus "_0". On a match it
   * constructs that layout's binding class over the given component and view. Any other tag,
   * including a non-String object, throws IllegalArgumentException naming the layout and the tag
   * received. getDataBinder has already rejected a null tag, so only a wrong value reaches the
   * throw.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The switch runs on the internal number rather than the resource ID, so the case labels are
    // small consecutive constants known in this class.
    switch(internalId) {
      // Example: a layout id of activity_circle_detial maps to number 1. With tag
      // "layout/activity_circle_detial_0" this case returns a new ActivityCircleDetialBindingImpl.
      // With tag "layout/activity_circle_issue_0" it throws, because the tag names a different
      // layout than the one requested.
      case LAYOUT_ACTIVITYCIRCLEDETIAL: {
        if ("layout/activity_circle_detial_0".equals(tag)) {
          return new ActivityCircleDetialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_circle_detial is invalid. Received: " + tag);
      }
      // The same shape repeats for every case: one internal number, one tag string, one binding
      // class. A case whose tag string does not match its layout throws on every inflation of that
      // layout.
      case LAYOUT_ACTIVITYCIRCLEISSUE: {
        if ("layout/activity_circle_issue_0".equals(tag)) {
          return new ActivityCircleIssueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_circle_issue is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYCIRCLEMEMBER: {
        if ("layout/activity_circle_member_0".equals(tag)) {
          return new ActivityCircleMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_circle_member is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYCIRCLESEARCH: {
        if ("layout/activity_circle_search_0".equals(tag)) {
          return new ActivityCircleSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_circle_search is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYDETIALSAMECITY: {
        if ("layout/activity_detial_same_city_0".equals(tag)) {
          return new ActivityDetialSameCityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_detial_same_city is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYGROUPMODIFY: {
        if ("layout/activity_group_modify_0".equals(tag)) {
          return new ActivityGroupModifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_group_modify is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYINPUTCIRCLEDATA: {
        if ("layout/activity_input_circle_data_0".equals(tag)) {
          return new ActivityInputCircleDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_input_circle_data is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYLIFESERVICELIST: {
        if ("layout/activity_life_service_list_0".equals(tag)) {
          return new ActivityLifeServiceListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_life_service_list is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYLIFESERVICEMENU: {
        if ("layout/activity_life_service_menu_0".equals(tag)) {
          return new ActivityLifeServiceMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_life_service_menu is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYLIFESERVICEPUBLISH: {
        if ("layout/activity_life_service_publish_0".equals(tag)) {
          return new ActivityLifeServicePublishBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_life_service_publish is invalid. Received: " + tag);
      }
      // The layout name is written activity_life_sevice_detial in the tag, the constant, R.layout
      // and InnerLayoutIdLookup alike. All four must agree character for character for the lookup
      // and the tag check to succeed.
      case LAYOUT_ACTIVITYLIFESEVICEDETIAL: {
        if ("layout/activity_life_sevice_detial_0".equals(tag)) {
          return new ActivityLifeSeviceDetialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_life_sevice_detial is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYLISTSAMECITY: {
        if ("layout/activity_list_same_city_0".equals(tag)) {
          return new ActivityListSameCityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_list_same_city is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYMYSOCIALCIRCLE: {
        if ("layout/activity_my_social_circle_0".equals(tag)) {
          return new ActivityMySocialCircleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_social_circle is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYMYVIDEO: {
        if ("layout/activity_my_video_0".equals(tag)) {
          return new ActivityMyVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_video is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYPOSTNEW: {
        if ("layout/activity_post_new_0".equals(tag)) {
          return new ActivityPostNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_post_new is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYPUBLISHSAMECITY: {
        if ("layout/activity_publish_same_city_0".equals(tag)) {
          return new ActivityPublishSameCityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_publish_same_city is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYRECOMMENDER: {
        if ("layout/activity_recommender_0".equals(tag)) {
          return new ActivityRecommenderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recommender is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYRPDETIAL: {
        if ("layout/activity_rpdetial_0".equals(tag)) {
          return new ActivityRpdetialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_rpdetial is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYRPOPEN: {
        if ("layout/activity_rpopen_0".equals(tag)) {
          return new ActivityRpopenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_rpopen is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYSENDRP: {
        if ("layout/activity_send_rp_0".equals(tag)) {
          return new ActivitySendRpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_send_rp is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYUSERCOLLECT: {
        if ("layout/activity_user_collect_0".equals(tag)) {
          return new ActivityUserCollectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_collect is invalid. Received: " + tag);
      }
      // The tag check is exact, case-sensitive string equality. The "_0" suffix must match the key
      // InnerLayoutIdLookup holds for dialog_web_pay, or getLayoutId and this check would
      // disagree.
      case LAYOUT_DIALOGWEBPAY: {
        if ("layout/dialog_web_pay_0".equals(tag)) {
          return new DialogWebPayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_web_pay is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTCIRCLEHOME: {
        if ("layout/fragment_circle_home_0".equals(tag)) {
          return new FragmentCircleHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_circle_home is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTCIRCLELIST: {
        if ("layout/fragment_circle_list_0".equals(tag)) {
          return new FragmentCircleListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_circle_list is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTDETIALBUSINESS: {
        if ("layout/fragment_detial_business_0".equals(tag)) {
          return new FragmentDetialBusinessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_detial_business is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTDETIALCARPOOL: {
        if ("layout/fragment_detial_car_pool_0".equals(tag)) {
          return new FragmentDetialCarPoolBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_detial_car_pool is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTDETIALHOUSE: {
        if ("layout/fragment_detial_house_0".equals(tag)) {
          return new FragmentDetialHouseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_detial_house is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTDETIALJOBS: {
        if ("layout/fragment_detial_jobs_0".equals(tag)) {
          return new FragmentDetialJobsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_detial_jobs is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTDETIALNEWS: {
        if ("layout/fragment_detial_news_0".equals(tag)) {
          return new FragmentDetialNewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_detial_news is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTDETIALSIMPLE: {
        if ("layout/fragment_detial_simple_0".equals(tag)) {
          return new FragmentDetialSimpleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_detial_simple is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTDETIALTODAYDEAL: {
        if ("layout/fragment_detial_today_deal_0".equals(tag)) {
          return new FragmentDetialTodayDealBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_detial_today_deal is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTFRIENDSCIRCLE: {
        if ("layout/fragment_friends_circle_0".equals(tag)) {
          return new FragmentFriendsCircleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_friends_circle is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      // Both this tag and fragment_home's tag begin with "layout/fragment_home". Full-string
      // equality keeps a fragment_home root from matching here and a fragment_home_page root from
      // matching there.
      case LAYOUT_FRAGMENTHOMEPAGE: {
        if ("layout/fragment_home_page_0".equals(tag)) {
          return new FragmentHomePageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_page is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTLISTTODAYDEAL: {
        if ("layout/fragment_list_today_deal_0".equals(tag)) {
          return new FragmentListTodayDealBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_list_today_deal is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTMINEHOME: {
        if ("layout/fragment_mine_home_0".equals(tag)) {
          return new FragmentMineHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine_home is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTMINEUSERSIMPLELIST: {
        if ("layout/fragment_mine_user_simple_list_0".equals(tag)) {
          return new FragmentMineUserSimpleListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine_user_simple_list is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTNEWSQUARELIST: {
        if ("layout/fragment_new_square_list_0".equals(tag)) {
          return new FragmentNewSquareListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_square_list is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTNEWSQUAREMAIN: {
        if ("layout/fragment_new_square_main_0".equals(tag)) {
          return new FragmentNewSquareMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_square_main is invalid. Received: " + tag);
      }
      // As with other names here, buniess is used exactly as R.layout and InnerLayoutIdLookup
      // spell it.
      case LAYOUT_FRAGMENTPUBLISHBUNIESS: {
        if ("layout/fragment_publish_buniess_0".equals(tag)) {
          return new FragmentPublishBuniessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_publish_buniess is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTPUBLISHCARPOOL: {
        if ("layout/fragment_publish_car_pool_0".equals(tag)) {
          return new FragmentPublishCarPoolBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_publish_car_pool is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTPUBLISHHOUSE: {
        if ("layout/fragment_publish_house_0".equals(tag)) {
          return new FragmentPublishHouseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_publish_house is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTPUBLISHJOBS: {
        if ("layout/fragment_publish_jobs_0".equals(tag)) {
          return new FragmentPublishJobsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_publish_jobs is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTPUBLISHJOBSSEARCH: {
        if ("layout/fragment_publish_jobs_search_0".equals(tag)) {
          return new FragmentPublishJobsSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_publish_jobs_search is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTPUBLISHNEWS: {
        if ("layout/fragment_publish_news_0".equals(tag)) {
          return new FragmentPublishNewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_publish_news is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTPUBLISHSIMPLE: {
        if ("layout/fragment_publish_simple_0".equals(tag)) {
          return new FragmentPublishSimpleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_publish_simple is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTPUBLISHTODAYDEAL: {
        if ("layout/fragment_publish_today_deal_0".equals(tag)) {
          return new FragmentPublishTodayDealBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_publish_today_deal is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTSTATEGYCHILDLIST: {
        if ("layout/fragment_stategy_child_list_0".equals(tag)) {
          return new FragmentStategyChildListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_stategy_child_list is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTSTATEGYLIST: {
        if ("layout/fragment_stategy_list_0".equals(tag)) {
          return new FragmentStategyListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_stategy_list is invalid. Received: " + tag);
      }
      // Number 50, the last case this method handles.
      case LAYOUT_FRAGMENTTIKTOKLIST: {
        if ("layout/fragment_tiktok_list_0".equals(tag)) {
          return new FragmentTiktokListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tiktok_list is invalid. Received: " + tag);
      }
    }
    // Returns null for a number this switch does not list. The numbers getDataBinder sends here, 1
    // to 50, each have a case above.
    return null;
  }

  /**
   * Handles numbers 51 and 52, the ones past the first fifty. It applies the same tag rule and
   * throws the same exceptions as internalGetViewDataBinding0.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // The tag "layout/fragment_tiktok_list_2_0" differs from "layout/fragment_tiktok_list_0" by
      // more than a suffix. Exact equality keeps the two layouts apart even though their names
      // share a prefix.
      case LAYOUT_FRAGMENTTIKTOKLIST2: {
        if ("layout/fragment_tiktok_list_2_0".equals(tag)) {
          return new FragmentTiktokList2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tiktok_list_2 is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTVIDEOLIST: {
        if ("layout/fragment_video_list_0".equals(tag)) {
          return new FragmentVideoListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_list is invalid. Received: " + tag);
      }
    }
    // Returns null for any number not listed, as in the first switch method.
    return null;
  }

  /**
   * Entry point for a layout inflated with a single root view. A null result means this mapper has
   * no binding for the layout. A known layout with a missing or wrong tag fails with an exception
   * instead.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout ID not put in the static block comes back as 0 here.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(internalId > 0) {
      // The tag is read only after the layout is known to belong here, so views of other layouts
      // are not required to carry one.
      Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag is an error rather than a miss: inflation stops
        // with an exception instead of receiving null.
        throw new RuntimeException("view must have a tag");
      } else {
        // Integer division picks the switch method: numbers 1 to 50 give 0 and 51 to 52 give 1.
        // For 50, (50 - 1) / 50 = 49 / 50 = 0; for 51, 50 / 50 = 1. Subtracting 1 first keeps 50
        // in the first method. Without it, 50 / 50 = 1 would send 50 to the second method, which
        // has no case for it and returns null.
        switch((internalId - 1) / 50) {
          case 0: {
            return internalGetViewDataBinding0(component, view, internalId, tag);
          }
          case 1: {
            return internalGetViewDataBinding1(component, view, internalId, tag);
          }
        }
      }
    }
    // Reached for a layout this mapper does not hold, and for a bucket other than 0 or 1, which
    // numbers 1 to 52 do not produce.
    return null;
  }

  /**
   * Variant for layouts inflated as several root views. A null or empty array returns null before
   * any lookup. Otherwise only the first view's tag is checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(internalId > 0) {
      // Only views[0] is inspected. The tags of the other root views play no part in this method.
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      } else {
        // The switch lists no buckets. A known layout with a tagged first view therefore still
        // ends at return null, so this mapper builds no binding from a view array.
        switch((internalId - 1) / 50) {
        }
      }
    }
    return null;
  }

  /**
   * The reverse of the tag check. A tag such as "layout/fragment_home_0" returns
   * R.layout.fragment_home. A null tag and an unknown tag both return 0, the same value
   * INTERNAL_LAYOUT_ID_LOOKUP uses for "not present".
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get would also give null for a null key, so this early return changes no result. It
    // skips the lookup and, on a first call, the initialization of InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // The first access here runs InnerLayoutIdLookup's static initializer, which fills all 52
    // entries; later calls reuse the same map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a missing key is turned into 0
    // before the conversion.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a bindable-property number to its name, for example 15 to "viewModel" and 0 to "_all".
   * SparseArray.get returns null for a key it does not hold, so any number outside 0 to 17 yields
   * null, and callers receive that null unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call here initializes InnerBrLookup and builds its table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new one-element list on each call, holding a fresh instance of the base adapters
   * mapper from the androidx data binding library. That mapper's layouts and property names can
   * then be consulted alongside this one's. The list's initial capacity of 1 matches its single
   * element.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * The property-name table sits in a nested class. Under Java's class-initialization rules, it is
   * built on first use from convertBrIdToString rather than when DataBinderMapperImpl itself
   * loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(19);

    static {
      // 0 maps to "_all", the name data binding uses for a change to every property. Numbers 1 to
      // 17 each map to one property name below.
      sKeys.put(0, "_all");
      sKeys.put(1, "dataBean");
      sKeys.put(2, "showPoolCarHead");
      sKeys.put(3, "year");
      sKeys.put(4, "agrement");
      sKeys.put(5, "clickPresenter");
      sKeys.put(6, "showAddress");
      sKeys.put(7, "mType");
      sKeys.put(8, "showLable");
      sKeys.put(9, "mineBean");
      sKeys.put(10, "month");
      sKeys.put(11, "showBanner");
      sKeys.put(12, "openFollow");
      sKeys.put(13, "showSearch");
      sKeys.put(14, "circleData");
      sKeys.put(15, "viewModel");
      sKeys.put(16, "showFollow");
      // 17 is the highest number, so convertBrIdToString(18) returns null.
      sKeys.put(17, "day");
    }
  }

  /**
   * Tag-to-layout table for getLayoutId, built on first use just like InnerBrLookup. Its 52 keys
   * are the same strings compared in the switch methods. Its values are the same resource IDs used
   * as keys in INTERNAL_LAYOUT_ID_LOOKUP. A tag or layout renamed in one place must be renamed in
   * the others, or the directions of the mapping stop agreeing.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(52);

    static {
      // Each key has the form "layout/" + layout name + "_0", compared exactly and
      // case-sensitively by HashMap.
      sKeys.put("layout/activity_circle_detial_0", R.layout.activity_circle_detial);
      sKeys.put("layout/activity_circle_issue_0", R.layout.activity_circle_issue);
      sKeys.put("layout/activity_circle_member_0", R.layout.activity_circle_member);
      sKeys.put("layout/activity_circle_search_0", R.layout.activity_circle_search);
      sKeys.put("layout/activity_detial_same_city_0", R.layout.activity_detial_same_city);
      sKeys.put("layout/activity_group_modify_0", R.layout.activity_group_modify);
      sKeys.put("layout/activity_input_circle_data_0", R.layout.activity_input_circle_data);
      sKeys.put("layout/activity_life_service_list_0", R.layout.activity_life_service_list);
      sKeys.put("layout/activity_life_service_menu_0", R.layout.activity_life_service_menu);
      sKeys.put("layout/activity_life_service_publish_0", R.layout.activity_life_service_publish);
      sKeys.put("layout/activity_life_sevice_detial_0", R.layout.activity_life_sevice_detial);
      sKeys.put("layout/activity_list_same_city_0", R.layout.activity_list_same_city);
      sKeys.put("layout/activity_my_social_circle_0", R.layout.activity_my_social_circle);
      sKeys.put("layout/activity_my_video_0", R.layout.activity_my_video);
      sKeys.put("layout/activity_post_new_0", R.layout.activity_post_new);
      sKeys.put("layout/activity_publish_same_city_0", R.layout.activity_publish_same_city);
      sKeys.put("layout/activity_recommender_0", R.layout.activity_recommender);
      sKeys.put("layout/activity_rpdetial_0", R.layout.activity_rpdetial);
      sKeys.put("layout/activity_rpopen_0", R.layout.activity_rpopen);
      sKeys.put("layout/activity_send_rp_0", R.layout.activity_send_rp);
      sKeys.put("layout/activity_user_collect_0", R.layout.activity_user_collect);
      sKeys.put("layout/dialog_web_pay_0", R.layout.dialog_web_pay);
      sKeys.put("layout/fragment_circle_home_0", R.layout.fragment_circle_home);
      sKeys.put("layout/fragment_circle_list_0", R.layout.fragment_circle_list);
      sKeys.put("layout/fragment_detial_business_0", R.layout.fragment_detial_business);
      sKeys.put("layout/fragment_detial_car_pool_0", R.layout.fragment_detial_car_pool);
      sKeys.put("layout/fragment_detial_house_0", R.layout.fragment_detial_house);
      sKeys.put("layout/fragment_detial_jobs_0", R.layout.fragment_detial_jobs);
      sKeys.put("layout/fragment_detial_news_0", R.layout.fragment_detial_news);
      sKeys.put("layout/fragment_detial_simple_0", R.layout.fragment_detial_simple);
      sKeys.put("layout/fragment_detial_today_deal_0", R.layout.fragment_detial_today_deal);
      sKeys.put("layout/fragment_friends_circle_0", R.layout.fragment_friends_circle);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_home_page_0", R.layout.fragment_home_page);
      sKeys.put("layout/fragment_list_today_deal_0", R.layout.fragment_list_today_deal);
      sKeys.put("layout/fragment_mine_home_0", R.layout.fragment_mine_home);
      sKeys.put("layout/fragment_mine_user_simple_list_0", R.layout.fragment_mine_user_simple_list);
      sKeys.put("layout/fragment_new_square_list_0", R.layout.fragment_new_square_list);
      sKeys.put("layout/fragment_new_square_main_0", R.layout.fragment_new_square_main);
      sKeys.put("layout/fragment_publish_buniess_0", R.layout.fragment_publish_buniess);
      sKeys.put("layout/fragment_publish_car_pool_0", R.layout.fragment_publish_car_pool);
      sKeys.put("layout/fragment_publish_house_0", R.layout.fragment_publish_house);
      sKeys.put("layout/fragment_publish_jobs_0", R.layout.fragment_publish_jobs);
      sKeys.put("layout/fragment_publish_jobs_search_0", R.layout.fragment_publish_jobs_search);
      sKeys.put("layout/fragment_publish_news_0", R.layout.fragment_publish_news);
      sKeys.put("layout/fragment_publish_simple_0", R.layout.fragment_publish_simple);
      sKeys.put("layout/fragment_publish_today_deal_0", R.layout.fragment_publish_today_deal);
      sKeys.put("layout/fragment_stategy_child_list_0", R.layout.fragment_stategy_child_list);
      sKeys.put("layout/fragment_stategy_list_0", R.layout.fragment_stategy_list);
      sKeys.put("layout/fragment_tiktok_list_0", R.layout.fragment_tiktok_list);
      // The layout name is fragment_tiktok_list_2, and "_0" is appended as for every other key.
      // This key is therefore distinct from "layout/fragment_tiktok_list_0" above.
      sKeys.put("layout/fragment_tiktok_list_2_0", R.layout.fragment_tiktok_list_2);
      // Last entry, matching number 52 in INTERNAL_LAYOUT_ID_LOOKUP and the last case of
      // internalGetViewDataBinding1.
      sKeys.put("layout/fragment_video_list_0", R.layout.fragment_video_list);
    }
  }
}
