/*
 * Gives one shared instance whose InitFlag is created once and not replaced here, so every caller
 * reads and updates the same coin amounts and pay channels.
 */
package app.main.data.model.manager;

import app.main.data.model.entity.InitFlag;

/**
 * Holds the account's init settings.
 */
public class AccountManager {

    private static final AccountManager INSTANCE = new AccountManager();

    private InitFlag initFlag = new InitFlag();

    public static AccountManager getInstance() {
        return INSTANCE;
    }

    public InitFlag getInitFlag() {
        return initFlag;
    }
}
