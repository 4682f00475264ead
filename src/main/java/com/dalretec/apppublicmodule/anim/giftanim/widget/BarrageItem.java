/*
 * A single barrage (danmaku) row: an avatar, a nickname line and a description, drawn over a
 * rounded background. setData fills the row in one of two modes. Gift messages show the sender,
 * then the recipient and gift name in coloured spans, with a big or small gift icon. Other
 * messages show a title and HTML content, optionally passed through the router's formatter and
 * recoloured. Both modes then set the extra icon and the background. Last, setData measures the
 * info block to size the background and to publish contentWidth for whoever positions the row.
 */
package com.dalretec.apppublicmodule.anim.giftanim.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pingan.baselibs.utils.ScreenUtil;
import com.pingan.baselibs.utils.image.AvatarTransform;
import com.pingan.baselibs.utils.image.ImageLoader;
import com.dalretec.apppublicmodule.R;
import com.dalretec.apppublicmodule.router.CallRouter;
import com.dalretec.apppublicmodule.router.RouterHolder;
import com.dalretec.modellib.data.model.BarrageInfo;

/**
 * 弹幕Item view
 */
public class BarrageItem extends FrameLayout {
    private TextView nickTv;
    private TextView descTv;
    private ImageView headIv;
    private ImageView bigGiftIv;
    private ImageView smallGiftIv;
    /**附加的icon*/
    private ImageView extIv;
    /**信息容纳的view*/
    private LinearLayout infoLayout;
    /**背景view*/
    private View bgView;

    public String text;
    public int textColor;
    public int textSize;
    public int offsetX;
    public int offsetY;
    /** 弹幕内容的宽度 **/
    public int contentWidth;
    /**
     * Holds the last non-null info given to setData; getModel returns it.
     */
    private BarrageInfo model;

    public BarrageItem(@NonNull Context context) {
        super(context);
        // Inflating with this as the root attaches the layout's children to this FrameLayout, so
        // the returned view is this and the lookups below search its children.
        View view = LayoutInflater.from(context).inflate(R.layout.item_barrage_layout, this);
        initViews(view);
    }

    private void initViews(View view) {
        nickTv = (TextView) view.findViewById(R.id.tv_nick);
        descTv = (TextView) view.findViewById(R.id.tv_desc);
        bigGiftIv = (ImageView) view.findViewById(R.id.iv_gift_big);
        smallGiftIv = (ImageView) view.findViewById(R.id.iv_gift_small);
        extIv = (ImageView) view.findViewById(R.id.iv_ext);
        headIv = (ImageView) view.findViewById(R.id.iv_head);
        infoLayout = (LinearLayout) view.findViewById(R.id.ll_info);
        bgView = view.findViewById(R.id.iv_bg);
    }

