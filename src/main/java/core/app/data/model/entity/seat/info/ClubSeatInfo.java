package core.app.data.model.entity.seat.info;

import core.app.data.model.entity.seat.SeatUser;

/**
 * One seat of a club video room. status "0" (or empty) is free, "3" locked by the host; audio and
 * video states "1" on, "2" off.
 */
public class ClubSeatInfo {
    public SeatUser user;
    public String seatId;
    public int seatNum;
    public String status;
    public String audioState;
    public String videoState;
    public String imAccount;
}
