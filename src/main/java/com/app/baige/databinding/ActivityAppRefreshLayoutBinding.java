/*
 * Holds typed references to every identified view of the refresh layout, whose SmartRefreshLayout
 * root holds cards, linear rows, images, text views, two RecyclerViews and a NestedScrollView.
 * bind performs thirty id lookups in a fixed order and throws for the first one that returns null.
 * Otherwise it passes the results positionally to the constructor. The root is stored twice, as
 * rootView and as sl. ActivityAppBinding builds this binding from its refreshInclude view, so a
 * failure here aborts binding of the whole screen.
 */
package com.app.baige.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.ByteStrings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import unnamed.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityAppRefreshLayoutBinding implements ViewBinding {
  /**
   * Same instance as sl. bind casts the root to SmartRefreshLayout, so a layout with a different
   * root type throws ClassCastException during bind.
   */
  @NonNull
  public final SmartRefreshLayout rootView;

  @NonNull
  public final MaterialCardView cardview1;

  @NonNull
  public final MaterialCardView cardview2;

  @NonNull
  public final MaterialCardView cardview3;

  @NonNull
  public final MaterialCardView cardview4;

  @NonNull
  public final MaterialCardView cardview5;

  @NonNull
  public final ImageView imageview;

  @NonNull
  public final AppCompatImageView imageview1;

  @NonNull
  public final LinearLayoutCompat linear;

  @NonNull
  public final LinearLayoutCompat linear1;

  @NonNull
  public final LinearLayoutCompat linear2;

  @NonNull
  public final LinearLayoutCompat linear3;

  @NonNull
  public final LinearLayoutCompat linear4;

  @NonNull
  public final LinearLayoutCompat linear5;

  @NonNull
  public final LinearLayoutCompat linear6;

  @NonNull
  public final LinearLayoutCompat linear7;

  @NonNull
  public final LinearLayoutCompat linear9;

  /**
   * Holds the view found under id mImg1; the field name and the id differ, so look for mImg1 in
   * the layout when changing this view.
   */
  @NonNull
  public final AppCompatImageView mainImage;

  @NonNull
  public final MaterialCardView main;

  @NonNull
  public final ImageView mainIcon;

  @NonNull
  public final TextView mainText;

  @NonNull
  public final RecyclerView news;

  @NonNull
  public final MaterialCardView share;

  /**
   * Not found by id: bind assigns the cast root here, so sl and rootView always refer to the same
   * instance.
   */
  @NonNull
  public final SmartRefreshLayout sl;

  /**
   * Receives the AppCompatTextView found under id textview1. Unlike textview2, textview3 and
   * textview5, which are plain TextViews, its name has a capital V.
   */
  @NonNull
  public final AppCompatTextView textView1;

  @NonNull
  public final TextView textview2;

  @NonNull
  public final TextView textview3;

  @NonNull
  public final TextView textview5;

  @NonNull
  public final RecyclerView tj;

  @NonNull
  public final TextView tvTest;

  @NonNull
  public final TextView type;

  @NonNull
  public final NestedScrollView vscroll1;

  /**
   * Parameters are positional and many share a type. Swapping two same-typed arguments, e.g.
   * linear3 and linear4, still compiles but binds the wrong views, so bind must pass them in
   * exactly this order. The parameter mImg1 goes into mainImage.
   */
  public ActivityAppRefreshLayoutBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull MaterialCardView cardview1, @NonNull MaterialCardView cardview2,
      @NonNull MaterialCardView cardview3, @NonNull MaterialCardView cardview4,
      @NonNull MaterialCardView cardview5, @NonNull ImageView imageview,
      @NonNull AppCompatImageView imageview1, @NonNull LinearLayoutCompat linear,
      @NonNull LinearLayoutCompat linear1, @NonNull LinearLayoutCompat linear2,
      @NonNull LinearLayoutCompat linear3, @NonNull LinearLayoutCompat linear4,
      @NonNull LinearLayoutCompat linear5, @NonNull LinearLayoutCompat linear6,
      @NonNull LinearLayoutCompat linear7, @NonNull LinearLayoutCompat linear9,
      @NonNull AppCompatImageView mImg1, @NonNull MaterialCardView main, @NonNull ImageView mainIcon,
      @NonNull TextView mainText, @NonNull RecyclerView news, @NonNull MaterialCardView share,
      @NonNull SmartRefreshLayout sl, @NonNull AppCompatTextView textview1,
      @NonNull TextView textview2, @NonNull TextView textview3, @NonNull TextView textview5,
      @NonNull RecyclerView tj, @NonNull TextView tvTest, @NonNull TextView type,
      @NonNull NestedScrollView vscroll1) {
    this.rootView = rootView;
    this.cardview1 = cardview1;
    this.cardview2 = cardview2;
    this.cardview3 = cardview3;
    this.cardview4 = cardview4;
    this.cardview5 = cardview5;
    this.imageview = imageview;
    this.imageview1 = imageview1;
    this.linear = linear;
    this.linear1 = linear1;
    this.linear2 = linear2;
    this.linear3 = linear3;
    this.linear4 = linear4;
    this.linear5 = linear5;
    this.linear6 = linear6;
    this.linear7 = linear7;
    this.linear9 = linear9;
    this.mainImage = mImg1;
    this.main = main;
    this.mainIcon = mainIcon;
    this.mainText = mainText;
    this.news = news;
    this.share = share;
    this.sl = sl;
    this.textView1 = textview1;
    this.textview2 = textview2;
    this.textview3 = textview3;
    this.textview5 = textview5;
    this.tj = tj;
    this.tvTest = tvTest;
    this.type = type;
    this.vscroll1 = vscroll1;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppRefreshLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument overload inflates without a parent and leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppRefreshLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of inflate so that bind always receives the refresh layout itself;
    // otherwise the parent would be returned and the root cast in bind would fail.
    View root = inflater.inflate(R.layout.activity_app_refresh_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppRefreshLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every search, so after a break it names the first view not found.
    // Lookups run from cardview1 through vscroll1, so with both linear2 and news absent the
    // message names linear2.
    missingId: {
      id = R.id.cardview1;
      // The cast assumes the element under cardview1 is a MaterialCardView. A different widget
      // type there throws ClassCastException, not the NullPointerException at the end.
      MaterialCardView cardview1 = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardview1 == null) {
        break missingId;
      }

      id = R.id.cardview2;
      MaterialCardView cardview2 = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardview2 == null) {
        break missingId;
      }

      id = R.id.cardview3;
      MaterialCardView cardview3 = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardview3 == null) {
        break missingId;
      }

      id = R.id.cardview4;
      MaterialCardView cardview4 = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardview4 == null) {
        break missingId;
      }

      id = R.id.cardview5;
      MaterialCardView cardview5 = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardview5 == null) {
        break missingId;
      }

      id = R.id.imageview;
      ImageView imageview = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.imageview1;
      // Typed as AppCompatImageView rather than ImageView, so the element under imageview1 must be
      // that class or a subclass, unlike imageview above.
      AppCompatImageView imageview1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageview1 == null) {
        break missingId;
      }

      id = R.id.linear;
      // Each linear lookup is independent of the others; their order matters only for which id is
      // reported when several are missing.
      LinearLayoutCompat linear = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.linear1;
      LinearLayoutCompat linear1 = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (linear1 == null) {
        break missingId;
      }

      id = R.id.linear2;
      LinearLayoutCompat linear2 = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (linear2 == null) {
        break missingId;
      }

      id = R.id.linear3;
      LinearLayoutCompat linear3 = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (linear3 == null) {
        break missingId;
      }

      id = R.id.linear4;
      LinearLayoutCompat linear4 = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (linear4 == null) {
        break missingId;
      }

      id = R.id.linear5;
      LinearLayoutCompat linear5 = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (linear5 == null) {
        break missingId;
      }

      id = R.id.linear6;
      LinearLayoutCompat linear6 = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (linear6 == null) {
        break missingId;
      }

      id = R.id.linear7;
      LinearLayoutCompat linear7 = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (linear7 == null) {
        break missingId;
      }

      id = R.id.linear9;
      LinearLayoutCompat linear9 = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (linear9 == null) {
        break missingId;
      }

      id = R.id.mImg1;
      // The local is named after its id, mImg1, and reaches the mainImage field through its
      // constructor position.
      AppCompatImageView mImg1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (mImg1 == null) {
        break missingId;
      }

      id = R.id.main;
      MaterialCardView main = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.mainIcon;
      ImageView mainIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mainIcon == null) {
        break missingId;
      }

      id = R.id.mainText;
      TextView mainText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mainText == null) {
        break missingId;
      }

      id = R.id.news;
      // news and tj are both RecyclerViews and differ only by id, so swapping their ids would
      // still cast and bind without error.
      RecyclerView news = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (news == null) {
        break missingId;
      }

      id = R.id.share;
      MaterialCardView share = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      // The root itself is the refresh layout, and this cast cannot yield null, so no missing-id
      // check follows. id still holds R.id.share until the next lookup.
      SmartRefreshLayout sl = (SmartRefreshLayout) rootView;

      id = R.id.textview1;
      AppCompatTextView textview1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textview1 == null) {
        break missingId;
      }

      id = R.id.textview2;
      TextView textview2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textview2 == null) {
        break missingId;
      }

      id = R.id.textview3;
      TextView textview3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textview3 == null) {
        break missingId;
      }

      id = R.id.textview5;
      TextView textview5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textview5 == null) {
        break missingId;
      }

      id = R.id.tj;
      RecyclerView tj = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (tj == null) {
        break missingId;
      }

      id = R.id.tvTest;
      TextView tvTest = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTest == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.vscroll1;
      // vscroll1 is the last lookup; reaching the return below means all thirty lookups found a
      // view.
      NestedScrollView vscroll1 = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (vscroll1 == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. rootView and sl are both the root, and mImg1
      // lands in mainImage.
      return new ActivityAppRefreshLayoutBinding((SmartRefreshLayout) rootView, cardview1, cardview2, cardview3, cardview4,
          cardview5, imageview, imageview1, linear, linear1, linear2, linear3, linear4, linear5,
          linear6, linear7, linear9, mImg1, main, mainIcon, mainText, news, share, sl, textview1,
          textview2, textview3, textview5, tj, tvTest, type, vscroll1);
    }
    // Reached only through a break. getResourceName converts the numeric id of the missing view
    // into its resource name, which is appended to the decoded prefix as the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(ByteStrings.decode(new byte[]{},
            new byte[]{}).concat(missingId));
  }
}
