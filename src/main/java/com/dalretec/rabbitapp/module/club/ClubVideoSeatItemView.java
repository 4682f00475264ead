/*
 * Shows one seat of a club room's video-link grid and runs the current user's own link on it.
 * bindSeat copies a ClubSeatInfo into the views. Live updates patch the stored seatInfo and the
 * views in place, and each first checks the seat's location or its user's uid: updateVideoSeat,
 * updateAudioSeat, showSpeaking, onRefreshLinkMsg and onSeatPolicyChanged. Taps go from onClick to
 * the VideoLinkPresenter, whose results return through the VideoSeatListener callbacks that set
 * the RTC engine, the room controller and this seat. Ownership checks, presenter calls and
 * location matching read uid, itemListener and location, so setMUid, setItemListener and
 * setLocation are expected to run before taps or updates.
 */
package com.dalretec.rabbitapp.module.club;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.tools.DoubleUtils;
import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialogHelper;
import com.netease.nim.uikit.rabbit.custommsg.msg.ClubRefreshLinkMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.LiveDiceMsg;
import com.pingan.baselibs.base.BaseFrameView;
import com.dalretec.rabbitapp.R;
import com.dalretec.rabbitapp.agroom.view.DiceAnimView;

import core.app.data.model.entity.UserInfo2;
import core.app.data.model.entity.club.ChannelUser;
import core.app.data.model.entity.club.ClubConnectInfo;
import core.app.data.model.entity.seat.SeatUser;
import core.app.data.model.entity.seat.info.ClubSeatInfo;
import core.app.module.link.presenter.VideoLinkPresenter;
import core.app.module.link.view.VideoSeatListener;
import core.app.module.room.listener.ClubRoomController;
import core.base.lib.util.ToastUtil;
import core.base.lib.util.image.ImageLoader;
import media.rtc.engine.manager.RtcManager;

public class ClubVideoSeatItemView extends BaseFrameView implements VideoSeatListener {
    @BindView(R.id.cl_user)
    public ConstraintLayout     cl_user;
    @BindView(R.id.tv_link_def)
    public TextView             tv_link_def;
    @BindView(R.id.v_cover)
    public View                 v_cover;
    @BindView(R.id.itemView)
    public View                 itemView;
    @BindView(R.id.tv_nick_name)
    public TextView             tv_nick_name;
    @BindView(R.id.tv_seat_num)
    public TextView             tv_seat_num;
    @BindView(R.id.iv_bg)
    public ImageView            iv_bg;
    @BindView(R.id.iv_mic_state)
    public ImageView            iv_mic_state;
    @BindView(R.id.iv_speaking)
    public ImageView            iv_speaking;
    @BindView(R.id.fl_surface)
    public FrameLayout          fl_surface;
    @BindView(R.id.fl_dice)
    public DiceAnimView         fl_dice;
    /**
     * Video view currently placed in fl_surface; resetSurface drops it so the next showSurface
     * asks RtcManager for a fresh one.
     */
    public SurfaceView  surface;
    /**
     * Seat position; message handlers match it against their int or string location, and
     * operateSeat and refreshLocalLink send it.
     */
    public int          location;
    public UserInfo2    userInfo;
    /**
     * A uid of 0 passed to showSurface or isSameUid falls back to this value.
     */
    public int          uid;                //我的uid

    /**
     * Current seat state, replaced whole by bindSeat and changed in place by the message and
     * presenter callbacks.
     */
    public ClubSeatInfo        seatInfo;
    public ClubRoomController  itemListener;

    public VideoLinkPresenter  presenter;

    public ClubVideoSeatItemView(@NonNull Context context) {
        super(context);
    }
    public ClubVideoSeatItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
    public ClubVideoSeatItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getViewId() {
        return R.layout.item_club_video_seat;
    }

    @Override
    public void init() {
        super.init();
        // Starts as an empty ClubSeatInfo so handlers that run before the first bindSeat read
        // fields instead of a null object.
        seatInfo = new ClubSeatInfo();
        presenter = new VideoLinkPresenter(this);
    }

