package core.app.data.model.entity.club;

/**
 * The server's answer to joining a club room's link-up: the seat taken (its connect id).
 */
public class ClubConnectInfo {
    public String seatId;
}
