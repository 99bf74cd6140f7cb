package app.appcontrol;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.billing.MemSize;
import app.billing.PackageState;
import app.billing.ui.PollController;
import app.billing.ui.QuickSet;
import app.control.PackageFilter;
import app.control.SortOrder;

import com.valnono.adbappcontrol.tv.ui.domain.AppItem;

import java.util.List;

/**
 * Holds one LiveData per shown value; every field is final and assigned once, so an observer can
 * keep a reference for the model's whole lifetime.
 */
public class LiveDataHolderViewModel extends ViewModel {
    /**
     * Field initializers run before the constructor body, so these two exist before the others are
     * assigned.
     */
    public final MutableLiveData<String> filterLabelLiveData = new MutableLiveData();
    public final MutableLiveData orderLabelLiveData = new MutableLiveData();
    public final MutableLiveData<String> modeLabelLiveData;
    public final MutableLiveData stateLabelLiveData;
    public final MutableLiveData<Integer> selectedCount;
    public final MutableLiveData mainProgressLiveData;
    public final MutableLiveData packageNameLiveData;
    public final MutableLiveData installTimeLiveData;
    public final MutableLiveData loadingLiveData;
    public final MutableLiveData errorLiveData;
    public final MutableLiveData<String> messageLiveData;
    public final MutableLiveData<Integer> indexLiveData;
    public final MutableLiveData<Integer> positionLiveData;
    public final MutableLiveData<AppItem> focusedApp;
    public final MutableLiveData pendingLiveData;
    public final MutableLiveData<Boolean> confirmed;
    public final MutableLiveData<Boolean> refreshDone;
    public final MutableLiveData appsLiveData;
    public final MutableLiveData<SortOrder> sortOrder;
    public final MutableLiveData<Boolean> readyLiveData;
    public final MutableLiveData<Boolean> enabledState;
    public final MutableLiveData<AppItem> selectRequest;
    public final MutableLiveData searchLiveData;
    public final MutableLiveData queryLiveData;
    public final MutableLiveData<Integer> countLive;
    public final MutableLiveData<PresetAction> actionRequest;
    public final MutableLiveData<Boolean> busyLiveData;
    public final MutableLiveData doneLiveData;
    public final MutableLiveData extraLiveData;
    /** A row was clicked outside selection mode: the list opens that app's options menu. */
    public final MutableLiveData<AppItem> openedApp = new MutableLiveData();
    /** A progress session started; the list shows its tips screen. */
    public final MutableLiveData<PollController> dialogEvents = new MutableLiveData();
    /** The suggested name of a preset to save from the selection. */
    public final MutableLiveData<String> messageEvent = new MutableLiveData();
    /** The saved presets, offered to load one. */
    public final MutableLiveData<List<String>> loadPresets = new MutableLiveData();
    /** The saved presets, offered to delete one. */
    public final MutableLiveData<List<String>> deletePresets = new MutableLiveData();
    /** The upload of APKs from a phone was asked for and allowed. */
    public final MutableLiveData<Boolean> phoneUploadAllowed = new MutableLiveData();
    /** A list position to scroll to. */
    public final MutableLiveData<Integer> scrollPosition = new MutableLiveData();
    /** The latest RAM reading. */
    public final MutableLiveData<MemSize> memSizeData = new MutableLiveData();
    /** The state the selected apps are to be set to. */
    public final MutableLiveData<PackageState> packageStateAction = new MutableLiveData();
    /** A screen size and density picked from the quick-set menu of the DPI screen. */
    public final MutableLiveData<QuickSet> quickSetAction = new MutableLiveData();
    /** The upload of APKs from a phone was picked from the install menu. */
    public final MutableLiveData<Boolean> phoneUploadRequest = new MutableLiveData();
    public final MutableLiveData<Boolean> selectionMode = new MutableLiveData();
    /** The selected apps after the last selection change. */
    public final MutableLiveData<List<AppItem>> selectionLive = new MutableLiveData();
    public final MutableLiveData<Boolean> selectionFlag = new MutableLiveData();
    public final MutableLiveData<PackageFilter> lastFilter = new MutableLiveData();
    /** Set once the accessibility service answered. */
    public final MutableLiveData<Boolean> accessibilityReady = new MutableLiveData();

    public LiveDataHolderViewModel() {
        new MutableLiveData();
        // Each remaining field gets its own instance here; none is shared, so posting to one never
        // reaches another field's observers.
        modeLabelLiveData = new MutableLiveData();
        stateLabelLiveData = new MutableLiveData();
        selectedCount = new MutableLiveData();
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
        focusedApp = new MutableLiveData();
        pendingLiveData = new MutableLiveData();
        confirmed = new MutableLiveData();
        refreshDone = new MutableLiveData();
        appsLiveData = new MutableLiveData();
        sortOrder = new MutableLiveData();
        readyLiveData = new MutableLiveData();
        enabledState = new MutableLiveData();
        selectRequest = new MutableLiveData();
        searchLiveData = new MutableLiveData();
        queryLiveData = new MutableLiveData();
        countLive = new MutableLiveData();
        actionRequest = new MutableLiveData();
        busyLiveData = new MutableLiveData();
        doneLiveData = new MutableLiveData();
        extraLiveData = new MutableLiveData();
    }
}
