package app.tv.listeners;

import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import web.RouteAction;

// Adapts one of three function types to a LiveData observer; kind selects the type.
public final class ObserverWrapper implements Observer, FunctionAdapter {
	/**
	 * kind 0 casts target to ListResultHandler, 1 to RouteAction, and any other value to Function1. A
	 * target of the wrong type throws ClassCastException on its first use.
	 */
	public final int kind;
	public final Function1 target;

	public ObserverWrapper(Function1 target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final Function1 getFunctionDelegate() {
		switch (kind) {
			case 0:
				return (ListResultHandler) target;
			case 1:
				return (RouteAction) target;
			default:
				return (Function1) target;
		}
	}

	@Override
	public final void onChanged(Object value) {
		switch (kind) {
			case 0: {
				((ListResultHandler) target).invoke(value);
				return;
			}
			case 1: {
				((RouteAction) target).invoke(value);
				return;
			}
			default: {
				((Function1) target).invoke(value);
				return;
			}
		}
	}

	/**
	 * Matches any object that implements both interfaces and whose getFunctionDelegate() equals this target.
	 * hashCode uses the target's hash, so equal wrappers hash alike.
	 */
	@Override
	public final boolean equals(Object other) {
		switch (kind) {
			case 0:
				return other instanceof Observer && other instanceof FunctionAdapter ? ((ListResultHandler) target).equals(((FunctionAdapter) other).getFunctionDelegate()) : false;
			case 1:
				return other instanceof Observer && other instanceof FunctionAdapter ? ((RouteAction) target).equals(((FunctionAdapter) other).getFunctionDelegate()) : false;
			default:
				return other instanceof Observer && other instanceof FunctionAdapter ? ((Function1) target).equals(((FunctionAdapter) other).getFunctionDelegate()) : false;
		}
	}

	@Override
	public final int hashCode() {
		switch (kind) {
			case 0:
				return ((ListResultHandler) target).hashCode();
			case 1:
				return ((RouteAction) target).hashCode();
			default:
				return ((Function1) target).hashCode();
		}
	}
}
