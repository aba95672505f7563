package app.ui.screens;

import com.sollalix.app.data.entity.WeightRecord;

import java.util.Comparator;

/**
 * Orders WeightRecord items by getDate through compareValues. Elements of any other type fail the cast.
 */
public final class WeightRecordDateComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((WeightRecord) first).getDate(), ((WeightRecord) second).getDate());
    }
}
