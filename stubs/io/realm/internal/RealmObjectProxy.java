// Stand-in for Realm (a small working replacement): the interface of Realm's generated proxies;
// this store makes none, so no model is ever one.
package io.realm.internal;

import io.realm.RealmModel;

public interface RealmObjectProxy extends RealmModel {
    void realm$injectObjectContext();
}
