/*
 * Wires LoginPhoneCodeView to its layout. Four text links are bound both as fields and as click
 * sources, the phone and code inputs as fields only, and the login button as a click source only.
 * Every click goes to onClick through a debouncing listener. unbind clears the fields and
 * listeners once.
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

public class LoginPhoneCodeView_ViewBinding implements Unbinder {
	public LoginPhoneCodeView target;

	public View clickRegisterView;
	public View getCodeView;
	public View resetPwdView;
	public View changeLoginView;
	public View btnLoginView;

	@UiThread
	public LoginPhoneCodeView_ViewBinding(LoginPhoneCodeView target) {
		// The form is a view, so it serves as its own root for the lookups.
		this(target, target);
	}

	@UiThread
	public LoginPhoneCodeView_ViewBinding(final LoginPhoneCodeView target, View source) {
		this.target = target;

		View view;
		// One required lookup serves both the field and the listener, so a missing or wrongly
		// typed view fails here rather than at click time.
		view = Utils.findRequiredView(source, R.id.tv_click_register, "field 'mTvClickRegister' and method 'onClick'");
		target.mTvClickRegister = Utils.castView(view, R.id.tv_click_register, "field 'mTvClickRegister'", TextView.class);
		clickRegisterView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onClick'");
		target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
		getCodeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_reset_pwd, "field 'tvResetPwd' and method 'onClick'");
		target.tvResetPwd = Utils.castView(view, R.id.tv_reset_pwd, "field 'tvResetPwd'", TextView.class);
		resetPwdView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_change_login, "field 'tvChangeLogin' and method 'onClick'");
		target.tvChangeLogin = Utils.castView(view, R.id.tv_change_login, "field 'tvChangeLogin'", TextView.class);
		changeLoginView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});
		// The two inputs take no clicks and are only assigned.
		target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
		target.etVerify = Utils.findRequiredViewAsType(source, R.id.et_verify, "field 'etVerify'", EditText.class);
		// The login button has no field on the form; only its listener refers to it.
		view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClick'");
		btnLoginView = view;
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
		LoginPhoneCodeView target = this.target;
		// Clearing target first makes a second unbind throw instead of releasing views twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Nulling the fields leaves the form holding no bound views after unbind.
		target.mTvClickRegister = null;
		target.tvGetCode = null;
		target.tvResetPwd = null;
		target.tvChangeLogin = null;
		target.mEtPhone = null;
		target.etVerify = null;

		// Each stored view drops its listener so it no longer refers to the form.
		clickRegisterView.setOnClickListener(null);
		clickRegisterView = null;
		getCodeView.setOnClickListener(null);
		getCodeView = null;
		resetPwdView.setOnClickListener(null);
		resetPwdView = null;
		changeLoginView.setOnClickListener(null);
		changeLoginView = null;
		btnLoginView.setOnClickListener(null);
		btnLoginView = null;
	}
}
