/*
 * Holds a contact's company name and VAT id as plain strings, each null until set.
 */
package com.dranolix.mobile.app.support.ticket;

/**
 * Values of a contact's "customFields" object, kept as the text received.
 */
public class TicketContactCustomFields {

    private String companyName;
    private String vatId;

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getVatId() {
        return vatId;
    }

    public void setVatId(String vatId) {
        this.vatId = vatId;
    }

    @Override
    public String toString() {
        // The output reads TicketContactCustomFields{companyName='...', vatId='...'}, with an
        // unset value shown as 'null'.
        final StringBuffer sb = new StringBuffer("TicketContactCustomFields{");
        sb.append("companyName='").append(companyName).append('\'');
        sb.append(", vatId='").append(vatId).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
