/*
 * Models a selectable country as a code with a fixed description and supplies the full selection
 * list. getStates builds a fresh list on every call, sorts the countries by description and puts a
 * placeholder entry with code NULL and a translated label in front. getDescriptionByCode scans
 * that list for a code match that ignores case, so each lookup rebuilds and sorts the whole list
 * and repeats the translation lookup. Instances are immutable, and toString yields the
 * description, so an instance can be shown directly where text is expected.
 */
package com.dranolix.mobile.app.user;

import com.dranolix.mobile.app.util.TranslationUtil;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class UserState {

    /**
     * Joined with the code in getPropertyPrefix; for example code IT gives state_IT.
     */
    private static final String PROPERTY_PREFIX = "state_";

    /**
     * Matched without regard to case by getDescriptionByCode; the placeholder entry uses the
     * literal NULL.
     */
    private final String code;
    /**
     * Sort key in getStates and the value returned by toString; for the placeholder it is the
     * translated label rather than a fixed name.
     */
    private final String description;

    /**
     * Stores both values as given with no checks; getStates only ever creates entries with
     * non-null codes and descriptions, which the lookup and the sort depend on.
     */
    public UserState(String code, String description) {
        this.code = code;
        this.description = description;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Keeps the code's stored case, so the placeholder entry yields state_NULL.
     */
    public String getPropertyPrefix() {
        return PROPERTY_PREFIX + code;
    }

    /**
     * Returns the description of the first entry whose code matches ignoring case, an empty string
     * for null input, and the input itself when nothing matches. Example: "it" matches "IT" and
     * gives Italy; "XX" matches nothing and comes back as "XX"; "null" matches the placeholder and
     * gives its translated label.
     */
    public static String getDescriptionByCode(String code) {
        // Checked before the loop because code.toLowerCase() below would throw on null.
        if (code == null) {
            return "";
        } else {
            // getStates() runs once per lookup, so every call rebuilds, sorts and translates the
            // full list; the loop returns on the first match.
            for (UserState state : getStates()) {
                // Both sides are lowercased, so stored upper-case codes such as "DE" also match
                // "de" or "De".
                if (state.getCode().toLowerCase().equals(code.toLowerCase())) {
                    return state.getDescription();
                }
            }
        }

        // An unknown code is returned unchanged, so callers that display this value show the raw
        // code rather than an empty string.
        return code;
    }

    /**
     * Returning the description means string conversion, such as concatenation or String.valueOf,
     * shows the country name rather than the object identity.
     */
    @Override
    public String toString() {
        return description;
    }

    /**
     * Returns a new mutable list on each call, so callers may change it without affecting later
     * calls; the first element is always the placeholder and the rest follow in description order.
     */
    public static List<UserState> getStates() {
        // Countries are collected here apart from the placeholder so they can be sorted first;
        // sorting after adding the placeholder would move it out of first place.
        List<UserState> states = new ArrayList<>();

        // The insertion order below has no effect on the result, since the list is sorted by
        // description afterwards, so new entries can be added anywhere in this block.
        states.add(new UserState("AF", "Afghanistan"));
        states.add(new UserState("AL", "Albania"));
        states.add(new UserState("AD", "Andorra"));
        states.add(new UserState("AG", "Antigua e Barbuda"));
        states.add(new UserState("AI", "Anguilla"));
        states.add(new UserState("AM", "Armenia"));
        states.add(new UserState("AO", "Angola"));
        states.add(new UserState("AQ", "Antarctica"));
        states.add(new UserState("AR", "Argentina"));
        states.add(new UserState("AS", "American Samoa"));
        states.add(new UserState("AT", "Austria"));
        states.add(new UserState("AU", "Australia"));
        states.add(new UserState("AW", "Aruba"));
        states.add(new UserState("AZ", "Azerbaijan"));
        states.add(new UserState("BA", "Bosnia and Erzegovina"));
        states.add(new UserState("BB", "Barbados"));
        states.add(new UserState("BD", "Bangladesh"));
        states.add(new UserState("BE", "Belgium"));
        states.add(new UserState("BF", "Burkina Faso"));
        states.add(new UserState("BG", "Bulgaria"));
        states.add(new UserState("BH", "Bahrain"));
        states.add(new UserState("BI", "Burundi"));
        states.add(new UserState("BJ", "Benin"));
        states.add(new UserState("BM", "Bermuda"));
        states.add(new UserState("BN", "Brunei Darussalam"));
        states.add(new UserState("BO", "Bolivia"));
        states.add(new UserState("BR", "Brazil"));
        states.add(new UserState("BS", "Bahamas"));
        states.add(new UserState("BT", "Bhutan"));
        states.add(new UserState("BV", "Bouvet Island"));
        states.add(new UserState("BW", "Botswana"));
        states.add(new UserState("BY", "Belarus"));
        states.add(new UserState("BZ", "Belize"));
        states.add(new UserState("CA", "Canada"));
        states.add(new UserState("TD", "Chad"));
        states.add(new UserState("CC", "Cocos (Keeling) Islands"));
        states.add(new UserState("CD", "Congo, the Democratic Republic of the"));
        states.add(new UserState("CF", "Central African Republic"));
        states.add(new UserState("CG", "Congo"));
        states.add(new UserState("CH", "Switzerland"));
        states.add(new UserState("CI", "Cote D'Ivoire"));
        states.add(new UserState("CK", "Cook Islands"));
        states.add(new UserState("CL", "Chile"));
        states.add(new UserState("CM", "Cameroon"));
        states.add(new UserState("CN", "China"));
        states.add(new UserState("CO", "Colombia"));
        states.add(new UserState("CR", "Costa Rica"));
        states.add(new UserState("CS", "Serbia and Montenegro"));
        states.add(new UserState("CU", "Cuba"));
        states.add(new UserState("CV", "Cape Verde"));
        states.add(new UserState("CX", "Christmas Island"));
        states.add(new UserState("HR", "Croatia"));
        states.add(new UserState("CY", "Cyprus"));
        states.add(new UserState("CZ", "Czech Republic"));
        states.add(new UserState("DJ", "Djibouti"));
        states.add(new UserState("DK", "Denmark"));
        states.add(new UserState("DM", "Dominica"));
        states.add(new UserState("DO", "Dominican Republic"));
        states.add(new UserState("DZ", "Algeria"));
        states.add(new UserState("EC", "Ecuador"));
        states.add(new UserState("EE", "Estonia"));
        states.add(new UserState("EG", "Egypt"));
        states.add(new UserState("SV", "El Salvador"));
        states.add(new UserState("ER", "Eritrea"));
        states.add(new UserState("ES", "Spain"));
        states.add(new UserState("ET", "Ethiopia"));
        states.add(new UserState("FI", "Finland"));
        states.add(new UserState("FJ", "Fiji"));
        states.add(new UserState("FK", "Falkland Islands (Malvinas)"));
        states.add(new UserState("FO", "Faroe Islands"));
        states.add(new UserState("FR", "France"));
        states.add(new UserState("GF", "French Guiana"));
        states.add(new UserState("PF", "French Polynesia"));
        states.add(new UserState("TF", "French Southern Territories"));
        states.add(new UserState("GA", "Gabon"));
        states.add(new UserState("DE", "Germany"));
        states.add(new UserState("GD", "Grenada"));
        states.add(new UserState("GE", "Georgia"));
        states.add(new UserState("GH", "Ghana"));
        states.add(new UserState("GI", "Gibraltar"));
        states.add(new UserState("GL", "Greenland"));
        states.add(new UserState("GM", "Gambia"));
        states.add(new UserState("GN", "Guinea"));
        states.add(new UserState("GP", "Guadeloupe"));
        states.add(new UserState("GQ", "Equatorial Guinea"));
        states.add(new UserState("GR", "Greece"));
        states.add(new UserState("GS", "South Georgia and the South Sandwich Islands"));
        states.add(new UserState("GT", "Guatemala"));
        states.add(new UserState("GU", "Guam"));
        states.add(new UserState("GW", "Guinea-Bissau"));
        states.add(new UserState("GY", "Guyana"));
        states.add(new UserState("HK", "Hong Kong"));
        states.add(new UserState("HM", "Heard Island and Mcdonald Islands"));
        states.add(new UserState("HN", "Honduras"));
        states.add(new UserState("HT", "Haiti"));
        states.add(new UserState("HU", "Hungary"));
        states.add(new UserState("ID", "Indonesia"));
        states.add(new UserState("IE", "Ireland"));
        states.add(new UserState("IL", "Israel"));
        states.add(new UserState("IN", "India"));
        states.add(new UserState("IO", "British Indian Ocean Territory"));
        states.add(new UserState("IQ", "Iraq"));
        states.add(new UserState("IR", "Iran, Islamic Republic of"));
        states.add(new UserState("IS", "Iceland"));
        states.add(new UserState("IT", "Italy"));
        states.add(new UserState("JM", "Jamaica"));
        states.add(new UserState("JO", "Jordan"));
        states.add(new UserState("JP", "Japan"));
        states.add(new UserState("KE", "Kenya"));
        states.add(new UserState("KG", "Kyrgyzstan"));
        states.add(new UserState("KH", "Cambodia"));
        states.add(new UserState("KI", "Kiribati"));
        states.add(new UserState("KM", "Comore"));
        states.add(new UserState("KN", "Saint Kitts and Nevis"));
        states.add(new UserState("KP", "Korea, Democratic Republic of"));
        states.add(new UserState("KR", "Korea, Republic of"));
        states.add(new UserState("KW", "Kuwait"));
        states.add(new UserState("KY", "Cayman Islands"));
        states.add(new UserState("KZ", "Kazakhstan"));
        states.add(new UserState("LA", "Lao People's Democratic Republic"));
        states.add(new UserState("LB", "Lebanon"));
        states.add(new UserState("LC", "Saint Lucia"));
        states.add(new UserState("LI", "Liechtenstein"));
        states.add(new UserState("LR", "Liberia"));
        states.add(new UserState("LS", "Lesotho"));
        states.add(new UserState("LT", "Lithuania"));
        states.add(new UserState("LU", "Luxembourg"));
        states.add(new UserState("LV", "Latvia"));
        states.add(new UserState("LY", "Libya"));
        states.add(new UserState("MO", "Macao"));
        states.add(new UserState("MG", "Madagascar"));
        states.add(new UserState("MK", "Macedonia, the former Yugoslav Republic of"));
        states.add(new UserState("MW", "Malawi"));
        states.add(new UserState("ML", "Mali"));
        states.add(new UserState("MT", "Malta"));
        states.add(new UserState("MV", "Maldives"));
        states.add(new UserState("MH", "Marshall Islands"));
        states.add(new UserState("MQ", "Martinique"));
        states.add(new UserState("MR", "Mauritania"));
        states.add(new UserState("MU", "Mauritius"));
        states.add(new UserState("FM", "Micronesia, Federated States of"));
        states.add(new UserState("MD", "Moldova, Republic of"));
        states.add(new UserState("MC", "Monaco"));
        states.add(new UserState("MA", "Morocco"));
        states.add(new UserState("MM", "Myanmar"));
        states.add(new UserState("MN", "Mongolia"));
        states.add(new UserState("MS", "Montserrat"));
        states.add(new UserState("MX", "Mexico"));
        states.add(new UserState("MY", "Malaysia"));
        states.add(new UserState("MZ", "Mozambique"));
        states.add(new UserState("YT", "Mayotte"));
        states.add(new UserState("NR", "Nauru"));
        states.add(new UserState("NA", "Namibia"));
        states.add(new UserState("NP", "Nepal"));
        states.add(new UserState("NL", "Netherlands"));
        states.add(new UserState("AN", "Netherlands Antilles"));
        states.add(new UserState("NC", "New Caledonia"));
        states.add(new UserState("NZ", "New Zealand"));
        states.add(new UserState("NE", "Niger"));
        states.add(new UserState("NG", "Nigeria"));
        states.add(new UserState("NI", "Nicaragua"));
        states.add(new UserState("NU", "Niue"));
        states.add(new UserState("NF", "Norfolk Island"));
        states.add(new UserState("MP", "Northern Mariana Islands"));
        states.add(new UserState("NO", "Norway"));
        states.add(new UserState("OM", "Oman"));
        states.add(new UserState("PS", "Palestinian Territory"));
        states.add(new UserState("PK", "Pakistan"));
        states.add(new UserState("PW", "Palau"));
        states.add(new UserState("PA", "Panama"));
        states.add(new UserState("PG", "Papua New Guinea"));
        // The sort compares descriptions char by char, so this entry still lands after Paraguay
        // and before Philippines, because e sorts after a and before h.
        states.add(new UserState("PE", "Perù"));
        states.add(new UserState("PH", "Philippines"));
        states.add(new UserState("PL", "Poland"));
        states.add(new UserState("PN", "Pitcairn"));
        states.add(new UserState("PR", "Puerto Rico"));
        states.add(new UserState("PT", "Portugal"));
        states.add(new UserState("PY", "Paraguay"));
        states.add(new UserState("QA", "Qatar"));
        states.add(new UserState("RE", "Reunion"));
        states.add(new UserState("RO", "Romania"));
        states.add(new UserState("RU", "Russian Federation"));
        states.add(new UserState("RW", "Rwanda"));
        states.add(new UserState("PM", "Saint-Pierre and Miquelon"));
        states.add(new UserState("WS", "Samoa"));
        states.add(new UserState("SM", "San Marino"));
        states.add(new UserState("ST", "Sao Tome and Principe"));
        states.add(new UserState("SA", "Saudi Arabia"));
        states.add(new UserState("SC", "Seychelles"));
        states.add(new UserState("LK", "Sri Lanka"));
        states.add(new UserState("SD", "Sudan"));
        states.add(new UserState("SG", "Singapore"));
        states.add(new UserState("SH", "Saint Helena, Ascension and Tristan da Cunha"));
        states.add(new UserState("SN", "Senegal"));
        states.add(new UserState("SL", "Sierra Leone"));
        states.add(new UserState("SI", "Slovenia"));
        states.add(new UserState("SK", "Slovakia"));
        states.add(new UserState("SB", "Solomon Islands"));
        states.add(new UserState("SO", "Somalia"));
        states.add(new UserState("SR", "Suriname"));
        states.add(new UserState("SJ", "Svalbard and Jan Mayen"));
        states.add(new UserState("SZ", "Swaziland"));
        states.add(new UserState("SE", "Sweden"));
        states.add(new UserState("SY", "Syrian Arab Republic"));
        states.add(new UserState("TC", "Turks and Caicos Islands"));
        states.add(new UserState("TG", "Togo"));
        states.add(new UserState("TH", "Thailand"));
        states.add(new UserState("TJ", "Tajikistan"));
        states.add(new UserState("TK", "Tokelau"));
        states.add(new UserState("TL", "Timor-Leste"));
        states.add(new UserState("TM", "Turkmenistan"));
        states.add(new UserState("TN", "Tunisia"));
        states.add(new UserState("TO", "Tonga"));
        states.add(new UserState("TR", "Turkey"));
        states.add(new UserState("TT", "Trinidad and Tobago"));
        states.add(new UserState("TV", "Tuvalu"));
        states.add(new UserState("TW", "Taiwan, Province of China"));
        states.add(new UserState("TZ", "Tanzania, United Republic of"));
        states.add(new UserState("UA", "Ukraine"));
        states.add(new UserState("UG", "Uganda"));
        states.add(new UserState("AE", "United Arab Emirates"));
        states.add(new UserState("GB", "United Kingdom"));
        states.add(new UserState("UM", "United States Minor Outlying Islands"));
        states.add(new UserState("US", "United States"));
        states.add(new UserState("UY", "Uruguay"));
        states.add(new UserState("UZ", "Uzbekistan"));
        states.add(new UserState("VA", "Holy See (Vatican City State)"));
        states.add(new UserState("VC", "Saint Vincent and the Grenadines"));
        states.add(new UserState("VE", "Venezuela"));
        states.add(new UserState("VG", "Virgin Islands, British"));
        states.add(new UserState("VI", "Virgin Islands, U.S."));
        states.add(new UserState("VN", "Viet Nam"));
        states.add(new UserState("VU", "Vanuatu"));
        states.add(new UserState("WF", "Wallis and Futuna"));
        states.add(new UserState("YE", "Yemen"));
        states.add(new UserState("ZA", "South Africa"));
        states.add(new UserState("EH", "Western Sahara"));
        states.add(new UserState("ZM", "Zambia"));
        states.add(new UserState("ZW", "Zimbabwe")); 

        // Comparator.comparing uses String.compareTo, which compares char values and is
        // case-sensitive, so an upper-case letter sorts before any lower-case one; for example
        // Cote D'Ivoire sorts after Costa Rica because s precedes t at the fourth character.
        // List.sort is stable, so equal descriptions would keep their insertion order.
        states.sort(Comparator.comparing(UserState::getDescription));
        // Starts empty so the placeholder can take index 0 ahead of the sorted countries.
        List<UserState> result = new ArrayList<>();
        // Placeholder entry whose label is looked up through the userCountry message id at each
        // call, so its text follows the current translation; it stays out of the sort and so
        // always remains first.
        result.add(new UserState("NULL", TranslationUtil.getStringByMessageId("userCountry")));
        // Appends the countries after the placeholder in the order the sort gave them.
        result.addAll(states);

        // Each call returns newly created UserState objects, so instances from two calls are never
        // the same object; compare entries by code.
        return result;
    }

}
