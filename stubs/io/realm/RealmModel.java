// Stand-in for Realm (a small working replacement): marks a class that the store can hold.
package io.realm;

public interface RealmModel {
}
