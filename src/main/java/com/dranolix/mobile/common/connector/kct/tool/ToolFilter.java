/*
 * Holds the options for a tool list request and turns sort and serial into a query string. limit
 * and toolModel are stored and compared by equals, but getFilter does not add them. Sort defaults
 * to serial and the other options to null.
 */
package com.dranolix.mobile.common.connector.kct.tool;

import com.dranolix.mobile.common.connector.kct.toolmodel.ToolModel;

import java.util.Objects;

/**
 * Tool Filter
 * 
 * ES.:
 * 
 * ?sort=[SORT](&serial=[SERIAL])?
 */
public class ToolFilter {

    private ToolSort sort = ToolSort.serial;
    private String serial = null;
    private Integer limit = null;
    private ToolModel toolModel = null;

    public ToolSort getSort() {
        return sort;
    }

    public void setSort(ToolSort sort) {
        this.sort = sort;
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public Integer getLimit() {
        return limit;
    }

    public void setLimit(Integer limit) {
        this.limit = limit;
    }

    public ToolModel getToolModel() {
        return toolModel;
    }

    public void setToolModel(ToolModel toolModel) {
        this.toolModel = toolModel;
    }

    /**
     * Two filters are equal when their sort is the same constant and the other three fields match
     * by Objects.equals, so two null serials count as equal.
     */
    @Override
    public boolean equals(Object o) {

        if (this == o)
            return true;

        if (o == null || getClass() != o.getClass())
            return false;

        ToolFilter that = (ToolFilter) o;

        return sort == that.sort &&
                Objects.equals(serial, that.serial) &&
                Objects.equals(limit, that.limit) &&
                Objects.equals(toolModel, that.toolModel);
    }

    /**
     * Filter for the GET call
     * 
     * @return query string with sort and optional serial
     */
    public String getFilter() {

        // Sort filter
        String toolFilter = "?sort=" + sort.toString();

        // Serial filter
        if (serial != null) {
            // The serial is appended as given, so an empty string still adds "&serial=". For
            // example, sort serial_DESC with serial "A1" gives "?sort=serial DESC&serial=A1".
            toolFilter += "&serial=" + serial;
        }

        return toolFilter;
    }

    /**
     * Tool sort order
     * 
     */
    public enum ToolSort {
        
        serial("serial"),
        toolModelName("toolModelName"),
        serial_DESC("serial DESC"),
        updatedAt_DESC("updatedAt DESC"),
        createdAt("createdAt"),
        code("code"),
        ;
        /**
         * toString returns this text, so getFilter writes "updatedAt DESC" rather than the
         * constant name updatedAt_DESC.
         */
        private final String sort;

        ToolSort(String sort) {
            this.sort = sort;
        }

        public String getSort() {
            return sort;
        }

        @Override
        public String toString() {
            return getSort();
        }
    }
}
