/*
 * Binds each PacketDetail row's nickname, max label, time, coin amount and avatar.
 */
package app.ui.greet;

import android.util.Log;
import android.widget.ImageView;

import cn.mimilive.sysm.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.core.model.data.bean.PacketDetail;
import image.ImageLoader;

public class PacketDetailAdapter extends BaseQuickAdapter<PacketDetail, BaseViewHolder> {

    public PacketDetailAdapter() {
        super(R.layout.item_packet_detail_list);
    }

    @Override
    public void convert(BaseViewHolder holder, PacketDetail item) {

        holder.setText(R.id.tv_nick, item.nickname)
                .setGone(R.id.tv_max_label, item.maxFlag == 1).setText(R.id.tv_time, item.time).setText(R.id.tv_coin_num, item.coinNum);

        // Writes the adapter position to the error log on every bind.
        Log.e("covert", "pos = " + holder.getAdapterPosition());

        ImageLoader.loadAvatar(item.avatar, (ImageView) holder.getView(R.id.iv_head));
    }
}
