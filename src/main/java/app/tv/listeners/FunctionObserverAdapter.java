/*
 * Adapts a Function1 to the lifecycle Observer interface, passing each onChanged value to the
 * wrapped function. equals and hashCode both depend only on that function. Two adapters around the
 * same function therefore count as one observer in any collection that compares by equals.
 */
package app.tv.listeners;

import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

// Wraps a function so it can be used as an observer; both kinds behave alike
public final class FunctionObserverAdapter implements Observer, FunctionAdapter {

    /**
     * Stored, but no method's result depends on it.
     */
    public final int kind;
    public final Function1 function;

    public FunctionObserverAdapter(Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final boolean equals(Object other) {
        boolean result = false;
        switch (this.kind) {
            case 0:
                // Any object that is both an Observer and a FunctionAdapter is compared by its
                // delegate. Equality therefore needs neither the same class nor the same kind.
                if ((other instanceof Observer) && (other instanceof FunctionAdapter)) {
                    result = this.function.equals(((FunctionAdapter) other).getFunctionDelegate());
                }
                return result;
            default:
                if ((other instanceof Observer) && (other instanceof FunctionAdapter)) {
                    result = this.function.equals(((FunctionAdapter) other).getFunctionDelegate());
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
        // Hashes only the function, so adapters that are equal under equals always share a hash.
        int hash;
        switch (this.kind) {
            case 0:
                hash = this.function.hashCode();
                break;
            default:
                hash = this.function.hashCode();
                break;
        }
        return hash;
    }

    /**
     * Passes the value on unchanged and drops whatever the function returns.
     */
    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0:
                this.function.invoke(value);
                return;
            default:
                this.function.invoke(value);
                return;
        }
    }
}
