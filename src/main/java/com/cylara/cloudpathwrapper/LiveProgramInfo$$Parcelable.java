/*
 * Moves a LiveProgramInfo across an Android Parcel. writeToParcel calls the static write, and
 * CREATOR calls read, each with a fresh IdentityCollection that maps instances to integer keys.
 * write emits a key and then sixteen fields in a fixed order, and read must consume them in
 * exactly that order. Adding or reordering a field therefore means changing both methods together.
 * An instance already written in the same pass is sent as its key alone, so read returns the
 * earlier object rather than a copy.
 */
package com.cylara.cloudpathwrapper;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class LiveProgramInfo$$Parcelable implements Parcelable, ParcelWrapper<LiveProgramInfo> {
  /**
   * This is the wrapped instance that writeToParcel serializes and getParcel hands back.
   */
  private LiveProgramInfo liveProgramInfo$$0;

  public LiveProgramInfo$$Parcelable(LiveProgramInfo liveProgramInfo$$2) {
    liveProgramInfo$$0 = liveProgramInfo$$2;
  }



  public static final Parcelable.Creator<LiveProgramInfo$$Parcelable> CREATOR = new Parcelable.Creator<LiveProgramInfo$$Parcelable>() {
    @Override
    public LiveProgramInfo$$Parcelable createFromParcel(Parcel parcel$$3) {
      return new LiveProgramInfo$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public LiveProgramInfo$$Parcelable[] newArray(int size) {
      return new LiveProgramInfo$$Parcelable[size];
    }
  };

  @Override
  public int describeContents() {
    // Zero means the parcel carries no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$4, int flags) {
    write(liveProgramInfo$$0, parcel$$4, flags, new IdentityCollection());
  }

  public static void write(LiveProgramInfo liveProgramInfo$$1, Parcel parcel$$5, int flags, IdentityCollection identity$$1) {
    // getKey gives -1 when this instance has not been recorded in the collection yet. Otherwise
    // only its key is written, as a back-reference.
    int identity = identity$$1.getKey(liveProgramInfo$$1);
    if (identity != -1) {
      parcel$$5.writeInt(identity);
    } else {
      // The new key is written before the fields, because read takes the int first to decide
      // between a back-reference and a full object.
      identity = identity$$1.put(liveProgramInfo$$1);
      parcel$$5.writeInt(identity);
      parcel$$5.writeInt(liveProgramInfo$$1.videoEnd);
      parcel$$5.writeString(liveProgramInfo$$1.episodeTitle);
      parcel$$5.writeString(liveProgramInfo$$1.roviGenres);
      parcel$$5.writeString(liveProgramInfo$$1.show);
      parcel$$5.writeString(liveProgramInfo$$1.seasonNumber);
      parcel$$5.writeString(liveProgramInfo$$1.liveCTAUrl);
      parcel$$5.writeString(liveProgramInfo$$1.title);
      parcel$$5.writeString(liveProgramInfo$$1.episodeNumber);
      parcel$$5.writeString(liveProgramInfo$$1.callSign);
      parcel$$5.writeString(liveProgramInfo$$1.logoUrl);
      parcel$$5.writeInt(liveProgramInfo$$1.videoStart);
      parcel$$5.writeString(liveProgramInfo$$1.externalAdId);
      parcel$$5.writeInt(liveProgramInfo$$1.videoDuration);
      parcel$$5.writeString(liveProgramInfo$$1.season);
      parcel$$5.writeString(liveProgramInfo$$1.id);
      parcel$$5.writeString(liveProgramInfo$$1.tvRating);
    }
  }

  public static LiveProgramInfo read(Parcel parcel$$6, IdentityCollection identity$$2) {
    int identity$$3 = parcel$$6.readInt();
    // A known key either points to an object that was already fully read, which is returned as is,
    // or to one still reserved and unfinished, which means an instance loop.
    if (identity$$2.containsKey(identity$$3)) {
      if (identity$$2.isReserved(identity$$3)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return identity$$2.get(identity$$3);
    }

    // The new instance is stored under a freshly reserved slot before its fields are read. Only
    // afterwards is it stored under the key taken from the parcel. For example, if key k was first
    // read with all its fields, a later lone k resolves to this same object.
    int identity$$4 = identity$$2.reserve();
    LiveProgramInfo liveProgramInfo$$3 = new LiveProgramInfo();
    identity$$2.put(identity$$4, liveProgramInfo$$3);
    // The read order mirrors write field for field. A mismatch would shift every following value
    // into the wrong field.
    liveProgramInfo$$3.videoEnd = parcel$$6.readInt();
    liveProgramInfo$$3.episodeTitle = parcel$$6.readString();
    liveProgramInfo$$3.roviGenres = parcel$$6.readString();
    liveProgramInfo$$3.show = parcel$$6.readString();
    liveProgramInfo$$3.seasonNumber = parcel$$6.readString();
    liveProgramInfo$$3.liveCTAUrl = parcel$$6.readString();
    liveProgramInfo$$3.title = parcel$$6.readString();
    liveProgramInfo$$3.episodeNumber = parcel$$6.readString();
    liveProgramInfo$$3.callSign = parcel$$6.readString();
    liveProgramInfo$$3.logoUrl = parcel$$6.readString();
    liveProgramInfo$$3.videoStart = parcel$$6.readInt();
    liveProgramInfo$$3.externalAdId = parcel$$6.readString();
    liveProgramInfo$$3.videoDuration = parcel$$6.readInt();
    liveProgramInfo$$3.season = parcel$$6.readString();
    liveProgramInfo$$3.id = parcel$$6.readString();
    liveProgramInfo$$3.tvRating = parcel$$6.readString();
    identity$$2.put(identity$$3, liveProgramInfo$$3);
    return liveProgramInfo$$3;
  }

  @Override
  public LiveProgramInfo getParcel() {
    return liveProgramInfo$$0;
  }
}
