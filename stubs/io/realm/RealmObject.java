// Stand-in for Realm (a small working replacement): base of stored models; the store saves them
// with Java serialization.
package io.realm;

import java.io.Serializable;

public abstract class RealmObject implements RealmModel, Serializable {
}
