/*
 * Binds each GiftDialogUser row to its name, avatar and selection state. The selection state
 * drives both a marker and the background behind the name.
 */
package app.ui.gift;

import android.widget.ImageView;
import android.widget.TextView;

import cn.mimilive.sysm.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.dalretec.modellib.data.model.live.agroom.GiftDialogUser;
import image.ImageLoader;

public class LiveGiftUserAdapter extends BaseQuickAdapter<GiftDialogUser, BaseViewHolder> {

    public LiveGiftUserAdapter() {
        super(R.layout.item_live_gift_user);
    }

    @Override
    public void convert(BaseViewHolder helper, GiftDialogUser item) {
        ImageView ivHead = (ImageView) helper.getView(R.id.iv_head);
        TextView tvName = (TextView) helper.getView(R.id.tv_nick);
        tvName.setText(item.roleName);
        ImageLoader.loadAvatar(item.avatar, ivHead);
        // setGone shows iv_selected only while item.selected is true, and otherwise hides it as
        // GONE.
        helper.setGone(R.id.iv_selected, item.selected);
        // The name sits on the pink rounded background when selected and on the gray one
        // otherwise.
        helper.setBackgroundRes(R.id.tv_nick, item.selected? com.jpushlib.R.drawable.common_bg_pink_round10_sp : com.jpushlib.R.drawable.common_bg_gray_round);
    }
}
