/*
 * Parceler-style wrapper that carries NBCAuthData through an Android Parcel. write and read walk
 * the fields in one fixed order, so a field added to one must be added at the same position in the
 * other. An IdentityCollection tracks instances already written or read, so an object met twice is
 * stored once and afterwards referenced by its integer key.
 */
package com.cylara.authentication.dataaccess.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class NBCAuthData$$Parcelable implements Parcelable, ParcelWrapper<NBCAuthData> {
    private NBCAuthData nbcAuthData;

    public NBCAuthData$$Parcelable(NBCAuthData authData) {
        nbcAuthData = authData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(nbcAuthData, parcel, flags, new IdentityCollection());
    }

    public static void write(NBCAuthData authData, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // getKey gives -1 for an unseen instance; a seen one is written as its key alone, and read
        // resolves that key back to the same object.
        int identity = identityCollection.getKey(authData);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The new key is written first, so read can register the instance under it before
            // reading the nested UserInfo, which may refer back to it.
            parcel.writeInt(identityCollection.put(authData));
            parcel.writeString(authData.signInType);
            parcel.writeString(authData.nbcProfile);
            // Booleans are stored as ints, 1 for true and 0 for false; read treats only 1 as true.
            parcel.writeInt(authData.isSignInAction ? 1 : 0);
            parcel.writeString(authData.show);
            UserInfo$$Parcelable.write(authData.userTrialInfo, parcel, flags, identityCollection);
            parcel.writeInt(authData.season);
            parcel.writeInt(authData.tokenUsed ? 1 : 0);
            parcel.writeString(authData.videoId);
            parcel.writeString(authData.authType);
            parcel.writeString(authData.pageBrand);
            parcel.writeInt(authData.showSuccess ? 1 : 0);
        }
    }

    @Override
    public NBCAuthData getParcel() {
        return nbcAuthData;
    }

    public static final Parcelable.Creator<NBCAuthData$$Parcelable> CREATOR = new Parcelable.Creator<NBCAuthData$$Parcelable>() {
        @Override
        public NBCAuthData$$Parcelable createFromParcel(Parcel parcel) {
            return new NBCAuthData$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public NBCAuthData$$Parcelable[] newArray(int size) {
            return new NBCAuthData$$Parcelable[size];
        }
    };

    /**
     * A known key returns the stored instance, unless the key is only reserved, meaning that
     * object is still being built, which aborts with ParcelerRuntimeException.
     */
    public static NBCAuthData read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (NBCAuthData) identityCollection.get(identity);
        }
        // The instance is put under a reserved slot before its fields are read, so nested reads
        // can find it; the final put stores it under the key read from the parcel.
        int key = identityCollection.reserve();
        NBCAuthData authData = new NBCAuthData();
        identityCollection.put(key, authData);
        authData.signInType = parcel.readString();
        authData.nbcProfile = parcel.readString();
        authData.isSignInAction = parcel.readInt() == 1;
        authData.show = parcel.readString();
        authData.userTrialInfo = UserInfo$$Parcelable.read(parcel, identityCollection);
        authData.season = parcel.readInt();
        authData.tokenUsed = parcel.readInt() == 1;
        authData.videoId = parcel.readString();
        authData.authType = parcel.readString();
        authData.pageBrand = parcel.readString();
        authData.showSuccess = parcel.readInt() == 1;
        identityCollection.put(identity, authData);
        return authData;
    }
}
