package app.billing.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import app.billing.ApplicationType;
import app.billing.PackageState;
import app.control.PackageFilter;
import app.control.SortOrder;

import com.valnono.adbappcontrol.tv.ui.domain.AppItem;
import app.control.AppGlobals;

import java.util.Arrays;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import com.valnono.adbappcontrol.tv.R;

/**
 * Turns enum values into labels and resources, all read through the application context held in
 * AppGlobals.application.
 */
public abstract class ResourceLabels {
    public static AppItem selectedApp;
    public static Function1<? super AppItem, Unit> onAppSelected;
    public static Job job;

    static {
        CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
        CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
        // Runs once when the class loads, and keeps the value from JobKt.Job() in job.
        job = JobKt.Job((Job) null);
    }

    /**
     * Only ordinals 0 and 1 have a label; any other value throws NoWhenBranchMatchedException, so a new constant needs
     * its own branch.
     */
    public static String getTypeLabel(ApplicationType type) {
        int ordinal = type.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new NoWhenBranchMatchedException();
            }
            return string(R.string.type_user);
        }
        return string(R.string.type_system);
    }

    /**
     * Cases run in ordinal order 0 to 6, but the resource ids do not ascend with them, so match by
     * case.
     */
    public static String getFilterLabel(PackageFilter filter) {
        switch (filter.ordinal()) {
            case 0:
                return string(R.string.filter_label_all);
            case 1:
                return string(R.string.filter_label_enabled);
            case 2:
                return string(R.string.filter_label_disabled);
            case 3:
                return string(R.string.filter_label_uninstalled);
            case 4:
                return string(R.string.filter_label_user);
            case 5:
                return string(R.string.filter_label_system);
            case 6:
                return string(R.string.filter_label_selected);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    // Default icon shown for an app without one
    public static Drawable getPlaceholderIcon() {
        // Needs no caller Context, but AppGlobals.application must be set before the first call or this throws.
        Context application = AppGlobals.application;
        Context applicationContext = application.getApplicationContext();
        Resources resources = applicationContext.getResources();
        return resources.getDrawable(R.drawable.ic_app_default, null);
    }

    // Reads a string resource via the application context
    public static String string(int res, String... args) {
        Context application = AppGlobals.application;
        Context applicationContext = application.getApplicationContext();
        // The format arguments are copied into a new array before being passed to getString.
        return applicationContext.getResources().getString(res, Arrays.copyOf(args, args.length));
    }

    /**
     * Ordinals 0 and 1 map to ids in reverse numeric order; any ordinal past 2 throws NoWhenBranchMatchedException.
     */
    public static String getModeLabel(SortOrder mode) {
        int ordinal = mode.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw new NoWhenBranchMatchedException();
                }
                return string(R.string.sort_label_size);
            }
            return string(R.string.sort_label_date);
        }
        return string(R.string.sort_label_name);
    }

    /**
     * Three states have labels; any ordinal past 2 throws NoWhenBranchMatchedException.
     */
    public static String getStateLabel(PackageState state) {
        int ordinal = state.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw new NoWhenBranchMatchedException();
                }
                return string(R.string.state_uninstalled);
            }
            return string(R.string.state_disabled);
        }
        return string(R.string.state_enabled);
    }
}
