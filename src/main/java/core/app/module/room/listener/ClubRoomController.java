package core.app.module.room.listener;

import com.dalretec.modellib.data.model.club.ClubInitInfo;

/**
 * What a club room's seat asks of the room that holds it.
 */
public interface ClubRoomController {

    ClubInitInfo getChannelUser();

    boolean isHost();

    /** Whether a link-up needs the host's approval (an application) or joins at once. */
    boolean needApproval();

    String getLinkAuth();

    void setLoading(boolean loading);

    void updateLinkState(String audioState, String videoState);

    void setLinkType(String linkType);

    void setRefreshing(boolean refreshing);

    void onSeatUserClick(String userId);

    void refresh();
}
