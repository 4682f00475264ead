/*
 * A single callback through which a login form asks its host to swap forms, by type number.
 */
package core.app.main.module.listener;

/**
 * Asks the login screen to show another form: 1 the SMS code form, 2 the password form.
 */
public interface LoginTypeListener {
    void switchLoginType(int loginType);
}
