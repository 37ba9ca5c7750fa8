/*
 * Builds a KeyHistoryBean from the current WizardSearchService state and a bittings string, and
 * converts such beans to and from their stored form. Both build overloads that take operation
 * inputs only pick out the bittings and pass them to the String-bittings variant. That variant
 * copies alias, series, card, code and key blank ids, then assembles a semicolon-separated details
 * text whose parts and order depend on the KindOfSearch. encrypt and decrypt rewrite the code,
 * bittings and details fields in place using the inherited encryption helpers, and the list form
 * of decrypt applies the single-bean decrypt to each entry.
 */
package com.dranolix.mobile.app.service.keyhistory.impl;

import com.dranolix.mobile.app.KDTReturn;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.database.CommonDatabaseBeanBuilder;
import com.dranolix.mobile.app.database.keyhistory.KeyHistoryType;
import com.dranolix.mobile.app.database.keyhistory.bean.KeyHistoryBean;
import com.dranolix.mobile.app.exception.SecureStoreDataException;
import com.dranolix.mobile.app.gui.search.KindOfSearch;
import com.dranolix.mobile.app.operation.cut.CutOperationInput;
import com.dranolix.mobile.app.operation.decode.DecodeOperationInput;
import com.dranolix.mobile.app.service.wizard.WizardSearchService;
import com.dranolix.mobile.app.util.DateTimeUtil;
import com.dranolix.remote.search.card.domain.CardResultSDO;
import com.dranolix.remote.search.keyblank.domain.KeyBlankSDO;
import com.dranolix.remote.search.sn.domain.SerialNumberResultSDO;

import java.util.ArrayList;
import java.util.List;

public class KeyHistoryBuilder extends CommonDatabaseBeanBuilder {

    /**
     * Separates the parts of the details text, and also the key blank manufacturer from its name.
     */
    private static final String DEAILS_SEPARATOR = ";";

    protected KeyHistoryBuilder(MainContext context) {
        super(context, 3);        
    }
    
    /**
     * The decode input is not read: the bittings come from the KDTReturn's SDK return data, so
     * kdtReturn and its getSdkwReturn() must be non-null.
     */
    public KeyHistoryBean build(WizardSearchService wizardSearchService, KeyHistoryType keyHistoryType, DecodeOperationInput decodeOperationInput,
            KDTReturn kdtReturn) {
        return build(wizardSearchService, keyHistoryType, kdtReturn.getSdkwReturn().getData()); // getSdkwReturn().getData() is bittings
    }

    /**
     * Takes the bittings from the cut input's data and does not read the KDTReturn, so
     * cutOperationInput and its getCutDataInput() must be non-null.
     */
    public KeyHistoryBean build(WizardSearchService wizardSearchService, KeyHistoryType keyHistoryType, CutOperationInput cutOperationInput, KDTReturn kdtReturn) {
        return build(wizardSearchService, keyHistoryType, cutOperationInput.getCutDataInput().getBittings());
    }
    
