/*
 * Writes an Item into an Android Parcel and rebuilds it, reaching each private field by name
 * through InjectionUtil. Every object first gets a key in an IdentityCollection, so a repeat
 * reference is written as its key alone and read back as the same instance. write and read must
 * keep the exact same field order: identity key, treatment list, analyticsData, component name,
 * meta, itemAnalytics, playlistMachineName. writeToParcel and CREATOR each start a fresh
 * IdentityCollection, so shared references are tracked only within one top-level parcel.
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

public class Item$$Parcelable
    implements Parcelable, ParcelWrapper<Item>
{

    /**
     * The wrapped Item, set by the constructor and handed back by getParcel.
     */
    private Item item;
    /**
     * Android rebuilds wrappers through this static field; each call reads with its own empty
     * IdentityCollection.
     */
    public static final Parcelable.Creator<Item$$Parcelable> CREATOR = new Parcelable.Creator<Item$$Parcelable>() {


        public Item$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new Item$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        public Item$$Parcelable[] newArray(int size) {
            return new Item$$Parcelable[size] ;
        }

    };

    public Item$$Parcelable(Item item2) {
        item = item2;
    }

    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(item, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(Item item2, Parcel parcel$$0, int flags, IdentityCollection identity$$0) {
        // getKey returns -1 for an object not yet written in this pass; any other key means only
        // that key is written, and the reader returns its cached instance.
        int identity$$1 = identity$$0 .getKey(item2);
        if (identity$$1 != -1) {
            parcel$$0 .writeInt(identity$$1);
        } else {
            // put registers the item and returns its new key, which is written first so the reader
            // can store the rebuilt object under the same key.
            parcel$$0 .writeInt(identity$$0 .put(item2));
            // A size of -1 marks a null list so read can tell it from an empty one; for example
            // ["a","b"] is written as 2, "a", "b".
            if (InjectionUtil.getField(new InjectionUtil.GenericType<List<String>>(), Item.class, item2, "treatment") == null) {
                parcel$$0 .writeInt(-1);
            } else {
                parcel$$0 .writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<List<String>>(), Item.class, item2, "treatment").size());
                for (String string : InjectionUtil.getField(new InjectionUtil.GenericType<List<String>>(), Item.class, item2, "treatment")) {
                    parcel$$0 .writeString(string);
                }
            }
            parcel$$0 .writeSerializable(InjectionUtil.getField(AnalyticsData.class, Item.class, item2, "analyticsData"));
            Item.ComponentType component = InjectionUtil.getField(Item.ComponentType.class, Item.class, item2, "component");
            // The constant is stored by name(), not toString(), because read uses Enum.valueOf;
            // for example SLIDE_TILE is written, not "Slide".
            parcel$$0 .writeString((component == null) ? null : component.name());
            parcel$$0 .writeSerializable(InjectionUtil.getField(Meta.class, Item.class, item2, "meta"));
            parcel$$0 .writeSerializable(InjectionUtil.getField(ItemAnalytics.class, Item.class, item2, "itemAnalytics"));
            parcel$$0 .writeString(InjectionUtil.getField(String.class, Item.class, item2, "playlistMachineName"));
        }
    }

    public static Item read(Parcel parcel$$2, IdentityCollection identity$$1) {
        int identity$$0 = parcel$$2 .readInt();
        // A key already present means this object was rebuilt earlier in the same read.
        if (identity$$1 .containsKey(identity$$0)) {
            // A key that is only reserved belongs to an object still being built, so returning it
            // would hand out a half-filled item.
            if (identity$$1 .isReserved(identity$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((Item) identity$$1 .get(identity$$0));
        } else {
            // A slot is reserved and bound to the new empty Item before any field is read.
            int identity$$2 = identity$$1 .reserve();
            Item item$$0 = new Item();
            identity$$1 .put(identity$$2, item$$0);
            int size$$0 = parcel$$2 .readInt();
            ArrayList<String> list$$0 = null;
            // Any negative size is the null marker from write, leaving treatment null.
            if (size$$0 >= 0) {
                list$$0 = new ArrayList<>(size$$0);
                for (int i$$0 = 0; i$$0 < size$$0; i$$0++) {
                    list$$0 .add(parcel$$2 .readString());
                }
            }
            InjectionUtil.setField(Item.class, item$$0, "treatment", list$$0);
            InjectionUtil.setField(Item.class, item$$0, "analyticsData", ((AnalyticsData) parcel$$2 .readSerializable()));
            String string$$1 = parcel$$2 .readString();
            // Enum.valueOf throws IllegalArgumentException if the stored name matches no
            // ComponentType constant.
            InjectionUtil.setField(Item.class, item$$0, "component", (string$$1 == null) ? null : Enum.valueOf(Item.ComponentType.class, string$$1));
            InjectionUtil.setField(Item.class, item$$0, "meta", ((Meta) parcel$$2 .readSerializable()));
            InjectionUtil.setField(Item.class, item$$0, "itemAnalytics", ((ItemAnalytics) parcel$$2 .readSerializable()));
            InjectionUtil.setField(Item.class, item$$0, "playlistMachineName", parcel$$2 .readString());
            // Binds the finished item to the key read from the parcel, so later occurrences of
            // that key return this instance.
            identity$$1 .put(identity$$0, item$$0);
            return item$$0;
        }
    }

    /**
     * For a wrapper made by CREATOR this is the rebuilt Item; otherwise it is the one passed to
     * the constructor.
     */
    @Override
    public Item getParcel() {
        return item;
    }

}
