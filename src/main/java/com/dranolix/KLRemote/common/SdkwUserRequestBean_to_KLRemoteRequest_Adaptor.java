/*
 * Converts user requests to and from the request format: the type name is the command, the first
 * parameter is the message id, and any further parameters carry the message data as strings.
 */
package com.dranolix.KLRemote.common;

import com.dranolix.machine.link.router.MessageDataDetails;
import com.dranolix.sdkw.SdkwUserRequestType;

import java.util.ArrayList;
import java.util.List;

import org.apache.xmlrpc.XmlRpcRequest;

public class SdkwUserRequestBean_to_KLRemoteRequest_Adaptor {

	@Deprecated
	public static KLRemoteRequest adapt(SdkwUserRequestBean item) {
		return SdkwUserRequestBean_to_KLRemoteRequest_Adaptor.adapt(item.getRequestType(), item.getMessageId(), item.getMessageData());
	}

	@Deprecated
	private static KLRemoteRequest adapt(SdkwUserRequestType requestType, String messageId, Object messageData) {
		// One string per MessageDataDetails entry, the string itself, or toString of anything
		// else; null data gives none.
		List<String> messageDataList = new ArrayList<String>();
		if (messageData != null) {
			try {
				if (messageData instanceof MessageDataDetails) {
					MessageDataDetails details = (MessageDataDetails) messageData;
					for (MessageDataDetails.MessageDataDetailsBean bean : details.getMessageDataDetails()) {
						messageDataList.add(bean.toString());
					}
				} else if (messageData instanceof String) {
					messageDataList.add((String) messageData);
				} else {
					messageDataList.add(messageData.toString());
				}
			} catch (Throwable th) {
				th.printStackTrace();
				messageDataList.add(th.toString());
			}
		}
		// First slot holds the message id, followed by the message data entries
		String[] parameters = new String[1 + messageDataList.size()];
		// Example: id "m1" with data "a" and "b" gives ["m1", "a", "b"].
		parameters[0] = messageId;
		for (int j = 0; j < messageDataList.size(); j++) {
			parameters[1 + j] = messageDataList.get(j);
		}
		return new KLRemoteRequest(requestType.name(), parameters);
	}

	public static SdkwUserRequestBean adapt(XmlRpcRequest request) {
		SdkwUserRequestType command = SdkwUserRequestType.valueOf(request.getMethodName());
		String messageId = (String) request.getParameter(0);

		// Stays null when only the message id is present; each extra value is converted with
		// toString.
		String[] messageData = null;
		if (request.getParameterCount() > 1) {
			messageData = new String[request.getParameterCount() - 1];
			for (int i = 1; i < request.getParameterCount(); i++) {
				messageData[i - 1] = request.getParameter(i).toString();
			}
		}

		return new SdkwUserRequestBean(command, messageId, messageData);
	}

}
