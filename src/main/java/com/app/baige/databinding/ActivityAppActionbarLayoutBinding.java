/*
 * Wraps the inflated action-bar layout and keeps typed references to its root LinearLayout and
 * four ImageView children, so callers reach them without repeated lookups. Both inflate overloads
 * end in bind, which looks up each required child by id in a fixed order. It then either builds
 * the binding or throws when a child is absent. The root view also serves as the action field, and
 * the child found under id imageview3 is stored in secondImage. ActivityAppBinding calls bind on
 * its included action-bar view.
 */
package com.app.baige.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import unnamed.ByteStrings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import unnamed.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityAppActionbarLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout action;

  @NonNull
  public final ImageView imageview2;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView imageview4;

  @NonNull
  public final ImageView imageview5;

  public ActivityAppActionbarLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout action, @NonNull ImageView imageview2, @NonNull ImageView imageview3,
      @NonNull ImageView imageview4, @NonNull ImageView imageview5) {
    this.rootView = rootView;
    this.action = action;
    this.imageview2 = imageview2;
    this.secondImage = imageview3;
    this.imageview4 = imageview4;
    this.imageview5 = imageview5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppActionbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is never attached, so the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppActionbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the parent only supplies layout params. Attaching is
    // done explicitly below, which keeps the returned view the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_app_actionbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppActionbarLayoutBinding bind(@NonNull View rootView) {
    LinearLayout action = (LinearLayout) rootView;

    int id;
    // Each step stores its id before searching, so after a break id names exactly the child that
    // was not found. Lookups run in the order imageview2, imageview3, imageview4, imageview5, and
    // the first absent one is the one reported.
    missingId: {
      id = R.id.imageview2;
      ImageView imageview2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageview2 == null) {
        break missingId;
      }

      id = R.id.imageview3;
      ImageView imageview3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageview3 == null) {
        break missingId;
      }

      id = R.id.imageview4;
      ImageView imageview4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageview4 == null) {
        break missingId;
      }

      id = R.id.imageview5;
      ImageView imageview5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageview5 == null) {
        break missingId;
      }

      return new ActivityAppActionbarLayoutBinding((LinearLayout) rootView, action, imageview2,
          imageview3, imageview4, imageview5);
    }
    // Turns the failing numeric id into its resource name for the exception message. For example,
    // a missing imageview4 reports that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(ByteStrings.decode(new byte[]{},
            new byte[]{}).concat(missingId));
  }
}
