package com.app.baige.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;

import unnamed.ByteStrings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import unnamed.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityPermissionsBinding implements ViewBinding {

	/**
	 * The root view of the activity
	 */
	@NonNull
	public final CoordinatorLayout rootLayout;

	
	// ==================== Visible Members ====================

	/** 关闭按钮 */
	@NonNull
	public final ImageButton closeButton;

	/** 文件按钮 */
	@NonNull
	public final MaterialButton fileButton;

	/** 滚动区域 */
	@NonNull
	public final NestedScrollView scrollView;

	/** 通知按钮 */
	@NonNull
	public final MaterialButton noticeButton;


	// ==================== Constructor ====================

	public ActivityPermissionsBinding(
			@NonNull CoordinatorLayout rootLayout,
			@NonNull ImageButton closeButton,
			@NonNull MaterialButton fileButton,
			@NonNull NestedScrollView scrollView,
			@NonNull MaterialButton noticeButton) {

		// ===== Assign root layout =====
		this.rootLayout = rootLayout;
		
		// ===== Assign visible members =====
		this.closeButton = closeButton;
		this.fileButton = fileButton;
		this.scrollView = scrollView;
		this.noticeButton = noticeButton;
	}


	// ==================== Inflate ====================

	/**
	 * Inflate this class from a LayoutInflater.
	 *
	 * @param inflater The inflater used to inflate the XML layout
	 * @return A new instance of this binding
	 */
	@NonNull
	public static ActivityPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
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
	public static ActivityPermissionsBinding inflateAttached(
			@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent,
			boolean attachToParent) {

		View view = inflater.inflate(R.layout.activity_permissions, parent, false);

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
	public static ActivityPermissionsBinding bind(@NonNull View view) {

		int id;

		missingId: {
		// ===== id: close =====
		id = R.id.close;
		ImageButton closeButton =
				ViewBindings.findChildViewById(view, id);

		if (closeButton == null) {
			break missingId;
		}

		// ===== id: file =====
		id = R.id.file;
		MaterialButton fileButton =
				ViewBindings.findChildViewById(view, id);

		if (fileButton == null) {
			break missingId;
		}

		// ===== id: nested_scroll_view =====
		id = R.id.nested_scroll_view;
		NestedScrollView scrollView =
				ViewBindings.findChildViewById(view, id);

		if (scrollView == null) {
			break missingId;
		}

		// ===== id: notice =====
		id = R.id.notice;
		MaterialButton noticeButton =
				ViewBindings.findChildViewById(view, id);

		if (noticeButton == null) {
			break missingId;
		}

		// ===== Final construction =====
		return new ActivityPermissionsBinding(
				(CoordinatorLayout) view,
				closeButton,
				fileButton,
				scrollView,
				noticeButton);
		}

		// ===== Missing view handling =====
		String missingId = view.getResources().getResourceName(id);

		throw new NullPointerException(
				ByteStrings.decode(new byte[]{}, new byte[]{}).concat(missingId));
	}

	@Override
	@NonNull
	public CoordinatorLayout getRoot() {
		return rootLayout;
	}
	}
