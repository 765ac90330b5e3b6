package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** Stand-in for Realm's RealmQuery over the objects of one class. */
public class RealmQuery<E> {

    private final List<E> objects;

    RealmQuery(List<E> objects) {
        this.objects = objects;
    }

    /**
     * An unknown field name throws only when there are objects to check; Realm rejects it even on
     * an empty table.
     */
    public RealmQuery<E> equalTo(String fieldName, String value) {
        List<E> matching = new ArrayList<>();
        try {
            for (E object : objects) {
                Field field = object.getClass().getDeclaredField(fieldName);
                field.setAccessible(true);
                if (Objects.equals(field.get(object), value)) {
                    matching.add(object);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(fieldName, e);
        }
        return new RealmQuery<>(matching);
    }

    public E findFirst() {
        return objects.isEmpty() ? null : objects.get(0);
    }
}
