/*
 * Holds a user request sent to the client: its type, a message id and message data of any type,
 * all fixed at construction.
 */
package com.dranolix.KLRemote.common;

import com.dranolix.sdkw.SdkwUserRequestType;

/**
 * Bean representing a user request message send to the client.
 * 
 */
public class SdkwUserRequestBean {

	private final SdkwUserRequestType requestType;
	private final String messageId;
	/**
	 * When built from an XML-RPC request, this is a String array of the extra parameters, or null.
	 */
	private final Object messageData;

	public SdkwUserRequestBean(SdkwUserRequestType requestType, String messageId, Object messageData) {
		this.requestType = requestType;
		this.messageId = messageId;
		this.messageData = messageData;
	}

	public final SdkwUserRequestType getRequestType() {
		return requestType;
	}

	public final String getMessageId() {
		return messageId;
	}

	public final Object getMessageData() {
		return messageData;
	}

}
