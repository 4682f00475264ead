/*
 * A frame laid over a call or room that shows the latest gift as one centred line of text. Each
 * new gift overwrites the line, which stays until the next gift arrives.
 */
package com.netease.nim.uikit.rabbit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dalretec.modellib.data.model.BarrageInfo;
import com.netease.nim.uikit.rabbit.custommsg.msg.GiftChatMsg;
import com.netease.nim.uikit.rabbit.custommsg.msg.GiftPrizeMsg;

/**
 * The layer over a call or room where gifts show: the last gift shows as a line of text (gift
 * name and count), without animation.
 */
public class GlobalAnimView extends FrameLayout {
    private final TextView giftText;

    public GlobalAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The text view is made in code and centred in the frame, so no layout file is involved.
        giftText = new TextView(context);
        giftText.setTextColor(0xffffd54f);
        addView(giftText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void initShellAnim() {
    }

    public void showGiftAnim(GiftChatMsg msg) {
        // A message missing info or its gift is dropped without error, and the previous text stays
        // on screen.
        if (msg == null || msg.info == null || msg.info.gift == null) return;
        // A gift named Rose sent as a combo of 3 shows "Rose x3". A single send shows "x1", the
        // GiftChatMsg default.
        giftText.setText(msg.info.gift.name + " x" + msg.multi_amount);
    }

    public void addGiftPrizeAnim(GiftPrizeMsg msg) {
    }

    public void addBarrageAnim(BarrageInfo info) {
    }
}
