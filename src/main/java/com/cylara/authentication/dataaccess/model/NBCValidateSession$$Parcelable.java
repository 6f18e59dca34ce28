/*
 * Parceler-style wrapper that carries an NBCValidateSession through an Android Parcel, writing the
 * valid flag and the nullable expiresIn in a fixed order that read mirrors. An IdentityCollection
 * lets an instance met again be written as its integer key alone.
 */
package com.cylara.authentication.dataaccess.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class NBCValidateSession$$Parcelable implements Parcelable, ParcelWrapper<NBCValidateSession> {
    private NBCValidateSession nbcValidateSession;

    public NBCValidateSession$$Parcelable(NBCValidateSession session) {
        nbcValidateSession = session;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(nbcValidateSession, parcel, flags, new IdentityCollection());
    }

    public static void write(NBCValidateSession session, Parcel parcel, int flags, IdentityCollection identityCollection) {
        int identity = identityCollection.getKey(session);
        // A repeated instance costs one int in the parcel.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityCollection.put(session));
            parcel.writeInt(session.valid ? 1 : 0);
            // A nullable Long is encoded with a marker int: -1 for null, otherwise 1 followed by
            // the long. For example, expiresIn 3600 writes 1 then 3600, and null writes just -1.
            if (session.expiresIn == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeLong(session.expiresIn.longValue());
            }
        }
    }

    @Override
    public NBCValidateSession getParcel() {
        return nbcValidateSession;
    }

    public static final Parcelable.Creator<NBCValidateSession$$Parcelable> CREATOR = new Parcelable.Creator<NBCValidateSession$$Parcelable>() {
        @Override
        public NBCValidateSession$$Parcelable createFromParcel(Parcel parcel) {
            return new NBCValidateSession$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public NBCValidateSession$$Parcelable[] newArray(int size) {
            return new NBCValidateSession$$Parcelable[size];
        }
    };

    public static NBCValidateSession read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (NBCValidateSession) identityCollection.get(identity);
        }
        // Reserving a key before the fields are read lets a repeated reference during the read be
        // detected as a loop instead of recursing.
        int key = identityCollection.reserve();
        NBCValidateSession session = new NBCValidateSession();
        identityCollection.put(key, session);
        session.valid = parcel.readInt() == 1;
        // The marker is read first; a negative value means null and no long follows, so the stream
        // stays aligned with what write produced.
        session.expiresIn = parcel.readInt() < 0 ? null : Long.valueOf(parcel.readLong());
        identityCollection.put(identity, session);
        return session;
    }
}
