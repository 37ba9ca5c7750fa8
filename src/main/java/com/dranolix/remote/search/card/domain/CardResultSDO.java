/*
 * Holds one card search result on top of the licence result data it inherits: instance id and
 * alias, description, cut count, notes and several alias numbers. The class reports a short audit
 * string for SearchAuditable and offers a typed clone. toString returns a fixed label instead of
 * field values.
 */
package com.dranolix.remote.search.card.domain;

import com.dranolix.remote.search.commons.SearchAuditable;
import com.dranolix.remote.search.security.licence.LicenceResultBeanSDO;

import java.io.Serializable;

public class CardResultSDO extends LicenceResultBeanSDO implements Serializable, SearchAuditable, Cloneable {
    private String notes;
    /**
     * With the no-arg constructor, this primitive and cardInstanceId both start at 0, while the
     * Integer fields start at null.
     */
    private int aliasType;
    private String keyTypeCode;
    private Integer aliasKeyline;
    private Integer aliasInstacode;
    private Integer aliasSilca;
    private int cardInstanceId;
    private Integer cardInstanceAlias;
    private String cardDescription;
    private String cutsTotalNumber;

    public CardResultSDO() {
    }

    /**
     * The int alias is autoboxed into the Integer field, so this constructor never leaves the
     * alias null.
     */
    public CardResultSDO(int cardInstaceId, int cardInstanceAlias, String cardDescription, String cutsTotalNumber) {
        this.cardInstanceId = cardInstaceId;
        this.cardInstanceAlias = cardInstanceAlias;
        this.cardDescription = cardDescription;
        this.cutsTotalNumber = cutsTotalNumber;
    }

    public int getCardInstanceId() {
        return this.cardInstanceId;
    }

    public void setCardInstanceId(int cardInstaceId) {
        this.cardInstanceId = cardInstaceId;
    }

    public Integer getCardInstanceAlias() {
        // An unset alias is reported as 0, so a caller cannot tell "no alias" from alias 0.
        return (this.cardInstanceAlias != null) ? this.cardInstanceAlias.intValue() : 0;
    }

    public void setCardInstanceAlias(Integer cardInstanceAlias) {
        this.cardInstanceAlias = cardInstanceAlias;
    }

    public String getCardDescription() {
        return this.cardDescription;
    }

    public void setCardDescription(String cardDescription) {
        this.cardDescription = cardDescription;
    }

    public String getCutsTotalNumber() {
        return this.cutsTotalNumber;
    }

    public void setCutsTotalNumber(String cutsTotalNumber) {
        this.cutsTotalNumber = cutsTotalNumber;
    }

    public Integer getAliasKeyline() {
        return this.aliasKeyline;
    }

    public void setAliasKeyline(Integer aliasKeyline) {
        this.aliasKeyline = aliasKeyline;
    }

    public Integer getAliasInstacode() {
        return this.aliasInstacode;
    }

    public void setAliasInstacode(Integer aliasInstacode) {
        this.aliasInstacode = aliasInstacode;
    }

    public Integer getAliasSilca() {
        return this.aliasSilca;
    }

    public void setAliasSilca(Integer aliasSilca) {
        this.aliasSilca = aliasSilca;
    }

    public String getNotes() {
        return this.notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public int getAliasType() {
        return this.aliasType;
    }

    public void setAliasType(int aliasType) {
        this.aliasType = aliasType;
    }

    @Override
    public String getAuditDetail() {
        String auditDetail = "";
        // The raw field is read here, not the getter. With aliasType 2, no alias and id 15, the
        // result is "SN={2,null,15}".
        auditDetail = auditDetail + "SN={" + this.aliasType;
        auditDetail = auditDetail + "," + this.cardInstanceAlias;
        auditDetail = auditDetail + "," + this.cardInstanceId;
        auditDetail = auditDetail + "}";
        return auditDetail;
    }

    @Override
    public CardResultSDO clone() throws CloneNotSupportedException {
        // The cast relies on super.clone returning an object of this runtime class. Fields are
        // copied by reference.
        return (CardResultSDO) super.clone();
    }

    public final String getKeyTypeCode() {
        return this.keyTypeCode;
    }

    public final void setKeyTypeCode(String keyTypeCode) {
        this.keyTypeCode = keyTypeCode;
    }

    @Override
    public String toString() {
        // The text is constant, so it says nothing about which card the result holds.
        return "filtered by card";
    }
}
