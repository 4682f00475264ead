/*
 * Sends clicks on the dialog's cancel and jump buttons, found under the given root, to
 * InviteCodeDialog.onClick through debouncing listeners; unbind clears them once.
 */
package com.dalretec.rabbitapp.module.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalretec.rabbitapp.R;

public class InviteCodeDialog_ViewBinding implements Unbinder {
	public InviteCodeDialog target;

	public View cancelView;
	public View jumpView;

	/**
	 * No form uses the dialog itself as root, so the caller must pass the view that holds both
	 * buttons.
	 */
	@UiThread
	public InviteCodeDialog_ViewBinding(InviteCodeDialog target, View source) {
		this.target = target;

		View view;
		view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
		cancelView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_jump, "method 'onClick'");
		jumpView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		// Clearing target first makes a second unbind throw instead of touching released views.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		target = null;


		// Removing the listeners stops the views from holding the dialog.
		cancelView.setOnClickListener(null);
		cancelView = null;
		jumpView.setOnClickListener(null);
		jumpView = null;
	}
}