    /**
     * Returns null when either the search service or the history type is null, and otherwise a new
     * bean. A non-null bittings argument takes precedence over the service's own bittings.
     */
    public KeyHistoryBean build(WizardSearchService wizardSearchService, KeyHistoryType keyHistoryType, String bittings) {

        if (wizardSearchService == null || keyHistoryType == null) {
            return null;
        }

        KeyHistoryBean output = new KeyHistoryBean();

        if (wizardSearchService.getAliasTypeSDO() != null) {
            output.setAliasTypeId(wizardSearchService.getAliasTypeSDO().getId());
        }

        // Each details local stays null when its source is absent, and addDetails skips null
        // parts, so a missing result simply drops out of the details text.
        String seriesDetails = null;
        if (wizardSearchService.getSerialNumberResult() != null) {

            SerialNumberResultSDO serialNumberResult = wizardSearchService.getSerialNumberResult();
            output.setSeriesAlias(serialNumberResult.getSerialNumberAlias());
            output.setSeriesId(serialNumberResult.getSeriesId());
            output.setCardInstanceId(serialNumberResult.getCardInstanceId());
            output.setCardInstanceAlias(serialNumberResult.getCardInstanceAlias());
            if (serialNumberResult.getSeriesDescription() != null) {
                seriesDetails = serialNumberResult.getSeriesDescription();
            }         
        }
        
        String cardDetails = null;
        // The card result is read after the serial number result, so when both exist the card's
        // instance id and alias overwrite the ones set from the serial number.
        if (wizardSearchService.getCardResult() != null) {
            
            CardResultSDO cardResult = wizardSearchService.getCardResult();
            output.setCardInstanceId(cardResult.getCardInstanceId());
            output.setCardInstanceAlias(cardResult.getCardInstanceAlias());
            
            if (cardResult.getCardDescription() != null) {
                cardDetails = cardResult.getCardDescription();
            }
        }
        
        if (wizardSearchService.getCodeMatchAndBittins() != null) {
            output.setCode(wizardSearchService.getCodeMatchAndBittins().getNormalizedCode());            

        }

        String keyBlankDetails = null;

        if (wizardSearchService.getKeyBlankSDO() != null) {

            KeyBlankSDO keyBlankSDO = wizardSearchService.getKeyBlankSDO();
            output.setKeyBlankId(keyBlankSDO.getId());

            if (keyBlankSDO != null) {
                // Example: manufacturer "MFR" and name "NAME" give "MFR;NAME". A null manufacturer
                // or name becomes the text "null" through string concatenation.
                keyBlankDetails = keyBlankSDO.getKeyBlankManufacturer() + DEAILS_SEPARATOR;
                keyBlankDetails += keyBlankSDO.getKeyBlankName();
            }
        }

        if (bittings != null) {
            output.setBittings(bittings);
        }
        else {
            output.setBittings(wizardSearchService.getBittings());
        }
        
        output.setHistoryTypeId(keyHistoryType.getId());

        // Starts empty so that addDetails returns the first non-null part unchanged and puts the
        // separator only before later parts.
        String details = "";

        KindOfSearch kindOfSearch = wizardSearchService.getKindOfSearch();
        if (kindOfSearch != null) {

            output.setKindOfSearchId(kindOfSearch.getId());

            // Chooses which parts go into details and in what order. Key blank, serial number
            // code, cylinder, bookmarked serial number and RN searches put the key blank first.
            // Card, bookmark card, multi and archive searches put the card first. UNKNOWN and any
            // other value leave details empty.
            switch (kindOfSearch) {              
                case KEYBLANK_SEARCH:
                    details = addDetails(details, keyBlankDetails);
                    details = addDetails(details, seriesDetails);
                    break;

                case SN_CODE_SEARCH:
                    details = addDetails(details, keyBlankDetails);
                    details = addDetails(details, seriesDetails);
                    break;

                case SN_CYLINDER_SEARCH:
                    if (wizardSearchService.getCylinder() != null) {
                        // The cylinder description is the first part, so addDetails starts from an
                        // empty string here.
                        details = addDetails("", wizardSearchService.getCylinder().getDescription());
                    }
                    details = addDetails(details, keyBlankDetails);
                    details = addDetails(details, seriesDetails);
                    break;

                case CARD_SEARCH:
                case BOOKMARK_CARD:
                    details = addDetails(details, cardDetails);
                    details = addDetails(details, seriesDetails);
                    details = addDetails(details, keyBlankDetails);                    
                    break;
                    
                case MAKE_MODEL_YEAR_SERIES_SEARCH_VEHICLE:
                case MAKE_MODEL_YEAR_SERIES_SEARCH_MOTORBYKE:

                    // Brand, model and year range are added only when all three are present, while
                    // the series and key blank parts are added either way.
                    if (wizardSearchService.getBrand() != null && wizardSearchService.getModel() != null && wizardSearchService.getSeriesYear() != null) {

                        details = addDetails(details, wizardSearchService.getBrand().getDescription());
                        details = addDetails(details, wizardSearchService.getModel().getDescription());

                        // A year of 0 is replaced by the current year, so yearFrom 2010 with
                        // yearTo 0 gives "2010-" followed by the current year.
                        int yearTo = getRefactorizedYear(wizardSearchService.getSeriesYear().getYearTo());
                        int yearFrom = getRefactorizedYear(wizardSearchService.getSeriesYear().getYearFrom());

                        details = addDetails(details, yearFrom + "-" + yearTo);
                    }

                    details = addDetails(details, seriesDetails);
                    details = addDetails(details, keyBlankDetails);
                    break;

                case MULTI_SEARCH:
                    details = addDetails(details, cardDetails);
                    details = addDetails(details, seriesDetails);
                    details = addDetails(details, keyBlankDetails);
                    break;
                    
                case ARCHIVE:
                    details = addDetails(details, cardDetails);
                    details = addDetails(details, seriesDetails);
                    details = addDetails(details, keyBlankDetails);
                    break;
                    
                case BOOKMARK_SERIAL_NUMBER:
                case RN_SEARCH:
                    details = addDetails(details, keyBlankDetails);
                    details = addDetails(details, seriesDetails);
                    break;
                case UNKNOWN:                
                default:
                    break;

            }
        }
        else {
            // Without a kind of search the bean is tagged UNKNOWN and details stays empty.
            output.setKindOfSearchId(KindOfSearch.UNKNOWN.getId());
        }

        if (details != null) {
            output.setDetails(details);
        }

        return output;
    }

