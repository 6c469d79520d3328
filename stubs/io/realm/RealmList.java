// Stand-in for Realm (a small working replacement): a list field of a stored model, saved with it.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
}
