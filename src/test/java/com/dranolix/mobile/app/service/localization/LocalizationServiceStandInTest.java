/*
 * Checks LocalizationService on the services started by KctTestApp, with one search by typed text
 * and country and one by position. setUp starts the services before each test and tearDown stops
 * them, so each test gets its own start.
 */
package com.dranolix.mobile.app.service.localization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dranolix.mobile.app.kct.KctTestApp;
import com.dranolix.mobile.app.localization.LocalizationBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LocalizationServiceStandInTest {

    private LocalizationService localization;

    @Before
    public void setUp() throws Exception {
        localization = KctTestApp.start().getLocalizationService();
    }

    @After
    public void tearDown() throws Exception {
        KctTestApp.stop();
    }

    @Test
    public void cityIsFoundByTypedTextAndCountry() throws Exception {
        // as CompanyDataRegistration searches while the user types
        List<LocalizationBean> places = localization.search("", "", "Trev", "Italy", "", "");

        // "Trev" is only the start of the name, and it matches one place: Treviso, with its
        // postcode and a lower-case country code.
        assertEquals(1, places.size());
        assertEquals("Treviso", places.get(0).getCityRegistration());
        assertEquals("31100", places.get(0).getPostcode());
        assertEquals("it", places.get(0).getCountry_code());
    }

    @Test
    public void positionGivesTheAddressAroundIt() throws Exception {
        // The latitude and longitude are passed as strings.
        List<LocalizationBean> places = localization.search("45.48", "9.19");

        assertEquals("Milano", places.get(0).getCityRegistration());
        // The point 0, -30 gives no address, and the result is an empty list.
        assertTrue(localization.search("0.0", "-30.0").isEmpty());
    }
}
