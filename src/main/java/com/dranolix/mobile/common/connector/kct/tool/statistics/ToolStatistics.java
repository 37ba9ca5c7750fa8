/*
 * Aggregates tool usage statistics kept in three lists: flat KOL items, and crack and precoding
 * statistics objects that each answer a filter. Group queries set each value of a field enum on
 * the caller's filter in turn and sum the matching entries into a new item; count methods sum
 * values for one filter. KOL queries select items through checkFilter, and a USE query overwrites
 * its single result with the summed counts of five key operation types. The constructor starts all
 * lists empty, so the has methods report false until data is set.
 */
package com.dranolix.mobile.common.connector.kct.tool.statistics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ToolStatistics {

    /**
     * Items handed out by the filtered getter are these same objects, not copies.
     */
    private List<ToolKolStatisticItem> kolStatistics;

    private List<ToolCrackStatistics> crackStatistics;

    private List<ToolPrecodingStatistics> precodingStatistics;

    public ToolStatistics() {
        kolStatistics = new ArrayList<>();
        crackStatistics = new ArrayList<>();
        precodingStatistics = new ArrayList<>();
    }

    public List<ToolKolStatisticItem> getKolStatistics() {
        return kolStatistics;
    }

    public List<ToolCrackStatistics> getCrackStatistics() {
        return crackStatistics;
    }

    /**
     * Mutates the caller's filter, leaving the last enum value as its field; fields with no
     * matching entry are left out.
     */
    public List<ToolCrackStatisticItem> getCrackStatisticGroups(ToolCrackFilter filter) {
        List<ToolCrackStatisticItem> selectedCrackStatistics = new ArrayList<>();

        for (ToolCrackStatisticsField field : ToolCrackStatisticsField.values()) {
            filter.setField(field);
            ToolCrackStatisticItem item = getCrackStatisticGroup(filter);

            if (item != null) {
                selectedCrackStatistics.add(item);
            }
        }

        return selectedCrackStatistics;
    }

    /**
     * Null when the list is null or empty or no entry yields an item. Otherwise a new item
     * carrying the filter's field holds the summed values, e.g. entries giving 3 and 4 produce 7;
     * the entries' own items stay unchanged.
     */
    public ToolCrackStatisticItem getCrackStatisticGroup(ToolCrackFilter filter) {
        ToolCrackStatisticItem retval = null;

        if (getCrackStatistics() != null && getCrackStatistics().size() > 0) {
            for (ToolCrackStatistics statistics : getCrackStatistics()) {
                ToolCrackStatisticItem item = statistics.getStatistic(filter);
                if (item != null) {
                    if (retval == null) {
                        retval = new ToolCrackStatisticItem(filter.getField(), null, item.getValue());
                    } else {
                        retval.setValue(retval.getValue() + item.getValue());
                    }
                }
            }

        }
        return retval;
    }

    public List<ToolPrecodingStatistics> getPrecodingStatistics() {
        return precodingStatistics;
    }

    /**
     * Same pattern for precoding: the caller's filter field is overwritten, and unmatched fields
     * are omitted.
     */
    public List<ToolPrecodingStatisticItem> getPrecodingStatisticGroups(ToolPrecodingStatisticsFilter filter) {
        List<ToolPrecodingStatisticItem> selectedPrecodingStatistics = new ArrayList<>();

        for (ToolPrecodingStatisticsField field : ToolPrecodingStatisticsField.values()) {
            filter.setField(field);
            ToolPrecodingStatisticItem item = getPrecodingStatisticGroup(filter);

            if (item != null) {
                selectedPrecodingStatistics.add(item);
            }
        }

        return selectedPrecodingStatistics;
    }

    /**
     * Null when nothing matches, otherwise a new item with the filter's field and the summed
     * value.
     */
    public ToolPrecodingStatisticItem getPrecodingStatisticGroup(ToolPrecodingStatisticsFilter filter) {
        ToolPrecodingStatisticItem retval = null;

        if (getPrecodingStatistics() != null && getPrecodingStatistics().size() > 0) {
            for (ToolPrecodingStatistics statistics : getPrecodingStatistics()) {
                ToolPrecodingStatisticItem item = statistics.getStatistic(filter);
                if (item != null) {
                    if (retval == null) {
                        retval = new ToolPrecodingStatisticItem(filter.getField(), null, item.getValue());
                    } else {
                        retval.setValue(retval.getValue() + item.getValue());
                    }
                }
            }

        }
        return retval;
    }

    /**
     * A null filter returns every item; otherwise only items passing checkFilter. The list is new
     * but holds the stored items.
     */
    public List<ToolKolStatisticItem> getKolStatistics(ToolKolStatisticsFilter filter) {
        List<ToolKolStatisticItem> retval = new ArrayList<>();

        List<ToolKolStatisticItem> kolStatistics = getKolStatistics();
        if (kolStatistics == null) {
            return retval;
        }

        for (ToolKolStatisticItem item : kolStatistics) {
            if (filter == null || checkFilter(filter, item)) {
                retval.add(item);
            }
        }

        if (filter == null) {
            return retval;
        }

        // A USE query never returns empty: a placeholder USE item valued "0" is added first.
        if (filter.getField() == ToolKolStatisticsField.USE || filter.getFamily() == ToolKolStatisticsFamily.USE || filter.getType() == ToolKolStatisticsType.USE) {
            if (retval.size() == 0) {
                retval.add(new ToolKolStatisticItem(ToolKolStatisticsField.USE, "0"));
            }
            retval = updateUse(retval);
        }

        return retval;
    }

    /**
     * Acts only with exactly one item and some stored KOL items, so the placeholder stays "0" when
     * nothing is stored. The value becomes the sum of count for KEY_CUT, KEY_DECODE, KEY_READ,
     * KEY_MATCH and KEY_ACQUIRE, e.g. 2, 0, 5, 1 and 0 give 8; a stored item returned here is
     * overwritten in place.
     */
    private List<ToolKolStatisticItem> updateUse(List<ToolKolStatisticItem> retval) {
        ToolKolStatisticsFilter filter = null;

        if (retval != null && retval.size() == 1 && hasKolStatistics()) {
            int use = 0;
            filter = new ToolKolStatisticsFilter(null, null, ToolKolStatisticsType.KEY_CUT, true);
            use += count(filter);
            filter = new ToolKolStatisticsFilter(null, null, ToolKolStatisticsType.KEY_DECODE, true);
            use += count(filter);
            filter = new ToolKolStatisticsFilter(null, null, ToolKolStatisticsType.KEY_READ, true);
            use += count(filter);
            filter = new ToolKolStatisticsFilter(null, null, ToolKolStatisticsType.KEY_MATCH, true);
            use += count(filter);
            filter = new ToolKolStatisticsFilter(null, null, ToolKolStatisticsType.KEY_ACQUIRE, true);
            use += count(filter);

            retval.get(0).setIntegerValue(use);
        }
        return retval;
    }

    /**
     * Sums the non-null values crack entries report; a null or empty list gives 0.
     */
    public int countCrack(ToolCrackFilter filter) {
        int retval = 0;

        if (getCrackStatistics() == null) {
            return retval;
        }

        for (ToolCrackStatistics statistics : getCrackStatistics()) {
            Integer value = statistics.getValue(filter);
            if (value != null) {
                retval += value;
            }
        }

        return retval;
    }

    /**
     * Same sum over precoding entries; an empty list gives 0.
     */
    public int countPrecoding(ToolPrecodingStatisticsFilter filter) {
        int retval = 0;

        for (ToolPrecodingStatistics statistics : getPrecodingStatistics()) {
            Integer value = statistics.getValue(filter);
            if (value != null) {
                retval += value;
            }
        }

        return retval;
    }

    public void setKolStatistics(List<ToolKolStatisticItem> kolStatistics) {
        this.kolStatistics = kolStatistics;
    }

    public void setCrackStatistics(List<ToolCrackStatistics> crackStatistics) {
        this.crackStatistics = crackStatistics;
    }

    public void setPrecodingStatistics(List<ToolPrecodingStatistics> precodingStatistics) {
        this.precodingStatistics = precodingStatistics;
    }

    public boolean hasKolStatistics() {
        return kolStatistics != null && kolStatistics.size() > 0;
    }

    public boolean hasCrackStatistics() {
        return crackStatistics != null && crackStatistics.size() > 0;
    }

    public boolean hasPrecodingStatistics() {
        return precodingStatistics != null && precodingStatistics.size() > 0;
    }

    /**
     * Null, not 0, when the filter asks for composed data or no KOL items are stored; otherwise
     * the sum over matching items, 0 if none match.
     */
    public Integer count(ToolKolStatisticsFilter filter) {
        Integer retval = null;

        if (filter.hasComposedData()) {
            return null;
        }

        if (hasKolStatistics()) {
            retval = 0;
            for (ToolKolStatisticItem item : getKolStatistics()) {
                if (checkFilter(filter, item)) {
                    retval += item.getIntegerValue();
                }
            }
        }
        return retval;
    }

    /**
     * An explicit field must match exactly; else a family alone matches on family; else a family
     * with a type, or no criterion at all, compares both family and type; else a type alone
     * matches on type.
     */
    private boolean checkFilter(ToolKolStatisticsFilter filter, ToolKolStatisticItem item) {
        boolean match = true;
        if (filter.getField() != null) {
            match = item.getField() == filter.getField();
        } else if (filter.getFamily() != null && filter.getType() == null) {
            match = filter.getFamily() == item.getField().getFamily();
        } else if (filter.getFamily() != null || filter.getType() == null) {
            match = (filter.getFamily() == item.getField().getFamily()) & (filter.getType() == item.getField().getType());
        } else {
            match = filter.getType() == item.getField().getType();
        }

        // A mismatch rejects the item only when some criterion was set; with none, the result is
        // carried on.
        if (!match && (filter.getField() != null || filter.getFamily() != null || filter.getType() != null)) {
            return false;
        }

        // Exclude-zero resets the result to true, so only the value decides: composed-data filters
        // need a non-null value, others a positive integer, dropping 0, negatives and nulls.
        if (filter.isExcludeZero()) {
            match = true;
            if (filter.hasComposedData()) {
                if (item.getValue() == null) {
                    return false;
                }
            } else {
                if (item.getIntegerValue() == null || item.getIntegerValue() <= 0) {
                    return false;
                }
            }

        }
        return match;
    }

    /**
     * Returns null unless the filter asks for composed data and an item matches. In that case the data comes from the
     * first matching item only.
     */
    public Map<String, Integer> getData(ToolKolStatisticsFilter filter) {
        Map<String, Integer> retval = null;

        if (filter.hasComposedData()) {
            ToolKolStatisticItem matchingItem = null;
            for (ToolKolStatisticItem item : getKolStatistics()) {
                if (checkFilter(filter, item)) {
                    matchingItem = item;
                    break;
                }
            }

            if (matchingItem != null) {
                retval = matchingItem.getData(filter);
            }
        }

        return retval;
    }

}
