/*
 * Holds two string values, a VAT id and a company name, that TicketContactParser reads from a
 * contact's "cf" object, storing "-" in place of a missing or null value.
 */
package com.dranolix.mobile.app.support.ticket;

public class TicketContactCf {

    private String cf_vat_id;
    private String cf_company_name;

    public String getCf_vat_id() {
        return cf_vat_id;
    }

    public void setCf_vat_id(String cf_vat_id) {
        this.cf_vat_id = cf_vat_id;
    }

    public String getCf_company_name() {
        return cf_company_name;
    }

    public void setCf_company_name(String cf_company_name) {
        this.cf_company_name = cf_company_name;
    }

    /**
     * A null field prints as null inside the quotes.
     */
    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("TicketContactCf{");
        sb.append("cf_vat_id='").append(cf_vat_id).append('\'');
        sb.append(", cf_company_name='").append(cf_company_name).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
