/*
 * Orders list entries by kind: 0 by name ascending, 1 by date newest first, 2 by total size
 * largest first, any other value by file modification time newest first. Entries must be AppItem
 * for 0 to 2 and File otherwise.
 */
package app.control;

import com.valnono.adbappcontrol.tv.ui.domain.AppItem;
import kotlin.comparisons.ComparisonsKt;

import java.io.File;
import java.util.Comparator;
import java.util.Date;

public final class AppComparator implements Comparator {
    public final int kind;

    public AppComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        int kind = this.kind;
        if (kind == 0) {
            // compareValues puts a null name before any non-null one.
            return ComparisonsKt.compareValues(((AppItem) first).name, ((AppItem) second).name);
        }
        if (kind == 1) {
            // Newest first; falls back to the install date when there is no update date
            AppItem secondItem = (AppItem) second;
            Date secondDate = secondItem.updateDate;
            if (secondDate == null) {
                secondDate = secondItem.installDate;
            }
            AppItem firstItem = (AppItem) first;
            Date firstDate = firstItem.updateDate;
            if (firstDate == null) {
                firstDate = firstItem.installDate;
            }
            // The arguments are swapped to get descending order. With first at time 2 and second
            // at time 5, compareValues(5, 2) is positive, so second sorts first. An item with both
            // dates null sorts after dated items.
            return ComparisonsKt.compareValues(secondDate, firstDate);
        }
        if (kind != 2) {
            // File.lastModified gives 0 for a missing file, so missing files sort last.
            return ComparisonsKt.compareValues(Long.valueOf(((File) second).lastModified()), Long.valueOf(((File) first).lastModified()));
        }
        return ComparisonsKt.compareValues(((AppItem) second).sizeInfo.totalSize, ((AppItem) first).sizeInfo.totalSize);
    }
}
