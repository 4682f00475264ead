/*
 * Binds one blog comment row: author avatar, nickname, time, an age badge styled by gender, the
 * comment text and an optional quoted reply block. Both text fields are passed to the emoji helper
 * after being set. A level icon and a VIP icon are looked up in the icon manager by tag. bindIcon
 * and bindIconSize then size and load each one, or hide the view when no icon matches.
 */
package app.dynamic;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mimilive.sysm.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.uikit.business.session.emoji.MoonUtil;
import com.dalretec.modellib.data.model.IconInfo;
import com.dalretec.modellib.data.model.dynamic.BlogCommentInfo;

import app.base.lib.util.ScreenUtils;
import app.base.lib.util.image.ImageLoader;
import app.main.data.icon.IconManager;

public class BlogCommentAdapter extends BaseQuickAdapter<BlogCommentInfo, BaseViewHolder> {

    public BlogCommentAdapter() {
        super(R.layout.item_blog_comment);
    }

    @Override
    public void convert(BaseViewHolder helper, BlogCommentInfo item) {
        ImageView ivHead = helper.getView(R.id.iv_head);
        ImageLoader.loadCircleImage(item.getAvatar(), ivHead);
        TextView tvAge = helper.getView(R.id.tv_age);
        // Gender 1 selects the male badge background and any other value the female one. The reply
        // block is shown only when the comment carries a reply user id.
        helper.setText(R.id.tv_nick, item.getNickname())
                .setText(R.id.tv_time, item.getCreateTime())
                .setText(R.id.tv_age, item.getAge())
                .setBackgroundRes(R.id.tv_age, item.getGender() == 1 ? R.drawable.bg_male_age : R.drawable.bg_female_age)
                .setText(R.id.tv_content, item.getContent())
                .addOnClickListener(R.id.iv_head)
                .setGone(R.id.cl_reply, !TextUtils.isEmpty(item.getReplyUserId()))
                .setText(R.id.tv_reply_title, String.format("", item.getReplyNickname()))
                .setText(R.id.tv_reply_content, item.getReplyContent());
        TextView content = helper.getView(R.id.tv_content);
        TextView replyContent = helper.getView(R.id.tv_reply_content);

        tvAge.setCompoundDrawablesWithIntrinsicBounds(1 == item.getGender() ? R.drawable.ic_sex_male : R.drawable.ic_sex_female, 0, 0, 0);

        // Runs after the plain setText calls above, handing the same content and reply text to the
        // emoji helper for these two views.
        MoonUtil.identifyFaceExpression(mContext, content, item.getContent(), 0);
        MoonUtil.identifyFaceExpression(mContext, replyContent, item.getReplyContent(), 0);
        // Tag choice: gender 1 with wealth data gives "wealth_<level>" (level 5 gives "wealth_5").
        // Otherwise, charm data gives "charm_<level>". With neither, the tag stays empty.
        String iconTag = "";
        if (item.getGender() == 1 && item.getWealth() != null) {
            iconTag = String.format("wealth_%s", item.getWealth().getLevel());
        } else if (item.getCharm() != null) {
            iconTag = String.format("charm_%s", item.getCharm().getLevel());
        }
        IconInfo iconInfo = IconManager.getInstance().getIcon(iconTag);
        bindIcon(iconInfo, helper.getView(R.id.iv_label));

        ImageView ivVip = helper.getView(R.id.iv_vip);
        String vip_tag = String.format("vip_%s", item.getVip());
        bindIcon(IconManager.getInstance().getIcon(vip_tag), ivVip);
    }


    /**
     * When no icon matched the tag the view is hidden; otherwise it is made visible and sizing and
     * loading are left to bindIconSize.
     */
    private void bindIcon(IconInfo iconInfo, ImageView iv) {
        if (iconInfo == null) {
            iv.setVisibility(View.GONE);
        } else {
            iv.setVisibility(View.VISIBLE);
            bindIconSize(iconInfo, iv, iv.getLayoutParams());
        }
    }

    private void bindIconSize(IconInfo iconInfo, ImageView iv, ViewGroup.LayoutParams layoutParams) {
        // Height is fixed at 16dp and width keeps the icon's aspect ratio: a 48×16 icon gives
        // ratio 3 and a 48dp width. When the reported height is 0 the ratio is ignored and width
        // falls back to 40dp. The layout params are changed in place before the image load.
        float ratio = (float) iconInfo.getWidth() / (float) iconInfo.getHeight();
        layoutParams.height = ScreenUtils.dp2px(16f);
        layoutParams.width = ScreenUtils.dp2px(iconInfo.getHeight() == 0 ? 40 : 16 * ratio);
        ImageLoader.loadImage(iconInfo.getUrl(), iv);
    }
}
