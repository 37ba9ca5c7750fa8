/*
 * Converts an RCPosition to and from a compact text form: the "Pos" prefix, then an axis letter
 * and a number for each set axis. Encoding writes X, Y, Z, A, B and C in that fixed order and
 * skips null axes. Each number is formatted by the nested formatter using the class's fixed
 * precision. Decoding checks the prefix, then alternately reads one axis character and the run of
 * number characters after it, storing each value on a new RCPosition.
 */
package com.dranolix.ws.cam.svc.protocol.adaptors;

import com.dranolix.ws.cam.svc.protocol.RCAxisType;
import com.dranolix.ws.cam.svc.protocol.RCPosition;

import java.util.Locale;

public class RCPositionAdaptor {
	
	private static final String prefix = "Pos";
	
	public static String positionToString(RCPosition position) {
		if( position == null )
			return null;
		
		// For example, X=1.5 and Z=-3 with the other axes null gives "PosX1.50Z-3.00".
		StringBuilder sb = new StringBuilder(prefix);
		if( position.getX() != null ) {
			sb.append( 'X').append(formatQuota(position.getX()));
		}
		if( position.getY() != null ) {
			sb.append( 'Y').append(formatQuota(position.getY()));
		}
		if( position.getZ() != null ) {
			sb.append( 'Z').append(formatQuota(position.getZ()));
		}
		if( position.getA() != null ) {
			sb.append( 'A').append(formatQuota(position.getA()));
		}
		if( position.getB() != null ) {
			sb.append( 'B').append(formatQuota(position.getB()));
		}
		if( position.getC() != null ) {
			sb.append( 'C').append(formatQuota(position.getC()));
		}
		
		return sb.toString();
	}

	/**
	 * Exactly "Pos" yields an empty position. An IllegalArgumentException is thrown for a string
	 * shorter than the prefix, a wrong prefix, a character that RCAxisType.valueOf rejects, or an
	 * axis with no number; a parse failure throws NumberFormatException, which is a subclass.
	 */
	public static RCPosition stringToPosition(String string) throws IllegalArgumentException {
		if( string == null )
			return null;
		
		int index = findPrefix(string, 0);
		RCPosition position = new RCPosition();
		RCAxisType axis = null;
		while( (axis = findAxis(string, index)) != null ) {
			// Skips the axis character so findAxisQuota starts at the number. Its return value
			// points at the next axis letter or at the end of the string.
			index++;
			index = findAxisQuota(string, index, axis, position);
		}
		return position;
	}
	
	private static String formatQuota(Double quota) {
		return CncQuotaFormatter.format(quota, precision);
	}

	/**
	 * DECIMAL gives every encoded value two rounded decimals, so decoding returns values rounded
	 * to hundredths.
	 */
	private static final RCAxisPrecision precision = RCAxisPrecision.DECIMAL;
	
	private static class CncQuotaFormatter {
		
		/**
		 * Locale.US keeps the decimal separator as '.', which isQuotaChar accepts when decoding.
		 */
		private static final Locale locale = Locale.US;
		private static final String integerFormatString = "%.0f";
		private static final String decimalFormatString = "%.2f";
		
		public static String format(double value, RCAxisPrecision precision) {
			String s = null;
			switch ( precision ) {
				case DECIMAL:
					s = String.format(locale, decimalFormatString, value);
					break;
				case INTEGER:
					s = String.format(locale, integerFormatString, value);
					break;
				default:
					System.out.println("DEBUG : QuotaFormatter : invalid precision = " + precision.name());
					System.out.println("        using INTEGER");
					s = String.format(locale, integerFormatString, value);
					break;
			}
			return s;
		}
		
	}
	
	public enum RCAxisPrecision {
		INTEGER,
		DECIMAL
	}

	
	//----------------------------------------------------
	// STRING DECODE
	//----------------------------------------------------
	
	private static int findPrefix(String string, int start) throws IllegalArgumentException {
		int prefixLength = prefix.length();
		if( start + prefixLength > string.length() )
			throw new IllegalArgumentException( "Invalid string length" );
			
		if( !string.substring(start, start + prefixLength).equals( prefix ) ) {
			throw new IllegalArgumentException( "Missing prefix" );
		}
		
		return start + prefixLength;
	}
	
	private static RCAxisType findAxis ( String string, int start ) throws IllegalArgumentException {
		RCAxisType axis = null;
		
		if( start >= string.length() )
			return null;
		
		String axisString = "" + string.charAt( start );
		
		try {
			axis = RCAxisType.valueOf(axisString);
		} catch ( IllegalArgumentException e ) {
			throw new IllegalArgumentException( "Invalid string format" );
		}
		
		return axis;
	}
	
	private static int findAxisQuota( String string, int start, RCAxisType axis, RCPosition position ) throws IllegalArgumentException {
		if( start >= string.length() )
			throw new IllegalArgumentException("Invalid string format");
		
		StringBuilder doubleString = new StringBuilder( "" );
		
		char next = 0;
		int nextIdx = start;
		
		// Stops at the first character that is not a digit, '.' or '-', which is normally the next
		// axis letter. For example, "1.50Z-3.00" read from index 0 collects "1.50".
		while ( nextIdx < string.length() && isQuotaChar(next = string.charAt( nextIdx )) ) {
			doubleString.append(next);
			++nextIdx;
		}

		position.setSmart(axis, Double.parseDouble(doubleString.toString()));
		return nextIdx;
	}
	
	// Accepts the sign too, since formatted quotas may be negative
	private static boolean isQuotaChar(char c) {
		return ( Character.isDigit(c) || c == '.' || c == '-' );
	}

}
