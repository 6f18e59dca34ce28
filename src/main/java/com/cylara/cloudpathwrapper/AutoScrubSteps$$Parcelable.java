/*
 * Writes AutoScrubSteps to an Android Parcel and reads it back, using Parceler's identity keys in
 * the same way as the other wrappers. The field order is: current direction name, current index,
 * previous direction name, then the step list. read has to mirror that order exactly.
 */
package com.cylara.cloudpathwrapper;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AutoScrubSteps$$Parcelable implements Parcelable, ParcelWrapper<AutoScrubSteps> {
    private AutoScrubSteps autoScrubSteps;

    public AutoScrubSteps$$Parcelable(AutoScrubSteps autoScrubSteps) {
        this.autoScrubSteps = autoScrubSteps;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(autoScrubSteps, parcel, flags, new IdentityCollection());
    }

    public static void write(AutoScrubSteps object, Parcel parcel, int flags, IdentityCollection identity) {
        int identity_key = identity.getKey(object);
        if (identity_key != -1) {
            parcel.writeInt(identity_key);
        } else {
            identity_key = identity.put(object);
            parcel.writeInt(identity_key);
            parcel.writeString(object.currentStepDirection == null ? null : object.currentStepDirection.name());
            parcel.writeInt(object.currentStepIndex);
            parcel.writeString(object.previousStepDirection == null ? null : object.previousStepDirection.name());
            // A list is written as -1 for null, or as its size followed by one entry per element.
            // Each entry is -1 for a null element, or 1 followed by the value. For example, [10,
            // 30, 60] becomes 3, 1, 10, 1, 30, 1, 60.
            if (object.steps == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(object.steps.size());

                for (java.lang.Integer step : object.steps) {
                    if (step == null) {
                        parcel.writeInt(-1);
                    } else {
                        parcel.writeInt(1);
                        parcel.writeInt(step);
                    }
                }
            }
        }
    }

    public static AutoScrubSteps read(Parcel parcel, IdentityCollection identity) {
        int identity_key = parcel.readInt();
        if (identity.containsKey(identity_key)) {
            if (identity.isReserved(identity_key)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }

            return (AutoScrubSteps) identity.get(identity_key);
        }

        int key = identity.reserve();
        // The no-arg constructor fills in the default steps, but they are overwritten below by the
        // list taken from the parcel, or by null.
        AutoScrubSteps output = new AutoScrubSteps();
        identity.put(key, output);

        java.lang.String currentStepDirectionName = parcel.readString();
        output.currentStepDirection = currentStepDirectionName == null ? null : (java.lang.Enum.valueOf(AutoScrubSteps.ScrubDirection.class, (currentStepDirectionName)));
        output.currentStepIndex = parcel.readInt();
        java.lang.String previousStepDirectionName = parcel.readString();
        output.previousStepDirection = previousStepDirectionName == null ? null : (java.lang.Enum.valueOf(AutoScrubSteps.ScrubDirection.class, (previousStepDirectionName)));
        int stepCount = parcel.readInt();
        if (stepCount < 0) {
            output.steps = null;
        } else {
            java.util.ArrayList<java.lang.Integer> stepList = new java.util.ArrayList<>(stepCount);

            for (int i = 0; i < stepCount; i++) {
                // Java evaluates the condition first, so the first readInt consumes the null
                // marker and the second, taken only when the marker is non-negative, reads the
                // value.
                java.lang.Integer step = parcel.readInt() < 0 ? null : parcel.readInt();
                stepList.add(step);
            }

            output.steps = stepList;
        }
        identity.put(identity_key, output);
        return output;
    }

    public static final Creator<AutoScrubSteps$$Parcelable> CREATOR = new Creator<AutoScrubSteps$$Parcelable>() {
        public AutoScrubSteps$$Parcelable createFromParcel(Parcel parcel) {
            return new AutoScrubSteps$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public AutoScrubSteps$$Parcelable[] newArray(int size) {
            return new AutoScrubSteps$$Parcelable[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public AutoScrubSteps getParcel() {
        return autoScrubSteps;
    }
}
