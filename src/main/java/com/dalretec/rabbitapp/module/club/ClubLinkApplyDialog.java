/*
 * Lists pending connection requests in a bottom-anchored dialog and passes row actions to a
 * caller-supplied ActionListener. Callers give the list and the owner flag through setItems and
 * the listener through setListener before showing the dialog. init then reads the signed-in user's
 * id and builds a LinkApplyAdapter with the owner flag and that id. Taps on a row's delete button
 * or avatar come back through onItemChildClick.
 */
package com.dalretec.rabbitapp.module.club;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.tools.DoubleUtils;
import com.pingan.baselibs.base.BaseDialogFragment;
import com.dalretec.rabbitapp.R;

import app.lib.base.utils.ScreenUtils;
import app.core.model.data.bean.UserInfo2;
import app.core.model.data.entity.club.ClubConnectApply;
import app.core.model.repo.UserManager;
import app.core.ui.module.club.adapter.LinkApplyAdapter;

import java.util.List;

public class ClubLinkApplyDialog extends BaseDialogFragment implements BaseQuickAdapter.OnItemChildClickListener {

  @BindView(R.id.rv_list)
  public RecyclerView rv_list;

  public List<ClubConnectApply> items;

  public String currentUserId;
  public boolean isOwner;

  public ActionListener listener;

  @Override
  public int getLayoutID() {
    return R.layout.dialog_club_link_apply;
  }

  @Override
  public int getDiaLogHeight() {
    // The fixed height of 400dp is converted to pixels for the current screen.
    return ScreenUtils.dip2px(getContext(), 400f);
  }

  @Override
  public void init() {
    rv_list.setLayoutManager(new LinearLayoutManager(getContext()));

    UserInfo2 userProfile = UserManager.getCurrentUser();
    // With no signed-in user, currentUserId stays null, and onItemChildClick then never marks a
    // request as the user's own.
    if (userProfile != null) {
      currentUserId = userProfile.getUserId();
    }
    BaseQuickAdapter<ClubConnectApply, BaseViewHolder> adapter = new LinkApplyAdapter(isOwner, currentUserId);
    rv_list.setAdapter(adapter);
    // Registers this dialog for child-view taps, so the adapter's rows report btn_del and iv_head
    // clicks here.
    adapter.setOnItemChildClickListener(this);
    adapter.setNewData(items);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Clearing the listener makes later row taps return early and drops the dialog's reference to
    // the caller.
    listener = null;
  }

  @Override
  public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    ClubConnectApply item = (ClubConnectApply) adapter.getItem(position);
    // Handling stops at a null item or a missing listener before the double-tap check runs.
    if (item == null || listener == null) return;
    // Quick repeat taps are ignored, so one request is not deleted twice.
    if (DoubleUtils.isFastDoubleClick()) return;
    switch (view.getId()) {
      case R.id.btn_del:
        // 删除连麦申请
        boolean self = currentUserId != null && currentUserId.equals(item.userId);
        listener.onDeleteRequest(item, self);
        // Deleting closes the dialog, while an avatar tap leaves it open.
        dismiss();
        break;
      case R.id.iv_head:
        // 点击头像
        listener.onAvatarClick(item.userId);
        break;
    }
  }

  public ClubLinkApplyDialog setItems(List<ClubConnectApply> items, boolean isOwner) {
    this.items = items;
    this.isOwner = isOwner;
    return this;
  }

  /**
   * 设置连麦申请列表监听
   *
   * @param listener {@link ActionListener}
   */
  public ClubLinkApplyDialog setListener(ActionListener listener) {
    this.listener = listener;
    return this;
  }

  @Override
  public int getGravity() {
    return Gravity.BOTTOM;
  }

  public interface ActionListener {
    /**
     * 点击用户头像
     *
     * @param uid
     */
    void onAvatarClick(String uid);

    /**
     * 删除申请
     *
     * @param clubConnectApply
     * @param isSelf           是否为当前用户自己的申请
     */
    void onDeleteRequest(ClubConnectApply clubConnectApply, boolean isSelf);
  }
}
