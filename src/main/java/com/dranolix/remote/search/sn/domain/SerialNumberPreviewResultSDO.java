package com.dranolix.remote.search.sn.domain;

/**
 * Serial number found through a cylinder: the same fields as a serial number result.
 */
public class SerialNumberPreviewResultSDO extends SerialNumberResultSDO {
	private static final long serialVersionUID = 1L;

	public SerialNumberPreviewResultSDO() {
		super();
	}
}
