package app.tv.listeners;

import web.RouteAction;

// Adapts one of three function types to a LiveData observer; kind selects the type.
public final class ObserverWrapper implements androidx.lifecycle.C_2, t3.f_2 {
	/**
	 * kind 0 casts target to ConfirmListener, 1 to RouteAction, and any other value to J4.g0_2. A
	 * target of the wrong type throws ClassCastException on its first use.
	 */
	public final int kind;
	public final s3.b_2 target;

	public ObserverWrapper(s3.b_2 target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final s3.b_2 a() {
		switch (kind) {
			case 0:
				return (ConfirmListener) target;
			case 1:
				return (RouteAction) target;
			default:
				return (J4.g0_2) target;
		}
	}

	@Override
	public final void b(Object value) {
		switch (kind) {
			case 0: {
				((ConfirmListener) target).i(value);
				return;
			}
			case 1: {
				((RouteAction) target).i(value);
				return;
			}
			default: {
				((J4.g0_2) target).i(value);
				return;
			}
		}
	}

	/**
	 * Matches any object that implements both interfaces and whose a() equals this target.
	 * hashCode uses the target's hash, so equal wrappers hash alike.
	 */
	@Override
	public final boolean equals(Object other) {
		switch (kind) {
			case 0:
				return other instanceof androidx.lifecycle.C_2 && other instanceof t3.f_2 ? ((ConfirmListener) target).equals(((t3.f_2) other).a()) : false;
			case 1:
				return other instanceof androidx.lifecycle.C_2 && other instanceof t3.f_2 ? ((RouteAction) target).equals(((t3.f_2) other).a()) : false;
			default:
				return other instanceof androidx.lifecycle.C_2 && other instanceof t3.f_2 ? ((J4.g0_2) target).equals(((t3.f_2) other).a()) : false;
		}
	}

	@Override
	public final int hashCode() {
		switch (kind) {
			case 0:
				return ((ConfirmListener) target).hashCode();
			case 1:
				return ((RouteAction) target).hashCode();
			default:
				return ((J4.g0_2) target).hashCode();
		}
	}
}
