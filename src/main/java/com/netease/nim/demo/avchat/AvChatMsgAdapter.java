/*
 * Appends call messages as they arrive and binds each one to a white TextView holding the line
 * from textOf. addData notifies only the new last row, so the fifth message inserts row 4.
 */
package com.netease.nim.demo.avchat;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.rabbit.custommsg.msg.BaseCustomMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.GiftChatMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.VideoTextMsg;

import java.util.ArrayList;
import java.util.List;

import cn.mimilive.sysm.R;

/**
 * The messages of a call, one line each: text, dice and gifts.
 */
public class AvChatMsgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<BaseCustomMsg> data = new ArrayList<>();

    public AvChatMsgAdapter(Context context) {
        this.context = context;
    }

    public void addData(BaseCustomMsg msg) {
        data.add(msg);
        notifyItemInserted(data.size() - 1);
    }

    /**
     * VideoTextMsg is checked first: cmd LIVE_DICE uses the dice string with the nickname and the
     * result, and any other cmd shows "nickname: msg". A GiftChatMsg shows the gift name and
     * multi_amount only when info is set. With null info, and for every other type, the raw cmd is
     * shown.
     */
    public String textOf(BaseCustomMsg msg) {
        if (msg instanceof VideoTextMsg) {
            VideoTextMsg text = (VideoTextMsg) msg;
            return "LIVE_DICE".equals(msg.cmd) ? context.getString(R.string.avchat_msg_dice, text.nickname, text.msg) : text.nickname + ": " + text.msg;
        }
        if (msg instanceof GiftChatMsg && ((GiftChatMsg) msg).info != null) {
            GiftChatMsg gift = (GiftChatMsg) msg;
            return context.getString(R.string.avchat_msg_gift, gift.info.gift.name, gift.multi_amount);
        }
        return msg.cmd;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = new TextView(context);
        view.setTextColor(0xffffffff);
        // ViewHolder is abstract, so an empty anonymous subclass is needed.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(textOf(data.get(position)));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
