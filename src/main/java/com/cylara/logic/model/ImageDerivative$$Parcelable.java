/*
 * Carries an ImageDerivative through an Android Parcel as an int identity id followed by the
 * object as a Java-serialized value, which keeps its image URL string. writeToParcel and CREATOR
 * each start a fresh IdentityCollection, while the static write and read take one from the caller
 * so several objects in one parcel share ids. An instance met again with the same collection is
 * written as its id alone and read back as the object already built, so shared references stay
 * shared after the trip.
 */
package com.cylara.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parceler wrapper for ImageDerivative. The object is written as a Java-serialized value after its identity id.
 */
@SuppressWarnings("unchecked")
public class ImageDerivative$$Parcelable implements Parcelable, ParcelWrapper<ImageDerivative> {
    private ImageDerivative imageDerivative$$0;

    public static final Parcelable.Creator<ImageDerivative$$Parcelable> CREATOR = new Parcelable.Creator<ImageDerivative$$Parcelable>() {

        @Override
        public ImageDerivative$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new ImageDerivative$$Parcelable(read(parcel$$0, new IdentityCollection()));
        }

        @Override
        public ImageDerivative$$Parcelable[] newArray(int size) {
            return new ImageDerivative$$Parcelable[size];
        }
    };

    public ImageDerivative$$Parcelable(ImageDerivative imageDerivative$$2) {
        imageDerivative$$0 = imageDerivative$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$1, int flags) {
        write(imageDerivative$$0, parcel$$1, flags, new IdentityCollection());
    }

    public static void write(ImageDerivative imageDerivative$$3, Parcel parcel$$4, int flags, IdentityCollection identity$$3) {
        // -1 means this instance has not been written with this collection yet.
        int identity$$4 = identity$$3.getKey(imageDerivative$$3);
        if (identity$$4 != -1 /* NONE */) {
            parcel$$4.writeInt(identity$$4);
        } else {
            // put returns the id assigned to this first occurrence; it must precede the serialized
            // bytes because read takes the id first.
            parcel$$4.writeInt(identity$$3.put(imageDerivative$$3));
            parcel$$4.writeSerializable(imageDerivative$$3);
        }
    }

    public static ImageDerivative read(Parcel parcel$$5, IdentityCollection identity$$5) {
        int identity$$6 = parcel$$5.readInt();
        // A known id means the object came earlier in this parcel and is reused as is.
        if (identity$$5.containsKey(identity$$6)) {
            // A reserved id marks an object still under construction, which this reader cannot
            // return.
            if (identity$$5.isReserved(identity$$6)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ImageDerivative) identity$$5.get(identity$$6);
        }
        // The cast fails with ClassCastException if the stream holds another type.
        ImageDerivative imageDerivative$$12 = (ImageDerivative) parcel$$5.readSerializable();
        // Stores the result under the id read above so repeats resolve to it.
        identity$$5.put(identity$$6, imageDerivative$$12);
        return imageDerivative$$12;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ImageDerivative getParcel() {
        return imageDerivative$$0;
    }
}
