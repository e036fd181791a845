/*
 * Holds typed references to the views of the item_app layout: a card, an icon, title and date
 * texts, a likes row, a slanted label and a linear1 row. Either inflate overload inflates that
 * layout and hands its root to bind. bind looks up each child id in a fixed order and builds the
 * holder, and it can also be called on a root inflated elsewhere. The root must be a LinearLayout,
 * and rootView and rootContent end up as the same object. The first child id not found stops
 * binding with a NullPointerException whose message ends with that id's resource name.
 */
package com.app.baige.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.haozhang.lib.SlantedTextView;

import unnamed.ByteStrings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import unnamed.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemAppBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cardViewHolder;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout linear1;

  @NonNull
  public final LinearLayout linearLikes;

  @NonNull
  public final SlantedTextView slantedText;

  @NonNull
  public final TextView title;

  /**
   * The same LinearLayout object as rootView, since bind casts the root once for each.
   */
  @NonNull
  public final LinearLayout rootContent;

  /**
   * Parameter order is not field order: rootContent comes fifth, between icon and linear1, and the
   * call in bind passes its values in exactly this order.
   */
  public ItemAppBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cardViewHolder, @NonNull TextView date, @NonNull ImageView icon,
      @NonNull LinearLayout rootContent, @NonNull LinearLayout linear1,
      @NonNull LinearLayout linearLikes, @NonNull SlantedTextView slantedText,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cardViewHolder = cardViewHolder;
    this.date = date;
    this.icon = icon;
    this.linear1 = linear1;
    this.linearLikes = linearLikes;
    this.slantedText = slantedText;
    this.title = title;
    this.rootContent = rootContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no layout params for the root from its layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed with attach set to false, so the root gets layout params built from the
    // parent but is not added yet. Attaching, if wanted, is done by hand below.
    View root = inflater.inflate(R.layout.item_app, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.cardview_holder;
      MaterialCardView cardViewHolder = ViewBindings.findChildViewById(rootView, id);
      if (cardViewHolder == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with a ClassCastException before linear1 or
      // any later id is looked up.
      LinearLayout rootContent = (LinearLayout) rootView;

      id = R.id.linear1;
      LinearLayout linear1 = ViewBindings.findChildViewById(rootView, id);
      if (linear1 == null) {
        break missingId;
      }

      id = R.id.linear_likes;
      LinearLayout linearLikes = ViewBindings.findChildViewById(rootView, id);
      if (linearLikes == null) {
        break missingId;
      }

      // The slanted label is looked up under the id st, so a rename in the layout must be mirrored
      // here.
      id = R.id.st;
      SlantedTextView slantedText = ViewBindings.findChildViewById(rootView, id);
      if (slantedText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemAppBinding((LinearLayout) rootView, cardViewHolder, date, icon, rootContent,
          linear1, linearLikes, slantedText, title);
    }
    // The numeric id is turned into its resource name for the message. For example, if only title
    // is absent, every earlier lookup succeeds and the message ends with the name of R.id.title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(ByteStrings.decode(
        new byte[]{}, new byte[]{})
            .concat(missingId));
  }
}
