/*
 * Parceler wrapper that moves an AdBreakCollection through a Parcel, delegating each AdBreak,
 * including the current one, to AdBreak$$Parcelable with the same IdentityCollection. Because
 * currentAdBreak is written after the list, a current break that is one of the listed breaks goes
 * out as its id alone, and read returns the list's own instance. write and read must keep the same
 * order: id, duration, adBreaks, adTimes, currentAdBreak.
 */
package com.cylara.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unchecked")
public class AdBreakCollection$$Parcelable implements Parcelable, ParcelWrapper<AdBreakCollection> {
    private AdBreakCollection adBreakCollection$$0;

    public static final Parcelable.Creator<AdBreakCollection$$Parcelable> CREATOR = new Parcelable.Creator<AdBreakCollection$$Parcelable>() {


        @Override
        public AdBreakCollection$$Parcelable createFromParcel(Parcel parcel$$0) {
            // A fresh IdentityCollection per parcel keeps ids scoped to this one read.
            return new AdBreakCollection$$Parcelable(read(parcel$$0, new IdentityCollection()));
        }

        @Override
        public AdBreakCollection$$Parcelable[] newArray(int size) {
            return new AdBreakCollection$$Parcelable[size];
        }
    };

    public AdBreakCollection$$Parcelable(AdBreakCollection adBreakCollection$$2) {
        adBreakCollection$$0 = adBreakCollection$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$1, int flags) {
        write(adBreakCollection$$0, parcel$$1, flags, new IdentityCollection());
    }

    public static void write(AdBreakCollection adBreakCollection$$3, Parcel parcel$$4, int flags, IdentityCollection identity$$3) {
        int identity$$4 = identity$$3.getKey(adBreakCollection$$3);
        // A collection already written in this parcel is sent as its id alone.
        if (identity$$4 != -1 /* NONE */) {
            parcel$$4.writeInt(identity$$4);
        } else {
            identity$$4 = identity$$3.put(adBreakCollection$$3);
            parcel$$4.writeInt(identity$$4);
            parcel$$4.writeInt(adBreakCollection$$3.duration);
            // A size of -1 stands for a null list, which keeps null apart from an empty list,
            // written as 0.
            if ((adBreakCollection$$3.adBreaks) == null) {
                parcel$$4.writeInt(-1);
            } else {
                parcel$$4.writeInt(adBreakCollection$$3.adBreaks.size());
                for (AdBreak adBreak$$6 : adBreakCollection$$3.adBreaks) {
                    AdBreak$$Parcelable.write(adBreak$$6, parcel$$4, flags, identity$$3);
                }
            }
            if ((adBreakCollection$$3.adTimes) == null) {
                parcel$$4.writeInt(-1);
            } else {
                parcel$$4.writeInt(adBreakCollection$$3.adTimes.size());
                for (Integer integer$$0 : adBreakCollection$$3.adTimes) {
                    // Each Integer is preceded by a flag, -1 for null or 1 for a value; for
                    // adTimes [null, 5000] the parcel receives 2, -1, 1, 5000.
                    if (integer$$0 == null) {
                        parcel$$4.writeInt(-1);
                    } else {
                        parcel$$4.writeInt(1);
                        parcel$$4.writeInt(integer$$0);
                    }
                }
            }
            // Passing the shared identity collection means a current break that also sits in
            // adBreaks is written as a back-reference.
            AdBreak$$Parcelable.write(adBreakCollection$$3.currentAdBreak, parcel$$4, flags, identity$$3);
        }
    }

    public static AdBreakCollection read(Parcel parcel$$5, IdentityCollection identity$$5) {
        int identity$$6 = parcel$$5.readInt();
        if (identity$$5.containsKey(identity$$6)) {
            if (identity$$5.isReserved(identity$$6)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (AdBreakCollection) identity$$5.get(identity$$6);
        }
        int identity$$7 = identity$$5.reserve();
        AdBreakCollection adBreakCollection$$12 = new AdBreakCollection();
        // Registering the object under a reserved slot before its fields are read lets nested
        // reads find it; it is registered under the parcel's id at the end.
        identity$$5.put(identity$$7, adBreakCollection$$12);
        adBreakCollection$$12.duration = parcel$$5.readInt();
        {
            int size$$10 = parcel$$5.readInt();
            List<AdBreak> list$$1;
            // Any negative size, as written for a null list, restores null rather than an empty
            // list.
            if (size$$10 < 0) {
                list$$1 = null;
            } else {
                list$$1 = new ArrayList<>(size$$10);
                for (int i$$10 = 0; i$$10 < size$$10; i$$10++) {
                    list$$1.add(AdBreak$$Parcelable.read(parcel$$5, identity$$5));
                }
            }
            adBreakCollection$$12.adBreaks = list$$1;
        }
        {
            int size$$11 = parcel$$5.readInt();
            List<Integer> list$$2;
            if (size$$11 < 0) {
                list$$2 = null;
            } else {
                list$$2 = new ArrayList<>(size$$11);
                for (int i$$11 = 0; i$$11 < size$$11; i$$11++) {
                    // The flag is read first and the value only when the flag is not negative,
                    // which keeps the parcel position in step with write.
                    list$$2.add(parcel$$5.readInt() < 0 ? null : parcel$$5.readInt());
                }
            }
            adBreakCollection$$12.adTimes = list$$2;
        }
        adBreakCollection$$12.currentAdBreak = AdBreak$$Parcelable.read(parcel$$5, identity$$5);
        identity$$5.put(identity$$6, adBreakCollection$$12);
        return adBreakCollection$$12;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public AdBreakCollection getParcel() {
        return adBreakCollection$$0;
    }
}
