// Replacement for Realm's io.realm.DynamicRealm: only holds a schema for migrations on the JVM.
package io.realm;

public class DynamicRealm {
    private final RealmSchema schema = new RealmSchema();

    public RealmSchema getSchema() {
        return schema;
    }
}
