/*
 * A full-screen photo pager that lets the user delete the photo on screen. The photo list comes as
 * JSON in the launching intent, along with a start index. Scrolling keeps position on the fully
 * visible page. Confirming a delete sends that photo, marked with status "2", through
 * DeletePhotosPresenter. On success the new list goes back to the caller in the same intent as the
 * result, the page is removed locally and the loading dialog closes; on failure only a toast shows
 * and the dialog closes.
 */
package com.dalretec.rabbitapp.module.mine;

import view.DeletePhotosView;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import loading.LoadingDialog;

import cn.mimilive.sysm.R;

import com.pingan.baselibs.base.BaseActivity;
import com.dalretec.modellib.data.model.LoginInfo;
import com.dalretec.modellib.data.model.MPhotoList;
import com.dalretec.modellib.data.model.ManageList;
import com.dalretec.modellib.data.model.Plist;
import com.dalretec.rabbitapp.module.dynamic.VerticalRecyclerView;
import com.dalretec.rabbitapp.module.mine.adapter.PhotoViewAdapter;
import com.dalretec.rabbitapp.mvp.presenter.DeletePhotosPresenter;

import app.user.api.UserApi;

import java.util.ArrayList;
import java.util.List;

import utils.JsonUtils;
import utils.StatusBarUtils;
import utils.ToastUtils2;

public class DeletePhotosActivity extends BaseActivity implements DeletePhotosView {
    @BindView(R.id.tv_delete_name)
    public TextView tv_delete_name;
    @BindView(R.id.tv_delete_report)
    public TextView tv_delete_report;
    @BindView(R.id.rv_delete_list)
    public VerticalRecyclerView rv_delete_list;
    public PhotoViewAdapter adapter;

    /**
     * The launching intent is reused as the result intent, so the caller gets its original extras
     * back with photoList replaced.
     */
    public Intent intent;
    /**
     * Set in deleteCurrentPhoto to the item count before the request, so it holds the count from
     * before the removal.
     */
    public int photoCount;
    public String photoListJson;
    /**
     * Index of the page on screen: it starts from the extra (0 when absent) and then follows
     * scrolling.
     */
    public int position;
    public List<Plist> photos;
    public LoginInfo loginInfo;

    public LoadingDialog loadingDialog;
    public DeletePhotosPresenter presenter;
    @Override
    public int getContentViewId() {
        // The flag is cleared before updateStatusBar is called, so the status bar is set up with
        // non-black text.
        isStatusBarTextBlack = false;
        StatusBarUtils.updateStatusBar(this);
        return R.layout.activity_delete_photos;
    }

    @Override
    public void initDo() {

    }

    @Override
    public void initView() {
        loginInfo = UserApi.getLoginInfo();
        loadingDialog = new LoadingDialog(this);
        presenter = new DeletePhotosPresenter();
        presenter.attachView(this);
        intent = getIntent();
        photoListJson = intent.getStringExtra("photoList");
        position = intent.getIntExtra("position", 0);
        photos = JsonUtils.fromJson(photoListJson, Plist.class);
        adapter = new PhotoViewAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rv_delete_list.setLayoutManager(layoutManager);
        adapter.setNewData(photos);
        rv_delete_list.setAdapter(adapter);
        // Snapping shows one photo per swipe, so the first completely visible position is the
        // photo on screen.
        new PagerSnapHelper().attachToRecyclerView(rv_delete_list);
        rv_delete_list.scrollToPosition(position);
        rv_delete_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstVisible = layoutManager.findFirstCompletelyVisibleItemPosition();//获取第一个完全可见的Item的位置
                // Partway through a swipe no item is fully visible and the call gives a negative
                // value, so position keeps its last page.
                if (firstVisible < 0) {
                    return;//说明滚动的时候没有完全可见Item（也就是“不完全可见Item”）
                }
                // For example, a swipe from page 0 that settles on page 1 sets position to 1, and
                // the next delete targets that photo.
                position = firstVisible;
            }
        });
    }
    @OnClick({R.id.tv_delete_back,R.id.tv_delete_report})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_delete_back:
                finish();
                break;
            case R.id.tv_delete_report:
                showConfirmDialog();
                break;
            default:
                break;
        }
    }
    @Override
    public boolean showTitleBar() {
        return false;
    }
    @Override
    public void onDeleteSuccess(MPhotoList photoList) {
        // The server's updated list goes into the result before the local page is removed.
        intent.putExtra("photoList", JsonUtils.toJson(photoList));
        setResult(2, intent);
        // Removes the page at the current position from the adapter.
        adapter.remove(position);
        ToastUtils2.showToast("照片删除成功");
        loadingDialog.dismiss();
        if(photoCount == 1){
            finish();
        }
    }


    @Override
    public void onDeleteFail(String msg) {
        ToastUtils2.showToast(msg);
        loadingDialog.dismiss();
    }

    @Override
    public void onWarning(String msg) {

    }

    @Override
    public void onMessage(String msg) {

    }

    /**
     * 显示确认对话框，删除
     */
    public final void showConfirmDialog() {
        // The dialog can be cancelled; only the positive button starts a delete.
        new AlertDialog.Builder(this).setMessage(R.string.photo_list_tip)
                .setCancelable(true)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteCurrentPhoto();
                        dialog.dismiss();

                    }
                }).show();
    }

    /**
     * 删除照片
     */
    public final void deleteCurrentPhoto() {
        // A null item ends the method with nothing sent.
        Plist p = adapter.getItem(position);
        if (p == null) return;
        List<ManageList> sList = new ArrayList<>();
        ManageList s = new ManageList();
        s.id = p.realmGet$id();
        s.url = p.realmGet$src();
        // For example, the third page, at position 2, is sent with order 3.
        s.order = position + 1; // 序号从1开始
        s.status = "2";
        sList.add(s);
        photoCount = adapter.getItemCount();
        // The last remaining photo cannot be deleted: with one item only the toast shows, and no
        // dialog or request follows.
        if (photoCount <= 1) {
            ToastUtils2.showToast("请留下本人一张照片");
            return;
        }
        // The dialog keeps the page in view until the answer; only onDeleteSuccess removes the item.
        loadingDialog.show();
        // The request body is a JSON array with one ManageList entry.
        presenter.deletePhotos(JsonUtils.toJson(sList));
    }
}
