/*
 * Builds RCAnswer objects for CNC instruction replies, storing the return type by its enum name.
 */
package com.dranolix.ws.cam.svc.client.util;

import com.dranolix.ws.cam.svc.protocol.RCAnswer;
import com.dranolix.ws.cam.svc.protocol.RCCncReturnType;

public class RCAnswerUtil {
	
	public static RCAnswer createCncInstructionAnswer(int instructionId, RCCncReturnType returnType, String additionalInfo){
		// additionalInfo becomes the value and returnType.name() the type, so timeoutError gives
		// the type "timeoutError". A null returnType throws.
		return new RCAnswer(instructionId, additionalInfo, returnType.name());
	}

	
}
