/*
 * Drives an SH actuator over a jSerialComm serial port. ActuatorBase.open calls
 * configureConnection, which applies currentProtocol and opens the port. It then calls
 * initCommunication, which runs the handshake. When the default and work protocols differ,
 * initCommunication sends the work protocol's command and reopens the port with it.
 * currentProtocol is not reset on close, so after a switch a later open starts at workProtocol.
 * lowLevelRead polls the port until a prompt byte or the timeout, and ActuatorSh's handshake and
 * txSpecific depend on that.
 */
package com.dranolix.lib.actuator.impl;

import com.fazecast.jSerialComm.SerialPort;
import com.dranolix.lib.actuator.ActuatorReturn;
import com.dranolix.lib.actuator.ActuatorReturnType;

public class ActuatorShSerial extends ActuatorSh {

	private SerialPort serialPort;
	/**
	 * Protocol the port starts with; fixed at construction.
	 */
	private final SerialProtocol defaultProtocol;
	private final SerialProtocol workProtocol;
	/**
	 * Computed once with equals; when false, initCommunication never sends a protocol command.
	 */
	private final boolean changeProtocol;

	private SerialProtocol currentProtocol;

	public ActuatorShSerial(String comPort) {
		super(comPort);
		this.serialPort = SerialPort.getCommPort(getComPort());
		// These overridable getters run inside the constructor, before any subclass fields are
		// set, so overrides must return constants.
		this.defaultProtocol = getDefaultSerialProtocol();
		this.workProtocol = getWorkSerialProtocol();
		this.changeProtocol = !this.defaultProtocol.equals(this.workProtocol);
		this.setCurrentProtocol(defaultProtocol);
	}
	
	protected SerialProtocol getDefaultSerialProtocol() {
		return SerialProtocol._9600_8O1;
	}
	

	protected SerialProtocol getWorkSerialProtocol() {
		return SerialProtocol._38400_8N1;
	}

	protected final SerialPort getSerialPort() {
		return this.serialPort;
	}

	protected final SerialProtocol getCurrentProtocol() {
		return currentProtocol;
	}

	protected final void setCurrentProtocol(SerialProtocol currentProtocol) {
		this.currentProtocol = currentProtocol;
	}

	@Override
	public boolean isOpen() {
		return serialPort != null && serialPort.isOpen();
	}

	/**
	 * Method to change the actuator protocol by sending the protocol command
	 * 
	 * @param serialProtocol
	 * @return
	 */
	protected ActuatorReturn changeActuatorProtocol(SerialProtocol serialProtocol) {
		
		// Goes through tx, so the command is logged and the reply sorted like any other.
		return tx(serialProtocol.getCncCmd());
	}

	@Override
	public ActuatorReturn closeSpecific() {
		
		traceLog(getClass(), "open: Close actuator...");
		boolean closingResult = false;
		// Only an open port can close successfully; closing a port that is already closed reports
		// error.
		if(isOpen()) {
			closingResult = serialPort.closePort();
			// A 20 ms pause lets the port state settle before it is rechecked; an interruption
			// here is ignored.
			try {Thread.sleep(20);} catch (InterruptedException e) {}
			closingResult &= !serialPort.isOpen();
		}
		
		
		if (closingResult) {
			return new ActuatorReturn(ActuatorReturnType.ok, null);
		} else {
			return new ActuatorReturn(ActuatorReturnType.error, null);
		}

	}

	@Override
	protected ActuatorReturn configureConnection() {

		// reset port before applying the current protocol
		serialPort.closePort();

		// Settings are applied while the port is closed, all taken from currentProtocol.
		serialPort.setBaudRate(getCurrentProtocol().getBaudRate());
		serialPort.setNumDataBits(getCurrentProtocol().getNumDataBits());
		serialPort.setNumStopBits(getCurrentProtocol().getNumStopBits());
		serialPort.setParity(getCurrentProtocol().getParity());
		serialPort.setFlowControl(getCurrentProtocol().getFlowControl());

		/* serial port opening */
		traceLog(getClass(), "openConnection: SerialProtocol {" + getCurrentProtocol().name() + "}");

		serialPort.openPort();

		// Success means only that the port opened; no bytes have been exchanged yet.
		if (serialPort.isOpen()) {
			return new ActuatorReturn(ActuatorReturnType.ok, null);
		} else {
			return new ActuatorReturn(ActuatorReturnType.error, null);
		}
	}

