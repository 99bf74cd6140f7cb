/*
 * One Parcelable creator class serves nine saved-state types, chosen by the kind given at
 * construction. Each of the three methods switches on kind with the same mapping: 0 is SavedState,
 * 5 is the shared empty super state, and any value outside 0 to 7 is PanelSavedState. The
 * single-argument createFromParcel passes a null class loader. The kind a class uses for its
 * CREATOR must match its branch here, or unparcelling builds the wrong type.
 */
package app.appinfo;

import android.os.Parcel;
import android.os.Parcelable;

import containers.ContainerSavedState;

import layouts.LayoutSavedState;

import panels.PanelSavedState;

import state.SuperSavedState;

public final class SavedStateCreator implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public SavedStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel source) {
        switch (kind) {
            case 0:
                return new SavedState(source, null);
            case 1:
                return new views.ViewSavedState(source, null);
            case 2:
                return new widgets.WidgetSavedState(source, null);
            case 3:
                return new components.ComponentSavedState(source, null);
            case 4:
                return new controls.ControlSavedState(source, null);
            case 5:
                // Kind 5 reads one parcelable, the super state, and accepts only null. It returns
                // the single EMPTY instance rather than a new object.
                if (source.readParcelable(null) != null) {
                    throw new IllegalStateException("superState must be null");
                }
                return SuperSavedState.EMPTY;
            case 6:
                return new LayoutSavedState(source, null);
            case 7:
                return new ContainerSavedState(source, null);
            // Any kind not listed, including negative values, lands here.
            default:
                return new PanelSavedState(source, null);
        }
    }

    @Override
    public Object createFromParcel(Parcel parcel, ClassLoader loader) {
        switch (kind) {
            case 0:
                return new SavedState(parcel, loader);
            case 1:
                return new views.ViewSavedState(parcel, loader);
            case 2:
                return new widgets.WidgetSavedState(parcel, loader);
            case 3:
                return new components.ComponentSavedState(parcel, loader);
            case 4:
                return new controls.ControlSavedState(parcel, loader);
            case 5:
                if (parcel.readParcelable(loader) != null) {
                    throw new IllegalStateException("superState must be null");
                }
                return SuperSavedState.EMPTY;
            case 6:
                return new LayoutSavedState(parcel, loader);
            case 7:
                return new ContainerSavedState(parcel, loader);
            default:
                return new PanelSavedState(parcel, loader);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 0:
                return new SavedState[size];
            case 1:
                return new views.ViewSavedState[size];
            case 2:
                return new widgets.WidgetSavedState[size];
            case 3:
                return new components.ComponentSavedState[size];
            case 4:
                return new controls.ControlSavedState[size];
            case 5:
                return new SuperSavedState[size];
            case 6:
                return new LayoutSavedState[size];
            case 7:
                return new ContainerSavedState[size];
            default:
                return new PanelSavedState[size];
        }
    }
}
