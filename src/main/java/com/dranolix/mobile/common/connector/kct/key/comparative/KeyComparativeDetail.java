/*
 * Describes one comparative key profile parsed from a JSON object: codes, image paths and
 * manufacturer name, fixed at construction, with the raw JSON kept alongside. The parser sets a
 * base URL right after construction, and the two URL getters join it with an image path on each
 * call, so changing the base URL changes later results. Equality and hashing cover the parsed
 * fields and the raw JSON only, leaving out the bookmark flag and base URL, so toggling a bookmark
 * does not change how an instance compares or hashes.
 */
package com.dranolix.mobile.common.connector.kct.key.comparative;

import java.util.Objects;

public class KeyComparativeDetail {
    private final String profileCode;
    private final String profileImage;
    private final String articleCode;
    private final String manufacturerName;
    private final String cutProfileCode;
    private final String cutProfileImage;

    private boolean isBookmark = false;

    /**
     * Text of the source JSON object, which KeyComparativeParser.getComparativeDetail(String,
     * String) can parse back into a detail.
     */
    private final String json;
    /**
     * Not final and not part of equals, so it can be set or replaced after construction without
     * affecting identity.
     */
    private String baseUrl;

    public KeyComparativeDetail(String json, String profileCode, String profileImage, String articleCode, String manufacturerName, String cutProfileCode, String cutProfileImage) {
        this.json = json;
        this.profileCode = profileCode;
        this.profileImage = profileImage;
        this.articleCode = articleCode;
        this.manufacturerName = manufacturerName;
        this.cutProfileCode = cutProfileCode;
        this.cutProfileImage = cutProfileImage;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String getProfileCode() {
        return profileCode;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public String getArticleCode() {
        return articleCode;
    }

    public String getManufacturerName() {
        return manufacturerName;
    }

    public String getCutProfileCode() {
        return cutProfileCode;
    }

    public String getCutProfileImage() {
        return cutProfileImage;
    }

    /**
     * Plain concatenation with no separator added: base "/img/" and image "a.png" give
     * "/img/a.png". If either part is null or empty, the result is null rather than a partial
     * path.
     */
    public String getProfileImageUrl() {
        if(baseUrl!=null && !baseUrl.isEmpty() && getProfileImage()!=null && !getProfileImage().isEmpty() )
            return baseUrl + getProfileImage();
        else
            return null;
    }

    /**
     * Same rule for the cut profile image: both the base URL and the path must be non-empty,
     * otherwise the result is null.
     */
    public String getCutProfileImageUrl() {
        if(baseUrl!=null && !baseUrl.isEmpty() && getCutProfileImage()!=null && !getCutProfileImage().isEmpty() )
            return baseUrl + getCutProfileImage();
        else
            return null;
    }

    public String getJson() {
        return json;
    }

    public boolean isBookmark() {
        return isBookmark;
    }

    public void setBookmark(boolean bookmark) {
        isBookmark = bookmark;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        KeyComparativeDetail that = (KeyComparativeDetail) o;
        // The negated OR of mismatches is true only when all seven fields match, each compared
        // null-safely with Objects.equals.
        return !(!Objects.equals(profileCode, that.profileCode) || !Objects.equals(profileImage, that.profileImage) || !Objects.equals(articleCode, that.articleCode) || !Objects.equals(manufacturerName, that.manufacturerName) || !Objects.equals(cutProfileCode, that.cutProfileCode) || !Objects.equals(cutProfileImage, that.cutProfileImage) || !Objects.equals(json, that.json));
    }

    @Override
    public int hashCode() {
        // Hashes the same seven fields equals compares, so equal details always share a hash code.
        return Objects.hash(profileCode, profileImage, articleCode, manufacturerName, cutProfileCode, cutProfileImage, json);
    }

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("KeyComparativeDetail{");
        sb.append("profileCode='").append(profileCode).append('\'');
        sb.append(", profileImage='").append(profileImage).append('\'');
        sb.append(", articleCode='").append(articleCode).append('\'');
        sb.append(", manufacturerName='").append(manufacturerName).append('\'');
        sb.append(", cutProfileCode='").append(cutProfileCode).append('\'');
        sb.append(", cutProfileImage='").append(cutProfileImage).append('\'');
        sb.append(", isBookmark=").append(isBookmark);
        sb.append(", baseUrl='").append(baseUrl).append('\'');
        sb.append(", profileImageUrl='").append(getProfileImageUrl()).append('\'');
        sb.append(", cutProfileImageUrl='").append(getCutProfileImageUrl()).append('\'');
        sb.append(", bookmark=").append(isBookmark());
        sb.append('}');
        return sb.toString();
    }
}
