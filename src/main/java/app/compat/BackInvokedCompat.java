/*
 * Static helpers for the platform back-invocation API: one casts an object to a callback, the
 * other registers a callback at a fixed priority.
 */
package app.compat;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public abstract class BackInvokedCompat {

   public static OnBackInvokedCallback toCallback(Object object) {
      // Throws ClassCastException when object is not an OnBackInvokedCallback.
      return (OnBackInvokedCallback)object;
   }

   public static void registerCallback(OnBackInvokedDispatcher dispatcher, e.m_2 callback) {
      dispatcher.registerOnBackInvokedCallback(1000000, callback);
   }
}
