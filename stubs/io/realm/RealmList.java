// Replacement for Realm's io.realm.RealmList: a plain ArrayList for running on the JVM.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
}
