/*
 * Binds LoginPhoneActivity's form container, found under a root view, and clears it on unbind.
 */
package com.dalretec.rabbitapp.module.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalretec.rabbitapp.R;

public class LoginPhoneActivity_ViewBinding implements Unbinder {
	public LoginPhoneActivity target;

	@UiThread
	public LoginPhoneActivity_ViewBinding(LoginPhoneActivity target) {
		// With no root given, the activity's window decor view is searched.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public LoginPhoneActivity_ViewBinding(LoginPhoneActivity target, View source) {
		this.target = target;

		target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		LoginPhoneActivity target = this.target;
		// A second unbind throws because target was cleared by the first.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.fl_content = null;
	}
}
