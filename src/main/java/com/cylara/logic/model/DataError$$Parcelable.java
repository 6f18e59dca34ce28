/*
 * Carries a DataError through an Android Parcel as an int identity id followed by the object as a
 * Java-serialized value. writeToParcel and CREATOR each use a fresh IdentityCollection, while the
 * static write and read take one from the caller so that repeats within a single parcel share one
 * id. Because DataError's callback is transient, a read instance has no callback until setCallback
 * is called again; only the visible flag travels.
 */
package com.cylara.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parceler wrapper for DataError. The object is written as a Java-serialized value after its identity id.
 */
@SuppressWarnings("unchecked")
public class DataError$$Parcelable implements Parcelable, ParcelWrapper<DataError> {
    private DataError dataError$$0;

    public static final Parcelable.Creator<DataError$$Parcelable> CREATOR = new Parcelable.Creator<DataError$$Parcelable>() {

        @Override
        public DataError$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new DataError$$Parcelable(read(parcel$$0, new IdentityCollection()));
        }

        @Override
        public DataError$$Parcelable[] newArray(int size) {
            return new DataError$$Parcelable[size];
        }
    };

    public DataError$$Parcelable(DataError dataError$$2) {
        dataError$$0 = dataError$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$1, int flags) {
        write(dataError$$0, parcel$$1, flags, new IdentityCollection());
    }

    public static void write(DataError dataError$$3, Parcel parcel$$4, int flags, IdentityCollection identity$$3) {
        // -1 means this instance has not yet been written with this collection.
        int identity$$4 = identity$$3.getKey(dataError$$3);
        if (identity$$4 != -1 /* NONE */) {
            // A repeat writes only its id, and read maps that id back to the instance built
            // earlier.
            parcel$$4.writeInt(identity$$4);
        } else {
            // The new id comes first, so read sees an unknown id and knows serialized bytes
            // follow.
            parcel$$4.writeInt(identity$$3.put(dataError$$3));
            parcel$$4.writeSerializable(dataError$$3);
        }
    }

    public static DataError read(Parcel parcel$$5, IdentityCollection identity$$5) {
        int identity$$6 = parcel$$5.readInt();
        if (identity$$5.containsKey(identity$$6)) {
            // This method never reserves an id itself, but a shared collection may hold one
            // reserved elsewhere.
            if (identity$$5.isReserved(identity$$6)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (DataError) identity$$5.get(identity$$6);
        }
        // readSerializable builds a new instance; the cast throws ClassCastException if the stream
        // holds another type.
        DataError dataError$$12 = (DataError) parcel$$5.readSerializable();
        // Recorded under the parcel's id so later references to it return this same object.
        identity$$5.put(identity$$6, dataError$$12);
        return dataError$$12;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public DataError getParcel() {
        return dataError$$0;
    }
}
