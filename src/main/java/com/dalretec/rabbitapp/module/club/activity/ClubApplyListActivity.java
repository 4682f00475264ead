/*
 * Lists the applications to join a team and lets the user accept or refuse each one, or open the
 * applicant's profile. The screen is a RecyclerView built in code. init reads the team id from the
 * "data" extra and asks the presenter to load the list, which comes back through showApplyList.
 * Accept and refuse send the item id, a result code and the row position, and onHandleResult
 * writes the returned result into that row and redraws it.
 */
package com.dalretec.rabbitapp.module.club.activity;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.tools.DoubleUtils;
import com.pingan.baselibs.base.BaseActivity;
import com.dalretec.rabbitapp.R;

import com.pingan.baselibs.utils.ToastUtil;
import app.core.frame.data.model.apply.ApplyItem;
import app.route.Navigator;
import app.core.ui.module.club.adapter.ClubApplyAdapter;
import app.core.ui.mvp.presenter.ClubApplyPresenter;
import app.core.ui.mvp.view.ClubApplyView;

import java.util.List;

public class ClubApplyListActivity extends BaseActivity
    implements ClubApplyView, BaseQuickAdapter.OnItemClickListener,
    BaseQuickAdapter.OnItemChildClickListener {

  public ClubApplyPresenter presenter;
  public ClubApplyAdapter adapter;

  @Override
  public int getContentViewId() {
    return 0;
  }

  @Override
  public View getContentView() {
    RecyclerView contentView = new RecyclerView(this);
    contentView.setLayoutManager(new LinearLayoutManager(this));
    contentView.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
    // The results of the load started in init go to this adapter, so it must exist before
    // showApplyList or onHandleResult runs.
    adapter = new ClubApplyAdapter();
    adapter.setOnItemChildClickListener(this);
    adapter.setOnItemClickListener(this);
    contentView.setAdapter(adapter);
    return contentView;
  }

  @Override
  public void init() {
    String teamId = getIntent().getStringExtra("data");
    presenter = new ClubApplyPresenter(this);
    presenter.loadApplyList(teamId);
  }

  @Override
  public void initView() {
    setBack();
    setTitle("");
  }

  @Override
  public void showApplyList(List<ApplyItem> datas) {
    adapter.setNewData(datas);
  }

  @Override
  public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    // Taps close together are ignored, so one press cannot send the same decision twice.
    if (DoubleUtils.isFastDoubleClick()) {
      return;
    }
    ApplyItem bean = (ApplyItem) adapter.getItem(position);
    if (bean == null) {
      return;
    }
    switch (view.getId()) {
      case R.id.tv_accept:
        // Accept sends "1" and refuse sends "2"; other child views of the row do nothing here.
        presenter.handleApply(bean.id, "1", position);
        break;
      case R.id.tv_refuse:
        presenter.handleApply(bean.id, "2", position);
        break;
      default:
        break;
    }
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    if (DoubleUtils.isFastDoubleClick()) {
      return;
    }
    ApplyItem bean = (ApplyItem) adapter.getItem(position);
    // A row without a user id cannot open a profile, so the tap is ignored.
    if (bean == null || TextUtils.isEmpty(bean.userId)) {
      return;
    }
    Navigator.toUserInfo(this, bean.userId);
  }

  @Override
  public void onTipMsg(String msg) {
    ToastUtil.show(msg);
  }

  @Override
  public void onTipMsg(int resId) {

  }

  @Override
  public void onHandleResult(String handResult, int position) {
    // The result is stored on the item itself, so the row shows it when redrawn. A null item
    // leaves the list as it is.
    ApplyItem bean = adapter.getItem(position);
    if (bean == null) {
      return;
    }
    bean.handleResult = handResult;
    adapter.notifyItemChanged(position);
  }
}
