/*
 * Maps the app's 24 layout resources and their root-view tags to their binding classes, for the
 * androidx data binding framework. A layout resource id is first turned into a small local number
 * through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then checks the root view's tag against the
 * expected "layout/<name>_0" string before building the matching binding. getLayoutId runs the
 * other way, from tag to resource id, through a map built on first use. convertBrIdToString turns
 * a bindable-property id into its name, and collectDependencies names two further mappers.
 */
package com.prilania.toolbox;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ogmhezi.ljhwan.R;
import com.prilania.toolbox.databinding.ActivityConstellationBindingImpl;
import com.prilania.toolbox.databinding.ActivityConstellationListBindingImpl;
import com.prilania.toolbox.databinding.ActivityDeviceDataBindingImpl;
import com.prilania.toolbox.databinding.ActivityHeadPortraitBindingImpl;
import com.prilania.toolbox.databinding.ActivityLauncherBindingImpl;
import com.prilania.toolbox.databinding.ActivityMainBindingImpl;
import com.prilania.toolbox.databinding.ActivityNineGridBindingImpl;
import com.prilania.toolbox.databinding.ActivityPictureGrayBindingImpl;
import com.prilania.toolbox.databinding.ActivityPictureLinkBindingImpl;
import com.prilania.toolbox.databinding.ActivityPicturePipetteBindingImpl;
import com.prilania.toolbox.databinding.ActivityVipBindingImpl;
import com.prilania.toolbox.databinding.ActivityVipPayBindingImpl;
import com.prilania.toolbox.databinding.ActivityWallpaperDetailBindingImpl;
import com.prilania.toolbox.databinding.FraMainMyBindingImpl;
import com.prilania.toolbox.databinding.FraMainOneBindingImpl;
import com.prilania.toolbox.databinding.FraMainTwoBindingImpl;
import com.prilania.toolbox.databinding.FragmentHeadPortraitListBindingImpl;
import com.prilania.toolbox.databinding.LayoutHeadListItemBindingImpl;
import com.prilania.toolbox.databinding.LayoutTitleBarBindingImpl;
import com.prilania.toolbox.databinding.LayoutWallpaperListItemBindingImpl;
import com.prilania.toolbox.databinding.VbpActivityCompressProportionBindingImpl;
import com.prilania.toolbox.databinding.VbpActivityCompressSizeBindingImpl;
import com.prilania.toolbox.databinding.VbstActivityCompassBindingImpl;
import com.prilania.toolbox.databinding.VbstActivityRulerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Serves only the 24 layouts listed below: any other layout id yields null from both getDataBinder
 * overloads, and any other tag yields 0 from getLayoutId.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers run without gaps from 1 to 24 and start at 1 because SparseIntArray.get returns
   * 0 for a missing key, so 0 can stand for "not one of these layouts".
   */
  private static final int LAYOUT_ACTIVITYCONSTELLATION = 1;

  private static final int LAYOUT_ACTIVITYCONSTELLATIONLIST = 2;

  private static final int LAYOUT_ACTIVITYDEVICEDATA = 3;

  private static final int LAYOUT_ACTIVITYHEADPORTRAIT = 4;

  private static final int LAYOUT_ACTIVITYLAUNCHER = 5;

  private static final int LAYOUT_ACTIVITYMAIN = 6;

  private static final int LAYOUT_ACTIVITYNINEGRID = 7;

  private static final int LAYOUT_ACTIVITYPICTUREGRAY = 8;

  private static final int LAYOUT_ACTIVITYPICTURELINK = 9;

  private static final int LAYOUT_ACTIVITYPICTUREPIPETTE = 10;

  private static final int LAYOUT_ACTIVITYVIP = 11;

  private static final int LAYOUT_ACTIVITYVIPPAY = 12;

  private static final int LAYOUT_ACTIVITYWALLPAPERDETAIL = 13;

  private static final int LAYOUT_FRAMAINMY = 14;

  private static final int LAYOUT_FRAMAINONE = 15;

  private static final int LAYOUT_FRAMAINTWO = 16;

  private static final int LAYOUT_FRAGMENTHEADPORTRAITLIST = 17;

  private static final int LAYOUT_LAYOUTHEADLISTITEM = 18;

  private static final int LAYOUT_LAYOUTTITLEBAR = 19;

  private static final int LAYOUT_LAYOUTWALLPAPERLISTITEM = 20;

  private static final int LAYOUT_VBPACTIVITYCOMPRESSPROPORTION = 21;

  private static final int LAYOUT_VBPACTIVITYCOMPRESSSIZE = 22;

  private static final int LAYOUT_VBSTACTIVITYCOMPASS = 23;

  private static final int LAYOUT_VBSTACTIVITYRULER = 24;

  /**
   * Keys are R.layout resource ids and values are the local numbers above; the initial capacity of
   * 24 is sized for exactly the entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(24);

  static {
    // Each layout is registered once. A layout added to this table needs an entry here, a new
    // constant, a case in getDataBinder and a key in InnerLayoutIdLookup; without the entry here,
    // getDataBinder returns null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_constellation, LAYOUT_ACTIVITYCONSTELLATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_constellation_list, LAYOUT_ACTIVITYCONSTELLATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_data, LAYOUT_ACTIVITYDEVICEDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_head_portrait, LAYOUT_ACTIVITYHEADPORTRAIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_launcher, LAYOUT_ACTIVITYLAUNCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_nine_grid, LAYOUT_ACTIVITYNINEGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_picture_gray, LAYOUT_ACTIVITYPICTUREGRAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_picture_link, LAYOUT_ACTIVITYPICTURELINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_picture_pipette, LAYOUT_ACTIVITYPICTUREPIPETTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip, LAYOUT_ACTIVITYVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip_pay, LAYOUT_ACTIVITYVIPPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallpaper_detail, LAYOUT_ACTIVITYWALLPAPERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_my, LAYOUT_FRAMAINMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_one, LAYOUT_FRAMAINONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fra_main_two, LAYOUT_FRAMAINTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_head_portrait_list, LAYOUT_FRAGMENTHEADPORTRAITLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_head_list_item, LAYOUT_LAYOUTHEADLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_title_bar, LAYOUT_LAYOUTTITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_wallpaper_list_item, LAYOUT_LAYOUTWALLPAPERLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbp_activity_compress_proportion, LAYOUT_VBPACTIVITYCOMPRESSPROPORTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbp_activity_compress_size, LAYOUT_VBPACTIVITYCOMPRESSSIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbst_activity_compass, LAYOUT_VBSTACTIVITYCOMPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vbst_activity_ruler, LAYOUT_VBSTACTIVITYRULER);
  }

  /**
   * Builds a new two-element list on each call: the base-adapters mapper from androidx data
   * binding and the mapper of the common package, for layouts and ids this class does not cover.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.viterbi.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Looks the id up in BrIdLookup. Ids 0 to 3 give "_all", "onClickListener", "titleRight" and
   * "titleStr"; any other id, for example 4, gives null, because SparseArray.get returns null for
   * a missing key.
   */
  @Override
  public String convertBrIdToString(int localizedId) {
    return BrIdLookup.brIdNames.get(localizedId);
  }

  /**
   * Builds the binding for a single root view. The resource id selects a case, the view's tag must
   * name the same layout, and the matching binding class is constructed from the component and the
   * view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // An unknown layoutId comes back as 0 here and skips straight to the final return null; for
    // example R.layout.activity_vip maps to 11, which is LAYOUT_ACTIVITYVIP.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so a view of an unknown layout may be untagged
      // without error, while a known layout with a null tag throws RuntimeException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every value the lookup can return, 1 through 24, has a case below that either returns or
      // throws, so a known layout never falls out of this switch.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCONSTELLATION: {
          // The expected tag is the layout path plus the suffix _0, the same string
          // InnerLayoutIdLookup maps back to this resource id. Calling equals on the literal means
          // a tag that is not a String simply fails the match.
          if ("layout/activity_constellation_0".equals(tag)) {
            return new ActivityConstellationBindingImpl(bindingComponent, view);
          }
          // A tagged view whose tag does not match ends here, and the message includes the tag
          // received to help locate the mismatched view.
          throw new IllegalArgumentException("The tag for activity_constellation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONSTELLATIONLIST: {
          if ("layout/activity_constellation_list_0".equals(tag)) {
            return new ActivityConstellationListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_constellation_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICEDATA: {
          if ("layout/activity_device_data_0".equals(tag)) {
            return new ActivityDeviceDataBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_data is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHEADPORTRAIT: {
          if ("layout/activity_head_portrait_0".equals(tag)) {
            return new ActivityHeadPortraitBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_head_portrait is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLAUNCHER: {
          if ("layout/activity_launcher_0".equals(tag)) {
            return new ActivityLauncherBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_launcher is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNINEGRID: {
          if ("layout/activity_nine_grid_0".equals(tag)) {
            return new ActivityNineGridBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_nine_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPICTUREGRAY: {
          if ("layout/activity_picture_gray_0".equals(tag)) {
            return new ActivityPictureGrayBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_picture_gray is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPICTURELINK: {
          if ("layout/activity_picture_link_0".equals(tag)) {
            return new ActivityPictureLinkBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_picture_link is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPICTUREPIPETTE: {
          if ("layout/activity_picture_pipette_0".equals(tag)) {
            return new ActivityPicturePipetteBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_picture_pipette is invalid. Received: " + tag);
        }
        // The tag must match exactly. For example, a view tagged layout/activity_vip_pay_0 passed
        // with R.layout.activity_vip reaches this case and throws.
        case  LAYOUT_ACTIVITYVIP: {
          if ("layout/activity_vip_0".equals(tag)) {
            return new ActivityVipBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIPPAY: {
          if ("layout/activity_vip_pay_0".equals(tag)) {
            return new ActivityVipPayBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_vip_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWALLPAPERDETAIL: {
          if ("layout/activity_wallpaper_detail_0".equals(tag)) {
            return new ActivityWallpaperDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_wallpaper_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAINMY: {
          if ("layout/fra_main_my_0".equals(tag)) {
            return new FraMainMyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_my is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAINONE: {
          if ("layout/fra_main_one_0".equals(tag)) {
            return new FraMainOneBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_one is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAINTWO: {
          if ("layout/fra_main_two_0".equals(tag)) {
            return new FraMainTwoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_two is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHEADPORTRAITLIST: {
          if ("layout/fragment_head_portrait_list_0".equals(tag)) {
            return new FragmentHeadPortraitListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_head_portrait_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHEADLISTITEM: {
          if ("layout/layout_head_list_item_0".equals(tag)) {
            return new LayoutHeadListItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_head_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTITLEBAR: {
          if ("layout/layout_title_bar_0".equals(tag)) {
            return new LayoutTitleBarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_title_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTWALLPAPERLISTITEM: {
          if ("layout/layout_wallpaper_list_item_0".equals(tag)) {
            return new LayoutWallpaperListItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_wallpaper_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VBPACTIVITYCOMPRESSPROPORTION: {
          if ("layout/vbp_activity_compress_proportion_0".equals(tag)) {
            return new VbpActivityCompressProportionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for vbp_activity_compress_proportion is invalid. Received: " + tag);
        }
        case  LAYOUT_VBPACTIVITYCOMPRESSSIZE: {
          if ("layout/vbp_activity_compress_size_0".equals(tag)) {
            return new VbpActivityCompressSizeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for vbp_activity_compress_size is invalid. Received: " + tag);
        }
        case  LAYOUT_VBSTACTIVITYCOMPASS: {
          if ("layout/vbst_activity_compass_0".equals(tag)) {
            return new VbstActivityCompassBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for vbst_activity_compass is invalid. Received: " + tag);
        }
        // Last of the 24 cases; LAYOUT_VBSTACTIVITYRULER is the highest local number, 24.
        case  LAYOUT_VBSTACTIVITYRULER: {
          if ("layout/vbst_activity_ruler_0".equals(tag)) {
            return new VbstActivityRulerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for vbst_activity_ruler is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not one of the 24 registered layouts.
    return null;
  }

  /**
   * Converts a root-view tag back into its R.layout id, the reverse of the tag check in
   * getDataBinder; a null tag or one not in InnerLayoutIdLookup yields 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early on null keeps the map from being touched, or initialized, for a view that
    // has no tag.
    if (tag == null) {
      return 0;
    }
    // The first access initializes InnerLayoutIdLookup and fills its 24 entries; later calls reuse
    // the same map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a miss is turned into 0 before
    // returning.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Overload for a binding that spans several root views; the tag is read from the first view
   * only.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read, since reading it would otherwise
    // throw.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload: an unregistered layout gives 0 and goes on to
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout whose first view has no tag throws, just as in the single-view overload.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout in this table is registered for the multi-view path, so this switch has no cases
      // and a tagged view of a known layout goes on to return null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Holder class for the bindable-property names, so the array is built the first time
   * convertBrIdToString reads it rather than when the mapper class loads.
   */
  private static class BrIdLookup {
    /**
     * A capacity of 4 matches the four ids, 0 to 3, put below.
     */
    static final SparseArray<String> brIdNames = new SparseArray<String>(4);

    static {
      // Id 0 maps to _all and ids 1 to 3 to the three named properties; convertBrIdToString
      // returns these strings as stored.
      brIdNames.put(0, "_all");
      brIdNames.put(1, "onClickListener");
      brIdNames.put(2, "titleRight");
      brIdNames.put(3, "titleStr");
    }
  }

  /**
   * Holder class for the tag-to-resource map used by getLayoutId, built the first time getLayoutId
   * reads it with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are root-view tags and values are R.layout ids, with 24 entries, one for each layout in
     * INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(24);

    static {
      // Each key must equal, character for character, the tag tested in the matching getDataBinder
      // case, so the lookups agree in both directions. For example,
      // layout/activity_constellation_0 maps here to R.layout.activity_constellation, which
      // INTERNAL_LAYOUT_ID_LOOKUP then turns into 1.
      sKeys.put("layout/activity_constellation_0", R.layout.activity_constellation);
      sKeys.put("layout/activity_constellation_list_0", R.layout.activity_constellation_list);
      sKeys.put("layout/activity_device_data_0", R.layout.activity_device_data);
      sKeys.put("layout/activity_head_portrait_0", R.layout.activity_head_portrait);
      sKeys.put("layout/activity_launcher_0", R.layout.activity_launcher);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_nine_grid_0", R.layout.activity_nine_grid);
      sKeys.put("layout/activity_picture_gray_0", R.layout.activity_picture_gray);
      sKeys.put("layout/activity_picture_link_0", R.layout.activity_picture_link);
      sKeys.put("layout/activity_picture_pipette_0", R.layout.activity_picture_pipette);
      sKeys.put("layout/activity_vip_0", R.layout.activity_vip);
      sKeys.put("layout/activity_vip_pay_0", R.layout.activity_vip_pay);
      sKeys.put("layout/activity_wallpaper_detail_0", R.layout.activity_wallpaper_detail);
      sKeys.put("layout/fra_main_my_0", R.layout.fra_main_my);
      sKeys.put("layout/fra_main_one_0", R.layout.fra_main_one);
      sKeys.put("layout/fra_main_two_0", R.layout.fra_main_two);
      sKeys.put("layout/fragment_head_portrait_list_0", R.layout.fragment_head_portrait_list);
      sKeys.put("layout/layout_head_list_item_0", R.layout.layout_head_list_item);
      sKeys.put("layout/layout_title_bar_0", R.layout.layout_title_bar);
      sKeys.put("layout/layout_wallpaper_list_item_0", R.layout.layout_wallpaper_list_item);
      sKeys.put("layout/vbp_activity_compress_proportion_0", R.layout.vbp_activity_compress_proportion);
      sKeys.put("layout/vbp_activity_compress_size_0", R.layout.vbp_activity_compress_size);
      sKeys.put("layout/vbst_activity_compass_0", R.layout.vbst_activity_compass);
      sKeys.put("layout/vbst_activity_ruler_0", R.layout.vbst_activity_ruler);
    }
  }
}