    /**
     * Both views are bound here, but only the itemView case is handled, so a tap on cl_user
     * matches no case and does nothing.
     */
    @OnClick({R.id.itemView, R.id.cl_user})
    public void onClick(View view){
        if (DoubleUtils.isFastDoubleClick()){
            return;
        }
        switch (view.getId()){
            case R.id.itemView:
                if (itemListener == null){ return;}
                final ChannelUser channelUser = itemListener.getChannelUser();
                if (seatInfo == null){ return;}
                // On an occupied seat, your own seat offers a disconnect and any other seat opens
                // that user. On an empty seat, a status other than empty, "0" or "3" ignores the
                // tap. Without a channel user yet, only another user's seat answers.
                if (seatInfo.user != null){
                    if (isOwnSeat()){
                        //判断是自己
                        if (channelUser == null){ return;}
                        EasyAlertDialogHelper.OnDialogActionListener listener = new EasyAlertDialogHelper.OnDialogActionListener() {
                            @Override
                            public void doCancelAction() {

                            }
                            @Override
                            public void doOkAction() {
                                // seatId is the one onJoinAccepted stored from the server's
                                // ClubConnectInfo.
                                presenter.disconnectLink(channelUser.channelId, seatInfo.seatId);
                            }
                        };
                        EasyAlertDialogHelper.createOkCancelDiolag(getContext(), null, "确定断开当前连麦吗？", true, listener).show();
                    } else {
                        itemListener.onSeatUserClick(seatInfo.user.userId);
                    }
                } else if (channelUser != null) {
                    //点击空座位
                    if ("0".equals(seatInfo.status) || TextUtils.isEmpty(seatInfo.status)){
                        //可以连麦
                        if (itemListener != null && itemListener.isHost()){
                            // A host tapping an empty seat calls operateSeat with 1, and a locked
                            // seat with 2, instead of linking.
                            presenter.operateSeat(channelUser.channelId, location, 1);
                        } else {
                            confirmLink(channelUser);
                        }
                    } else if ("3".equals(seatInfo.status)) {
                        //主播锁座
                        if (itemListener != null && itemListener.isHost()){
                            presenter.operateSeat(channelUser.channelId, location, 2);
                        } else {
                            ToastUtil.show("该位置已被主播锁定，请选择其它位置");
                        }
                    }
                }
                break;
        }
    }

    /**
     * 二次确认连麦
     * @param channelUser
     */
    private void confirmLink(ChannelUser channelUser) {
        // The prompt depends on needApproval; OK goes to ConfirmActionListener, which may run a
        // RequestHelper step before requestLink.
        final String msg;
        if (itemListener.needApproval()){
            msg = "房主同意连麦申请后即可入座，确定发起连麦申请吗？";
        } else {
            msg = "确定发起连麦吗？";
        }
        EasyAlertDialogHelper.OnDialogActionListener listener = new ConfirmActionListener(this, channelUser);
        EasyAlertDialogHelper.createOkCancelDiolag(getContext(), null, msg, true, listener).show();
    }

    //重置收起surface
    public void resetSurface(){
        // Clearing the tag and the children makes bindSeat's childCount check fail, so the next
        // video bind builds a new surface.
        fl_surface.setVisibility(View.GONE);
        surface = null;
        fl_surface.setTag(null);
        fl_surface.removeAllViews();
    }

    /**
     * For example, if fl_surface holds a surface tagged 1001 and the seat now has uid 1002 with
     * videoState "1", the tag differs, the surface is dropped and showSurface(1002) builds a view.
     * If the uid is still 1001, the existing surface is kept.
     */
    public void bindSeat(ClubSeatInfo seatInfo){
        boolean hasUser = hasUser(seatInfo);
        SeatUser user = seatInfo.user;
        setSeatViewState(hasUser);
        if (hasUser){
            ImageLoader.load(user.avatar, iv_bg);
            tv_nick_name.setText(user.nickname);
            if ("1".equals(seatInfo.videoState)){
                //视频连麦
                if (fl_surface.getChildCount() == 0 || (fl_surface.getTag() != null && seatInfo.user.uid != (int) fl_surface.getTag())){
                    surface = null;
                    fl_surface.setVisibility(View.GONE);
                    showSurface(seatInfo.user.uid);
                }
            } else {
                //音频连麦
                resetSurface();
            }
            // The mute icon shows for audioState "2" or "3".
            boolean muteAudio = "2".equals(seatInfo.audioState) || "3".equals(seatInfo.audioState);
            setMicIcon(muteAudio);

        } else {
            resetSurface();
            // A null status becomes the text "null", which setDefSeatView handles like any status
            // other than "3".
            setDefSeatView(String.valueOf(seatInfo.status));
        }
        tv_seat_num.setText(String.valueOf(seatInfo.seatNum));
        // The new info is stored only after the views are drawn from the argument.
        this.seatInfo = seatInfo;
    }

