/*
 * Writes a Watches object into an Android Parcel and rebuilds it, using the Parceler library's
 * wrapper contract. An IdentityCollection tracks every instance already handled, so an object
 * reached twice is written once and afterwards only as its integer key. The nested video goes
 * through Video$$Parcelable with the same map, which lets back-references between the two resolve
 * to one instance. Nullable numbers are written as a marker int (-1 for null, 1 followed by the
 * value), and the frontends list as -1 or its size followed by its strings. read must consume
 * fields in exactly the order write emits them; any change to one needs the same change to the
 * other.
 */
package com.cylara.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cylara.logic.jsonapi.ResourceFields;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Watches$$Parcelable implements Parcelable, ParcelWrapper<Watches> {
    private Watches watches;

    public Watches$$Parcelable(Watches watches) {
        this.watches = watches;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(watches, parcel, flags, new IdentityCollection());
    }

    /**
     * The key comes first in both branches so that read can decide from its first int whether the
     * object follows or was already sent.
     */
    public static void write(Watches watches, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(watches);
        // Already written earlier in this parcel: emit only its key.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put assigns the new key, which is written before the fields.
            parcel.writeInt(identityMap.put(watches));
            parcel.writeString(watches.app);
            parcel.writeString(watches.videoType);
            parcel.writeString(watches.created);
            parcel.writeString(watches.show);
            // Marker then value, e.g. a duration of 42 becomes 1, 42 and null becomes -1 alone.
            if (watches.watchDuration == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(watches.watchDuration);
            }
            if (watches.seasonNumber == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(watches.seasonNumber);
            }
            Video$$Parcelable.write(watches.video, parcel, flags, identityMap);
            parcel.writeString(watches.userId);
            if (watches.episodeNumber == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(watches.episodeNumber);
            }
            parcel.writeString(watches.uuid);
            parcel.writeString(watches.platform);
            if (watches.percentViewed == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeDouble(watches.percentViewed);
            }
            parcel.writeString(watches.mpxGUID);
            parcel.writeString(watches.device);
            parcel.writeString(watches.updated);
            parcel.writeString(watches.dateTimeWatched);
            // Null list writes -1, an empty list writes 0 and ["a","b"] writes 2, "a", "b"; read
            // turns these back into null, an empty list and the two strings.
            if (ResourceFields.getFrontends(watches) == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(ResourceFields.getFrontends(watches).size());
                for (String str : ResourceFields.getFrontends(watches)) {
                    parcel.writeString(str);
                }
            }
            parcel.writeString(ResourceFields.getAdded(watches));
            parcel.writeString(ResourceFields.getEntityType(watches));
            parcel.writeString(ResourceFields.getId(watches));
            parcel.writeString(ResourceFields.getType(watches));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Watches getParcel() {
        return watches;
    }

    /**
     * Each top-level unparcel starts with a fresh IdentityCollection, so keys only refer to
     * objects in the same parcel.
     */
    public static final Parcelable.Creator<Watches$$Parcelable> CREATOR = new Parcelable.Creator<Watches$$Parcelable>() {
        @Override
        public Watches$$Parcelable createFromParcel(Parcel parcel) {
            return new Watches$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Watches$$Parcelable[] newArray(int size) {
            return new Watches$$Parcelable[size];
        }
    };

    /**
     * Mirrors write. A key already in the map returns the existing instance so that shared
     * references stay shared. A key that is present but only reserved means the object is still
     * being built, and reading cannot continue.
     */
    public static Watches read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Watches) identityMap.get(identity);
        } else {
            // The new instance is registered before its fields are read, so a nested video that
            // points back to this Watches resolves to this same object.
            int identityMapId = identityMap.reserve();
            Watches watches = new Watches();
            identityMap.put(identityMapId, watches);
            watches.app = parcel.readString();
            watches.videoType = parcel.readString();
            watches.created = parcel.readString();
            watches.show = parcel.readString();
            int watchDurationMarker;
            watchDurationMarker = parcel.readInt();
            // Any negative marker means null; otherwise the value follows.
            watches.watchDuration = watchDurationMarker < 0 ? null : parcel.readInt();
            int seasonNumberMarker;
            seasonNumberMarker = parcel.readInt();
            watches.seasonNumber = seasonNumberMarker < 0 ? null : parcel.readInt();
            watches.video = Video$$Parcelable.read(parcel, identityMap);
            watches.userId = parcel.readString();
            int episodeNumberMarker;
            episodeNumberMarker = parcel.readInt();
            watches.episodeNumber = episodeNumberMarker < 0 ? null : parcel.readInt();
            watches.uuid = parcel.readString();
            watches.platform = parcel.readString();
            int percentViewedMarker;
            percentViewedMarker = parcel.readInt();
            watches.percentViewed = percentViewedMarker < 0 ? null : parcel.readDouble();
            watches.mpxGUID = parcel.readString();
            watches.device = parcel.readString();
            watches.updated = parcel.readString();
            watches.dateTimeWatched = parcel.readString();
            int frontendsSize;
            frontendsSize = parcel.readInt();
            ArrayList<String> frontends = null;
            // A negative size restores a null list rather than an empty one.
            if (frontendsSize >= 0) {
                frontends = new ArrayList<String>(frontendsSize);
                for (int i = 0; i < frontendsSize; i++) {
                    frontends.add(parcel.readString());
                }
            }
            ResourceFields.setFrontends(watches, frontends);
            ResourceFields.setAdded(watches, parcel.readString());
            ResourceFields.setEntityType(watches, parcel.readString());
            ResourceFields.setId(watches, parcel.readString());
            ResourceFields.setType(watches, parcel.readString());
            // Also stores the instance under the key read from the parcel, so later occurrences of
            // that key return it.
            identityMap.put(identity, watches);
            return watches;
        }
    }
}
