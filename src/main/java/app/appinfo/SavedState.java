/*
 * Saves the states of child views alongside the superclass state, as a sparse array keyed by int.
 * writeToParcel writes the super state, then a count, an int array of keys and a parcelable array
 * of values. The parcel constructor reads them back in that same order, so the two methods must
 * change together.
 */
package app.appinfo;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import state.SuperSavedState;

public final class SavedState extends SuperSavedState {
    public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator(0);
    /**
     * Null after the superState constructor; it is then written as size 0. After reading from a
     * parcel it is non-null even when empty.
     */
    public SparseArray childStates;

    public SavedState(Parcel in, ClassLoader loader) {
        super(in, loader);
        int size = in.readInt();
        int[] keys = new int[size];
        in.readIntArray(keys);
        Parcelable[] states = in.readParcelableArray(loader);
        childStates = new SparseArray(size);
        for (int i = 0; i < size; i++) {
            // Keys were written in keyAt order, which is ascending, so each append adds to the
            // end.
            childStates.append(keys[i], states[i]);
        }
    }

    public SavedState(Parcelable superState) {
        super(superState);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        SparseArray sparseArray = this.childStates;
        int size = 0;
        if (sparseArray != null) {
            size = sparseArray.size();
        }
        dest.writeInt(size);
        int[] keys = new int[size];
        Parcelable[] states = new Parcelable[size];
        for (int i = 0; i < size; i++) {
            keys[i] = this.childStates.keyAt(i);
            states[i] = (Parcelable) this.childStates.valueAt(i);
        }
        dest.writeIntArray(keys);
        dest.writeParcelableArray(states, flags);
    }
}
