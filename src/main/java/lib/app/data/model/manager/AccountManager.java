/*
 * An eagerly created singleton whose initFlag field has no setter, so callers of getInitFlag must
 * handle null.
 */
package lib.app.data.model.manager;

import lib.app.data.model.entity.InitFlag;

/**
 * The start switches of the account: none are loaded, so getInitFlag gives null.
 */
public class AccountManager {
    private static final AccountManager INSTANCE = new AccountManager();
    private InitFlag initFlag;

    public static AccountManager getInstance() {
        return INSTANCE;
    }

    public InitFlag getInitFlag() {
        return initFlag;
    }
}
