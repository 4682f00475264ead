/*
 * Screen that only adds a back button and the my_blogs title on top of PageActivity.
 */
package com.dalretec.rabbitapp.module.blogs;

import com.dalretec.rabbitapp.ui.activity.PageActivity;

import cn.mimilive.sysm.R;

/**
 * The plain form of the user's own posts.
 */
public class BlogMineActivity extends PageActivity {

    @Override
    public void initView() {
        setBack();
        setTitle(R.string.my_blogs);
    }
}
