/*
 * Both login methods build a Single from LoginHelper and pass it to login(), which fetches the
 * user's profile before reporting to the view. LoginView hears getCodeSuccess after a code is
 * sent. After a login it hears onLoginComplete for a new account and onLoginSuccess with the token
 * otherwise. Any failure reaches onTipMsg with the error text.
 */
package core.app.main.mvp.presenter;

import app.core.model.repo.UserManager;
import app.account.LoginHelper;
import app.core.model.data.bean.LoginResult;
import app.user.api.UserApi;
import core.app.main.mvp.view.LoginView;
import core.app.model.net.callback.ResultObserver;
import io.reactivex.Single;

/**
 * Sends the login code and logs in through LoginHelper; a new account goes on to complete its
 * info.
 */
public class LoginPresenter {
    private final LoginView view;

    public LoginPresenter(LoginView view) {
        this.view = view;
    }

    public void sendCode(String phone) {
        // No scheduler is chosen here, so both callbacks run on whatever thread the Single from
        // sendVerifyCode emits on.
        UserApi.sendVerifyCode(1, phone, "").subscribe(result -> view.getCodeSuccess(), error -> view.onTipMsg(error.getMessage()));
    }

    public void loginByCode(String phone, String code, String deviceToken) {
        login(LoginHelper.loginByCode(phone, code, deviceToken));
    }

    public void loginByPassword(String phone, String password, String deviceToken) {
        login(LoginHelper.loginByAccount(phone, password, deviceToken));
    }

    private void login(Single<LoginResult> login) {
        // The signed-in user's profile is kept before any screen reads it.
        login.flatMap(result -> UserManager.fetchUserInfo(result.getUserId()).map(user -> result)).subscribe(new ResultObserver<LoginResult>() {
            @Override
            public void onSuccess(LoginResult result) {
                if (result.isNew) {
                    view.onLoginComplete();
                } else {
                    view.onLoginSuccess(result.getToken());
                }
            }

            @Override
            public void onError(String reason) {
                view.onTipMsg(reason);
            }
        });
    }
}
