/*
 * Parceler wrapper that lets an AdBreak travel through an Android Parcel. write and read each
 * handle one object against an IdentityCollection shared with any enclosing wrapper, so an AdBreak
 * referenced twice in one parcel is written once and read back as the same instance. The field
 * order in write must match read exactly, because the parcel carries no field names.
 */
package com.cylara.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unchecked")
public class AdBreak$$Parcelable implements Parcelable, ParcelWrapper<AdBreak> {
    private AdBreak adBreak$$0;

    public static final Creator<AdBreak$$Parcelable> CREATOR = new Creator<AdBreak$$Parcelable>() {


        @Override
        public AdBreak$$Parcelable createFromParcel(Parcel parcel$$0) {
            // Each top-level read starts a fresh IdentityCollection, so identities never carry
            // over between parcels.
            return new AdBreak$$Parcelable(read(parcel$$0, new IdentityCollection()));
        }

        @Override
        public AdBreak$$Parcelable[] newArray(int size) {
            return new AdBreak$$Parcelable[size];
        }
    };

    public AdBreak$$Parcelable(AdBreak adBreak$$2) {
        adBreak$$0 = adBreak$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$1, int flags) {
        write(adBreak$$0, parcel$$1, flags, new IdentityCollection());
    }

    public static void write(AdBreak adBreak$$3, Parcel parcel$$4, int flags, IdentityCollection identity$$3) {
        int identity$$4 = identity$$3.getKey(adBreak$$3);
        // An instance already written in this parcel is sent as its id alone; read finds the id
        // known and returns the stored object.
        if (identity$$4 != -1 /* NONE */) {
            parcel$$4.writeInt(identity$$4);
        } else {
            identity$$4 = identity$$3.put(adBreak$$3);
            parcel$$4.writeInt(identity$$4);
            parcel$$4.writeInt(adBreak$$3.duration);
            parcel$$4.writeInt(adBreak$$3.totalRealAds);
            parcel$$4.writeString(adBreak$$3.adType);
            parcel$$4.writeInt(adBreak$$3.videoDuration);
            // Booleans go out as 1 or 0, because read compares the int with 1.
            parcel$$4.writeInt(adBreak$$3.isWatched ? 1 : 0);
            parcel$$4.writeInt(adBreak$$3.totalAds);
            parcel$$4.writeDouble(adBreak$$3.startPercentage);
        }
    }

    public static AdBreak read(Parcel parcel$$5, IdentityCollection identity$$5) {
        int identity$$6 = parcel$$5.readInt();
        if (identity$$5.containsKey(identity$$6)) {
            if (identity$$5.isReserved(identity$$6)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (AdBreak) identity$$5.get(identity$$6);
        }
        // The new object is registered under a reserved slot before its fields are read, and under
        // the parcel's id only once all fields are in.
        int identity$$7 = identity$$5.reserve();
        AdBreak adBreak$$12 = new AdBreak();
        identity$$5.put(identity$$7, adBreak$$12);
        adBreak$$12.duration = parcel$$5.readInt();
        adBreak$$12.totalRealAds = parcel$$5.readInt();
        adBreak$$12.adType = parcel$$5.readString();
        adBreak$$12.videoDuration = parcel$$5.readInt();
        adBreak$$12.isWatched = parcel$$5.readInt() == 1;
        adBreak$$12.totalAds = parcel$$5.readInt();
        adBreak$$12.startPercentage = parcel$$5.readDouble();
        identity$$5.put(identity$$6, adBreak$$12);
        return adBreak$$12;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public AdBreak getParcel() {
        return adBreak$$0;
    }
}
