/*
 * Wraps an input connection so that content committed by an input method is offered to a listener
 * as a clip payload before it falls back to the wrapped connection. commitContent wraps the
 * content info twice in MultiHandler. When the grant flag is set, it requests read permission and
 * copies the extras with the content info added. It then builds a clip from the info's description
 * and URI and passes the built payload to M_2.i, together with the listener's b field. A null
 * result counts as handled. Any other result, or a failed permission request, goes to the
 * superclass with the original arguments.
 */
package app.input;

import A0.MultiHandler;

import Q.M_2;
import Q.c_2;
import Q.d_2;
import Q.f_2;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import o.v_2;

public final class ContentCommitConnection extends InputConnectionWrapper {
    public final E1.a_2 owner;

    public ContentCommitConnection(InputConnection inputConnection, E1.a_2 listener) {
        // Passing false for mutable leaves setTarget free to swap the wrapped connection later.
        super(inputConnection, false);
        this.owner = listener;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int i, Bundle bundle) {
        MultiHandler wrapper;
        if (inputContentInfo == null) {
            wrapper = null;
        } else {
            wrapper = new MultiHandler(23, new MultiHandler(22, inputContentInfo));
        }
        E1.a_2 listener = this.owner;
        Bundle extras;
        // flag 1 is INPUT_CONTENT_GRANT_READ_URI_PERMISSION
        if ((i & 1) != 0) {
            try {
                ((InputContentInfo) ((MultiHandler) wrapper.target).target).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                // If the permission request fails, the commit goes to the wrapped connection
                // unchanged, so no payload is built for content that cannot be read.
                return super.commitContent(inputContentInfo, i, bundle);
            }
            InputContentInfo contentInfo = (InputContentInfo) ((MultiHandler) wrapper.target).target;
            // The caller's bundle is copied rather than changed, and the copy gets the content
            // info under the androidx extra key.
            extras = bundle == null ? new Bundle() : new Bundle(bundle);
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", contentInfo);
        } else {
            // Without the grant flag, the original extras pass through as they are, with no
            // content info added.
            extras = bundle;
        }
        MultiHandler inner = (MultiHandler) wrapper.target;
        InputContentInfo inputContentInfo2 = (InputContentInfo) inner.target;
        ClipData clipData = new ClipData(inputContentInfo2.getDescription(), new ClipData.Item(inputContentInfo2.getContentUri()));
        c_2 builder;
        // From API 31 the builder is a MultiHandler made from the clip and the value 2. Below that
        // it is a d_2 whose fields e and f get the same two values. Both are then used only
        // through the c_2 calls that follow.
        if (Build.VERSION.SDK_INT >= 31) {
            builder = new MultiHandler(clipData, 2);
        } else {
            d_2 legacyBuilder = new d_2();
            builder = legacyBuilder;
            legacyBuilder.e = clipData;
            legacyBuilder.f = 2;
        }
        builder.r(((InputContentInfo) inner.target).getLinkUri());
        builder.q(extras);
        f_2 payload = builder.a();
        // Returning true reports the commit as consumed. A non-null result hands the commit to the
        // wrapped connection with the original info, flags and bundle.
        if (M_2.i((v_2) listener.b, payload) == null) {
            return true;
        }
        return super.commitContent(inputContentInfo, i, bundle);
    }
}
