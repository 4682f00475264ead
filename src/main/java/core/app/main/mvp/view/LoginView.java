/*
 * onTipMsg comes in text and resource-id forms; LoginPresenter calls only the text form.
 */
package core.app.main.mvp.view;

/**
 * What LoginPresenter tells a login form.
 */
public interface LoginView {
    void onLoginComplete();

    void onLoginSuccess(String token);

    void onTipMsg(String msg);

    void onTipMsg(int resId);

    void getCodeSuccess();
}
