/*
 * Holds typed references to the views of the item_cpa layout: two cards, two images, desc, size
 * and textview1 texts, and the linear2 and linear3 rows under a LinearLayout root. The inflate
 * overloads inflate that layout and pass its root to bind. bind looks up nine children in a fixed
 * order, casting the root partway through, and builds the holder. rootView and linearRoot are the
 * same object. The first child id not found stops binding with a NullPointerException whose
 * message ends with that id's resource name.
 */
package com.app.baige.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.card.MaterialCardView;

import unnamed.ByteStrings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import unnamed.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCpaBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Filled from the id cardview1. cardViewHolder below comes from cardview_holder.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final MaterialCardView cardViewHolder;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final LinearLayout linear2;

  @NonNull
  public final LinearLayout linear3;

  @NonNull
  public final TextView size;

  @NonNull
  public final TextView textView1;

  /**
   * The same LinearLayout as rootView, taken from one cast of the root in bind.
   */
  @NonNull
  public final LinearLayout linearRoot;

  /**
   * linearRoot is the seventh parameter, between imageView2 and linear2, although it is assigned
   * last. The call in bind must keep this order or views land in the wrong fields.
   */
  public ItemCpaBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull MaterialCardView cardViewHolder, @NonNull TextView desc, @NonNull ImageView imageView1,
      @NonNull ImageView imageView2, @NonNull LinearLayout linearRoot, @NonNull LinearLayout linear2,
      @NonNull LinearLayout linear3, @NonNull TextView size, @NonNull TextView textView1) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.cardViewHolder = cardViewHolder;
    this.desc = desc;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.linear2 = linear2;
    this.linear3 = linear3;
    this.size = size;
    this.textView1 = textView1;
    this.linearRoot = linearRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCpaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from its layout_ attributes at
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCpaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attach is always false here. The parent, when given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.item_cpa, parent, false);
    // A true flag with a null parent is not allowed, since addView is called on parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCpaBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.cardview1;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cardview_holder;
      MaterialCardView cardViewHolder = ViewBindings.findChildViewById(rootView, id);
      if (cardViewHolder == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.imageview1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageview2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after the five lookups
      // above succeed and before linear2 is searched.
      LinearLayout linearRoot = (LinearLayout) rootView;

      id = R.id.linear2;
      LinearLayout linear2 = ViewBindings.findChildViewById(rootView, id);
      if (linear2 == null) {
        break missingId;
      }

      id = R.id.linear3;
      LinearLayout linear3 = ViewBindings.findChildViewById(rootView, id);
      if (linear3 == null) {
        break missingId;
      }

      id = R.id.size;
      TextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      // Reached only if the eight earlier lookups all found their views.
      id = R.id.textview1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      return new ItemCpaBinding((LinearLayout) rootView, cardView, cardViewHolder, desc, imageView1,
          imageView2, linearRoot, linear2, linear3, size, textView1);
    }
    // For example, if size is absent, cardview1 through linear3 are found, id is set to R.id.size,
    // the search returns null, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(ByteStrings.decode(
        new byte[]{}, new byte[]{})
            .concat(missingId));
  }
}
