package app.tv.listeners;

/**
 * Kind 0 and any kind above 1 refresh the setup status. Kind 1 re-checks usage access with no
 * follow-up.
 */
public final class SetupStepCallback implements s3.a_2 {
    public final int kind;
    public final SetupFragment owner;

    public SetupStepCallback(SetupFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object c() {
        switch (this.kind) {
            case 0:
                this.owner.refreshStatus();
                return f3.n_2.a;
            case 1:
                this.owner.checkUsageAccess(null);
                return f3.n_2.a;
            default:
                this.owner.refreshStatus();
                return f3.n_2.a;
        }
    }
}
