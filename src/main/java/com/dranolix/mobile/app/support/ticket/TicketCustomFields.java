/*
 * Plain string holder for a ticket's custom fields; TicketParser fills it from the ticket JSON's
 * "customFields" object, one setter per label, so each value stays as getString returned it with
 * no type conversion. When the JSON has no "customFields" object, the parser calls none of these
 * setters and the values stay as they were.
 */
package com.dranolix.mobile.app.support.ticket;

public class TicketCustomFields {

    /**
     * Filled from "Nome Prodotto"; the parser maps "Soluzione Problema", "Warranty", "Replaced
     * Part ID", "Reparations Details", "Request Type" and "Riparazione In Sede" to the fields that
     * follow, in that order.
     */
    private String nomeProdotto;
    private String soluzioneProblema;
    /**
     * Kept as the raw label text; no boolean or date parsing is applied.
     */
    private String warranty;
    private String replacedPartID;
    private String reparationsDetails;
    private String requestType;
    private String riparazioneInSede;
    /**
     * Filled from the label "RMA_Delivery Num", whose space the field name drops.
     */
    private String RMA_DeliveryNum;
    private String serialNumber;
    /**
     * Filled from "VAT Code"; VAT values for contacts live separately in TicketContactCf and
     * TicketContactCustomFields.
     */
    private String VATCode;
    private String companyName;
    /**
     * Filled from "URL 1" and held as text without any parsing.
     */
    private String URL1;

    /**
     * The fields from here on come from "SAP Code", "Database Ver.", "Request Details",
     * "Spedizione Ricambio", "User Training" and "FW_SW Ver.", in that order.
     */
    private String SAPCode;
    private String databaseVer;
    private String requestDetails;
    private String spedizioneRicambio;
    private String userTraining;
    /**
     * Filled from "FW_SW Ver.", with the underscore and the dot dropped from the name.
     */
    private String FWSWVer;

    public String getNomeProdotto() {
        return nomeProdotto;
    }

    public void setNomeProdotto(String nomeProdotto) {
        this.nomeProdotto = nomeProdotto;
    }

    public String getSoluzioneProblema() {
        return soluzioneProblema;
    }

    public void setSoluzioneProblema(String soluzioneProblema) {
        this.soluzioneProblema = soluzioneProblema;
    }

    public String getWarranty() {
        return warranty;
    }

    public void setWarranty(String warranty) {
        this.warranty = warranty;
    }

    public String getReplacedPartID() {
        return replacedPartID;
    }

    public void setReplacedPartID(String replacedPartID) {
        this.replacedPartID = replacedPartID;
    }

    public String getReparationsDetails() {
        return reparationsDetails;
    }

    public void setReparationsDetails(String reparationsDetails) {
        this.reparationsDetails = reparationsDetails;
    }

    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public String getRiparazioneInSede() {
        return riparazioneInSede;
    }

    public void setRiparazioneInSede(String riparazioneInSede) {
        this.riparazioneInSede = riparazioneInSede;
    }

    public String getRMA_DeliveryNum() {
        return RMA_DeliveryNum;
    }

    public void setRMA_DeliveryNum(String RMA_DeliveryNum) {
        this.RMA_DeliveryNum = RMA_DeliveryNum;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getVATCode() {
        return VATCode;
    }

    public void setVATCode(String VATCode) {
        this.VATCode = VATCode;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getURL1() {
        return URL1;
    }

    public void setURL1(String URL1) {
        this.URL1 = URL1;
    }

    public String getSAPCode() {
        return SAPCode;
    }

    public void setSAPCode(String SAPCode) {
        this.SAPCode = SAPCode;
    }

    public String getDatabaseVer() {
        return databaseVer;
    }

    public void setDatabaseVer(String databaseVer) {
        this.databaseVer = databaseVer;
    }

    public String getRequestDetails() {
        return requestDetails;
    }

    public void setRequestDetails(String requestDetails) {
        this.requestDetails = requestDetails;
    }

    public String getSpedizioneRicambio() {
        return spedizioneRicambio;
    }

    public void setSpedizioneRicambio(String spedizioneRicambio) {
        this.spedizioneRicambio = spedizioneRicambio;
    }

    public String getUserTraining() {
        return userTraining;
    }

    public void setUserTraining(String userTraining) {
        this.userTraining = userTraining;
    }

    public String getFWSWVer() {
        return FWSWVer;
    }

    public void setFWSWVer(String FWSWVer) {
        this.FWSWVer = FWSWVer;
    }
}
