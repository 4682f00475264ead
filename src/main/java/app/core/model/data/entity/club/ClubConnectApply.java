/*
 * Plain data holder. LinkApplyAdapter compares userId with the signed-in user's id to decide who
 * may delete the row.
 */
package app.core.model.data.entity.club;

/**
 * One application to link up (go on the mic) in a club room.
 */
public class ClubConnectApply {
    public String userId;
    public String nickname;
    public String avatar;
}
