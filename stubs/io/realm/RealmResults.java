// Stand-in for Realm (a small working replacement): the objects a query found, in its order.
package io.realm;

import java.util.AbstractList;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> {
    private final Realm realm;
    private final List<E> items;

    RealmResults(Realm realm, List<E> items) {
        this.realm = realm;
        this.items = items;
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    /**
     * Works outside a transaction, where Realm throws an IllegalStateException.
     */
    public boolean deleteAllFromRealm() {
        synchronized (realm) {
            for (E item : items) {
                realm.table(item.getClass()).remove(item);
            }
            realm.changed = true;
        }
        boolean deleted = !items.isEmpty();
        items.clear();
        return deleted;
    }
}
