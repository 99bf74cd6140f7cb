package app.tv.listeners;

import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

// Wraps a function so it can be used as an observer; both kinds behave alike
public final class FunctionObserverAdapter implements Observer, FunctionAdapter {

    public final int kind;
    public final Function1 function;

    public FunctionObserverAdapter(Function1 function, int i) {
        this.kind = i;
        this.function = function;
    }

    /**
     * Equal to any object that is both an observer and a function holder wrapping an equal
     * function, whatever its kind or class. hashCode uses the function's hash so that the two stay
     * consistent.
     */
    @Override
    public final boolean equals(Object obj) {
        boolean result = false;
        switch (this.kind) {
            case 0:
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    result = this.function.equals(((FunctionAdapter) obj).getFunctionDelegate());
                }
                return result;
            default:
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    result = this.function.equals(((FunctionAdapter) obj).getFunctionDelegate());
                }
                return result;
        }
    }

    @Override
    public final Function1 getFunctionDelegate() {
        switch (this.kind) {
            case 0:
                return this.function;
            default:
                return this.function;
        }
    }

    @Override
    public final int hashCode() {
        int i;
        switch (this.kind) {
            case 0:
                i = this.function.hashCode();
                break;
            default:
                i = this.function.hashCode();
                break;
        }
        return i;
    }

    /**
     * Each observed value goes straight to the function, and the function's return value is
     * dropped.
     */
    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                this.function.invoke(obj);
                return;
            default:
                this.function.invoke(obj);
                return;
        }
    }
}
