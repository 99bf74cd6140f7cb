/*
 * Static setup that builds a marker stack-trace element and resolves two class names, falling back
 * to fixed names when a lookup fails.
 */
package app.coroutines;

import com.google.android.gms.internal.play_billing.N_2;

import basics.Outcome;
import continuations.BaseContinuation;
import stackframes.CoroutineBoundary;

public abstract class CoroutineDebug {
    public static final int BASE_INDEX = 0;

    static {
        Throwable exceptionBase = new Exception();
        String coroutineName = CoroutineBoundary.class.getSimpleName();
        // Index 0 of a fresh exception's trace is this static initializer, so the marker element
        // takes its file name and line number.
        StackTraceElement traceElement = exceptionBase.getStackTrace()[BASE_INDEX];

        // The marker's class name is "_COROUTINE." followed by CoroutineBoundary's simple name,
        // and its method name is "_".
        final StackTraceElement testCoroutine =
                new StackTraceElement("_COROUTINE.".concat(coroutineName), "_",
                    traceElement.getFileName(), traceElement.getLineNumber());

        Object baseCoroutine;

        try {
            baseCoroutine = BaseContinuation.class.getCanonicalName();
        }
        catch(Throwable ex) {
            baseCoroutine = N_2.g(ex);
        }

        // When Outcome.exceptionOf finds an exception in the lookup result, the fixed class name
        // takes its place.
        baseCoroutine = Outcome.exceptionOf(baseCoroutine) != null ? "kotlin.coroutines.jvm.internal.BaseContinuationImpl" : baseCoroutine;

        Object krt;

        try {
            krt = CoroutineDebug.class.getCanonicalName();
        }
        catch(Throwable ex) {
            krt = N_2.g(ex);
        }

        krt = Outcome.exceptionOf(krt) != null ? "kotlinx.coroutines.internal.StackTraceRecoveryKt" : krt;
    }
}
