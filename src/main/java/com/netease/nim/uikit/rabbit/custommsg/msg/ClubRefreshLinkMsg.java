package com.netease.nim.uikit.rabbit.custommsg.msg;

import core.app.data.model.entity.seat.SeatUser;

/**
 * A club room's seat change: status "1" seats the user at location, any other status frees the
 * user's seat.
 */
public class ClubRefreshLinkMsg extends BaseCustomMsg {
    public String status;
    public int location;
    public SeatUser userInfo;
}
