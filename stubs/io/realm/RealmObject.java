// Replacement for Realm's io.realm.RealmObject: base class of stored models in the JVM in-memory store; only the members the app calls.
package io.realm;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

public abstract class RealmObject {
    // transient so that Gson and Java serialization of models skip them.
    private transient List<Object> realmTable;
    private transient Object realmLock;
    private transient boolean realmInvalid;

    void realmAttach(List<Object> table, Object lock) {
        realmTable = table;
        realmLock = lock;
        realmInvalid = false;
    }

    void realmInvalidate() {
        realmInvalid = true;
    }

    // Queries here are synchronous, so results are always loaded.
    public boolean isLoaded() {
        return true;
    }

    // False after deleteFromRealm, or for the empty result of findFirstAsync.
    public boolean isValid() {
        return !realmInvalid;
    }

    public void deleteFromRealm() {
        // An object that was never attached is only marked invalid here, unlike Realm, which
        // throws IllegalArgumentException for an object it does not manage.
        if (realmTable != null) {
            synchronized (realmLock) {
                realmTable.removeIf(o -> o == this);
            }
            realmTable = null;
        }
        realmInvalid = true;
    }

    // Emits this object once and completes.
    @SuppressWarnings("unchecked")
    public <E> Flowable<E> asFlowable() {
        return Flowable.just((E) this);
    }
}
