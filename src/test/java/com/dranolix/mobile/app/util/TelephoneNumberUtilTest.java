package com.dranolix.mobile.app.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The phone number check of the registration's personal data step.
 */
public class TelephoneNumberUtilTest {

    @Test
    public void typedNumberIsSplitIntoCountryCodeAndNationalNumber() {
        assertArrayEquals(new String[]{"39", "3331234567"}, TelephoneNumberUtil.getNationalNumber("333 123 4567", "IT"));
        // a number typed with its own prefix keeps it, whatever region is selected
        assertArrayEquals(new String[]{"44", "7911123456"}, TelephoneNumberUtil.getNationalNumber("+44 7911 123456", "IT"));
    }

    @Test
    public void invalidNumbersGiveNull() {
        assertNull(TelephoneNumberUtil.getNationalNumber("12", "IT"));
        assertNull(TelephoneNumberUtil.getNationalNumber("not a number", "IT"));
    }

    @Test
    public void countryListCarriesPrefixes() {
        assertTrue(TelephoneNumberUtil.getPhoneCode().stream()
                .anyMatch(c -> c.getCode().equals("IT") && c.getTelephonePrefix().equals("+39")));
    }
}
