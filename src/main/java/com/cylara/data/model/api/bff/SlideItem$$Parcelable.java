/*
 * Writes a SlideItem into an Android Parcel and rebuilds it, reaching each private field by name
 * through InjectionUtil. Its own slideTile goes first, followed by the inherited Item fields in
 * the order the Item wrapper uses: treatment list, analyticsData, component name, meta,
 * itemAnalytics, playlistMachineName. An IdentityCollection gives each object a key, so a repeated
 * reference is written as its key alone and read back as the same instance. read must consume
 * values in exactly the order write produced them, or every later value is misread.
 */
package com.cylara.data.model.api.bff;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SlideItem$$Parcelable
    implements Parcelable, ParcelWrapper<SlideItem>
{

    /**
     * The wrapped SlideItem, set by the constructor and returned by getParcel.
     */
    private SlideItem slideItem;
    /**
     * Android rebuilds wrappers through this static field; each call reads with its own empty
     * IdentityCollection.
     */
    public static final Parcelable.Creator<SlideItem$$Parcelable> CREATOR = new Parcelable.Creator<SlideItem$$Parcelable>() {


        public SlideItem$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new SlideItem$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        public SlideItem$$Parcelable[] newArray(int size) {
            return new SlideItem$$Parcelable[size] ;
        }

    };

    public SlideItem$$Parcelable(SlideItem slideItem2) {
        slideItem = slideItem2;
    }

    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // A fresh IdentityCollection means shared references are tracked only inside this one
        // top-level write.
        write(slideItem, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(SlideItem slideItem2, Parcel parcel$$0, int flags, IdentityCollection identity$$0) {
        // getKey gives -1 for an object not yet written; any other value means only the key is
        // written, and the reader returns its cached instance.
        int identity$$1 = identity$$0 .getKey(slideItem2);
        if (identity$$1 != -1) {
            parcel$$0 .writeInt(identity$$1);
        } else {
            // put records the object and returns its new key, which the reader stores the rebuilt
            // object under.
            parcel$$0 .writeInt(identity$$0 .put(slideItem2));
            // slideTile is written before the inherited fields, so read must take it first.
            parcel$$0 .writeSerializable(InjectionUtil.getField(SlideTile.class, SlideItem.class, slideItem2, "slideTile"));
            // The inherited fields are looked up with Item.class, since they are private to Item;
            // -1 stands for a null list, and otherwise the size is followed by each string, for
            // example 1, "x".
            if (InjectionUtil.getField(new InjectionUtil.GenericType<List<String>>(), Item.class, slideItem2, "treatment") == null) {
                parcel$$0 .writeInt(-1);
            } else {
                parcel$$0 .writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<List<String>>(), Item.class, slideItem2, "treatment").size());
                for (String string : InjectionUtil.getField(new InjectionUtil.GenericType<List<String>>(), Item.class, slideItem2, "treatment")) {
                    parcel$$0 .writeString(string);
                }
            }
            parcel$$0 .writeSerializable(InjectionUtil.getField(AnalyticsData.class, Item.class, slideItem2, "analyticsData"));
            Item.ComponentType component = InjectionUtil.getField(Item.ComponentType.class, Item.class, slideItem2, "component");
            // The enum's name() is stored rather than toString(), so read's Enum.valueOf can find
            // the constant; for example VIDEO_TILE, not "VideoTile".
            parcel$$0 .writeString((component == null) ? null : component.name());
            parcel$$0 .writeSerializable(InjectionUtil.getField(Meta.class, Item.class, slideItem2, "meta"));
            parcel$$0 .writeSerializable(InjectionUtil.getField(ItemAnalytics.class, Item.class, slideItem2, "itemAnalytics"));
            parcel$$0 .writeString(InjectionUtil.getField(String.class, Item.class, slideItem2, "playlistMachineName"));
        }
    }

    public static SlideItem read(Parcel parcel$$2, IdentityCollection identity$$1) {
        int identity$$0 = parcel$$2 .readInt();
        // A known key means this object was already rebuilt in the same read.
        if (identity$$1 .containsKey(identity$$0)) {
            // A key that is only reserved belongs to an object still being built, so read stops
            // with an exception rather than return it.
            if (identity$$1 .isReserved(identity$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((SlideItem) identity$$1 .get(identity$$0));
        } else {
            // A slot is reserved and bound to the new empty SlideItem before any field is read.
            int identity$$2 = identity$$1 .reserve();
            SlideItem slideItem$$0 = new SlideItem();
            identity$$1 .put(identity$$2, slideItem$$0);
            InjectionUtil.setField(SlideItem.class, slideItem$$0, "slideTile", ((SlideTile) parcel$$2 .readSerializable()));
            int size$$0 = parcel$$2 .readInt();
            ArrayList<String> list$$0 = null;
            // Any negative size is write's null marker, so treatment stays null rather than
            // becoming an empty list.
            if (size$$0 >= 0) {
                list$$0 = new ArrayList<>(size$$0);
                for (int i$$0 = 0; i$$0 < size$$0; i$$0++) {
                    list$$0 .add(parcel$$2 .readString());
                }
            }
            InjectionUtil.setField(Item.class, slideItem$$0, "treatment", list$$0);
            InjectionUtil.setField(Item.class, slideItem$$0, "analyticsData", ((AnalyticsData) parcel$$2 .readSerializable()));
            String string$$1 = parcel$$2 .readString();
            // Enum.valueOf throws IllegalArgumentException when the stored name matches no
            // ComponentType constant.
            InjectionUtil.setField(Item.class, slideItem$$0, "component", (string$$1 == null) ? null : Enum.valueOf(Item.ComponentType.class, string$$1));
            InjectionUtil.setField(Item.class, slideItem$$0, "meta", ((Meta) parcel$$2 .readSerializable()));
            InjectionUtil.setField(Item.class, slideItem$$0, "itemAnalytics", ((ItemAnalytics) parcel$$2 .readSerializable()));
            InjectionUtil.setField(Item.class, slideItem$$0, "playlistMachineName", parcel$$2 .readString());
            // Binds the finished object to the parcel's key so later occurrences of that key
            // resolve to it.
            identity$$1 .put(identity$$0, slideItem$$0);
            return slideItem$$0;
        }
    }

    /**
     * For a wrapper made by CREATOR this returns the rebuilt SlideItem.
     */
    @Override
    public SlideItem getParcel() {
        return slideItem;
    }

}
