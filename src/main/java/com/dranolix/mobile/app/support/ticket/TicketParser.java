/*
 * Builds Ticket objects from server JSON: parse handles a single ticket string, parseTickets
 * handles a list envelope with "count" and "data", and both funnel each object into parseTicket.
 * parseTicket copies the scalar fields, then the optional "customFields" and "cf" objects into the
 * ticket's two holders, then picks a generic type. JSON errors are printed and swallowed, so
 * callers get null, an empty list or partly filled results rather than exceptions.
 */
package com.dranolix.mobile.app.support.ticket;

import com.dranolix.mobile.common.connector.kct.response.ResponseParser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TicketParser extends ResponseParser {

    /**
     * Returns null when the text is not a JSON object or when parseTicket rejects it.
     */
    public static Ticket parse(String data){
        try{
            JSONObject jsonObject = new JSONObject(data);
            return parseTicket(jsonObject);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * A Ticket is built before validation but is discarded when ticketNumber is null or empty;
     * after that point, a JSONException leaves the ticket holding whatever fields were set before
     * it, and that ticket is still returned.
     */
    public static Ticket parseTicket(JSONObject jsonObject){
        Ticket ticket = null;

            try {
                ticket = new Ticket();

                ticket.setTicketNumber( getString(jsonObject, "ticketNumber") );
                if(ticket.getTicketNumber()==null || ticket.getTicketNumber().isEmpty()){
                    return null;
                }
                ticket.setModifiedTime( getString(jsonObject, "modifiedTime") );
                ticket.setSubCategory( getString(jsonObject, "subCategory") );
                ticket.setStatusType( getString(jsonObject, "statusType") );
                ticket.setSubject( getString(jsonObject, "subject") );
                ticket.setDueDate( getString(jsonObject, "dueDate") );
                ticket.setDepartmentId( getString(jsonObject, "departmentId") );
                ticket.setChannel( getString(jsonObject, "channel") );
                ticket.setResolution( getString(jsonObject, "resolution") );
                ticket.setCreatedTime( getString(jsonObject, "createdTime") );
                ticket.setId( getString(jsonObject, "id") );
                ticket.setProductId( getString(jsonObject, "productId") );
                ticket.setContactId( getString(jsonObject, "contactId") );
                ticket.setPhone( getString(jsonObject, "phone") );
                ticket.setStatus( getString(jsonObject, "status") );



                // Each label is looked up in customFields through getString and passed to the
                // matching holder setter; the whole block is skipped when the key is absent, so no
                // setter runs.
                if( jsonObject.has("customFields") ) {
                    JSONObject jsonCustomFields = jsonObject.getJSONObject("customFields");


                    ticket.getTicketCustomFields().setNomeProdotto(getString(jsonCustomFields, "Nome Prodotto"));
                    ticket.getTicketCustomFields().setSoluzioneProblema(getString(jsonCustomFields, "Soluzione Problema"));
                    ticket.getTicketCustomFields().setWarranty(getString(jsonCustomFields, "Warranty"));
                    ticket.getTicketCustomFields().setReplacedPartID(getString(jsonCustomFields, "Replaced Part ID"));
                    ticket.getTicketCustomFields().setReparationsDetails(getString(jsonCustomFields, "Reparations Details"));
                    ticket.getTicketCustomFields().setRequestType(getString(jsonCustomFields, "Request Type"));
                    ticket.getTicketCustomFields().setRiparazioneInSede(getString(jsonCustomFields, "Riparazione In Sede"));
                    ticket.getTicketCustomFields().setRMA_DeliveryNum(getString(jsonCustomFields, "RMA_Delivery Num"));
                    ticket.getTicketCustomFields().setSerialNumber(getString(jsonCustomFields, "Serial Number"));
                    ticket.getTicketCustomFields().setVATCode(getString(jsonCustomFields, "VAT Code"));
                    ticket.getTicketCustomFields().setCompanyName(getString(jsonCustomFields, "Company Name"));
                    ticket.getTicketCustomFields().setURL1(getString(jsonCustomFields, "URL 1"));

                    ticket.getTicketCustomFields().setSAPCode(getString(jsonCustomFields, "SAP Code"));
                    ticket.getTicketCustomFields().setDatabaseVer(getString(jsonCustomFields, "Database Ver."));
                    ticket.getTicketCustomFields().setRequestDetails(getString(jsonCustomFields, "Request Details"));
                    ticket.getTicketCustomFields().setSpedizioneRicambio(getString(jsonCustomFields, "Spedizione Ricambio"));
                    ticket.getTicketCustomFields().setUserTraining(getString(jsonCustomFields, "User Training"));
                    ticket.getTicketCustomFields().setFWSWVer(getString(jsonCustomFields, "FW_SW Ver."));
                }

                ticket.setDescription( getString(jsonObject, "description") );
                ticket.setEmail( getString(jsonObject, "email") );


                //cf
                if( jsonObject.has("cf")) {
                    // The "cf" keys are snake_case names that the setters mirror one-to-one; as
                    // with customFields, the block runs only when "cf" exists.
                    JSONObject jsonCf = jsonObject.getJSONObject("cf");
                    ticket.getTicketCfFields().setCf_tipologia_richiesta( getString(jsonCf, "cf_tipologia_richiesta") );
                    ticket.getTicketCfFields().setCf_sap_code(getString(jsonCf, "cf_sap_code"));
                    ticket.getTicketCfFields().setCf_vat_code(getString(jsonCf, "cf_vat_code"));
                    ticket.getTicketCfFields().setCf_in_garanzia(getString(jsonCf, "cf_in_garanzia"));
                    ticket.getTicketCfFields().setCf_user_training(getString(jsonCf, "cf_user_training"));
                    ticket.getTicketCfFields().setCf_modalita_riparazione(getString(jsonCf, "cf_modalita_riparazione"));
                    ticket.getTicketCfFields().setCf_matricola(getString(jsonCf, "cf_matricola"));
                    ticket.getTicketCfFields().setCf_ordine_sap(getString(jsonCf, "cf_ordine_sap"));
                    ticket.getTicketCfFields().setCf_dettaglio_richiesta(getString(jsonCf, "cf_dettaglio_richiesta"));
                    ticket.getTicketCfFields().setCf_soluzione_problema(getString(jsonCf, "cf_soluzione_problema"));
                    ticket.getTicketCfFields().setCf_firmware_ver(getString(jsonCf, "cf_firmware_ver"));
                    ticket.getTicketCfFields().setCf_prodotto(getString(jsonCf, "cf_prodotto"));
                    ticket.getTicketCfFields().setCf_spedizione_ricambio(getString(jsonCf, "cf_spedizione_ricambio"));
                    ticket.getTicketCfFields().setCf_url_1(getString(jsonCf, "cf_url_1"));
                    ticket.getTicketCfFields().setCf_riparazione_in_sede(getString(jsonCf, "cf_riparazione_in_sede"));
                    ticket.getTicketCfFields().setCf_database_ver(getString(jsonCf, "cf_database_ver"));
                    ticket.getTicketCfFields().setCf_company_name(getString(jsonCf, "cf_company_name"));
                    ticket.getTicketCfFields().setCf_sku_sap_componente_sostituito(getString(jsonCf, "cf_sku_sap_componente_sostituito"));

                }

                // attachmentCount is kept as the string getString returns, with no numeric
                // conversion.
                ticket.setAttachmentCount( getString(jsonObject, "attachmentCount") );
                ticket.setCategory( getString(jsonObject, "category") );


                // An explicit code wins and is mapped through TicketGenericType, with unknown
                // codes becoming NONE; with no code, a ticket without a serial number is marked
                // GENERIC, and one with a serial number keeps the type it already had.
                String ticketGenericType = getString(jsonObject, "ticketGenericType");
                if( ticketGenericType!=null ){
                    ticket.setTicketGenericType( TicketGenericType.getTicketGenericType(ticketGenericType)  );
                }else if(!ticket.hasSerialNumber()) {
                    ticket.setTicketGenericType(TicketGenericType.GENERIC);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        return ticket;
    }

    /**
     * Starts with an empty list, so input that is not a JSON object yields an empty list, never
     * null.
     */
    public static List<Ticket> parseTickets(String ticketsData){
        List<Ticket> tickets = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(ticketsData);
            tickets = parseTickets(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return tickets;
    }

    /**
     * Returns an empty list unless "count" is present and greater than zero and "data" exists; the
     * result then follows the data array's length, not count.
     */
    public static List<Ticket> parseTickets(JSONObject jsonObject){
        List<Ticket> tickets = new ArrayList<>();
        if( jsonObject.has("count") ){
            Integer count = getInteger(jsonObject, "count");
            if(count!=null && count>0 && jsonObject.has("data") ){
                // count only sizes the initial capacity; for example, count 5 with 7 data entries
                // still yields 7 tickets.
                tickets = new ArrayList<>(count);
                try {
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // parseTicket's result is added unchecked, so an entry without a ticket
                        // number appears as a null element, and callers must handle nulls.
                        tickets.add(parseTicket(jsonArray.getJSONObject(i)));
                    }

                } catch (JSONException e) {
                    // A JSONException midway keeps the tickets already added and drops the rest.
                    e.printStackTrace();
                }
            }
        }
        return tickets;
    }
}
