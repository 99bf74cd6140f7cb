/*
 * Coroutine wrapper that passes its final state on to a wrapped continuation, converting the state
 * with CoroutineSupport.toResult. afterCompletion resumes through ResumeSupport.resumeCancellable,
 * while afterResume calls delegate.resumeWith directly. The same delegate also serves as the
 * caller frame.
 */
package app.coroutines;

import com.google.android.gms.internal.play_billing.m0_2;

import contexts.TaskContext;
import continuations.ContinuationBase;
import continuations.StackFrame;
import coroutinecore.BaseCoroutine;
import coroutinecore.CoroutineSupport;

public class ContinuationFrame extends BaseCoroutine implements StackFrame {

    public final ContinuationBase delegate;

    public ContinuationFrame(TaskContext context, ContinuationBase delegate) {
        super(context, true, true);

        this.delegate = delegate;
    }

    @Override
    public final boolean isScoped() {
        return true;
    }

    @Override
    public void afterCompletion(Object state) {
        ResumeSupport.resumeCancellable(m0_2.j(delegate), CoroutineSupport.toResult(state));
    }

    @Override
    public final StackFrame getCallerFrame() {
        // The cast needs delegate to implement StackFrame, or it throws ClassCastException.
        return (StackFrame) delegate;
    }

    @Override
    public void afterResume(Object state) {
        delegate.resumeWith(CoroutineSupport.toResult(state));
    }

}
