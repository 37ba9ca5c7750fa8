/*
 * Immutable holder for the order string read from a scratch-code response; toString quotes it, so
 * a null order prints as order='null'.
 */
package com.dranolix.mobile.common.connector.kct.scratchcode;

public class ScratchCodeReturn {

    private final String order;

    public ScratchCodeReturn(final String order) {
        this.order = order;
    }

    public String getOrder() {
        return order;
    }

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("ScratchCodeReturn{");
        sb.append("order='").append(order).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
