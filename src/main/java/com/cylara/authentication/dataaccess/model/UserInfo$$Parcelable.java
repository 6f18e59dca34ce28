/*
 * Wraps a UserInfo so it can be passed through an Android Parcel, writing and reading its fields
 * in one fixed order. write first emits an identity key, and an instance already seen by the same
 * IdentityCollection is written as that key alone, so a repeated object is not written twice. read
 * mirrors this: it reads the key and returns the known instance, or builds a new UserInfo and
 * reads creditsAvailable, the episode list, the SmartLock flag, idmID and email in the order write
 * used. CREATOR starts each unmarshal with a fresh IdentityCollection, so keys only match within
 * one parcel.
 */
package com.cylara.authentication.dataaccess.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class UserInfo$$Parcelable implements Parcelable, ParcelWrapper<UserInfo> {
    /**
     * Instance handed in by the constructor, written by writeToParcel and returned by getParcel.
     */
    private UserInfo userInfo$$0;

    public static final Parcelable.Creator<UserInfo$$Parcelable> CREATOR = new Parcelable.Creator<UserInfo$$Parcelable>() {
        public com.cylara.authentication.dataaccess.model.UserInfo$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new com.cylara.authentication.dataaccess.model.UserInfo$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        public com.cylara.authentication.dataaccess.model.UserInfo$$Parcelable[] newArray(int size) {
            return new com.cylara.authentication.dataaccess.model.UserInfo$$Parcelable[size];
        }
    };

    public UserInfo$$Parcelable(UserInfo userInfo$$2) {
        this.userInfo$$0 = userInfo$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(userInfo$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(UserInfo userInfo$$1, Parcel parcel$$1, int flags, IdentityCollection identityCollection$$0) {
        // A result of -1 means this instance has not yet been written through this collection, so
        // its full field data must follow.
        int identity$$0 = identityCollection$$0.getKey(userInfo$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            parcel$$1.writeInt(identityCollection$$0.put(userInfo$$1));
            parcel$$1.writeString(userInfo$$1.creditsAvailable);
            // A null list is written as length -1 so read can restore null rather than an empty
            // list; a two-entry list writes 2 and then two strings.
            if (userInfo$$1.episodeList == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(userInfo$$1.episodeList.size());
                Iterator<String> iter$$0 = userInfo$$1.episodeList.iterator();
                for (; iter$$0.hasNext(); ) {
                    parcel$$1.writeString(iter$$0.next());
                }
            }
            // The boolean travels as an int, and read treats only 1 as true.
            parcel$$1.writeInt((userInfo$$1.isFromSmartLock ? 1 : 0));
            parcel$$1.writeString(userInfo$$1.idmID);
            parcel$$1.writeString(userInfo$$1.email);
        }
    }

    public int describeContents() {
        return 0;
    }

    public UserInfo getParcel() {
        return userInfo$$0;
    }

    public static UserInfo read(Parcel parcel$$3, IdentityCollection identityCollection$$1) {
        int identity$$1 = parcel$$3.readInt();
        // A key already in the collection refers to an instance from earlier in the same parcel,
        // so that instance is returned and no fields are read for it.
        if (identityCollection$$1.containsKey(identity$$1)) {
            if (identityCollection$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (UserInfo) identityCollection$$1.get(identity$$1);
        }
        // The new empty instance is registered under a reserved slot before any of its fields are
        // read.
        int id$$4 = identityCollection$$1.reserve();
        UserInfo userInfo$$3 = new UserInfo();
        identityCollection$$1.put(id$$4, userInfo$$3);
        userInfo$$3.creditsAvailable = parcel$$3.readString();
        int int$$0 = parcel$$3.readInt();
        java.util.ArrayList<java.lang.String> list$$0;
        // Any negative count, such as the -1 that write uses for null, yields a null list.
        if (int$$0 < 0) {
            list$$0 = null;
        } else {
            list$$0 = new java.util.ArrayList<java.lang.String>(int$$0);
            for (int int$$1 = 0; int$$1 < int$$0; int$$1++) {
                list$$0.add(parcel$$3.readString());
            }
        }
        userInfo$$3.episodeList = list$$0;
        userInfo$$3.isFromSmartLock = parcel$$3.readInt() == 1;
        userInfo$$3.idmID = parcel$$3.readString();
        userInfo$$3.email = parcel$$3.readString();
        // Registering under the key read from the parcel lets later occurrences of that key
        // resolve to this same instance.
        identityCollection$$1.put(identity$$1, userInfo$$3);
        return userInfo$$3;
    }
}
