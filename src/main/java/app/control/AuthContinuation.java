package app.control;

import l3.c_2;

import t3.u_2;

/**
 * Continuation for BitmapLoader.loadBitmap. It keeps the result in value before re-entering that
 * method.
 */
public final class AuthContinuation extends c_2 {
    public u_2 delegate;
    public Object value;
    public int state;
    public final BitmapLoader owner;

    public AuthContinuation(BitmapLoader bitmapLoader, c_2 continuation) {
        super(continuation);
        this.owner = bitmapLoader;
    }

    @Override
    public final Object j(Object obj) {
        this.value = obj;
        // The sign bit marks a resumption, so loadBitmap continues from state.
        this.state |= Integer.MIN_VALUE;
        return this.owner.loadBitmap(null, this);
    }
}
