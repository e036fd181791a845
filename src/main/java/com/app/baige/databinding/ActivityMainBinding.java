/*
 * Wraps the main screen's view tree in one object whose final fields hold typed references to
 * twenty views under a ConstraintLayout root. Callers go through inflate, which calls
 * inflateAttached, which calls bind; callers that already have a view tree call bind directly.
 * bind looks up every id under the given root in a fixed order and builds the object only if all
 * are found. Otherwise it throws a NullPointerException naming the first id it could not find. The
 * root view is stored in two fields, rootLayout and contentLayout, so both refer to the same
 * object.
 */
package com.app.baige.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.to.aboomy.pager2banner.Banner;
import com.zhzc0x.banner.BannerView;

import unnamed.ByteStrings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import unnamed.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances hold no state beyond the view references passed to the constructor, and every field is
 * final, so a binding never changes after it is built.
 */
public final class ActivityMainBinding implements ViewBinding {

	/**
	 * The root view of the activity
	 */
	@NonNull
	public final ConstraintLayout rootLayout;

	
	// ==================== Visible Members ====================

	@NonNull
	public final ImageView menuButton;

	/** 应用列表 */
	@NonNull
	public final RecyclerView appsRecyclerView;

	/**
	 * Filled from the view with id ban.
	 */
	@NonNull
	public final CardView banCard;

	/** Banner */
	@NonNull
	public final Banner cpaBanner;

	/**
	 * Filled from id bannerView1; this is a different view from cpaBanner, which comes from id
	 * banner2.
	 */
	@NonNull
	public final BannerView bannerView;

	/**
	 * Filled from id cardview4, which must be a MaterialCardView, not a plain CardView like the
	 * other cards.
	 */
	@NonNull
	public final MaterialCardView materialCard4;

	/** 搜索卡片 */
	@NonNull
	public final CardView cardSearch;

	/** 福利列表 */
	@NonNull
	public final RecyclerView fuliRecyclerView;

	/** 首页主滚动区域 */
	@NonNull
	public final NestedScrollView homeScrollView;

	/**
	 * Filled from id linear7 and typed as the AppCompat LinearLayoutCompat, unlike linearNav and
	 * linearSearch.
	 */
	@NonNull
	public final LinearLayoutCompat linear7Layout;

	/** 导航栏 */
	@NonNull
	public final LinearLayout linearNav;

	/** 搜索栏容器 */
	@NonNull
	public final LinearLayout linearSearch;

	/** 特效动画 */
	@NonNull
	public final LottieAnimationView lottieAnimation;

	/** 跑马灯 */
	@NonNull
	public final TextView marqueeText;

	/** 根视图本身（与 rootLayout 相同） */
	@NonNull
	public final ConstraintLayout contentLayout;

	/** 搜索图标 */
	@NonNull
	public final ImageView searchButton;

	/**
	 * Filled from id sho, which is a separate id from shop; shop supplies shopImage.
	 */
	@NonNull
	public final ConstraintLayout shopLayout;

	/** 商店图标 */
	@NonNull
	public final AppCompatImageView shopImage;

	/** 下拉刷新 */
	@NonNull
	public final SmartRefreshLayout refreshLayout;

	/** 标题 */
	@NonNull
	public final TextView titleText;

	/** 福利卡片 */
	@NonNull
	public final CardView welfareCard;


	// ==================== Constructor ====================

