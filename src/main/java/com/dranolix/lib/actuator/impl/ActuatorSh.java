/*
 * Implements the SH text exchange over a byte channel whose raw read and write subclasses supply.
 * attemptConnection performs the handshake, initActuator sends two setup commands through tx, and
 * txSpecific writes a command, reads until a prompt byte, strips the echoed command and sorts the
 * reply into ok, error or timeout. A reply counts as complete and valid only when its last
 * character is one of the prompts in VALID_PROMPTS. FIFO-full replies make txSpecific resend the
 * same command after a pause.
 */
package com.dranolix.lib.actuator.impl;

import com.dranolix.lib.actuator.ActuatorReturn;
import com.dranolix.lib.actuator.ActuatorReturnType;

import java.util.Arrays;

public abstract class ActuatorSh extends ActuatorBase {

	/**
	 * Must appear in the handshake reply after the terminal-mode key sequence, and the reply must
	 * also end in a prompt.
	 */
	private final static String CONNECTION_SUCCESSFUL_RESPONSE = "#i01";
	/**
	 * Matched anywhere in a reply, not only at its start.
	 */
	private static final String ERROR_PREFIX = "?0-";
	/**
	 * Matched only at the start of the echo-stripped reply; it triggers a resend instead of an
	 * error.
	 */
	private static final String FIFO_FULL_RESPONSE = "?0-g01";
	/**
	 * Final-character markers that end a reply; the serial reader also stops polling as soon as
	 * one of these bytes arrives.
	 */
	private static final char[] VALID_PROMPTS = { '$', '|', '~' };
	protected final static String CMD_CR = "\r";
	/**
	 * At most four writes of one command; each FIFO-full reply costs a 500 ms pause, about 2 s in
	 * all before giving up.
	 */
	private static final int TX_RETRY_TIMES = 4;
	private static final long TX_RETRY_DELAY = 500;
	// NB !!! time must be enough to transmit a Sh response
	private static final long timeOutMillis = 2000;
	/**
	 * Capacity of each read buffer, so the whole reply, echo included, has to fit in it.
	 */
	private static final int readBufferlength = 256;

	private final String comPort;
	/**
	 * Set true in the constructor and not changed here. While true, getResponseFromBuffer drops as
	 * many leading bytes as the sent command has.
	 */
	private boolean echoOn;

	public ActuatorSh(String comPort) {
		super();
		this.comPort = comPort;
		this.echoOn = true;
	}

	protected final String getComPort() {
		return comPort;
	}

	// === actuator initialization ===========================================

	/**
	 * Method that initializes a connection to a SH actuator.
	 * 
	 * @return
	 * @throws Exception
	 */
	protected ActuatorReturn attemptConnection() throws Exception {
		/* try connection */
		String connInitResponse = null;
		// Reused for both reads; lowLevelRead clears it first.
		byte[] cbuf = new byte[readBufferlength];
		try {
			// First probe is a bare carriage return: a reply ending in a prompt means the device
			// already answers, and that reply is returned as ok.
			int count = lowlevelWrite(CMD_CR.getBytes());
			Thread.sleep(200);
			count = lowLevelRead(cbuf, timeOutMillis);
			// A count of 0 means the read hit its timeout. With a null command the whole read is
			// kept, so the reply is non-empty here.
			if (count != 0) {
				String firstResponse = getResponseFromBuffer(cbuf, null, count);
				// check that the last char is a valid prompt
				char lastResponseChar = firstResponse.charAt(firstResponse.length() - 1);
				if (isValidPrompt(lastResponseChar)) {
					return new ActuatorReturn(ActuatorReturnType.ok, firstResponse);
				}
			}

			/* Ctrl+G + C to return to terminal mode */
			lowlevelWrite(new byte[] { 0x7, 0x7, 0x43 });

			// The 200 ms pauses give the device time to switch mode before Enter is sent and its
			// prompt is read.
			Thread.sleep(200);

			/* Enter */
			count = lowlevelWrite(CMD_CR.getBytes());
			Thread.sleep(200);

			/* get response */
			count = lowLevelRead(cbuf, timeOutMillis);

			ActuatorReturn actuatorReturn;
			// Silence after the mode switch is reported as error, not as timeout.
			if (count == 0) {
				actuatorReturn = new ActuatorReturn(ActuatorReturnType.error, null);
			} else {
				connInitResponse = getResponseFromBuffer(cbuf, null, count);
				// Accepted when the reply contains "#i01" and ends in a prompt, or is exactly one
				// prompt character: "$" passes, and "#i01" without a final prompt fails.
				if (isSuccessfulConnectionResponse(connInitResponse)) {
					actuatorReturn = new ActuatorReturn(ActuatorReturnType.ok, connInitResponse);
				} else {
					actuatorReturn = new ActuatorReturn(ActuatorReturnType.error, connInitResponse);
				}
			}
			// connInitResponse is still null when nothing was read, so the trace then shows null.
			traceLog(getClass(), "initConnection response {" + connInitResponse + "}");
			return actuatorReturn;
		} catch (Exception ex) {
			// The exception is printed and rethrown; the serial subclass turns it into an error
			// result.
			ex.printStackTrace();
			throw ex;
		}

	}

