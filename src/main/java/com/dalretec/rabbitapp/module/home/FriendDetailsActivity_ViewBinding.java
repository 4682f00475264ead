/*
 * Looks up every view field of the activity in a source view, reads the two gender strings, and
 * attaches debounced click listeners. The clicked views are kept in clickViews so unbind can
 * detach them. Every lookup is a findRequired call, so a layout missing any of these ids fails
 * when the binding is built, not later. unbind may run only once: it nulls the target's view
 * fields, clears every listener, and throws IllegalStateException on a second call. Both
 * construction and unbinding are marked for the UI thread.
 */
package com.dalretec.rabbitapp.module.home;

import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalretec.rabbitapp.R;
import com.dalretec.rabbitapp.module.live.JudgeNestedScrollView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.netease.nim.uikit.common.ui.widget.GrowingItemView;
import com.pingan.baselibs.widget.TitleLayout;

/**
 * Binds the 29 views and two strings of FriendDetailsActivity; title bar and tab clicks go to
 * onClick, the bottom bar's and the video header's to onViewClicked.
 */
public class FriendDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks the binding as cleared.
   */
  private FriendDetailsActivity target;

  /**
   * The ten views given listeners, in order: the four onClick views, then the six onViewClicked
   * views.
   */
  private View[] clickViews;

  @UiThread
  public FriendDetailsActivity_ViewBinding(FriendDetailsActivity target) {
    // With no source given, the activity's whole decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FriendDetailsActivity_ViewBinding(final FriendDetailsActivity target, View source) {
    this.target = target;
    // The description string goes into the exception message if the id is missing or the view has
    // another type.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleLayout.class);
    // findRequiredView returns a plain View, used where the field needs no cast.
    target.mBottomBar = Utils.findRequiredView(source, R.id.bottom_bar, "field 'mBottomBar'");
    target.mBtnFollow = Utils.findRequiredViewAsType(source, R.id.btn_follow, "field 'mBtnFollow' and method 'onViewClicked'", Button.class);
    target.givRichValue = Utils.findRequiredViewAsType(source, R.id.giv_rich_value, "field 'givRichValue'", GrowingItemView.class);
    target.givCharmValue = Utils.findRequiredViewAsType(source, R.id.giv_charm_value, "field 'givCharmValue'", GrowingItemView.class);
    target.flVideoCover = Utils.findRequiredViewAsType(source, R.id.fl_video_cover, "field 'flVideoCover' and method 'onViewClicked'", FrameLayout.class);
    target.flVideoHead = Utils.findRequiredViewAsType(source, R.id.fl_video_head, "field 'flVideoHead' and method 'onViewClicked'", FrameLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.btnVideo = Utils.findRequiredViewAsType(source, R.id.btn_video, "field 'btnVideo' and method 'onViewClicked'", Button.class);
    target.givFansValue = Utils.findRequiredViewAsType(source, R.id.giv_fans_value, "field 'givFansValue'", GrowingItemView.class);
    target.tvGenderAge = Utils.findRequiredViewAsType(source, R.id.tv_gender_age, "field 'tvGenderAge'", TextView.class);
    target.appbar_layout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbar_layout'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", JudgeNestedScrollView.class);
    target.collapsing_toolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsing_toolbar'", CollapsingToolbarLayout.class);
    target.vp_content = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vp_content'", ViewPager.class);
    target.tvVideoPrice = Utils.findRequiredViewAsType(source, R.id.tv_video_price, "field 'tvVideoPrice'", TextView.class);
    target.tvAudioPrice = Utils.findRequiredViewAsType(source, R.id.tv_audio_price, "field 'tvAudioPrice'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tv_dynamic_num = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_num, "field 'tv_dynamic_num'", TextView.class);
    target.flagLayout = Utils.findRequiredViewAsType(source, R.id.flag_layout, "field 'flagLayout'", LinearLayout.class);
    target.flag2Layout = Utils.findRequiredViewAsType(source, R.id.flag2_layout, "field 'flag2Layout'", LinearLayout.class);
    target.btnChat = Utils.findRequiredViewAsType(source, R.id.btn_chat, "field 'btnChat' and method 'onViewClicked'", Button.class);
    target.ll_blog_send = Utils.findRequiredView(source, R.id.ll_blog_send, "field 'll_blog_send' and method 'onViewClicked'");
    target.divider1 = Utils.findRequiredView(source, R.id.divider1, "field 'divider1'");
    target.tab_info = Utils.findRequiredViewAsType(source, R.id.tab_info, "field 'tab_info'", TextView.class);
    target.tab_dynamic = Utils.findRequiredViewAsType(source, R.id.tab_dynamic, "field 'tab_dynamic'", TextView.class);
    target.line_info = Utils.findRequiredView(source, R.id.line_info, "field 'line_info'");
    target.line_dynamic = Utils.findRequiredView(source, R.id.line_dynamic, "field 'line_dynamic'");
    // The resources come from the source view's context.
    Resources res = source.getContext().getResources();
    // unbind leaves male and female set, because it clears only view fields.
    target.male = res.getString(R.string.gender_male);
    target.female = res.getString(R.string.gender_female);

    // These four views have no field of their own. They are found only to receive listeners, and
    // are reachable afterwards only through clickViews.
    View[] onClickViews = {
        Utils.findRequiredView(source, R.id.tv_title_right, "method 'onClick'"),
        Utils.findRequiredView(source, R.id.iv_title_right, "method 'onClick'"),
        Utils.findRequiredView(source, R.id.rl_info, "method 'onClick'"),
        Utils.findRequiredView(source, R.id.rl_dynamic, "method 'onClick'")};
    for (View view : onClickViews) {
      // The debouncing listener drops a click that arrives before the previous one has gone
      // through, so a quick double tap reaches onClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    // This array reuses fields assigned above instead of looking the views up again, so it must
    // come after those assignments.
    View[] viewClickViews = {target.btnChat, target.mBtnFollow, target.btnVideo, target.flVideoCover, target.flVideoHead, target.ll_blog_send};
    for (View view : viewClickViews) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    // Joins both arrays, 4 + 6 = 10 views, so unbind can reach views that have no field.
    clickViews = new View[onClickViews.length + viewClickViews.length];
    System.arraycopy(onClickViews, 0, clickViews, 0, onClickViews.length);
    System.arraycopy(viewClickViews, 0, clickViews, onClickViews.length, viewClickViews.length);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendDetailsActivity target = this.target;
    // A second unbind fails here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the binding already reads as spent while the
    // rest of the teardown runs.
    this.target = null;

    // Once these references are dropped, the activity must not use the fields again.
    target.mTitleBar = null;
    target.mBottomBar = null;
    target.mBtnFollow = null;
    target.givRichValue = null;
    target.givCharmValue = null;
    target.flVideoCover = null;
    target.flVideoHead = null;
    target.ivHead = null;
    target.btnVideo = null;
    target.givFansValue = null;
    target.tvGenderAge = null;
    target.appbar_layout = null;
    target.toolbar = null;
    target.scrollView = null;
    target.collapsing_toolbar = null;
    target.vp_content = null;
    target.tvVideoPrice = null;
    target.tvAudioPrice = null;
    target.tvName = null;
    target.tv_dynamic_num = null;
    target.flagLayout = null;
    target.flag2Layout = null;
    target.btnChat = null;
    target.ll_blog_send = null;
    target.divider1 = null;
    target.tab_info = null;
    target.tab_dynamic = null;
    target.line_info = null;
    target.line_dynamic = null;

    // Each anonymous listener holds the target, so removing the listeners stops the views from
    // keeping the activity reachable.
    for (View view : clickViews) view.setOnClickListener(null);
    clickViews = null;
  }
}
