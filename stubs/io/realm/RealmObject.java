package io.realm;

/** Stand-in for Realm's RealmObject: the base of the classes that Realm stores. */
public abstract class RealmObject {
}
