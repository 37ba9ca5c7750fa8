/*
 * Extends the general data filter with two optional criteria for key blanks: a name and a
 * manufacturer id. getJSON and load first let the superclass handle its own part of the same JSON
 * object, then add or read the two extra keys. A criterion left null is simply not written, so it
 * never shows up in the JSON form.
 */
package com.dranolix.remote.search.keyblank.filter;

import com.dranolix.remote.search.commons.DefaultDataFilter;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class KeyBlankFilter extends DefaultDataFilter {
    private static final long serialVersionUID = 1;
    private Integer keyBlankManufacturerId;
    private String keyBlankName;

    public KeyBlankFilter() {
    }

    public KeyBlankFilter(String keyBlankName) {
        this.keyBlankName = keyBlankName;
    }

    public String getKeyBlankName() {
        return this.keyBlankName;
    }

    public void setKeyBlankName(String keyBlankName) {
        this.keyBlankName = keyBlankName;
    }

    public final Integer getKeyBlankManufacturerId() {
        return this.keyBlankManufacturerId;
    }

    public final void setKeyBlankManufacturerId(Integer keyBlankManufacturerId) {
        this.keyBlankManufacturerId = keyBlankManufacturerId;
    }

    /**
     * Starts from the superclass JSON and adds each criterion only when it is set, so an empty
     * filter produces just the superclass keys.
     */
    @Override
    public JSONObject getJSON() throws JSONException {
        JSONObject json = super.getJSON();
        String name = this.keyBlankName;
        if (name != null) {
            json.put("keyBlankName", name);
        }
        Integer manufacturerId = this.keyBlankManufacturerId;
        if (manufacturerId != null) {
            json.put("keyBlankManufacturerId", manufacturerId);
        }
        return json;
    }

    /**
     * Reads the superclass part first, then each extra key only if present, so missing keys keep
     * the current values instead of clearing them.
     */
    @Override
    public void load(JSONObject json) throws JSONException {
        super.load(json);
        if (json.has("keyBlankName")) {
            setKeyBlankName(json.getString("keyBlankName"));
        }
        if (json.has("keyBlankManufacturerId")) {
            // getInt throws JSONException if the value can't be read as a number, and the
            // exception propagates out of load.
            setKeyBlankManufacturerId(Integer.valueOf(json.getInt("keyBlankManufacturerId")));
        }
    }

    /**
     * Equality and hash use only the name and manufacturer id; superclass state is left out of
     * both.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        KeyBlankFilter that = (KeyBlankFilter) o;
        if (!Objects.equals(this.keyBlankName, that.keyBlankName) || !Objects.equals(this.keyBlankManufacturerId, that.keyBlankManufacturerId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.keyBlankName, this.keyBlankManufacturerId);
    }

    @Override
    public String toString() {
        return "KeyBlankFilter [keyBlankName=" + this.keyBlankName + ", keyBlankManufacturerId=" + this.keyBlankManufacturerId + " " + super.toString() + "]";
    }

    /**
     * The covariant return type spares callers a cast; both fields are immutable types, so sharing
     * them between the copy and the original is harmless.
     */
    @Override
    public KeyBlankFilter clone() throws CloneNotSupportedException {
        return (KeyBlankFilter) super.clone();
    }
}
