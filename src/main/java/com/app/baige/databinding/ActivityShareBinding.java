package com.app.baige.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.ByteStrings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import unnamed.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityShareBinding implements ViewBinding {

	/**
	 * The root view of the activity
	 */
	@NonNull
	public final LinearLayout rootLayout;

	
	// ==================== Visible Members ====================

	/** AppBar 布局 */
	@NonNull
	public final AppBarLayout appBar;

	@NonNull
	public final MaterialCardView cardView1;

	@NonNull
	public final ImageView imageView1;

	@NonNull
	public final LinearLayout linearLayout1;

	@NonNull
	public final LinearLayout linearLayout2;

	@NonNull
	public final LinearLayout linearLayout3;

	@NonNull
	public final LinearLayout linearLayout4;

	@NonNull
	public final LinearLayout linearLayout5;

	@NonNull
	public final LinearLayout linearLayout6;

	@NonNull
	public final MaterialButton shareButton1;

	@NonNull
	public final MaterialButton shareButton2;

	/** 下拉刷新布局 */
	@NonNull
	public final SmartRefreshLayout refreshLayout;

	@NonNull
	public final TextView titleTextView;

	/** 顶部导航栏 */
	@NonNull
	public final Toolbar toolbar;

	/** 垂直滚动视图 */
	@NonNull
	public final NestedScrollView scrollView;


	// ==================== Constructor ====================

	public ActivityShareBinding(
			@NonNull LinearLayout rootLayout,
			@NonNull AppBarLayout appBar,
			@NonNull MaterialCardView cardView1,
			@NonNull ImageView imageView1,
			@NonNull LinearLayout linearLayout1,
			@NonNull LinearLayout linearLayout2,
			@NonNull LinearLayout linearLayout3,
			@NonNull LinearLayout linearLayout4,
			@NonNull LinearLayout linearLayout5,
			@NonNull LinearLayout linearLayout6,
			@NonNull MaterialButton shareButton1,
			@NonNull MaterialButton shareButton2,
			@NonNull SmartRefreshLayout refreshLayout,
			@NonNull TextView titleTextView,
			@NonNull Toolbar toolbar,
			@NonNull NestedScrollView scrollView) {

		// ===== Assign root layout =====
		this.rootLayout = rootLayout;
		
		// ===== Assign visible members =====
		this.appBar = appBar;
		this.cardView1 = cardView1;
		this.imageView1 = imageView1;
		this.linearLayout1 = linearLayout1;
		this.linearLayout2 = linearLayout2;
		this.linearLayout3 = linearLayout3;
		this.linearLayout4 = linearLayout4;
		this.linearLayout5 = linearLayout5;
		this.linearLayout6 = linearLayout6;
		this.shareButton1 = shareButton1;
		this.shareButton2 = shareButton2;
		this.refreshLayout = refreshLayout;
		this.titleTextView = titleTextView;
		this.toolbar = toolbar;
		this.scrollView = scrollView;
	}


	// ==================== Inflate ====================

	/**
	 * Inflate this class from a LayoutInflater.
	 *
	 * @param inflater The inflater used to inflate the XML layout
	 * @return A new instance of this binding
	 */
	@NonNull
	public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
		return inflateAttached(inflater, null, false);
	}

	/**
	 * Inflate this class from a LayoutInflater, with parent and attach control.
	 *
	 * @param inflater The inflater used to inflate the XML layout
	 * @param parent The parent ViewGroup
	 * @param attachToParent Whether to attach the inflated view to parent
	 * @return A new instance of this binding
	 */
	@NonNull
	public static ActivityShareBinding inflateAttached(
			@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent,
			boolean attachToParent) {

		View view = inflater.inflate(R.layout.activity_share, parent, false);

		if (attachToParent) {
			parent.addView(view);
		}

		return bind(view);
	}


	// ==================== Bind ====================

	/**
	 * Bind an existing View hierarchy to this binding object.
	 *
	 * @param view The root view to bind
	 * @return A new instance of this binding
	 */
	@NonNull
	public static ActivityShareBinding bind(@NonNull View view) {

		int id;

		missingId: {
		// ===== id: appbar =====
		id = R.id.appbar;
		AppBarLayout appBar =
				ViewBindings.findChildViewById(view, id);

		if (appBar == null) {
			break missingId;
		}

		// ===== id: cardview1 =====
		id = R.id.cardview1;
		MaterialCardView cardView1 =
				ViewBindings.findChildViewById(view, id);

		if (cardView1 == null) {
			break missingId;
		}

		// ===== id: imageview1 =====
		id = R.id.imageview1;
		ImageView imageView1 =
				ViewBindings.findChildViewById(view, id);

		if (imageView1 == null) {
			break missingId;
		}

		// ===== id: linear1 =====
		id = R.id.linear1;
		LinearLayout linearLayout1 =
				ViewBindings.findChildViewById(view, id);

		if (linearLayout1 == null) {
			break missingId;
		}

		// ===== id: linear2 =====
		id = R.id.linear2;
		LinearLayout linearLayout2 =
				ViewBindings.findChildViewById(view, id);

		if (linearLayout2 == null) {
			break missingId;
		}

		// ===== id: linear3 =====
		id = R.id.linear3;
		LinearLayout linearLayout3 =
				ViewBindings.findChildViewById(view, id);

		if (linearLayout3 == null) {
			break missingId;
		}

		// ===== id: linear4 =====
		id = R.id.linear4;
		LinearLayout linearLayout4 =
				ViewBindings.findChildViewById(view, id);

		if (linearLayout4 == null) {
			break missingId;
		}

		// ===== id: linear5 =====
		id = R.id.linear5;
		LinearLayout linearLayout5 =
				ViewBindings.findChildViewById(view, id);

		if (linearLayout5 == null) {
			break missingId;
		}

		// ===== id: linear6 =====
		id = R.id.linear6;
		LinearLayout linearLayout6 =
				ViewBindings.findChildViewById(view, id);

		if (linearLayout6 == null) {
			break missingId;
		}

		// ===== id: materialbutton1 =====
		id = R.id.materialbutton1;
		MaterialButton shareButton1 =
				ViewBindings.findChildViewById(view, id);

		if (shareButton1 == null) {
			break missingId;
		}

		// ===== id: materialbutton2 =====
		id = R.id.materialbutton2;
		MaterialButton shareButton2 =
				ViewBindings.findChildViewById(view, id);

		if (shareButton2 == null) {
			break missingId;
		}

		// ===== id: swiperefreshlayout1 =====
		id = R.id.swiperefreshlayout1;
		SmartRefreshLayout refreshLayout =
				ViewBindings.findChildViewById(view, id);

		if (refreshLayout == null) {
			break missingId;
		}

		// ===== id: textview1 =====
		id = R.id.textview1;
		TextView titleTextView =
				ViewBindings.findChildViewById(view, id);

		if (titleTextView == null) {
			break missingId;
		}

		// ===== id: toolbar =====
		id = R.id.toolbar;
		Toolbar toolbar =
				ViewBindings.findChildViewById(view, id);

		if (toolbar == null) {
			break missingId;
		}

		// ===== id: vscroll1 =====
		id = R.id.vscroll1;
		NestedScrollView scrollView =
				ViewBindings.findChildViewById(view, id);

		if (scrollView == null) {
			break missingId;
		}

		// ===== Final construction =====
		return new ActivityShareBinding(
				(LinearLayout) view,
				appBar,
				cardView1,
				imageView1,
				linearLayout1,
				linearLayout2,
				linearLayout3,
				linearLayout4,
				linearLayout5,
				linearLayout6,
				shareButton1,
				shareButton2,
				refreshLayout,
				titleTextView,
				toolbar,
				scrollView);
		}

		// ===== Missing view handling =====
		String missingId = view.getResources().getResourceName(id);

		throw new NullPointerException(
				ByteStrings.decode(new byte[]{}, new byte[]{}).concat(missingId));
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootLayout;
	}
	}
