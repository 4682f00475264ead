/*
 * Shows the signed-in user's profile page: the header, counters, labels, balance, a banner and a
 * menu grid. Each onResume reloads the current user into the header through refreshUserInfo. On
 * its first pass with a user, that method mounts a MineControlView and asks the presenter for
 * menus, and every pass asks for the extended info. The MineView callbacks showMenus and
 * updateEarnings take the menu groups and the extended info and fill the charge row, control view,
 * banner and grid. Clicks on bound views go to onViewClicked, and some label icons open a
 * verification popup.
 */
package com.dalretec.rabbitapp.module.mine;

import display.DensityUtil;

import image.ImageLoader;

import contract.MineView;

import app.util.IconCache;

import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import loading.LoadingDialog;

import cn.mimilive.sysm.R;

import com.dalretec.modellib.data.model.IconInfo;
import com.dalretec.modellib.data.model.MenuEntity;
import com.dalretec.modellib.data.model.MineMenuEntity;
import com.dalretec.modellib.data.model.UserExtInfo;
import com.dalretec.modellib.data.model.UserInfo;
import com.dalretec.modellib.data.model.UserInfo_Guardstat;
import com.dalretec.rabbitapp.adapter.MineMenuAdapter;
import com.dalretec.rabbitapp.base.BaseMainFragment;
import com.dalretec.rabbitapp.module.blogs.BlogMineActivity;
import com.dalretec.rabbitapp.module.mine.view.MineControlView;
import com.dalretec.rabbitapp.mvp.presenter.MinePresenter;
import com.dalretec.rabbitapp.ui.activity.UserEditInfoActivity;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import app.core.base.widget.PopupBuilder;

import io.realm.RealmList;

import java.util.List;

import utils.DpUtils;

import router.ActivityRouter;

import link.LinkNavigator;

import app.user.api.UserApi;

public class MineFragment extends BaseMainFragment implements MineView {


