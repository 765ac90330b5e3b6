package io.realm;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Realm, whose native library cannot load on a JVM. Each class's objects are kept,
 * Java-serialized, in a file of the app's files folder, so they survive a restart.
 */
public class Realm {

    private static File folder;

    public static void init(Context context) {
        folder = context.getFilesDir();
    }

    public static Realm getDefaultInstance() {
        return new Realm();
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(load(clazz));
    }

    public void executeTransaction(Transaction transaction) {
        transaction.execute(this);
    }

    /**
     * This writes the file at once and returns the same object, even outside a transaction. Realm
     * instead requires a write transaction and returns a managed copy.
     */
    public <E extends RealmObject> E copyToRealm(E object) {
        List<RealmObject> objects = load(object.getClass());
        objects.add(object);
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(object.getClass())))) {
            out.writeObject(objects);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return object;
    }

    private static File file(Class<?> clazz) {
        return new File(folder, clazz.getName() + ".realm");
    }

    @SuppressWarnings("unchecked")
    private static <E> List<E> load(Class<?> clazz) {
        File file = file(clazz);
        if (!file.isFile()) {
            return new ArrayList<>();
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return (List<E>) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public interface Transaction {
        void execute(Realm realm);
    }
}
