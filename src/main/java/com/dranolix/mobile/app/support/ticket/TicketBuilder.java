/*
 * Builds the JSON request bodies for creating a support ticket and for changing a ticket's status.
 * Both public buildJson overloads derive a subject and a name-prefixed description, default the
 * company name, and delegate to the protected overload. That overload sets the fixed sub-category,
 * channel and status values and adds optional parts only when their inputs are present.
 */
package com.dranolix.mobile.app.support.ticket;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TicketBuilder
{
    private static final String STATUS_DEFAULT = "Open";
    private static final String SUB_CATEGORY_DEFAULT = "Sub General";
    private static final String CHANNEL_DEFAULT = "Mobile App";

    /**
     * Generic tickets carry no product or serial number, so the body gets neither "productId" nor
     * the "cf" object. Example: "Ann", "Lee", a null company and "No power" give description "Ann
     * Lee - No power" and company "Ann Lee".
     */
    public static String buildJson(String contactId, String departmentId, String firstName, String lastName, String companyName, String email, String phone, TicketGenericType ticketType,
                                   String description, List<String> secondaryContactIds) throws JSONException
    {
        String subject = ticketType.getSubject();
        String longDescription = firstName + " " + lastName + " - " + description;
        if(companyName == null)
            companyName = firstName + " " + lastName;
        return buildJson(contactId, departmentId, null, companyName, phone, email, null, subject, longDescription, secondaryContactIds);
    }

    public static String buildJson(String contactId, String departmentId, String productId, String productName, String firstName, String lastName, String companyName, String email, String phone, String serialNumber, String description, List<String> secondaryContactsId) throws JSONException
    {
        // Example: product "X1" and serial "123" give subject "X1 - 123"; a null serial yields "X1
        // - null".
        String subject = productName + " - " + serialNumber;
        String longDescription = firstName + " " + lastName + " - " + description;
        if(companyName == null)
            companyName = firstName + " " + lastName;
        return buildJson(contactId, departmentId, productId, companyName, phone, email, serialNumber, subject, longDescription, secondaryContactsId);
    }

    protected static String buildJson(String contactId, String departmentId, String productId, String companyName, String phone, String email, String serialNumber, String subject, String description, List<String> secondaryContactsId) throws JSONException
    {
        JSONObject jo = new JSONObject();
        jo.put("subCategory", SUB_CATEGORY_DEFAULT);

        if (productId != null)
            jo.put("productId", productId);

        jo.put("contactId", contactId);
        jo.put("departmentId", departmentId);
        jo.put("channel", CHANNEL_DEFAULT);
        jo.put("status", STATUS_DEFAULT);
        jo.put("subject", subject);
        jo.put("description", description);
        jo.put("email", email);
        jo.put("phone", phone);

        JSONObject cfMatricola = new JSONObject();
        // org.json's put removes a key when the value is null, so "customFields" can hold one
        // entry or none when serial or company is missing. The same applies to email and phone
        // above.
        cfMatricola.put("Serial Number", serialNumber);
        cfMatricola.put("Company Name", companyName);
        jo.put("customFields", cfMatricola);

        // The "cf" object repeats the serial number and company name under cf_ keys and is added
        // only when a serial number is given.
        if (serialNumber != null)
        {
            JSONObject jcf = new JSONObject();
            jcf.put("cf_matricola", serialNumber);
            jcf.put("cf_company_name", companyName);
            jo.put("cf", jcf);
        }

        // A null or empty list leaves out "secondaryContacts" entirely rather than sending an
        // empty array.
        if(secondaryContactsId != null && secondaryContactsId.size() > 0)
        {
            JSONArray ja = new JSONArray(secondaryContactsId);
            jo.put("secondaryContacts", ja);
        }

        return jo.toString();
    }


    public static String buildTicketStatusUpdateJson(TicketStatusType statusType, TicketStatus status) throws JSONException
    {
        JSONObject jo = new JSONObject();

        jo.put("statusType", statusType.getCode());
        jo.put("status", status.getCode());

        return jo.toString();
    }
}
