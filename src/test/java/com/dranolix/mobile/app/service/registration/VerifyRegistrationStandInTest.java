package com.dranolix.mobile.app.service.registration;

import static org.junit.Assert.assertEquals;

import com.dranolix.mobile.app.kct.KctTestApp;
import com.dranolix.mobile.app.registration.sms.SmsValidator;
import com.dranolix.mobile.app.user.TelephoneNumberCode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.kct.KctStandIn;

@RunWith(RobolectricTestRunner.class)
public class VerifyRegistrationStandInTest {

    private VerifyRegistrationService verification;

    @Before
    public void setUp() throws Exception {
        verification = KctTestApp.start().getVerifyRegistrationService();
    }

    @After
    public void tearDown() throws Exception {
        KctTestApp.stop();
    }

    @Test
    public void codeSentBySmsIsVerifiedOnce() {
        TelephoneNumberCode italy = new TelephoneNumberCode("IT", "+39", "Italy");

        assertEquals(VerifyRegistrationReturn.OK, verification.sendVerifyCode(italy, "3331234567"));
        String sms = KctStandIn.lastSmsTo("+393331234567");
        Integer code = Integer.valueOf(SmsValidator.parseSms(sms));

        // a wrong code keeps the sent one for another try; a match uses it up
        assertEquals(VerifyRegistrationReturn.CODE_NOT_MATCH, verification.verifyCode(code == 12345678 ? 87654321 : 12345678));
        assertEquals(VerifyRegistrationReturn.CODE_MATCH, verification.verifyCode(code));
        assertEquals(VerifyRegistrationReturn.VERIFY_PROCEDURE_ERROR, verification.verifyCode(code));
    }
}
