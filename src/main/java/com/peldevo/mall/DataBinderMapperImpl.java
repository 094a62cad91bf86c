/*
 * Maps inflated layout views to their typed binding classes. getDataBinder first turns an R.layout
 * id into a small local number through INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the view's
 * tag equals the exact tag string expected for that layout and builds the matching *BindingImpl.
 * getLayoutId runs the reverse path from a tag string to an R.layout id, and convertBrIdToString
 * turns BR ids into names. collectDependencies lists the mappers of other modules, so a layout
 * this mapper does not know can be resolved elsewhere. Each of the three lookup tables is filled
 * once in a static initializer and only read afterwards.
 */
package com.peldevo.mall;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peldevo.mall.databinding.ActivityMainBindingImpl;
import com.peldevo.mall.databinding.DialogNewVersionPromptBindingImpl;
import com.peldevo.mall.databinding.DialogPrivacyAgreementBindingImpl;
import com.peldevo.mall.databinding.FragmentHomeBindingImpl;
import com.peldevo.mall.databinding.ViewHomeBannerBindingImpl;
import com.peldevo.mall.databinding.ViewHomeCategoryBindingImpl;
import com.peldevo.mall.databinding.ViewHomeCategoryPageBindingImpl;
import com.peldevo.mall.databinding.ViewHomeCategoryTabBindingImpl;
import com.peldevo.mall.databinding.ViewHomeModuleItemBindingImpl;
import com.peldevo.mall.databinding.ViewHomeModuleItemItemBindingImpl;
import com.peldevo.mall.databinding.ViewHomeTabItemBindingImpl;
import com.peldevo.mall.databinding.ViewSearchBarBindingImpl;
import com.peldevo.mall.databinding.ViewSpuBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local numbers run from 1 to 13 and never use 0. SparseIntArray.get returns 0 for a missing
   * key, so 0 can only mean that the layout is not in this module.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_DIALOGNEWVERSIONPROMPT = 2;

  private static final int LAYOUT_DIALOGPRIVACYAGREEMENT = 3;

  private static final int LAYOUT_FRAGMENTHOME = 4;

  private static final int LAYOUT_VIEWHOMEBANNER = 5;

  private static final int LAYOUT_VIEWHOMECATEGORY = 6;

  private static final int LAYOUT_VIEWHOMECATEGORYPAGE = 7;

  private static final int LAYOUT_VIEWHOMECATEGORYTAB = 8;

  private static final int LAYOUT_VIEWHOMEMODULEITEM = 9;

  private static final int LAYOUT_VIEWHOMEMODULEITEMITEM = 10;

  private static final int LAYOUT_VIEWHOMETABITEM = 11;

  private static final int LAYOUT_VIEWSEARCHBAR = 12;

  private static final int LAYOUT_VIEWSPU = 13;

  /**
   * The keys are R.layout ids and the values are the LAYOUT_* numbers above. The capacity of 13
   * matches the thirteen entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

  static {
    // Each put pairs one layout with one switch case in getDataBinder. Adding a layout needs an
    // entry here, a constant, a case and a tag entry in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_new_version_prompt, LAYOUT_DIALOGNEWVERSIONPROMPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_privacy_agreement, LAYOUT_DIALOGPRIVACYAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_banner, LAYOUT_VIEWHOMEBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_category, LAYOUT_VIEWHOMECATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_category_page, LAYOUT_VIEWHOMECATEGORYPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_category_tab, LAYOUT_VIEWHOMECATEGORYTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_module_item, LAYOUT_VIEWHOMEMODULEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_module_item_item, LAYOUT_VIEWHOMEMODULEITEMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_tab_item, LAYOUT_VIEWHOMETABITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_search_bar, LAYOUT_VIEWSEARCHBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_spu, LAYOUT_VIEWSPU);
  }

  /**
   * Builds the binding for a single root view. It returns null for layouts this module does not
   * map, throws when the tag is missing, and throws when the tag does not belong to the layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.view_spu gives 13 (LAYOUT_VIEWSPU), while an id from another module
    // gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Layouts that are not mapped skip all tag checks and fall through to the null at the end.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is checked before the switch, so any mapped layout whose root has no tag throws
      // here, whatever its case.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with its one expected string. A view tagged
      // "layout/view_home_banner_0" but passed with R.layout.view_spu fails the check and reaches
      // that case's IllegalArgumentException.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          // Every case either returns or throws, so no case falls through to the next one.
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNEWVERSIONPROMPT: {
          if("layout/dialog_new_version_prompt_0".equals(tag)) {
            return new DialogNewVersionPromptBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_new_version_prompt is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPRIVACYAGREEMENT: {
          if("layout/dialog_privacy_agreement_0".equals(tag)) {
            return new DialogPrivacyAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_privacy_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOMEBANNER: {
          if("layout/view_home_banner_0".equals(tag)) {
            return new ViewHomeBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_home_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOMECATEGORY: {
          if("layout/view_home_category_0".equals(tag)) {
            return new ViewHomeCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_home_category is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOMECATEGORYPAGE: {
          if("layout/view_home_category_page_0".equals(tag)) {
            return new ViewHomeCategoryPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_home_category_page is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOMECATEGORYTAB: {
          if("layout/view_home_category_tab_0".equals(tag)) {
            return new ViewHomeCategoryTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_home_category_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOMEMODULEITEM: {
          if("layout/view_home_module_item_0".equals(tag)) {
            return new ViewHomeModuleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_home_module_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOMEMODULEITEMITEM: {
          if("layout/view_home_module_item_item_0".equals(tag)) {
            return new ViewHomeModuleItemItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_home_module_item_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOMETABITEM: {
          if("layout/view_home_tab_item_0".equals(tag)) {
            return new ViewHomeTabItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_home_tab_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSEARCHBAR: {
          if("layout/view_search_bar_0".equals(tag)) {
            return new ViewSearchBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_search_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSPU: {
          if("layout/view_spu_0".equals(tag)) {
            return new ViewSpuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_spu is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when localizedLayoutId is 0, that is, when the layout is not in
    // INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Array form used when a layout has several root views. Only the first view's tag is read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returns null for a null or empty array before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout here has a case, so a mapped layout with a tagged first view still ends at the
      // null below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string to its R.layout id through InnerLayoutIdLookup.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag yields 0 without touching the HashMap.
    if(tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown tag also yields 0, so callers cannot tell it apart from a null tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a BR id, or null when SparseArray.get finds no entry, for
   * example for id 9.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Mappers for the other binding modules, so their layouts and BR ids can be resolved when this
   * mapper returns null or 0.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Its capacity matches the two mappers added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.th.android.views.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the names for BR ids. It must hold the same id-to-name pairs as the constants in BR, or
   * convertBrIdToString returns the wrong name.
   */
  private static class InnerBrLookup {
    /**
     * Nine entries, ids 0 to 8.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "content");
      sKeys.put(2, "fake");
      sKeys.put(3, "first");
      sKeys.put(4, "force");
      sKeys.put(5, "hint");
      sKeys.put(6, "item");
      sKeys.put(7, "module");
      sKeys.put(8, "spu");
    }
  }

  /**
   * Holds the tag string expected on a root view for each layout. These strings must match the
   * literals tested in getDataBinder.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A HashMap is used because the keys are strings. The capacity of 13 matches the thirteen tags
     * put below.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(13);

    static {
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/dialog_new_version_prompt_0", R.layout.dialog_new_version_prompt);
      sKeys.put("layout/dialog_privacy_agreement_0", R.layout.dialog_privacy_agreement);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/view_home_banner_0", R.layout.view_home_banner);
      sKeys.put("layout/view_home_category_0", R.layout.view_home_category);
      sKeys.put("layout/view_home_category_page_0", R.layout.view_home_category_page);
      sKeys.put("layout/view_home_category_tab_0", R.layout.view_home_category_tab);
      sKeys.put("layout/view_home_module_item_0", R.layout.view_home_module_item);
      sKeys.put("layout/view_home_module_item_item_0", R.layout.view_home_module_item_item);
      sKeys.put("layout/view_home_tab_item_0", R.layout.view_home_tab_item);
      sKeys.put("layout/view_search_bar_0", R.layout.view_search_bar);
      sKeys.put("layout/view_spu_0", R.layout.view_spu);
    }
  }
}
