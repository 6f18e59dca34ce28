/*
 * Parceler wrapper for AdBreakInstance that writes and reads its fields against an
 * IdentityCollection, so an instance shared within one parcel is written once and read back as the
 * same object. Package-private fields are accessed directly, while the private CPCAdTrackingURL,
 * isAdTypeBrightline and adUnitID go through InjectionUtil by field name. Renaming those fields
 * therefore breaks parceling at run time rather than at build time.
 */
package com.cylara.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unchecked")
public class AdBreakInstance$$Parcelable implements Parcelable, ParcelWrapper<AdBreakInstance> {
    private AdBreakInstance adBreakInstance$$0;

    public static final Parcelable.Creator<AdBreakInstance$$Parcelable> CREATOR = new Parcelable.Creator<AdBreakInstance$$Parcelable>() {


        @Override
        public AdBreakInstance$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new AdBreakInstance$$Parcelable(read(parcel$$0, new IdentityCollection()));
        }

        @Override
        public AdBreakInstance$$Parcelable[] newArray(int size) {
            return new AdBreakInstance$$Parcelable[size];
        }
    };

    public AdBreakInstance$$Parcelable(AdBreakInstance adBreakInstance$$2) {
        adBreakInstance$$0 = adBreakInstance$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$1, int flags) {
        write(adBreakInstance$$0, parcel$$1, flags, new IdentityCollection());
    }

    public static void write(AdBreakInstance adBreakInstance$$3, Parcel parcel$$4, int flags, IdentityCollection identity$$3) {
        int identity$$4 = identity$$3.getKey(adBreakInstance$$3);
        // An instance already written in this parcel is sent as its id alone.
        if (identity$$4 != -1 /* NONE */) {
            parcel$$4.writeInt(identity$$4);
        } else {
            identity$$4 = identity$$3.put(adBreakInstance$$3);
            parcel$$4.writeInt(identity$$4);
            parcel$$4.writeInt(adBreakInstance$$3.duration);
            // The name string must match the private field exactly, because InjectionUtil looks it
            // up reflectively.
            parcel$$4.writeString(InjectionUtil.getField(String.class, AdBreakInstance.class, adBreakInstance$$3, "CPCAdTrackingURL"));
            // The boolean is written as 1 or 0 and read back as readInt() == 1.
            parcel$$4.writeInt(InjectionUtil.getField(boolean.class, AdBreakInstance.class, adBreakInstance$$3, "isAdTypeBrightline") ? 1 : 0);
            parcel$$4.writeString(adBreakInstance$$3.adUrl);
            // startTime and endTime are longs and must be read back with readLong in this same
            // order.
            parcel$$4.writeLong(adBreakInstance$$3.startTime);
            parcel$$4.writeLong(adBreakInstance$$3.endTime);
            parcel$$4.writeInt(adBreakInstance$$3.adIndexKey);
            parcel$$4.writeString(InjectionUtil.getField(String.class, AdBreakInstance.class, adBreakInstance$$3, "adUnitID"));
        }
    }

    public static AdBreakInstance read(Parcel parcel$$5, IdentityCollection identity$$5) {
        int identity$$6 = parcel$$5.readInt();
        if (identity$$5.containsKey(identity$$6)) {
            if (identity$$5.isReserved(identity$$6)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (AdBreakInstance) identity$$5.get(identity$$6);
        }
        // The object goes into a reserved slot before its fields are read and under the parcel's
        // id once all are in; an id that is present but still reserved throws
        // ParcelerRuntimeException.
        int identity$$7 = identity$$5.reserve();
        AdBreakInstance adBreakInstance$$12 = new AdBreakInstance();
        identity$$5.put(identity$$7, adBreakInstance$$12);
        adBreakInstance$$12.duration = parcel$$5.readInt();
        // Reads follow write's order exactly: duration, CPCAdTrackingURL, isAdTypeBrightline,
        // adUrl, startTime, endTime, adIndexKey, adUnitID.
        InjectionUtil.setField(AdBreakInstance.class, adBreakInstance$$12, "CPCAdTrackingURL", parcel$$5.readString());
        InjectionUtil.setField(AdBreakInstance.class, adBreakInstance$$12, "isAdTypeBrightline", parcel$$5.readInt() == 1);
        adBreakInstance$$12.adUrl = parcel$$5.readString();
        adBreakInstance$$12.startTime = parcel$$5.readLong();
        adBreakInstance$$12.endTime = parcel$$5.readLong();
        adBreakInstance$$12.adIndexKey = parcel$$5.readInt();
        InjectionUtil.setField(AdBreakInstance.class, adBreakInstance$$12, "adUnitID", parcel$$5.readString());
        identity$$5.put(identity$$6, adBreakInstance$$12);
        return adBreakInstance$$12;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public AdBreakInstance getParcel() {
        return adBreakInstance$$0;
    }
}
