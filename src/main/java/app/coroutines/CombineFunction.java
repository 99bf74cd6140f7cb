/*
 * Combines a context element into an accumulator in one of three fixed ways chosen by mode, as a
 * two-argument function. The shared COUNTER, FIRST_CONTEXT and LAST_SLOT instances pair arity 2
 * with modes 0, 1 and 2, and invoke casts both arguments to the types that mode needs before
 * calling its helper.
 */
package app.coroutines;

import contexts.ContextElement;
import coroutinecore.ThreadStateElement;
import functions.BinaryFunction;
import intrinsics.LambdaBase;

public final class CombineFunction extends LambdaBase implements BinaryFunction {

    public static final CombineFunction COUNTER = new CombineFunction(2, 0);
    public static final CombineFunction FIRST_CONTEXT = new CombineFunction(2, 1);
    public static final CombineFunction LAST_SLOT = new CombineFunction(2, 2);

    public final int mode;

    public CombineFunction(int arity, int mode) {
        super(arity);

        this.mode = mode;
    }

    @Override
    public final Object invoke(Object accumulator, Object element) {
        // Any mode other than 0 or 1 falls through to the slot-keeping branch.
        switch(mode) {
            case 0:
                return countElement((ContextElement)element, accumulator);
            case 1:
                return firstThreadElement((ThreadStateElement)accumulator, (ContextElement)element);
            case 2:
            default:
                return keepSlots((ResultSlots)accumulator, (ContextElement)element);
        }
    }

    /**
     * Only ThreadStateElement elements change the result, and any other element returns
     * accumulator as it is. A non-Integer accumulator counts as 1, so it gives 2. An Integer 3
     * gives 4, and an Integer 0 returns the element itself.
     */
    private static final Object countElement(ContextElement element, Object accumulator) {
        if(element instanceof ThreadStateElement) {
            int count;

            if(accumulator instanceof Integer)
                count = (int)(Integer)accumulator;
            else {
                count = 1;
            }

            return count == 0 ? element : count + 1;
        }
        else
            return accumulator;
    }

    private static final ThreadStateElement firstThreadElement(ThreadStateElement accumulator, ContextElement element) {
        // Keeps the first ThreadStateElement seen. A non-null accumulator wins, otherwise the
        // element is used if it has that type, otherwise the result is null.
        ThreadStateElement currentJob = accumulator == null ? (element instanceof ThreadStateElement ? (ThreadStateElement)element : null) : accumulator;

        return currentJob;
    }

    /**
     * Returns the slots unchanged and never reads element.
     */
    private static final ResultSlots keepSlots(ResultSlots accumulator, ContextElement element) {
        return accumulator;
    }

}
