/*
 * Holds the criteria for a serial-number search as four int ids plus a cylinder manufacturer and a
 * key blank, on top of the state kept by DefaultDataFilter. A value of -1 marks an int criterion
 * as unset. getJSON and load move only the four ints to and from JSON, and only when they are set
 * or present. equals, hashCode and toString cover all six fields. The setters return this so calls
 * can be chained, e.g. new SerialNumberFilter().setSeriesId(5).setLanguageId(2).
 */
package com.dranolix.remote.search.sn.filter;

import com.dranolix.remote.search.commons.DefaultDataFilter;
import com.dranolix.remote.search.cylinder.domain.CylinderResultSDO;
import com.dranolix.remote.search.keyblank.domain.KeyBlankSDO;

import java.io.Serializable;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class SerialNumberFilter extends DefaultDataFilter implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Each of these ints starts at -1, and getJSON treats -1 as "no criterion", so a JSON value of
     * -1 loaded here reads the same as an absent key.
     */
    private int seriesId = -1;
    private int languageId = -1;
    private int aliasTypeId = -1;
    private int serialNumberAlias = -1;

    /**
     * The two object criteria take part in equals, hashCode and toString, but getJSON and load do
     * not carry them.
     */
    private CylinderResultSDO cylinderManufacturer;
    private KeyBlankSDO keyBlankName;

    public SerialNumberFilter() {
        this.aliasTypeId = -1;
        this.serialNumberAlias = -1;
    }

    public int getLanguageId() {
        return languageId;
    }

    public int getSeriesId() {
        return seriesId;
    }

    public SerialNumberFilter setSeriesId(int seriesId) {
        this.seriesId = seriesId;
        return this;
    }

    public SerialNumberFilter setLanguageId(int languageId) {
        this.languageId = languageId;
        return this;
    }

    public int getAliasTypeId() {
        return aliasTypeId;
    }

    public SerialNumberFilter setAliasTypeId(int aliasTypeId) {
        this.aliasTypeId = aliasTypeId;
        return this;
    }

    public int getSerialNumberAlias() {
        return serialNumberAlias;
    }

    public SerialNumberFilter setSerialNumberAlias(int serialNumberAlias) {
        this.serialNumberAlias = serialNumberAlias;
        return this;
    }

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("SerialNumberFilter{");
        sb.append("seriesId=").append(seriesId);
        sb.append(", languageId=").append(languageId);
        sb.append(", aliasTypeId=").append(aliasTypeId);
        sb.append(", serialNumberAlias=").append(serialNumberAlias);
        sb.append(", cylinderManufacturer=").append(cylinderManufacturer);
        sb.append(", keyBlankName=").append(keyBlankName);
        sb.append('}');
        return sb.toString();
    }

    /**
     * Calls the parent first and adds keys to the object it returns. With seriesId 5 and the other
     * ints at -1, only "seriesId":5 is added to the parent's keys.
     */
    @Override
    public JSONObject getJSON() throws JSONException {
        JSONObject json = super.getJSON();

        if (seriesId != -1) {
            json.put("seriesId", seriesId);
        }

        if (serialNumberAlias != -1) {
            json.put("serialNumberAlias", serialNumberAlias);
        }

        if (aliasTypeId != -1) {
            json.put("aliasTypeId", aliasTypeId);
        }

        if (languageId != -1) {
            json.put("languageId", languageId);
        }

        return json;
    }

    /**
     * Fills the parent's state first. Keys missing from obj leave the current values as they are,
     * so loading into a filter that is in use keeps its earlier criteria; getInt throws
     * JSONException when a present value cannot be read as an int.
     */
    @Override
    public void load(JSONObject obj) throws JSONException {
        super.load(obj);

        if (obj.has("seriesId")) {
            this.setSeriesId(obj.getInt("seriesId"));
        }

        if (obj.has("serialNumberAlias")) {
            this.setSerialNumberAlias(obj.getInt("serialNumberAlias"));
        }

        if (obj.has("aliasTypeId")) {
            this.setAliasTypeId(obj.getInt("aliasTypeId"));
        }

        if (obj.has("languageId")) {
            this.setLanguageId(obj.getInt("languageId"));
        }
    }

    /**
     * Uses getClass rather than instanceof, so an instance of a subclass never equals a plain
     * SerialNumberFilter even when every field matches.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SerialNumberFilter that = (SerialNumberFilter) o;
        return seriesId == that.seriesId && languageId == that.languageId && aliasTypeId == that.aliasTypeId && serialNumberAlias == that.serialNumberAlias && Objects.equals(cylinderManufacturer, that.cylinderManufacturer) && Objects.equals(keyBlankName, that.keyBlankName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(seriesId, languageId, aliasTypeId, serialNumberAlias, cylinderManufacturer, keyBlankName);
    }

    public SerialNumberFilter setCylinderManufacturer(CylinderResultSDO input) {
        this.cylinderManufacturer = input;
        return this;
    }
    public CylinderResultSDO getCylinderManufacturer() {
        return cylinderManufacturer;
    }

    public SerialNumberFilter setKeyBlankName(KeyBlankSDO keyblankName) {
        this.keyBlankName = keyblankName;
        return this;
    }
    public KeyBlankSDO getKeyBlankName() {
        return keyBlankName;
    }

    /**
     * Narrows the return type so callers get a SerialNumberFilter without a cast.
     */
    public SerialNumberFilter clone() throws CloneNotSupportedException {
        return (SerialNumberFilter)super.clone();
    }
}
