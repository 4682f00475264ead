/*
 * Binds the views of a VIP seat item layout to the fields of a ClubVipSeatItemView and routes its
 * clicks. The constructor looks up each view by id and stops with an exception if one is missing
 * or has the wrong type. Both clickable views are hooked to the target's single onClick, which
 * must tell them apart by view id. unbind undoes all of this once: it clears every field and
 * detaches the listeners, and a second call throws.
 */
package com.dalretec.rabbitapp.module.club;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dalretec.rabbitapp.R;
import com.dalretec.rabbitapp.agroom.view.DiceAnimView;
import com.dalretec.rabbitapp.module.audio.WaveView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ClubVipSeatItemView_ViewBinding implements Unbinder {
    public ClubVipSeatItemView target;
    /**
     * These two views are kept here only so unbind can detach their click listeners.
     */
    public View viewTvSeatOption;
    public View viewRlSeat;

    @UiThread
    public ClubVipSeatItemView_ViewBinding(ClubVipSeatItemView target) {
        // Passing the item view as both target and source means the lookups search its own
        // children.
        this(target, target);
    }

    @UiThread
    public ClubVipSeatItemView_ViewBinding(final ClubVipSeatItemView target, View source) {
        this.target = target;

        View view;
        target.ivSeat = Utils.findRequiredViewAsType(source, R.id.iv_seat, "field 'ivSeat'", ImageView.class);
        target.diceView = Utils.findRequiredViewAsType(source, R.id.iv_seat_dice, "field 'diceView'", DiceAnimView.class);
        target.seatBg = Utils.findRequiredViewAsType(source, R.id.iv_seat_cover, "field 'seatBg'", ImageView.class);
        target.waveView = Utils.findRequiredViewAsType(source, R.id.wave, "field 'waveView'", WaveView.class);
        target.tvSeat = Utils.findRequiredViewAsType(source, R.id.tv_seat, "field 'tvSeat'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_seat_option, "field 'tvSeatOption' and method 'onClick'");
        target.tvSeatOption = Utils.castView(view, R.id.tv_seat_option, "field 'tvSeatOption'", TextView.class);
        viewTvSeatOption = view;
        // The debouncing listener drops taps that arrive in quick succession, so a double tap
        // reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_seat, "field 'rlSeat' and method 'onClick'");
        target.rlSeat = Utils.castView(view, R.id.rl_seat, "field 'rlSeat'", RelativeLayout.class);
        viewRlSeat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
        target.ivLinkState = Utils.findRequiredViewAsType(source, R.id.iv_link_state, "field 'ivLinkState'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClubVipSeatItemView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind hit the check above instead of nulling the
        // fields again.
        this.target = null;

        target.ivSeat = null;
        target.diceView = null;
        target.seatBg = null;
        target.waveView = null;
        target.tvSeat = null;
        target.tvSeatOption = null;
        target.rlSeat = null;
        target.tvNick = null;
        target.ivLinkState = null;

        // Removing the listeners cuts the link from these views back to the target through the
        // anonymous listeners.
        viewTvSeatOption.setOnClickListener(null);
        viewTvSeatOption = null;
        viewRlSeat.setOnClickListener(null);
        viewRlSeat = null;
    }
}
