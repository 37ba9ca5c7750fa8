/*
 * Receives incoming SMS broadcasts, rebuilds the full message body from its PDUs, and reports the
 * result through an optional listener. Sender and body are checked with SmsValidator. A valid body
 * yields a parsed code; otherwise the listener is told which check failed. Without a listener,
 * only logging occurs.
 */
package com.dranolix.mobile.app.registration.sms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;

import com.dranolix.mobile.app.log.KLog;

public class SmsBroadcastReceiver extends BroadcastReceiver
{
	private static final String TAG = "SmsBroadcastReceiver";

	private SmsReceiverListener smsReceiverListener;

	public SmsBroadcastReceiver(SmsReceiverListener smsReceiverListener)
	{
		this.smsReceiverListener = smsReceiverListener;
	}

	/**
	 * Leaves the listener null, so every callback below is skipped.
	 */
	public SmsBroadcastReceiver()
	{
		this.smsReceiverListener = null;
	}

	@Override
	public void onReceive(Context context, Intent intent)
	{
		KLog.d(TAG, "onReceive");

		if (intent.getAction().equals("android.provider.Telephony.SMS_RECEIVED"))
		{
			Bundle smsBundle = intent.getExtras();
			SmsMessage[] msgs = null;
			String msg_from = "";
			String msgBody = "";
			// If the intent has no extras, sender and body stay empty strings and still go through
			// validation.
			if (smsBundle != null)
			{
				
				
				Object[] pdus = (Object[]) smsBundle.get("pdus");
				if (pdus == null)
				{
					KLog.e(TAG, "SmsBundle had no pdus key");
					return;
				}
				msgs = new SmsMessage[pdus.length];
				for (int i = 0; i < msgs.length; i++)
				{
					msgs[i] = SmsMessage.createFromPdu((byte[]) pdus[i]);
					// A long SMS can arrive as several PDUs, so their bodies are joined in order;
					// the sender is taken from the first one.
					msgBody+=msgs[i].getMessageBody();
				}
				msg_from = msgs[0].getOriginatingAddress();

			}
			
			if(SmsValidator.isProviderValid(msg_from)){
				if(SmsValidator.isSmsValid(msgBody)){
					if(smsReceiverListener != null){
						KLog.d(TAG, "sms body received");
						String code = SmsValidator.parseSms(msgBody);
						KLog.d(TAG, "sms code parsed");
						if(code!=null){
							smsReceiverListener.onValidationCodeReceive(code);
						}
					}
				}else{
					if(smsReceiverListener != null){
						smsReceiverListener.smsNotValid(msgBody);
					}
				}
			}else{
				if(smsReceiverListener != null){
					smsReceiverListener.providerNotValid(msg_from);
				}
			}

		}
	}
}