	/**
	 * Method to check connected actuator and, if the actuator adaptor supports,
	 * check also its functions such as channel number, firmware version, etc
	 */
	@Override
	protected ActuatorReturn initActuator() {

		traceLog(getClass(), "initActuator: Initialize actuator...");

		// Sent through tx rather than txSpecific, so the base class logs each command and prints
		// non-ok replies. The first non-ok result is returned unchanged and stops the sequence.
		ActuatorReturn resp = tx("%99\r");
		if (resp.getType() != ActuatorReturnType.ok) {
			return resp;
		}

		resp = tx("%98\r");
		if (resp.getType() != ActuatorReturnType.ok) {
			return resp;
		}

		// The replies' text is discarded; success carries null data.
		return new ActuatorReturn(ActuatorReturnType.ok, null);
	}

	@Override
	public ActuatorReturn txSpecific(String str) {

		// Nothing is written for a null or empty command, yet it still counts as ok with null
		// data.
		if (str == null || str.length() == 0) {
			traceLog(getClass(), "WARNING : null or empty command");
			return new ActuatorReturn(ActuatorReturnType.ok, null);
		}

		int count = 0;
		boolean correctAnswer = false;

		byte[] cbuf = new byte[readBufferlength];
		String response = null;
		try {
			// Loops only while replies are FIFO full; any other reply, or a timeout, leaves the
			// loop or the method at once.
			while (!correctAnswer && count < TX_RETRY_TIMES) {

				/* send command */
				byte[] command = str.getBytes();

				// TODO valorizzare echon se si vede l'eco
				lowlevelWrite(command);

				/* no response is read for &08 / &8 commands */
				if (str.startsWith("&08") || str.startsWith("&8")) {
					// The reply for these commands is never read; callers get ok with a synthetic
					// "$" prompt. The ConnectionMode commands below all start with "&08" and take
					// this path.
					return ActuatorReturn.createOk("$");
				}

				/* read response */
				int readCount = lowLevelRead(cbuf, timeOutMillis);
				// lowLevelRead gives 0 when no prompt came within 2000 ms; that ends the call as
				// timeout without a retry.
				if (readCount == 0) {
					return new ActuatorReturn(ActuatorReturnType.timeout, null);
				}
				// Echo stripping: sending "%99\r" (4 bytes) and reading "%99\r$" (5 bytes) leaves
				// "$".
				response = getResponseFromBuffer(cbuf, command, readCount);
				if (isFifoFullResponse(response)) {
					traceLog(getClass(), "tx send {" + str + "} FIFO FULL, retrying in 500 ms...");
					correctAnswer = false;
					count++;

					try {
						Thread.sleep(TX_RETRY_DELAY);
					} catch (InterruptedException ex) {
						ex.printStackTrace();
						Thread.currentThread().interrupt();
						// The interrupt flag is restored, and the FIFO-full reply is returned as
						// an error.
						return new ActuatorReturn(ActuatorReturnType.error, response);
					}
					// Cleared so a reply from an earlier attempt is not reported if the loop ends
					// on the retry limit.
					response = "";
				} else {
					correctAnswer = true;
				}

			}

			// count reaches TX_RETRY_TIMES only when all four attempts got FIFO full.
			if (count == TX_RETRY_TIMES) {
				traceLog(getClass(), "tx send {" + str + "} FIFO FULL !!!");
				return new ActuatorReturn(ActuatorReturnType.error, str + " : FIFO FULL");
			} else {
				traceLog(getClass(), "tx send {" + str + "} response {" + response + "}");
				// The error prefix is checked before the prompt, so "?0-x$" is an error even
				// though it ends in a prompt. A reply with no final prompt is also an error.
				if (isErrorResponse(response)) {
					return new ActuatorReturn(ActuatorReturnType.error, response);
				} else if (isValidResponse(response)) {
					return new ActuatorReturn(ActuatorReturnType.ok, response);
				} else {
					return new ActuatorReturn(ActuatorReturnType.error, response);
				}
			}

		} catch (Exception ex) {
			ex.printStackTrace();
			// Any runtime failure during the exchange becomes an error carrying the last reply
			// read, or null.
			return new ActuatorReturn(ActuatorReturnType.error, response);
		}
	}

