/*
 * Zero-argument callback for a SetupFragment whose kind picks the action: kind 1 runs
 * checkUsageAccess with no callback, and kind 0 or any other value calls refreshStatus.
 */
package app.tv.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetupStepCallback implements Function0 {
    public final int kind;
    public final SetupFragment owner;

    public SetupStepCallback(SetupFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.owner.refreshStatus();
                return Unit.INSTANCE;
            case 1:
                // Passing null means nothing further runs after this check.
                this.owner.checkUsageAccess(null);
                return Unit.INSTANCE;
            default:
                this.owner.refreshStatus();
                return Unit.INSTANCE;
        }
    }
}
