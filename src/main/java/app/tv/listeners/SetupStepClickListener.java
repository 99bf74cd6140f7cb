package app.tv.listeners;

import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.client.plugins.GrantPermissionJob;
import app.client.plugins.MultiHandler;
import com.valnono.adbappcontrol.tv.ui.binding.SetupBinding;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Kind 0 runs the numbered setup steps. Any other kind starts OpenYouTubeCoroutine.
 */
public final class SetupStepClickListener implements View.OnClickListener {
    public final int kind;
    public final SetupFragment owner;

    public SetupStepClickListener(SetupFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        SetupFragment setupFragment = this.owner;
        switch (this.kind) {
            case 0:
                // Each press runs the current setup step and advances to the next one.
                int i = setupFragment.attemptCount;
                // attemptCount selects the step. 0 opens usage access, 1 opens device info unless
                // ADB is on, 2 requests the ADB permission, and 3 checks packages. Values above 3
                // do nothing but still increment.
                if (i != 0) {
                    if (i != 1) {
                        if (i != 2) {
                            // Last step: the button goes GONE and the progress bar becomes
                            // VISIBLE. Status text and skip button become INVISIBLE, so they keep
                            // their space while CheckPackagesCoroutine runs.
                            if (i == 3) {
                                SetupBinding setupBinding = setupFragment.binding;
                                if (setupBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ((Button) setupBinding.primaryButton).setVisibility(8);
                                SetupBinding setupBinding2 = setupFragment.binding;
                                if (setupBinding2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ((ProgressBar) setupBinding2.progressBar).setVisibility(0);
                                SetupBinding setupBinding3 = setupFragment.binding;
                                if (setupBinding3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ((TextView) setupBinding3.statusText).setVisibility(4);
                                SetupBinding setupBinding4 = setupFragment.binding;
                                if (setupBinding4 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ((Button) setupBinding4.secondaryButton).setVisibility(4);
                                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> CheckPackagesCoroutineKt.CheckPackagesCoroutine(setupFragment, c));
                            }
                        } else {
                            MultiHandler multiHandler = setupFragment.appPermissionManager;
                            if (multiHandler == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("appPermissionManager");
                                throw null;
                            }
                            // The secure adb_enabled setting is read with a default of 0, so a
                            // missing key counts as off. When it is on, only the status refreshes.
                            if (Settings.Secure.getInt(((AppCompatActivity) multiHandler.target).getContentResolver(), "adb_enabled", 0) != 0) {
                                setupFragment.refreshStatus();
                            } else {
                                MultiHandler multiHandler2 = setupFragment.appPermissionManager;
                                if (multiHandler2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("appPermissionManager");
                                    throw null;
                                }
                                // Kind 1 follows GrantPermissionJob and re-checks usage access.
                                SetupStepCallback setupStepCallback = new SetupStepCallback(setupFragment, 1);
                                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GrantPermissionJob(multiHandler2, setupStepCallback, null));
                            }
                        }
                    } else {
                        MultiHandler multiHandler3 = setupFragment.appPermissionManager;
                        if (multiHandler3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("appPermissionManager");
                            throw null;
                        }
                        // When ADB is already on, this step is satisfied and only the status
                        // refreshes.
                        if (multiHandler3.isDeveloperModeEnabled()) {
                            setupFragment.refreshStatus();
                        } else {
                            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(setupFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeviceInfoSettingsCoroutine(setupFragment, null));
                        }
                    }
                } else if (SetupFragment.isPixel4()) {
                    // When isPixel4() is true, the usage access screen is not opened at all.
                    setupFragment.refreshStatus();
                } else if (Build.VERSION.SDK_INT >= 29) {
                    // From API 29 the usage access screen opens directly. Older versions check in
                    // place and refresh through SetupStepCallback kind 0.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(setupFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UsageAccessSettingsCoroutine(setupFragment, null));
                } else {
                    setupFragment.checkUsageAccess(new SetupStepCallback(setupFragment, 0));
                }
                // The counter advances on every press, even when a step only refreshed or its
                // screen failed to open. The next press therefore moves on to the following step.
                setupFragment.attemptCount++;
                return;
            default:
                setupFragment.getClass();
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(setupFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OpenYouTubeCoroutine(setupFragment, null));
                return;
        }
    }
}
