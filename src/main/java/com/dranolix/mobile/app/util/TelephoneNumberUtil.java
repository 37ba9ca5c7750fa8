package com.dranolix.mobile.app.util;

import com.dranolix.mobile.app.user.TelephoneNumberCode;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Phone numbers through libphonenumber: the countries a number can be entered for, and the split
 * of a typed number into country code and national number.
 */
public class TelephoneNumberUtil {

    /**
     * One entry per region libphonenumber supports, e.g. code "IT", prefix "+39", named in the
     * default locale, sorted by name.
     */
    public static List<TelephoneNumberCode> getPhoneCode() {
        PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
        List<TelephoneNumberCode> result = new ArrayList<>();
        for (String region : phoneNumberUtil.getSupportedRegions()) {
            result.add(new TelephoneNumberCode(region, "+" + phoneNumberUtil.getCountryCodeForRegion(region),
                    new Locale("", region).getDisplayCountry()));
        }
        result.sort(Comparator.comparing(TelephoneNumberCode::getDescription));
        return result;
    }

    /**
     * Splits a number typed for the region into {country code, national number}, e.g. "333 123
     * 4567" for "IT" gives {"39", "3331234567"}. A number that does not parse or is not a valid
     * number gives null.
     */
    public static String[] getNationalNumber(String number, String regionCode) {
        PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
        try {
            Phonenumber.PhoneNumber phoneNumber = phoneNumberUtil.parse(number, regionCode);
            if (!phoneNumberUtil.isValidNumber(phoneNumber)) {
                return null;
            }
            return new String[]{String.valueOf(phoneNumber.getCountryCode()), phoneNumberUtil.getNationalSignificantNumber(phoneNumber)};
        } catch (NumberParseException e) {
            return null;
        }
    }
}
