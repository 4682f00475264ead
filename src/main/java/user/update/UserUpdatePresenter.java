/*
 * Sends a user update string to UserApi.updateUserInfo with applySchedulers and subscribes a
 * SafeObserver, handing the resulting subscription to addSubscribe; both callbacks only delegate
 * to SafeObserver's own handling.
 */
package user.update;

import com.dalretec.modellib.data.model.UserUpdateResp;

import app.user.api.UserApi;

import observer.SafeObserver;
import mvp.MvpView;
import mvp.MvpPresenter;

public class UserUpdatePresenter extends MvpPresenter<MvpView> {

    /**
     * userStr is passed through unchanged, with no checks made here.
     */
    public void updateUser(String userStr) {
        addSubscribe(UserApi.updateUserInfo(userStr).applySchedulers()
                .subscribeWith(new SafeObserver<UserUpdateResp>(){
                    @Override
                    public void onSafeNext(UserUpdateResp userUpdateResp) {
                        super.onSafeNext(userUpdateResp);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }
                }));
    }
}
