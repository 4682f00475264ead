/*
 * Binds one BlogNewsInfo per row of the news list: the avatar, the first picture, the nickname and
 * time, either the message text or a praise icon, a video-play badge and a flower label. The
 * avatar is registered as a clickable child so the owning activity can open the sender's profile.
 */
package com.dalretec.rabbitapp.module.blogs;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mimilive.sysm.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.uikit.business.session.emoji.MoonUtil;
import com.dalretec.modellib.data.model.dynamic.BlogNewsInfo;

import image.ImageLoader;
import utils.DpUtils;

public class BlogNewsAdapter extends BaseQuickAdapter<BlogNewsInfo, BaseViewHolder> {

    public BlogNewsAdapter() {
        super(R.layout.item_blog_news);
    }

    @Override
    public void convert(BaseViewHolder viewHolder, BlogNewsInfo data) {
        ImageView photo = viewHolder.getView(R.id.iv_head);
        TextView tv_content = viewHolder.getView(R.id.tv_content);
        ImageView iv_content = viewHolder.getView(R.id.iv_content);
        TextView tv_flower = viewHolder.getView(R.id.tv_flower);
        ImageLoader.loadAvatar(data.avatar, photo);
        // Only the first picture is shown. With none, loading null clears whatever a recycled row
        // still displayed.
        if (data.picturelist != null && !data.picturelist.isEmpty()) {
            ImageLoader.loadImage(data.picturelist.get(0), iv_content, 5);
        } else {
            ImageLoader.loadImage(null, iv_content);
        }
        // setGone shows a view when its flag is true and makes it GONE otherwise. setVisible makes
        // tv_content INVISIBLE instead, so a row with an icon keeps the text's space.
        viewHolder.setText(R.id.tv_nick, data.nickname).setText(R.id.tv_time, data.time)
                .setGone(R.id.iv_praise, data.icon != null)
                .setVisible(R.id.tv_content, data.icon == null)
                .setGone(R.id.iv_video_play, !TextUtils.isEmpty(data.video_url))
                .addOnClickListener(R.id.iv_head);

        MoonUtil.identifyFaceExpression(mContext, tv_content, data.msg, 0);
        if (data.icon != null) {
            ImageView iv_praise = viewHolder.getView(R.id.iv_praise);
            ViewGroup.LayoutParams layoutParams = iv_praise.getLayoutParams();
            // The icon is drawn 16 dp tall and keeps its aspect ratio: w 60 and h 20 give v 3 and
            // a width of 48 dp. If h is 0, the float division yields infinity or NaN without
            // throwing, and the width falls back to 40 dp.
            float v = (float) data.icon.realmGet$w() / (float) data.icon.realmGet$h();
            layoutParams.height = DpUtils.dpToPx(mContext, 16);
            layoutParams.width = DpUtils.dpToPx(data.icon.realmGet$h() == 0 ? 40 : v * 16);
            ImageLoader.loadImage(data.icon.realmGet$url(), iv_praise);

        }
        // Only rows of type "3" show tv_flower, and its text is set empty.
        if ("3".equals(data.type)) {
            tv_flower.setVisibility(View.VISIBLE);
            tv_flower.setText("");
        } else {
            tv_flower.setVisibility(View.GONE);
        }


    }
}
