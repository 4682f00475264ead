/*
 * Binds each ClubConnectApply to item_club_link_apply, showing the nickname, the avatar and a
 * delete button. Whether the button shows depends on the owner flag and the user id given at
 * construction.
 */
package app.core.ui.module.club.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalretec.rabbitapp.R;

import app.core.model.data.entity.club.ClubConnectApply;
import image.ImageLoader;

/**
 * Rows of link-up applications; the room's owner may delete any of them, a user only their own.
 */
public class LinkApplyAdapter extends BaseQuickAdapter<ClubConnectApply, BaseViewHolder> {
    private final boolean isOwner;
    private final String currentUserId;

    public LinkApplyAdapter(boolean isOwner, String currentUserId) {
        super(R.layout.item_club_link_apply);
        this.isOwner = isOwner;
        this.currentUserId = currentUserId;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClubConnectApply item) {
        // setGone shows the view when the condition is true. Owners see delete on every row, and
        // others only where userId equals their id; a null userId never matches. Clicks on btn_del
        // and iv_head are reported as child clicks.
        helper.setText(R.id.tv_name, item.nickname)
              .setGone(R.id.btn_del, isOwner || (item.userId != null && item.userId.equals(currentUserId)))
              .addOnClickListener(R.id.btn_del)
              .addOnClickListener(R.id.iv_head);
        ImageLoader.loadAvatar(item.avatar, helper.getView(R.id.iv_head));
    }
}
