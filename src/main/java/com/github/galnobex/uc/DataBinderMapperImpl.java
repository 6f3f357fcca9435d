/*
 * Maps this module's five data-binding layouts to their binding classes. getDataBinder looks up a
 * layout resource id in INTERNAL_LAYOUT_ID_LOOKUP to get a local constant. It then checks the root
 * view's tag against the expected "layout/<name>_0" string and builds the matching BindingImpl.
 * getLayoutId does the reverse lookup, from tag to resource id. convertBrIdToString names binding
 * properties by BR index, and collectDependencies returns mappers from three other modules.
 */
package com.github.galnobex.uc;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.github.galnobex.uc.databinding.UcActivityLoginDefaultSceneBindingImpl;
import com.github.galnobex.uc.databinding.UcSceneLoginSceneMobileBindingImpl;
import com.github.galnobex.uc.databinding.UcSceneLoginThirdPlatformBindingImpl;
import com.github.galnobex.uc.databinding.UcSisSceneMobileLoginBindingImpl;
import com.github.galnobex.uc.databinding.UcSisSceneThpLoginBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean the
   * layout is not in this table.
   */
  private static final int LAYOUT_UCACTIVITYLOGINDEFAULTSCENE = 1;

  private static final int LAYOUT_UCSCENELOGINSCENEMOBILE = 2;

  private static final int LAYOUT_UCSCENELOGINTHIRDPLATFORM = 3;

  private static final int LAYOUT_UCSISSCENEMOBILELOGIN = 4;

  private static final int LAYOUT_UCSISSCENETHPLOGIN = 5;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uc_activity_login_default_scene, LAYOUT_UCACTIVITYLOGINDEFAULTSCENE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uc_scene_login_scene_mobile, LAYOUT_UCSCENELOGINSCENEMOBILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uc_scene_login_third_platform, LAYOUT_UCSCENELOGINTHIRDPLATFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uc_sis_scene_mobile_login, LAYOUT_UCSISSCENEMOBILELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.uc_sis_scene_thp_login, LAYOUT_UCSISSCENETHPLOGIN);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id not in the table yields 0, skips the block and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A null tag cannot match any expected string, so it fails early with RuntimeException
      // rather than with the IllegalArgumentException thrown for a wrong tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_UCACTIVITYLOGINDEFAULTSCENE: {
          // Only the _0 variant of each layout is accepted here. Any other tag, even for a layout
          // in the table, throws IllegalArgumentException naming the tag it received.
          if ("layout/uc_activity_login_default_scene_0".equals(tag)) {
            return new UcActivityLoginDefaultSceneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for uc_activity_login_default_scene is invalid. Received: " + tag);
        }
        case  LAYOUT_UCSCENELOGINSCENEMOBILE: {
          if ("layout/uc_scene_login_scene_mobile_0".equals(tag)) {
            return new UcSceneLoginSceneMobileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for uc_scene_login_scene_mobile is invalid. Received: " + tag);
        }
        case  LAYOUT_UCSCENELOGINTHIRDPLATFORM: {
          if ("layout/uc_scene_login_third_platform_0".equals(tag)) {
            return new UcSceneLoginThirdPlatformBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for uc_scene_login_third_platform is invalid. Received: " + tag);
        }
        case  LAYOUT_UCSISSCENEMOBILELOGIN: {
          if ("layout/uc_sis_scene_mobile_login_0".equals(tag)) {
            return new UcSisSceneMobileLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for uc_sis_scene_mobile_login is invalid. Received: " + tag);
        }
        case  LAYOUT_UCSISSCENETHPLOGIN: {
          if ("layout/uc_sis_scene_thp_login_0".equals(tag)) {
            return new UcSisSceneThpLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for uc_sis_scene_thp_login is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids outside the table, since each of the five constants has a case
    // that either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and a null tag still throws even though the empty
      // switch below then falls through to return null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so every id found in the table with a non-null tag ends in null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0, the same value INTERNAL_LAYOUT_ID_LOOKUP uses for absent
    // keys.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an index with no entry, such as 16 or any negative id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // Each call builds new mapper objects in a new list.
    result.add(new com.prirofen.lib.ui.DataBinderMapperImpl());
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.github.galnobex.basic.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(17);

    static {
      // Index 0, "_all", is the data-binding id that stands for every property at once; the other
      // entries are property names indexed by BR id.
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "isLoadingShown");
      sKeys.put(3, "message");
      sKeys.put(4, "empty");
      sKeys.put(5, "listener");
      sKeys.put(6, "title");
      sKeys.put(7, "logoName");
      sKeys.put(8, "verificationEnable");
      sKeys.put(9, "countStr");
      sKeys.put(10, "loginEnable");
      sKeys.put(11, "btnStr");
      sKeys.put(12, "verifiedCode");
      sKeys.put(13, "mobile");
      sKeys.put(14, "count");
      sKeys.put(15, "logo");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      // Keys are the same tag strings getDataBinder accepts, so a tag resolved here maps back to
      // the same layout there.
      sKeys.put("layout/uc_activity_login_default_scene_0", com.github.galnobex.uc.R.layout.uc_activity_login_default_scene);
      sKeys.put("layout/uc_scene_login_scene_mobile_0", com.github.galnobex.uc.R.layout.uc_scene_login_scene_mobile);
      sKeys.put("layout/uc_scene_login_third_platform_0", com.github.galnobex.uc.R.layout.uc_scene_login_third_platform);
      sKeys.put("layout/uc_sis_scene_mobile_login_0", com.github.galnobex.uc.R.layout.uc_sis_scene_mobile_login);
      sKeys.put("layout/uc_sis_scene_thp_login_0", com.github.galnobex.uc.R.layout.uc_sis_scene_thp_login);
    }
  }
}
