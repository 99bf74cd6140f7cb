/*
 * Holds two parallel arrays of the same length, the values and their ThreadStateElement handlers,
 * and both start filled with null.
 */
package app.coroutines;

import contexts.TaskContext;
import coroutinecore.ThreadStateElement;

public final class ResultSlots {

    public final Object[] values;
    public final ThreadStateElement[] handlers;

    public ResultSlots(int size, TaskContext context) {
        this.values = new Object[size];
        this.handlers = new ThreadStateElement[size];
    }

}
