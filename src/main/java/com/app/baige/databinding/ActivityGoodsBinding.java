/*
 * Binds the activity_goods layout to typed fields for its app bar, nested scroll view, linear_nav
 * LinearLayout, RecyclerView, SmartRefreshLayout and toolbar, alongside the LinearLayout root.
 * Inflation and binding are split so callers can bind a root inflated elsewhere, and inflate
 * always finishes by calling bind. bind checks the six ids in order and throws for the first one
 * it cannot find, so every field of a returned binding is set.
 */
package com.app.baige.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.ByteStrings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import unnamed.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityGoodsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Found by id home_nsv.
   */
  @NonNull
  public final NestedScrollView homeScrollView;

  /**
   * Found by id linear_nav.
   */
  @NonNull
  public final LinearLayout linearNav;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Found by id swiperefreshlayout1.
   */
  @NonNull
  public final SmartRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  public ActivityGoodsBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull NestedScrollView homeScrollView, @NonNull LinearLayout linearNav,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout swipeRefreshLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.homeScrollView = homeScrollView;
    this.linearNav = linearNav;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attaching is the separate, conditional
    // step that follows.
    View root = inflater.inflate(R.layout.activity_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Control leaves the block either by a break on a failed lookup or by the return once all six
    // views exist. The code below runs only in the break case, with id naming the missing view.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.home_nsv;
      NestedScrollView homeScrollView = ViewBindings.findChildViewById(rootView, id);
      if (homeScrollView == null) {
        break missingId;
      }

      id = R.id.linear_nav;
      LinearLayout linearNav = ViewBindings.findChildViewById(rootView, id);
      if (linearNav == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swiperefreshlayout1;
      SmartRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a LinearLayout.
      return new ActivityGoodsBinding((LinearLayout) rootView, appBar, homeScrollView, linearNav,
          recyclerView, swipeRefreshLayout, toolbar);
    }
    // For example, if recyclerview is missing, id is R.id.recyclerview and the thrown
    // NullPointerException carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(ByteStrings.decode(new byte[]{},
        new byte[]{}).concat(missingId));
  }
}
