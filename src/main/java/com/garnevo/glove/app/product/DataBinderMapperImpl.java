/*
 * Turns a layout resource id plus a tagged root view into the matching binding object for eight
 * layouts, and maps tags and property ids back to names. A static table first narrows layout
 * resource ids to small local numbers. A switch then checks the root's tag against the one tag
 * expected for that layout before building the binding. The reverse tables serve tag-to-layout and
 * id-to-property-name lookups, and one mapper from the library's base adapters is listed as a
 * dependency. All tables are filled once in static initializers and only read afterwards.
 */
package com.garnevo.glove.app.product;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garnevo.glove.app.product.databinding.ControlTopBarBindingImpl;
import com.garnevo.glove.app.product.databinding.FragmentSceneGameGloveModeBindingImpl;
import com.garnevo.glove.app.product.databinding.FragmentSignGameBindingImpl;
import com.garnevo.glove.app.product.databinding.FragmentSignGameV2BindingImpl;
import com.garnevo.glove.app.product.databinding.FragmentTextToSignBindingImpl;
import com.garnevo.glove.app.product.databinding.ItemLibraryBindingImpl;
import com.garnevo.glove.app.product.databinding.ItemScoreItemBindingImpl;
import com.garnevo.glove.app.product.databinding.ItemTemplateBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 so that 0, the value a SparseIntArray returns for a missing
   * key, can mean an unknown layout.
   */
  private static final int LAYOUT_CONTROLTOPBAR = 1;

  private static final int LAYOUT_FRAGMENTSCENEGAMEGLOVEMODE = 2;

  private static final int LAYOUT_FRAGMENTSIGNGAME = 3;

  private static final int LAYOUT_FRAGMENTSIGNGAMEV2 = 4;

  private static final int LAYOUT_FRAGMENTTEXTTOSIGN = 5;

  private static final int LAYOUT_ITEMLIBRARY = 6;

  private static final int LAYOUT_ITEMSCOREITEM = 7;

  private static final int LAYOUT_ITEMTEMPLATE = 8;

  /**
   * Keyed by layout resource id and valued by the local numbers above, sized for the eight entries
   * put in below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.control_top_bar, LAYOUT_CONTROLTOPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scene_game_glove_mode, LAYOUT_FRAGMENTSCENEGAMEGLOVEMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_game, LAYOUT_FRAGMENTSIGNGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_game_v2, LAYOUT_FRAGMENTSIGNGAMEV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_text_to_sign, LAYOUT_FRAGMENTTEXTTOSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_library, LAYOUT_ITEMLIBRARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_score_item, LAYOUT_ITEMSCOREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_template, LAYOUT_ITEMTEMPLATE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // An id not in the table yields 0, so any layout outside these eight skips straight to the
    // null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root without a tag cannot be matched to a layout, so this fails hard instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact tag string ending in _0 for its layout. Any other tag,
      // for example one meant for a different layout, raises IllegalArgumentException naming the
      // layout and the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_CONTROLTOPBAR: {
          if ("layout/control_top_bar_0".equals(tag)) {
            return new ControlTopBarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for control_top_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCENEGAMEGLOVEMODE: {
          if ("layout/fragment_scene_game_glove_mode_0".equals(tag)) {
            return new FragmentSceneGameGloveModeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scene_game_glove_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNGAME: {
          if ("layout/fragment_sign_game_0".equals(tag)) {
            return new FragmentSignGameBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_game is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNGAMEV2: {
          if ("layout/fragment_sign_game_v2_0".equals(tag)) {
            return new FragmentSignGameV2BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_game_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEXTTOSIGN: {
          if ("layout/fragment_text_to_sign_0".equals(tag)) {
            return new FragmentTextToSignBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_text_to_sign is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIBRARY: {
          if ("layout/item_library_0".equals(tag)) {
            return new ItemLibraryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_library is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSCOREITEM: {
          if ("layout/item_score_item_0".equals(tag)) {
            return new ItemScoreItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_score_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEMPLATE: {
          if ("layout/item_template_0".equals(tag)) {
            return new ItemTemplateBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_template is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for unknown layout ids, since each of the eight known ids either returns a
    // binding or throws above.
    return null;
  }

  /**
   * This multi-root variant returns null in every case. It throws only when a known layout's first
   * view has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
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
    // A null tag maps to 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // The boxed lookup is null for an unknown tag, and that becomes 0 instead of failing on
    // unboxing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for an id outside 0 to 6, since SparseArray.get gives null on a missing key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The only dependency returned is the library's base adapters mapper, in a fresh list on each
    // call.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Property names by id; the ids and names match the constants in BR one for one.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "allowShowNoTemplateTips");
      sKeys.put(2, "clickListener");
      sKeys.put(3, "data");
      sKeys.put(4, "debugMode");
      sKeys.put(5, "scoreListData");
      sKeys.put(6, "viewModel");
    }
  }

  /**
   * Reverse of the layout table: each tag string maps to the layout resource id that getLayoutId
   * returns.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/control_top_bar_0", com.garnevo.glove.app.product.R.layout.control_top_bar);
      sKeys.put("layout/fragment_scene_game_glove_mode_0", com.garnevo.glove.app.product.R.layout.fragment_scene_game_glove_mode);
      sKeys.put("layout/fragment_sign_game_0", com.garnevo.glove.app.product.R.layout.fragment_sign_game);
      sKeys.put("layout/fragment_sign_game_v2_0", com.garnevo.glove.app.product.R.layout.fragment_sign_game_v2);
      sKeys.put("layout/fragment_text_to_sign_0", com.garnevo.glove.app.product.R.layout.fragment_text_to_sign);
      sKeys.put("layout/item_library_0", com.garnevo.glove.app.product.R.layout.item_library);
      sKeys.put("layout/item_score_item_0", com.garnevo.glove.app.product.R.layout.item_score_item);
      sKeys.put("layout/item_template_0", com.garnevo.glove.app.product.R.layout.item_template);
    }
  }
}
