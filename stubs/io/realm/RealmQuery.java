// Replacement for Realm's io.realm.RealmQuery: filters the JVM in-memory store by reading fields reflectively; only the members the app calls.
package io.realm;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E> {
    private final Class<E> clazz;
    private final List<Object> table;
    private final Object lock;
    private final List<Object[]> conditions = new ArrayList<>();

    RealmQuery(Class<E> clazz, List<Object> table, Object lock) {
        this.clazz = clazz;
        this.table = table;
        this.lock = lock;
    }

    public RealmQuery<E> equalTo(String field, String value) {
        return where(field, value);
    }

    public RealmQuery<E> equalTo(String field, Integer value) {
        return where(field, value);
    }

    public RealmQuery<E> equalTo(String field, Long value) {
        return where(field, value);
    }

    public RealmQuery<E> equalTo(String field, Boolean value) {
        return where(field, value);
    }

    public E findFirst() {
        synchronized (lock) {
            for (Object o : table) {
                if (matches(o)) {
                    return clazz.cast(o);
                }
            }
        }
        return null;
    }

    // Never null: when nothing matches, returns a new object whose isValid() is false.
    public E findFirstAsync() {
        // The answer is ready at once here, unlike Realm, whose findFirstAsync gives an object
        // with isLoaded() false until the query ends on another thread.
        E found = findFirst();
        if (found != null || !RealmObject.class.isAssignableFrom(clazz)) {
            return found;
        }
        try {
            Constructor<E> c = clazz.getDeclaredConstructor();
            c.setAccessible(true);
            E empty = c.newInstance();
            ((RealmObject) empty).realmInvalidate();
            return empty;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private RealmQuery<E> where(String field, Object value) {
        fieldOf(field);
        conditions.add(new Object[]{field, value});
        return this;
    }

    private boolean matches(Object o) {
        try {
            for (Object[] c : conditions) {
                // Here a String value also matches a numeric field with the same text, unlike
                // Realm, which throws IllegalArgumentException when the value's type differs from
                // the field's.
                Object v = fieldOf((String) c[0]).get(o);
                // Values of different types (e.g. int field, Long value) compare by their text.
                if (!Objects.equals(v, c[1])
                        && !(v != null && c[1] != null && String.valueOf(v).equals(String.valueOf(c[1])))) {
                    return false;
                }
            }
            return true;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private Field fieldOf(String name) {
        for (Class<?> k = clazz; k != null; k = k.getSuperclass()) {
            try {
                Field f = k.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new IllegalArgumentException("Invalid field name: " + name);
    }
}
