/*
 * Shows the current user's profile for editing: avatar, intro video, album grid, verification
 * tags, name, age, city, signature, profile items, and hobby and expectation labels. initView
 * reads the cached user and finishes the screen if there is none, and initDo sets up the adapters.
 * Each onResume then calls refreshUserData, which fetches the user again and lets bindUserInfo
 * fill every view. Taps open sub-screens or start flows: avatar dialog, then image permission,
 * album, onActivityResult and uploadImage; the intro video path depends on videoVerified. The
 * userInfo field is read by the click handlers and replaced on each refresh.
 */
package com.dalretec.rabbitapp.ui.activity;

import io.reactivex.functions.Function;

import io.reactivex.functions.BiFunction;

import image.ImageLoader;

import dialog.DialogBuilder;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import loading.LoadingDialog;

import cn.mimilive.sysm.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.pingan.baselibs.base.BaseActivity;
import com.pingan.baselibs.base.BaseDialogFragment;
import com.dalretec.modellib.data.model.MyGift;
import com.dalretec.modellib.data.model.Plist;
import com.dalretec.modellib.data.model.UserAlbumInfo;
import com.dalretec.modellib.data.model.UserInfo;
import com.dalretec.modellib.data.model.UserUpdateResp;
import com.dalretec.rabbitapp.adapter.InfoLabelAdapter;
import com.dalretec.rabbitapp.adapter.UserInfoAdapter;
import com.dalretec.rabbitapp.adapter.UserVerifyAdapter;
import com.dalretec.rabbitapp.dialog.SelectPhotoDialog;
import com.dalretec.rabbitapp.module.face.RealVerifyAct;
import com.dalretec.rabbitapp.module.mine.ManagePhotoActivity;
import com.dalretec.rabbitapp.module.mine.PhotoViewActivity;
import com.dalretec.rabbitapp.module.mine.adapter.FriendInfoPhotoAdapter;
import com.dalretec.rabbitapp.widget.MyLayoutManager;
import com.dalretec.rabbitapp.widget.UserInfoLayoutManager;

import app.user.api.GiftRepository;
import app.user.api.UserApi;

import http.HttpCallback;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

import utils.AlbumUtils;
import utils.JsonUtils;
import utils.PermissionUtils;
import utils.StatusBarUtils;
import utils.ToastUtils2;

import link.LinkNavigator;

import router.ActivityRouter;

import io.reactivex.Single;

import io.reactivex.SingleSource;

/**
 * Implements DialogResultListener so that SelectPhotoDialog, opened from the avatar row, reports
 * its choice through onDialogResult.
 */
public class UserEditInfoActivity extends BaseActivity implements BaseDialogFragment.DialogResultListener {

