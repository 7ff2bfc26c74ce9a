/*
 * Turns an inflated root view and a layout resource id into the matching data-binding object.
 * INTERNAL_LAYOUT_ID_LOOKUP maps nine layout ids to case numbers. getDataBinder(View, int) checks
 * the root's tag, collects the tagged views with ViewDataBinding.mapBindings, builds the binding
 * class, links any included title binding to its parent and invalidates everything so the first
 * pass writes every field. Unknown layouts give null, and collectDependencies adds the library's
 * base-adapters mapper alongside this one.
 */
package com.renvarex.closeapps.closerunningapps;

import app.databinding.ui.AppListBindingImpl;
import app.databinding.ui.AppsListBindingImpl;
import app.databinding.ui.RamBindingImpl;
import app.databinding.ui.ResultBindingImpl;
import app.databinding.ui.SpeedUpBindingImpl;
import app.databinding.ui.SplashBindingImpl;
import app.databinding.ui.StartPageBindingImpl;
import app.databinding.ui.ViewTitleBinding;
import app.databinding.ui.WhiteListBindingImpl;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

import app.ui.res.LayoutRes;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Case numbers start at 1 because SparseIntArray.get returns 0 for a missing key. Both
   * getDataBinder methods treat 0 as "not a layout of this mapper".
   */
  private static final int LAYOUT_ACTIVITYAPPINFO = 1;

  private static final int LAYOUT_ACTIVITYAPPMANAGER = 2;

  private static final int LAYOUT_ACTIVITYCLOSERUNNINGAPPS = 3;

  private static final int LAYOUT_ACTIVITYHELPINTRO = 4;

  private static final int LAYOUT_ACTIVITYHOME = 5;

  private static final int LAYOUT_ACTIVITYLAUNCHER = 6;

  private static final int LAYOUT_ACTIVITYRESULT = 7;

  private static final int LAYOUT_ACTIVITYWHITELIST = 8;

  private static final int LAYOUT_VIEWTITLE = 9;

  /**
   * Keys are LayoutRes layout ids and values are the case numbers above; the capacity matches the
   * nine entries put in the static block.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.activity_app_info, LAYOUT_ACTIVITYAPPINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.activity_app_manager, LAYOUT_ACTIVITYAPPMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.activity_close_running_apps, LAYOUT_ACTIVITYCLOSERUNNINGAPPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.activity_help_intro, LAYOUT_ACTIVITYHELPINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.activity_launcher, LAYOUT_ACTIVITYLAUNCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.activity_result, LAYOUT_ACTIVITYRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.activity_white_list, LAYOUT_ACTIVITYWHITELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.view_title, LAYOUT_VIEWTITLE);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(View view, int layoutId) {
    // A layout id not in the table reads as 0 and drops straight to the null return at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Each case requires the tag that data binding puts on the layout root, in the form
      // layout/<name>_0. A missing tag throws RuntimeException and another layout's tag throws
      // IllegalArgumentException, so a view from a different layout is never bound.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case keeps the same steps: tag check, mapBindings, constructor, all-dirty flags,
      // clearing the root tag, linking the title include, setRootTag, then invalidateAll. A new
      // layout needs all of them.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAPPINFO: {
          if (!"layout/activity_app_info_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_app_info is invalid. Received: " + tag);
          }
          // mapBindings fills an 11-slot array. Index 0 is the root LinearLayout and index 1 the
          // included title binding; the other indices follow the viewIds table of
          // WhiteListBindingImpl. The casts fix which view type each index must hold, so moving
          // views in the layout means updating these indices.
          Object[] bindings = ViewDataBinding.mapBindings(view, 11, WhiteListBindingImpl.sIncludes, WhiteListBindingImpl.viewIds);
          Button button = (Button) bindings[10];
          CardView cardView = (CardView) bindings[9];
          Button otherButton = (Button) bindings[7];
          CardView otherCardView = (CardView) bindings[8];
          ImageView imageView = (ImageView) bindings[3];
          LinearLayout linearLayout = (LinearLayout) bindings[2];
          ViewTitleBinding titleBinding = (ViewTitleBinding) bindings[1];
          TextView firstText = (TextView) bindings[4];
          TextView secondText = (TextView) bindings[6];
          TextView thirdText = (TextView) bindings[5];
          WhiteListBindingImpl binding = new WhiteListBindingImpl(view, button, imageView, titleBinding, firstText, secondText, thirdText);
          // -1 sets every bit, marking all bound fields as changed so the first bind writes each
          // of them.
          binding.dirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          // Setting mContainingBinding on the title binding makes it route rebind requests through
          // this parent; the link is made only when the field is non-null.
          ViewDataBinding viewTitle = binding.viewTitle;
          if (viewTitle != null) {
            viewTitle.mContainingBinding = binding;
          }
          // setRootTag stores the binding on the root view so it can be looked up from that view
          // later, and invalidateAll then schedules the first bind.
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        case  LAYOUT_ACTIVITYAPPMANAGER: {
          if (!"layout/activity_app_manager_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_app_manager is invalid. Received: " + tag);
          }
          // 5 slots: the root LinearLayout is at 0 and the title at 1, and the constructor takes
          // the title, the RecyclerView at 4 and the text at 3. Here the all-dirty marker is the
          // field mDirtyFlags.
          Object[] bindings = ViewDataBinding.mapBindings(view, 5, AppListBindingImpl.sIncludes, AppListBindingImpl.viewIds);
          RelativeLayout relativeLayout = (RelativeLayout) bindings[2];
          ViewTitleBinding titleBinding = (ViewTitleBinding) bindings[1];
          RecyclerView recyclerView = (RecyclerView) bindings[4];
          TextView textView = (TextView) bindings[3];
          AppListBindingImpl binding = new AppListBindingImpl(view, titleBinding, recyclerView, textView);
          binding.mDirtyFlags = -1L;
          ViewDataBinding viewTitle = binding.viewTitle;
          if (viewTitle != null) {
            viewTitle.mContainingBinding = binding;
          }
          ((LinearLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        case  LAYOUT_ACTIVITYCLOSERUNNINGAPPS: {
          if (!"layout/activity_close_running_apps_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_close_running_apps is invalid. Received: " + tag);
          }
          // 9 slots with a RelativeLayout root. SpeedUpBindingImpl receives the checkbox (5), the
          // action button (8), the title (1), the RecyclerView (7) and the text at 4.
          Object[] bindings = ViewDataBinding.mapBindings(view, 9, SpeedUpBindingImpl.sIncludes, SpeedUpBindingImpl.viewIds);
          CheckBox checkBox = (CheckBox) bindings[5];
          FloatingActionButton actionButton = (FloatingActionButton) bindings[8];
          RelativeLayout relativeLayout = (RelativeLayout) bindings[2];
          LinearLayout linearLayout = (LinearLayout) bindings[3];
          ViewTitleBinding titleBinding = (ViewTitleBinding) bindings[1];
          RecyclerView recyclerView = (RecyclerView) bindings[7];
          TextView textView = (TextView) bindings[4];
          TextView otherText = (TextView) bindings[6];
          SpeedUpBindingImpl binding = new SpeedUpBindingImpl(view, checkBox, actionButton, titleBinding, recyclerView, textView);
          binding.dirtyFlags = -1L;
          ViewDataBinding viewTitle = binding.viewTitle;
          if (viewTitle != null) {
            viewTitle.mContainingBinding = binding;
          }
          ((RelativeLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        case  LAYOUT_ACTIVITYHELPINTRO: {
          if (!"layout/activity_help_intro_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_help_intro is invalid. Received: " + tag);
          }
          // Indices 0 and 1 are both LinearLayouts whose tags are cleared, and the title include
          // sits at index 2 instead of 1; the constructor takes only the title.
          Object[] bindings = ViewDataBinding.mapBindings(view, 5, StartPageBindingImpl.sIncludes, StartPageBindingImpl.viewIds);
          CardView cardView = (CardView) bindings[4];
          ViewTitleBinding titleBinding = (ViewTitleBinding) bindings[2];
          TextView textView = (TextView) bindings[3];
          StartPageBindingImpl binding = new StartPageBindingImpl(view, titleBinding);
          binding.dirtyFlags = -1L;
          ViewDataBinding viewTitle = binding.viewTitle;
          if (viewTitle != null) {
            viewTitle.mContainingBinding = binding;
          }
          ((LinearLayout) bindings[0]).setTag(null);
          ((LinearLayout) bindings[1]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        case  LAYOUT_ACTIVITYHOME: {
          if (!"layout/activity_home_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
          }
          // RamBindingImpl receives the title (1) and the two texts at 2 and 3, with the root
          // LinearLayout at 0.
          Object[] bindings = ViewDataBinding.mapBindings(view, 5, RamBindingImpl.sIncludes, RamBindingImpl.viewIds);
          ImageView imageView = (ImageView) bindings[4];
          ViewTitleBinding titleBinding = (ViewTitleBinding) bindings[1];
          TextView firstText = (TextView) bindings[2];
          TextView secondText = (TextView) bindings[3];
          RamBindingImpl binding = new RamBindingImpl(view, titleBinding, firstText, secondText);
          binding.dirtyFlags = -1L;
          ViewDataBinding viewTitle = binding.viewTitle;
          if (viewTitle != null) {
            viewTitle.mContainingBinding = binding;
          }
          ((LinearLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        case  LAYOUT_ACTIVITYLAUNCHER: {
          if (!"layout/activity_launcher_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_launcher is invalid. Received: " + tag);
          }
          // This layout has no include, so null is passed as the includes table and there is no
          // title binding to link; the root at index 0 is a RelativeLayout.
          Object[] bindings = ViewDataBinding.mapBindings(view, 5, null, SplashBindingImpl.viewIds);
          ImageView imageView = (ImageView) bindings[1];
          ProgressBar progressBar = (ProgressBar) bindings[4];
          TextView firstText = (TextView) bindings[2];
          TextView secondText = (TextView) bindings[3];
          SplashBindingImpl binding = new SplashBindingImpl(view, imageView, progressBar, firstText, secondText);
          binding.dirtyFlags = -1L;
          ((RelativeLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        case  LAYOUT_ACTIVITYRESULT: {
          if (!"layout/activity_result_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_result is invalid. Received: " + tag);
          }
          // 8 slots. The constructor receives the card (6), frame (7), image (3), the layout at 4,
          // the title (1) and the text (5).
          Object[] bindings = ViewDataBinding.mapBindings(view, 8, ResultBindingImpl.sIncludes, ResultBindingImpl.viewIds);
          CardView cardView = (CardView) bindings[6];
          FrameLayout frameLayout = (FrameLayout) bindings[7];
          ImageView imageView = (ImageView) bindings[3];
          LinearLayout firstLayout = (LinearLayout) bindings[4];
          LinearLayout secondLayout = (LinearLayout) bindings[2];
          ViewTitleBinding titleBinding = (ViewTitleBinding) bindings[1];
          TextView textView = (TextView) bindings[5];
          ResultBindingImpl binding = new ResultBindingImpl(view, cardView, frameLayout, imageView, firstLayout, titleBinding, textView);
          binding.dirtyFlags = -1L;
          ViewDataBinding viewTitle = binding.viewTitle;
          if (viewTitle != null) {
            viewTitle.mContainingBinding = binding;
          }
          ((LinearLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        case  LAYOUT_ACTIVITYWHITELIST: {
          if (!"layout/activity_white_list_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_white_list is invalid. Received: " + tag);
          }
          // Smallest layout: 3 slots holding the root, the title include and the RecyclerView.
          Object[] bindings = ViewDataBinding.mapBindings(view, 3, AppsListBindingImpl.sIncludes, AppsListBindingImpl.viewIds);
          ViewTitleBinding titleBinding = (ViewTitleBinding) bindings[1];
          RecyclerView recyclerView = (RecyclerView) bindings[2];
          AppsListBindingImpl binding = new AppsListBindingImpl(view, titleBinding, recyclerView);
          binding.dirtyFlags = -1L;
          ViewDataBinding viewTitle = binding.viewTitle;
          if (viewTitle != null) {
            viewTitle.mContainingBinding = binding;
          }
          ((LinearLayout) bindings[0]).setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
        case  LAYOUT_VIEWTITLE: {
          if (!"layout/view_title_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for view_title is invalid. Received: " + tag);
          }
          // With size 1 and no includes or ids, the array holds only the root, so the Toolbar is
          // the root view itself and clearing its tag clears the root tag.
          Toolbar toolbar = (Toolbar) ViewDataBinding.mapBindings(view, 1, null, null)[0];
          ViewTitleBinding binding = new ViewTitleBinding(view, toolbar);
          binding.dirtyFlags = -1L;
          binding.toolbar.setTag(null);
          // The binding is stored under R.id.dataBinding. This is the only case here that
          // does not call setRootTag.
          view.setTag(R.id.dataBinding, binding);
          binding.invalidateAll();
          return binding;
        }
      }
    }
    // Reached for any layout id missing from the table.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(View[] views, int layoutId) {
    if(views.length == 0) {
      return null;
    }
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }
}