    @BindView(R.id.iv_head)
    public ImageView ivHead;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_age)
    public TextView tv_age;
    @BindView(R.id.tv_vip)
    public TextView tvVip;
    @BindView(R.id.tv_id)
    public TextView tvId;
    @BindView(R.id.ll_label)
    public LinearLayout ll_label;
    @BindView(R.id.tv_arrow_right)
    public TextView tv_arrow_right;
    @BindView(R.id.content_rl)
    public FrameLayout content_rl;
    @BindView(R.id.coin_title)
    public TextView coin_title;
    @BindView(R.id.coin_num_tv)
    public TextView coin_num_tv;
    @BindView(R.id.charge_tv)
    public TextView charge_tv;
    @BindView(R.id.banner)
    public Banner bannerView;
    @BindView(R.id.function_rv)
    public RecyclerView function_rv;
    @BindView(R.id.discount_tv)
    public TextView discount_tv;
    @BindView(R.id.tv_guard_me_num)
    public TextView tv_guard_me_num;
    @BindView(R.id.tv_attention_num)
    public TextView tv_attention_num;
    @BindView(R.id.tv_fans_num)
    public TextView tv_fans_num;
    @BindView(R.id.tv_blog_num)
    public TextView tv_blog_num;

    /**
     * Created in initDo with this fragment as its view, and detached in onDestroy.
     */
    public MinePresenter presenter;
    /**
     * Replaced from UserApi on every refreshUserInfo call and null until a user is found; while
     * null, edit clicks and label setup do nothing.
     */
    public UserInfo userInfo; //用户信息
    /**
     * Built on the first refreshUserInfo call that finds a user, then kept in content_rl;
     * showMenus and updateEarnings skip it while it is null.
     */
    public MineControlView controlView;
    public MineMenuAdapter menuAdapter;
    public LoadingDialog loadingDialog;
    /**
     * Replaced on each showFaceVerifyPopup call; the popup's button reads this field, so it
     * dismisses whichever popup is current.
     */
    public PopupBuilder popupDialog;//验证弹框

    @Override
    public boolean isLazyLoadEnabled() {
        return false;
    }

    @Override
    public View getContentView() {
        return null;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initDo() {
        presenter = new MinePresenter(this);
        loadingDialog = new LoadingDialog(getActivity());
    }

    @Override
    public void initView() {
        // Four columns, so six list entries, for example, lay out as one row of four and one row
        // of two.
        function_rv.setLayoutManager(new GridLayoutManager(getContext(), 4));
        menuAdapter=new MineMenuAdapter();
        function_rv.setAdapter(menuAdapter);
    }

    @Override
    public void showMenus(MineMenuEntity menuEntity) {
        List<List<MenuEntity>> menu=menuEntity.menu;
        if(menu!=null){
            //充值入口
            if(menu.size()>=1){
                List<MenuEntity> entities=menu.get(0);
                if((entities!=null)&&(entities.size()>0)){
                    MenuEntity entity=entities.get(0);//默认只取第一个数据
                    // unbind sets these views to null, so a call that comes after unbinding skips
                    // the update.
                    if((coin_title!=null)&&(charge_tv!=null)&&(entity!=null)) {
                        coin_title.setText(entity.getLabel());
                        charge_tv.setText(entity.getBtn());
                    }
                }
            }
            //功能
            if(menu.size()>=2){
                List<MenuEntity> entities=menu.get(1);
                if((entities!=null)&&(entities.size()>0)){
                    if(controlView!=null){
                        controlView.setMenuData(entities);
                        // The rows fill from the extended info: ask again in case it came first.
                        if (userInfo != null) presenter.requestUserExtendInfo(userInfo.realmGet$userid());
                    }
                }
            }
            //广告
            if(menu.size()>=3){
                if(bannerView!=null) {
                    List<MenuEntity> entities = menu.get(2);
                    // A null or empty banner group hides the banner, while a missing group (a list
                    // of size under 3) leaves its visibility unchanged.
                    if ((entities != null) && (entities.size() > 0)) {
                        setupBanner(entities);
                        bannerView.setVisibility(View.VISIBLE);
                    } else {
                        bannerView.setVisibility(View.GONE);
                    }
                }
            }
            //列表
            if(menu.size()>=4){
                List<MenuEntity> entities=menu.get(3);
                if((entities!=null)&&(entities.size()>0)) {
                    if(menuAdapter!=null) {
                        // Only a non-empty group replaces the grid data; an empty group keeps the
                        // previous entries.
                        menuAdapter.setNewData(entities);
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Detaches the presenter from this view before the fragment itself is torn down.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    /**
     * 重新显示时刷新用户扩展信息
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing or hiding a fragment does not trigger onResume, so this path asks for the
        // extended info again by itself.
        if (!hidden) {
            if ((presenter != null) && (userInfo != null)) {
                presenter.requestUserExtendInfo(userInfo.realmGet$userid());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the header each time the fragment comes back to the foreground, and that also
        // asks for the extended info again.
        refreshUserInfo();
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.bar_base_info, R.id.tv_arrow_right, R.id.btn_guard_me,
            R.id.attention_ll, R.id.fans_ll, R.id.blog_ll, R.id.btn_bug_vip, R.id.btn_charge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bar_base_info:
            case R.id.tv_arrow_right:
                // The header bar and the arrow both open the edit screen, but only once a user has
                // been loaded.
                if (userInfo == null) return;
                startActivity(new Intent(getContext(), UserEditInfoActivity.class));
                break;
            case R.id.btn_guard_me:
                ActivityRouter.startWebActivity(getActivity(), "https://app.example/user/myguardian.php", getString(R.string.guard_me), true);
                break;
            case R.id.btn_bug_vip:
                String manufacturer = Build.MANUFACTURER;
                // Appends the device manufacturer as the brand query parameter, giving the form
                // url?brand=<manufacturer>.
                String vipUrl = String.format("%s?brand=%s", "https://app.example/pay/vipshop.php", manufacturer);
                ActivityRouter.startWebActivity(getActivity(), vipUrl, null, true);
                break;
            case R.id.btn_charge:
                ActivityRouter.startRecharge(getActivity());
                break;
            case R.id.attention_ll:
                // Follows and fans open the same titled web page at two different addresses.
                ActivityRouter.startWebActivity(getActivity(), "https://app.example/user/followlist.php", "关注与粉丝", true);
                break;
            case R.id.fans_ll:
                ActivityRouter.startWebActivity(getActivity(), "https://app.example/user/funslist.php", "关注与粉丝", true);
                break;
            case R.id.blog_ll:
                startActivity(new Intent(getContext(), BlogMineActivity.class));
                break;
        }
    }

    /**
     * 更新余额及会员折扣显示
     */
    @Override
    public void updateEarnings(UserExtInfo userExtendInfo) {
        // A null payload, or an activity that is missing or finishing, leaves every view unchanged
        // and asks for the extended info again when a user is known.
        if ((userExtendInfo == null) || (getActivity() == null) || getActivity().isFinishing()) {
            if (userInfo != null) {
                if (presenter != null) {
                    presenter.requestUserExtendInfo(userInfo.realmGet$userid());
                }
            }
            return;
        }
        //刷新一下自身的余额跟升级信息
        if ((userInfo != null) && (coin_num_tv != null) && (discount_tv != null)) {
            // Gender 1, the value drawn with the male drawables, shows the gold balance and clears
            // the discount line. Any other value shows the earnings shell and evaluation, but only
            // when myEarning is present. All of these strings are parsed as HTML.
            if (userInfo.realmGet$gender() == 1) {
                coin_num_tv.setText(Html.fromHtml(userExtendInfo.gold_balance));
                discount_tv.setText("");
            } else {
                if (null != userExtendInfo.myEarning) {
                    coin_num_tv.setText(Html.fromHtml(userExtendInfo.myEarning.shell));
                    discount_tv.setText(Html.fromHtml(userExtendInfo.myEarning.evaluation));
                }
            }
        }
        if (controlView != null) {
            // The control view gets the payload even when the balance views were skipped.
            controlView.updateInfo(userExtendInfo);
        }
    }

    /**
     * Copies the current user into the header on every call, and returns without touching any view
     * when UserApi has no current user. Counters whose source object is absent keep their previous
     * text.
     */
    public final void refreshUserInfo() {
        this.userInfo = UserApi.getCurrentUser();
        if (this.userInfo == null) return;

        ImageLoader.loadAvatar(userInfo.realmGet$avatar(), ivHead);
        tvName.setText(userInfo.realmGet$nickname());
        tvId.setText(getString(R.string.format_id, userInfo.realmGet$username()));

        // Gender 1 picks the male background and icon and any other value the female ones; the
        // icon sits at the start of the age text.
        tv_age.setBackgroundResource(userInfo.realmGet$gender() == 1 ? R.drawable.bg_male_age : R.drawable.bg_female_age);
        tv_age.setCompoundDrawablesWithIntrinsicBounds(userInfo.realmGet$gender() == 1 ? R.drawable.ic_sex_male : R.drawable.ic_sex_female, 0, 0, 0);
        tv_age.setText(String.valueOf(userInfo.realmGet$age()));

        UserInfo_Guardstat guardstat = userInfo.realmGet$guardstat();
        if (guardstat != null) {
            tv_guard_me_num.setText(String.valueOf(guardstat.realmGet$guardme()));
            tv_attention_num.setText(String.valueOf(guardstat.realmGet$follows()));
            tv_fans_num.setText(String.valueOf(guardstat.realmGet$funs()));
        }
        if (userInfo.realmGet$blog() != null) {
            tv_blog_num.setText(String.valueOf(userInfo.realmGet$blog().realmGet$total()));
        }

        setupLabels();

        // The control view and the menu request happen once per fragment instance; content_rl is
        // cleared first so nothing left in the container sits beside the new view.
        if (controlView == null) {
            content_rl.removeAllViews();
            controlView = new MineControlView(getActivity());
            content_rl.addView(controlView);
            if(presenter!=null){
                presenter.requestMenus();
            }
        }
        // Requested on every call, unlike the menus.
        if (presenter != null) {
            presenter.requestUserExtendInfo(userInfo.realmGet$userid());
        }
        // The listener is replaced on each refresh and reads userInfo only when clicked. Gender 1
        // opens recharge and any other value opens the earnings web page.
        charge_tv.setOnClickListener(view->{
            if(userInfo.realmGet$gender()==1){
                ActivityRouter.startRecharge(getContext());
            }else{
                String incomeUrl = "https://app.example/pay/income.php";
                ActivityRouter.startWebActivity(getContext(), incomeUrl,  getContext().getString(R.string.my_earnings), true);
            }
        });
    }

    //设置广告
    public final void setupBanner(List<MenuEntity> datas) {
        // Rebuilds the banner each time showMenus passes banner entries: a new circle indicator
        // and a new adapter replace the old ones, and each page loads its image with a corner
        // radius of 5.
        bannerView.setIndicator(new CircleIndicator(getContext()));
        bannerView.setIndicatorGravity(Gravity.CENTER_HORIZONTAL);
        bannerView.setAdapter(new BannerImageAdapter<MenuEntity>(datas) {
            @Override
            public void onBindView(BannerImageHolder holder, MenuEntity data, int position, int size) {
                ImageLoader.loadRoundImage(data.getImg_src(), holder.imageView, 5);
            }
        });
        bannerView.setOnBannerListener(new OnBannerListener<MenuEntity>() {

            @Override
            public void OnBannerClick(MenuEntity data, int position) {
                // A click on a null entry does nothing; otherwise the entry's link goes to
                // LinkNavigator.
                if (data == null) {
                    return;
                }
                //banner跳转
                LinkNavigator.open(getActivity(), data.getImg_link());
            }
        });
        bannerView.start();
        // After the banner starts, this blocks focus for the banner and its pages so none of them
        // takes focus in touch mode.
        bannerView.setFocusableInTouchMode(false);
        bannerView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
    }

    /**
     * 验证相关
     *
     * @param content
     */
    public void showFaceVerifyPopup(String content) {
        View popView = getLayoutInflater().inflate(R.layout.pop_reverify_face, null, false);
        TextView content_tv = popView.findViewById(R.id.content_tv);
        // The width is the screen width minus 30dp: a 1080px screen at density 3 gives 1080 - 90 =
        // 990px. The height wraps the content and the backdrop alpha is 0.5.
        popupDialog = new PopupBuilder.PopupBuilderOptions(getContext())
                .setBackgroundAlpha(0.5f)
                .setContentView(popView)
                .setSize(DensityUtil.getScreenWidth(getContext()) - DensityUtil.dp2px(getContext(), 30), ViewGroup.LayoutParams.WRAP_CONTENT)
                .create();
        popView.findViewById(R.id.finish_two_btn).setOnClickListener(view -> {
            popupDialog.dismiss();
        });
        content_tv.setText(content);
        // ll_label serves only as the anchor for the window, and the popup is centred on the
        // screen.
        popupDialog.showAtLocation(ll_label, Gravity.CENTER, 0, 0);
    }

    /**
     * Rebuilds the label row in this order: the level icon, then the VIP tags, then the top-right
     * tags, each list in its own order.
     */
    public final void setupLabels() {
        if (userInfo == null) {
            return;
        }
        // Cleared first so that repeated refreshes do not stack up icons.
        ll_label.removeAllViews();
        String key = "";
        // Gender 1 with a tuhao object uses a wealth key, and otherwise a charm key is used if
        // charm is present; a tuhao level of 3 gives wealth_3. The cached icon for the key, if
        // there is one, goes first.
        if (userInfo.realmGet$gender() == 1 && userInfo.realmGet$tuhao() != null) {
            key = String.format("wealth_%s", userInfo.realmGet$tuhao().realmGet$level());
        } else if (userInfo.realmGet$charm() != null) {
            key = String.format("charm_%s", userInfo.realmGet$charm().realmGet$level());
        }
        IconInfo icon = IconCache.getInstance().getIcon(key);
        addLabelIcon(icon, new ImageView(getContext()));

        RealmList<IconInfo> iconInfos = new RealmList<>();
        if (userInfo.realmGet$tags_vips() != null) {
            iconInfos.addAll(userInfo.realmGet$tags_vips());
        }
        if (userInfo.realmGet$tags_top_right() != null) {
            iconInfos.addAll(userInfo.realmGet$tags_top_right());
        }

        // Each tag gets its own new ImageView; an empty combined list adds nothing.
        if (iconInfos.size() > 0) {
            for (int i = 0; i < iconInfos.size(); i++) {
                ImageView imageView = new ImageView(getContext());
                icon = iconInfos.get(i);
                addLabelIcon(icon, imageView);
            }
        }
    }

    /**
     * Skips a null icon entirely. Otherwise adds the view at wrap-content size with a 5dp right
     * margin and loads the icon at 14dp.
     */
    public final void addLabelIcon(IconInfo icon, ImageView imageView) {
        if (icon != null) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT
                    , ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.rightMargin = DpUtils.dpToPx(5.0f);
            imageView.setLayoutParams(layoutParams);
            ImageLoader.loadIcon(icon.realmGet$url(), imageView, DpUtils.dpToPx(14.0f));
            ll_label.addView(imageView);
            // Status 2 and status 1 each open the verification popup with a different message; any
            // other or null status leaves the icon unclickable.
            if ((icon.realmGet$status() != null) && icon.realmGet$status().equals("2")) {
                imageView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        showFaceVerifyPopup(getString(R.string.face_self_content));
                    }
                });
            } else if ((icon.realmGet$status() != null) && icon.realmGet$status().equals("1")) {
                imageView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        showFaceVerifyPopup(getString(R.string.face_real_content));
                    }
                });
            } else {
                imageView.setOnClickListener(null);
            }
        }
    }
}
