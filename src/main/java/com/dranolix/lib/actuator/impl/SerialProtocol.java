package com.dranolix.lib.actuator.impl;

import com.fazecast.jSerialComm.SerialPort;

/**
 * Serial line settings of an SH board (baud rate, data bits, parity, stop bits, flow control) and
 * the CNC command that switches the board to them. The board answers the command at its current
 * settings and changes them afterwards, so the port is reconfigured after the answer.
 */
public enum SerialProtocol {
	_9600_8O1(9600, 8, SerialPort.ODD_PARITY, SerialPort.ONE_STOP_BIT, SerialPort.FLOW_CONTROL_DISABLED),
	_38400_8N1(38400, 8, SerialPort.NO_PARITY, SerialPort.ONE_STOP_BIT, SerialPort.FLOW_CONTROL_DISABLED);

	private final int baudRate;
	private final int numDataBits;
	private final int parity;
	private final int numStopBits;
	private final int flowControl;

	private SerialProtocol(int baudRate, int numDataBits, int parity, int numStopBits, int flowControl) {
		this.baudRate = baudRate;
		this.numDataBits = numDataBits;
		this.parity = parity;
		this.numStopBits = numStopBits;
		this.flowControl = flowControl;
	}

	public int getBaudRate() {
		return baudRate;
	}

	public int getNumDataBits() {
		return numDataBits;
	}

	public int getParity() {
		return parity;
	}

	public int getNumStopBits() {
		return numStopBits;
	}

	public int getFlowControl() {
		return flowControl;
	}

	/**
	 * Protocol command: "@20," then baud rate, data bits, parity letter and stop bits, e.g.
	 * "@20,38400,8N1\r".
	 */
	public String getCncCmd() {
		return "@20," + baudRate + "," + numDataBits + getParityLetter() + numStopBits + "\r";
	}

	private char getParityLetter() {
		switch (parity) {
			case SerialPort.ODD_PARITY:
				return 'O';
			case SerialPort.EVEN_PARITY:
				return 'E';
			default:
				return 'N';
		}
	}
}
