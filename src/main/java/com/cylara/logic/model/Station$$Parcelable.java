/*
 * Copies a Station into an Android Parcel and rebuilds it from one, as a Parceler wrapper whose
 * CREATOR lets the platform recreate it. writeToParcel and createFromParcel each start a fresh
 * IdentityCollection and pass it to the static write and read. Nested wrappers such as
 * StationLogo$$Parcelable receive that same collection, so an object reached twice is written once
 * and afterwards referenced only by its integer key. read must consume values in exactly the order
 * write produces them, with the inherited Resource fields handled last through ResourceFields.
 */
package com.cylara.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelerRuntimeException;

import com.cylara.logic.jsonapi.ResourceFields;

public class Station$$Parcelable
    implements Parcelable, org.parceler.ParcelWrapper<Station>
{
    /**
     * The wrapped instance: the one given to the constructor when writing, or the one rebuilt by
     * read when coming out of a parcel.
     */
    private Station station;
    /**
     * The platform looks this static field up by name to rebuild the wrapper; each rebuild starts
     * with an empty IdentityCollection, so keys from one parcel never resolve objects from
     * another.
     */
    public final static Parcelable.Creator<Station$$Parcelable> CREATOR = new Creator<Station$$Parcelable>() {
        @Override
        public Station$$Parcelable createFromParcel(Parcel parcel) {
            return new Station$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
        }

        @Override
        public Station$$Parcelable[] newArray(int size) {
            return new Station$$Parcelable[size] ;
        }
    };

    public Station$$Parcelable(Station station) {
        this.station = station;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(station, parcel, flags, new org.parceler.IdentityCollection());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The first int is the object's identity key; if it is already resolved, the earlier instance
     * is returned and no further values are consumed, which keeps shared references shared. A key
     * that is present but only reserved means the object is still being built, so the code throws
     * instead of returning a half-filled instance.
     */
    public static Station read(Parcel parcel, org.parceler.IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        Object parcelableData;
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((Station) identityCollection.get(identity));
        }
        int key = identityCollection.reserve();
        Station station = new Station();
        identityCollection.put(key, station);
        ((Station) station).dmaCode = parcel.readString();
        ((Station) station).onScreenCallSign = parcel.readString();
        ((Station) station).isAuthKillSwitchOn = parcel.readInt() == 1;
        ((Station) station).timezone = parcel.readString();
        // The enum travels by name, and a null name gives null, so a Station whose stationType was
        // null comes back null rather than with the Geo default; a name with no matching constant
        // makes valueOf throw IllegalArgumentException.
        String enumName = parcel.readString();
        ((Station) station).stationType = enumName == null ? null : StationType.valueOf(enumName);
        ((Station) station).label = parcel.readString();
        ((Station) station).title = parcel.readString();
        // A size of -1 marks a null list and 0 an empty one; each logo is read through
        // StationLogo$$Parcelable with the same collection, so a logo already seen resolves to the
        // same instance.
        int size = parcel.readInt();
        if (size < 0) {
            parcelableData = null;
        } else {
            parcelableData = new ArrayList(size);
            for (int i = 0; i < size; i++) {
                ((java.util.List) parcelableData).add(((StationLogo) StationLogo$$Parcelable.read(parcel, identityCollection)));
            }
        }
        ((Station) station).logos = ((List) parcelableData);
        ((Station) station).callSign = parcel.readString();
        ((Station) station).internalId = parcel.readInt();
        ((Station) station).webUrl = parcel.readString();
        ((Station) station).authorized = parcel.readInt() == 1;
        ((Station) station).self = parcel.readString();
        ((Station) station).stationId = parcel.readString();
        {
            // Frontends use the same convention: -1 gives a null list, otherwise that many strings
            // follow.
            int temp = parcel.readInt();
            ArrayList<String> list;
            if (temp < 0) {
                list = null;
            } else {
                list = new ArrayList<String>(temp);
                for (int i = 0; i < temp; i++) {
                    list.add(parcel.readString());
                }
            }
            ResourceFields.setFrontends(station, list);
        }
        ResourceFields.setAdded(station, parcel.readString());
        ResourceFields.setEntityType(station, parcel.readString());
        ResourceFields.setId(station, parcel.readString());
        ResourceFields.setType(station, parcel.readString());
        // From here on, a later back-reference carrying this identity resolves to this Station.
        identityCollection.put(identity, station);
        return station;
    }

    /**
     * getKey returns -1 for an object not yet written; then put assigns a new key, which is
     * written ahead of every field. An object already written emits only its key, for example a
     * logo shared by two stations is serialized once.
     */
    public static void write(Station station, Parcel parcel, int flags, org.parceler.IdentityCollection identityCollection) {
        int identity = identityCollection.getKey(station);
        if (identity!=-1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityCollection.put(station));
            {
                parcel.writeString(((Station) station).dmaCode);

            }
            {
                parcel.writeString(((Station) station).onScreenCallSign);

            }

            // Booleans are stored as 1 or 0; read treats only 1 as true.
            parcel.writeInt((((Station) station).isAuthKillSwitchOn? 1 : 0));

            {
                parcel.writeString(((Station) station).timezone);

            }
            // Written by constant name, so the receiving side needs a StationType constant with
            // the same name.
            parcel.writeString(((Station) station).stationType == null ? null : ((Station) station).stationType.name());
            {
                parcel.writeString(((Station) station).label);

            }
            {
                parcel.writeString(((Station) station).title);

            }
            // -1 stands for a null list so read can tell it apart from an empty list, which writes
            // 0 and no elements.
            if (((Station) station).logos == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(((Station) station).logos.size());
                for (StationLogo stationLogo : ((Station) station).logos) {
                    StationLogo$$Parcelable.write(((StationLogo) stationLogo), parcel, flags, identityCollection);
                }
            }
            {
                parcel.writeString(((Station) station).callSign);

            }

            parcel.writeInt(((Station) station).internalId);

            {
                parcel.writeString(((Station) station).webUrl);

            }

            parcel.writeInt((((Station) station).authorized? 1 : 0));

            {
                parcel.writeString(((Station) station).self);

            }
            {
                parcel.writeString(((Station) station).stationId);

            }
            {
                // Same -1 or size-then-strings layout that read expects for frontends.
                if (ResourceFields.getFrontends(station) == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(ResourceFields.getFrontends(station).size());
                    for (String frontend : ResourceFields.getFrontends(station)) {
                        parcel.writeString(frontend);
                    }
                }
            }
            {
                // The four Resource values are written in the order read restores them: added,
                // entityType, id, type.
                parcel.writeString(ResourceFields.getAdded(station));

            }
            {
                parcel.writeString(ResourceFields.getEntityType(station));

            }
            {
                parcel.writeString(ResourceFields.getId(station));

            }
            {
                parcel.writeString(ResourceFields.getType(station));
            }
        }
    }

    /**
     * Returns the wrapped Station unchanged, which is how a caller gets the rebuilt object back
     * out of the wrapper.
     */
    @Override
    public Station getParcel() {
        return station;
    }

}
