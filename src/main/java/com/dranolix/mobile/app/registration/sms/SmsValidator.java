/*
 * Static helpers that extract and check an eight-digit code from SMS text shaped as label, colon,
 * code. The code is the text between the first and second colon, with all whitespace removed.
 */
package com.dranolix.mobile.app.registration.sms;

import com.dranolix.mobile.app.log.KLog;

public class SmsValidator
{
	public static boolean isProviderValid(String smsProvider)
	{
		//TODO
		return true;
	}
	
	public static boolean isSmsValid(String smsText){
		boolean valid = false;
		
		if(smsText == null){
			valid = false;
		}else{
			valid = true;
			valid &= smsText.contains(":");
			String smsCode = parseSms(smsText);
			
			if(smsCode == null){
				return false;
			}
			
			valid &= smsCode.length() == 8;
			
			
			try{
				int code = Integer.parseInt(smsCode);
				// The range rejects signs and leading zeros that still give eight characters; for
				// example "01234567" parses to 1234567 and fails.
				valid &= (code >= 10000000 && code <= 99999999);
			}catch(NumberFormatException e){
				valid &= false;
			}
			
		}
		
		return valid;
	}	
	
	public static String parseSms(String smsText){
		KLog.d("SmsValidator", "parsing sms");
		// split drops trailing empty pieces, so "Code:" gives one piece and returns null, while
		// "Code: 1234 5678" gives "12345678".
		String[] splittedText = smsText.split(":");
		// text without a code part after ':'
		if(splittedText.length < 2){
			return null;
		}
		return splittedText[1].trim().replaceAll("\\s+","");
	}

	public static String parsePasteSmsCode(String smsText){
		// case we receive sms text body rather than just code
		if(smsText != null){
			if(smsText.contains(":")){
				// The -1 limit keeps the empty piece after a trailing colon, which then fails the
				// length check and yields null.
				smsText = smsText.split(":", -1)[1];
			}
			smsText = smsText.trim().replaceAll("\\s+","");
			if(smsText != null){
				boolean valid = smsText.length() == 8;

				try{
					int code = Integer.parseInt(smsText);
					valid &= (code >= 10000000 && code <= 99999999);
				}catch(NumberFormatException e){
					valid &= false;
				}
				if(!valid) smsText = null;
			}
		}
		return smsText;
	}
}