    private void setSeatViewState(boolean hasUser){
        tv_link_def.setVisibility(hasUser ? View.GONE : View.VISIBLE);
        v_cover.setVisibility(hasUser ? View.VISIBLE : View.GONE);
        iv_bg.setVisibility(hasUser ? View.VISIBLE : View.GONE);
        fl_dice.setVisibility(hasUser ? View.VISIBLE : View.GONE);
        fl_surface.setVisibility(hasUser ? View.VISIBLE : View.GONE);
    }

    /**
     * A user with uid 0 counts as an empty seat.
     */
    private boolean hasUser(ClubSeatInfo seatInfo){
        SeatUser user = seatInfo.user;
        return user != null && user.uid != 0;
    }

    private boolean isOwnSeat(){
        return isSameUid(uid);
    }

    /**
     * 展示视频
     * @param mUid 展示用户id
     */
    private void showSurface(int mUid){
        // A uid equal to our own gets a local view, and any other uid gets a remote view; an
        // existing surface is reused rather than recreated.
        int showId = mUid == 0 ? uid : mUid;
        if (surface == null){
            if (uid == showId){
                surface = RtcManager.getInstance().createLocalView(showId);
            } else {
                surface = RtcManager.getInstance().createRemoteView(showId);
            }
        }
        if (surface != null){
            fl_surface.removeAllViews();
            // A view can have only one parent, so the surface's old container is emptied first;
            // all of that container's children go, not only the surface.
            if (surface.getParent() != null){
                ViewGroup parent = (ViewGroup) surface.getParent();
                parent.removeAllViews();
            }
            fl_surface.addView(surface);
            fl_surface.setVisibility(View.VISIBLE);
            // The tag keeps the shown uid so bindSeat can tell whether the surface belongs to the
            // seat's current user.
            fl_surface.setTag(showId);
        }
    }

    /**
     * Status "3" hides the nickname and shows the lock icon with no prompt; any other status shows
     * the default icon and the tap-to-link text.
     */
    private void setDefSeatView(String status){
        tv_nick_name.setText("等待连麦");
        tv_nick_name.setVisibility("3".equals(status) ? View.GONE : View.VISIBLE);
        tv_link_def.setCompoundDrawablesWithIntrinsicBounds(0, "3".equals(status) ? R.drawable.ic_club_seat_lock : R.drawable.ic_video_link_seat_def, 0, 0);
        tv_link_def.setText("3".equals(status) ? "" : "点击连麦");
        fl_surface.removeAllViews();
        iv_mic_state.setVisibility(View.GONE);
    }

    /**
     * The dice takes half the seat width, for example 300 gives 150.
     */
    public void setSize(int width){
        if (fl_dice != null && itemView != null){
            fl_dice.setSize(width / 2);
            itemView.getLayoutParams().width = width;
        }
    }
    public void setDiceAnimCallBack(DiceAnimView.DiceResultCallback callback){
        if (callback != null && fl_dice != null){
            fl_dice.setDiceAnimCallBack(callback);
        }
    }

    public void setItemListener(ClubRoomController itemListener) {
        this.itemListener = itemListener;
    }

    public void setMUid(int uid) {
        this.uid = uid;
    }

    public void setUserInfo(UserInfo2 userInfo) {
        this.userInfo = userInfo;
    }

    public void setLocation(int location) {
        this.location = location;
    }

    /**
     * 更新视频流状态
     * @param uid
     * @param mute  true:停止视频
     */
    public void updateVideoSeat(int uid, boolean mute){
        // Acts only when the seat has a user whose uid matches; a uid of 0 means our own.
        if (!hasUser(seatInfo) || !isSameUid(uid)){ return;}

        if (mute){
            resetSurface();
        } else {
            //有视频
            showSurface(uid);
        }
    }
    public void updateAudioSeat(int uid, boolean mute){
        if (!hasUser(seatInfo) || !isSameUid(uid)){ return;}
        setMicIcon(mute);
    }

