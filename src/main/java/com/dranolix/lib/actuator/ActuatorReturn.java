/*
 * Immutable result of an actuator call, pairing an ActuatorReturnType with optional reply text.
 * Callers test success with isOk or by comparing getType with ok. The createOk factories build the
 * common successful cases.
 */
package com.dranolix.lib.actuator;

public class ActuatorReturn {

	private final String data;

	private final ActuatorReturnType type;

	public ActuatorReturn(ActuatorReturnType aType, String aData)
	{
		super();
		this.data = aData;
		this.type = aType;
	}

	public String getData()
	{
		return data;
	}

	public ActuatorReturnType getType()
	{
		return type;
	}

	/**
	 * Compares the stored type with ok, so an instance built with a null type cannot answer this.
	 */
	public boolean isOk()
	{
		return type.equals(ActuatorReturnType.ok);
	}

	@Override
	public String toString()
	{
		return "ActuatorReturn [data=" + data + ", type=" + type + "]";
	}

	public static ActuatorReturn createOk(String aData)
	{
		return new ActuatorReturn(ActuatorReturnType.ok, aData);
	}
	
	/**
	 * Success with no payload: getData returns null.
	 */
	public static ActuatorReturn createOk()
	{
		return new ActuatorReturn(ActuatorReturnType.ok, null);
	}

}
