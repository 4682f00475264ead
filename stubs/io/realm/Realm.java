// Replacement for Realm's io.realm.Realm: an in-memory store for running on the JVM; only the members the app calls.
package io.realm;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Realm {
    // One store per configuration name, shared by every instance opened with that name.
    private static final Map<String, Map<Class<?>, List<Object>>> STORES = new HashMap<>();
    private static RealmConfiguration defaultConfig;
    private final Map<Class<?>, List<Object>> store;

    public interface Transaction {
        void execute(Realm realm);
    }

    private Realm(RealmConfiguration config) {
        synchronized (STORES) {
            store = STORES.computeIfAbsent(config.name, k -> new HashMap<>());
        }
    }

    public static void init(Context context) {
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration config) {
        defaultConfig = config;
    }

    public static synchronized Realm getDefaultInstance() {
        if (defaultConfig == null) {
            defaultConfig = new RealmConfiguration.Builder().build();
        }
        return new Realm(defaultConfig);
    }

    public static Realm getInstance(RealmConfiguration config) {
        return new Realm(config);
    }

    public void executeTransaction(Transaction transaction) {
        synchronized (store) {
            // If execute throws, changes already made stay, where Realm cancels the whole write
            // transaction.
            transaction.execute(this);
        }
    }

    public <E> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(clazz, table(clazz), store);
    }

    // Stores the object itself, replacing an equal object of the same class if one is stored.
    public <E> E copyToRealmOrUpdate(E object) {
        // Matching is by equals and no transaction is needed, where Realm matches by primary key
        // and throws outside a write transaction.
        List<Object> table = table(object.getClass());
        synchronized (store) {
            int i = table.indexOf(object);
            if (i >= 0) {
                table.set(i, object);
            } else {
                table.add(object);
            }
        }
        if (object instanceof RealmObject) {
            ((RealmObject) object).realmAttach(table, store);
        }
        return object;
    }

    // Stored objects are plain Java objects already, so they are returned as they are.
    public <E> E copyFromRealm(E object) {
        return object;
    }

    public void close() {
    }

    private List<Object> table(Class<?> clazz) {
        synchronized (store) {
            return store.computeIfAbsent(clazz, k -> new ArrayList<>());
        }
    }
}
