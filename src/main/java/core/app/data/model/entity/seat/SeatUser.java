package core.app.data.model.entity.seat;

/**
 * The user sitting on a club room seat: user id, RTC uid, name and avatar.
 */
public class SeatUser {
    public String userId;
    public int uid;
    public String nickname;
    public String avatar;
}
