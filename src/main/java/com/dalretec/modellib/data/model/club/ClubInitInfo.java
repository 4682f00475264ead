package com.dalretec.modellib.data.model.club;

/**
 * A club room as the user enters it (club.php): its channel.
 */
public class ClubInitInfo {
    public String channelId;
}
