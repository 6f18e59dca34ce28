/*
 * Carries an AuthWindow through an Android Parcel and rebuilds it on the other side. The wrapper
 * holds one instance; writeToParcel and CREATOR each start a fresh IdentityCollection and hand off
 * to the static write and read, which callers can also give a shared collection. Each object is
 * preceded by an int identity id, so an instance met again in the same collection is written as
 * its id alone and read back as the same object. read must consume ints, longs and strings in
 * exactly the order write produced them.
 */
package com.cylara.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parceler wrapper for AuthWindow. Dates are written as a presence flag and epoch millis.
 */
@SuppressWarnings("unchecked")
public class AuthWindow$$Parcelable implements Parcelable, ParcelWrapper<AuthWindow> {
    private AuthWindow authWindow$$0;

    public static final Parcelable.Creator<AuthWindow$$Parcelable> CREATOR = new Parcelable.Creator<AuthWindow$$Parcelable>() {

        @Override
        public AuthWindow$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new AuthWindow$$Parcelable(read(parcel$$0, new IdentityCollection()));
        }

        @Override
        public AuthWindow$$Parcelable[] newArray(int size) {
            return new AuthWindow$$Parcelable[size];
        }
    };

    public AuthWindow$$Parcelable(AuthWindow authWindow$$2) {
        authWindow$$0 = authWindow$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$1, int flags) {
        write(authWindow$$0, parcel$$1, flags, new IdentityCollection());
    }

    public static void write(AuthWindow authWindow$$3, Parcel parcel$$4, int flags, IdentityCollection identity$$3) {
        // getKey gives -1 when this instance has not yet been written with this collection.
        int identity$$4 = identity$$3.getKey(authWindow$$3);
        if (identity$$4 != -1 /* NONE */) {
            parcel$$4.writeInt(identity$$4);
        } else {
            // put registers the instance and returns its new id; writing that id before the fields
            // is what lets read tell a first occurrence from a repeat.
            identity$$4 = identity$$3.put(authWindow$$3);
            parcel$$4.writeInt(identity$$4);
            // Field order must match read: start, end, type.
            writeDate(authWindow$$3.start, parcel$$4);
            writeDate(authWindow$$3.end, parcel$$4);
            parcel$$4.writeString(authWindow$$3.type);
        }
    }

    /**
     * For example, a null date writes the single int -1, while a date 1000 ms after the epoch
     * writes 1 and then 1000L.
     */
    private static void writeDate(Date date, Parcel parcel) {
        if (date == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeLong(date.getTime());
        }
    }

    private static Date readDate(Parcel parcel) {
        // Only -1 means absent, so any other flag value makes it read a long.
        return parcel.readInt() == -1 ? null : new Date(parcel.readLong());
    }

    public static AuthWindow read(Parcel parcel$$5, IdentityCollection identity$$5) {
        int identity$$6 = parcel$$5.readInt();
        // An id seen before means the instance was already read, so it is returned, not read
        // again.
        if (identity$$5.containsKey(identity$$6)) {
            // A reserved id belongs to an object still being built further up the call stack, so
            // it cannot be handed out yet.
            if (identity$$5.isReserved(identity$$6)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (AuthWindow) identity$$5.get(identity$$6);
        }
        int identity$$7 = identity$$5.reserve();
        AuthWindow authWindow$$12 = new AuthWindow();
        // The empty instance is stored under the reserved key before its fields are read.
        identity$$5.put(identity$$7, authWindow$$12);
        authWindow$$12.start = readDate(parcel$$5);
        authWindow$$12.end = readDate(parcel$$5);
        authWindow$$12.type = parcel$$5.readString();
        // Mapping the parcel's id to the instance lets later references with that id resolve to
        // this object.
        identity$$5.put(identity$$6, authWindow$$12);
        return authWindow$$12;
    }

    @Override
    public int describeContents() {
        // 0 reports no file descriptors among the written contents.
        return 0;
    }

    @Override
    public AuthWindow getParcel() {
        return authWindow$$0;
    }
}
