/*
 * Writes a SettingsDetailViewModel to an Android Parcel and rebuilds it. Parceler's
 * IdentityCollection makes a repeated instance appear once in the parcel and resolve to the same
 * object on read. The layout is the identity key followed by url, htmlContent, backToStart,
 * dataError and errorLoading, and read must take them in that exact order. context is not carried,
 * so a restored instance has a null context.
 */
package com.cylara.commonui.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.cylara.logic.model.DataError$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SettingsDetailViewModel$$Parcelable implements Parcelable, ParcelWrapper<SettingsDetailViewModel> {
    private SettingsDetailViewModel settingsDetailViewModel;

    public static final Creator<SettingsDetailViewModel$$Parcelable> CREATOR = new Creator<SettingsDetailViewModel$$Parcelable>() {
        public SettingsDetailViewModel$$Parcelable createFromParcel(Parcel parcel) {
            return new SettingsDetailViewModel$$Parcelable(SettingsDetailViewModel$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public SettingsDetailViewModel$$Parcelable[] newArray(int size) {
            return new SettingsDetailViewModel$$Parcelable[size];
        }
    };

    public SettingsDetailViewModel$$Parcelable(SettingsDetailViewModel settingsDetailViewModel) {
        this.settingsDetailViewModel = settingsDetailViewModel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(settingsDetailViewModel, parcel, flags, new IdentityCollection());
    }

    public static void write(SettingsDetailViewModel viewModel, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // A key other than -1 means this instance was already written earlier in the same parcel,
        // so only the key is written as a back-reference.
        int identity = identityCollection.getKey(viewModel);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityCollection.put(viewModel));
            // Parcel.writeString accepts null, so a null url or htmlContent round-trips as null.
            parcel.writeString(viewModel.url);
            parcel.writeString(viewModel.htmlContent);
            parcel.writeInt(viewModel.backToStart ? 1 : 0);
            DataError$$Parcelable.write(viewModel.dataError, parcel, flags, identityCollection);
            parcel.writeInt(viewModel.errorLoading ? 1 : 0);
        }
    }

    public static SettingsDetailViewModel read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (SettingsDetailViewModel) identityCollection.get(identity);
        }
        // Reserving the slot before reading fields lets a nested back-reference to this identity
        // be caught by isReserved and fail rather than loop.
        int reservation = identityCollection.reserve();
        SettingsDetailViewModel viewModel = new SettingsDetailViewModel();
        identityCollection.put(reservation, viewModel);
        viewModel.url = parcel.readString();
        viewModel.htmlContent = parcel.readString();
        boolean errorLoading = false;
        // Booleans travel as 1 or 0, and any value other than 1 reads back as false.
        viewModel.backToStart = parcel.readInt() == 1;
        viewModel.dataError = DataError$$Parcelable.read(parcel, identityCollection);
        if (parcel.readInt() == 1) {
            errorLoading = true;
        }
        viewModel.errorLoading = errorLoading;
        // Stores the built instance under its parcel identity so that later back-references
        // resolve to it.
        identityCollection.put(identity, viewModel);
        return viewModel;
    }

    @Override
    public SettingsDetailViewModel getParcel() {
        return settingsDetailViewModel;
    }
}
