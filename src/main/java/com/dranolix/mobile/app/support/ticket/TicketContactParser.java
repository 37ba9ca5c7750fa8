/*
 * Turns contact JSON into TicketContact objects: parseContacts walks the "data" array of a
 * response envelope, and both public entry points hand each JSON object to the private
 * parseContact, which copies scalar fields and fills two custom-field holders. An object is
 * rejected as null when getString yields null for "id" or "email", and such objects are dropped
 * from lists. JSON errors are printed and swallowed rather than thrown, so callers see null or a
 * partly filled contact instead of an exception.
 */
package com.dranolix.mobile.app.support.ticket;

import com.dranolix.mobile.common.connector.kct.response.ResponseParser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TicketContactParser extends ResponseParser {


    /**
     * Returns null for null or empty input and for any JSON error, including a missing "data"
     * array; otherwise returns a list, possibly empty, holding only the contacts that parsed to
     * non-null.
     */
    public static List<TicketContact> parseContacts(String data){
        if(data!=null && !data.isEmpty()){
            try {
                JSONObject jsonObject = new JSONObject(data);
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                List<TicketContact> ticketContacts = new ArrayList<>();
                for(int i=0; i<jsonArray.length(); i++) {
                    TicketContact ticketContact = parseContact(jsonArray.getJSONObject(i));
                    if (ticketContact != null) {
                        ticketContacts.add(ticketContact);
                    }
                }
                return ticketContacts;

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }


    public static TicketContact parseContact(String data){
        try{
            JSONObject jsonObject = new JSONObject(data);
            return parseContact(jsonObject);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Once id and email pass, tc is non-null, so a later JSONException, such as from a missing
     * "customFields" or "cf" object, returns a contact with only the fields set up to that point
     * rather than null.
     */
    private static TicketContact parseContact(JSONObject jsonObject){
        TicketContact tc = null;
        try {
            String id = getString(jsonObject, "id");
            String email = getString(jsonObject, "email");
            if(id==null || email==null){
                return null;
            }
            tc = new TicketContact();
            tc.setId(id);
            tc.setEmail(email);

            tc.setFirstName(getString(jsonObject, "firstName"));
            tc.setLastName(getString(jsonObject, "lastName"));

            tc.setCountry(getString(jsonObject, "country"));
            tc.setCity(getString(jsonObject, "city"));
            tc.setPhone( getString(jsonObject, "phone") );
            tc.setMobile( getString(jsonObject, "mobile") );


            //custom fields
            JSONObject jsonCustomFields = jsonObject.getJSONObject("customFields");
            TicketContactCustomFields tccf = new TicketContactCustomFields();
            tccf.setCompanyName( jsonCustomFields.isNull("Company Name") ? null : jsonCustomFields.getString("Company Name") );
            tccf.setVatId( jsonCustomFields.isNull("VAT ID") ? null : jsonCustomFields.getString("VAT ID") );

            tc.setContactCustomFields(tccf);

            //cf
            JSONObject jsonCf  = jsonObject.getJSONObject("cf");
            // The customFields holder above stores null for absent values, but this one stores
            // "-", so the two holders differ for the same missing key.
            TicketContactCf tcCf = new TicketContactCf();
            tcCf.setCf_company_name( jsonCf.isNull("Company Name") ? "-" :  jsonCf.getString("Company Name") );
            tcCf.setCf_vat_id( jsonCf.isNull("VAT ID") ? "-" :  jsonCf.getString("VAT ID") );

            tc.setContactCf(tcCf);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return tc;
    }
}
