/*
 * startVerify shows the loading dialog, lets FaceLiveness capture a face image, sends that image
 * to UserService.analyzeFace, and on either outcome dismisses the dialog and passes the result to
 * RealVerifyAct. setLoadingDialog must be called before startVerify, because the dialog is used
 * without a null check.
 */
package app.main.module.verify.face;

import com.dalretec.modellib.net.ApiGenerator;
import com.dalretec.rabbitapp.module.face.RealVerifyAct;
import com.pingan.baselibs.utils.ToastUtil;

import api.UserService;
import core.app.ui.dialog.LoadingDialog2;
import face.sdk.FaceLiveness;
import http.HttpCallback;
import response.CommonResult;
import response.ResultTransformer;

/**
 * Runs the face check: the face SDK captures the face, the server compares it with the avatar, and
 * the screen shows the outcome.
 */
public class VerifyPresenter {
    private final RealVerifyAct activity;
    private LoadingDialog2 loadingDialog;

    private VerifyPresenter(RealVerifyAct activity) {
        this.activity = activity;
    }

    public static VerifyPresenter create(RealVerifyAct activity) {
        return new VerifyPresenter(activity);
    }

    public void setLoadingDialog(LoadingDialog2 loadingDialog) {
        this.loadingDialog = loadingDialog;
    }

    public void startVerify() {
        loadingDialog.show();
        // The upload starts inside the capture callback, so it runs only after an image is
        // delivered.
        FaceLiveness.detect(activity, image -> ApiGenerator.create(UserService.class).analyzeFace(image)
                .compose(ResultTransformer.<CommonResult>of(CommonResult.class))
                .subscribe(new HttpCallback<CommonResult>() {
                    @Override
                    public void onSuccess(CommonResult result) {
                        loadingDialog.dismiss();
                        activity.showResult(true);
                    }

                    @Override
                    public void onError(String reason) {
                        // A failure dismisses the dialog, shows the reason as a toast, and then
                        // shows the failed result.
                        loadingDialog.dismiss();
                        ToastUtil.show(reason);
                        activity.showResult(false);
                    }
                }));
    }
}
