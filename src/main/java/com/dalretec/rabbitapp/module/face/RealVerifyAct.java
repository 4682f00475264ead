/*
 * Runs a two-step identity check screen. First the user uploads an avatar photo, then reads a
 * protocol text and starts a face check through the presenter, and finally a pass or fail page is
 * shown. All pages are inflated into the one content container, each replacing the last, and each
 * page rebinds currentView and stepButton to its own views. init relies on contentLayout and the
 * step views that initView looks up. The verifying flag blocks repeated starts until showResult
 * clears it.
 */
package com.dalretec.rabbitapp.module.face;

import android.content.Intent;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.MediaSelectorUtil;
import com.pingan.baselibs.base.BaseActivity;
import com.dalretec.modellib.data.model.UserUpdateResp;
import com.dalretec.rabbitapp.R;

import core.base.lib.utils.ClickUtil;
import app.base.lib.util.RequestHelper;
import com.pingan.baselibs.utils.ToastUtil;
import image.ImageLoader;
import app.user.api.UserApi;
import app.core.model.repo.UserManager;
import app.core.model.data.bean.UserInfo2;
import http.HttpCallback;
import common.DisplayUtil;
import app.main.module.verify.face.VerifyPresenter;
import core.app.ui.dialog.LoadingDialog2;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.util.List;

public class RealVerifyAct extends BaseActivity {

    public LinearLayout contentLayout;
    public View currentView;
    public TextView stepButton;
    public VerifyPresenter presenter;
    public ImageView avatarImage;
    public TextView step1StatusText;
    public View stepOneFinishIcon;
    public TextView step2StatusText;
    public View stepOneText;
    /**
     * Set when a face check is started from the avatar page or the failure page, and cleared only
     * in showResult, so a double tap cannot start a second check.
     */
    public boolean verifying = false;
    public LoadingDialog2 loadingDialog;
    /**
     * Cached user loaded in init. On a passed check it gets verify status 1 and is saved back
     * through UserManager.
     */
    public UserInfo2 userInfo;
    public RelativeLayout tabLayout;

    @Override
    public int getContentViewId() {
        return R.layout.act_real_verify;
    }

