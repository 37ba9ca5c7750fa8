/*
 * Immutable result of a special USB key status query: result code, special user, enabled and
 * blocked flags and a status text. SpecialUsbKeyStatusParser fills it from the response JSON, and
 * getKctResponseType maps the raw code to a KctResponseType, falling back to GENERIC_ERROR when
 * the code is null.
 */
package com.dranolix.mobile.common.connector.kct.special.usbkey;

import com.dranolix.mobile.common.connector.kct.response.KctResponseType;

public class SpecialUsbKeyStatus {

    private final String resultCode;
    private final String specialUser;
    private final boolean enabled;
    private final boolean blocked;
    private final String status;

    public SpecialUsbKeyStatus(final String resultCode, final String specialUser, final boolean enabled, final boolean blocked, final String status) {
        this.resultCode = resultCode;

        this.specialUser = specialUser;
        this.enabled = enabled;
        this.blocked = blocked;
        this.status = status;
    }

    public String getResultCode() {
        return resultCode;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isBlocked() {
        return blocked;
    }

    public String getStatus() {
        return status;
    }

    public KctResponseType getKctResponseType() {
        // The parser in this package already substitutes GENERIC_ERROR's code for a missing result
        // code, so this null branch only matters for instances built elsewhere with a null code.
        return (getResultCode() != null ? KctResponseType.getResponseTypeByCode(getResultCode()) : KctResponseType.GENERIC_ERROR);
    }

    public String getSpecialUser() {
        return specialUser;
    }

    @Override
    public String toString() {
        // specialUser is left out of the printed form; only the code, flags and status appear.
        final StringBuffer sb = new StringBuffer("SpecialUsbKeyStatus{");
        sb.append("resultCode='").append(resultCode).append('\'');
        sb.append(", enabled=").append(enabled);
        sb.append(", blocked=").append(blocked);
        sb.append(", status='").append(status).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
