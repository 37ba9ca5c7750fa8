package com.dranolix.machine.link.router;

import java.util.ArrayList;
import java.util.List;

/**
 * Message data of a user request as named values. Each entry reads "key=value", the form in which
 * the message texts fill their {Msg...} placeholders.
 */
public class MessageDataDetails {

	private final List<MessageDataDetailsBean> messageDataDetails = new ArrayList<MessageDataDetailsBean>();

	public List<MessageDataDetailsBean> getMessageDataDetails() {
		return messageDataDetails;
	}

	public static class MessageDataDetailsBean {

		private final String key;
		private final String value;

		public MessageDataDetailsBean(String key, String value) {
			this.key = key;
			this.value = value;
		}

		@Override
		public String toString() {
			return key + "=" + value;
		}
	}
}
