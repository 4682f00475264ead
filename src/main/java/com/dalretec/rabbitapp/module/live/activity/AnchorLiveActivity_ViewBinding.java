/*
 * Finds five required views by id, stores each in its own field, and gives each a debounced
 * listener that calls target.onClick. unbind checks the target and clears it, then detaches and
 * drops each of the five views. If the layout lacks any of these ids, building the binding fails.
 */
package com.dalretec.rabbitapp.module.live.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalretec.rabbitapp.R;

/**
 * Routes clicks on btn_close, iv_link_cancel, line_rank, line_pk and icon_tp to onClick; the other
 * ids of its @OnClick have no view on this screen. The one-argument constructor searches the
 * window's decor view.
 */
public class AnchorLiveActivity_ViewBinding implements Unbinder {
	public AnchorLiveActivity target;

	public View btnCloseView;
	public View ivLinkCancelView;
	public View lineRankView;
	public View iconTpView;
	public View linePkView;

	@UiThread
	public AnchorLiveActivity_ViewBinding(AnchorLiveActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public AnchorLiveActivity_ViewBinding(final AnchorLiveActivity target, View source) {
		this.target = target;

		// One local variable is reused for every lookup. The field assignment after each find
		// keeps that view for unbind.
		View view;
		view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClick'");
		btnCloseView = view;
		// The listener's parameter, also named view, shadows the local variable, so onClick always
		// receives the view that was clicked.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_link_cancel, "method 'onClick'");
		ivLinkCancelView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});
		view = Utils.findRequiredView(source, R.id.line_rank, "method 'onClick'");
		lineRankView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});
		view = Utils.findRequiredView(source, R.id.icon_tp, "method 'onClick'");
		iconTpView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick(view);
			}
		});
		view = Utils.findRequiredView(source, R.id.line_pk, "method 'onClick'");
		linePkView = view;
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
		// Throws on a second call, because the target is nulled just below.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		target = null;

		// For each of the five views, the listener is cleared before its field is dropped.
		btnCloseView.setOnClickListener(null);
		btnCloseView = null;
		ivLinkCancelView.setOnClickListener(null);
		ivLinkCancelView = null;
		lineRankView.setOnClickListener(null);
		lineRankView = null;
		iconTpView.setOnClickListener(null);
		iconTpView = null;
		linePkView.setOnClickListener(null);
		linePkView = null;
	}
}
