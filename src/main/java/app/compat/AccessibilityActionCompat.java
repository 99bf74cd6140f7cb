/*
 * Builds the standard accessibility actions once and wraps each with an id, an optional command
 * and an optional command class. The static block makes the whole set and keeps ten of them in
 * public constants. Some entries use the framework constant directly. Others pick it by SDK level
 * and fall back to an action built from the resource id. The two short constructors pass null for
 * the parts they lack and hand off to the five-argument constructor, which resolves the action.
 * Equality, hashing, id lookup and the readable name are all read from the resolved action.
 */
package app.compat;

import Q.v_2;

import android.os.Build;
import android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction;

/**
 * Wraps a framework AccessibilityAction with its id, an optional command and an optional command
 * class. Equality and hashing go by the wrapped action only.
 */
public final class AccessibilityActionCompat {
   /**
    * Each of these ten constants is assigned exactly once in the static block, from one of the
    * instances built there.
    */
   public static final AccessibilityActionCompat CLICK;
   public static final AccessibilityActionCompat COLLAPSE;
   public static final AccessibilityActionCompat DISMISS;
   public static final AccessibilityActionCompat EXPAND;
   public static final AccessibilityActionCompat SCROLL_BACKWARD;
   public static final AccessibilityActionCompat SCROLL_DOWN;
   public static final AccessibilityActionCompat SCROLL_FORWARD;
   public static final AccessibilityActionCompat SCROLL_LEFT;
   public static final AccessibilityActionCompat SCROLL_RIGHT;
   public static final AccessibilityActionCompat SCROLL_UP;
   /**
    * Never null after construction, because a null action is replaced by a new AccessibilityAction
    * built from the id.
    */
   public final Object action;
   /**
    * Kept apart from the action. toString looks up the name with this value, while getId asks the
    * wrapped action.
    */
   public final int actionId;
   /**
    * The id-and-class constructor sets this from the static block. The label-only constructor
    * leaves it null.
    */
   public final Class commandClass;
   public final p_2 command;

