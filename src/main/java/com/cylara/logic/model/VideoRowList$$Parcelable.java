/*
 * Copies a VideoRowList, a header plus its videos, into an Android Parcel and back as a Parceler
 * wrapper. The static read and write pass one IdentityCollection down into Video$$Parcelable, so a
 * Video occurring more than once is written a single time and comes back as one shared instance.
 */
package com.cylara.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelerRuntimeException;

public class VideoRowList$$Parcelable
    implements Parcelable, org.parceler.ParcelWrapper<VideoRowList>
{
    private VideoRowList videoRowList;
    public final static Parcelable.Creator<VideoRowList$$Parcelable> CREATOR = new Creator<VideoRowList$$Parcelable>() {
        @Override
        public VideoRowList$$Parcelable createFromParcel(Parcel parcel) {
            return new VideoRowList$$Parcelable(read(parcel,new org.parceler.IdentityCollection()));
        }

        @Override
        public VideoRowList$$Parcelable[] newArray(int size) {
            return new VideoRowList$$Parcelable[size] ;
        }
    };

    public VideoRowList$$Parcelable(VideoRowList videoRowList) {
        this.videoRowList = videoRowList;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(videoRowList, parcel, flags, new org.parceler.IdentityCollection());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A known, finished key returns the earlier instance; a key reserved but still being built
     * throws, as in the other wrappers.
     */
    public static VideoRowList read(Parcel parcel, org.parceler.IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        Object parcelableData;
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((VideoRowList) identityCollection.get(identity));
        }
        int key = identityCollection.reserve();
        VideoRowList videoRowList = new VideoRowList();
        identityCollection.put(key, videoRowList);
        videoRowList.header = parcel.readString();
        // -1 restores a null video list and 0 an empty one; otherwise exactly that many Videos are
        // read, in order.
        int size = parcel.readInt();
        if (size < 0) {
            parcelableData = null;
        } else {
            parcelableData = new ArrayList(size);
            for (int i = 0; i < size; i++) {
                ((java.util.List) parcelableData).add(((Video) Video$$Parcelable.read(parcel, identityCollection)));
            }
        }
        videoRowList.videos = ((List) parcelableData);
        identityCollection.put(identity, videoRowList);
        return videoRowList;
    }

    /**
     * An already-written list emits only its key; otherwise the new key, then the header, then the
     * videos.
     */
    public static void write(VideoRowList videoRowList, Parcel parcel, int flags, org.parceler.IdentityCollection identityCollection) {
        int identity = identityCollection.getKey(videoRowList);
        if (identity!=-1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityCollection.put(videoRowList));
            {
                parcel.writeString(((VideoRowList) videoRowList).header);

            }
            // Writing -1 keeps a null list distinct from an empty one, which writes 0 and no
            // elements.
            if (((VideoRowList) videoRowList).videos == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(((VideoRowList) videoRowList).videos.size());
                for (Video video : ((VideoRowList) videoRowList).videos) {
                    Video$$Parcelable.write(((Video) video), parcel, flags, identityCollection);
                }
            }
        }
    }

    @Override
    public VideoRowList getParcel() {
        return videoRowList;
    }

}
