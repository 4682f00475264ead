/*
 * Builds two renderer holders and three hidden labels in code at construction, then attaches
 * AVChat renderers on demand. initLargeSurfaceView and initSmallSurfaceView pick a holder through
 * the localInSmall flag, and render sends the local account to the local renderer and any other
 * account to the remote one. setLocalPreviewInSmallSize must run before the init calls, because
 * the holder is chosen at render time. closeSession empties both holders, while the labels change
 * only when callers toggle them.
 */
package com.netease.nim.rabbit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.netease.nim.demo.DemoCache;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.video.AVChatSurfaceViewRenderer;

import cn.mimilive.sysm.R;

/**
 * The two video surfaces of a call, one full size and one small in a corner, each showing one
 * account's video; a label says when a side's video is off. A tap on it hides the keyboard.
 */
public class VideoCallSurfaceView extends FrameLayout {
    public interface DefTouch {
        void hideInputMethod();
    }

    private final FrameLayout large;
    private final FrameLayout small;
    private final TextView peerOff;
    private final TextView localOff;
    private final TextView guardLabel;
    /**
     * When true, the two init methods fill the holders their names say; when false they swap, so
     * initLargeSurfaceView fills the small corner holder.
     */
    private boolean localInSmall = true;

    public VideoCallSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        large = new FrameLayout(context);
        addView(large, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        int w = getResources().getDimensionPixelSize(R.dimen.avchat_small_width);
        small = new FrameLayout(context);
        // The small holder is avchat_small_width wide and a third taller, pinned to the top end
        // corner; for example, a width of 90px gives 90 by 120, with integer division.
        addView(small, new LayoutParams(w, w * 4 / 3, Gravity.END | Gravity.TOP));
        peerOff = label(R.string.avchat_peer_video_off, Gravity.CENTER);
        localOff = label(R.string.avchat_local_video_off, Gravity.START | Gravity.CENTER_VERTICAL);
        // The labels are added after both holders, so in FrameLayout order they sit above them;
        // each starts GONE.
        guardLabel = label(R.string.avchat_guard, Gravity.START | Gravity.TOP);
    }

    private TextView label(int text, int gravity) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(0xffffffff);
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    public void initLargeSurfaceView(String account) {
        render(localInSmall ? large : small, account);
    }

    public void initSmallSurfaceView(String account) {
        render(localInSmall ? small : large, account);
    }

    private void render(FrameLayout into, String account) {
        AVChatSurfaceViewRenderer renderer = new AVChatSurfaceViewRenderer(getContext());
        // Clearing first means a repeated call replaces the renderer instead of stacking a second
        // one in the same holder.
        into.removeAllViews();
        into.addView(renderer);
        // Only an account equal to DemoCache's gets the local render; a null or any other account
        // takes the remote branch. Both branches pass the same last two arguments.
        if (account != null && account.equals(DemoCache.getAccount())) {
            AVChatManager.getInstance().setupLocalVideoRender(renderer, false, 2);
        } else {
            AVChatManager.getInstance().setupRemoteVideoRender(account, renderer, false, 2);
        }
    }

    public void peerVideoOn() {
        peerOff.setVisibility(GONE);
    }

    public void peerVideoOff() {
        peerOff.setVisibility(VISIBLE);
    }

    public void localVideoOn() {
        localOff.setVisibility(GONE);
    }

    public void localVideoOff() {
        localOff.setVisibility(VISIBLE);
    }

    /**
     * Only detaches the renderers from the holders; the labels and the localInSmall flag are left
     * as they were.
     */
    public void closeSession() {
        large.removeAllViews();
        small.removeAllViews();
    }

    public void setGuardLabelVisibility(int visibility) {
        guardLabel.setVisibility(visibility);
    }

    public void setLocalPreviewInSmallSize(boolean inSmall) {
        localInSmall = inSmall;
    }

    public void setDefTouch(DefTouch defTouch) {
        // Replaces any earlier click listener on this view; defTouch is read only when a tap
        // arrives.
        setOnClickListener((View v) -> defTouch.hideInputMethod());
    }
}
