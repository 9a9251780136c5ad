/*
 * Turns a layout resource id into a binding in two steps. INTERNAL_LAYOUT_ID_LOOKUP maps the
 * resource id to a small local number, and the switch in getDataBinder picks the Impl class for
 * that number after checking the root view's tag. getLayoutId goes the other way, from a tag
 * string to a resource id, and convertBrIdToString names variable ids. collectDependencies hands
 * the base adapters' mapper to the merged mapper, which then consults it too.
 */
package com.zallalio.wcea;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zallalio.wcea.databinding.AcitivityChangePasswordBindingImpl;
import com.zallalio.wcea.databinding.ActivityLoginBindingImpl;
import com.zallalio.wcea.databinding.ActivityProfileSetupBindingImpl;
import com.zallalio.wcea.databinding.RegisterWebinarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the app's four data-binding layouts to their binding classes, checking the root tag that
 * each layout carries ("layout/<name>_0").
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as "not one of these layouts".
   */
  private static final int LAYOUT_ACITIVITYCHANGEPASSWORD = 1;

  private static final int LAYOUT_ACTIVITYLOGIN = 2;

  private static final int LAYOUT_ACTIVITYPROFILESETUP = 3;

  private static final int LAYOUT_REGISTERWEBINAR = 4;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.acitivity_change_password, LAYOUT_ACITIVITYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile_setup, LAYOUT_ACTIVITYPROFILESETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.register_webinar, LAYOUT_REGISTERWEBINAR);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.activity_login gives 2. The certificate viewer's layout is not in the
    // table, so it gives 0 and falls through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A null tag is rejected before the switch, so every case below can compare its expected tag
      // string directly.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACITIVITYCHANGEPASSWORD: {
          // The tag must match exactly. A known layout id with any other tag throws
          // IllegalArgumentException, so no binding is built over a view tree of another shape.
          if ("layout/acitivity_change_password_0".equals(tag)) {
            return new AcitivityChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for acitivity_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILESETUP: {
          if ("layout/activity_profile_setup_0".equals(tag)) {
            return new ActivityProfileSetupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile_setup is invalid. Received: " + tag);
        }
        case  LAYOUT_REGISTERWEBINAR: {
          if ("layout/register_webinar_0".equals(tag)) {
            return new RegisterWebinarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for register_webinar is invalid. Received: " + tag);
        }
      }
    }
    // Null tells a merged mapper that this mapper does not know the layout, so it can try its
    // other mappers.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // None of the four layouts has a merge root, so none binds several root views.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // For example, "layout/activity_login_0" returns R.layout.activity_login. A null tag and an
    // unknown tag both return 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids other than 0 and 1 give null, because SparseArray.get returns null for a missing key.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    // 1 is the "viewmodel" variable id that the binding classes pass to notifyPropertyChanged.
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewmodel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keeping the map in a nested class means it is built only on the first getLayoutId call.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/acitivity_change_password_0", R.layout.acitivity_change_password);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_profile_setup_0", R.layout.activity_profile_setup);
      sKeys.put("layout/register_webinar_0", R.layout.register_webinar);
    }
  }
}