   static {
      // The first entries use power-of-two ids with a null label. Each one goes through the
      // five-argument constructor with a null action, so its action is built from the id alone.
      new AccessibilityActionCompat((String)null, 1);
      new AccessibilityActionCompat((String)null, 2);
      new AccessibilityActionCompat((String)null, 4);
      new AccessibilityActionCompat((String)null, 8);
      // Traced: (null, 16) becomes this(null, 16, null, null, null). The action is null, so action
      // = new AccessibilityAction(16, null) and actionId = 16.
      CLICK = new AccessibilityActionCompat((String)null, 16);
      new AccessibilityActionCompat((String)null, 32);
      new AccessibilityActionCompat((String)null, 64);
      new AccessibilityActionCompat((String)null, 128);
      // These constructors pass no action, so the framework action is created from the bare id
      // with a null label.
      new AccessibilityActionCompat(256, (Class)i_2.class);
      new AccessibilityActionCompat(512, (Class)i_2.class);
      new AccessibilityActionCompat(1024, (Class)j_2.class);
      new AccessibilityActionCompat(2048, (Class)j_2.class);
      SCROLL_FORWARD = new AccessibilityActionCompat((String)null, 4096);
      SCROLL_BACKWARD = new AccessibilityActionCompat((String)null, 8192);
      new AccessibilityActionCompat((String)null, 16384);
      new AccessibilityActionCompat((String)null, 32768);
      new AccessibilityActionCompat((String)null, 65536);
      new AccessibilityActionCompat(131072, (Class)n_2.class);
      EXPAND = new AccessibilityActionCompat((String)null, 262144);
      COLLAPSE = new AccessibilityActionCompat((String)null, 524288);
      DISMISS = new AccessibilityActionCompat((String)null, 1048576);
      new AccessibilityActionCompat(2097152, (Class)o_2.class);
      // The SDK level is read once and reused by every version check below.
      int sdkInt = Build.VERSION.SDK_INT;
      // These entries pass the framework constant with no version check, together with the
      // matching android.R.id value as actionId.
      new AccessibilityActionCompat((Object)AccessibilityAction.ACTION_SHOW_ON_SCREEN, android.R.id.accessibilityActionShowOnScreen, (String)null, (p_2)null, (Class)null);
      new AccessibilityActionCompat((Object)AccessibilityAction.ACTION_SCROLL_TO_POSITION, android.R.id.accessibilityActionScrollToPosition, (String)null, (p_2)null, (Class)l.class);
      SCROLL_UP = new AccessibilityActionCompat((Object)AccessibilityAction.ACTION_SCROLL_UP, android.R.id.accessibilityActionScrollUp, (String)null, (p_2)null, (Class)null);
      SCROLL_LEFT = new AccessibilityActionCompat((Object)AccessibilityAction.ACTION_SCROLL_LEFT, android.R.id.accessibilityActionScrollLeft, (String)null, (p_2)null, (Class)null);
      SCROLL_DOWN = new AccessibilityActionCompat((Object)AccessibilityAction.ACTION_SCROLL_DOWN, android.R.id.accessibilityActionScrollDown, (String)null, (p_2)null, (Class)null);
      SCROLL_RIGHT = new AccessibilityActionCompat((Object)AccessibilityAction.ACTION_SCROLL_RIGHT, android.R.id.accessibilityActionScrollRight, (String)null, (p_2)null, (Class)null);
      // Newer framework actions exist only from their API level on.
      Object pageUpAction;
      // The page actions share the API 29 threshold. Each choice is kept in its own local, so the
      // next constructor call sees either the constant or null.
      if(sdkInt >= 29) {
         pageUpAction = AccessibilityAction.ACTION_PAGE_UP;
      } else {
         pageUpAction = null;
      }

      // Below API 29 the action is null, so the constructor builds a plain AccessibilityAction
      // from the resource id instead of using the framework constant.
      new AccessibilityActionCompat(pageUpAction, android.R.id.accessibilityActionPageUp, (String)null, (p_2)null, (Class)null);
      Object pageDownAction;
      if(sdkInt >= 29) {
         pageDownAction = AccessibilityAction.ACTION_PAGE_DOWN;
      } else {
         pageDownAction = null;
      }

      new AccessibilityActionCompat(pageDownAction, android.R.id.accessibilityActionPageDown, (String)null, (p_2)null, (Class)null);
      Object pageLeftAction;
      if(sdkInt >= 29) {
         pageLeftAction = AccessibilityAction.ACTION_PAGE_LEFT;
      } else {
         pageLeftAction = null;
      }

      new AccessibilityActionCompat(pageLeftAction, android.R.id.accessibilityActionPageLeft, (String)null, (p_2)null, (Class)null);
      Object pageRightAction;
      if(sdkInt >= 29) {
         pageRightAction = AccessibilityAction.ACTION_PAGE_RIGHT;
      } else {
         pageRightAction = null;
      }

      new AccessibilityActionCompat(pageRightAction, android.R.id.accessibilityActionPageRight, (String)null, (p_2)null, (Class)null);
      new AccessibilityActionCompat((Object)AccessibilityAction.ACTION_CONTEXT_CLICK, android.R.id.accessibilityActionContextClick, (String)null, (p_2)null, (Class)null);
      new AccessibilityActionCompat((Object)AccessibilityAction.ACTION_SET_PROGRESS, android.R.id.accessibilityActionSetProgress, (String)null, (p_2)null, (Class)m_2.class);
      new AccessibilityActionCompat((Object)AccessibilityAction.ACTION_MOVE_WINDOW, android.R.id.accessibilityActionMoveWindow, (String)null, (p_2)null, (Class)k.class);
      Object showTooltipAction;
      // The tooltip pair switches at API 28, one level below the page actions.
      if(sdkInt >= 28) {
         showTooltipAction = AccessibilityAction.ACTION_SHOW_TOOLTIP;
      } else {
         showTooltipAction = null;
      }

      new AccessibilityActionCompat(showTooltipAction, android.R.id.accessibilityActionShowTooltip, (String)null, (p_2)null, (Class)null);
      Object hideTooltipAction;
      if(sdkInt >= 28) {
         hideTooltipAction = AccessibilityAction.ACTION_HIDE_TOOLTIP;
      } else {
         hideTooltipAction = null;
      }

      new AccessibilityActionCompat(hideTooltipAction, android.R.id.accessibilityActionHideTooltip, (String)null, (p_2)null, (Class)null);
      Object pressAndHoldAction;
      // Press-and-hold and IME enter switch at API 30, the drag trio at 32 and text suggestions at
      // 33. Each uses the same null fallback.
      if(sdkInt >= 30) {
         pressAndHoldAction = AccessibilityAction.ACTION_PRESS_AND_HOLD;
      } else {
         pressAndHoldAction = null;
      }

      new AccessibilityActionCompat(pressAndHoldAction, android.R.id.accessibilityActionPressAndHold, (String)null, (p_2)null, (Class)null);
      Object imeEnterAction;
      if(sdkInt >= 30) {
         imeEnterAction = AccessibilityAction.ACTION_IME_ENTER;
      } else {
         imeEnterAction = null;
      }

      new AccessibilityActionCompat(imeEnterAction, android.R.id.accessibilityActionImeEnter, (String)null, (p_2)null, (Class)null);
      Object dragStartAction;
      if(sdkInt >= 32) {
         dragStartAction = AccessibilityAction.ACTION_DRAG_START;
      } else {
         dragStartAction = null;
      }

      new AccessibilityActionCompat(dragStartAction, android.R.id.accessibilityActionDragStart, (String)null, (p_2)null, (Class)null);
      Object dragDropAction;
      if(sdkInt >= 32) {
         dragDropAction = AccessibilityAction.ACTION_DRAG_DROP;
      } else {
         dragDropAction = null;
      }

      new AccessibilityActionCompat(dragDropAction, android.R.id.accessibilityActionDragDrop, (String)null, (p_2)null, (Class)null);
      Object dragCancelAction;
      if(sdkInt >= 32) {
         dragCancelAction = AccessibilityAction.ACTION_DRAG_CANCEL;
      } else {
         dragCancelAction = null;
      }

      new AccessibilityActionCompat(dragCancelAction, android.R.id.accessibilityActionDragCancel, (String)null, (p_2)null, (Class)null);
      Object showSuggestionsAction;
      if(sdkInt >= 33) {
         showSuggestionsAction = AccessibilityAction.ACTION_SHOW_TEXT_SUGGESTIONS;
      } else {
         showSuggestionsAction = null;
      }

      new AccessibilityActionCompat(showSuggestionsAction, android.R.id.accessibilityActionShowTextSuggestions, (String)null, (p_2)null, (Class)null);
      Object scrollInDirectionAction;
      if(sdkInt >= 34) {
         // From API 34 on, the action comes from v_2.a() rather than from a static field on
         // AccessibilityAction.
         scrollInDirectionAction = v_2.a();
      } else {
         scrollInDirectionAction = null;
      }

      // Below API 34 the same fallback applies: an action is created from the id.
      new AccessibilityActionCompat(scrollInDirectionAction, android.R.id.accessibilityActionScrollInDirection, (String)null, (p_2)null, (Class)null);
   }

