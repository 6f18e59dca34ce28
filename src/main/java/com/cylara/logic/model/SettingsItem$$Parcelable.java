/*
 * Moves a SettingsItem across an Android Parcel through Parceler. write puts an int identity id
 * and, the first time the instance is seen, its Java-serialized form after it. read takes the id
 * and returns either the instance already rebuilt under it or a newly deserialized one. The
 * IdentityCollection passed to both lets one instance appear several times and come back as one
 * object. writeToParcel and CREATOR each start a fresh collection, so this sharing holds only
 * within one write or read pass.
 */
package com.cylara.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parceler wrapper for SettingsItem. The object is written as a Java-serialized value after its identity id.
 */
@SuppressWarnings("unchecked")
public class SettingsItem$$Parcelable implements Parcelable, ParcelWrapper<SettingsItem> {
    private SettingsItem settingsItem$$0;

    public static final Parcelable.Creator<SettingsItem$$Parcelable> CREATOR = new Parcelable.Creator<SettingsItem$$Parcelable>() {

        @Override
        public SettingsItem$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new SettingsItem$$Parcelable(read(parcel$$0, new IdentityCollection()));
        }

        @Override
        public SettingsItem$$Parcelable[] newArray(int size) {
            return new SettingsItem$$Parcelable[size];
        }
    };

    public SettingsItem$$Parcelable(SettingsItem settingsItem$$2) {
        settingsItem$$0 = settingsItem$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$1, int flags) {
        write(settingsItem$$0, parcel$$1, flags, new IdentityCollection());
    }

    public static void write(SettingsItem settingsItem$$3, Parcel parcel$$4, int flags, IdentityCollection identity$$3) {
        // Example: writing the same item twice with one collection emits the id and the serialized
        // item on the first call, and only the id on the second.
        int identity$$4 = identity$$3.getKey(settingsItem$$3);
        if (identity$$4 != -1 /* NONE */) {
            parcel$$4.writeInt(identity$$4);
        } else {
            parcel$$4.writeInt(identity$$3.put(settingsItem$$3));
            parcel$$4.writeSerializable(settingsItem$$3);
        }
    }

    public static SettingsItem read(Parcel parcel$$5, IdentityCollection identity$$5) {
        int identity$$6 = parcel$$5.readInt();
        if (identity$$5.containsKey(identity$$6)) {
            if (identity$$5.isReserved(identity$$6)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (SettingsItem) identity$$5.get(identity$$6);
        }
        // The id is registered only after reading, so later references to it in this pass resolve
        // to this same object.
        SettingsItem settingsItem$$12 = (SettingsItem) parcel$$5.readSerializable();
        identity$$5.put(identity$$6, settingsItem$$12);
        return settingsItem$$12;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public SettingsItem getParcel() {
        return settingsItem$$0;
    }
}
