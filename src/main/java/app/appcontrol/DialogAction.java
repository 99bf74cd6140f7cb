package app.appcontrol;

import app.billing.ui.ResourceLabels;
import app.dialog.ConfirmDialog;

/**
 * Action 0 marks the flag and shows the confirm dialog; any other action starts the startup
 * sequence unless the flag is set.
 */
public final class DialogAction implements s3.a_2 {

    public final int action;

    public final t3.r_2 flag;

    public final AppListViewModel viewModel;

    public DialogAction(t3.r_2 flag, AppListViewModel viewModel, int action) {
        this.action = action;
        this.flag = flag;
        this.viewModel = viewModel;
    }

    @Override
    public final Object c() {
        int i = this.action;
        AppListViewModel viewModel = this.viewModel;
        t3.r_2 flag = this.flag;
        switch (i) {
            case 0:
                // Set before the dialog is shown, so a later non-zero action sees it.
                flag.d = true;
                viewModel.getClass();
                AppListViewModel.showDialog(new ConfirmDialog(ResourceLabels.getFormattedString(2131951902), ResourceLabels.getFormattedString(2131951903)));
                break;
            // Every action other than 0 comes here.
            default:
                // Runs the startup sequence only when the dialog was not shown
                if (!flag.d) {
                    Q4.e_2 defaultDispatcher = J4.J_2.a;
                    J4.C_2.o(J4.C_2.b(O4.n_2.a), null, new StartupSequenceJob(viewModel, null), 3);
                }
                break;
        }
        return f3.n_2.a;
    }
}
