/*
 * Mutable holder for one answer: an integer id, a string value and a string type. A no-argument
 * constructor and setters let it be filled field by field.
 */
package com.dranolix.ws.cam.svc.protocol;

public class RCAnswer {

	private int id;
	private String value, type;

	/**
	 * Leaves id at 0 and value and type at null.
	 */
	public RCAnswer() {
	}

	public RCAnswer(int id, String value, String type) {
		super();
		this.id = id;
		this.value = value;
		this.type = type;
	}

	public final int getId() {
		return id;
	}

	public final String getValue() {
		return value;
	}

	public final String getType() {
		return type;
	}

	public final void setId(int id) {
		this.id = id;
	}

	public final void setValue(String value) {
		this.value = value;
	}

	public final void setType(String type) {
		this.type = type;
	}

	@Override
	public String toString() {
		return "RCAnswer [id=" + id + ", value=" + value + ", type=" + type + "]";
	}

}