	// === utility functions =================================================

	protected final String getResponseFromBuffer(byte[] cbuf, byte[] command, int count) {
		// Copies the first count bytes and decodes them with the platform default charset. A null
		// or empty buffer gives "". With echo on and a command given, count must be at least the
		// command's length or Arrays.copyOfRange throws. A read exactly as long as the command is
		// taken as echo only and gives "".
		String result = "";
		if (cbuf == null || cbuf.length == 0) {
			result = "";
		} else {
			byte[] data = Arrays.copyOf(cbuf, count);
			if (echoOn && command != null) { // the echoed command precedes the response
				if (data.length == command.length) {
					result = "";
				} else {
					byte[] resp = Arrays.copyOfRange(data, command.length, data.length);
					result = new String(resp);
				}
			} else {
				result = new String(data);
			}
		}
		return result;
	}

	/**
	 * Null and empty replies are not errors; otherwise "?0-" anywhere marks one.
	 */
	protected final boolean isErrorResponse(String aResponse) {
		if (aResponse == null)
			return false;

		if (aResponse.length() == 0) {
			return false;
		}

		if (aResponse.contains(ERROR_PREFIX)) {
			return true;

		} else {
			return false;
		}
	}

	/**
	 * True only when the last character is a prompt; null or empty is invalid.
	 */
	protected final boolean isValidResponse(String aResponse) {
		if (aResponse == null)
			return false;

		if (aResponse.length() == 0) {
			return false;
		}

		char last = aResponse.charAt(aResponse.length() - 1);
		return isValidPrompt(last);
	}

	protected final boolean isValidPrompt(char aCharacter) {

		for (char b : VALID_PROMPTS) {
			if (aCharacter == b) {
				return true;
			}
		}
		return false;
	}

	protected final boolean isSuccessfulConnectionResponse(String aResponse) {

		if (aResponse == null) {
			return false;
		}

		if (aResponse.length() == 0) {
			return false;
		}

		if (aResponse.contains(CONNECTION_SUCCESSFUL_RESPONSE) && this.isValidResponse(aResponse)) {
			return true;
		} else {
			for (char b : VALID_PROMPTS) {
				if (aResponse.equals("" + b)) {
					return true;
				}
			}
			return false;
		}

	}

	/**
	 * Null or empty never counts as FIFO full.
	 */
	protected final boolean isFifoFullResponse(String aResponse) {
		if (aResponse == null)
			return false;

		if (aResponse.length() == 0) {
			return false;
		}

		if (aResponse.startsWith(FIFO_FULL_RESPONSE)) {
			return true;
		} else {
			return false;
		}
	}

	protected final void clearBuffer(byte[] buffer) {
		Arrays.fill(buffer, (byte) 0);
	}

	/**
	 * Implementations return the number of bytes placed in buffer; 0 means no complete reply
	 * within timeout, and callers treat it as no answer.
	 */
	protected abstract int lowLevelRead(byte[] buffer, long timeout);

	/**
	 * Returns the byte count written; the callers here ignore it.
	 */
	protected abstract int lowlevelWrite(byte[] buffer);

	// === enum ConnectionMode
	// ========================================================================
	protected enum ConnectionMode {
		/**
		 * Each command begins with "&08", so txSpecific sends it without reading a reply.
		 */
		TERMINAL("&08,1" + CMD_CR), PC_ECHO_OFF("&08,2" + CMD_CR), PC_ECHO_ON("&08,3" + CMD_CR);

		private final String cmd;

		private ConnectionMode(String cmd) {
			this.cmd = cmd;
		}

		public String getCmd() {
			return cmd;
		}
	}

}
