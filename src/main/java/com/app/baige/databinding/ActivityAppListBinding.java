/*
 * Binds the app list screen: a LinearLayout root holding an app bar, a toolbar, a Lottie animation
 * view and a RecyclerView. inflate builds the view tree from activity_app_list and passes it to
 * bind. bind checks the four children in a fixed order and returns a holder whose fields never
 * change, or throws naming the first id not found.
 */
package com.app.baige.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;

import unnamed.ByteStrings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import unnamed.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityAppListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final Toolbar toolbar;

  public ActivityAppListBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull LottieAnimationView lottieAnimationView, @NonNull RecyclerView recyclerview,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.lottieAnimationView = lottieAnimationView;
    this.recyclerview = recyclerview;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent nothing is attached, so layout params from the XML root are applied only
    // once the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself, so that bind always receives the layout's own root; the
    // optional attach is done in the next step.
    View root = inflater.inflate(R.layout.activity_app_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block works as a single exit for every failed lookup. Because id is set before
    // each search, a missing recyclerview (with appbar and lottieAnimationView present) leaves id
    // equal to R.id.recyclerview when control jumps past the block.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      // findChildViewById returns a plain View, so the cast assumes the layout element with this
      // id is a LottieAnimationView. Another type throws ClassCastException rather than the
      // NullPointerException below.
      LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a layout whose root element is another type
      // fails only after all four lookups succeed.
      return new ActivityAppListBinding((LinearLayout) rootView, appbar, lottieAnimationView,
          recyclerview, toolbar);
    }
    // Reached only through a break, when a required child is absent. The resource name is appended
    // to the decoded prefix to form the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(ByteStrings.decode(new byte[]{},
            new byte[]{}).concat(missingId));
  }
}
