package app.appcontrol;

import com.google.android.gms.internal.play_billing.N_2;

import j3.d_2;
import l3.h;

import java.io.File;
import java.util.ArrayList;

/**
 * Deletes each listed path; a null list does nothing.
 */
public final class DeleteFilesJob extends h implements s3.c_2 {
    public final ArrayList paths;

    public DeleteFilesJob(ArrayList paths, d_2 completion) {
        super(2, completion);
        this.paths = paths;
    }

    @Override
    public final d_2 a(d_2 completion, Object value) {
        return new DeleteFilesJob(paths, completion);
    }

    @Override
    public final Object f(Object value, Object completion) {
        J4.A_2 scope = (J4.A_2) value;
        DeleteFilesJob job = (DeleteFilesJob) a((d_2) completion, scope);
        f3.n_2 unit = f3.n_2.a;
        job.j(unit);
        return unit;
    }

    @Override
    public final Object j(Object result) {
        N_2.z(result);
        try {
            ArrayList<String> fileList = this.paths;
            if (fileList != null) {
                for (String path : fileList) {
                    File toDelete = new File(path);
                    // The result of delete is ignored, so a missing or undeletable file passes
                    // silently. Only exceptions are logged, and one stops the remaining deletions.
                    toDelete.delete();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return f3.n_2.a;
    }
}
