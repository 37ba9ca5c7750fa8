/*
 * Holds the address parts of one search result, filled by the search's parser, and picks one
 * locality from city, town and village for registration and for toString.
 */
package com.dranolix.mobile.app.localization;

/**
 * One place found by an address search: its street, locality, postcode and country.
 */
public class LocalizationBean {

    /**
     * Field names follow the keys of the address object the search reads; country_code keeps its
     * underscore to match its key.
     */
    private String road;
    private String city;
    private String town;
    private String village;
    private String postcode;
    private String state;
    private String country;
    private String country_code;

    public String getRoad() {
        return road;
    }

    public void setRoad(String road) {
        this.road = road;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getTown() {
        return town;
    }

    public void setTown(String town) {
        this.town = town;
    }

    public String getVillage() {
        return village;
    }

    public void setVillage(String village) {
        this.village = village;
    }

    public String getPostcode() {
        return postcode;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCountry_code() {
        return country_code;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    /**
     * The locality to register: the city, else the town, else the village, else "". Never null.
     */
    public String getCityRegistration() {
        // Example: city "" and town "Ashford" give "Ashford". An empty city or town is passed
        // over, just like a null one.
        if (city != null && !city.isEmpty()) {
            return city;
        }
        if (town != null && !town.isEmpty()) {
            return town;
        }
        // The village is returned even when it is empty. Only a null village becomes "".
        return village != null ? village : "";
    }

    @Override
    public String toString() {
        // Under "city" this shows the locality chosen by getCityRegistration, not the raw city
        // field; town and village are not listed.
        final StringBuffer sb = new StringBuffer("LocalizationBean{");
        sb.append("road='").append(road).append('\'');
        sb.append(", city='").append(getCityRegistration()).append('\'');
        sb.append(", postcode='").append(postcode).append('\'');
        sb.append(", state='").append(state).append('\'');
        sb.append(", country='").append(country).append('\'');
        sb.append(", country_code='").append(country_code).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
