/*
 * Callback that turns a dialog request of a given button type into the user's answer.
 */
package com.dranolix.sdkw;

public interface SdkwUserRequestHandler {
	SdkwUserRequestReturn handleRequest(SdkwUserRequestType requestType, String message, Object extraData);
}
