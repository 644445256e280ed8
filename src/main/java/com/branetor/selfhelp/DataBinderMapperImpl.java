/*
 * Maps this app's layout resources to their generated binding classes. getDataBinder turns a
 * layout resource id into a private local id through INTERNAL_LAYOUT_ID_LOOKUP, then checks the
 * root view's tag against "layout/<name>_0" before building the binding. getLayoutId runs the
 * reverse way from tag to resource id, and convertBrIdToString turns the ids declared in BR back
 * into names. collectDependencies names the base adapters mapper as a further mapper to consult.
 */
package com.branetor.selfhelp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.branetor.selfhelp.databinding.ActivityMainBindingImpl;
import com.branetor.selfhelp.databinding.DialogFaceBindingImpl;
import com.branetor.selfhelp.databinding.FragmentBindingplateBindingImpl;
import com.branetor.selfhelp.databinding.FragmentCollectionBindingImpl;
import com.branetor.selfhelp.databinding.FragmentCommentBindingImpl;
import com.branetor.selfhelp.databinding.FragmentLoginBindingImpl;
import com.branetor.selfhelp.databinding.FragmentMainBindingImpl;
import com.branetor.selfhelp.databinding.FragmentOrderBindingImpl;
import com.branetor.selfhelp.databinding.FragmentRechargeBindingImpl;
import com.branetor.selfhelp.databinding.FragmentRecordingtrayBindingImpl;
import com.branetor.selfhelp.databinding.FragmentSettingBindingImpl;
import com.branetor.selfhelp.databinding.FragmentStatisticsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, and 0 is read
   * below as "not one of these layouts".
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_DIALOGFACE = 2;

  private static final int LAYOUT_FRAGMENTBINDINGPLATE = 3;

  private static final int LAYOUT_FRAGMENTCOLLECTION = 4;

  private static final int LAYOUT_FRAGMENTCOMMENT = 5;

  private static final int LAYOUT_FRAGMENTLOGIN = 6;

  private static final int LAYOUT_FRAGMENTMAIN = 7;

  private static final int LAYOUT_FRAGMENTORDER = 8;

  private static final int LAYOUT_FRAGMENTRECHARGE = 9;

  private static final int LAYOUT_FRAGMENTRECORDINGTRAY = 10;

  private static final int LAYOUT_FRAGMENTSETTING = 11;

  private static final int LAYOUT_FRAGMENTSTATISTICS = 12;

  /**
   * Resource id to local id; the capacity of 12 matches the twelve layouts put in the static
   * block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

  static {
    // Adding a layout needs a new local id, a put here, a case in getDataBinder and a tag in
    // InnerLayoutIdLookup; without the put, getDataBinder returns null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_face, LAYOUT_DIALOGFACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bindingplate, LAYOUT_FRAGMENTBINDINGPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_collection, LAYOUT_FRAGMENTCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_comment, LAYOUT_FRAGMENTCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order, LAYOUT_FRAGMENTORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recharge, LAYOUT_FRAGMENTRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recordingtray, LAYOUT_FRAGMENTRECORDINGTRAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_statistics, LAYOUT_FRAGMENTSTATISTICS);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unregistered layout id looks up as 0, skips the switch and yields null rather than an
    // exception.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root view with no tag cannot be checked against the expected layout tag, so a null tag
      // throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case pairs a local id with its one accepted tag, so a view inflated from one resource
      // but tagged for another fails here instead of binding the wrong class.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          // The tag must match exactly; a view tagged "layout/activity_main_0" gets
          // ActivityMainBindingImpl, and any other tag throws IllegalArgumentException naming the
          // received value.
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFACE: {
          if ("layout/dialog_face_0".equals(tag)) {
            return new DialogFaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_face is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBINDINGPLATE: {
          if ("layout/fragment_bindingplate_0".equals(tag)) {
            return new FragmentBindingplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bindingplate is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOLLECTION: {
          if ("layout/fragment_collection_0".equals(tag)) {
            return new FragmentCollectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_collection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMENT: {
          if ("layout/fragment_comment_0".equals(tag)) {
            return new FragmentCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAIN: {
          if ("layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDER: {
          if ("layout/fragment_order_0".equals(tag)) {
            return new FragmentOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECHARGE: {
          if ("layout/fragment_recharge_0".equals(tag)) {
            return new FragmentRechargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recharge is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECORDINGTRAY: {
          if ("layout/fragment_recordingtray_0".equals(tag)) {
            return new FragmentRecordingtrayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recordingtray is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTING: {
          if ("layout/fragment_setting_0".equals(tag)) {
            return new FragmentSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTATISTICS: {
          if ("layout/fragment_statistics_0".equals(tag)) {
            return new FragmentStatisticsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_statistics is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked, and a null tag still throws even though no layout is
      // handled afterwards.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so for every registered layout this overload returns null once the tag
      // check passes.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }
  @Override
  public int getLayoutId(String tag) {
    // Null or unknown tags give 0 rather than throwing; "layout/fragment_main_0", for example,
    // gives R.layout.fragment_main.
    if (tag == null) {
      return 0;
    }
    // InnerLayoutIdLookup is first touched here, so Java builds its HashMap on the first call
    // rather than when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for an id outside 0 to 28, since SparseArray.get returns null for a missing
    // key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The returned list names one extra mapper, the data-binding library's base adapters mapper,
    // to be consulted alongside this one.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Reverse of BR: each key is the BR constant of the same name, so 14 gives "name"; the 29
   * entries must stay aligned with BR.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(29);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "abnormalNum");
      sKeys.put(2, "balance");
      sKeys.put(3, "bindDiscVM");
      sKeys.put(4, "comment");
      sKeys.put(5, "disPlayFacePhoto");
      sKeys.put(6, "evaluationCount");
      sKeys.put(7, "evaluationPercentage");
      sKeys.put(8, "faceNum");
      sKeys.put(9, "havePlate");
      sKeys.put(10, "homeView");
      sKeys.put(11, "localBill");
      sKeys.put(12, "localBillInit");
      sKeys.put(13, "memberNum");
      sKeys.put(14, "name");
      sKeys.put(15, "orderDetail");
      sKeys.put(16, "orderId");
      sKeys.put(17, "orderMoney");
      sKeys.put(18, "orderPayType");
      sKeys.put(19, "orderTime");
      sKeys.put(20, "qualifiedNum");
      sKeys.put(21, "selectBill");
      sKeys.put(22, "selectCommodityEvaluation");
      sKeys.put(23, "selectConsumptionBill");
      sKeys.put(24, "selectOrderEvaluation");
      sKeys.put(25, "selectPersonnelEvaluation");
      sKeys.put(26, "selectStoreEvaluation");
      sKeys.put(27, "selectValuableOpinions");
      sKeys.put(28, "tel");
    }
  }

  /**
   * Tag string to layout resource id, the inverse of the tag checks in getDataBinder; each key
   * must equal the string tested in the matching case.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

    static {
      // Each layout has exactly one tag here, ending in "_0", so one tag maps to one resource id.
      sKeys.put("layout/activity_main_0", com.branetor.selfhelp.R.layout.activity_main);
      sKeys.put("layout/dialog_face_0", com.branetor.selfhelp.R.layout.dialog_face);
      sKeys.put("layout/fragment_bindingplate_0", com.branetor.selfhelp.R.layout.fragment_bindingplate);
      sKeys.put("layout/fragment_collection_0", com.branetor.selfhelp.R.layout.fragment_collection);
      sKeys.put("layout/fragment_comment_0", com.branetor.selfhelp.R.layout.fragment_comment);
      sKeys.put("layout/fragment_login_0", com.branetor.selfhelp.R.layout.fragment_login);
      sKeys.put("layout/fragment_main_0", com.branetor.selfhelp.R.layout.fragment_main);
      sKeys.put("layout/fragment_order_0", com.branetor.selfhelp.R.layout.fragment_order);
      sKeys.put("layout/fragment_recharge_0", com.branetor.selfhelp.R.layout.fragment_recharge);
      sKeys.put("layout/fragment_recordingtray_0", com.branetor.selfhelp.R.layout.fragment_recordingtray);
      sKeys.put("layout/fragment_setting_0", com.branetor.selfhelp.R.layout.fragment_setting);
      sKeys.put("layout/fragment_statistics_0", com.branetor.selfhelp.R.layout.fragment_statistics);
    }
  }
}
