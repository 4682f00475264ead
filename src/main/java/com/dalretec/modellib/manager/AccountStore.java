/*
 * Holds one Account in a static field for the whole process: save replaces it and get hands it
 * out.
 */
package com.dalretec.modellib.manager;

import com.dalretec.modellib.data.model.Account;

/**
 * The coins last loaded or spent here, kept while the app runs (none before the first load).
 */
public class AccountStore {
    private static Account account;

    /**
     * Never returns null: with nothing saved, or after save(null), it makes and keeps an empty
     * Account, so later calls return that same object.
     */
    public static Account get() {
        if (account == null) account = new Account();
        return account;
    }

    public static void save(Account value) {
        account = value;
    }
}
