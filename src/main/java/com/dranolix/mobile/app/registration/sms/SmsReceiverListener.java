/*
 * Callbacks for SMS outcomes: validation code found, sender rejected, body rejected.
 */
package com.dranolix.mobile.app.registration.sms;

public interface SmsReceiverListener
{
	public void onValidationCodeReceive(String validationCode);
	
	public void providerNotValid(String providerName);
	
	public void smsNotValid(String body);
}
