// Replacement for Realm's io.realm.RealmMigration: the JVM in-memory store has no files, so it never calls this.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
