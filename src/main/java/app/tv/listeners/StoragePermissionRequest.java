/*
 * Zero-argument action bound to an AppListFragment, whose kind picks one of four paths. Kinds 0
 * and 1 make sure storage write permission is held before calling an AppListActionHandler with
 * TRUE; they differ only in the handler's kind, 15 or 18. Kind 2 starts OpenDpiSettingsCoroutine
 * on the main dispatcher. Any other kind starts OpenProgressScreenCoroutine on the fragment's
 * lifecycleScope.
 */
package app.tv.listeners;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import app.billing.ui.PermissionHost;
import app.client.plugins.PermissionCallback;
import com.valnono.adbappcontrol.tv.ui.presentation.AppListFragment;
import com.valnono.adbappcontrol.tv.ui.presentation.MainActivity;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import android.Manifest;
import android.content.pm.PackageManager;

public final class StoragePermissionRequest implements Function0 {
    public final int kind;
    public final AppListFragment fragment;

    public StoragePermissionRequest(AppListFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        AppListFragment appListFragment = this.fragment;
        switch (this.kind) {
            case 0:
                FragmentActivity activity = appListFragment.requireActivity();
                AppListActionHandler actionHandler = new AppListActionHandler(appListFragment, 15);
                String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                // Asks the host activity for the permission when it is not granted yet.
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                        && activity instanceof PermissionHost) {
                    // The cast below requires the PermissionHost to be a MainActivity. The wrapped
                    // handler is stored on it before the permission request starts.
                    PermissionHost permissionHost = (PermissionHost) activity;
                    PermissionCallback permissionCallback = new PermissionCallback(0, actionHandler);
                    ((MainActivity) permissionHost).permissionCallback = permissionCallback;
                    ActivityCompat.requestPermissions(activity, permissions, 112);
                } else {
                    // Reached when the permission is already granted or the activity is not a
                    // PermissionHost. In both cases the handler runs at once with TRUE.
                    actionHandler.invoke(Boolean.TRUE);
                }
                return unit;
            case 1:
                FragmentActivity hostActivity = appListFragment.requireActivity();
                // Kind 1 is what the install menu's USB entry runs. It repeats kind 0 with handler
                // kind 18.
                AppListActionHandler resultHandler = new AppListActionHandler(appListFragment, 18);
                String[] storagePermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                if (ContextCompat.checkSelfPermission(hostActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                        && hostActivity instanceof PermissionHost) {
                    PermissionHost host = (PermissionHost) hostActivity;
                    PermissionCallback callback = new PermissionCallback(0, resultHandler);
                    ((MainActivity) host).permissionCallback = callback;
                    ActivityCompat.requestPermissions(hostActivity, storagePermissions, 112);
                } else {
                    resultHandler.invoke(Boolean.TRUE);
                }
                return unit;
            case 2:
                // Launched in a new main-dispatcher scope rather than the fragment's
                // lifecycleScope.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OpenDpiSettingsCoroutine(appListFragment, null));
                return unit;
            default:
                appListFragment.getClass();
                // Uses the fragment's own lifecycleScope, unlike kind 2.
                BuildersKt.launch(appListFragment.lifecycleScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OpenProgressScreenCoroutine(appListFragment, null));
                return unit;
        }
    }
}
