/*
 * Coroutine body that deletes each path in its captured list from the file system. create copies
 * the list into a fresh instance, and invoke runs that copy's body straight away. Errors are
 * printed, not thrown.
 */
package app.appcontrol;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import java.io.File;
import java.util.ArrayList;

public final class DeleteFilesJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * A raw list whose entries are used as file path strings; null means there is nothing to
     * delete.
     */
    public final ArrayList paths;

    public DeleteFilesJob(ArrayList paths, Continuation<? super DeleteFilesJob> completion) {
        super(2, (Continuation<Object>) (Continuation<?>) completion);
        this.paths = paths;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation<?>) new DeleteFilesJob(paths, (Continuation<? super DeleteFilesJob>) (Continuation<?>) completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        DeleteFilesJob job = (DeleteFilesJob) (Object) create(scope, (Continuation<?>) completion);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        try {
            // The raw list is read as String entries, so a non-String element throws
            // ClassCastException inside the try.
            ArrayList<String> fileList = this.paths;
            if (fileList != null) {
                for (String path : fileList) {
                    File toDelete = new File(path);
                    // The boolean result of delete is ignored, so a missing file or a failed
                    // delete passes silently and the loop goes on.
                    toDelete.delete();
                }
            }
        } catch (Exception e) {
            // An exception ends the loop, so entries after the one that failed are not deleted.
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
