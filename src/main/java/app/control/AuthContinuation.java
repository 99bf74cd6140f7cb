/*
 * Holds the suspended state of a BitmapLoader.loadBitmap call. When the call resumes, it stores
 * the result and passes itself back into loadBitmap.
 */
package app.control;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.jvm.internal.Ref;

public final class AuthContinuation extends ContinuationImpl {
    public Ref.ObjectRef delegate;
    public Object value;
    public int state;
    public final BitmapLoader owner;

    public AuthContinuation(BitmapLoader bitmapLoader, Continuation<?> continuation) {
        super((Continuation<Object>) continuation);
        this.owner = bitmapLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // The sign bit is set before re-entering, so a state of 2 becomes Integer.MIN_VALUE | 2.
        this.state |= Integer.MIN_VALUE;
        return this.owner.loadBitmap(null, this);
    }
}
