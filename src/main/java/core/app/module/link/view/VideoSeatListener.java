package core.app.module.link.view;

import core.app.data.model.entity.club.ClubConnectInfo;

/**
 * What VideoLinkPresenter reports to a club room seat.
 */
public interface VideoSeatListener {

    void onTipMsg(int tipId);

    void onTipMsg(String tip);

    void onJoinAccepted(ClubConnectInfo connectInfo);

    void onLinkAccepted();

    void onLinkEnded();

    void onVideoMuteChanged(String state);

    void onAudioMuteChanged(String state);

    void onSeatEvent();

    void release();
}