    @Override
    public void init() {
        // Empties the container so it holds only the upload page added at the end of init.
        contentLayout.removeAllViews();
        userInfo = UserManager.getUser();
        tabLayout = (RelativeLayout) findViewById(R.id.tab_ll);
        // The selected first tab marks step one as the active step.
        tabLayout.getChildAt(0).setSelected(true);
        // Each step tab takes 52% of the screen width.
        tabLayout.getChildAt(0).post(new Runnable() {
            @Override
            public void run() {
                // Posted so the tab already has layout params when this runs. For example, a 1080
                // px wide screen gives (int)(1080 * 0.52) = 561 px.
                ViewGroup.LayoutParams params = tabLayout.getChildAt(0).getLayoutParams();
                params.width = (int) (DisplayUtil.getScreenWidth(RealVerifyAct.this) * 0.52);
                tabLayout.getChildAt(0).setLayoutParams(params);
            }
        });
        tabLayout.getChildAt(1).post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams params = tabLayout.getChildAt(1).getLayoutParams();
                params.width = (int) (DisplayUtil.getScreenWidth(RealVerifyAct.this) * 0.52);
                tabLayout.getChildAt(1).setLayoutParams(params);
            }
        });
        // Inflated without attaching, so the single addView at the end of init adds it exactly
        // once.
        currentView = getLayoutInflater().inflate(R.layout.view_verify_upload, contentLayout, false);
        stepButton = (TextView) currentView.findViewById(R.id.btn_step);
        // The unselected button shows that the step is not yet available. It has no click listener
        // until showAvatar sets one.
        stepButton.setSelected(false);
        avatarImage = (ImageView) currentView.findViewById(R.id.iv_avatar);
        currentView.findViewById(R.id.upload_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignores taps that come too quickly after the previous one.
                if (ClickUtil.isFastClick()) return;
                onDialogResult(1, null);
            }
        });
        // Only when avatar status is "1" and an avatar exists is it shown and the step button
        // enabled without an upload. Otherwise the user must upload a photo first.
        if ("1".equals(userInfo.getAvatarStatus())) {
            if (userInfo.getAvatar() != null) {
                showAvatar(userInfo.getAvatar(), false);
            }
        }
        contentLayout.addView(currentView);
    }

    @Override
    public void initView() {
        setBack();
        getTitleBar().backText.setText("");
        setTitle(R.string.face_verify_title);
        loadingDialog = new LoadingDialog2(this);
        presenter = VerifyPresenter.create(this);
        contentLayout = (LinearLayout) findViewById(R.id.content_ll);
        presenter.setLoadingDialog(loadingDialog);
        stepOneText = findViewById(R.id.step_one_tv);
        stepOneFinishIcon = findViewById(R.id.step_one_finish_iv);
        step1StatusText = (TextView) findViewById(R.id.step1_status_tv);
        step2StatusText = (TextView) findViewById(R.id.step2_status_tv);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only successful results for request code 1 that carry data. Each selected item's
        // compressed path starts its own upload.
        if (resultCode == RESULT_OK && data != null && requestCode == 1) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList == null) {
                return;
            }
            for (LocalMedia media : selectList) {
                uploadAvatar(media.getCompressPath());
                Log.e("media", media.getCompressPath());
            }
        }
    }

    /**
     * Shows the loading dialog, uploads the file, then passes the returned file name to
     * updateAvatar. zip pairs the update result with that file name, so the callback receives the
     * name and the update response is dropped. On success the local path is displayed, not the
     * server name. The dialog is dismissed in showAvatar on success or in onError on failure.
     */
    private void uploadAvatar(final String path) {
        loadingDialog.show();
        UserManager.uploadImage(path)
                .flatMap(new Function<String, SingleSource<String>>() {
                    @Override
                    public SingleSource<String> apply(String fileName) throws Exception {
                        return Single.zip(UserManager.updateAvatar(fileName), Single.just(fileName),
                                new BiFunction<UserUpdateResp, String, String>() {
                                    @Override
                                    public String apply(UserUpdateResp userUpdateResp, String s) throws Exception {
                                        return s;
                                    }
                                });
                    }
                })
                .subscribe(new HttpCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        ToastUtil.show(R.string.upload_image_success);
                        showAvatar(path, true);
                    }

                    @Override
                    public void onError(String e) {
                        ToastUtil.show(R.string.upload_failed);
                        loadingDialog.dismiss();
                    }
                });
    }

    private void submitVerifyInfo(final String name, final String idcard) {
        UserApi.verifyRealName(name, idcard)
                .map(new Function<Object, Object>() {
                    @Override
                    public Object apply(Object o) throws Exception {
                        return o;
                    }
                })
                .subscribe(new HttpCallback<Object>() {
                    @Override
                    public void onSuccess(Object o) {

                    }

                    @Override
                    public void onError(String errorMsg) {
                        ToastUtil.show(R.string.upload_failed);
                    }
                });
    }

    /**
     * Type 1 asks for permission with an explanation string and opens the avatar picker once
     * permission is granted. Other types and the data argument are ignored.
     */
    public void onDialogResult(int type, Intent data) {
        if (type == 1) {
            RequestHelper.requestPermission(this, getString(R.string.local_upload_head_target), new RequestHelper.RequestCallback() {
                @Override
                public void onRequestSuccess() {
                    MediaSelectorUtil.selectAvatar(RealVerifyAct.this, true);
                }
            });
        }
    }

    /**
     * Loads the image, dismisses the loading dialog opened by uploadAvatar, and enables the step
     * button. Each call replaces the button's click listener.
     */
    public void showAvatar(String url, boolean needAll) {
        ImageLoader.load(url, avatarImage, 10);
        loadingDialog.dismiss();
        stepButton.setSelected(true);
        stepButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (verifying)
                    return;
                // Set before showProtocol so a second tap is ignored. It stays true on the
                // protocol page until showResult.
                verifying = true;
                showProtocol();
            }
        });
    }

    /**
     * Moves the tab highlight to step two, swaps the step one text for its finish icon, updates
     * both status texts, and replaces the content with the protocol page, whose string is rendered
     * as HTML.
     */
    public void showProtocol() {
        tabLayout.getChildAt(0).setSelected(false);
        tabLayout.getChildAt(1).setSelected(true);
        stepOneText.setVisibility(View.GONE);
        stepOneFinishIcon.setVisibility(View.VISIBLE);
        contentLayout.removeAllViews();
        step1StatusText.setText(getString(R.string.face_verify_status_uploading));
        step2StatusText.setText(getString(R.string.face_verify_status_doing));
        currentView = getLayoutInflater().inflate(R.layout.view_face_protocol, contentLayout, false);
        TextView contentText = (TextView) currentView.findViewById(R.id.content_tv);
        contentText.setText(Html.fromHtml(getString(R.string.face_verify_protocl)));
        contentLayout.addView(currentView);
        // Rebinds stepButton to the protocol page's button; the upload page's button is no longer
        // referenced.
        stepButton = (TextView) currentView.findViewById(R.id.btn_step);
        stepButton.setSelected(true);
        stepButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.startVerify();
            }
        });
    }

    /**
     * Clears verifying so the check can be retried, then replaces the content with the pass or
     * fail page.
     */
    public void showResult(boolean result) {
        verifying = false;
        contentLayout.removeAllViews();
        if (result) {
            currentView = getLayoutInflater().inflate(R.layout.view_face_verify_true, contentLayout, false);
            // Marks the cached user as verified and persists it so later reads of the user see the
            // new status.
            userInfo.setVerifyStatus(1);
            UserManager.saveUser(userInfo);
        } else {
            currentView = getLayoutInflater().inflate(R.layout.view_face_verify_false, contentLayout, false);
            stepButton = (TextView) currentView.findViewById(R.id.btn_step);
            stepButton.setSelected(true);
            // The failure page's button restarts the face check under the same verifying guard.
            stepButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (verifying)
                        return;
                    verifying = true;
                    presenter.startVerify();
                }
            });
        }
        contentLayout.addView(currentView);
    }
}
