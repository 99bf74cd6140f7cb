package app.tv.listeners;

import app.billing.ui.PermissionHost;
import app.client.plugins.PermissionCallback;
import com.valnono.adbappcontrol.tv.ui.presentation.AppListFragment;
import com.valnono.adbappcontrol.tv.ui.presentation.MainActivity;

/**
 * Kinds 0 and 1 run the same permission flow with AppListActionHandler kinds 15 and 18. Kind 2 and
 * above start dialog coroutines.
 */
public final class StoragePermissionRequest implements s3.a_2 {
    public final int kind;
    public final AppListFragment fragment;

    public StoragePermissionRequest(AppListFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object c() {
        f3.n_2 unit = f3.n_2.a;
        AppListFragment appListFragment = this.fragment;
        switch (this.kind) {
            case 0:
                j.i_2 activity = appListFragment.I();
                AppListActionHandler actionHandler = new AppListActionHandler(appListFragment, 15);
                String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE"};
                // Asks the host activity for the permission when it is not granted yet.
                if (F.d_2.a(activity, (new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"})[0]) != 0
                        && activity instanceof PermissionHost) {
                    // Being a PermissionHost is not enough: the cast below needs the activity to
                    // be a MainActivity.
                    PermissionHost permissionHost = (PermissionHost) activity;
                    // The callback is stored before the request so the result can reach it. A
                    // newer request replaces any pending callback.
                    PermissionCallback permissionCallback = new PermissionCallback(0, actionHandler);
                    ((MainActivity) permissionHost).permissionCallback = permissionCallback;
                    // 112 is the request code the result arrives with.
                    F.d_2.h(activity, permissions, 112);
                } else {
                    // The handler runs at once with TRUE, with no request, when the permission is
                    // granted or the activity is not a PermissionHost.
                    actionHandler.i(Boolean.TRUE);
                }
                return unit;
            case 1:
                j.i_2 activity2 = appListFragment.I();
                AppListActionHandler actionHandler2 = new AppListActionHandler(appListFragment, 18);
                String[] permissions2 = {"android.permission.WRITE_EXTERNAL_STORAGE"};
                if (F.d_2.a(activity2, (new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"})[0]) != 0
                        && activity2 instanceof PermissionHost) {
                    PermissionHost permissionHost2 = (PermissionHost) activity2;
                    PermissionCallback permissionCallback2 = new PermissionCallback(0, actionHandler2);
                    ((MainActivity) permissionHost2).permissionCallback = permissionCallback2;
                    F.d_2.h(activity2, permissions2, 112);
                } else {
                    actionHandler2.i(Boolean.TRUE);
                }
                return unit;
            case 2:
                Q4.e_2 dispatcher = J4.J_2.a;
                // Kind 2 starts its coroutine outside the fragment's lifecycleScope; other kinds
                // use lifecycleScope.
                J4.C_2.o(J4.C_2.b(O4.n_2.a), null, new HandlerDialogOpener(appListFragment, null), 3);
                return unit;
            default:
                appListFragment.getClass();
                J4.C_2.o(appListFragment.lifecycleScope, null, new DialogLauncher(appListFragment, null), 3);
                return unit;
        }
    }
}
