package com.dranolix.mobile.app.support.ticket;

import org.json.JSONException;
import org.json.JSONObject;

public class TicketContactBuilder
{
    /**
     * Builds a new contact with the keys TicketContactParser reads back. org.json drops a key put
     * with a null value, so unset values are left out. The company and VAT number go both in
     * "customFields" under their labels and in "cf", as for tickets.
     */
    public static String buildJsonTicketContact(String firstName, String lastName, String country, String city, String company, String vatNumber, String phone, String mobile, String email) throws JSONException
    {
        JSONObject jo = new JSONObject();
        jo.put("firstName", firstName);
        jo.put("lastName", lastName);
        jo.put("email", email);
        jo.put("phone", phone);
        jo.put("mobile", mobile);
        jo.put("country", country);
        jo.put("city", city);

        JSONObject customFields = new JSONObject();
        customFields.put("Company Name", company);
        customFields.put("VAT ID", vatNumber);
        jo.put("customFields", customFields);

        JSONObject cf = new JSONObject();
        cf.put("cf_company_name", company);
        cf.put("cf_vat_id", vatNumber);
        jo.put("cf", cf);

        return jo.toString();
    }
}
