// Replacement for Realm's io.realm.RealmObjectSchema: records field names and nullability; only the members the app calls.
package io.realm;

import java.util.HashSet;
import java.util.Set;

public class RealmObjectSchema {
    private final Set<String> fields = new HashSet<>();
    private final Set<String> nullable = new HashSet<>();

    public boolean hasField(String name) {
        return fields.contains(name);
    }

    // Primitive columns are required; boxed, String and link columns are nullable.
    public RealmObjectSchema addField(String name, Class<?> type) {
        return add(name, !type.isPrimitive());
    }

    public RealmObjectSchema addRealmObjectField(String name, RealmObjectSchema target) {
        return add(name, true);
    }

    public RealmObjectSchema addRealmListField(String name, RealmObjectSchema target) {
        return add(name, false);
    }

    public RealmObjectSchema addRealmListField(String name, Class<?> elementType) {
        return add(name, false);
    }

    public boolean isNullable(String name) {
        return nullable.contains(name);
    }

    public RealmObjectSchema setNullable(String name, boolean value) {
        // Any name is recorded here, even one the schema lacks, unlike Realm, whose setNullable
        // throws IllegalArgumentException for a field that does not exist.
        if (value) {
            nullable.add(name);
        } else {
            nullable.remove(name);
        }
        return this;
    }

    private RealmObjectSchema add(String name, boolean isNullable) {
        if (!fields.add(name)) {
            throw new IllegalArgumentException("Field already exists: " + name);
        }
        setNullable(name, isNullable);
        return this;
    }
}