    private void setMicIcon(boolean muteAudio){
        iv_mic_state.setVisibility(muteAudio ? View.VISIBLE : View.GONE);
    }

    /**
     * For example, with our uid 42, isSameUid(0) compares 42 with the seat user's uid.
     */
    private boolean isSameUid(int mUid){
        int showId = mUid == 0 ? uid : mUid;
        return seatInfo != null && seatInfo.user != null && showId == seatInfo.user.uid;
    }

    public void onDiceMsg(LiveDiceMsg msg){
        // The dice plays only on the seat whose imAccount sent the message.
        if (msg.from.equals(seatInfo.imAccount)){
            //显示动画
            if (fl_dice != null){
                fl_dice.showDice(msg);
            }
        }
    }

    public void onRefreshLinkMsg(ClubRefreshLinkMsg msg){
        if (msg == null){return;}
        // Status "1" fills the seat only when the message's location equals ours; any other status
        // clears the seat only when the message's user uid matches the seated user.
        if ("1".equals(msg.status)){
            if (this.location != msg.location){return;}
            seatInfo.user = msg.userInfo;
            seatInfo.status = "1";
            ImageLoader.load(seatInfo.user.avatar, iv_bg);
            tv_nick_name.setText(seatInfo.user.nickname);
            setSeatViewState(true);
        } else {
            if (seatInfo != null && seatInfo.user != null && seatInfo.user.uid == msg.userInfo.uid){
                seatInfo.status = "0";
                seatInfo.user = null;
                setSeatViewState(false);
                setDefSeatView("0");
            }
        }
    }

    @Override
    public void onTipMsg(int tipId) {

    }

    @Override
    public void onTipMsg(String tip) {
        // The failure path clears the loading state that requestLink set, then shows the text.
        itemListener.setLoading(false);
        ToastUtil.show(tip);
    }

    @Override
    public void onJoinAccepted(ClubConnectInfo connectInfo) {
        // seatId is kept for disconnectLink and for sendVideoState and sendAudioState.
        if (connectInfo != null){
            seatInfo.seatId = connectInfo.seatId;
        }
        itemListener.setLoading(false);
        Log.e("audio", "muteLocalAudioStream:false");
        // We join with video muted and audio open, so the seat records videoState "2" to match the
        // engine.
        itemListener.updateLinkState("1", "2");
        RtcManager.getInstance().getRtcEngine().setClientRole(1);
        RtcManager.getInstance().getRtcEngine().muteLocalVideoStream(true);
        RtcManager.getInstance().getRtcEngine().muteLocalAudioStream(false);
        seatInfo.user = new SeatUser();
        seatInfo.videoState = "2";
        if (userInfo != null){
            ImageLoader.load(userInfo.getAvatar(), iv_bg);
            tv_nick_name.setText(userInfo.getNickname());
        }
        setSeatViewState(true);
        // Setting our uid makes hasUser, isOwnSeat and the uid checks treat this seat as ours.
        seatInfo.user.uid = uid;
        itemListener.setLinkType("audio_vedio");
    }

    @Override
    public void onLinkAccepted() {
        itemListener.setLoading(false);
        ToastUtil.show("连麦申请成功");
    }

    @Override
    public void onLinkEnded() {
        itemListener.setLoading(false);
        itemListener.updateLinkState("0", "0");

        seatInfo.user = null;
        RtcManager.getInstance().getRtcEngine().setClientRole(2);
        setSeatViewState(false);
        //清除视频
        resetSurface();
        itemListener.setLinkType("");
    }

    public void onSeatPolicyChanged(String location, String policy){
        if (TextUtils.isEmpty(location) || TextUtils.isEmpty(policy)){return;}
        // For example, location "3" matches only the seat whose location field is 3; the policy
        // becomes the status and the empty-seat view is redrawn.
        if (!location.equals(String.valueOf(this.location))){return;}
        seatInfo.status = policy;
        setDefSeatView(policy);
    }

    @Override
    public void onVideoMuteChanged(String state) {
        seatInfo.videoState = state;
        // State "2" mutes local video and removes the surface; any other state shows it again.
        RtcManager.getInstance().getRtcEngine().muteLocalVideoStream("2".equals(state));
        itemListener.updateLinkState(seatInfo.audioState, seatInfo.videoState);
        //更新座位流
        updateVideoSeat(seatInfo.user.uid, "2".equals(state));
    }