	public ActivityMainBinding(
			@NonNull ConstraintLayout rootLayout,
			@NonNull ImageView aboutImage,
			@NonNull RecyclerView appsRecyclerView,
			@NonNull CardView banCard,
			@NonNull Banner pagerBanner,
			@NonNull BannerView bannerView,
			@NonNull MaterialCardView materialCard4,
			@NonNull CardView cardSearch,
			@NonNull RecyclerView fuliRecyclerView,
			@NonNull NestedScrollView homeScrollView,
			@NonNull LinearLayoutCompat linear7Layout,
			@NonNull LinearLayout linearNav,
			@NonNull LinearLayout linearSearch,
			@NonNull LottieAnimationView lottieAnimation,
			@NonNull TextView marqueeText,
			@NonNull ConstraintLayout contentLayout,
			@NonNull ImageView searchIcon,
			@NonNull ConstraintLayout shopLayout,
			@NonNull AppCompatImageView shopIcon,
			@NonNull SmartRefreshLayout refreshLayout,
			@NonNull TextView titleText,
			@NonNull CardView welfareCard) {

		// ===== Assign root layout =====
		this.rootLayout = rootLayout;
		
		// ===== Assign visible members =====
		this.menuButton = aboutImage;
		// Each reference is stored exactly as given, and the constructor does no lookup or check
		// of its own.
		this.appsRecyclerView = appsRecyclerView;
		this.banCard = banCard;
		this.cpaBanner = pagerBanner;
		this.bannerView = bannerView;
		this.materialCard4 = materialCard4;
		this.cardSearch = cardSearch;
		this.fuliRecyclerView = fuliRecyclerView;
		this.homeScrollView = homeScrollView;
		this.linear7Layout = linear7Layout;
		this.linearNav = linearNav;
		this.linearSearch = linearSearch;
		this.lottieAnimation = lottieAnimation;
		this.marqueeText = marqueeText;
		// When built by bind, this receives the same root view as rootLayout.
		this.contentLayout = contentLayout;
		// The searchIcon parameter is stored under the name searchButton, and shopIcon below
		// becomes shopImage.
		this.searchButton = searchIcon;
		this.shopLayout = shopLayout;
		this.shopImage = shopIcon;
		this.refreshLayout = refreshLayout;
		this.titleText = titleText;
		this.welfareCard = welfareCard;
	}


	// ==================== Inflate ====================

