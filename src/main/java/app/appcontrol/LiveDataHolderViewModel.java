package app.appcontrol;

/**
 * Holds one LiveData per shown value; every field is final and assigned once, so an observer can
 * keep a reference for the model's whole lifetime.
 */
public class LiveDataHolderViewModel extends androidx.lifecycle.T_2 {
    /**
     * Field initializers run before the constructor body, so these two exist before the others are
     * assigned.
     */
    public final androidx.lifecycle.B_2 filterLabelLiveData = new androidx.lifecycle.B_2();
    public final androidx.lifecycle.B_2 orderLabelLiveData = new androidx.lifecycle.B_2();
    public final androidx.lifecycle.B_2 modeLabelLiveData;
    public final androidx.lifecycle.B_2 stateLabelLiveData;
    public final androidx.lifecycle.B_2 selectionCountLiveData;
    public final androidx.lifecycle.B_2 mainProgressLiveData;
    public final androidx.lifecycle.B_2 packageNameLiveData;
    public final androidx.lifecycle.B_2 installTimeLiveData;
    public final androidx.lifecycle.B_2 loadingLiveData;
    public final androidx.lifecycle.B_2 errorLiveData;
    public final androidx.lifecycle.B_2 messageLiveData;
    public final androidx.lifecycle.B_2 indexLiveData;
    public final androidx.lifecycle.B_2 positionLiveData;
    public final androidx.lifecycle.B_2 selectedAppLiveData;
    public final androidx.lifecycle.B_2 pendingLiveData;
    public final androidx.lifecycle.B_2 confirmLiveData;
    public final androidx.lifecycle.B_2 refreshLiveData;
    public final androidx.lifecycle.B_2 appsLiveData;
    public final androidx.lifecycle.B_2 sortLiveData;
    public final androidx.lifecycle.B_2 readyLiveData;
    public final androidx.lifecycle.B_2 themeLiveData;
    public final androidx.lifecycle.B_2 filterLiveData;
    public final androidx.lifecycle.B_2 searchLiveData;
    public final androidx.lifecycle.B_2 queryLiveData;
    public final androidx.lifecycle.B_2 countLiveData;
    public final androidx.lifecycle.B_2 stateLiveData;
    public final androidx.lifecycle.B_2 busyLiveData;
    public final androidx.lifecycle.B_2 doneLiveData;
    public final androidx.lifecycle.B_2 extraLiveData;

    public LiveDataHolderViewModel() {
        new androidx.lifecycle.B_2();
        // Each remaining field gets its own instance here; none is shared, so posting to one never
        // reaches another field's observers.
        modeLabelLiveData = new androidx.lifecycle.B_2();
        stateLabelLiveData = new androidx.lifecycle.B_2();
        selectionCountLiveData = new androidx.lifecycle.B_2();
        new androidx.lifecycle.B_2();
        new androidx.lifecycle.B_2();
        new androidx.lifecycle.B_2();
        mainProgressLiveData = new androidx.lifecycle.B_2();
        packageNameLiveData = new androidx.lifecycle.B_2();
        installTimeLiveData = new androidx.lifecycle.B_2();
        loadingLiveData = new androidx.lifecycle.B_2();
        errorLiveData = new androidx.lifecycle.B_2();
        messageLiveData = new androidx.lifecycle.B_2();
        new androidx.lifecycle.B_2();
        indexLiveData = new androidx.lifecycle.B_2();
        positionLiveData = new androidx.lifecycle.B_2();
        selectedAppLiveData = new androidx.lifecycle.B_2();
        pendingLiveData = new androidx.lifecycle.B_2();
        confirmLiveData = new androidx.lifecycle.B_2();
        refreshLiveData = new androidx.lifecycle.B_2();
        appsLiveData = new androidx.lifecycle.B_2();
        sortLiveData = new androidx.lifecycle.B_2();
        readyLiveData = new androidx.lifecycle.B_2();
        themeLiveData = new androidx.lifecycle.B_2();
        filterLiveData = new androidx.lifecycle.B_2();
        searchLiveData = new androidx.lifecycle.B_2();
        queryLiveData = new androidx.lifecycle.B_2();
        countLiveData = new androidx.lifecycle.B_2();
        stateLiveData = new androidx.lifecycle.B_2();
        busyLiveData = new androidx.lifecycle.B_2();
        doneLiveData = new androidx.lifecycle.B_2();
        extraLiveData = new androidx.lifecycle.B_2();
    }
}