    @BindView(R.id.info_rv)
    RecyclerView info_rv;
    @BindView(R.id.rv_photo)
    RecyclerView rv_photo;
    @BindView(R.id.verify_btn)
    TextView verify_btn;
    @BindView(R.id.verify_ll)
    LinearLayout verify_ll;
    @BindView(R.id.verify_rv)
    RecyclerView verify_rv;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_age)
    TextView tv_age;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.sign_tv)
    TextView sign_tv;
    @BindView(R.id.empty_sign_tv)
    TextView empty_sign_tv;
    @BindView(R.id.avatar_image)
    ImageView avatar_image;
    @BindView(R.id.default_avatar_img)
    ImageView default_avatar_img;
    @BindView(R.id.video_image)
    ImageView video_image;
    @BindView(R.id.default_video_img)
    ImageView default_video_img;
    @BindView(R.id.interest_rv)
    RecyclerView interest_rv;
    @BindView(R.id.want_rv)
    RecyclerView want_rv;
    @BindView(R.id.empty_want_tv)
    TextView empty_want_tv;
    @BindView(R.id.empty_interest_tv)
    TextView empty_interest_tv;
    /**
     * Two separate label adapters: this one holds hobby labels and the next holds expectation
     * labels; their getSelectedIds go to UserLabelActivity as the preselected ids.
     */
    private InfoLabelAdapter interestLabelAdapter;
    private InfoLabelAdapter wantLabelAdapter;
    /**
     * Starts as the cached user from initView; bindUserInfo replaces it with each fetched user,
     * even a null one.
     */
    private UserInfo userInfo;
    private UserVerifyAdapter userVerifyAdapter;
    private UserInfoAdapter userInfoAdapter;
    /**
     * Shared by uploadImage and refreshUserData; each path dismisses it on both success and error.
     */
    private LoadingDialog loadingDialog;

    @Override
    public boolean showTitleBar() {
        return false;
    }

    @Override
    public int getContentViewId() {
        // The base title bar is off (showTitleBar returns false), so the layout supplies its own
        // back control, back_iv, handled in onClick.
        isStatusBarTextBlack = false;
        StatusBarUtils.initStatusBar(this);
        return R.layout.act_edit_user_info;
    }

    @Override
    public void initView() {
        // Created before the null check, so the dialog exists even on the path that finishes the
        // screen.
        loadingDialog = new LoadingDialog(this);
        userInfo = UserApi.getCurrentUser();
        // With no cached user the screen closes; the null checks in initDo and onResume keep the
        // later steps from using the missing user.
        if (userInfo == null) {
            finish();
            return;
        }
    }

    @Override
    public void initDo() {
        interestLabelAdapter = new InfoLabelAdapter();
        MyLayoutManager myLayoutManager = new MyLayoutManager();
        // Auto-measure lets the label lists size themselves to their content.
        myLayoutManager.setAutoMeasureEnabled(true);
        interest_rv.setLayoutManager(myLayoutManager);
        interest_rv.setAdapter(interestLabelAdapter);

        wantLabelAdapter = new InfoLabelAdapter();
        MyLayoutManager myLayoutManagerWant = new MyLayoutManager();
        myLayoutManagerWant.setAutoMeasureEnabled(true);
        want_rv.setLayoutManager(myLayoutManagerWant);
        want_rv.setAdapter(wantLabelAdapter);

        userVerifyAdapter = new UserVerifyAdapter(getMContext());
        verify_rv.setAdapter(userVerifyAdapter);
        verify_rv.setLayoutManager(new LinearLayoutManager(getMContext()));

        userInfoAdapter = new UserInfoAdapter();
        info_rv.setAdapter(userInfoAdapter);
        info_rv.setLayoutManager(new UserInfoLayoutManager(getMContext()));
        // Gender 1 hides the verification section. The same value picks the male age badge in
        // bindUserInfo. Without a user initView has already closed the screen.
        if (userInfo != null && userInfo.realmGet$gender() == 1) {
            verify_ll.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results or results without data are ignored. Only request code 1 is handled,
        // as a picture-selector result.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 1:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                    if (selectList == null) {
                        return;
                    }
                    // Each picked item is uploaded on its own from its cropped path (getCutPath),
                    // so each one shows its own toast.
                    for (LocalMedia localMedia : selectList) {
                        uploadImage(localMedia.getCutPath());
                        Log.e("media", localMedia.getCutPath());
                    }
                    break;
            }
        }
    }

    @Override
    @OnClick({R.id.preview_tv, R.id.edit_info_tv, R.id.back_iv, R.id.ll_signature, R.id.verify_btn, R.id.want_tv, R.id.interest_tv, R.id.video_ll, R.id.avatar_ll})
    public void onClick(View v) {
        // Separate if blocks rather than else-if; each view id matches at most one of them.
        int id = v.getId();
        if (id == R.id.back_iv) {
            onBackPressed();
        }
        if (id == R.id.interest_tv) {
            // The label screen gets the category ("hobby" here, "expects" below) and the ids
            // already selected, so it can open with them checked.
            Intent intent = new Intent(getMContext(), UserLabelActivity.class);
            intent.putExtra("type", "hobby");
            intent.putStringArrayListExtra("ids", interestLabelAdapter.getSelectedIds());
            startActivity(intent);
        }
        if (id == R.id.want_tv) {
            Intent intent = new Intent(getMContext(), UserLabelActivity.class);
            intent.putStringArrayListExtra("ids", wantLabelAdapter.getSelectedIds());
            intent.putExtra("type", "expects");
            startActivity(intent);
        }
        if (id == R.id.verify_btn) {
            // The button only acts when the verification entry has a non-empty target link;
            // bindUserInfo shows the button as already verified in exactly the case where the
            // target is empty.
            if (userInfo.realmGet$userVerifyEntity() != null) {
                if (!TextUtils.isEmpty(userInfo.realmGet$userVerifyEntity().realmGet$target())) {
                    LinkNavigator.openLink(this, userInfo.realmGet$userVerifyEntity().realmGet$target());
                }
            }

        }
        if (id == R.id.ll_signature) {
            Intent intent = new Intent(this, SignatureActivity.class);
            startActivity(intent);
        }
        if (id == R.id.edit_info_tv) {
            Intent intent = new Intent(this, EditMainActivity.class);
            startActivity(intent);
        }
        if (id == R.id.preview_tv) {
            if (userInfo == null) {
                return;
            }
            ActivityRouter.openUserDetail(getMContext(), userInfo.realmGet$userid());
        }
        if (id == R.id.avatar_ll) {
            // The dialog's result comes back to onDialogResult because this activity is set as its
            // listener.
            new SelectPhotoDialog().setResultListener(this).show(getSupportFragmentManager(), null);
        }
        if (id == R.id.video_ll) {
            // videoVerified 0 prompts the user to do real-person verification first, and the
            // button opens RealVerifyAct. A value of 2 says a request is already pending, and its
            // button does nothing but close. Any other value asks for video permissions and then
            // opens the recorder with request code 202.
            if (userInfo.realmGet$videoVerified() == 0) {
                new DialogBuilder(getMContext()).title("温馨提示").message("真人认证通过后即可上传形象视频哦").button("去认证", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(getMContext(), RealVerifyAct.class));

                    }
                }).show(v);
            } else if (userInfo.realmGet$videoVerified() == 2) {
                new DialogBuilder(getMContext()).title("温馨提示").message("您已申请过了，请耐心等待哦").button("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).show(v);
            } else {
                PermissionUtils.requestVideoPermission(this, new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onRequestSuccess() {
                        ActivityRouter.openVideoRecord(UserEditInfoActivity.this, 202, 0);
                    }

                    @Override
                    public void onRequestFail(String permission) {
                        // The toast names the permission that was refused.
                        ToastUtils2.showToast(String.format("请同意%s，用于采集音视频数据", permission));
                    }
                });
            }
        }
    }

    /**
     * 用户信息的展示
     */

    private void bindUserInfo(UserInfo userInfo) {
        // Stored before the null check, so a null fetch result clears the field and later onResume
        // calls skip refreshing.
        this.userInfo = userInfo;
        if (userInfo == null) {
            return;
        }
        // The default avatar is only ever hidden here, never shown again, so once a URL has
        // arrived it stays hidden.
        if (!TextUtils.isEmpty(userInfo.realmGet$avatarL())) {
            ImageLoader.load(userInfo.realmGet$avatarL(), avatar_image);
            default_avatar_img.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(userInfo.realmGet$avatar_video())) {
            // A video thumbnail is shown only when both a video and its cover picture exist.
            if (!TextUtils.isEmpty(userInfo.realmGet$avatar_video_pictures())) {
                ImageLoader.load(userInfo.realmGet$avatar_video_pictures(), video_image);
                default_video_img.setVisibility(View.GONE);
            }
        }
        UserAlbumInfo userAlbumInfo = userInfo.realmGet$album_photo();
        // A missing album or album list becomes an empty list, so the placeholder insert below
        // always has a list to go into.
        if (userAlbumInfo == null || userAlbumInfo.realmGet$album() == null) {
            userAlbumInfo = new UserAlbumInfo();
            userAlbumInfo.realmSet$album(new RealmList<Plist>());
        }
        // Inserts an empty Plist at index 0 of the user's own album list; the grid shows it as the
        // first cell, and the click handler treats position 0 as "manage photos". With three
        // photos the grid holds four cells.
        userAlbumInfo.realmGet$album().add(0, new Plist());
        final RealmList<Plist> album = userAlbumInfo.realmGet$album();
        // Four columns; each bind creates a new adapter and attaches it to rv_photo.
        rv_photo.setLayoutManager(new GridLayoutManager(getMContext(), 4));
        FriendInfoPhotoAdapter friendInfoPhotoAdapter = new FriendInfoPhotoAdapter(true, userInfo.realmGet$gender());
        friendInfoPhotoAdapter.setNewData(album);
        friendInfoPhotoAdapter.bindToRecyclerView(rv_photo);
        friendInfoPhotoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rebuilt on every tap, keeping only entries that have a src. For example, album
                // [placeholder, a, b] gives [a, b], and a tap at position 2 opens index 1, which
                // is b.
                List<Plist> photoBeanList = new ArrayList<>();
                for (int i = 0; i < album.size(); i++) {
                    if (!TextUtils.isEmpty(album.get(i).realmGet$src()))
                        photoBeanList.add(album.get(i));

                }
                if (position == 0) {
                    // Opens the photo manager with the current photos passed as JSON under the key
                    // "album_photo".
                    ActivityRouter.openWithData(UserEditInfoActivity.this, ManagePhotoActivity.class, "album_photo", JsonUtils.toJson(photoBeanList));
                } else {
                    Intent intent = new Intent(UserEditInfoActivity.this, PhotoViewActivity.class);
                    intent.putExtra("type", 2);
                    // The adapter counts the placeholder cell at 0; photoBeanList does not.
                    intent.putExtra("position", position - 1);
                    intent.putExtra("isMe", true);
                    intent.putExtra("dataList", JsonUtils.toJson(photoBeanList));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }
        });

        //认证标签
        if (userInfo.realmGet$userVerifyEntity() != null) {
            // An empty target means the user is already verified; a non-empty target means the
            // button still leads to verification. When the whole entry is null, neither the button
            // text nor the tag list is touched.
            verify_btn.setText(TextUtils.isEmpty(userInfo.realmGet$userVerifyEntity().realmGet$target()) ? "已认证" : "去认证");
            if (userInfo.realmGet$userVerifyEntity().realmGet$tag() != null && userInfo.realmGet$userVerifyEntity().realmGet$tag().size() > 0) {
                userVerifyAdapter.setNewData(userInfo.realmGet$userVerifyEntity().realmGet$tag());
                userVerifyAdapter.notifyDataSetChanged();
                verify_rv.setVisibility(View.VISIBLE);
            } else {
                verify_rv.setVisibility(View.GONE);

            }
        }
        tv_name.setText(userInfo.realmGet$nickname());
        // Gender 1 picks the male badge and icon; any other value picks the female ones.
        tv_age.setBackgroundResource(userInfo.realmGet$gender() == 1 ? R.drawable.bg_male_age : R.drawable.bg_female_age);
        tv_age.setCompoundDrawablesWithIntrinsicBounds(userInfo.realmGet$gender() == 1 ? R.drawable.ic_sex_male : R.drawable.ic_sex_female, 0, 0, 0);
        tv_age.setText(String.valueOf(userInfo.realmGet$age()));
        tv_city.setText(userInfo.realmGet$city());
        // An empty signature swaps in the placeholder text view, which is the tap target for
        // opening SignatureActivity.
        if (TextUtils.isEmpty(userInfo.realmGet$signtext())) {
            empty_sign_tv.setVisibility(View.VISIBLE);
            sign_tv.setVisibility(View.GONE);

        } else {
            empty_sign_tv.setVisibility(View.GONE);
            sign_tv.setVisibility(View.VISIBLE);
            sign_tv.setText(userInfo.realmGet$signtext());
        }

        //用户资料
        if (userInfo.realmGet$profile() != null && userInfo.realmGet$profile().size() > 0) {
            userInfoAdapter.setNewData(userInfo.realmGet$profile());
            userInfoAdapter.notifyDataSetChanged();

        } else {
            // An empty profile still resets the adapter, so items from an earlier bind do not stay
            // on screen.
            userInfoAdapter.setNewData(new ArrayList<>());
            userInfoAdapter.notifyDataSetChanged();
        }
        //兴趣标签
        if (userInfo.realmGet$extension() != null) {
            RealmList expects = userInfo.realmGet$extension().realmGet$expects();
            if (expects != null && expects.size() > 0) {
                want_rv.setVisibility(View.VISIBLE);
                empty_want_tv.setVisibility(View.GONE);
                wantLabelAdapter.setNewData(expects);
                wantLabelAdapter.notifyDataSetChanged();
            } else {
                wantLabelAdapter.setNewData(new ArrayList<>());
                want_rv.setVisibility(View.GONE);
                empty_want_tv.setVisibility(View.VISIBLE);

            }
            RealmList hobby = userInfo.realmGet$extension().realmGet$hobby();
            if (hobby != null && hobby.size() > 0) {
                interest_rv.setVisibility(View.VISIBLE);
                empty_interest_tv.setVisibility(View.GONE);
                interestLabelAdapter.setNewData(hobby);
                interestLabelAdapter.notifyDataSetChanged();
            } else {
                interestLabelAdapter.setNewData(new ArrayList<>());
                interest_rv.setVisibility(View.GONE);
                empty_interest_tv.setVisibility(View.VISIBLE);

            }

        }

    }

    /**
     * Called once per picked image. Each call shows the shared dialog and dismisses it when its
     * own chain ends with success or failure.
     */
    private void uploadImage(String imagePath) {
        loadingDialog.show();
        // The upload result URL is passed to both follow-up calls. zip needs both to succeed, and
        // either failure reaches onError. Only the URL from Single.just is kept.
        UserApi.uploadLargeIcon(imagePath)
                .flatMap(new Function<String, SingleSource<String>>() {
                    @Override
                    public SingleSource<String> apply(String imgUrl) throws Exception {
                        return Single.zip(UserApi.updateIconUrl(imgUrl), Single.just(imgUrl),
                                new BiFunction<UserUpdateResp, String, String>() {
                                    @Override
                                    public String apply(UserUpdateResp resp, String url) throws Exception {
                                        return url;
                                    }
                                });
                    }
                })
                .subscribe(new HttpCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        ToastUtils2.showToast(R.string.upload_image_success);
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onError(String errorMsg) {
                        ToastUtils2.showToast(R.string.upload_failed);
                        loadingDialog.dismiss();
                    }
                });

    }

    /**
     * Only request code 1 from SelectPhotoDialog is acted on. It asks for READ_MEDIA_IMAGES and
     * opens the album only if that is granted; the picked files come back through
     * onActivityResult.
     */
    @Override
    public void onDialogResult(int requestCode, Intent intent) {
        if (requestCode == 1) {
            List<String> permissions = new ArrayList<>();
            permissions.add(Manifest.permission.READ_MEDIA_IMAGES);
            PermissionUtils.requestPermissions(UserEditInfoActivity.this, new PermissionUtils.PermissionCallback() {
                @Override
                public void onRequestSuccess() {
                    AlbumUtils.openAlbum(UserEditInfoActivity.this, true);
                }

                @Override
                public void onRequestFail(String permission) {
                    ToastUtils2.showToast(String.format("请同意%s，用于访问本地相册，上传头像功能", permission));
                }
            }, permissions);
        }
    }

    /**
     * 刷新用户信息
     */
    private void refreshUserData() {
        // Reads userid from the field, so this needs a non-null userInfo; onResume checks for
        // that. bindUserInfo runs inside flatMap before the gift request. Any error in the chain
        // shows its message and dismisses the dialog.
        loadingDialog.show();
        UserApi.fetchAndSaveUser(userInfo.realmGet$userid())
                .flatMap(new Function<UserInfo, SingleSource<List<MyGift>>>() {
                    @Override
                    public SingleSource<List<MyGift>> apply(UserInfo user) throws Exception {
                        bindUserInfo(user);
                        // At this point the field has just been replaced by bindUserInfo(user), so
                        // the gift request uses the freshly fetched user's id.
                        String userId = userInfo.realmGet$userid();
                        return GiftRepository.getGiftList(userId, 6, 0);
                    }
                }).subscribe(new HttpCallback<List<MyGift>>() {
            @Override
            public void onError(String errorMsg) {
                ToastUtils2.showToast(errorMsg);
                loadingDialog.dismiss();
            }

            @Override
            public void onSuccess(List<MyGift> data) {
                loadingDialog.dismiss();
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing here instead of once at creation picks up changes made in the screens this
        // one opens. Without a user the screen is closing and nothing is fetched.
        if (userInfo != null) refreshUserData();
    }
}
