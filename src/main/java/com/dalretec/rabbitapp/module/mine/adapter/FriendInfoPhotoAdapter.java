/*
 * Fills item_friend_photo cells from Plist entries; the isMe flag set at construction decides
 * whether an empty src marks the manage cell.
 */
package com.dalretec.rabbitapp.module.mine.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalretec.modellib.data.model.Plist;

import cn.mimilive.sysm.R;
import image.ImageLoader;

/**
 * Album photos. On one's own profile an entry without a picture is the cell that manages the album.
 */
public class FriendInfoPhotoAdapter extends BaseQuickAdapter<Plist, BaseViewHolder> {
    private final boolean isMe;

    public FriendInfoPhotoAdapter(boolean isMe, int gender) {
        super(R.layout.item_friend_photo);
        this.isMe = isMe;
    }

    @Override
    public void convert(BaseViewHolder helper, Plist item) {
        // On any other profile an empty src still goes to ImageLoader.
        boolean manage = isMe && TextUtils.isEmpty(item.realmGet$src());
        // The text is set on every bind, so a recycled cell drops an earlier "+".
        helper.setText(R.id.tv_photo, manage ? "+" : "");
        ImageView photo = helper.getView(R.id.iv_photo);
        if (!manage) ImageLoader.load(item.realmGet$src(), photo);
    }
}
