/*
 * Lets the user pick labels of one kind, named by the intent's "type" extra, and saves the choice
 * when leaving. initView sets the title, preselects the ids from the "ids" extra and attaches the
 * adapter; initDo then fetches the label list for the same type. A back press or the title back
 * button sends the selected labels as a JSON string and finishes the screen once the request
 * answers, on success or on error.
 */
package com.dalretec.rabbitapp.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.mimilive.sysm.R;

import com.alibaba.fastjson.JSON;
import com.pingan.baselibs.base.BaseActivity;
import com.dalretec.modellib.data.model.LabelEntity;
import com.dalretec.rabbitapp.adapter.UserLabelAdapter;
import com.dalretec.rabbitapp.widget.MyLayoutManager;

import app.user.api.UserApi;

import response.CommonResult;
import http.HttpCallback;

import java.util.List;

import utils.ToastUtils2;

public class UserLabelActivity extends BaseActivity {
  /**
   * Sent unchanged to both UserApi calls; only the value "expects" picks the first title, and any
   * other value, null included, gets the second.
   */
  public String type;

  @BindView(R.id.label_rv)
  public RecyclerView label_rv;

  public UserLabelAdapter adapter;

  @Override
  public int getContentViewId() {
    return R.layout.act_user_label;
  }

  @Override
  public void initView() {
    this.type = getIntent().getStringExtra("type");
    if ("expects".equals(this.type)) {
      setTitle("期望对象");
    } else {
      setTitle("兴趣爱好");
    }
    setBack();
    this.adapter = new UserLabelAdapter();
    // Selections are set before any label data arrives, so the adapter must hold them until
    // setNewData.
    this.adapter.setSelectedLabels(getIntent().getStringArrayListExtra("ids"));
    MyLayoutManager myLayoutManager = new MyLayoutManager();
    this.label_rv.setLayoutManager(myLayoutManager);
    this.label_rv.setAdapter(this.adapter);
  }

  @Override
  public void initDo() {
    loadLabels();
  }

  public void loadLabels() {
    UserApi.getLabelList(this.type).subscribe(new HttpCallback<List<LabelEntity>>() {
          @Override
          public void onSuccess(List<LabelEntity> list) {
              adapter.setNewData(list);
              adapter.notifyDataSetChanged();
          }

          // A failed load is ignored and leaves the list empty; saving still sends whatever is
          // selected.
          @Override
          public void onError(String msg) {
          }
      });
  }

  /**
   * super.onBackPressed is not called, so the activity closes only from a saveLabels callback.
   */
  @Override
  public void onBackPressed() {
    saveLabels();
  }

  @Override
  public void onClick(View view) {
    if (view.getId() == R.id.tv_title_back) {
      saveLabels();
    }
  }

  public void saveLabels() {
    UserApi.addLabel(this.type, JSON.toJSONString(this.adapter.getSelectedLabels())).subscribe(new HttpCallback<CommonResult>() {
          @Override
          public void onSuccess(CommonResult commonResult) {
              UserLabelActivity.this.finish();
          }

          @Override
          public void onError(String msg) {
              ToastUtils2.show(msg);
              UserLabelActivity.this.finish();
          }
      });
  }
}
