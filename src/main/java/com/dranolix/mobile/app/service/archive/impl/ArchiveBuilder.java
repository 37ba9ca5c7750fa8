/*
 * Turns the state of a wizard search into a new ArchiveBean, and encrypts or decrypts an archive's
 * name, notes, code and bittings with helpers inherited from CommonDatabaseBeanBuilder. build
 * copies only the search parts that are present, so absent parts leave fields at their defaults.
 * encrypt stamps the current encryption type on the bean, and decrypt passes the type stored on
 * each bean to the decryption call.
 */
package com.dranolix.mobile.app.service.archive.impl;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.database.CommonDatabaseBeanBuilder;
import com.dranolix.mobile.app.database.archive.bean.ArchiveBean;
import com.dranolix.mobile.app.exception.SecureStoreDataException;
import com.dranolix.mobile.app.service.wizard.WizardSearchService;

import java.util.ArrayList;
import java.util.List;

public class ArchiveBuilder extends CommonDatabaseBeanBuilder {

    protected ArchiveBuilder(MainContext mainContext) {
        super(mainContext, 3);
    }


    public ArchiveBean build(WizardSearchService wss) {
        if(wss == null) return null;
        ArchiveBean ab = new ArchiveBean();
        if(wss.getAliasTypeSDO() != null)
            ab.setAliasTypeId(wss.getAliasTypeSDO().getId());
        // A serial number result takes precedence: when it is present, the card result is ignored
        // even if it is also set.
        if(wss.getSerialNumberResult() != null) {
            ab.setSeriesAlias(wss.getSerialNumberResult().getSerialNumberAlias());
            ab.setSeriesId(wss.getSerialNumberResult().getSeriesId());
            ab.setCardInstanceId(wss.getSerialNumberResult().getCardInstanceId());
            ab.setCardInstanceAlias(wss.getSerialNumberResult().getCardInstanceAlias());
        } else if(wss.getCardResult() != null) {
            ab.setCardInstanceId(wss.getCardResult().getCardInstanceId());
            ab.setCardInstanceAlias(wss.getCardResult().getCardInstanceAlias());
        }
        if(wss.getCodeMatchAndBittins() != null)
            ab.setCode(wss.getCodeMatchAndBittins().getNormalizedCode());
        if(wss.getKeyBlankSDO() != null)
            ab.setKeyBlankId(wss.getKeyBlankSDO().getId());
        if(wss.getCylinder() != null)
            ab.setCylinderManufacturer(wss.getCylinder().getId());
        if(wss.getSeriesYear() != null) {
            ab.setVehicle(wss.getSeriesYear().getVehicleId());
            ab.setVehicleManufacturer(wss.getSeriesYear().getManufacturerId());
        }
        if(wss.getKindOfSearch() != null)
            ab.setKindSearch(wss.getKindOfSearch().getId());
        // Bittings are copied unconditionally, null included.
        ab.setBittings(wss.getBittings());
        return ab;
    }

    protected ArchiveBean encrypt(ArchiveBean ab) throws SecureStoreDataException {
        // The type is stamped even when encryption is off, so every bean passed here records the
        // setting in force.
        ab.setEncryptionType(getEncryptionType());
        if(isEncrypted()) {
            // A null result means nothing was encrypted, though the encryption type was already
            // set on the passed bean.
            if(getSecureStoreData() == null) return null;
            // Null and empty strings are kept as they are and never go through the cipher.
            if(ab.getName() != null && !ab.getName().isEmpty()) ab.setName(encryptData(ab.getName()));
            if(ab.getNotes() != null && !ab.getNotes().isEmpty()) ab.setNotes(encryptData(ab.getNotes()));
            if(ab.getCode() != null && !ab.getCode().isEmpty()) ab.setCode(encryptData(ab.getCode()));
            if(ab.getBittings() != null && !ab.getBittings().isEmpty())
                ab.setBittings(encryptData(ab.getBittings()));
        }
        return ab;
    }

    protected ArchiveBean decrypt(ArchiveBean ab) throws SecureStoreDataException {
        if(ab == null) return ab;
        if(isEncrypted()) {
            if(getSecureStoreData() == null) return null;
            // Beans with no stored type are decrypted with type 0.
            int type = 0;
            if(ab.getEncryptionType() != null) type = ab.getEncryptionType();
            if(ab.getName() != null && !ab.getName().isEmpty())
                ab.setName(decryptData(ab.getName(), type));
            if(ab.getNotes() != null && !ab.getNotes().isEmpty())
                ab.setNotes(decryptData(ab.getNotes(), type));
            if(ab.getCode() != null && !ab.getCode().isEmpty())
                ab.setCode(decryptData(ab.getCode(), type));
            if(ab.getBittings() != null && !ab.getBittings().isEmpty())
                ab.setBittings(decryptData(ab.getBittings(), type));
        }
        return ab;
    }

    protected List<ArchiveBean> decrypt(List<ArchiveBean> abList) {
        // Null input yields a new empty list, while empty input is returned as the same instance.
        if(abList == null) return new ArrayList<>();
        if(abList.size() == 0) return abList;

        List<ArchiveBean> abListDecrypted = new ArrayList<>();
        for(ArchiveBean ab: abList) {
            try {
                // A bean that throws is printed and dropped, so the result can be shorter than the
                // input. A null from decrypt, when no secure store exists, is added as a null
                // element.
                abListDecrypted.add(decrypt(ab));
            } catch (SecureStoreDataException e) {
                e.printStackTrace();
            }
        }
        return abListDecrypted;
    }


}
