/*
 * Flattens a Video into an Android Parcel and rebuilds it, using Parceler's IdentityCollection so
 * that an object met a second time in one parcel is written only as its integer key. writeToParcel
 * and CREATOR.createFromParcel each start a fresh IdentityCollection and hand it to the static
 * write and read methods. Those methods pass the same collection on to the ImageDerivative, Show,
 * Season and AuthWindow parcelables for nested objects. The stream carries no field names, so
 * write and read must list every field in the same order with matching types. Private Video fields
 * are reached by name through InjectionUtil, and the fields inherited from Resource through
 * ResourceFields.
 */
package com.cylara.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cylara.data.model.api.bff.EpisodeMetadata;
import com.cylara.data.model.api.bff.PageData;
import com.cylara.logic.jsonapi.ResourceFields;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Holds one Video. The same instance is handed back by getParcel, both when wrapping for writing
 * and after rebuilding from a parcel.
 */
public class Video$$Parcelable implements Parcelable, ParcelWrapper<Video> {
    private Video video;

    /**
     * Android looks this field up by name to rebuild the wrapper. Each createFromParcel call uses
     * its own new IdentityCollection, so shared references are restored only within a single
     * parcel.
     */
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<Video$$Parcelable> CREATOR = new Parcelable.Creator<Video$$Parcelable>() {
        @Override
        public Video$$Parcelable createFromParcel(Parcel parcel) {
            return new Video$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Video$$Parcelable[] newArray(int size) {
            return new Video$$Parcelable[size];
        }
    };

    public Video$$Parcelable(Video video) {
        this.video = video;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A new identity collection per write means keys are meaningful only inside this one
        // parcel.
        write(video, parcel, flags, new IdentityCollection());
    }

    /**
     * Each object starts with an int. If identity already knows the object, only that key is
     * written and nothing follows; otherwise the new key from identity.put is written, followed by
     * the full field list. For example, if the same ImageDerivative is both coverImage and image,
     * the second write emits just its key.
     */
    public static void write(Video video, Parcel parcel, int flags, IdentityCollection identity) {
        int identityKey = identity.getKey(video);
        if (identityKey != -1) {
            parcel.writeInt(identityKey);
        } else {
            // The video is registered before its fields are written. A nested object that points
            // back to this video then writes only the key instead of recursing forever.
            parcel.writeInt(identity.put(video));

            parcel.writeString(video.analyticSmartTileTitle);
            parcel.writeString(video.resourceId);
            parcel.writeString(video.analyticGenre);
            // Private fields are fetched by their string name, so renaming one in Video breaks
            // this at run time rather than at compile time. PageData, EpisodeMetadata, BffColor
            // and Date go through writeSerializable, so they must stay Serializable.
            parcel.writeSerializable(InjectionUtil.getField(PageData.class, Video.class, video, "metadata"));
            parcel.writeString(video.movieRating);
            parcel.writeSerializable(InjectionUtil.getField(PageData.class, Video.class, video, "data"));
            parcel.writeString(video.available);
            parcel.writeString(video.showImage);
            parcel.writeString(video.mediaId);
            parcel.writeString(video.uuid);
            parcel.writeString(video.analyticShortTitle);
            parcel.writeString(video.smartTileEpisodeTitle);
            parcel.writeSerializable(InjectionUtil.getField(EpisodeMetadata.class, Video.class, video, "analytics"));
            ImageDerivative$$Parcelable.write(video.coverImage, parcel, flags, identity);
            parcel.writeString(video.showReferrer);
            // Booleans travel as ints 1 or 0. The read side treats only 1 as true, so any other
            // value comes back false.
            parcel.writeInt(video.wasVideoEndEventReported ? 1 : 0);
            parcel.writeInt(video.runTime);
            parcel.writeInt(video.locked ? 1 : 0);
            parcel.writeString(video.brand);
            parcel.writeString(video.vChipRating);
            ImageDerivative$$Parcelable.write(video.image, parcel, flags, identity);
            parcel.writeString(video.analyticEntityType);
            parcel.writeString(video.smartTileScenario);
            parcel.writeInt(video.isAuthKillEnabled ? 1 : 0);
            parcel.writeSerializable(video.airdate);
            parcel.writeSerializable(InjectionUtil.getField(com.cylara.data.model.api.bff.BffColor.class, Video.class, video, "gradientStart"));
            parcel.writeString(video.entitlement);
            parcel.writeSerializable(InjectionUtil.getField(com.cylara.data.model.api.bff.BffColor.class, Video.class, video, "gradientEnd"));
            parcel.writeString(video.smartTileVideoId);
            parcel.writeString(video.analyticSponsorName);
            parcel.writeString(video.guid);
            parcel.writeString(video.expiration);
            parcel.writeInt(video.isMovie ? 1 : 0);
            parcel.writeString(video.itemType);
            parcel.writeInt(video.isChromeCast ? 1 : 0);
            parcel.writeString(video.sponsorName);
            Show$$Parcelable.write(video.show, parcel, flags, identity);
            parcel.writeString(video.description);
            parcel.writeString(video.analyticEpisodeTitle);
            parcel.writeString(InjectionUtil.getField(String.class, Video.class, video, "algoliaHitObjectId"));
            parcel.writeString(video.colorBrandLogo);
            parcel.writeInt(video.contentPosition);
            parcel.writeInt(video.isWatching ? 1 : 0);
            parcel.writeString(video.title);
            parcel.writeString(video.episodeNumber);
            parcel.writeString(InjectionUtil.getField(String.class, Video.class, video, "flagString"));
            parcel.writeString(video.analyticBrand);
            parcel.writeString(video.brandDisplayTitle);
            // The count doubles as a null marker. A null list writes -1 and reads back as null, an
            // empty list writes 0 and reads back empty, and a list of three writes 3 followed by
            // three AuthWindow records.
            if (video.tveAuthWindow == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(video.tveAuthWindow.size());
                for (AuthWindow authWindow : video.tveAuthWindow) {
                    AuthWindow$$Parcelable.write(authWindow, parcel, flags, identity);
                }
            }
            parcel.writeString(video.watchId);
            parcel.writeString(video.genre);
            parcel.writeString(video.secondaryTitle);
            parcel.writeInt(video.wasVideoStartEventReported ? 1 : 0);
            parcel.writeString(video.videoMetaData);
            parcel.writeString(video.movieTitle);
            parcel.writeString(video.channelId);
            parcel.writeString(video.whiteBrandLogo);
            parcel.writeString(video.analyticTitle);
            parcel.writeString(InjectionUtil.getField(String.class, Video.class, video, "algoliaQueryId"));
            parcel.writeString(video.seasonNumber);
            parcel.writeString(InjectionUtil.getField(String.class, Video.class, video, "playlistMachineName"));
            parcel.writeString(video.referrer);
            parcel.writeString(video.analyticShowTitle);
            parcel.writeString(video.smartTileTitle);
            parcel.writeInt(video.showNavigation ? 1 : 0);
            parcel.writeInt(video.progress);
            Season$$Parcelable.write(video.seasonData, parcel, flags, identity);
            parcel.writeString(video.analyticSmartTileEpisodeTitle);
            // Fields inherited from Resource are read through ResourceFields accessors. The
            // frontends list uses the same -1 null marker as the auth windows.
            if (ResourceFields.getFrontends(video) == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(ResourceFields.getFrontends(video).size());
                for (String string : ResourceFields.getFrontends(video)) {
                    parcel.writeString(string);
                }
            }
            parcel.writeString(ResourceFields.getAdded(video));
            parcel.writeString(ResourceFields.getEntityType(video));
            parcel.writeString(ResourceFields.getId(video));
            parcel.writeString(ResourceFields.getType(video));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads the leading key first. A key already in identity means the video was rebuilt earlier
     * in this parcel, so the existing instance is returned and no fields are consumed.
     */
    public static Video read(Parcel parcel, IdentityCollection identity) {
        int identityKey = parcel.readInt();
        if (identity.containsKey(identityKey)) {
            // A reserved but unfilled key means the object is still being built further up the
            // call stack. Parceler refuses to continue rather than hand out a half-built object.
            if (identity.isReserved(identityKey)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (Video) identity.get(identityKey);
            }
        } else {
            // An empty Video is registered before its fields are read. A nested Show, Season or
            // AuthWindow that refers back to this video then receives this same instance.
            int key = identity.reserve();
            Video video = new Video();
            identity.put(key, video);
            // Each read must mirror the matching write one for one. Inserting, removing or
            // reordering a field on only one side shifts every later value and corrupts the whole
            // object.
            video.analyticSmartTileTitle = parcel.readString();
            video.resourceId = parcel.readString();
            video.analyticGenre = parcel.readString();
            // Private fields are set by name, matching the getField calls in write, so the string
            // names must track the Video field names.
            InjectionUtil.setField(Video.class, video, "metadata", (PageData) parcel.readSerializable());
            video.movieRating = parcel.readString();
            InjectionUtil.setField(Video.class, video, "data", (PageData) parcel.readSerializable());
            video.available = parcel.readString();
            video.showImage = parcel.readString();
            video.mediaId = parcel.readString();
            video.uuid = parcel.readString();
            video.analyticShortTitle = parcel.readString();
            video.smartTileEpisodeTitle = parcel.readString();
            InjectionUtil.setField(Video.class, video, "analytics", (EpisodeMetadata) parcel.readSerializable());
            video.coverImage = ImageDerivative$$Parcelable.read(parcel, identity);
            video.showReferrer = parcel.readString();
            video.wasVideoEndEventReported = parcel.readInt() == 1;
            video.runTime = parcel.readInt();
            video.locked = parcel.readInt() == 1;
            video.brand = parcel.readString();
            video.vChipRating = parcel.readString();
            video.image = ImageDerivative$$Parcelable.read(parcel, identity);
            video.analyticEntityType = parcel.readString();
            video.smartTileScenario = parcel.readString();
            video.isAuthKillEnabled = parcel.readInt() == 1;
            video.airdate = (Date) parcel.readSerializable();
            InjectionUtil.setField(Video.class, video, "gradientStart", (com.cylara.data.model.api.bff.BffColor) parcel.readSerializable());
            video.entitlement = parcel.readString();
            InjectionUtil.setField(Video.class, video, "gradientEnd", (com.cylara.data.model.api.bff.BffColor) parcel.readSerializable());
            video.smartTileVideoId = parcel.readString();
            video.analyticSponsorName = parcel.readString();
            video.guid = parcel.readString();
            video.expiration = parcel.readString();
            video.isMovie = parcel.readInt() == 1;
            video.itemType = parcel.readString();
            video.isChromeCast = parcel.readInt() == 1;
            video.sponsorName = parcel.readString();
            video.show = Show$$Parcelable.read(parcel, identity);
            video.description = parcel.readString();
            video.analyticEpisodeTitle = parcel.readString();
            InjectionUtil.setField(Video.class, video, "algoliaHitObjectId", parcel.readString());
            video.colorBrandLogo = parcel.readString();
            video.contentPosition = parcel.readInt();
            video.isWatching = parcel.readInt() == 1;
            video.title = parcel.readString();
            video.episodeNumber = parcel.readString();
            InjectionUtil.setField(Video.class, video, "flagString", parcel.readString());
            video.analyticBrand = parcel.readString();
            video.brandDisplayTitle = parcel.readString();
            // A negative count restores null. Otherwise the list is presized to the count and
            // filled with exactly that many AuthWindow records.
            int authWindowCount = parcel.readInt();
            List<AuthWindow> authWindows;
            if (authWindowCount < 0) {
                authWindows = null;
            } else {
                authWindows = new ArrayList<AuthWindow>(authWindowCount);
                for (int index = 0; index < authWindowCount; index++) {
                    authWindows.add(AuthWindow$$Parcelable.read(parcel, identity));
                }
            }
            video.tveAuthWindow = authWindows;
            video.watchId = parcel.readString();
            video.genre = parcel.readString();
            video.secondaryTitle = parcel.readString();
            video.wasVideoStartEventReported = parcel.readInt() == 1;
            video.videoMetaData = parcel.readString();
            video.movieTitle = parcel.readString();
            video.channelId = parcel.readString();
            video.whiteBrandLogo = parcel.readString();
            video.analyticTitle = parcel.readString();
            InjectionUtil.setField(Video.class, video, "algoliaQueryId", parcel.readString());
            video.seasonNumber = parcel.readString();
            InjectionUtil.setField(Video.class, video, "playlistMachineName", parcel.readString());
            video.referrer = parcel.readString();
            video.analyticShowTitle = parcel.readString();
            video.smartTileTitle = parcel.readString();
            video.showNavigation = parcel.readInt() == 1;
            video.progress = parcel.readInt();
            video.seasonData = Season$$Parcelable.read(parcel, identity);
            video.analyticSmartTileEpisodeTitle = parcel.readString();
            // Same null-marker convention as the auth window list, with plain strings as elements.
            int frontendCount = parcel.readInt();
            ArrayList<String> frontends;
            if (frontendCount < 0) {
                frontends = null;
            } else {
                frontends = new ArrayList<String>(frontendCount);
                for (int index = 0; index < frontendCount; index++) {
                    frontends.add(parcel.readString());
                }
            }
            ResourceFields.setFrontends(video, frontends);
            ResourceFields.setAdded(video, parcel.readString());
            ResourceFields.setEntityType(video, parcel.readString());
            ResourceFields.setId(video, parcel.readString());
            ResourceFields.setType(video, parcel.readString());
            // Also registers the finished video under the key read from the stream, so later
            // references in this parcel that carry that key resolve to this instance.
            identity.put(identityKey, video);
            return video;
        }
    }


    /**
     * Returns the wrapped video, which is the rebuilt instance when the wrapper came from CREATOR.
     */
    @Override
    public Video getParcel() {
        return video;
    }
}