	@Override
	protected ActuatorReturn initCommunication() {

		ActuatorReturn actuatorReturn;
		try {
			actuatorReturn = this.attemptConnection();
		} catch (Exception ex) {
			return new ActuatorReturn(ActuatorReturnType.error, null);
		}

		// Passed through untouched whatever the protocol setting.
		if (actuatorReturn.getType() == ActuatorReturnType.timeout) {
			return actuatorReturn;
		} else if (!changeProtocol) {
			// there's no protocol change
			if (actuatorReturn.getType() == ActuatorReturnType.ok) {
				return actuatorReturn;

			} else {
				return new ActuatorReturn(ActuatorReturnType.error, null);
			}
		} else {

			// The handshake worked at the default protocol, so the device is told to switch before
			// the port follows.
			if (actuatorReturn.getType() == ActuatorReturnType.ok) {

				/* change protocol to work */
				actuatorReturn = changeActuatorProtocol(workProtocol);
				// If the device rejects the change, both the port and currentProtocol stay at the
				// default protocol.
				if (actuatorReturn.getType() != ActuatorReturnType.ok) {
					return actuatorReturn;
				}

				/* reset port with the selected working protocol */
				serialPort.closePort();
				this.setCurrentProtocol(workProtocol);
				// Result is just whether the port reopened; the first exchange at the new protocol
				// is initActuator, which ActuatorBase.open runs next.
				return configureConnection();

			} else {
				/* reset port with the selected working protocol */
				serialPort.closePort();
				// The handshake failed at the default protocol, so the device may already use the
				// work protocol. The port is reopened with it, and a second handshake decides the
				// result.
				this.setCurrentProtocol(workProtocol);
				configureConnection();
				try {
					return attemptConnection();
				} catch (Exception ex) {
					return new ActuatorReturn(ActuatorReturnType.error, null);
				}

			}

		}

	}

	@Override
	protected int lowLevelRead(byte[] buffer, long timeoutMillis) {
		// Clears the whole caller buffer, then collects 32-byte chunks every 10 ms. With a 2000 ms
		// timeout that is about 200 polls at most.
		clearBuffer(buffer);
		byte[] readBuf = new byte[32];
		boolean endTxFound = false;
		boolean timeOut = false;
		long startTimeMillis = System.currentTimeMillis();
		int totalRead = 0;
		while (!endTxFound && !timeOut) {

			try {
				Thread.sleep(10);
			} catch (InterruptedException ex) {
				Thread.currentThread().interrupt();
				// An interruption ends the loop as a timeout once this pass is done, so the call
				// returns 0.
				timeOut = true;
			}

			int numBytes = this.getSerialPort().readBytes(readBuf, 32);
			if (numBytes < 0) {
				// A negative count from readBytes is a port failure and yields 0, the same as a
				// timeout.
				return 0;
			}
			for (int i = 0; i < numBytes; i++) {

				byte b = readBuf[i];

				// Each chunk is appended after totalRead, so the caller buffer must hold the whole
				// reply. Bytes after the prompt in the same chunk are kept too.
				buffer[totalRead + i] = readBuf[i];

				if (isValidPrompt((char) b)) {
					endTxFound = true;
				}
			}

			clearBuffer(readBuf);

			totalRead += numBytes;

			// The timeout is checked only while no prompt has arrived, and only after a poll, so
			// the wait can run one 10 ms step past timeoutMillis.
			if (!endTxFound && System.currentTimeMillis() - startTimeMillis > timeoutMillis) {
				timeOut = true;
			}

		}

		/* invalid response, timeout */
		if (timeOut) {

			return 0;

		} else {
			return totalRead;
		}
		
	}

	@Override
		protected int lowlevelWrite(byte[] buffer) {
		// A 10 ms pause follows every write; an interruption is printed and the flag is not
		// restored.
		int count = getSerialPort().writeBytes(buffer, buffer.length);
		try {
			Thread.sleep(10);
		} catch (InterruptedException ie) {
			ie.printStackTrace();
		}
		return count;
	}

}
