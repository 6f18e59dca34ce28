/*
 * Parcels a Resource for Android by writing only frontends, added, entityType, id and type, using
 * Parceler's identity scheme. write gives each Resource an integer key in an IdentityCollection
 * and writes its fields only the first time. Later occurrences write just the key, and read
 * mirrors this to rebuild shared references. The attributes and relationships JSON is not carried
 * across, so it is null after unparcelling, and read and write must handle fields in the same
 * order.
 */
package com.cylara.logic.jsonapi;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelerRuntimeException;

public class Resource$$Parcelable
    implements Parcelable, org.parceler.ParcelWrapper<Resource>
{

    /**
     * The wrapped instance, set from the constructor or from read and returned by getParcel.
     */
    private Resource resource;

    public Resource$$Parcelable(Resource resource) {
        this.resource = resource;
    }

    @SuppressWarnings("hiding")
    public final static Creator<Resource$$Parcelable> CREATOR = new Creator<Resource$$Parcelable>() {


        // Each top-level unparcel starts with a fresh identity collection, so shared references
        // are restored only within one parcel.
        public Resource$$Parcelable createFromParcel(Parcel parcel) {
            return new Resource$$Parcelable(Resource$$Parcelable.read(parcel, new org.parceler.IdentityCollection()));
        }

        public Resource$$Parcelable[] newArray(int size) {
            return new Resource$$Parcelable[size] ;
        }

    };

    /**
     * No file descriptors are written, hence 0.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Resource$$Parcelable.write(resource, parcel, flags, new org.parceler.IdentityCollection());
    }

    public static void write(Resource resource, Parcel parcel, int flags, org.parceler.IdentityCollection identity) {
        // -1 means this Resource has not been written in this pass. Any other key is a
        // back-reference, and only the key is written.
        int identityKey = identity.getKey(resource);
        if (identityKey!= -1) {
            parcel.writeInt(identityKey);
        } else {
            identityKey = identity.put(resource);
            parcel.writeInt(identityKey);
            ArrayList<String> frontends = resource.frontends;
            if (frontends == null) {
                // -1 marks a null list, distinct from an empty list, which is written as 0
                // followed by no strings.
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(frontends .size());
                for (String string: resource.frontends) {
                    parcel.writeString(string);
                }
            }
            // The order here, added, entityType, id, type, must match the reads in read.
            parcel.writeString(resource.added);
            parcel.writeString(resource.entityType);
            parcel.writeString(resource.id);
            parcel.writeString(resource.type);
        }
    }

    public static Resource read(Parcel parcel, org.parceler.IdentityCollection identity) {
        int identityKey = parcel.readInt();
        Resource resource;
        // A key that is reserved but not yet filled means a reference cycle and aborts. Otherwise
        // the earlier instance is reused, so shared references stay shared.
        if (identity.containsKey(identityKey)) {
            if (identity.isReserved(identityKey)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                resource = ((Resource) identity.get(identityKey));
            }
        } else {
            int reservation = identity.reserve();
            // The empty instance is registered before its fields are read, so nested references to
            // it can resolve.
            resource = new Resource();
            identity.put(reservation, resource);
            final ArrayList<String> frontends;
            int frontendCount = parcel.readInt();
            // A negative count restores null and 0 restores an empty list.
            if (frontendCount < 0) {
                frontends = null;
            } else {
                frontends = new ArrayList<String>(frontendCount);
                for (int i = 0; (i <frontendCount); i += 1) {
                    frontends.add(parcel.readString());
                }
            }
            resource.frontends = frontends;
            resource.added = parcel.readString();
            resource.entityType = parcel.readString();
            resource.id = parcel.readString();
            resource.type = parcel.readString();
            // Also stored under the key read from the parcel, so later back-references in the same
            // parcel find it by that key.
            identity.put(identityKey, resource);
        }
        return resource;
    }

    public Resource getParcel() {
        return resource;
    }

}
