/*
 * Connects Android layout resource ids and root-view tags to the data binding classes for 24
 * layouts in this package. A static table turns each R.layout id into a small local constant, and
 * getDataBinder switches on that constant. It checks the view's tag against the expected
 * "layout/<name>_0" string and then builds the matching binding. getLayoutId runs the other way,
 * from a tag string to an R.layout id, through a nested lookup class. convertBrIdToString turns
 * binding variable ids into names. collectDependencies returns three other mappers as
 * dependencies, so layouts this class does not know can be resolved by them instead.
 */
package com.renrovan.popchat;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meco.dkydk.R;
import com.renrovan.popchat.databinding.ActivityEmoticonListBindingImpl;
import com.renrovan.popchat.databinding.ActivityEmoticonShowBindingImpl;
import com.renrovan.popchat.databinding.ActivityHeadIconShowBindingImpl;
import com.renrovan.popchat.databinding.ActivityHeadListBindingImpl;
import com.renrovan.popchat.databinding.ActivityLauncherBindingImpl;
import com.renrovan.popchat.databinding.ActivityMainBindingImpl;
import com.renrovan.popchat.databinding.ActivityWallpaperShowBindingImpl;
import com.renrovan.popchat.databinding.ActivityWordsListBindingImpl;
import com.renrovan.popchat.databinding.CloudFragmentBindingImpl;
import com.renrovan.popchat.databinding.DialogSuccessBindingImpl;
import com.renrovan.popchat.databinding.FraMain01BindingImpl;
import com.renrovan.popchat.databinding.FraMain02BindingImpl;
import com.renrovan.popchat.databinding.FraMain03BindingImpl;
import com.renrovan.popchat.databinding.FraMainMyBindingImpl;
import com.renrovan.popchat.databinding.FragmentWallpaperListBindingImpl;
import com.renrovan.popchat.databinding.IncludeTitleBindingImpl;
import com.renrovan.popchat.databinding.ItemEmoticonTypeBindingImpl;
import com.renrovan.popchat.databinding.ItemEmotionImageBindingImpl;
import com.renrovan.popchat.databinding.ItemHeadImageBindingImpl;
import com.renrovan.popchat.databinding.ItemHomeWordsBindingImpl;
import com.renrovan.popchat.databinding.ItemSentenceBindingImpl;
import com.renrovan.popchat.databinding.ItemSentenceTwoBindingImpl;
import com.renrovan.popchat.databinding.ItemWallpaperBindingImpl;
import com.renrovan.popchat.databinding.ItemWordsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Has no instance state: every lookup table is static and filled once, when the class or its
 * nested class is first initialized, and is only read afterwards.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout constants run densely from 1 to 24. Zero is kept free because SparseIntArray.get
   * returns 0 for an absent key, and getDataBinder relies on the test "> 0" to mean "this layout
   * belongs here". Any new layout needs a new unused positive constant, a put in the static block
   * below, a case in getDataBinder and a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYEMOTICONLIST = 1;

  private static final int LAYOUT_ACTIVITYEMOTICONSHOW = 2;

  private static final int LAYOUT_ACTIVITYHEADICONSHOW = 3;

  private static final int LAYOUT_ACTIVITYHEADLIST = 4;

  private static final int LAYOUT_ACTIVITYLAUNCHER = 5;

  private static final int LAYOUT_ACTIVITYMAIN = 6;

  private static final int LAYOUT_ACTIVITYWALLPAPERSHOW = 7;

  private static final int LAYOUT_ACTIVITYWORDSLIST = 8;

  private static final int LAYOUT_CLOUDFRAGMENT = 9;

  private static final int LAYOUT_DIALOGSUCCESS = 10;

  private static final int LAYOUT_FRAMAIN01 = 11;

  private static final int LAYOUT_FRAMAIN02 = 12;

  private static final int LAYOUT_FRAMAIN03 = 13;

  private static final int LAYOUT_FRAMAINMY = 14;

  private static final int LAYOUT_FRAGMENTWALLPAPERLIST = 15;

  private static final int LAYOUT_INCLUDETITLE = 16;

  private static final int LAYOUT_ITEMEMOTICONTYPE = 17;

  private static final int LAYOUT_ITEMEMOTIONIMAGE = 18;

  private static final int LAYOUT_ITEMHEADIMAGE = 19;

  private static final int LAYOUT_ITEMHOMEWORDS = 20;

  private static final int LAYOUT_ITEMSENTENCE = 21;

  private static final int LAYOUT_ITEMSENTENCETWO = 22;

  private static final int LAYOUT_ITEMWALLPAPER = 23;

  private static final int LAYOUT_ITEMWORDS = 24;

  /**
   * Keys are R.layout resource ids and values are the local constants above. The initial capacity
   * of 24 matches the number of puts in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(24);

  static {
    // Every resource id is put exactly once. If two R.layout ids were equal, the later put would
    // overwrite the earlier mapping.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_emoticon_list, LAYOUT_ACTIVITYEMOTICONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_emoticon_show, LAYOUT_ACTIVITYEMOTICONSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_head_icon_show, LAYOUT_ACTIVITYHEADICONSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_head_list, LAYOUT_ACTIVITYHEADLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_launcher, LAYOUT_ACTIVITYLAUNCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallpaper_show, LAYOUT_ACTIVITYWALLPAPERSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_words_list, LAYOUT_ACTIVITYWORDSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cloud_fragment, LAYOUT_CLOUDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_success, LAYOUT_DIALOGSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_01, LAYOUT_FRAMAIN01);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_02, LAYOUT_FRAMAIN02);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_03, LAYOUT_FRAMAIN03);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_my, LAYOUT_FRAMAINMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wallpaper_list, LAYOUT_FRAGMENTWALLPAPERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_title, LAYOUT_INCLUDETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_emoticon_type, LAYOUT_ITEMEMOTICONTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_emotion_image, LAYOUT_ITEMEMOTIONIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_head_image, LAYOUT_ITEMHEADIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_words, LAYOUT_ITEMHOMEWORDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sentence, LAYOUT_ITEMSENTENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sentence_two, LAYOUT_ITEMSENTENCETWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wallpaper, LAYOUT_ITEMWALLPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_words, LAYOUT_ITEMWORDS);
  }

  /**
   * Returns a new list on each call, holding a fresh instance of each of the three dependency
   * mappers. The capacity of 3 matches the three adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.library.middle.DataBinderMapperImpl());
    result.add(new com.viterbi.common.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that is not in the table yields 0. For example, a layout owned by one of the
    // dependency mappers skips the whole block and falls through to return null, which leaves it
    // for another mapper to handle.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag must carry the layout name and variant suffix. A view inflated without
      // that tag fails here with a RuntimeException rather than getting a binding.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case has the same shape: an exact string match on the tag builds that layout's
      // binding from the component and view, and any other tag throws. Example: layoutId
      // R.layout.fra_main_02 maps to 12, the case LAYOUT_FRAMAIN02 runs, and a tag of
      // "layout/fra_main_02_0" returns a new FraMain02BindingImpl.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYEMOTICONLIST: {
          // The literal is the receiver of equals, so the comparison works on any tag object. A
          // non-String tag, or a String with a different suffix, is simply unequal.
          if("layout/activity_emoticon_list_0".equals(tag)) {
            return new ActivityEmoticonListBindingImpl(component, view);
          }
          // A known layout with the wrong tag is an error, not a lookup miss. It throws with the
          // tag it received instead of returning null, so another mapper never gets a chance at
          // it.
          throw new IllegalArgumentException("The tag for activity_emoticon_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEMOTICONSHOW: {
          if("layout/activity_emoticon_show_0".equals(tag)) {
            return new ActivityEmoticonShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_emoticon_show is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHEADICONSHOW: {
          if("layout/activity_head_icon_show_0".equals(tag)) {
            return new ActivityHeadIconShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_head_icon_show is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHEADLIST: {
          if("layout/activity_head_list_0".equals(tag)) {
            return new ActivityHeadListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_head_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLAUNCHER: {
          if("layout/activity_launcher_0".equals(tag)) {
            return new ActivityLauncherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_launcher is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWALLPAPERSHOW: {
          if("layout/activity_wallpaper_show_0".equals(tag)) {
            return new ActivityWallpaperShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wallpaper_show is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWORDSLIST: {
          if("layout/activity_words_list_0".equals(tag)) {
            return new ActivityWordsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_words_list is invalid. Received: " + tag);
        }
        case  LAYOUT_CLOUDFRAGMENT: {
          if("layout/cloud_fragment_0".equals(tag)) {
            return new CloudFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cloud_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSUCCESS: {
          if("layout/dialog_success_0".equals(tag)) {
            return new DialogSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_success is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAIN01: {
          if("layout/fra_main_01_0".equals(tag)) {
            return new FraMain01BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_01 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAIN02: {
          if("layout/fra_main_02_0".equals(tag)) {
            return new FraMain02BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_02 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAIN03: {
          if("layout/fra_main_03_0".equals(tag)) {
            return new FraMain03BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_03 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAINMY: {
          if("layout/fra_main_my_0".equals(tag)) {
            return new FraMainMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_my is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWALLPAPERLIST: {
          if("layout/fragment_wallpaper_list_0".equals(tag)) {
            return new FragmentWallpaperListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wallpaper_list is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDETITLE: {
          if("layout/include_title_0".equals(tag)) {
            return new IncludeTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEMOTICONTYPE: {
          if("layout/item_emoticon_type_0".equals(tag)) {
            return new ItemEmoticonTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_emoticon_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEMOTIONIMAGE: {
          if("layout/item_emotion_image_0".equals(tag)) {
            return new ItemEmotionImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_emotion_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHEADIMAGE: {
          if("layout/item_head_image_0".equals(tag)) {
            return new ItemHeadImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_head_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEWORDS: {
          if("layout/item_home_words_0".equals(tag)) {
            return new ItemHomeWordsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_words is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSENTENCE: {
          if("layout/item_sentence_0".equals(tag)) {
            return new ItemSentenceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sentence is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSENTENCETWO: {
          if("layout/item_sentence_two_0".equals(tag)) {
            return new ItemSentenceTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sentence_two is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWALLPAPER: {
          if("layout/item_wallpaper_0".equals(tag)) {
            return new ItemWallpaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_wallpaper is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWORDS: {
          if("layout/item_words_0".equals(tag)) {
            return new ItemWordsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_words is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids that are absent from the table. Every known layout either
    // returns a binding or throws inside the switch.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same result as an unknown tag, so callers test for 0 rather than
    // catching an exception.
    if (tag == null) {
      return 0;
    }
    // Reading sKeys initializes InnerLayoutIdLookup on first use, which fills its map in that
    // class's static block. An absent key gives null, which is turned into 0 to avoid unboxing a
    // null Integer.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same id table as the single-view overload. For a known layout it only requires the
    // first view to carry a tag, and throws when it is null. Whether the layout is known or not,
    // the method then returns null; no binding is built from an array of views.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Inverse of the tag check in getDataBinder: each tag string there maps here to its R.layout id.
   * Its static block runs only when getLayoutId first touches sKeys, not when the outer class
   * loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds 24 entries, one for each local layout constant. Every key ends in "_0", the same
     * suffix getDataBinder requires on root tags.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(24);

    static {
      sKeys.put("layout/activity_emoticon_list_0", R.layout.activity_emoticon_list);
      sKeys.put("layout/activity_emoticon_show_0", R.layout.activity_emoticon_show);
      sKeys.put("layout/activity_head_icon_show_0", R.layout.activity_head_icon_show);
      sKeys.put("layout/activity_head_list_0", R.layout.activity_head_list);
      sKeys.put("layout/activity_launcher_0", R.layout.activity_launcher);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_wallpaper_show_0", R.layout.activity_wallpaper_show);
      sKeys.put("layout/activity_words_list_0", R.layout.activity_words_list);
      sKeys.put("layout/cloud_fragment_0", R.layout.cloud_fragment);
      sKeys.put("layout/dialog_success_0", R.layout.dialog_success);
      sKeys.put("layout/fra_main_01_0", R.layout.fra_main_01);
      sKeys.put("layout/fra_main_02_0", R.layout.fra_main_02);
      sKeys.put("layout/fra_main_03_0", R.layout.fra_main_03);
      sKeys.put("layout/fra_main_my_0", R.layout.fra_main_my);
      sKeys.put("layout/fragment_wallpaper_list_0", R.layout.fragment_wallpaper_list);
      sKeys.put("layout/include_title_0", R.layout.include_title);
      sKeys.put("layout/item_emoticon_type_0", R.layout.item_emoticon_type);
      sKeys.put("layout/item_emotion_image_0", R.layout.item_emotion_image);
      sKeys.put("layout/item_head_image_0", R.layout.item_head_image);
      sKeys.put("layout/item_home_words_0", R.layout.item_home_words);
      sKeys.put("layout/item_sentence_0", R.layout.item_sentence);
      sKeys.put("layout/item_sentence_two_0", R.layout.item_sentence_two);
      sKeys.put("layout/item_wallpaper_0", R.layout.item_wallpaper);
      sKeys.put("layout/item_words_0", R.layout.item_words);
    }

  }

  /**
   * Maps binding variable ids to their names, used by convertBrIdToString. It is filled on first
   * access to sKeys.
   */
  private static class BindingIdNames {
    final static SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Id 0 is paired with "_all". Ids 1 and 2 are separate keys whose names differ only in
      // letter case, so each keeps its own entry.
      sKeys.put(0, "_all");
      sKeys.put(1, "onCLickListener");
      sKeys.put(2, "onClickListener");
    }
  }

  @Override
  public String convertBrIdToString(int id) {
    // SparseArray.get returns null for an id with no entry, so callers get null rather than an
    // exception for ids outside 0 to 2.
    return BindingIdNames.sKeys.get(id);
  }
}
