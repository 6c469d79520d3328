// Stand-in for Realm (a small working replacement): a query over one class of stored objects,
// matching model fields by name through reflection.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Deque;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

public class RealmQuery<E> {
    private static final Map<Class<?>, Map<String, Field>> FIELDS = new ConcurrentHashMap<>();
    private final Realm realm;
    private final Class<E> clazz;
    private final Deque<Group> groups = new ArrayDeque<>();
    private String sortField;
    private Sort sortOrder;

    /** Terms joined by and, in runs split by or(); not() negates the next term or group. */
    private static class Group implements Predicate<Object> {
        final List<List<Predicate<Object>>> any = new ArrayList<>();
        boolean negated;
        boolean notNext;

        Group() {
            any.add(new ArrayList<>());
        }

        void add(Predicate<Object> term) {
            any.get(any.size() - 1).add(notNext ? term.negate() : term);
            notNext = false;
        }

        @Override
        public boolean test(Object o) {
            for (List<Predicate<Object>> all : any) {
                boolean match = true;
                for (int i = 0; match && i < all.size(); i++) {
                    match = all.get(i).test(o);
                }
                if (match) {
                    return !negated;
                }
            }
            return negated;
        }
    }

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        groups.push(new Group());
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        String[] path = fieldName.split("\\.");
        groups.peek().add(o -> matches(o, path, 0, value));
        return this;
    }

    public RealmQuery<E> beginGroup() {
        Group group = new Group();
        group.negated = groups.peek().notNext;
        groups.peek().notNext = false;
        groups.push(group);
        return this;
    }

    public RealmQuery<E> endGroup() {
        Group group = groups.pop();
        groups.peek().add(group);
        return this;
    }

    public RealmQuery<E> or() {
        groups.peek().any.add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> not() {
        groups.peek().notNext = true;
        return this;
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        this.sortField = fieldName;
        this.sortOrder = sortOrder;
        return this;
    }

    /**
     * Returns the matches found at call time, unlike Realm, whose results update live as the store
     * changes.
     */
    public RealmResults<E> findAll() {
        Group filter = groups.getLast();
        List<E> found = new ArrayList<>();
        synchronized (realm) {
            for (Object o : realm.table(clazz)) {
                if (filter.test(o)) {
                    found.add(clazz.cast(o));
                }
            }
        }
        if (sortField != null) {
            Comparator<E> order = (a, b) -> compare(value(a, sortField), value(b, sortField));
            found.sort(sortOrder == Sort.DESCENDING ? order.reversed() : order);
        }
        return new RealmResults<>(realm, found);
    }

    public E findFirst() {
        RealmResults<E> results = findAll();
        return results.isEmpty() ? null : results.get(0);
    }

    /** A list on the path matches when any of its elements does. */
    private static boolean matches(Object o, String[] path, int i, Object value) {
        if (o instanceof List) {
            for (Object element : (List<?>) o) {
                if (matches(element, path, i, value)) {
                    return true;
                }
            }
            return false;
        }
        if (i == path.length) {
            return Objects.equals(o, value);
        }
        return o != null && matches(value(o, path[i]), path, i + 1, value);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compare(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        return ((Comparable) a).compareTo(b);
    }

    static Field field(Class<?> clazz, String name) {
        Map<String, Field> known = FIELDS.get(clazz);
        if (known == null) {
            known = new ConcurrentHashMap<>();
            FIELDS.put(clazz, known);
        }
        if (known.containsKey(name)) {
            return known.get(name);
        }
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                known.put(name, f);
                return f;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        return null;
    }

    /**
     * An unknown field name throws only here, when an object is tested, so a query over an empty
     * table succeeds; Realm rejects the name when the condition is added.
     */
    static Object value(Object o, String name) {
        Field f = field(o.getClass(), name);
        if (f == null) {
            throw new IllegalArgumentException("Invalid field name: " + name);
        }
        try {
            return f.get(o);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
