/*
 * A vertical list of plain text rows built by hand. bindUser clears it and adds one row per blog's
 * content, or a single home_no_blogs row when there are none. It lives inside a
 * FriendDetailsActivity, and handleActivityResult marks that activity for reload.
 */
package com.dalretec.rabbitapp.module.blogs;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalretec.modellib.data.model.dynamic.DynamicModel;
import com.dalretec.rabbitapp.R;
import com.dalretec.rabbitapp.module.home.FriendDetailsActivity;

import app.core.model.data.bean.UserInfo2;

/**
 * The profile's blog page: the text of each of the user's blogs.
 */
public class FriendBlogView extends LinearLayout {

    public FriendBlogView(FriendDetailsActivity activity) {
        super(activity);
        setOrientation(VERTICAL);
        // 12 dp converted to pixels: at density 2.0 that is 24 px, and the cast drops any
        // fraction.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
    }

    public void bindUser(UserInfo2 info, boolean isSelf) {
        // Cleared first, so binding again replaces the rows instead of adding more.
        removeAllViews();
        // A null blog info, a null list and an empty list all give the same single row.
        if (info.getBlogInfo() == null || info.getBlogInfo().getBlogs() == null || info.getBlogInfo().getBlogs().isEmpty()) {
            addRow(getContext().getString(R.string.home_no_blogs));
            return;
        }
        for (DynamicModel blog : info.getBlogInfo().getBlogs()) {
            addRow(blog.content);
        }
    }

    /**
     * A blog was posted: the profile loads again when it shows.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        ((FriendDetailsActivity) getContext()).setNeedReload(true);
    }

    private void addRow(String text) {
        TextView row = new TextView(getContext());
        row.setText(text);
        addView(row);
    }
}
