/*
 * Plain holder read field by field: the title, desc and avatar strings plus a ButtonInfo for the
 * popup's one button, all null until set.
 */
package com.dalretec.modellib.data.model.club;

import com.dalretec.modellib.data.model.ButtonInfo;

/**
 * An invitation to a club as the invitation popup shows it: the inviter's avatar, texts and the
 * button that follows the invitation's link.
 */
public class ClubInviteDetailInfo {
    public String title;
    public String desc;
    public String avatar;
    public ButtonInfo button;
}
