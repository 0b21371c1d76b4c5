/*
 * Maps this module's layout resource ids to their view binding classes, and maps binding tags and
 * property ids back to ids and names. A layout id is first turned into a local number from 1 to 22
 * through INTERNAL_LAYOUT_ID_LOOKUP. A switch on that number then checks the root view's tag
 * against the expected string and builds the matching binding. getLayoutId does the reverse lookup
 * from a tag string to a resource id through InnerLayoutIdLookup, and convertBrIdToString turns
 * numeric property ids into names through InnerBrLookup. collectDependencies returns the mappers
 * of two libraries, whose layouts this class does not handle.
 */
package com.solroto.clean;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.opip.tool.R;

import com.solroto.clean.databinding.ActivityArmVirusKillBindingImpl;
import com.solroto.clean.databinding.ActivityNotifactionCleanBindingImpl;
import com.solroto.clean.databinding.ActivityNotifactionCleanGuideBindingImpl;
import com.solroto.clean.databinding.ActivityNotificationBarMessageSetBindingImpl;
import com.solroto.clean.databinding.ActivityNowCleanBindingImpl;
import com.solroto.clean.databinding.ActivityPermissionGuideBindingImpl;
import com.solroto.clean.databinding.ActivityPhoneSuperPowerDetailBindingImpl;
import com.solroto.clean.databinding.ActivityPhoneSuperPowerMessgeBindingImpl;
import com.solroto.clean.databinding.ActivityPhoneSuperSavingNowBindingImpl;
import com.solroto.clean.databinding.ActivitySpeedupClearBindingImpl;
import com.solroto.clean.databinding.ActivityVirusKillOverallBindingImpl;
import com.solroto.clean.databinding.BindAccountDetectionImpl;
import com.solroto.clean.databinding.BindItemScanImpl;
import com.solroto.clean.databinding.BindPayEnvironmentImpl;
import com.solroto.clean.databinding.FragmentMineBindingImpl;
import com.solroto.clean.databinding.FragmentNewPlusCleanMainBindingImpl;
import com.solroto.clean.databinding.FragmentScanBindingImpl;
import com.solroto.clean.databinding.FragmentSecurityHomeTabLayoutBindingImpl;
import com.solroto.clean.databinding.FragmentVirusKillScanLayoutBindingImpl;
import com.solroto.clean.databinding.FragmentVirusScanResultLayoutBindingImpl;
import com.solroto.clean.databinding.FragmentViruskillCleanLayoutBindingImpl;
import com.solroto.clean.databinding.HeaderToolBarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers start at 1 and are never 0, because SparseIntArray.get returns 0 for a missing
   * key, and getDataBinder reads 0 as "not a layout of this module".
   */
  private static final int LAYOUT_ACTIVITYARMVIRUSKILL = 1;

  private static final int LAYOUT_ACTIVITYNOTIFACTIONCLEAN = 2;

  private static final int LAYOUT_ACTIVITYNOTIFACTIONCLEANGUIDE = 3;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONBARMESSAGESET = 4;

  private static final int LAYOUT_ACTIVITYNOWCLEAN = 5;

  private static final int LAYOUT_ACTIVITYPERMISSIONGUIDE = 6;

  private static final int LAYOUT_ACTIVITYPHONESUPERPOWERDETAIL = 7;

  private static final int LAYOUT_ACTIVITYPHONESUPERPOWERMESSGE = 8;

  private static final int LAYOUT_ACTIVITYPHONESUPERSAVINGNOW = 9;

  private static final int LAYOUT_ACTIVITYSPEEDUPCLEAR = 10;

  private static final int LAYOUT_ACTIVITYVIRUSKILLOVERALL = 11;

  private static final int LAYOUT_ADAPTERACCOUNTDETECTIONLAYOUT = 12;

  private static final int LAYOUT_FRAGMENTMINE = 13;

  private static final int LAYOUT_FRAGMENTNEWPLUSCLEANMAIN = 14;

  private static final int LAYOUT_FRAGMENTSCAN = 15;

  private static final int LAYOUT_FRAGMENTSECURITYHOMETABLAYOUT = 16;

  private static final int LAYOUT_FRAGMENTVIRUSKILLSCANLAYOUT = 17;

  private static final int LAYOUT_FRAGMENTVIRUSSCANRESULTLAYOUT = 18;

  private static final int LAYOUT_FRAGMENTVIRUSKILLCLEANLAYOUT = 19;

  private static final int LAYOUT_HEADERTOOLBAR = 20;

  private static final int LAYOUT_ITEMPAYENVIRONMENT = 21;

  private static final int LAYOUT_ITEMSCANLAYOUT = 22;

  /**
   * Capacity 22 matches the 22 entries added below. Each key is an R.layout id and each value is
   * one of the local numbers above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(22);

  static {
    // Every layout listed here needs a case in both getDataBinder switches' logic, a tag entry in
    // InnerLayoutIdLookup, and a distinct local number, or lookups for it fall through to null or
    // 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_arm_virus_kill, LAYOUT_ACTIVITYARMVIRUSKILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notifaction_clean, LAYOUT_ACTIVITYNOTIFACTIONCLEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notifaction_clean_guide, LAYOUT_ACTIVITYNOTIFACTIONCLEANGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notification_bar_message_set, LAYOUT_ACTIVITYNOTIFICATIONBARMESSAGESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_now_clean, LAYOUT_ACTIVITYNOWCLEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_permission_guide, LAYOUT_ACTIVITYPERMISSIONGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_phone_super_power_detail, LAYOUT_ACTIVITYPHONESUPERPOWERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_phone_super_power_messge, LAYOUT_ACTIVITYPHONESUPERPOWERMESSGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_phone_super_saving_now, LAYOUT_ACTIVITYPHONESUPERSAVINGNOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_speedup_clear, LAYOUT_ACTIVITYSPEEDUPCLEAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_virus_kill_overall, LAYOUT_ACTIVITYVIRUSKILLOVERALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_account_detection_layout, LAYOUT_ADAPTERACCOUNTDETECTIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_plus_clean_main, LAYOUT_FRAGMENTNEWPLUSCLEANMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scan, LAYOUT_FRAGMENTSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_security_home_tab_layout, LAYOUT_FRAGMENTSECURITYHOMETABLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_virus_kill_scan_layout, LAYOUT_FRAGMENTVIRUSKILLSCANLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_virus_scan_result_layout, LAYOUT_FRAGMENTVIRUSSCANRESULTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_viruskill_clean_layout, LAYOUT_FRAGMENTVIRUSKILLCLEANLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_tool_bar, LAYOUT_HEADERTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pay_environment, LAYOUT_ITEMPAYENVIRONMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_scan_layout, LAYOUT_ITEMSCANLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an id not registered above, get returns 0, the block is skipped and the method returns
    // null. For example, an id from one of the dependency mappers' layouts gives null here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout whose root view has no tag is treated as an error and throws, rather than
      // returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch covers all 22 local numbers, so return null is reached only for unknown ids.
      // Each case requires the exact tag "layout/<name>_0". Example: R.layout.fragment_scan maps
      // to 15, the tag must equal "layout/fragment_scan_0", and a FragmentScanBindingImpl is
      // built. Any other tag throws IllegalArgumentException naming the layout and the tag
      // received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYARMVIRUSKILL: {
          if ("layout/activity_arm_virus_kill_0".equals(tag)) {
            return new ActivityArmVirusKillBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_arm_virus_kill is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTIFACTIONCLEAN: {
          if ("layout/activity_notifaction_clean_0".equals(tag)) {
            return new ActivityNotifactionCleanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notifaction_clean is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTIFACTIONCLEANGUIDE: {
          if ("layout/activity_notifaction_clean_guide_0".equals(tag)) {
            return new ActivityNotifactionCleanGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notifaction_clean_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTIFICATIONBARMESSAGESET: {
          if ("layout/activity_notification_bar_message_set_0".equals(tag)) {
            return new ActivityNotificationBarMessageSetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notification_bar_message_set is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOWCLEAN: {
          if ("layout/activity_now_clean_0".equals(tag)) {
            return new ActivityNowCleanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_now_clean is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERMISSIONGUIDE: {
          if ("layout/activity_permission_guide_0".equals(tag)) {
            return new ActivityPermissionGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_permission_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHONESUPERPOWERDETAIL: {
          if ("layout/activity_phone_super_power_detail_0".equals(tag)) {
            return new ActivityPhoneSuperPowerDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_phone_super_power_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHONESUPERPOWERMESSGE: {
          if ("layout/activity_phone_super_power_messge_0".equals(tag)) {
            return new ActivityPhoneSuperPowerMessgeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_phone_super_power_messge is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHONESUPERSAVINGNOW: {
          if ("layout/activity_phone_super_saving_now_0".equals(tag)) {
            return new ActivityPhoneSuperSavingNowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_phone_super_saving_now is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPEEDUPCLEAR: {
          if ("layout/activity_speedup_clear_0".equals(tag)) {
            return new ActivitySpeedupClearBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_speedup_clear is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIRUSKILLOVERALL: {
          if ("layout/activity_virus_kill_overall_0".equals(tag)) {
            return new ActivityVirusKillOverallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_virus_kill_overall is invalid. Received: " + tag);
        }
        // Here the binding class name does not follow the layout name:
        // adapter_account_detection_layout builds BindAccountDetectionImpl.
        case  LAYOUT_ADAPTERACCOUNTDETECTIONLAYOUT: {
          if ("layout/adapter_account_detection_layout_0".equals(tag)) {
            return new BindAccountDetectionImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_account_detection_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWPLUSCLEANMAIN: {
          if ("layout/fragment_new_plus_clean_main_0".equals(tag)) {
            return new FragmentNewPlusCleanMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_plus_clean_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCAN: {
          if ("layout/fragment_scan_0".equals(tag)) {
            return new FragmentScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSECURITYHOMETABLAYOUT: {
          if ("layout/fragment_security_home_tab_layout_0".equals(tag)) {
            return new FragmentSecurityHomeTabLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_security_home_tab_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIRUSKILLSCANLAYOUT: {
          if ("layout/fragment_virus_kill_scan_layout_0".equals(tag)) {
            return new FragmentVirusKillScanLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_virus_kill_scan_layout is invalid. Received: " + tag);
        }
        // Two similar names sit side by side here. fragment_virus_scan_result_layout is number 18,
        // while fragment_viruskill_clean_layout, written without an underscore in "viruskill", is
        // number 19. Each must be matched to its own tag string.
        case  LAYOUT_FRAGMENTVIRUSSCANRESULTLAYOUT: {
          if ("layout/fragment_virus_scan_result_layout_0".equals(tag)) {
            return new FragmentVirusScanResultLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_virus_scan_result_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIRUSKILLCLEANLAYOUT: {
          if ("layout/fragment_viruskill_clean_layout_0".equals(tag)) {
            return new FragmentViruskillCleanLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_viruskill_clean_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERTOOLBAR: {
          if ("layout/header_tool_bar_0".equals(tag)) {
            return new HeaderToolBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for header_tool_bar is invalid. Received: " + tag);
        }
        // item_pay_environment builds BindPayEnvironmentImpl, another case where the class name
        // differs from the layout name.
        case  LAYOUT_ITEMPAYENVIRONMENT: {
          if ("layout/item_pay_environment_0".equals(tag)) {
            return new BindPayEnvironmentImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pay_environment is invalid. Received: " + tag);
        }
        // item_scan_layout builds BindItemScanImpl. This is the last of the 22 cases.
        case  LAYOUT_ITEMSCANLAYOUT: {
          if ("layout/item_scan_layout_0".equals(tag)) {
            return new BindItemScanImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_scan_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * A null or empty array returns null. For a known layout, a missing tag on the first view
   * throws. In every other case the method returns null, because no layout here is turned into a
   * binding through this overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps numeric property ids to their names. Id 0 is "_all", and ids 1 to 7 follow the property
   * names in alphabetical order. The capacity of 8 matches the number of entries. Adding a
   * property means renumbering the names after it and keeping the ids consistent with the code
   * that uses them.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "name");
      sKeys.put(2, "pos");
      sKeys.put(3, "scanIconRes");
      sKeys.put(4, "scanName");
      sKeys.put(5, "scanState");
      sKeys.put(6, "state");
      sKeys.put(7, "stateColor");
    }
  }

  /**
   * Inverse of the tag checks in getDataBinder: each key is the exact tag string a case compares
   * against, and each value is that layout's resource id. Capacity 22 matches the entry count. A
   * tag added or renamed in the switch must change here too, or getLayoutId returns 0 for it.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(22);

    static {
      sKeys.put("layout/activity_arm_virus_kill_0", R.layout.activity_arm_virus_kill);
      sKeys.put("layout/activity_notifaction_clean_0", R.layout.activity_notifaction_clean);
      sKeys.put("layout/activity_notifaction_clean_guide_0", R.layout.activity_notifaction_clean_guide);
      sKeys.put("layout/activity_notification_bar_message_set_0", R.layout.activity_notification_bar_message_set);
      sKeys.put("layout/activity_now_clean_0", R.layout.activity_now_clean);
      sKeys.put("layout/activity_permission_guide_0", R.layout.activity_permission_guide);
      sKeys.put("layout/activity_phone_super_power_detail_0", R.layout.activity_phone_super_power_detail);
      sKeys.put("layout/activity_phone_super_power_messge_0", R.layout.activity_phone_super_power_messge);
      sKeys.put("layout/activity_phone_super_saving_now_0", R.layout.activity_phone_super_saving_now);
      sKeys.put("layout/activity_speedup_clear_0", R.layout.activity_speedup_clear);
      sKeys.put("layout/activity_virus_kill_overall_0", R.layout.activity_virus_kill_overall);
      sKeys.put("layout/adapter_account_detection_layout_0", R.layout.adapter_account_detection_layout);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_new_plus_clean_main_0", R.layout.fragment_new_plus_clean_main);
      sKeys.put("layout/fragment_scan_0", R.layout.fragment_scan);
      sKeys.put("layout/fragment_security_home_tab_layout_0", R.layout.fragment_security_home_tab_layout);
      sKeys.put("layout/fragment_virus_kill_scan_layout_0", R.layout.fragment_virus_kill_scan_layout);
      sKeys.put("layout/fragment_virus_scan_result_layout_0", R.layout.fragment_virus_scan_result_layout);
      sKeys.put("layout/fragment_viruskill_clean_layout_0", R.layout.fragment_viruskill_clean_layout);
      sKeys.put("layout/header_tool_bar_0", R.layout.header_tool_bar);
      sKeys.put("layout/item_pay_environment_0", R.layout.item_pay_environment);
      sKeys.put("layout/item_scan_layout_0", R.layout.item_scan_layout);
    }
  }
}
