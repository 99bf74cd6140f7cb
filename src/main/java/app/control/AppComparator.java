package app.control;

import com.valnono.adbappcontrol.tv.ui.domain.AppItem;
import kotlin.comparisons.ComparisonsKt;

import java.io.File;
import java.util.Comparator;
import java.util.Date;

/**
 * Kind 0 compares AppItems by name. Kinds 1 and 2 compare by date and total size with the
 * arguments swapped, so they order in reverse.
 */
public final class AppComparator implements Comparator {
    public final int kind;

    public AppComparator(int i) {
        this.kind = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        int i = this.kind;
        if (i == 0) {
            return ComparisonsKt.compareValues(((AppItem) obj).name, ((AppItem) obj2).name);
        }
        if (i == 1) {
            // Newest first; falls back to the install date when there is no update date
            AppItem appItem = (AppItem) obj2;
            Date date2 = appItem.updateDate;
            if (date2 == null) {
                date2 = appItem.installDate;
            }
            AppItem appItem2 = (AppItem) obj;
            Date date3 = appItem2.updateDate;
            if (date3 == null) {
                date3 = appItem2.installDate;
            }
            return ComparisonsKt.compareValues(date2, date3);
        }
        if (i != 2) {
            // Any kind other than 0 to 2 compares File objects by lastModified, newest first, not
            // AppItems.
            return ComparisonsKt.compareValues(Long.valueOf(((File) obj2).lastModified()), Long.valueOf(((File) obj).lastModified()));
        }
        // sizeInfo must be non-null on both items.
        return ComparisonsKt.compareValues(((AppItem) obj2).sizeInfo.totalSize, ((AppItem) obj).sizeInfo.totalSize);
    }
}
