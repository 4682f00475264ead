/*
 * Wires CompleteInfoActivity to its layout: it finds the invite field and the start button under a
 * root view, and sends clicks on the start button and on the skip text to onViewClicked through
 * debouncing listeners. unbind undoes this once.
 */
package com.dalretec.rabbitapp.module.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalretec.rabbitapp.R;

public class CompleteInfoActivity_ViewBinding implements Unbinder {
	public CompleteInfoActivity target;

	public View btnStartView;
	public View tvJumpView;

	@UiThread
	public CompleteInfoActivity_ViewBinding(CompleteInfoActivity target) {
		// With no root given, the activity's window decor view is searched.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public CompleteInfoActivity_ViewBinding(final CompleteInfoActivity target, View source) {
		this.target = target;

		View view;
		target.etInvite = Utils.findRequiredViewAsType(source, R.id.et_invite, "field 'etInvite'", EditText.class);
		// One lookup serves both the btn_start field and its click listener.
		view = Utils.findRequiredView(source, R.id.btn_start, "field 'btn_start' and method 'onViewClicked'");
		target.btn_start = Utils.castView(view, R.id.btn_start, "field 'btn_start'", TextView.class);
		btnStartView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onViewClicked(view);
			}
		});
		// The skip text gets only a click listener; the activity holds no field for it.
		view = Utils.findRequiredView(source, R.id.tv_jump, "method 'onViewClicked'");
		tvJumpView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onViewClicked(view);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		CompleteInfoActivity target = this.target;
		// A second unbind throws because target was cleared by the first.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.etInvite = null;
		target.btn_start = null;

		// Listeners are removed so the views no longer reach the activity.
		btnStartView.setOnClickListener(null);
		btnStartView = null;
		tvJumpView.setOnClickListener(null);
		tvJumpView = null;
	}
}
