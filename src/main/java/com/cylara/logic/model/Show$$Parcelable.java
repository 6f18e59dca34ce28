/*
 * Lets a Show travel in an Android Parcel through Parceler by writing its identity id, followed on
 * first sight by the Java-serialized Show. read mirrors write: a repeated id returns the Show
 * already restored in the same IdentityCollection, and a new id deserializes one and records it.
 * writeToParcel and CREATOR each begin a new collection, so deduplication spans one parcel pass
 * only.
 */
package com.cylara.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parceler wrapper for Show. The object is written as a Java-serialized value after its identity id.
 */
@SuppressWarnings("unchecked")
public class Show$$Parcelable implements Parcelable, ParcelWrapper<Show> {
    private Show show$$0;

    public static final Parcelable.Creator<Show$$Parcelable> CREATOR = new Parcelable.Creator<Show$$Parcelable>() {

        @Override
        public Show$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new Show$$Parcelable(read(parcel$$0, new IdentityCollection()));
        }

        @Override
        public Show$$Parcelable[] newArray(int size) {
            return new Show$$Parcelable[size];
        }
    };

    public Show$$Parcelable(Show show$$2) {
        show$$0 = show$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$1, int flags) {
        write(show$$0, parcel$$1, flags, new IdentityCollection());
    }

    public static void write(Show show$$3, Parcel parcel$$4, int flags, IdentityCollection identity$$3) {
        // -1 means this Show has not been written in this pass, so it gets a new id and its full
        // serialized form.
        int identity$$4 = identity$$3.getKey(show$$3);
        if (identity$$4 != -1 /* NONE */) {
            parcel$$4.writeInt(identity$$4);
        } else {
            parcel$$4.writeInt(identity$$3.put(show$$3));
            parcel$$4.writeSerializable(show$$3);
        }
    }

    public static Show read(Parcel parcel$$5, IdentityCollection identity$$5) {
        // The id is read first, as write put it first, because it decides whether serialized data
        // follows.
        int identity$$6 = parcel$$5.readInt();
        if (identity$$5.containsKey(identity$$6)) {
            if (identity$$5.isReserved(identity$$6)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Show) identity$$5.get(identity$$6);
        }
        Show show$$12 = (Show) parcel$$5.readSerializable();
        identity$$5.put(identity$$6, show$$12);
        return show$$12;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors or other special objects.
        return 0;
    }

    @Override
    public Show getParcel() {
        return show$$0;
    }
}
