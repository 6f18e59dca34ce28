/*
 * Copies a VideoProgressData into an Android Parcel and back, as a Parceler wrapper using the same
 * identity-key scheme as the other wrappers: the first int is the object's key, and each top-level
 * write or read starts a new IdentityCollection. Fields are assigned directly on read, so no
 * property-change notifications fire while rebuilding, and listeners registered on the original
 * object are not carried over.
 */
package com.cylara.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

public class VideoProgressData$$Parcelable
    implements Parcelable, org.parceler.ParcelWrapper<VideoProgressData>
{
    private VideoProgressData videoProgressData;
    public final static Parcelable.Creator<VideoProgressData$$Parcelable> CREATOR = new Creator<VideoProgressData$$Parcelable>() {
        @Override
        public VideoProgressData$$Parcelable createFromParcel(Parcel parcel) {
            return new VideoProgressData$$Parcelable(read(parcel,new org.parceler.IdentityCollection()));
        }

        @Override
        public VideoProgressData$$Parcelable[] newArray(int size) {
            return new VideoProgressData$$Parcelable[size] ;
        }
    };

    public VideoProgressData$$Parcelable(VideoProgressData videoProgressData) {
        this.videoProgressData = videoProgressData;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(videoProgressData, parcel, flags, new org.parceler.IdentityCollection());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the previously built instance for a known key and throws for a key that is reserved
     * but not yet finished, the same rules as the Station wrapper.
     */
    public static VideoProgressData read(Parcel parcel, org.parceler.IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((VideoProgressData) identityCollection.get(identity));
        }
        int key = identityCollection.reserve();
        VideoProgressData videoProgressData = new VideoProgressData();
        identityCollection.put(key, videoProgressData);
        videoProgressData.isLoading = parcel.readInt() == 1;
        videoProgressData.line1Text = parcel.readString();
        videoProgressData.line2Text = parcel.readString();
        String enumName = parcel.readString();
        // A null name gives a null progressType; an unknown name makes valueOf throw
        // IllegalArgumentException.
        videoProgressData.progressType = enumName == null ? null : VideoProgressData.ProgressType.valueOf(enumName);
        org.parceler.InjectionUtil.setField(VideoProgressData.class, videoProgressData, "clipOrMovieRatingText", parcel.readString());
        videoProgressData.title = parcel.readString();
        // Only 1 counts as true for the stored booleans.
        videoProgressData.hasConfigurationChanged = parcel.readInt() == 1;
        videoProgressData.isClipOrMovie = parcel.readInt() == 1;
        videoProgressData.isBuffering = parcel.readInt() == 1;
        identityCollection.put(identity, videoProgressData);
        return videoProgressData;
    }

    /**
     * The write order must mirror read exactly: isLoading, line1Text, line2Text, progressType,
     * clipOrMovieRatingText, title, hasConfigurationChanged, isClipOrMovie, isBuffering.
     */
    public static void write(VideoProgressData videoProgressData, Parcel parcel, int flags, org.parceler.IdentityCollection identityCollection) {
        int identity = identityCollection.getKey(videoProgressData);
        if (identity!=-1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityCollection.put(videoProgressData));
            parcel.writeInt(((VideoProgressData) videoProgressData).isLoading? 1 : 0);
            {
                parcel.writeString(((VideoProgressData) videoProgressData).line1Text);

            }
            {
                parcel.writeString(((VideoProgressData) videoProgressData).line2Text);

            }
            parcel.writeString(((VideoProgressData) videoProgressData).progressType == null ? null : ((VideoProgressData) videoProgressData).progressType.name());
            {
                // Reads the private rating text reflectively, matching the reflective set in read.
                parcel.writeString((String) org.parceler.InjectionUtil.getField(String.class, VideoProgressData.class, videoProgressData, "clipOrMovieRatingText"));

            }
            {
                parcel.writeString(((VideoProgressData) videoProgressData).title);

            }

            parcel.writeInt((((VideoProgressData) videoProgressData).hasConfigurationChanged? 1 : 0));

            parcel.writeInt((((VideoProgressData) videoProgressData).isClipOrMovie? 1 : 0));

            parcel.writeInt((((VideoProgressData) videoProgressData).isBuffering? 1 : 0));
        }
    }

    @Override
    public VideoProgressData getParcel() {
        return videoProgressData;
    }

}
