/*
 * Looks up and deletes cached Friend records in the default Realm by their userid field; one
 * shared instance serves every caller.
 */
package app.main.model.data.cache;

import com.dalretec.modellib.data.model.Friend;

import io.realm.Realm;

/**
 * Users kept in Realm when opened from a list, so their profile shows before the server answers.
 */
public class AccountManager {
    private static final AccountManager INSTANCE = new AccountManager();

    public static AccountManager getInstance() {
        return INSTANCE;
    }

    public Friend getCachedUser(String userId) {
        // Gives the first matching record, or null when none is cached.
        return Realm.getDefaultInstance().where(Friend.class).equalTo("userid", userId).findFirst();
    }

    public void removeCache(String userId) {
        Realm realm = Realm.getDefaultInstance();
        // The delete runs inside a transaction because Realm allows writes only there; when no
        // record matches, nothing is deleted.
        realm.executeTransaction(r -> {
            Friend friend = r.where(Friend.class).equalTo("userid", userId).findFirst();
            if (friend != null) friend.deleteFromRealm();
        });
    }

    /**
     * Whether video calls are hidden: never.
     */
    public boolean isVideoHidden() {
        return false;
    }
}
