/*
 * Shows four VIP seats in a room and keeps them in step with seat data. init sizes and numbers the
 * four item views, and setSeatData hands one SeatInfo to each seat in order. setSeatData also
 * rebuilds a map of occupied seats keyed by user id and tells the room controller whether the
 * current user holds a seat. Later events such as rank, mute, speaking, dice or new-apply changes
 * go to a single seat, found by numeric uid or by user-id string against each item view's current
 * occupant. The listener and uid setters pass their value on to every item.
 */
package com.dalretec.rabbitapp.module.club;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;

import butterknife.BindViews;

import com.netease.nim.uikit.rabbit.custommsg.msg.LiveDiceMsg;
import com.pingan.baselibs.base.BaseFrameView;
import com.dalretec.rabbitapp.R;

import app.base.lib.utils.ScreenUtil;
import app.core.frame.data.model.UserInfo;
import app.core.frame.data.model.seat.SeatInfo;
import app.core.frame.manager.UserManager;
import app.core.ui.module.club.ClubRoomController;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * desc: 房间内VIP座位
 */
public class ClubVipSeatView extends BaseFrameView {

  @BindViews({R.id.v_seat1, R.id.v_seat2, R.id.v_seat3, R.id.v_seat4})
  public List<ClubVipSeatItemView> seatViews;

  public ClubRoomController itemListener;
  /**
   * This map holds the occupied seats keyed by user id. setSeatData rebuilds it on every call, and
   * it is null until the first call.
   */
  public Map<String, SeatInfo> seatUsers;
  public List<SeatInfo> seatData;
  public String[] rankColors;
  public int myUid;

  public UserInfo currentUser;

  public ClubVipSeatView(@NonNull Context context) {
    super(context);
  }

  public ClubVipSeatView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public ClubVipSeatView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public int getViewId() {
    return R.layout.view_club_top4_seat;
  }

  @Override
  public void init() {
    super.init();
    // The user is read once here, so a change of user after init is not seen by the permission
    // check in setSeatData.
    currentUser = UserManager.getCurrentUser();
    rankColors = new String[] {"", "", "", ""};

    int count = seatViews.size();
    int contentW = ScreenUtil.screenWidth;
    int padding = ScreenUtil.dpToPx(20.0F);
    int itemW = ScreenUtil.dpToPx(40.0F);
    int allItemWidth = 3 * itemW + 2 * padding;
    // Example: with a 1080 px screen, dpToPx giving 60 for 20 and 120 for 40, allItemWidth is
    // 3*120+2*60 = 480. space is then (1080-480)/4 = 150, and wWidth is 1080/4 = 270.
    int space = (contentW - allItemWidth) / count;
    // width of a quarter of the screen
    int wWidth = (ScreenUtil.screenWidth / 4);
    for (int i = 0; i < count; i++) {
      // This guard keeps any seat beyond the length of rankColors from indexing past the array.
      if (i < rankColors.length) {
        seatViews.get(i).setRankColor(rankColors[i]);
      }
      // Locations are 1-based and follow list order, which the binding fixes as v_seat1 to
      // v_seat4.
      seatViews.get(i).setLocation(i + 1);
      seatViews.get(i).setLayoutSize(space, wWidth);
    }
  }

  public void setItemListener(ClubRoomController itemListener) {
    this.itemListener = itemListener;
    for (int i = 0; i < seatViews.size(); i++) {
      seatViews.get(i).setSeatItemListener(itemListener);
    }
  }

  public void setMUid(int mUid) {
    this.myUid = mUid;
    for (int i = 0; i < seatViews.size(); i++) {
      seatViews.get(i).setMUid(mUid);
    }
  }

