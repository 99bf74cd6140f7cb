/*
 * Array-backed binary min-heap of ScheduledTask nodes, ordered by their compareTo. Each node
 * records its array slot in index and its owning heap through setHeap, so removeAt can take out
 * any node, not only the root. push appends and sifts up, and removeAt moves the last node into
 * the gap and sifts it up or down. Both rely on swap to keep every node's index equal to its slot.
 */
package app.coroutines;

import coroutinecore.ScheduledTask;
import coroutinecore.ScheduledTaskQueue;
import intrinsics.Checks;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class PriorityHeap {

    /**
     * Reads and writes of the element count all go through this updater on the volatile size
     * field.
     */
    public static final AtomicIntegerFieldUpdater SIZE_UPDATER = 
        AtomicIntegerFieldUpdater.newUpdater(PriorityHeap.class, "_size$volatile");

    /**
     * Allocated lazily with capacity 4. Slots from size onward hold null.
     */
    public ScheduledTask[] items;

    private volatile int _size$volatile;

    public final void push(ScheduledTask node) {
        // The cast needs this to be a ScheduledTaskQueue, or push throws ClassCastException.
        node.setHeap((ScheduledTaskQueue)this);

        ScheduledTask[] items = this.items;

        if(items == null) {
            items = new ScheduledTask[4];
            this.items = items;

        }
        else if(SIZE_UPDATER.get(this) >= items.length) {
            // Doubles the array when it is full: with size 4 and length 4, the array grows to 8.
            Object[] result = Arrays.copyOf(items, SIZE_UPDATER.get(this) * 2);
            Checks.checkValueNotNull(result, "copyOf(...)");
            items = (ScheduledTask[])result;

            this.items = items;
        }

        int size = SIZE_UPDATER.get(this);

        SIZE_UPDATER.set(this, size + 1);

        // The new node starts in the last slot, with index equal to the old size, and siftUp then
        // moves it toward the root.
        items[size] = node;

        node.index = size;

        siftUp(size);
    }

    public final ScheduledTask removeAt(int index) {
        ScheduledTask[] items = this.items;
        Checks.checkNotNull(items);

        // After the decrement, size is the slot of the last node. If index equals it, no swap
        // happens and that node is simply detached below.
        SIZE_UPDATER.set(this, SIZE_UPDATER.get(this) - 1);

        siftDown:
        if(index < SIZE_UPDATER.get(this)) {
            // After the swap, the target sits in the old last slot and the moved node at index
            // must find its place. The parent of slot i is (i - 1) / 2, so slot 5 has parent 2.
            swap(index, SIZE_UPDATER.get(this));

            int index1 = (index - 1) / 2;

            if(index > 0) {
                ScheduledTask node = items[index];
                Checks.checkNotNull(node);

                ScheduledTask parent = items[index1];
                Checks.checkNotNull(parent);

                if(node.compareTo(parent) < 0) {
                    swap(index, index1);
                    siftUp(index1);

                    // Moved up, so no sift-down is needed
                    break siftDown;
                }
            }

            while(true) {
                // The children of slot i are 2i + 1 and 2i + 2, so slot 2 has children 5 and 6.
                int left = index * 2 + 1;
                if(left >= SIZE_UPDATER.get(this))
                    break;

                items = this.items;
                Checks.checkNotNull(items);

                int right = index * 2 + 2;
                if(right < SIZE_UPDATER.get(this)) {
                    ScheduledTask rightNode = items[right];
                    Checks.checkNotNull(rightNode);

                    ScheduledTask leftNode = items[left];
                    Checks.checkNotNull(leftNode);

                    // On a tie the left child is taken
                    if(rightNode.compareTo(leftNode) < 0)
                        left = right;
                }

                ScheduledTask node = items[index];
                Checks.checkNotNull(node);

                ScheduledTask leftNode = items[left];
                Checks.checkNotNull(leftNode);

                // Equal keys stop the descent, so a node is never swapped with an equal child.
                if(node.compareTo(leftNode) <= 0)
                    break;

                swap(index, left);

                index = left;
            }
        }

        ScheduledTask node = items[SIZE_UPDATER.get(this)];
        Checks.checkNotNull(node);

        // The removed node is detached and its slot cleared, so the array keeps no reference past
        // size.
        node.setHeap(null);
        node.index = -1;

        items[SIZE_UPDATER.get(this)] = null;

        return node;
    }

    public final void siftUp(int index) {
        Object parent;
        ScheduledTask node;

        while(index > 0) {
            ScheduledTask[] items = this.items;

            Checks.checkNotNull(items);

            int index1 = (index - 1) / 2;

            parent = items[index1];
            Checks.checkNotNull(parent);

            node = items[index];
            Checks.checkNotNull(node);

            // Stops when the parent is not greater, so a node equal to its parent stays below it.
            if(((Comparable)parent).compareTo(node) <= 0)
                return;

            swap(index, index1);

            index = index1;
        }
    }

    public final void swap(int i, int j) {
        ScheduledTask[] items = this.items;
        Checks.checkNotNull(items);

        ScheduledTask node = items[j];
        Checks.checkNotNull(node);

        ScheduledTask node1 = items[i];
        Checks.checkNotNull(node1);

        items[i] = node;
        items[j] = node1;

        // Both indexes are rewritten so that each node's index keeps matching its slot.
        node.index = i;
        node1.index = j;
    }

}
