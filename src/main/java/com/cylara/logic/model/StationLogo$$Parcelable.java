/*
 * Wraps a StationLogo (a Serializable name and URL) so Parceler can put it in an Android Parcel.
 * The wire form is an int identity id, followed by the Java-serialized logo only when that id is
 * new to the pass's IdentityCollection. read returns the stored logo for a known id, and for a new
 * id it deserializes one and records it. Each top-level writeToParcel or createFromParcel opens
 * its own collection.
 */
package com.cylara.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parceler wrapper for StationLogo. The object is written as a Java-serialized value after its identity id.
 */
@SuppressWarnings("unchecked")
public class StationLogo$$Parcelable implements Parcelable, ParcelWrapper<StationLogo> {
    private StationLogo stationLogo$$0;

    /**
     * Android looks up CREATOR to rebuild the wrapper from a parcel; it reads with an empty
     * collection.
     */
    public static final Parcelable.Creator<StationLogo$$Parcelable> CREATOR = new Parcelable.Creator<StationLogo$$Parcelable>() {

        @Override
        public StationLogo$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new StationLogo$$Parcelable(read(parcel$$0, new IdentityCollection()));
        }

        @Override
        public StationLogo$$Parcelable[] newArray(int size) {
            return new StationLogo$$Parcelable[size];
        }
    };

    public StationLogo$$Parcelable(StationLogo stationLogo$$2) {
        stationLogo$$0 = stationLogo$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$1, int flags) {
        write(stationLogo$$0, parcel$$1, flags, new IdentityCollection());
    }

    public static void write(StationLogo stationLogo$$3, Parcel parcel$$4, int flags, IdentityCollection identity$$3) {
        int identity$$4 = identity$$3.getKey(stationLogo$$3);
        if (identity$$4 != -1 /* NONE */) {
            parcel$$4.writeInt(identity$$4);
        } else {
            // put assigns the next id and records the logo, so a later write of the same object in
            // this pass emits only that id.
            parcel$$4.writeInt(identity$$3.put(stationLogo$$3));
            parcel$$4.writeSerializable(stationLogo$$3);
        }
    }

    public static StationLogo read(Parcel parcel$$5, IdentityCollection identity$$5) {
        int identity$$6 = parcel$$5.readInt();
        if (identity$$5.containsKey(identity$$6)) {
            if (identity$$5.isReserved(identity$$6)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (StationLogo) identity$$5.get(identity$$6);
        }
        StationLogo stationLogo$$12 = (StationLogo) parcel$$5.readSerializable();
        // Recording the logo under the id it was written with keeps later repeated ids resolving
        // to this object.
        identity$$5.put(identity$$6, stationLogo$$12);
        return stationLogo$$12;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public StationLogo getParcel() {
        return stationLogo$$0;
    }
}