  public void setSeatData(List<SeatInfo> seatData) {
    if (seatData == null) {
      return;
    }
    if (seatViews == null) {
      return;
    }
    this.seatData = seatData;
    if (seatUsers == null) {
      seatUsers = new HashMap<>();
    } else {
      seatUsers.clear();
    }
    boolean usePermission = false;
    // The loop stops at the shorter list, so extra data entries are ignored and extra seats keep
    // what they last showed. A null entry still reaches its seat view but is not put in the map.
    // When a user id repeats, the later seat wins.
    for (int i = 0; i < seatData.size() && i < seatViews.size(); i++) {
      SeatInfo seat = seatData.get(i);
      seatViews.get(i).setSeatInfo(seat);
      if (seat != null && !TextUtils.isEmpty(seat.userId)) {
        seatUsers.put(seat.userId, seat);
      }
    }
    if (itemListener != null) {
      // usePermission is true only when the current user id is in the map just rebuilt. The
      // controller is told on every call, but only once a listener has been set.
      if (currentUser != null && hasSeatUser(currentUser.getUserId())) {
        usePermission = true;
      }
      itemListener.onSeatChanged(usePermission);
    }
  }

  public void setSeatRank(int uid, int rank) {
    // A uid of 0 never names a seat, so the method returns early.
    if (seatViews == null || seatViews.isEmpty() || uid == 0) {
      return;
    }
    ClubVipSeatItemView v = findSeatByUid(uid);
    if (v != null) {
      v.setRank(rank);
    }
  }

  public SeatInfo getSeatUser(String account) {
    if (seatUsers != null && seatUsers.containsKey(account)) {
      // The lookup only works after setSeatData has filled the map; before that, this returns
      // null.
      return seatUsers.get(account);
    } else {
      return null;
    }
  }

  public void setSeatMuted(int uid, boolean isMuted) {
    ClubVipSeatItemView target = findSeatByUid(uid);
    if (target != null) {
      target.setMuted(isMuted);
    }
  }

  public void setNewApplyState(String accountId, boolean hasNewApply) {
    ClubVipSeatItemView target = findSeatByUserId(accountId);
    if (target != null) {
      target.setNewApply(hasNewApply);
    }
  }

  public void setSeatSpeaking(int uid, String membersTalk) {
    ClubVipSeatItemView v = findSeatByUid(uid);
    if (v != null) {
      // Only the exact string "1" counts as speaking; null or any other value turns speaking off.
      v.setSpeaking("1".equals(membersTalk));
    }
  }

  public ClubVipSeatItemView findSeatByUserId(String account) {
    ClubVipSeatItemView result = null;
    for (int i = 0; i < seatViews.size(); i++) {
      String user = seatViews.get(i).getUserId();
      // Seats with an empty user id are skipped, and a null account matches nothing. The first
      // matching seat in list order is returned.
      if (!TextUtils.isEmpty(user) && user.equals(account)) {
        result = seatViews.get(i);
        break;
      }
    }
    return result;
  }

  public void updateMySeat() {
    // This uses myUid from setMUid. Before that call it is 0, findSeatByUid returns null and
    // nothing happens.
    ClubVipSeatItemView seat = findSeatByUid(myUid);
    if (seat != null) {
      seat.updateMySeat();
    }
  }

  public boolean hasSeatUser(String account) {
    return seatUsers != null && !TextUtils.isEmpty(account) && seatUsers.containsKey(account);
  }

  public void refreshSeat(String account) {
    ClubVipSeatItemView seat = findSeatByUserId(account);
    if (seat != null) {
      seat.refresh();
    }
  }

  public void refreshMySeat() {
    ClubVipSeatItemView seat = findSeatByUid(myUid);
    if (seat != null) {
      seat.refreshMySeat();
    }
  }

  public ClubVipSeatItemView findSeatByUid(int uid) {
    // 0 means no user, for both the argument and a seat's uid, so empty seats never match.
    if (uid == 0) {
      return null;
    }
    ClubVipSeatItemView result = null;
    for (int i = 0; i < seatViews.size(); i++) {
      int rsUid = seatViews.get(i).getUid();
      if (rsUid != 0 && uid == rsUid) {
        result = seatViews.get(i);
        break;
      }
    }
    return result;
  }

  public void showDiceMsg(LiveDiceMsg msg) {
    if (seatViews == null || seatViews.isEmpty() || msg == null) {
      return;
    }
    // The dice is shown on the seat whose occupant sent the message, matched by the message's from
    // id.
    ClubVipSeatItemView target = findSeatByUserId(msg.from);
    if (target != null) {
      target.showDice(msg);
    }
  }
}
