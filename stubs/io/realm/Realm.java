// Stand-in for Realm (a small working replacement): an object store held in memory and saved with
// Java serialization to a file in the app's files dir, named by the configuration.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Realm implements Closeable {
    private static Context context;
    private static final Map<String, Realm> instances = new HashMap<>();

    private final File file;
    private final RealmConfiguration configuration;
    private HashMap<String, ArrayList<Object>> tables;
    /** Set by the writes, so a transaction that only read saves nothing. */
    boolean changed;

    public interface Transaction {
        void execute(Realm realm);
    }

    public abstract static class Callback {
        public abstract void onSuccess(Realm realm);
    }

    private Realm(File file, RealmConfiguration configuration) {
        this.file = file;
        this.configuration = configuration;
        load();
    }

    public static synchronized void init(Context context) {
        Realm.context = context.getApplicationContext();
    }

    /** One store per file, shared by every caller; it is read from the file the first time. */
    public static synchronized Realm getInstance(RealmConfiguration configuration) {
        File file = new File(context.getFilesDir(), configuration.name);
        Realm realm = instances.get(file.getPath());
        if (realm == null) {
            realm = new Realm(file, configuration);
            instances.put(file.getPath(), realm);
        }
        return realm;
    }

    /** As Realm does, the callback runs later on the calling thread's looper. */
    public static void getInstanceAsync(RealmConfiguration configuration, Callback callback) {
        new Handler(Looper.myLooper()).post(() -> callback.onSuccess(getInstance(configuration)));
    }

    /** Saves a changed store when the transaction ends; if it throws, the store goes back to the saved state. */
    public synchronized void executeTransaction(Transaction transaction) {
        try {
            transaction.execute(this);
        } catch (RuntimeException e) {
            load();
            throw e;
        }
        if (changed) {
            save();
        }
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    public synchronized void insert(RealmModel object) {
        table(object.getClass()).add(copy(object));
        changed = true;
    }

    /** Replaces the stored object with the same id; a class without an id field only adds. */
    public synchronized void insertOrUpdate(Collection<? extends RealmModel> objects) {
        changed = true;
        Map<Class<?>, Map<Object, Integer>> indexes = new HashMap<>();
        for (RealmModel object : objects) {
            List<Object> table = table(object.getClass());
            if (RealmQuery.field(object.getClass(), "id") == null) {
                table.add(copy(object));
                continue;
            }
            Map<Object, Integer> index = indexes.get(object.getClass());
            if (index == null) {
                index = new HashMap<>();
                for (int i = 0; i < table.size(); i++) {
                    index.put(RealmQuery.value(table.get(i), "id"), i);
                }
                indexes.put(object.getClass(), index);
            }
            Object id = RealmQuery.value(object, "id");
            Integer at = index.get(id);
            if (at != null) {
                table.set(at, copy(object));
            } else {
                index.put(id, table.size());
                table.add(copy(object));
            }
        }
    }

    public synchronized void delete(Class<? extends RealmModel> clazz) {
        table(clazz).clear();
        changed = true;
    }

    public synchronized boolean isEmpty() {
        for (List<Object> table : tables.values()) {
            if (!table.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void close() {
    }

    synchronized List<Object> table(Class<?> clazz) {
        ArrayList<Object> table = tables.get(clazz.getName());
        if (table == null) {
            table = new ArrayList<>();
            tables.put(clazz.getName(), table);
        }
        return table;
    }

    /** Stored objects are copies, as Realm copies an object into the store. */
    private static Object copy(Object object) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            new ObjectOutputStream(bytes).writeObject(object);
            return new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A file of another schema version, or of changed classes, needs a migration. */
    @SuppressWarnings("unchecked")
    private void load() {
        tables = new HashMap<>();
        changed = false;
        if (!file.exists()) {
            return;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            if (in.readLong() == configuration.schemaVersion) {
                tables = (HashMap<String, ArrayList<Object>>) in.readObject();
                return;
            }
        } catch (IOException | ClassNotFoundException e) {
            // handled below as a needed migration
        }
        if (!configuration.deleteRealmIfMigrationNeeded) {
            throw new IllegalStateException("Migration is required: " + file);
        }
        file.delete();
    }

    private void save() {
        File temp = new File(file.getPath() + ".tmp");
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(temp))) {
            out.writeLong(configuration.schemaVersion);
            out.writeObject(tables);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        temp.renameTo(file);
        changed = false;
    }
}
