/*
 * Runs the phone verification of registration against the services that KctTestApp.start brings
 * up. A code is sent by SMS, read back from the SMS gateway's message list and checked against the
 * service. A separate test covers the paste parser, and another covers a wizard reset after an SMS
 * request. setUp and tearDown bracket each test with a start and a stop of the app, so the service
 * field always belongs to the current start.
 */
package com.dranolix.mobile.app.service.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.kct.KctTestApp;
import com.dranolix.mobile.app.registration.sms.SmsReceiverListener;
import com.dranolix.mobile.app.registration.sms.SmsValidator;
import com.dranolix.mobile.app.user.TelephoneNumberCode;
import com.dranolix.mobile.app.user.wizard.UserRegistrationWizardDefault;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class VerifyRegistrationStandInTest {

    /**
     * Set anew in each setUp from the started app's services.
     */
    private VerifyRegistrationService verification;

    @Before
    public void setUp() throws Exception {
        verification = KctTestApp.start().getVerifyRegistrationService();
    }

    @After
    public void tearDown() throws Exception {
        // Pairs with KctTestApp.start in setUp, so every test's start is followed by a stop even
        // when the test fails.
        KctTestApp.stop();
    }

    @Test
    public void codeSentBySmsIsVerifiedOnce() throws Exception {
        // Prefix "+39" joined to the national number "3331234567" gives "+393331234567", the
        // address lastSmsTo asks the gateway about.
        TelephoneNumberCode italy = new TelephoneNumberCode("IT", "+39", "Italy");

        assertEquals(VerifyRegistrationReturn.OK, verification.sendVerifyCode(italy, "3331234567"));
        // parseSms takes the code out of the last SMS body; Integer.valueOf throws
        // NumberFormatException if that text is not a number, which fails the test.
        Integer code = Integer.valueOf(SmsValidator.parseSms(lastSmsTo("+393331234567")));

        // a wrong code keeps the sent one for another try; a match uses it up
        assertEquals(VerifyRegistrationReturn.CODE_NOT_MATCH, verification.verifyCode(code == 12345678 ? 87654321 : 12345678));
        // The mismatch just before it picks 87654321 only when the sent code is 12345678, so it
        // never guesses right; since it did not consume the code, the real one still matches here.
        assertEquals(VerifyRegistrationReturn.CODE_MATCH, verification.verifyCode(code));
        // After a match there is no pending code, so the same code now gives
        // VERIFY_PROCEDURE_ERROR rather than CODE_MATCH or CODE_NOT_MATCH.
        assertEquals(VerifyRegistrationReturn.VERIFY_PROCEDURE_ERROR, verification.verifyCode(code));
    }

    /** A pasted text copied only up to the colon of "Verification code: 12345678" holds no code. */
    @Test
    public void pastedTextEndingAtTheColonGivesNoCode() {
        // The parser gives null, not an empty string, when nothing follows the colon.
        assertNull(SmsValidator.parsePasteSmsCode("Verification code:"));
    }

    @Test
    public void wizardResetAfterAnSmsRequestClosesCleanly() {
        UserRegistrationWizardDefault wizard = new UserRegistrationWizardDefault(MainContext.getInstance());
        wizard.init();
        wizard.setTelephoneNumberCode(new TelephoneNumberCode("IT", "+39", "Italy"));
        wizard.getUserProfile().setPhoneMobile("3331234567");
        // Sends the SMS for the selected prefix plus the profile's mobile number; the listener
        // does nothing because the test never waits for the message to arrive.
        assertEquals(VerifyRegistrationReturn.OK, wizard.requestMobileNumberValidation(new SmsReceiverListener() {
            @Override
            public void onValidationCodeReceive(String validationCode) {
            }

            @Override
            public void providerNotValid(String providerName) {
            }

            @Override
            public void smsNotValid(String body) {
            }
        }));

        // "change e-mail" resets the wizard; closing it afterwards unregisters nothing twice
        wizard.reset();
        // There is no assertion: the test passes as long as reset followed by finish throws
        // nothing.
        wizard.finish();
    }

    /** The phone's side: the stand-in gateway lists the messages a number received. */
    private static String lastSmsTo(String number) throws Exception {
        // The number is URL-encoded so its "+" survives the query string: "+393331234567" is sent
        // as "%2B393331234567".
        URL url = new URL(System.getProperty(StandInServer.SERVER_URL_PROPERTY) + "/sms/api/v1/messages?to="
                + URLEncoder.encode(number, "UTF-8"));
        try (InputStream in = url.openStream()) {
            // The gateway's JSON holds the messages in "data"; the last element is taken as the
            // latest, and with no message at all getJSONObject(-1) throws JSONException.
            JSONArray received = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("data");
            return received.getJSONObject(received.length() - 1).getString("text");
        }
    }
}
