/*
 * Click handler for the setup screen, with kind choosing the button: kind 0 drives the setup
 * steps, and any other kind opens the video guide. The step button reads currentStep from the
 * fragment and runs that step. It then increments currentStep, so the next press moves on whatever
 * the step did. Steps hand their work to coroutines or jobs launched on the fragment's lifecycle
 * scope, the main dispatcher or IO. Several of them report back to the fragment through
 * refreshStatus, checkUsageAccess or a SetupStepCallback.
 */
package app.tv.listeners;

import android.os.Build;
import android.provider.Settings;
import android.view.View;

import app.client.plugins.OpenDeveloperOptionsJob;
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

public final class SetupStepClickListener implements View.OnClickListener {
    /**
     * 0 for the step button; any other value for the guide button.
     */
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
                int step = setupFragment.currentStep;
                // currentStep selects the step. 0 opens usage access, 1 opens device info unless
                // ADB is on, 2 requests the ADB permission, and 3 checks packages. Values above 3
                // do nothing but still increment.
                if (step != 0) {
                    if (step != 1) {
                        if (step != 2) {
                            // Last step: the button goes GONE and the progress bar becomes
                            // VISIBLE. Status text and skip button become INVISIBLE, so they keep
                            // their space while checkPackagesCoroutine runs.
                            if (step == 3) {
                                SetupBinding buttonBinding = setupFragment.binding;
                                if (buttonBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                buttonBinding.primaryButton.setVisibility(View.GONE);
                                SetupBinding progressBinding = setupFragment.binding;
                                if (progressBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                progressBinding.progressBar.setVisibility(View.VISIBLE);
                                SetupBinding statusBinding = setupFragment.binding;
                                if (statusBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                statusBinding.statusText.setVisibility(View.INVISIBLE);
                                SetupBinding skipBinding = setupFragment.binding;
                                if (skipBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                skipBinding.secondaryButton.setVisibility(View.INVISIBLE);
                                // checkPackagesCoroutine runs in a new IO scope with no parent
                                // job, not in the fragment's lifecycle scope, so leaving the
                                // screen does not cancel it.
                                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> CheckPackagesCoroutineKt.checkPackagesCoroutine(setupFragment, c));
                            }
                        } else {
                            MultiHandler permissionManager = setupFragment.appPermissionManager;
                            if (permissionManager == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("appPermissionManager");
                                throw null;
                            }
                            // adb_enabled is read from secure settings with a default of 0, so a
                            // missing value counts as off. When it is on, this step only refreshes
                            // the status.
                            if (Settings.Secure.getInt(((AppCompatActivity) permissionManager.target).getContentResolver(), "adb_enabled", 0) != 0) {
                                setupFragment.refreshStatus();
                            } else {
                                MultiHandler grantManager = setupFragment.appPermissionManager;
                                if (grantManager == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("appPermissionManager");
                                    throw null;
                                }
                                // Kind 1 follows OpenDeveloperOptionsJob and re-checks usage access.
                                SetupStepCallback setupStepCallback = new SetupStepCallback(setupFragment, 1);
                                // The job gets the permission manager and the callback, and is
                                // launched on the main dispatcher in a scope of its own.
                                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OpenDeveloperOptionsJob(grantManager, setupStepCallback, null));
                            }
                        }
                    } else {
                        MultiHandler permissionManager = setupFragment.appPermissionManager;
                        if (permissionManager == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("appPermissionManager");
                            throw null;
                        }
                        // Step 1 asks the permission manager whether developer mode is enabled. If
                        // it is, the settings screen is skipped.
                        if (permissionManager.isDeveloperModeEnabled()) {
                            setupFragment.refreshStatus();
                        } else {
                            // Opens the device info settings screen from the fragment's lifecycle
                            // scope.
                            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(setupFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeviceInfoSettingsCoroutine(setupFragment, null));
                        }
                    }
                } else if (SetupFragment.isFireTv()) {
                    // When isFireTv() is true, the usage access screen is not opened at all.
                    setupFragment.refreshStatus();
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // From Android 10 (API 29) on, the usage access settings screen is opened from
                    // a coroutine. Older versions run checkUsageAccess directly, with a kind 0
                    // callback that refreshes the status.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(setupFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UsageAccessSettingsCoroutine(setupFragment, null));
                } else {
                    setupFragment.checkUsageAccess(new SetupStepCallback(setupFragment, 0));
                }
                // Reached after every branch above. Example: with currentStep 2 and adb_enabled 1,
                // the press refreshes the status and currentStep becomes 3. The next press then
                // hides the button and starts the package check.
                setupFragment.currentStep++;
                return;
            default:
                setupFragment.getClass();
                // Opens the video guide from the lifecycle scope; currentStep is not touched.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(setupFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OpenYouTubeCoroutine(setupFragment, null));
                return;
        }
    }
}
