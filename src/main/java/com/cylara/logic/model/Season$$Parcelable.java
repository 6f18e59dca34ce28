/*
 * Carries a Season through an Android Parcel as an int identity id followed by the object as a
 * Java-serialized value. writeToParcel and CREATOR each start a fresh IdentityCollection, while
 * the static write and read accept one from the caller so objects in one parcel share ids. A
 * second reference to the same instance is written as its id only and read back as the same
 * object.
 */
package com.cylara.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parceler wrapper for Season. The object is written as a Java-serialized value after its identity id.
 */
@SuppressWarnings("unchecked")
public class Season$$Parcelable implements Parcelable, ParcelWrapper<Season> {
    private Season season$$0;

    public static final Parcelable.Creator<Season$$Parcelable> CREATOR = new Parcelable.Creator<Season$$Parcelable>() {

        @Override
        public Season$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new Season$$Parcelable(read(parcel$$0, new IdentityCollection()));
        }

        @Override
        public Season$$Parcelable[] newArray(int size) {
            return new Season$$Parcelable[size];
        }
    };

    public Season$$Parcelable(Season season$$2) {
        season$$0 = season$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$1, int flags) {
        write(season$$0, parcel$$1, flags, new IdentityCollection());
    }

    public static void write(Season season$$3, Parcel parcel$$4, int flags, IdentityCollection identity$$3) {
        // getKey gives -1 for an instance not yet written with this collection.
        int identity$$4 = identity$$3.getKey(season$$3);
        if (identity$$4 != -1 /* NONE */) {
            parcel$$4.writeInt(identity$$4);
        } else {
            // The new id is written before the serialized bytes, matching the order read expects.
            parcel$$4.writeInt(identity$$3.put(season$$3));
            parcel$$4.writeSerializable(season$$3);
        }
    }

    public static Season read(Parcel parcel$$5, IdentityCollection identity$$5) {
        int identity$$6 = parcel$$5.readInt();
        // Repeated ids resolve to the instance read earlier, with no bytes consumed beyond the id.
        if (identity$$5.containsKey(identity$$6)) {
            // Reserved ids belong to objects still being built, so returning one is refused with
            // an exception.
            if (identity$$5.isReserved(identity$$6)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Season) identity$$5.get(identity$$6);
        }
        // The cast throws ClassCastException if the stream holds another type.
        Season season$$12 = (Season) parcel$$5.readSerializable();
        // Keyed by the parcel's id so later repeats return this object.
        identity$$5.put(identity$$6, season$$12);
        return season$$12;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Season getParcel() {
        return season$$0;
    }
}
