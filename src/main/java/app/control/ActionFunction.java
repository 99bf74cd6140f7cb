package app.control;

import app.action.ActionTarget;
import app.billing.ui.BillingDialogHelper;

import f3.n_2;

import s3.a_2;

import t3.i_2;

/**
 * kind selects the call. Values 0 to 4 call BillingDialogHelper.onStart and any other value calls
 * ActionTarget.run.
 */
public final class ActionFunction extends i_2 implements a_2 {
    public final int kind;

    public ActionFunction(int i, Object obj, Class cls, String str, String str2, int i2, int i3) {
        super(i, obj, cls, str, str2, i2);
        this.kind = i3;
    }

    @Override
    public final Object c() {
        switch (this.kind) {
            case 0:
                ((BillingDialogHelper) this.e).onStart();
                return n_2.a;
            case 1:
                ((BillingDialogHelper) this.e).onStart();
                return n_2.a;
            case 2:
                ((BillingDialogHelper) this.e).onStart();
                return n_2.a;
            case 3:
                ((BillingDialogHelper) this.e).onStart();
                return n_2.a;
            case 4:
                ((BillingDialogHelper) this.e).onStart();
                return n_2.a;
            case 5:
                ((ActionTarget) this.e).run();
                return n_2.a;
            default:
                ((ActionTarget) this.e).run();
                return n_2.a;
        }
    }
}