    @Override
    public void onAudioMuteChanged(String state) {
        seatInfo.audioState = state;
        Log.e("audio", "muteLocalAudioStream:" + "2".equals(state));
        // Only "2" mutes here, while bindSeat treats both "2" and "3" as muted.
        RtcManager.getInstance().getRtcEngine().muteLocalAudioStream("2".equals(state));
        itemListener.updateLinkState(state, seatInfo.videoState);
        setMicIcon("2".equals(state));
    }

    public boolean hasSeatUser(){
        return hasUser(seatInfo);
    }

    public ClubSeatInfo getSeatInfo() {
        return seatInfo;
    }

    public void showSpeaking(int uid) {
        if (!hasUser(seatInfo) || !isSameUid(uid)){return;}

        // While the indicator is visible, further calls return early, so it hides 1000 ms after
        // the first call and the next call can show it again.
        if (iv_speaking.getVisibility() == View.VISIBLE){
            return;
        }
        iv_speaking.setVisibility(View.VISIBLE);
        iv_speaking.postDelayed(hideSpeakingRunnable, 1000);
    }

    public Runnable hideSpeakingRunnable = new Runnable() {
        @Override
        public void run() {
            // The runnable fires later, after unbind may have set iv_speaking to null.
            if (iv_speaking != null){
                iv_speaking.setVisibility(View.GONE);
            }
        }
    };

    @Override
    public void release() {
        if (itemListener != null){
            itemListener.refresh();
        }
    }

    @Override
    public void onSeatEvent() {

    }

    @Override
    public void onDetachedFromWindow() {
        // The presenter is detached before the view leaves the window, so later results don't
        // reach it.
        if (presenter != null){
            presenter.detachView();
        }
        super.onDetachedFromWindow();
    }

    /**
     * 刷新本地连麦
     */
    public void refreshLocalLink(String address) {
        // Every seat that passes the checks calls setRefreshing(false), but only the seat whose
        // location equals address joins again.
        if (TextUtils.isEmpty(address)){return;}
        if (itemListener == null){return;}
        final ChannelUser channelUser = itemListener.getChannelUser();
        if (channelUser == null){return;}
        itemListener.setRefreshing(false);
        if (String.valueOf(location).equals(address)){
            presenter.joinLink(channelUser.channelId, "audio_vedio", address);
        }
    }

    public void sendVideoState() {
        if (isOwnSeat()){
            final ChannelUser channelUser = itemListener.getChannelUser();
            if (channelUser == null) return;
            // Empty or "0" state isn't sent; only our own seat reports, using the seatId from
            // onJoinAccepted.
            if (TextUtils.isEmpty(seatInfo.videoState) || "0".equals(seatInfo.videoState)){ return; }
            presenter.setVideoState(channelUser.channelId, seatInfo.seatId, seatInfo.videoState);
        }
    }

    public void sendAudioState() {
        if (isOwnSeat()){
            final ChannelUser channelUser = itemListener.getChannelUser();
            if (channelUser == null) return;
            if (TextUtils.isEmpty(seatInfo.audioState) || "0".equals(seatInfo.audioState)){ return; }
            presenter.setAudioState(channelUser.channelId, seatInfo.seatId, seatInfo.audioState);
        }
    }

    /**
     * Starts the link request for the given view; used by the confirm dialog listener.
     */
    public static void startLinkWithView(ClubVideoSeatItemView view, ChannelUser channelUser){
        view.requestLink(channelUser);
    }

    private void requestLink(ChannelUser channelUser){
        // Loading stays on until a presenter callback such as onTipMsg, onJoinAccepted,
        // onLinkAccepted or onLinkEnded turns it off.
        itemListener.setLoading(true);
        if (itemListener.needApproval()) {
            // The seat number is sent as text for both applyLink and joinLink.
            presenter.applyLink(channelUser.channelId, "audio_vedio", String.valueOf(seatInfo.seatNum));
        } else {
            presenter.joinLink(channelUser.channelId, "audio_vedio", String.valueOf(seatInfo.seatNum));
        }
    }
}
