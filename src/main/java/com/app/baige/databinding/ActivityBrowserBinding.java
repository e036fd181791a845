/*
 * Binds the browser screen: a CoordinatorLayout root holding an AppBarLayout, a Toolbar, a
 * MaterialCardView, a LinearLayout, a SmartRefreshLayout and a TextView. inflate turns
 * activity_browser into a view tree, and bind resolves six children by id. It returns a holder
 * whose fields never change, or throws with the resource name of the first child not found. In
 * ActivityAppRefreshLayoutBinding sl is the root, but here sl is a child found by id, and the root
 * is the view exposed twice, as rootView and coordinator.
 */
package com.app.baige.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.ByteStrings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import unnamed.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityBrowserBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialCardView cardview1;

  /**
   * Same instance as rootView; set from the root cast in bind rather than by a lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final LinearLayout linear1;

  /**
   * A descendant of the root found under id sl, not the root itself.
   */
  @NonNull
  public final SmartRefreshLayout sl;

  @NonNull
  public final TextView textview1;

  @NonNull
  public final Toolbar toolbar;

  public ActivityBrowserBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull MaterialCardView cardview1,
      @NonNull CoordinatorLayout coordinator, @NonNull LinearLayout linear1,
      @NonNull SmartRefreshLayout sl, @NonNull TextView textview1, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.cardview1 = cardview1;
    this.coordinator = coordinator;
    this.linear1 = linear1;
    this.sl = sl;
    this.textview1 = textview1;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the caller places getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the CoordinatorLayout that bind casts. If
    // the parent were returned, that cast would fail.
    View root = inflater.inflate(R.layout.activity_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrowserBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so a break leaves id naming the missing child. With both sl and
    // toolbar absent, for example, sl is reported because it is checked earlier.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.cardview1;
      MaterialCardView cardview1 = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardview1 == null) {
        break missingId;
      }

      // The root is taken directly, so no null check is needed. This step sits between lookups
      // only to match the field order and never changes id.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.linear1;
      LinearLayout linear1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linear1 == null) {
        break missingId;
      }

      id = R.id.sl;
      // The cast assumes the element under sl is a SmartRefreshLayout; another widget type there
      // throws ClassCastException rather than the exception below.
      SmartRefreshLayout sl = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (sl == null) {
        break missingId;
      }

      id = R.id.textview1;
      TextView textview1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textview1 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView and coordinator receive the same object; the remaining arguments follow the
      // constructor's parameter order.
      return new ActivityBrowserBinding((CoordinatorLayout) rootView, appbar, cardview1,
          coordinator, linear1, sl, textview1, toolbar);
    }
    // Only reached after a break, so id holds the first missing child's id, whose resource name is
    // appended to the decoded prefix for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(ByteStrings.decode(new byte[]{},
            new byte[]{}).concat(missingId));
  }
}
