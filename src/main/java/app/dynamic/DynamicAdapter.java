/*
 * Shows a feed of posts, one row each, with author info, text, location, praise and comment
 * counts, badge icons, tag icons, a nested media list and up to three comment previews. The view
 * type, chosen from video presence and picture count, fixes at holder creation whether the nested
 * list is one column or a three-column grid. That nested adapter is reused on every bind. Tapping
 * the flower area opens a confirmation popup or sends at once, depending on a saved per-user
 * record. The popup, tip view and animator live in fields that listeners read back through static
 * accessors.
 */
package app.dynamic;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mimilive.sysm.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.dalretec.modellib.data.model.FlowerPopInfo;
import com.dalretec.modellib.data.model.IconInfo;
import com.dalretec.modellib.data.model.UserFlower;
import com.dalretec.modellib.data.model.dynamic.BlogCommentInfo;
import com.dalretec.modellib.data.model.dynamic.DynamicModel;
import com.dalretec.rabbitapp.ui.animor.HeartView;

import app.base.lib.util.ScreenUtils;
import app.base.lib.util.image.ImageLoader;
import app.base.lib.widget.PopupBuilder;
import app.main.data.account.UserManager;
import app.main.data.icon.IconManager;
import app.main.data.source.model.UserInfo2;
import app.route.Navigator;
import app.main.ui.decoration.GridSpacingItemDecoration;
import app.main.ui.presenter.dynamic.DynamicPresenter;
import app.main.ui.util.DisplayUtil;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DynamicAdapter extends BaseQuickAdapter<DynamicModel, BaseViewHolder> {

    /**
     * Captured once in the constructor. It decides whether the delete button shows on a post and
     * keys the saved flower-popup record.
     */
    public final UserInfo2 currentUser;
    public int clickedPosition = -1;

    /**
     * Receives the sendFlower call made by playFlowerAnimation.
     */
    public DynamicPresenter presenter;

    /**
     * Replaced by each showFlowerPopup call. The cancel and confirm buttons dismiss whichever
     * popup this field holds when they are clicked.
     */
    public PopupBuilder flowerPopup;
    /**
     * The reminder toggle of the latest popup; its selected state becomes the inverse of the saved
     * showPop flag.
     */
    public View tipView;
    /**
     * Holds the most recently started flower animation.
     */
    public ObjectAnimator animator;

    public DynamicAdapter(DynamicPresenter p) {
        super(R.layout.item_blog_info);
        currentUser = UserManager.getCurrentUser();
        presenter = p;
    }


    /**
     * A post with no video and any picture count except exactly one is GRID (zero or four
     * pictures, say). One picture, or any video, gives SINGLE_ROW. Out-of-range positions and null
     * items fall back to the base type.
     */
    @Override
    public int getDefItemViewType(int position) {
        List<DynamicModel> blogInfos = getData();
        if (!blogInfos.isEmpty() && blogInfos.size() > position) {
            DynamicModel blogInfo = getData().get(position);
            if (blogInfo != null) {
                blogInfo = getData().get(position);
                return (TextUtils.isEmpty(blogInfo.getVideo()) && blogInfo.getPictures().size() != 1) ? ItemType.GRID : ItemType.SINGLE_ROW;
            }
        }
        return super.getDefItemViewType(position);
    }

    @Override
    public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // The nested list is set up here once per holder rather than in convert, so its decoration
        // and layout manager are not added again when the row is recycled.
        BaseViewHolder holder = super.onCreateDefViewHolder(parent, viewType);
        RecyclerView rvList = holder.getView(R.id.rv_list);
        //自定义列表
        BaseQuickAdapter<String, BaseViewHolder> adapter;
        if (rvList != null) {
            // The nested list does not take focus, and its change animations are turned off so
            // items are not cross-faded when changed.
            rvList.setFocusable(false);
            ((SimpleItemAnimator) rvList.getItemAnimator()).setSupportsChangeAnimations(false);
            // SINGLE_ROW gets a vertical linear list with BlogImageAdapter(1). GRID gets three
            // columns with 5dp spacing and BlogImageAdapter(3), matching the type chosen in
            // getDefItemViewType.
            if (viewType == ItemType.SINGLE_ROW) {
                rvList.setLayoutManager(new LinearLayoutManager(mContext));
                adapter = new BlogImageAdapter(1);
            } else {
                rvList.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtils.dp2px(5f)));
                rvList.setLayoutManager(new GridLayoutManager(mContext, 3));
                adapter = new BlogImageAdapter(3);
            }
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    BlogImageAdapter imagAdater = (BlogImageAdapter) adapter;
                    String videoUrl = imagAdater.getVideoUrl();
                    // A video URL on the nested adapter takes priority: any tapped cell plays that
                    // video.
                    if (!TextUtils.isEmpty(videoUrl)) {
                        Navigator.playVideo(contextOf(DynamicAdapter.this), videoUrl);
                    } else {
                        // Otherwise each image path is wrapped as a LocalMedia and the preview
                        // opens at the tapped index; an empty list returns without opening
                        // anything. The cast needs the adapter's context to be an Activity.
                        List<LocalMedia> selectList = new ArrayList<>();
                        if (imagAdater.getData().isEmpty()) return;
                        for (int i = 0; i < imagAdater.getData().size(); i++) {
                            LocalMedia media = new LocalMedia();
                            media.setPath(imagAdater.getData().get(i));
                            selectList.add(media);
                        }
                        PictureSelector.create((Activity) hostContextOf(DynamicAdapter.this))
                                .themeStyle(R.style.picture_default_style)  //设置PictureSelector的theme样式
                                .openExternalPreview(position, selectList); // 预览图片
                    }
                }
            });
            rvList.setAdapter(adapter);
        }
        return holder;

    }

    /**
     * Returned by getDefItemViewType and tested in onCreateDefViewHolder.
     */
    public interface ItemType {
        /**
         * 列表条目类型
         */
        int SINGLE_ROW = 111;
        int GRID = 222;
    }

    @Override
    public void convert(BaseViewHolder helper, DynamicModel item) {
        ImageView ivHead = helper.getView(R.id.iv_head);
        TextView tvPriase = helper.getView(R.id.tv_praise);
        TextView tvAge = helper.getView(R.id.tv_age);
        TextView tvFlowerNum = helper.getView(R.id.tv_flower_num);
        TextView tvDelete = helper.getView(R.id.tv_delete);

        ImageLoader.loadCircleImage(item.getAvatar(), ivHead);

        // Description and location are shown only when non-empty. The ids registered with
        // addOnClickListener are reported through the base adapter's child-click callback.
        helper.setText(R.id.tv_nick, item.getNickname())
                .setText(R.id.tv_time, item.getCreateTime())
                .setText(R.id.tv_praise, String.valueOf(item.getPraiseCount()))
                .setText(R.id.tv_age, item.getAge())
                .setGone(R.id.tv_desc, !TextUtils.isEmpty(item.getContent()))
                .setText(R.id.tv_desc, item.getContent())
                .setText(R.id.tv_location, String.format("", item.getLocation()))
                .setGone(R.id.tv_location, !TextUtils.isEmpty(item.getLocation()))   //位置
                .setText(R.id.tv_comment, item.getCommentCount())
                .setBackgroundRes(R.id.tv_age, item.getGender() == 1 ? R.drawable.bg_male_age : R.drawable.bg_female_age).addOnClickListener(R.id.iv_head)
                .addOnClickListener(R.id.tv_praise)
                .addOnClickListener(R.id.tv_delete)
                .addOnClickListener(R.id.bottom_ll);
        tvAge.setCompoundDrawablesWithIntrinsicBounds(1 == item.getGender() ? R.drawable.ic_sex_male : R.drawable.ic_sex_female, 0, 0, 0);
        // isPraised equal to 1 selects the filled icon with pink text; any other value gives the
        // outline icon with grey text.
        tvPriase.setCompoundDrawablesWithIntrinsicBounds(1 == item.getIsPraised() ? R.drawable.ic_prise_p : R.drawable.ic_prise_n, 0, 0, 0);
        tvPriase.setTextColor(ContextCompat.getColor(mContext, 1 == item.getIsPraised() ? com.jpushlib.R.color.pink : R.color.black_999999));
        //移除已有的HeartView
        ViewGroup viewGroup = helper.getView(R.id.heart_layout);
        // Rows are recycled, so a HeartView left as the first child of heart_layout is removed
        // before this post is bound.
        View heartView = viewGroup.getChildAt(0);
        if (heartView instanceof HeartView) {
            viewGroup.removeView(heartView);
        }
        //送花
        helper.getView(R.id.flower_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checked at click time. With no saved record for this user, the popup shows. A
                // record with showPop set and a time on a different day from today also shows it.
                // Otherwise the flower is sent at once, so a user who ticked the tip saved showPop
                // false and skips the popup afterwards.
                UserFlower userFlower = FlowerPopInfo.getUserFlower(getUser(DynamicAdapter.this).getUserId());

                if (userFlower == null) {
                    showFlowerPopup(item, v, helper.getPosition());
                } else {
                    if ((userFlower.isShowPop()) && !FlowerPopInfo.isSameDay(userFlower.getTime(), new Date())) {
                        showFlowerPopup(item, v, helper.getPosition());
                    } else {
                        playFlowerAnimation(item, v, helper.getPosition());
                    }
                }

            }
        });

        // Same tag rule as the comment rows: wealth level for gender 1 when present, else charm
        // level, else an empty tag.
        String iconTag = "";
        if (item.getGender() == 1 && item.getWealth() != null) {
            iconTag = String.format("wealth_%s", item.getWealth().getLevel());
        } else if (item.getCharm() != null) {
            iconTag = String.format("charm_%s", item.getCharm().getLevel());
        }

        IconInfo iconInfo = IconManager.getInstance().getIcon(iconTag);
        bindIcon(iconInfo, helper.getView(R.id.iv_label));


        ImageView ivVip = helper.getView(R.id.iv_vip);
        // The VIP value is formatted straight into the tag, so 2 gives "vip_2".
        String vip_tag = String.format("vip_%s", item.getVip());
        bindIcon(IconManager.getInstance().getIcon(vip_tag), ivVip);

        //个人标签
        LinearLayout llTags = helper.getView(R.id.ll_tags);
        // Cleared first because the row may have been bound to another post before.
        llTags.removeAllViews();
        if (item.getTags() != null) {
            for (int i = 0; i < item.getTags().size(); i++) {
                IconInfo info = item.getTags().get(i);
                if (info != null) {
                    ImageView iv = new ImageView(mContext);
                    // Each tag icon starts with wrap-content params and a 5dp left gap. bindIcon
                    // then overrides the height to 16dp and the width by aspect ratio.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.leftMargin = ScreenUtils.dp2px(5f);
                    iv.setLayoutParams(params);
                    bindIcon(info, iv);
                    ImageLoader.loadImage(info.getUrl(), iv);
                    llTags.addView(iv);
                }
            }
            // The container is shown whenever a tag list exists, even an empty one.
            llTags.setVisibility(View.VISIBLE);
        } else {
            llTags.setVisibility(View.GONE);
        }

        RecyclerView rvList = helper.getView(R.id.rv_list);
        // For a video post the picture list is made non-null and, if empty, given the video URL as
        // its only entry, so the nested list has one cell to tap. This writes into the model, and
        // the emptiness check stops later binds from adding the URL again.
        if (!TextUtils.isEmpty(item.getVideo())) {
            if (item.getPictures() == null) {
                item.setPictures(new RealmList<String>());
            }
            if (item.getPictures().isEmpty()) {//视频地址
                item.getPictures().add(item.getVideo());
            }
        }
        // Reuses the adapter installed in onCreateDefViewHolder; only its data changes per bind.
        BlogImageAdapter selAdapter = (BlogImageAdapter) rvList.getAdapter();
        selAdapter.setMediaData(item.getVideo(), item.getPictures());

        //评论
        LinearLayout llComment = helper.getView(R.id.ll_comment);
        // The wrap shows for a non-empty list, and the "more" view only beyond three comments,
        // since bindComments draws at most three.
        helper.setGone(R.id.ll_comment_wrap, item.getComments() != null && !item.getComments().isEmpty())
                .setGone(R.id.tv_comment_more, item.getComments() != null && item.getComments().size() > 3);
        bindComments(llComment, item.getComments());
        // Delete is offered only when the post's user id equals the current user's.
        tvDelete.setVisibility(currentUser.getUserId().equals(item.getUserId()) ? View.VISIBLE : View.GONE);
        tvFlowerNum.setText(item.getFlowerCount());
    }


    private void bindIcon(IconInfo iconInfo, ImageView iv) {
        if (iconInfo == null) {
            iv.setVisibility(View.GONE);
        } else {
            iv.setVisibility(View.VISIBLE);
            bindIconSize(iconInfo, iv, iv.getLayoutParams());
        }
    }

    private void bindIconSize(IconInfo iconInfo, ImageView iv, ViewGroup.LayoutParams layoutParams) {
        float ratio = (float) iconInfo.getWidth() / (float) iconInfo.getHeight();
        layoutParams.height = ScreenUtils.dp2px(16f);
        layoutParams.width = ScreenUtils.dp2px(iconInfo.getHeight() == 0 ? 40 : 16 * ratio);
        ImageLoader.loadImage(iconInfo.getUrl(), iv);
    }

    private void bindComments(LinearLayout llComment, List<BlogCommentInfo> comments) {
        if (comments == null || llComment == null) return;
        // Cleared first because rows are recycled.
        llComment.removeAllViews();
        int maxIndex = comments.size();
        if (comments.size() > 3) maxIndex = 3;
        for (int i = 0; i < maxIndex; i++) {
            BlogCommentInfo comment;
            comment = comments.get(i);
            if (comment == null) return;
            TextView tv;
            tv = new TextView(mContext);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (maxIndex > i + 1) tv.setPadding(0, 0, 0, ScreenUtils.dp2px(10f));
            tv.setMaxLines(1);
            tv.setTextSize(12);
            tv.setEllipsize(TextUtils.TruncateAt.END);
            tv.setTextColor(ContextCompat.getColor(mContext, R.color.black_333333));
            SpannableStringBuilder spanable = new SpannableStringBuilder();

            // With no reply target the line is author name then content. With one it is author
            // name, a separator, the replied-to name, then content.
            if (TextUtils.isEmpty(comment.getReplyUserId())) {
                appendClickableName(comment.getNickname() + "", comment.getUserId(), spanable);
                spanable.append(comment.getContent());
            } else {
                appendClickableName(comment.getNickname(), comment.getUserId(), spanable);
                spanable.append("");
                appendClickableName(comment.getReplyNickname() + "", comment.getReplyUserId(), spanable);
                spanable.append(comment.getContent());
            }
            tv.setText(spanable);
            llComment.addView(tv);
        }
    }

    /**
     * Appends the nickname carrying a ClickableSpan. An empty nickname appends nothing, so the
     * content follows directly.
     */
    private void appendClickableName(String nick, final String userId, SpannableStringBuilder ssb) {
        if (TextUtils.isEmpty(nick)) return;
        if (!TextUtils.isEmpty(nick)) {
            SpannableString clsName = new SpannableString(nick);
            final int color = ContextCompat.getColor(mContext, R.color.black_999999);
            clsName.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {

                }

                // Draws the name in grey without the default link underline.
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(color);
                    ds.setUnderlineText(false);
                }
            }, 0, clsName.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
            ssb.append(clsName);
        }

    }

    /**
     * Builds a new popup on each call. Confirm saves a UserFlower with the current time and
     * showPop as the inverse of the tip's selected state, dismisses the popup, then sends via
     * playFlowerAnimation. Cancel only dismisses.
     */
    public void showFlowerPopup(DynamicModel model, final View view, int pos) {
        final View popupView = LayoutInflater.from(mContext).inflate(R.layout.pop_send_flower, null, false);
        tipView = popupView.findViewById(R.id.tip_ll);
        tipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only flips the selected state; the value is read when confirm is pressed.
                getTipView(DynamicAdapter.this).setSelected(!getTipView(DynamicAdapter.this).isSelected());
            }
        });
        popupView.findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPopup(DynamicAdapter.this).dismiss();
            }
        });
        popupView.findViewById(R.id.sure_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserFlower userFlower = new UserFlower();
                userFlower.setUserId(getUser(DynamicAdapter.this).getUserId());
                userFlower.setShowPop(!getTipView(DynamicAdapter.this).isSelected());
                userFlower.setTime(new Date().getTime());
                FlowerPopInfo.saveUserFlower(userFlower);
                getPopup(DynamicAdapter.this).dismiss();
                playFlowerAnimation(model, view, pos);
            }
        });
        // Width is the screen width minus 30dp and the background is dimmed to half alpha. prepare
        // runs before the popup is shown centred over the clicked view.
        flowerPopup = new PopupBuilder.PopupBuilderOptions(mContext).enableBackgroundDark(true).setBgDarkAlpha(0.5f).setView(popupView).size(DisplayUtil.getScreenWidth(mContext) - DisplayUtil.dip2px(mContext, 30), ViewGroup.LayoutParams.WRAP_CONTENT).create();
        flowerPopup.prepare();
        flowerPopup.showAtLocation(view, Gravity.CENTER, 0, 0);


    }

    public void playFlowerAnimation(DynamicModel model, View v, int pos) {
        // The presenter request is made before the animation starts, with the row position passed
        // along.
        presenter.sendFlower(model.getBlogId(), pos);
        PropertyValuesHolder pvhX;
        PropertyValuesHolder pvhY;
        // Scale keyframes shrink to 10%, recover, dip to 60% and return to full size over 1200ms
        // with deceleration. They apply to iv_flower inside the clicked flower view.
        pvhX = PropertyValuesHolder.ofFloat("scaleX", 1.0f, 0.1f, 1.0f, 0.6f, 1.0f);
        pvhY = PropertyValuesHolder.ofFloat("scaleY", 1.0f, 0.1f, 1.0f, 0.6f, 1.0f);
        animator = ObjectAnimator.ofPropertyValuesHolder(v.findViewById(R.id.iv_flower), pvhX, pvhY).setDuration(1200);
        animator.setInterpolator(new DecelerateInterpolator(1f));
        animator.start();
    }


    /**
     * These static accessors let the anonymous listeners read adapter fields when they fire;
     * contextOf and hostContextOf both return mContext.
     */
    public static Context contextOf(DynamicAdapter blogAdapter) {
        return blogAdapter.mContext;
    }

    public static UserInfo2 getUser(DynamicAdapter adapter) {
        return adapter.currentUser;
    }

    public static View getTipView(DynamicAdapter adapter) {
        return adapter.tipView;
    }

    public static PopupBuilder getPopup(DynamicAdapter adapter) {
        return adapter.flowerPopup;
    }

    public static Context hostContextOf(DynamicAdapter adapter) {
        return adapter.mContext;
    }
}
