/*
 * Holds a six-axis position as nullable Double values, one per axis X, Y, Z, A, B and C; null
 * means the axis has no value. Setters and add methods return the same instance so calls can be
 * chained. The Smart methods pick the axis from an RCAxisType and hand off to the matching
 * per-axis method. The add methods refuse to add onto an axis that is still null.
 */
package com.dranolix.ws.cam.svc.protocol;

public class RCPosition {
	
	private Double X;
	private Double Y;
	private Double Z;
	private Double A;
	private Double B;
	private Double C;

	public RCPosition() {
		// Starts with every axis null, so any add call on this instance throws until that axis is
		// set.
		this(null, null, null, null, null, null);
	}

	public RCPosition(Double x, Double y, Double z, Double a, Double b, Double c) {
		super();
		X = x;
		Y = y;
		Z = z;
		A = a;
		B = b;
		C = c;
	}
	
	/**
	 * Copies the six field references; Double is immutable, so later sets or adds on either
	 * instance leave the other unchanged.
	 */
	public RCPosition(RCPosition position) {
		this.X = position.X;
		this.Y = position.Y;
		this.Z = position.Z;
		this.A = position.A;
		this.B = position.B;
		this.C = position.C;
	}

	public Double getX() {
		return X;
	}

	public RCPosition setX(Double x) {
		X = x;
		return this;
	}

	public Double getY() {
		return Y;
	}

	public RCPosition setY(Double y) {
		Y = y;
		return this;
	}

	public Double getZ() {
		return Z;
	}

	public RCPosition setZ(Double z) {
		Z = z;
		return this;
	}

	public Double getA() {
		return A;
	}

	public RCPosition setA(Double a) {
		A = a;
		return this;
	}

	public Double getB() {
		return B;
	}

	public RCPosition setB(Double b) {
		B = b;
		return this;
	}

	public Double getC() {
		return C;
	}

	public RCPosition setC(Double c) {
		C = c;
		return this;
	}
	
	/**
	 * Throws before summing when X is null, since unboxing null would fail; example: X of 10.0
	 * with addX(2.5) gives 12.5.
	 */
	public RCPosition addX(double x) throws Exception {
		checkNotNull(X);
		X = X + x;
		return this;
	}
	
	public RCPosition addY(double y) throws Exception {
		checkNotNull(Y);
		Y = Y + y;
		return this;
	}
	
	public RCPosition addZ(double z) throws Exception {
		checkNotNull(Z);
		Z = Z + z;
		return this;
	}
	
	public RCPosition addA(double a) throws Exception {
		checkNotNull(A);
		A = A + a;
		return this;
	}
	
	public RCPosition addB(double b) throws Exception {
		checkNotNull(B);
		B = B + b;
		return this;
	}
	
	public RCPosition addC(double c) throws Exception {
		checkNotNull(C);
		C = C + c;
		return this;
	}
	
	/**
	 * Shared guard for all six add methods; the message is the only detail the caller gets.
	 */
	private static void checkNotNull(Double k) throws Exception {
		if(k == null)
			throw new Exception("TryToSumToNullValue");
	}
	
	
	/**
	 * Returns null when the chosen axis has no value; the trailing return is reached only if type
	 * matches no case, and a null type throws NullPointerException from the switch.
	 */
	public Double getSmart(RCAxisType type) {
		switch(type) {
			case X : return getX();
    		case Y : return getY();
    		case Z : return getZ();
    		case A : return getA();
    		case B : return getB();
    		case C : return getC();
		}
		return null;
	}
	
	/**
	 * Every case stores the passed value on the chosen axis.
	 */
	public RCPosition setSmart(RCAxisType type, double value) {
		// The double is boxed onto the chosen axis, so this never stores null; an unmatched type
		// leaves the position as it was.
		switch(type) {
		case X : return setX(value);
		case Y : return setY(value);
		case Z : return setZ(value);
		case A : return setA(value);
		case B : return setB(value);
		case C : return setC(value);
		default : return this;
		}	
	}
	
	/**
	 * Throws when the chosen axis is still null; example: addSmart(Z, -1.0) on a Z of 5.0 leaves Z
	 * at 4.0.
	 */
	public RCPosition addSmart(RCAxisType type, double value) throws Exception {
		switch(type) {
		case X : return addX(value);
		case Y : return addY(value);
		case Z : return addZ(value);
		case A : return addA(value);
		case B : return addB(value);
		case C : return addC(value);
		default : return this;
		}	
	}
	

	@Override
	public String toString() {
		return "RCPosition [X=" + X + ", Y=" + Y + ", Z=" + Z + ", A=" + A + ", B=" + B + ", C=" + C + "]";
	}

	
}