    /**
     * Appends detail to output with a single separator between them. A null detail leaves output
     * unchanged, or gives "" when output is also null. A null or empty output gives detail alone.
     * Example: "A" with "B" gives "A;B", and "A;" with "B" also gives "A;B" because no second
     * separator is added.
     */
    private String addDetails(String output, String detail) {

        if ((output == null || output.isEmpty()) && detail != null) {

            return detail;
        }
        else if ((output == null && detail == null)) {

            return "";
        }
        else if (output != null && detail == null) {

            return output;
        }
        else {

            if (!output.endsWith(DEAILS_SEPARATOR)) {
                output = output + DEAILS_SEPARATOR;
            }
            output = output + detail;
        }
        return output;

    }

    /**
     * Maps a year of 0 to the current year from DateTimeUtil and returns any other year unchanged.
     */
    private int getRefactorizedYear(int year) {

        if (year == 0) {
            return DateTimeUtil.getCurrentYear();
        }

        return year;

    }

    /**
     * Maps null or empty text to "-" and returns any other text unchanged.
     */
    private String getRefactorizedString(String string) {

        if (string == null || string.isEmpty()) {
            return "-";
        }

        return string;

    }

    /**
     * Sets the bean's encryption type first, even when encryption is off, because decrypt later
     * reads that type back. When encryption is on, it returns null if no secure store is
     * available. Otherwise it encrypts non-empty code, bittings and details in place, and sets a
     * null or empty details to an empty string.
     */
    protected KeyHistoryBean encrypt(KeyHistoryBean khb) throws SecureStoreDataException {

        khb.setEncryptionType(getEncryptionType());

        if (isEncrypted()) {
            if (getSecureStoreData() == null) {
                // no secure store available
                return null;
            }

            if (khb.getCode() != null && !khb.getCode().isEmpty()) {
                khb.setCode(encryptData(khb.getCode()));
            }
            
            if (khb.getBittings() != null && !khb.getBittings().isEmpty()) {                
                khb.setBittings(encryptData(khb.getBittings()));
            }
            
            if (khb.getDetails() != null && !khb.getDetails().isEmpty()) {                
                khb.setDetails(encryptData(khb.getDetails()));
            }
            else {
                khb.setDetails("");
            }
        }

        return khb;
    }

    /**
     * Returns the bean untouched when it is null or encryption is off. Otherwise it decrypts each
     * non-empty field in place with the type saved on the bean, using 0 when none was saved. Like
     * encrypt, it returns null without a secure store and sets an empty details to "".
     */
    protected KeyHistoryBean decrypt(KeyHistoryBean khb) throws SecureStoreDataException {

        if (khb != null && isEncrypted()) {

            if (getSecureStoreData() == null) {
                // no secure store available
                return null;
            }
            
            int encryptionType = 0;
            if (khb.getEncryptionType() != null) {
                encryptionType = khb.getEncryptionType().intValue();
            }

            if (khb.getCode() != null && !khb.getCode().isEmpty()) {
                khb.setCode(decryptData(khb.getCode(), encryptionType));
            }
            
            if (khb.getBittings() != null && !khb.getBittings().isEmpty()) {                
                khb.setBittings(decryptData(khb.getBittings(), encryptionType));
            }          
           
            if (khb.getDetails() != null && !khb.getDetails().isEmpty()) {                
                khb.setDetails(decryptData(khb.getDetails(), encryptionType));
            }
            else {
                khb.setDetails("");
            } 
        }

        return khb;
    }

    /**
     * Returns a new empty list for null input and the same list when it is empty. Otherwise it
     * builds a new list. A bean whose decryption throws is left out after its stack trace is
     * printed, while a null from decrypt, as when there is no secure store, is added as a null
     * entry.
     */
    protected List<KeyHistoryBean> decrypt(List<KeyHistoryBean> list) {

        if (list == null) {
            return new ArrayList<KeyHistoryBean>();
        }

        if (list.size() == 0) {
            return list;
        }

        List<KeyHistoryBean> decryptedList = new ArrayList<KeyHistoryBean>();

        for (KeyHistoryBean khb : list) {

            try {
                decryptedList.add(decrypt(khb));
            }
            catch (SecureStoreDataException e) {
                e.printStackTrace();
            }
        }

        return decryptedList;
    }

}
