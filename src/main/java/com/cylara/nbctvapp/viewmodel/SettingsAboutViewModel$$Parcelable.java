/*
 * Writes a SettingsAboutViewModel to a Parcel and rebuilds it. The layout is an identity int, then
 * the item count (-1 for a null list), each SettingsItem, backToStart as 1 or 0, the DataError,
 * and errorLoading as 1 or 0. read must consume fields in exactly this order. An
 * IdentityCollection records models already handled in one parcel. A repeated reference writes
 * only its identity and reads back as the same instance.
 */
package com.cylara.nbctvapp.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.cylara.commonui.viewmodel.ViewModelAccessor;
import com.cylara.logic.model.DataError$$Parcelable;
import com.cylara.logic.model.SettingsItem;
import com.cylara.logic.model.SettingsItem$$Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings({"unchecked", "ConstantConditions"})
public class SettingsAboutViewModel$$Parcelable
        implements Parcelable, ParcelWrapper<SettingsAboutViewModel> {
    private SettingsAboutViewModel settingsAboutViewModel;

    public SettingsAboutViewModel$$Parcelable(SettingsAboutViewModel settingsAboutViewModel) {
        this.settingsAboutViewModel = settingsAboutViewModel;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(settingsAboutViewModel, parcel, flags, new IdentityCollection());
    }

    public static void write(SettingsAboutViewModel model, Parcel parcel, int
            flags, IdentityCollection identityMap) {
        // A key of -1 means this model has not yet been written to this parcel. Any other key is
        // written alone as a back-reference.
        int identity = identityMap.getKey(model);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The model is registered before its fields are written, so a nested reference back to
            // it writes just this identity.
            identity = identityMap.put(model);
            parcel.writeInt(identity);
            // -1 keeps a null list apart from an empty one, which writes a count of 0.
            if (model.settingsItemList == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(model.settingsItemList.size());
                for (SettingsItem settingsItem : model.settingsItemList) {
                    SettingsItem$$Parcelable.write(settingsItem, parcel, flags,
                            identityMap);
                }
            }
            // ViewModelAccessor reads fields this class cannot reach directly. Booleans are stored
            // as 1 or 0.
            parcel.writeInt(ViewModelAccessor.getBackToStart(model) ? 1 : 0);
            DataError$$Parcelable.write(ViewModelAccessor.getDataError
                            (model), parcel,
                    flags, identityMap);
            parcel.writeInt(ViewModelAccessor.isErrorLoading(model) ?
                    1 : 0);
        }
    }

    @Override
    public int describeContents() {
        // 0 declares that no file descriptors are in the parcel.
        return 0;
    }

    @Override
    public SettingsAboutViewModel getParcel() {
        return settingsAboutViewModel;
    }

    public static final Creator<SettingsAboutViewModel$$Parcelable>
            CREATOR = new Creator<SettingsAboutViewModel$$Parcelable>() {
        @Override
        public SettingsAboutViewModel$$Parcelable createFromParcel(Parcel parcel) {
            // Each unparcel starts a new IdentityCollection, so identities only refer to objects
            // inside this parcel.
            return new SettingsAboutViewModel$$Parcelable(
                    read(parcel, new IdentityCollection()));
        }

        @Override
        public SettingsAboutViewModel$$Parcelable[] newArray(int size) {
            return new SettingsAboutViewModel$$Parcelable[size];
        }
    };

    public static SettingsAboutViewModel read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A known identity is either a finished model, which is returned as the same instance, or
        // still reserved. A reserved one means the model is being built and refers back to itself,
        // so reading stops with an exception.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building " +
                        "Parcelable and deseralization cannot continue.  This error is most likely" +
                        " due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (SettingsAboutViewModel) identityMap.get(identity);
        }
        // The slot is reserved and filled before nested objects are read, so references to this
        // model inside them resolve to this instance.
        int reservation = identityMap.reserve();
        // This uses the no-argument constructor, so the rebuilt model has no context and is not
        // registered on the event bus.
        SettingsAboutViewModel model = new SettingsAboutViewModel();
        identityMap.put(reservation, model);
        ArrayList<SettingsItem> settingsItems;
        int size = parcel.readInt();
        // A negative count mirrors the -1 written for a null list. Count 0 gives an empty list.
        if (size < 0) {
            settingsItems = null;
        } else {
            settingsItems = new ArrayList<SettingsItem>(size);
            for (int index = 0; index < size; index++) {
                settingsItems.add(SettingsItem$$Parcelable.read(parcel, identityMap));
            }
        }
        model.settingsItemList = settingsItems;
        // The booleans compare with 1, so any other stored value reads as false.
        ViewModelAccessor.setBackToStart(model,
                parcel.readInt() == 1);
        ViewModelAccessor.setDataError(model,
                DataError$$Parcelable.read(parcel, identityMap));
        ViewModelAccessor.setErrorLoading(model,
                parcel.readInt() == 1);
        // The model is also stored under the identity read from the parcel, so later
        // back-references with that number return it.
        identityMap.put(identity, model);
        return model;
    }
}
