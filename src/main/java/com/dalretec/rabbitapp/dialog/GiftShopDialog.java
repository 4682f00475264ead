/*
 * Shows a bottom dialog where the user picks a gift and a recipient, then sends the gift as a
 * custom chat message. init reads the recent recipients saved in preferences and asks the
 * presenter for gift pages, plus friends or club members when the scene is not "user". The
 * presenter answers through showGiftPages, onUsersLoaded and onAccountLoaded. A send goes
 * sendGift, then sendNewGift or a combo resend, then onGiftSent, which lowers the local gold,
 * saves the recipient as recent and, for "multi" gifts, starts a countdown with a combo button.
 * The combo state in lastComboGift and combo ends when another gift or recipient is picked or the
 * countdown finishes. The setters must run before the dialog is shown, because init reads what
 * they set.
 */
package com.dalretec.rabbitapp.dialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nim.uikit.rabbit.GiftShopListener;
import com.netease.nim.uikit.rabbit.custommsg.NimCustomMsgManager;
import com.netease.nim.uikit.rabbit.custommsg.msg.GiftChatMsg;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.pingan.baselibs.base.BaseDialogFragment;
import com.pingan.baselibs.base.ViewPagerAdapter;
import com.pingan.baselibs.utils.CountDownTimer;
import utils.JsonUtils;
import com.pingan.baselibs.utils.PropertiesUtil;
import display.DensityUtil;
import com.pingan.baselibs.utils.ToastUtil;
import image.ImageLoader;
import lib.app.tips.CallTipsManager;
import com.dalretec.apppublicmodule.anim.giftanim.util.GiftAnimUtil;
import com.dalretec.apppublicmodule.adapter.LoadMoreFooter;
import com.dalretec.apppublicmodule.adapter.UserAdapter;
import com.dalretec.apppublicmodule.module.mine.ChargeCoinActivity;
import com.dalretec.modellib.manager.AccountStore;
import app.core.model.repo.UserManager;
import com.dalretec.modellib.data.model.Account;
import com.dalretec.modellib.data.model.MsgUserInfo;
import app.core.model.data.bean.UserInfo2;
import com.dalretec.modellib.data.model.gift.Gift;
import com.dalretec.modellib.data.model.gift.GiftInMsg;
import com.dalretec.modellib.data.model.gift.GiftInfo;
import com.dalretec.modellib.data.model.gift.GiftPage;
import com.dalretec.rabbitapp.R;
import com.dalretec.rabbitapp.mvp.view.GiftShopView;
import com.dalretec.rabbitapp.mvp.presenter.GiftShopPresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GiftShopDialog extends BaseDialogFragment implements CountDownTimer.CountDownListener,
        GiftPagerItemRecyclerView.GiftSelectListener, GiftShopView {
    /**
     * Used three ways: formatted into the club's preference key, copied into GiftInfo.forward, and
     * compared with the recipient id to choose a P2P or Team session. sendGift calls equals on it,
     * so it must be set before any send.
     */
    private String forward;
    private Account account;
    private ViewPagerAdapter pagerAdapter;
    /**
     * The page and position below mark the grid cell to clear when another gift is picked. Before
     * the first pick they are page 0, position 0.
     */
    private Gift selectedGift;
    private int selectedGiftPage;
    private int selectedGiftPosition;
    private GiftShopPresenter presenter;
    private UserAdapter myFriendsAdapter;
    private MsgUserInfo selectedUser;
    private GiftShopListener giftShopListener;
    private UserInfo2 userInfo;
    /**
     * Gold already counted as spent. onAccountLoaded subtracts it from the server balance, and
     * sendGift only subtracts the listener's growth beyond it.
     */
    private int spend;
    private List<String> icons;
    /**
     * Recent recipients, newest first, stored as JSON under a per-club key or a shared key. It
     * stays null when nothing is stored.
     */
    private List<MsgUserInfo> localUsers;
    private String streamsId;
    @BindView(R.id.tv_balance)
    TextView tv_balance;
    @BindView(R.id.btn_send)
    TextView btn_send;
    @BindView(R.id.rv_nick_local)
    RecyclerView rv_nick_local;
    @BindView(R.id.tv_friend_title)
    TextView tv_friend_title;

    /**
     * In the default "user" scene the recipient picker stays unclickable, so the recipient can
     * only come from setSelectedUser.
     */
    private String scene = "user";
    @BindView(R.id.rv_nick)
    RecyclerView rv_nick;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.tl_tab)
    TabLayout tl_tab;
    @BindView(R.id.iv_rec)
    ImageView iv_rec;
    @BindView(R.id.tv_user_title)
    TextView tv_user_title;
    @BindView(R.id.tv_nick)
    TextView tv_nick;
    @BindView(R.id.ll_rec_user)
    LinearLayout ll_rec_user;
    @BindView(R.id.rl_wrap)
    RelativeLayout rl_wrap;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.btn_combo)
    View btn_combo;
    @BindView(R.id.tv_time)
    TextView tv_time;
    private boolean isClub = false;
    @BindView(R.id.iv_gift_select)
    ImageView iv_gift_select;

    /**
     * Number of friends received so far, used as the offset for the next page of 20.
     */
    private int loadMoreOffset = 0;
    /**
     * Count of sends in the open combo. It starts at 1 and is reset by hideComboButton.
     */
    private int combo = 1;
    /**
     * Message that the combo button resends. Null when no combo is open.
     */
    private GiftChatMsg lastComboGift;

    @Override
    protected int getDialogStyle() {
        return 0;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.dialog_new_gift_shop;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int getDialogWidth() {
        // Dialog spans the full screen width.
        return DensityUtil.getScreenWidth(getContext());
    }

    @Override
    protected void init() {
        userInfo = UserManager.getCurrentUser();
        presenter = new GiftShopPresenter(this);
        // Club dialogs keep a separate recent list per club, keyed by forward. All other dialogs
        // share one list. A missing entry reads as "".
        String data = isClub ? PropertiesUtil.getInstance().getString(String.format(PropertiesUtil.SpKey.CLUB_COMBO_USER.text, forward), "") : PropertiesUtil.getInstance().getString(PropertiesUtil.SpKey.LAST_TEAM_USER, "");
        // The result can be null, which is why every later use of localUsers checks for null
        // first.
        localUsers = JsonUtils.fromJson(data, MsgUserInfo.class);
        tv_nick.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_nick.getPaint().setAntiAlias(true);
        tv_user_title.setVisibility(selectedUser != null ? View.VISIBLE : View.GONE);
        // Gift pages load in every scene. Only the recipient lists depend on the scene.
        presenter.loadGiftData(scene);

        if (!"user".equals(scene)) {
            ll_rec_user.setClickable(true);
            // When the incoming combo went to exactly the newest recent user, that user is
            // preselected so the combo can go on.
            if (lastComboGift != null && localUsers != null && lastComboGift.info.to.equals(Collections.singletonList(localUsers.get(0).userid))) {
                selectedUser = localUsers.get(0);
            }
            setupNickLists();
        } else {
            ll_rec_user.setClickable(false);
        }
        pagerAdapter = new ViewPagerAdapter();
        pager.setAdapter(pagerAdapter);
        // The listener is removed in onDismiss.
        CountDownTimer.getInstance().addListener(this);

        // The combo survives only if its single recipient is the selected user. Copying
        // multi_amount keeps the count going: with multi_amount 3, the next combo press sends 4.
        // Otherwise lastComboGift is cleared, so the next send starts a new message.
        if (selectedUser != null && lastComboGift != null && lastComboGift.info.to.equals(Collections.singletonList(selectedUser.userid))) {
            combo = lastComboGift.multi_amount;
            showComboButton();
        } else {
            lastComboGift = null;
        }
        showSelectedUser();
    }

    /**
     * Builds a 35dp row of grey 12sp text as an empty placeholder. localView picks the recent-list
     * text. The friends text is blank in a club.
     */
    private View createEmptyView(boolean localView) {
        TextView textView = new TextView(getContext());
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(35.0F)));
        textView.setPadding(DensityUtil.dp2px(5.0F), 0, 0, 0);
        textView.setText(localView ? "暂无记录" : isClub ? "" : "暂无关注好友");
        textView.setTextColor(Color.parseColor("#9c9393"));
        textView.setTextSize(12);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        return textView;
    }

    private void setupNickLists() {
        tv_nick.setText("请选择收礼人");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        LinearLayoutManager localLinearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rv_nick.setLayoutManager(linearLayoutManager);
        rv_nick_local.setLayoutManager(localLinearLayoutManager);
        myFriendsAdapter = new UserAdapter();
        UserAdapter localFriendsAdapter = new UserAdapter();
        myFriendsAdapter.setOnItemClickListener(new ItemClickListener());
        localFriendsAdapter.setOnItemClickListener(new ItemClickListener());
        // Nested scrolling is off on both lists so the enclosing NestedScrollView scrolls them as
        // one.
        rv_nick_local.setNestedScrollingEnabled(false);
        localFriendsAdapter.setEmptyView(createEmptyView(true));
        myFriendsAdapter.setEmptyView(createEmptyView(false));
        rv_nick_local.setAdapter(localFriendsAdapter);
        rv_nick.setNestedScrollingEnabled(false);
        rv_nick.setAdapter(myFriendsAdapter);
        if (localUsers != null) {
            localFriendsAdapter.setNewData(localUsers);
        }
        // Club members load in one call. Friends are paged 20 at a time, with load-more continuing
        // from loadMoreOffset.
        if (isClub) {
            presenter.loadClubMembers(forward);
            tv_friend_title.setText("成员");
        } else {
            tv_friend_title.setText("我的好友");
            myFriendsAdapter.setLoadMoreView(new LoadMoreFooter());
            myFriendsAdapter.setOnLoadMoreListener(new LoadMoreListener(), rv_nick);
            presenter.loadFriends(0, 20);
        }
    }

    private void showSelectedUser() {
        // Without a recipient the placeholder prompt and the hidden avatar stay as they are.
        if (selectedUser == null) return;

        tv_nick.setText(selectedUser.nickname);

        ImageLoader.load(selectedUser.avatar, iv_rec);
        iv_rec.setVisibility(View.VISIBLE);
        tv_user_title.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTipMsg(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void onTipMsg(int msg) {

    }
    @Override
    public void showGiftPages(List<GiftPage> giftPageList) {
        // Skips the update when the host activity is gone or finishing, since the pager cannot be
        // filled then.
        if (getActivity() == null || getActivity().isFinishing()) return;

        // A null or empty list leaves the pager and the tabs empty.
        if (giftPageList != null && !giftPageList.isEmpty()) {
            List<View> pages = new ArrayList<>();
            List<String> titles = new ArrayList<>();
            for (int i = 0; i < giftPageList.size(); i++) {
                GiftPagerItemRecyclerView itemView = new GiftPagerItemRecyclerView(getActivity());
                // Each page gets its index so a selection reports which page it came from.
                itemView.setData(giftPageList.get(i).gifts, i);
                itemView.setSelectListener(this);
                pages.add(itemView);
                titles.add(giftPageList.get(i).title);
            }
            pagerAdapter.setData(pages, titles);
            tl_tab.setupWithViewPager(pager);
        }
    }

    @Override
    public void onGiftSelected(Gift gift, int selectedPage, int selectedPosition) {

        List<View> pageView = pagerAdapter.getViews();
        // Picking a gift other than the combo's gift closes the combo with an end message and
        // resets the button.
        if (lastComboGift != null && !gift.getId().equals(lastComboGift.info.gift.getId())) {
            NimCustomMsgManager.sendComboEndMsg(lastComboGift);
            lastComboGift = null;
            hideComboButton();
        }
        ((GiftPagerItemRecyclerView) pageView.get(selectedGiftPage)).clearSelection(selectedGiftPosition);
        selectedGift = gift;
        selectedGiftPage = selectedPage;
        selectedGiftPosition = selectedPosition;
    }

    @OnClick({R.id.ll_rec_user, R.id.rl_wrap, R.id.tv_balance, R.id.btn_send, R.id.btn_combo})
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens the recipient overlay scrolled to the top. Tapping the overlay itself closes
            // it again.
            case R.id.ll_rec_user:
                scrollView.scrollTo(0, 0);
                rl_wrap.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_wrap:
                rl_wrap.setVisibility(View.GONE);
                break;
            case R.id.tv_balance:
                // Tapping the balance opens the recharge screen.
                startActivity(new Intent(getActivity(), ChargeCoinActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                break;
            case R.id.btn_send:
                sendGift(false);
                break;
            case R.id.btn_combo:
                sendGift(true);
                break;
        }
    }

    /**
     * Asks for the next page of 20 friends, starting where the last page ended.
     */
    private class LoadMoreListener implements com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener {
        @Override
        public void onLoadMoreRequested() {
            presenter.loadFriends(loadMoreOffset, 20);
        }
    }

    @Override
    public void onUsersLoaded(List<MsgUserInfo> users) {
        // A null list counts as a failed page.
        if (users == null) {
            myFriendsAdapter.loadMoreFail();
        } else {
            // The size is taken before any removal, so the offset advances by what the server
            // sent. For example, 20 received with 1 removed (yourself) adds 20 to the offset and
            // shows 19.
            int size = users.size();
            for (int i = 0; i < users.size(); i++) {
                MsgUserInfo userInfo = users.get(i);
                if (isClub && this.userInfo.getUserId().equals(userInfo.userid)) {
                    //俱乐部要去除自己的
                    users.remove(i--);
                } else if (localUsers != null && !localUsers.isEmpty() && !users.isEmpty() && !TextUtils.isEmpty(userInfo.userid)) {
                    //本地有的用好友服务器数据
                    for (int j = 0; j < localUsers.size(); j++) {
                        if (userInfo.userid.equals(localUsers.get(j).userid)) {
                            // Replaces the stored recent entry with the fresh server copy that has
                            // the same userid.
                            localUsers.set(j, userInfo);
                        }
                    }
                }
            }
            myFriendsAdapter.addData(users);
            // An empty page marks the list as finished, so load-more stops asking.
            if (size > 0) {
                loadMoreOffset += size;
                myFriendsAdapter.loadMoreComplete();
            } else {
                myFriendsAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void onUsersLoadFailed(String error) {
        ToastUtil.show(error);
        myFriendsAdapter.loadMoreFail();
    }

    @Override
    public void onAccountLoaded(Account account) {
        if (account != null) {
            this.account = account;
            if (giftShopListener != null) {
                spend = giftShopListener.getSpend();
            }
            // The server gold minus what was already spent, floored at zero. For example, 500 with
            // spend 120 gives 380, and 100 with spend 120 gives 0.
            if (this.account.getGold() >= spend) {
                this.account.setGold(this.account.getGold() - spend);
            } else {
                this.account.setGold(0);
            }
            Log.e("GiftShopListeneraccount", "" + this.account.getGold());
            AccountStore.save(this.account);
            // The stored account is updated even after dismissal. Only the label is skipped then.
            if (!dismissed) {
                tv_balance.setText(getString(R.string.format_rest_money_coin, String.valueOf(this.account.getGold())));
            }
        }
    }

    private class ItemClickListener implements com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener {
        @Override
        public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
            if (adapter != null) {
                // The picked row comes from whichever adapter was tapped, recent or friends.
                selectedUser = (MsgUserInfo) adapter.getData().get(position);
                // Choosing a user other than the combo message's recipient closes the combo with an
                // end message and resets the button.
                if (lastComboGift != null && !lastComboGift.info.to.equals(Collections.singletonList(selectedUser.userid))) {
                    NimCustomMsgManager.sendComboEndMsg(lastComboGift);
                    lastComboGift = null;
                    hideComboButton();
                }
                showSelectedUser();
                rl_wrap.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns true when the gold is short and shows a tip, so callers abort on true. With no
     * account loaded it returns false and the send goes ahead.
     */
    private boolean checkBalance(int price) {
        if (account != null) {
            if (account.getGold() < price) {
                CallTipsManager.getInstance().show(getActivity().getString(R.string.gold_not_enough), "sendgift", "gift");
                return true;
            }
        }
        return false;
    }

    private void saveRecentUser() {
        if (selectedUser == null) {
            return;
        }
        if (localUsers == null) {
            localUsers = new ArrayList<>();
        }
        MsgUserInfo existed = null;
        // Finds a stored entry with the same userid so the recipient moves to the front instead of
        // being listed twice. For example, [A,B,C] sending to B gives [B,A,C].
        if (!localUsers.isEmpty()) {
            for (int i = 0; i < localUsers.size(); i++) {
                if (selectedUser.userid.equals(localUsers.get(i).userid)) {
                    existed = localUsers.get(i);
                }
            }
        }
        if (existed != null) {
            localUsers.remove(existed);
            localUsers.add(0, selectedUser);
        } else {
            localUsers.add(0, selectedUser);
        }
        // Writes back under the same key init read from.
        if (isClub) {
            PropertiesUtil.getInstance().setString(String.format(PropertiesUtil.SpKey.CLUB_COMBO_USER.text, forward), JsonUtils.toJson(localUsers));

        } else {
            PropertiesUtil.getInstance().setString(PropertiesUtil.SpKey.LAST_TEAM_USER, JsonUtils.toJson(localUsers));
        }
    }

    private void sendGift(boolean isCombo) {
        if (selectedUser == null) {
            ToastUtil.show("请选择收礼人~");
            return;
        }


        // Subtracts only the spending the listener reports beyond what was already counted. For
        // example, spend 100 and a total of 150 lowers gold by 50 and sets spend to 150.
        if (giftShopListener != null && account != null) {
            int totalSpend = giftShopListener.getSpend();
            account.setGold(account.getGold() - (totalSpend - spend));
            spend = totalSpend;
        }

        // A combo press resends the same message object with a higher multi_amount and checks the
        // combo gift's price, not the grid selection.
        if (isCombo && lastComboGift != null) {
            if (checkBalance(lastComboGift.info.gift.getPrice())) {
                return;
            }
            combo++;
            lastComboGift.multi_amount = combo;
            // The session is P2P when the recipient is forward itself, and Team otherwise.
            NimCustomMsgManager.sendGiftMsg(lastComboGift, scene, forward.equals(selectedUser.userid) ? SessionTypeEnum.P2P : SessionTypeEnum.Team);
            onGiftSent(lastComboGift);
        } else {
            if (selectedGift == null) {
                ToastUtil.show("请选择礼物~");
                return;
            }
            if (checkBalance(selectedGift.getPrice())) {
                return;
            }
            sendNewGift();
        }
    }

    private void sendNewGift() {
        // Without the current user there is no sender, so nothing is sent.
        if (userInfo == null) {
            return;
        }
        GiftChatMsg giftChatMsg = new GiftChatMsg();
        GiftInfo info = new GiftInfo();
        info.forward = forward;
        info.from = userInfo.getUserId();
        // One gift per message. The repeat count travels in multi_amount, which carries the
        // current combo value.
        info.number = 1;
        info.gift = GiftInMsg.fromGift(selectedGift);
        info.msgUserInfo = MsgUserInfo.from(userInfo);
        if (icons != null && !icons.isEmpty()) {
            // When icons are set they replace the sender icons taken from the profile.
            info.msgUserInfo.icons = icons;
        }
        info.toUser = selectedUser;
        info.streams_id = streamsId;
        info.to = Collections.singletonList(selectedUser.userid);
        // Looks up a reward for this recipient and gift. onGiftSent adds its gold back to the
        // balance.
        info.reward = GiftAnimUtil.findReward(selectedUser.userid, selectedGift.getId());
        giftChatMsg.multi_amount = combo;
        giftChatMsg.info = info;
        giftChatMsg.type = 100;
        NimCustomMsgManager.sendGiftMsg(giftChatMsg, scene, forward.equals(selectedUser.userid) ? SessionTypeEnum.P2P : SessionTypeEnum.Team);
        onGiftSent(giftChatMsg);
    }

    private void onGiftSent(GiftChatMsg giftChatMsg) {
        saveRecentUser();
        GiftInfo info = giftChatMsg.info;

        // Net cost is the price minus any reward gold, so a 100 gift with a 20 reward lowers gold
        // by 80. The result is saved and shown by refreshBalance. Without a loaded account there is
        // nothing to lower.
        if (account != null) {
            account.setGold(account.getGold() - info.gift.getPrice());
            if (info.reward != null) {
                account.setGold(account.getGold() + info.reward.getGold());
            }
            refreshBalance();
        }
        // Only "multi" gifts open a combo: the message is kept for resending and the countdown
        // restarts.
        if ("multi".equals(giftChatMsg.info.gift.getType())) {
            lastComboGift = giftChatMsg;
            CountDownTimer.getInstance().start();
            showComboButton();
        }

        if (giftShopListener != null) {
            giftShopListener.onSendGiftMsg(giftChatMsg);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // A shop closed along with its screen hands its combo to no one: the screen's views are gone.
        if (giftShopListener != null && !getActivity().isDestroyed()) {
            giftShopListener.onGiftDismiss(lastComboGift);
        }
        // Stops countdown ticks and finish calls from reaching this dialog after it closes.
        CountDownTimer.getInstance().removeListener(this);
    }

    /**
     * Saves the account and updates the label unless dismissed. account must be non-null here.
     */
    public void refreshBalance() {
        AccountStore.save(account);
        if (!dismissed) {
            tv_balance.setText(getString(R.string.format_rest_money_coin, String.valueOf(account.getGold())));
        }
    }

    /**
     * Setters return this so calls can be chained. Their values are read in init, so set them
     * before showing.
     */
    public GiftShopDialog setSpend(int spend) {
        this.spend = spend;
        return this;
    }

    public GiftShopDialog setLastComboGift(GiftChatMsg lastComboGift) {
        this.lastComboGift = lastComboGift;
        return this;
    }

    private void showComboButton() {
        btn_combo.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the send button's space in the layout while the combo
        // button shows the gift image.
        btn_send.setVisibility(View.INVISIBLE);
        ImageLoader.load(lastComboGift.info.gift.getImage(), iv_gift_select, ImageView.ScaleType.CENTER_INSIDE);
    }

    private void hideComboButton() {
        btn_combo.setVisibility(View.GONE);
        btn_send.setVisibility(View.VISIBLE);
        // Runs both when the countdown ends and when the combo is broken, so the next send starts
        // a new message at count 1.
        combo = 1;
        lastComboGift = null;
    }

    @Override
    public void onCountDownTicks(long ticks) {
        // Shows the countdown's remaining ticks on the combo button.
        tv_time.setText(String.valueOf(ticks));
    }

    @Override
    public void onCountDownFinish() {
        hideComboButton();
    }

    public GiftShopDialog setScene(String scene) {
        this.scene = scene;
        return this;
    }

    public GiftShopDialog setGiftShopListener(GiftShopListener giftShopListener) {
        this.giftShopListener = giftShopListener;
        return this;
    }

    public GiftShopDialog setSelectedUser(MsgUserInfo selectedUser) {
        this.selectedUser = selectedUser;
        return this;
    }

    public GiftShopDialog setStreamsId(String streamsId) {
        this.streamsId = streamsId;
        return this;
    }

    public GiftShopDialog setForward(String forward) {
        this.forward = forward;
        return this;
    }

    public GiftShopDialog setIcons(List<String> icons) {
        this.icons = icons;
        return this;
    }
    public GiftShopDialog setClub(boolean club) {
        isClub = club;
        return this;
    }
}