	/**
	 * Inflate this class from a LayoutInflater.
	 *
	 * @param inflater The inflater used to inflate the XML layout
	 * @return A new instance of this binding
	 */
	@NonNull
	public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
		// With a null parent and false, the view is inflated detached and gets no layout params
		// from a parent.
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
	public static ActivityMainBinding inflateAttached(
			@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent,
			boolean attachToParent) {

		// Passing parent with attachToRoot false lets the inflater build layout params from the
		// parent while still returning the inflated layout root, not the parent.
		View view = inflater.inflate(R.layout.activity_main, parent, false);

		// The view is attached here by hand so that the binding is built from the inflated view
		// itself, whichever way attachToParent is set.
		if (attachToParent) {
			parent.addView(view);
		}

		// bind checks every required id, so a layout missing one fails here rather than later in
		// the caller.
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
	public static ActivityMainBinding bind(@NonNull View view) {

		// Holds the id of the lookup in progress, so the code after the labeled block can report
		// which view was missing.
		int id;

		// A break from anywhere in this block skips the return and falls through to the exception
		// code below; the block only finishes normally by returning a binding.
		missingId: {
		// ===== id: about =====
		id = R.id.about;
		// findChildViewById searches the descendants of view for the id. The result is cast to the
		// declared type, so a view of another class fails with a ClassCastException here, not
		// through the missing-id path.
		ImageView aboutImage =
				ViewBindings.findChildViewById(view, id);

		// The first missing view stops the lookup. For example, if about is found but
		// apps_recycler_view is not, id still holds R.id.apps_recycler_view when the break runs,
		// and the message names that id.
		if (aboutImage == null) {
			break missingId;
		}

		// ===== id: apps_recycler_view =====
		id = R.id.apps_recycler_view;
		RecyclerView appsRecyclerView =
				ViewBindings.findChildViewById(view, id);

		if (appsRecyclerView == null) {
			break missingId;
		}

		// ===== id: ban =====
		id = R.id.ban;
		CardView banCard =
				ViewBindings.findChildViewById(view, id);

		if (banCard == null) {
			break missingId;
		}

		// ===== id: banner2 =====
		id = R.id.banner2;
		Banner pagerBanner =
				ViewBindings.findChildViewById(view, id);

		if (pagerBanner == null) {
			break missingId;
		}

		// ===== id: bannerView1 =====
		id = R.id.bannerView1;
		BannerView bannerView =
				ViewBindings.findChildViewById(view, id);

		if (bannerView == null) {
			break missingId;
		}

		// ===== id: cardview4 =====
		id = R.id.cardview4;
		MaterialCardView materialCard4 =
				ViewBindings.findChildViewById(view, id);

		if (materialCard4 == null) {
			break missingId;
		}

		// ===== id: cardview_search =====
		id = R.id.cardview_search;
		CardView cardSearch =
				ViewBindings.findChildViewById(view, id);

		if (cardSearch == null) {
			break missingId;
		}

		// ===== id: fuli =====
		id = R.id.fuli;
		RecyclerView fuliRecyclerView =
				ViewBindings.findChildViewById(view, id);

		if (fuliRecyclerView == null) {
			break missingId;
		}

		// ===== id: home_nsv =====
		id = R.id.home_nsv;
		NestedScrollView homeScrollView =
				ViewBindings.findChildViewById(view, id);

		if (homeScrollView == null) {
			break missingId;
		}

		// ===== id: linear7 =====
		id = R.id.linear7;
		LinearLayoutCompat linear7Layout =
				ViewBindings.findChildViewById(view, id);

		if (linear7Layout == null) {
			break missingId;
		}

		// ===== id: linear_nav =====
		id = R.id.linear_nav;
		LinearLayout linearNav =
				ViewBindings.findChildViewById(view, id);

		if (linearNav == null) {
			break missingId;
		}

		// ===== id: linearsearch =====
		id = R.id.linearsearch;
		LinearLayout linearSearch =
				ViewBindings.findChildViewById(view, id);

		if (linearSearch == null) {
			break missingId;
		}

		// ===== id: lottieAnimationView =====
		id = R.id.lottieAnimationView;
		LottieAnimationView lottieAnimation =
				ViewBindings.findChildViewById(view, id);

		if (lottieAnimation == null) {
			break missingId;
		}

		// ===== id: marquee =====
		id = R.id.marquee;
		TextView marqueeText =
				ViewBindings.findChildViewById(view, id);

		if (marqueeText == null) {
			break missingId;
		}

		// ===== contentLayout =====
		ConstraintLayout contentLayout = (ConstraintLayout) view;

		// ===== id: search =====
		id = R.id.search;
		// The root was cast to ConstraintLayout just above, before the remaining lookups. A root
		// of another type throws a ClassCastException, even if all ids exist.
		ImageView searchIcon =
				ViewBindings.findChildViewById(view, id);

		if (searchIcon == null) {
			break missingId;
		}

		// ===== id: sho =====
		id = R.id.sho;
		// Both sho and shop must be present, because each fills its own field.
		ConstraintLayout shopLayout =
				ViewBindings.findChildViewById(view, id);

		if (shopLayout == null) {
			break missingId;
		}

		// ===== id: shop =====
		id = R.id.shop;
		AppCompatImageView shopIcon =
				ViewBindings.findChildViewById(view, id);

		if (shopIcon == null) {
			break missingId;
		}

		// ===== id: swiperefreshlayout1 =====
		id = R.id.swiperefreshlayout1;
		// The id swiperefreshlayout1 must resolve to a SmartRefreshLayout for the cast to succeed.
		SmartRefreshLayout refreshLayout =
				ViewBindings.findChildViewById(view, id);

		if (refreshLayout == null) {
			break missingId;
		}

		// ===== id: title_activity =====
		id = R.id.title_activity;
		TextView titleText =
				ViewBindings.findChildViewById(view, id);

		if (titleText == null) {
			break missingId;
		}

		// ===== id: welfare =====
		id = R.id.welfare;
		CardView welfareCard =
				ViewBindings.findChildViewById(view, id);

		// This is the last of the twenty checks; passing it means every field can be filled with a
		// non-null view.
		if (welfareCard == null) {
			break missingId;
		}

		// ===== Final construction =====
		return new ActivityMainBinding(
				contentLayout,
				aboutImage,
				appsRecyclerView,
				banCard,
				pagerBanner,
				bannerView,
				materialCard4,
				cardSearch,
				fuliRecyclerView,
				homeScrollView,
				linear7Layout,
				linearNav,
				linearSearch,
				lottieAnimation,
				marqueeText,
				contentLayout,
				searchIcon,
				shopLayout,
				shopIcon,
				refreshLayout,
				titleText,
				welfareCard);
		}

		// ===== Missing view handling =====
		String missingId = view.getResources().getResourceName(id);

		// The message joins a decoded prefix with the full resource name that getResourceName
		// returns for the failing id.
		throw new NullPointerException(
				ByteStrings.decode(new byte[]{}, new byte[]{}).concat(missingId));
	}

	/**
	 * This satisfies the ViewBinding contract by returning the outermost view, which callers can
	 * pass to setContentView or add to a parent.
	 */
	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		// This returns the view originally given to bind, the same object held in contentLayout.
		return rootLayout;
	}
	}
