/*
 * Builds its rows in code. A title TextView is always child 0, and each new gift list replaces
 * every row after it. The title depends on whether the profile is the viewer's own. A null or
 * empty list shows a single placeholder row.
 */
package com.dalretec.rabbitapp.module.home;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalretec.modellib.data.model.MyGift;
import com.dalretec.rabbitapp.R;

import java.util.List;

import app.core.model.data.bean.UserInfo2;

/**
 * The profile's info page: the gifts the user has received, one row each.
 */
public class FriendGiftView extends LinearLayout {
    private final TextView title;

    public FriendGiftView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // Converts 12 dp to pixels. At density 2.625 this is 31.5, which the cast truncates to 31
        // px.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        title = new TextView(context);
        addView(title);
    }

    public void bindUser(UserInfo2 info, boolean isSelf) {
        title.setText(isSelf ? R.string.home_my_gifts : R.string.home_user_gifts);
    }

    public void setGiftList(List<MyGift> gifts) {
        // Removes everything except the title at index 0. With only the title present, the count
        // is 0 and nothing is removed.
        removeViews(1, getChildCount() - 1);
        if (gifts == null || gifts.isEmpty()) {
            addRow(getContext().getString(R.string.home_no_gifts));
            return;
        }
        for (MyGift gift : gifts) {
            // Each row is the name, then " x", then the count, so a gift named Rose with num 3
            // shows "Rose x3".
            addRow(gift.getName() + " x" + gift.getNum());
        }
    }

    private void addRow(String text) {
        TextView row = new TextView(getContext());
        row.setText(text);
        addView(row);
    }
}
