/*
 * Saved view state that carries a map of named Bundles alongside the parent state. writeToParcel
 * writes the parent state, a count, and then all keys and all Bundles as two parallel arrays. The
 * Parcel constructor reads them back in that same order and pairs them by index into the map, so
 * the two methods must change together. The nested creator rebuilds instances from a Parcel, with
 * or without a class loader.
 */
package app.savedstate;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import androidx.collection.SimpleArrayMap;
import androidx.customview.view.AbsSavedState;

public final class ExtendableSavedState extends AbsSavedState {
    /**
     * Parcelable.Creator under the required field name CREATOR; its class-loader overload passes
     * the loader on to the parent state.
     */
    public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new Creator();
    @NonNull
    public final SimpleArrayMap<String, Bundle> savedStates;

    public static final class Creator implements Parcelable.ClassLoaderCreator {
        @Override
        public Object createFromParcel(@NonNull Parcel source) {
            return new ExtendableSavedState(source, null);
        }


        @NonNull
        @Override
        public Object createFromParcel(@NonNull Parcel source, ClassLoader loader) {
            return new ExtendableSavedState(source, loader);
        }


        @NonNull
        @Override
        public Object[] newArray(int size) {
            return new ExtendableSavedState[size];
        }
    }

    public ExtendableSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        // The count sizes both arrays before they are read. readStringArray fills a pre-sized
        // array and throws if the written length differs.
        int size = source.readInt();
        String[] keys = new String[size];
        source.readStringArray(keys);
        Bundle[] states = new Bundle[size];
        source.readTypedArray(states, Bundle.CREATOR);
        this.savedStates = new SimpleArrayMap<>(size);

        // Key i is paired with Bundle i. A repeated key would keep the later Bundle, because put
        // replaces the earlier value.
        for(int i = 0; i < size; ++i) {
            this.savedStates.put(keys[i], states[i]);
        }

    }

    @Override
    @NonNull
    public String toString() {
        return "ExtendableSavedState{" + Integer.toHexString(System.identityHashCode(this)) + " states=" + this.savedStates + "}";
    }


    @Override
    public void writeToParcel(@NonNull Parcel destination, int flags) {
        // The parent state must be written first, because the Parcel constructor's super call
        // reads it first.
        destination.writeParcelable(getSuperState(), flags);
        int size = this.savedStates.size();
        destination.writeInt(size);
        String[] keys = new String[size];
        Bundle[] states = new Bundle[size];

        for(int i = 0; i < size; ++i) {
            keys[i] = this.savedStates.keyAt(i);
            states[i] = this.savedStates.valueAt(i);
        }

        destination.writeStringArray(keys);
        destination.writeTypedArray(states, 0);
    }

    /**
     * Wraps the parent's state for saving and starts with an empty map.
     */
    public ExtendableSavedState(Parcelable superState) {
        super(superState);
        this.savedStates = new SimpleArrayMap<>();
    }
}