    /**
     * 设置弹幕消息
     */
    public void setData(BarrageInfo info) {
        // A null info leaves everything shown before, including model, untouched.
        if (info == null) {
            return;
        }
        model = info;
        if (info.isGift) {
            // A non-empty extIcon switches the gift icon to the small slot and shows the extra
            // icon. Without an extIcon, only the big gift icon shows.
            boolean useSmall = !TextUtils.isEmpty(info.extIcon);
            // 大小礼物
            bigGiftIv.setVisibility(useSmall ? View.GONE : View.VISIBLE);
            smallGiftIv.setVisibility(useSmall ? View.VISIBLE : View.GONE);
            if (useSmall) {
                ImageLoader.load(info.extIcon, extIv);
            }
            extIv.setVisibility(useSmall? View.VISIBLE : View.GONE);
            if (info.gift != null) {
                ImageLoader.load(info.gift.src, useSmall ? smallGiftIv : bigGiftIv);
            }
            if (info.from_userinfo != null){
                nickTv.setText(info.from_userinfo.nickname);
                ImageLoader.loadTransformed(info.from_userinfo.avatar, headIv, new AvatarTransform(getContext()));
            }
            // The description is rebuilt only when both the recipient and the gift are present;
            // otherwise descTv keeps whatever text it already had.
            if (info.to_userinfo != null && info.gift != null){
                // 行文
                descTv.setText("");
                SpannableString to = new SpannableString(info.to_userinfo.nickname);
                ForegroundColorSpan cs = new ForegroundColorSpan(Color.parseColor("#ffbebe"));
                UnderlineSpan us = new UnderlineSpan();
                // Both spans cover the whole name. For example, recipient "Bob" and gift "Rose"
                // give 为Bob送出一个[Rose], with Bob pink and underlined and Rose green.
                to.setSpan(cs, 0, to.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                to.setSpan(us, 0, to.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                SpannableString giftName = new SpannableString(info.gift.name);
                giftName.setSpan(new ForegroundColorSpan(Color.parseColor("#7EBF68")), 0, giftName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                descTv.append("为");
                descTv.append(to);
                descTv.append("送出一个[");
                descTv.append(giftName);
                descTv.append("]");
            }
        } else {
            bigGiftIv.setVisibility(View.GONE);
            smallGiftIv.setVisibility(View.GONE);
            nickTv.setText(info.title);
            CallRouter router = RouterHolder.getRouter();
            SpannableString string;
            // From API 24 (N) the flagged overload is used with legacy mode; older platforms only
            // have the one-argument fromHtml.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                 string = new SpannableString(Html.fromHtml(info.content, Html.FROM_HTML_MODE_LEGACY));
            } else {
                 string = new SpannableString(Html.fromHtml(info.content));
            }
            // toString drops the styling that fromHtml produced before the router formats the
            // text. With no router set, the HTML-styled string is shown as is.
            SpannableString showContent = router != null ? router.formatContent(getContext(),string.toString(),false,-1) : string;
            descTv.setText(showContent);
            // Color.parseColor throws IllegalArgumentException for a non-empty string it cannot
            // parse, so titleColor and contentColor must be valid colour strings.
            if (!TextUtils.isEmpty(info.titleColor)) {
                nickTv.setTextColor(Color.parseColor(info.titleColor));
            }
            if (!TextUtils.isEmpty(info.contentColor)) {
                descTv.setTextColor(Color.parseColor(info.contentColor));
            }
            ImageLoader.loadTransformed(info.avatar, headIv, new AvatarTransform(getContext()));
        }

        // Applies to both modes; in gift mode it repeats the extra-icon setup done above.
        if (!TextUtils.isEmpty(info.extIcon)) {
            ImageLoader.load(info.extIcon, extIv);
            extIv.setVisibility(View.VISIBLE);
        } else {
            extIv.setVisibility(View.GONE);
        }
        // 背景样式
        if (!TextUtils.isEmpty(info.bgcolor)) {
            // A 60dp corner radius turns any row up to 120dp tall into a pill with fully rounded
            // ends.
            int radius = ScreenUtil.dpToPx(60);
            int bgColor = Color.parseColor(info.bgcolor);
            GradientDrawable shape = new GradientDrawable();
            shape.setColor(bgColor);
            shape.setCornerRadius(radius);
            bgView.setBackgroundDrawable(shape);
            // opacity works as transparency: 0.3 gives an alpha of 0.7. Any value outside 0 to 1
            // gives a fully opaque background.
            if (info.opacity >= 0 && info.opacity <= 1) {
                bgView.setAlpha(1 - info.opacity);
            } else {
                bgView.setAlpha(1);
            }
        } else {
            bgView.setBackgroundResource(R.drawable.bg_multi_gift_layout);
            bgView.setAlpha(1);
        }
        // 动态宽度
        int widthSpecMode = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int heightSpecMode = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        infoLayout.measure(widthSpecMode, heightSpecMode);
        bgView.getLayoutParams().width = infoLayout.getMeasuredWidth();
        contentWidth = infoLayout.getMeasuredWidth();
    }

    public BarrageInfo getModel() {
        return model;
    }

}
