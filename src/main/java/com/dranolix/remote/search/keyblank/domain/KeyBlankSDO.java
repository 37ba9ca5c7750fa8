/*
 * Models a key blank that can be turned into a JSON object and rebuilt from one, and that can
 * describe itself for an audit record. Fields are filled through the setters, the four-argument
 * constructor or load, and getJSON writes the same ten keys back out. load and getJSON use
 * identical key names, so a JSON object from getJSON fed to load on a fresh instance restores
 * every field. equals and hashCode cover exactly the same ten fields, so instances can serve as
 * map keys as long as none of them changes while stored.
 */
package com.dranolix.remote.search.keyblank.domain;

import com.dranolix.remote.search.commons.JSONSerializable;
import com.dranolix.remote.search.commons.SearchAuditable;

import java.io.Serializable;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class KeyBlankSDO implements Serializable, JSONSerializable, SearchAuditable {
    private String blankImageFile;
    private String coinArea;
    private String keyApplicationId;
    private String keyBlankImage;
    private String profileImage;
    private String profileImageFile;
    /**
     * An id of -1 marks an instance with no id yet; getJSON treats it as empty and returns null.
     */
    private int id = -1;
    private String keyBlankName = null;
    private String keyBlankManufacturer = null;
    private String keyBlankImageFile = null;

    public KeyBlankSDO() {
    }

    /**
     * Sets only the id, name, manufacturer and image file; the other six string fields stay null
     * until set.
     */
    public KeyBlankSDO(int id, String name, String keyBlankManufacturer, String keyBlankImageFile) {
        this.id = id;
        this.keyBlankName = name;
        this.keyBlankManufacturer = keyBlankManufacturer;
        this.keyBlankImageFile = keyBlankImageFile;
    }

    public int getId() {
        return this.id;
    }

    public String getBlankImageFile() {
        return this.blankImageFile;
    }

    public void setBlankImageFile(String blankImageFile) {
        this.blankImageFile = blankImageFile;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getKeyBlankName() {
        return this.keyBlankName;
    }

    public void setKeyBlankName(String keyBlankName) {
        this.keyBlankName = keyBlankName;
    }

    public String getKeyBlankManufacturer() {
        return this.keyBlankManufacturer;
    }

    public void setKeyBlankManufacturer(String keyBlankManufacturer) {
        this.keyBlankManufacturer = keyBlankManufacturer;
    }

    /**
     * Returns the bare name, so a list showing these objects shows the names, and an unnamed blank
     * prints as null.
     */
    public String toString() {
        return this.keyBlankName;
    }

    public String getKeyBlankImageFile() {
        return this.keyBlankImageFile;
    }

    public void setKeyBlankImageFile(String keyBlankImageFile) {
        this.keyBlankImageFile = keyBlankImageFile;
    }

    public final String getProfileImageFile() {
        return this.profileImageFile;
    }

    public final void setProfileImageFile(String profileImageFile) {
        this.profileImageFile = profileImageFile;
    }

    public final String getKeyApplicationId() {
        return this.keyApplicationId;
    }

    public final void setKeyApplicationId(String keyApplicationId) {
        this.keyApplicationId = keyApplicationId;
    }

    public final String getCoinArea() {
        return this.coinArea;
    }

    public final void setCoinArea(String coinArea) {
        this.coinArea = coinArea;
    }

    public String getKeyBlankImage() {
        return this.keyBlankImage;
    }

    public void setKeyBlankImage(String keyBlankImage) {
        this.keyBlankImage = keyBlankImage;
    }

    public String getProfileImage() {
        return this.profileImage;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    /**
     * True only when both the blank image and the profile image are non-null and non-empty; for
     * example a blank with an image but an empty profile image gives false.
     */
    public boolean hasImages() {
        return (getKeyBlankImage() == null || getKeyBlankImage().isEmpty() || getProfileImage() == null || getProfileImage().isEmpty()) ? false : true;
    }

    /**
     * Builds a short audit tag from id, name and manufacturer; id 12, name "X" and manufacturer
     * "Y" give "KB={12,X,Y}", and unset fields show as -1 or null.
     */
    @Override
    public String getAuditDetail() {
        String value = "KB={" + this.id;
        return value + "," + this.keyBlankName + "," + this.keyBlankManufacturer + "}";
    }

    /**
     * Returns null rather than a partly filled object when the id is still -1 or the name is null,
     * so callers must check for null. Otherwise all ten keys are written, and the null-valued
     * fields are handed to put as they are.
     */
    @Override
    public JSONObject getJSON() throws JSONException {
        if (this.id == -1 || this.keyBlankName == null) {
            return null;
        }
        JSONObject json = new JSONObject();
        json.put("id", this.id);
        json.put("keyBlankName", this.keyBlankName);
        json.put("keyBlankManufacturer", this.keyBlankManufacturer);
        json.put("keyBlankImageFile", this.keyBlankImageFile);
        json.put("blankImageFile", this.blankImageFile);
        json.put("profileImageFile", this.profileImageFile);
        json.put("keyApplicationId", this.keyApplicationId);
        json.put("coinArea", this.coinArea);
        json.put("keyBlankImage", this.keyBlankImage);
        json.put("profileImage", this.profileImage);
        return json;
    }

    /**
     * Overwrites only the fields whose key is present, so absent keys leave earlier values in
     * place; a value of the wrong type makes the getter throw JSONException, which is passed on to
     * the caller.
     */
    @Override
    public void load(JSONObject json) throws JSONException {
        if (json.has("id")) {
            setId(json.getInt("id"));
        }
        if (json.has("keyBlankName")) {
            setKeyBlankName(json.getString("keyBlankName"));
        }
        if (json.has("keyBlankManufacturer")) {
            setKeyBlankManufacturer(json.getString("keyBlankManufacturer"));
        }
        if (json.has("keyBlankImageFile")) {
            setKeyBlankImageFile(json.getString("keyBlankImageFile"));
        }
        if (json.has("blankImageFile")) {
            setBlankImageFile(json.getString("blankImageFile"));
        }
        if (json.has("profileImageFile")) {
            setProfileImageFile(json.getString("profileImageFile"));
        }
        if (json.has("keyApplicationId")) {
            setKeyApplicationId(json.getString("keyApplicationId"));
        }
        if (json.has("coinArea")) {
            setCoinArea(json.getString("coinArea"));
        }
        if (json.has("keyBlankImage")) {
            setKeyBlankImage(json.getString("keyBlankImage"));
        }
        if (json.has("profileImage")) {
            setProfileImage(json.getString("profileImage"));
        }
    }

    /**
     * The exact class check means an instance of a subclass is never equal to a plain KeyBlankSDO,
     * even with identical fields.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        KeyBlankSDO that = (KeyBlankSDO) o;
        if (this.id != that.id || !Objects.equals(this.keyBlankName, that.keyBlankName) || !Objects.equals(this.keyBlankManufacturer, that.keyBlankManufacturer) || !Objects.equals(this.keyBlankImageFile, that.keyBlankImageFile) || !Objects.equals(this.blankImageFile, that.blankImageFile) || !Objects.equals(this.profileImageFile, that.profileImageFile) || !Objects.equals(this.keyApplicationId, that.keyApplicationId) || !Objects.equals(this.coinArea, that.coinArea) || !Objects.equals(this.keyBlankImage, that.keyBlankImage) || !Objects.equals(this.profileImage, that.profileImage)) {
            return false;
        }
        return true;
    }

    /**
     * The id is boxed so it can be hashed together with the nine string fields, which may be null.
     */
    @Override
    public int hashCode() {
        return Objects.hash(Integer.valueOf(this.id), this.keyBlankName, this.keyBlankManufacturer, this.keyBlankImageFile, this.blankImageFile, this.profileImageFile, this.keyApplicationId, this.coinArea, this.keyBlankImage, this.profileImage);
    }
}