   /**
    * Both action and label are null, so the action is built from actionId with no label. The
    * command is null and only the class is kept.
    */
   public AccessibilityActionCompat(int actionId, Class commandClass) {
      this((Object)null, actionId, (String)null, (p_2)null, commandClass);
   }

   /**
    * A null action is replaced by new AccessibilityAction(actionId, label). Otherwise the given
    * action is kept and label is not used. The command and command class are stored unchanged.
    */
   public AccessibilityActionCompat(Object action, int actionId, String label, p_2 command, Class commandClass) {
      // actionId is stored as given even when a ready-made action is supplied.
      this.actionId = actionId;
      this.command = command;
      Object resolvedAction;
      // Example: on API 28 pageUpAction is null, so this branch builds new
      // AccessibilityAction(android.R.id.accessibilityActionPageUp, null).
      if(action == null) {
         AccessibilityAction created = new AccessibilityAction(actionId, label);
         resolvedAction = created;
      } else {
         resolvedAction = action;
      }

      this.action = resolvedAction;
      this.commandClass = commandClass;
   }

   /**
    * The parameter order is label then id, the reverse of the id-and-class constructor. The
    * command and class are both null.
    */
   public AccessibilityActionCompat(String label, int actionId) {
      this((Object)null, actionId, label, (p_2)null, (Class)null);
   }

   /**
    * Assumes the action is an AccessibilityAction; any other object makes this cast throw
    * ClassCastException.
    */
   public final int getId() {
      return ((AccessibilityAction)this.action).getId();
   }

   @Override
   public final boolean equals(Object other) {
      // Two wrappers match when their actions are equal, whatever their actionId, command or
      // commandClass hold.
      boolean equal = false;
      if(other == null) {
         return false;
      } else if(!(other instanceof AccessibilityActionCompat)) {
         return false;
      } else {
         Object otherAction = ((AccessibilityActionCompat)other).action;
         Object ownAction = this.action;
         // A null action matches only another null action.
         if(ownAction == null) {
            if(otherAction != null) {
               return false;
            }

            equal = true;
         } else {
            // The comparison is delegated to the wrapped object's own equals.
            equal = ownAction.equals(otherAction);
         }

         return equal;
      }
   }

   @Override
   public final int hashCode() {
      int hash;
      // Hashes the same field that equals compares, so equal wrappers get equal hashes. A null
      // action hashes to 0.
      if(this.action != null) {
         hash = this.action.hashCode();
      } else {
         hash = 0;
      }

      return hash;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("AccessibilityActionCompat: ");
      // The readable name is looked up from actionId, not from the wrapped action's id.
      String name = g_2.d(this.actionId);
      // The label is used only when the lookup gives "ACTION_UNKNOWN". If the label is null, the
      // text stays "AccessibilityActionCompat: ACTION_UNKNOWN".
      if(name.equals("ACTION_UNKNOWN")) {
         Object action = this.action;
         if(((AccessibilityAction)action).getLabel() != null) {
            name = ((AccessibilityAction)action).getLabel().toString();
         }
      }

      builder.append(name);
      return builder.toString();
   }
}
