/*
 * Holds typed references to the views of the item_category layout: a card box, the
 * category_content, linear15 and linear21 rows, a more text, a name text and a RecyclerView. The
 * inflate overloads inflate that layout and pass the root to bind. bind looks up the seven
 * children in order and only then casts the root to LinearLayout. Unlike some sibling holders, it
 * keeps no second field for the root, and constructor parameters follow field order. A missing
 * child id ends binding with a NullPointerException naming that id.
 */
package com.app.baige.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import unnamed.ByteStrings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import unnamed.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCategoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialCardView box;

  @NonNull
  public final LinearLayout categoryContent;

  @NonNull
  public final TextView categoryMore;

  @NonNull
  public final LinearLayout linear15;

  @NonNull
  public final LinearLayout linear21;

  /**
   * Only the view reference is held. This class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Filled from the id textViewCategoryName, not from an id matching the field name.
   */
  @NonNull
  public final TextView categoryName;

  /**
   * Parameters match field order one to one, and the call in bind passes them in the same order.
   */
  public ItemCategoryBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView box,
      @NonNull LinearLayout categoryContent, @NonNull TextView categoryMore, @NonNull LinearLayout linear15,
      @NonNull LinearLayout linear21, @NonNull RecyclerView recyclerView, @NonNull TextView categoryName) {
    this.rootView = rootView;
    this.box = box;
    this.categoryContent = categoryContent;
    this.categoryMore = categoryMore;
    this.linear15 = linear15;
    this.linear21 = linear21;
    this.recyclerView = recyclerView;
    this.categoryName = categoryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater builds no layout params for the root from its layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches here. The flag is applied by the explicit addView that follows.
    View root = inflater.inflate(R.layout.item_category, parent, false);
    // parent must be non-null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.box;
      MaterialCardView box = ViewBindings.findChildViewById(rootView, id);
      if (box == null) {
        break missingId;
      }

      id = R.id.category_content;
      LinearLayout categoryContent = ViewBindings.findChildViewById(rootView, id);
      if (categoryContent == null) {
        break missingId;
      }

      id = R.id.category_more;
      TextView categoryMore = ViewBindings.findChildViewById(rootView, id);
      if (categoryMore == null) {
        break missingId;
      }

      id = R.id.linear15;
      LinearLayout linear15 = ViewBindings.findChildViewById(rootView, id);
      if (linear15 == null) {
        break missingId;
      }

      id = R.id.linear21;
      LinearLayout linear21 = ViewBindings.findChildViewById(rootView, id);
      if (linear21 == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The last lookup. Reaching the return below means all seven children were found.
      id = R.id.textViewCategoryName;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a missing child is reported before a
      // wrong root type.
      return new ItemCategoryBinding((LinearLayout) rootView, box, categoryContent, categoryMore,
          linear15, linear21, recyclerView, categoryName);
    }
    // For example, if recycler_view is absent, box through linear21 are found, id is set to
    // R.id.recycler_view, the search returns null, and the message ends with that id's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(ByteStrings.decode(
        new byte[]{}, new byte[]{})
            .concat(missingId));
  }
}
