// Replacement for Realm's io.realm.RealmList written for this project: a plain ArrayList for running on the JVM.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
}
