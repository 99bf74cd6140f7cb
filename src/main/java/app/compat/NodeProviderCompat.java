/*
 * Adapts the platform AccessibilityNodeProvider onto a MultiHandler delegate: node creation, focus
 * lookup and actions are forwarded to it, and the AccessibilityNodeInfo is taken from the a field
 * of each node it returns. Text search returns null and extra data is never added.
 */
package app.compat;

import app.client.plugins.MultiHandler;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.List;

public final class NodeProviderCompat extends AccessibilityNodeProvider {
   public final MultiHandler delegate;

   public NodeProviderCompat(MultiHandler delegate) {
      this.delegate = delegate;
   }

   @Override
   public final void addExtraDataToAccessibilityNodeInfo(int virtualViewId, AccessibilityNodeInfo info, String extraDataKey, Bundle arguments) {
      // The delegate adds no extra data.
   }

   @Override
   public final AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
      g_2 node = this.delegate.createNodeInfo(virtualViewId);
      AccessibilityNodeInfo info;
      // A null node from the delegate becomes a null result rather than an exception.
      if(node == null) {
         info = null;
      } else {
         info = node.a;
      }

      return info;
   }

   @Override
   public final List findAccessibilityNodeInfosByText(String text, int virtualViewId) {
      // Returns null for every text and view id.
      return null;
   }

   @Override
   public final AccessibilityNodeInfo findFocus(int focus) {
      g_2 node = this.delegate.findFocusedNode(focus);
      AccessibilityNodeInfo info;
      if(node == null) {
         info = null;
      } else {
         info = node.a;
      }

      return info;
   }

   @Override
   public final boolean performAction(int virtualViewId, int action, Bundle arguments) {
      // Whatever the delegate returns is reported as whether the action was handled.
      return this.delegate.onPerformAction(virtualViewId, action, arguments);
   }
}
