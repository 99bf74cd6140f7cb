package app.tv.listeners;

// Wraps a function so it can be used as an observer; both kinds behave alike
public final class FunctionObserverAdapter implements androidx.lifecycle.C_2, t3.f_2 {

    public final int kind;
    public final s3.b_2 function;

    public FunctionObserverAdapter(s3.b_2 function, int i) {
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
                if ((obj instanceof androidx.lifecycle.C_2) && (obj instanceof t3.f_2)) {
                    result = this.function.equals(((t3.f_2) obj).a());
                }
                return result;
            default:
                if ((obj instanceof androidx.lifecycle.C_2) && (obj instanceof t3.f_2)) {
                    result = this.function.equals(((t3.f_2) obj).a());
                }
                return result;
        }
    }

    @Override
    public final s3.b_2 a() {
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
    public final void b(Object obj) {
        switch (this.kind) {
            case 0:
                this.function.i(obj);
                return;
            default:
                this.function.i(obj);
                return;
        }
    }
}
