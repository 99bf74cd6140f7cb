package app.appcontrol;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Holds one LiveData per shown value; every field is final and assigned once, so an observer can
 * keep a reference for the model's whole lifetime.
 */
public class LiveDataHolderViewModel extends ViewModel {
    /**
     * Field initializers run before the constructor body, so these two exist before the others are
     * assigned.
     */
    public final MutableLiveData filterLabelLiveData = new MutableLiveData();
    public final MutableLiveData orderLabelLiveData = new MutableLiveData();
    public final MutableLiveData modeLabelLiveData;
    public final MutableLiveData stateLabelLiveData;
    public final MutableLiveData selectionCountLiveData;
    public final MutableLiveData mainProgressLiveData;
    public final MutableLiveData packageNameLiveData;
    public final MutableLiveData installTimeLiveData;
    public final MutableLiveData loadingLiveData;
    public final MutableLiveData errorLiveData;
    public final MutableLiveData messageLiveData;
    public final MutableLiveData indexLiveData;
    public final MutableLiveData positionLiveData;
    public final MutableLiveData selectedAppLiveData;
    public final MutableLiveData pendingLiveData;
    public final MutableLiveData confirmLiveData;
    public final MutableLiveData refreshLiveData;
    public final MutableLiveData appsLiveData;
    public final MutableLiveData sortLiveData;
    public final MutableLiveData readyLiveData;
    public final MutableLiveData themeLiveData;
    public final MutableLiveData filterLiveData;
    public final MutableLiveData searchLiveData;
    public final MutableLiveData queryLiveData;
    public final MutableLiveData countLiveData;
    public final MutableLiveData stateLiveData;
    public final MutableLiveData busyLiveData;
    public final MutableLiveData doneLiveData;
    public final MutableLiveData extraLiveData;

    public LiveDataHolderViewModel() {
        new MutableLiveData();
        // Each remaining field gets its own instance here; none is shared, so posting to one never
        // reaches another field's observers.
        modeLabelLiveData = new MutableLiveData();
        stateLabelLiveData = new MutableLiveData();
        selectionCountLiveData = new MutableLiveData();
        new MutableLiveData();
        new MutableLiveData();
        new MutableLiveData();
        mainProgressLiveData = new MutableLiveData();
        packageNameLiveData = new MutableLiveData();
        installTimeLiveData = new MutableLiveData();
        loadingLiveData = new MutableLiveData();
        errorLiveData = new MutableLiveData();
        messageLiveData = new MutableLiveData();
        new MutableLiveData();
        indexLiveData = new MutableLiveData();
        positionLiveData = new MutableLiveData();
        selectedAppLiveData = new MutableLiveData();
        pendingLiveData = new MutableLiveData();
        confirmLiveData = new MutableLiveData();
        refreshLiveData = new MutableLiveData();
        appsLiveData = new MutableLiveData();
        sortLiveData = new MutableLiveData();
        readyLiveData = new MutableLiveData();
        themeLiveData = new MutableLiveData();
        filterLiveData = new MutableLiveData();
        searchLiveData = new MutableLiveData();
        queryLiveData = new MutableLiveData();
        countLiveData = new MutableLiveData();
        stateLiveData = new MutableLiveData();
        busyLiveData = new MutableLiveData();
        doneLiveData = new MutableLiveData();
        extraLiveData = new MutableLiveData();
    }
}
