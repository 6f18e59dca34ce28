/*
 * Writes AnalyticsVideoSource to an Android Parcel and reads it back, using Parceler's
 * IdentityCollection. Each object is written as an identity key, followed by its fields the first
 * time it is seen, so a repeated reference costs a single int. read must consume the values in
 * exactly the order write produces them: enum name first, then eight strings.
 */
package com.cylara.cloudpathwrapper;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AnalyticsVideoSource$$Parcelable implements Parcelable, ParcelWrapper<AnalyticsVideoSource> {
    private AnalyticsVideoSource analyticsVideoSource;

    public AnalyticsVideoSource$$Parcelable(AnalyticsVideoSource analyticsVideoSource) {
        this.analyticsVideoSource = analyticsVideoSource;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // A new IdentityCollection is used for each top-level write, so keys are numbered from
        // scratch for each parcel.
        write(analyticsVideoSource, parcel, flags, new IdentityCollection());
    }

    public static void write(AnalyticsVideoSource object, Parcel parcel, int flags, IdentityCollection identity) {
        // getKey returns -1 for an object that has not been written yet in this parcel.
        int identity_key = identity.getKey(object);
        if (identity_key != -1) {
            parcel.writeInt(identity_key);
        } else {
            identity_key = identity.put(object);
            parcel.writeInt(identity_key);
            // The enum is stored by name, and null is written as a null string so it can be read
            // back as null.
            parcel.writeString(object.itemType == null ? null : object.itemType.name());
            parcel.writeString(object.customShelfTitle);
            parcel.writeString(object.smartTileTitle);
            parcel.writeString(object.smartTileScenario);
            parcel.writeString(object.contentShelfPosition);
            parcel.writeString(object.smartTileVideoId);
            parcel.writeString(object.carouselPosition);
            parcel.writeString(object.contentPosition);
            parcel.writeString(object.smartTileEpisodeName);
        }
    }

    public static AnalyticsVideoSource read(Parcel parcel, IdentityCollection identity) {
        int identity_key = parcel.readInt();
        // A known key points to an object already read from this parcel. If that key is only
        // reserved, the object is still being built, which means a reference loop.
        if (identity.containsKey(identity_key)) {
            if (identity.isReserved(identity_key)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (AnalyticsVideoSource) identity.get(identity_key);
        }

        // The key is reserved before the fields are read, so that a nested reference back to this
        // object is detected as a loop.
        int key = identity.reserve();
        AnalyticsVideoSource output = new AnalyticsVideoSource();
        identity.put(key, output);

        java.lang.String itemTypeName = parcel.readString();
        // Enum.valueOf throws IllegalArgumentException if the name does not match a current
        // ItemType constant.
        output.itemType = itemTypeName == null ? null : (java.lang.Enum.valueOf(AnalyticsVideoSource.ItemType.class, itemTypeName));
        output.customShelfTitle = parcel.readString();
        output.smartTileTitle = parcel.readString();
        output.smartTileScenario = parcel.readString();
        output.contentShelfPosition = parcel.readString();
        output.smartTileVideoId = parcel.readString();
        output.carouselPosition = parcel.readString();
        output.contentPosition = parcel.readString();
        output.smartTileEpisodeName = parcel.readString();
        // Also stored under the key taken from the parcel, so later references to that key resolve
        // to this object.
        identity.put(identity_key, output);
        return output;
    }

    public static final Creator<AnalyticsVideoSource$$Parcelable> CREATOR = new Creator<AnalyticsVideoSource$$Parcelable>() {
        public AnalyticsVideoSource$$Parcelable createFromParcel(Parcel parcel) {
            return new AnalyticsVideoSource$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public AnalyticsVideoSource$$Parcelable[] newArray(int size) {
            return new AnalyticsVideoSource$$Parcelable[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public AnalyticsVideoSource getParcel() {
        return analyticsVideoSource;
    }
}
