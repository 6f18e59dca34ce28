/*
 * Writes a ProvidersViewModel to an Android Parcel and rebuilds it. Parceler's IdentityCollection
 * ensures an instance reached twice is written once and read back as the same object. write and
 * read walk the same fields in the same order: isLoading, listPermissionsNeeded, video,
 * backToStart, dataError and errorLoading. Any change to one side must be mirrored in the other.
 * Fields outside that list, such as providers, context and callback, are not carried and come back
 * as the no-arg constructor leaves them.
 */
package com.cylara.commonui.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.lifecycle.MutableLiveData;

import com.cylara.logic.model.DataError$$Parcelable;
import com.cylara.logic.model.Video;
import com.cylara.logic.model.Video$$Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ProvidersViewModel$$Parcelable implements Parcelable, ParcelWrapper<ProvidersViewModel> {
    private ProvidersViewModel providersViewModel;

    public static final Creator<ProvidersViewModel$$Parcelable> CREATOR = new Creator<ProvidersViewModel$$Parcelable>() {
        public ProvidersViewModel$$Parcelable createFromParcel(Parcel parcel) {
            return new ProvidersViewModel$$Parcelable(ProvidersViewModel$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public ProvidersViewModel$$Parcelable[] newArray(int size) {
            return new ProvidersViewModel$$Parcelable[size];
        }
    };

    public ProvidersViewModel$$Parcelable(ProvidersViewModel providersViewModel) {
        this.providersViewModel = providersViewModel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(providersViewModel, parcel, flags, new IdentityCollection());
    }

    public static void write(ProvidersViewModel viewModel, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // A key of -1 means this instance has not yet been written to this parcel. Any other key
        // means only that key is written, and the reader resolves it from its own collection.
        int identity = identityCollection.getKey(viewModel);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityCollection.put(viewModel));
            // LiveData uses two markers: a null LiveData writes -1, a LiveData holding true writes
            // 1, 1, 1, and one holding a null value writes 1, -1.
            if (viewModel.isLoading == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                if (viewModel.isLoading.getValue() == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    parcel.writeInt((Boolean) viewModel.isLoading.getValue() ? 1 : 0);
                }
            }
            if (viewModel.listPermissionsNeeded == null) {
                parcel.writeInt(-1);
            } else {
                // The size doubles as the null marker: a null list writes -1, otherwise the count
                // is followed by that many strings, so an empty list writes just 0.
                parcel.writeInt(viewModel.listPermissionsNeeded.size());
                for (String permission : viewModel.listPermissionsNeeded) {
                    parcel.writeString(permission);
                }
            }
            // video is private, so it is read through InjectionUtil by field name, and the string
            // "video" must match the field's actual name.
            Video$$Parcelable.write(InjectionUtil.getField(Video.class, ProvidersViewModel.class, viewModel, "video"), parcel, flags, identityCollection);
            parcel.writeInt(viewModel.backToStart ? 1 : 0);
            DataError$$Parcelable.write(viewModel.dataError, parcel, flags, identityCollection);
            parcel.writeInt(viewModel.errorLoading ? 1 : 0);
        }
    }

    public static ProvidersViewModel read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ProvidersViewModel) identityCollection.get(identity);
        }
        // The slot is reserved before fields are read. A nested reference back to this identity
        // while it is still being built therefore hits the isReserved check and throws instead of
        // recursing.
        int reservation = identityCollection.reserve();
        ProvidersViewModel viewModel = new ProvidersViewModel();
        identityCollection.put(reservation, viewModel);
        int liveDataMarker = parcel.readInt();
        MutableLiveData<Boolean> mutableLiveData;
        if (liveDataMarker < 0) {
            mutableLiveData = null;
        } else {
            // Reads the value marker and then, only if it is non-negative, the boolean, mirroring
            // the writer's layout. MutableLiveData.setValue must run on the main thread, so this
            // read must too whenever a LiveData was written.
            Boolean value = parcel.readInt() < 0 ? null : Boolean.valueOf(parcel.readInt() == 1);
            mutableLiveData = new MutableLiveData<>();
            mutableLiveData.setValue(value);
        }
        viewModel.isLoading = mutableLiveData;
        int size = parcel.readInt();
        List<String> list = null;
        if (size >= 0) {
            list = new ArrayList<>(size);
            for (int index = 0; index < size; index++) {
                String permission = parcel.readString();
                list.add(permission);
            }
        }
        viewModel.listPermissionsNeeded = list;
        InjectionUtil.setField(ProvidersViewModel.class, viewModel, "video", Video$$Parcelable.read(parcel, identityCollection));
        viewModel.backToStart = parcel.readInt() == 1;
        viewModel.dataError = DataError$$Parcelable.read(parcel, identityCollection);
        boolean errorLoading = false;
        if (parcel.readInt() == 1) {
            errorLoading = true;
        }
        viewModel.errorLoading = errorLoading;
        // Registers the finished object under the identity written in the parcel, so later
        // references with that key resolve to it.
        identityCollection.put(identity, viewModel);
        return viewModel;
    }

    @Override
    public ProvidersViewModel getParcel() {
        return providersViewModel;
    }
}
