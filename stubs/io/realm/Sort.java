// Stand-in for Realm (a small working replacement): sort order of a query.
package io.realm;

public enum Sort {
    ASCENDING, DESCENDING
}
