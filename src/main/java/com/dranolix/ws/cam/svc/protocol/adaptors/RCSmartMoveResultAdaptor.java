/*
 * Encodes an RCSmartMoveResult as text. The output is "Smr", then the position sequence in
 * brackets with comma-separated entries, then a '|' separator, then the final position. Each
 * position is encoded by RCPositionAdaptor.
 */
package com.dranolix.ws.cam.svc.protocol.adaptors;

import com.dranolix.ws.cam.svc.protocol.RCPosition;
import com.dranolix.ws.cam.svc.protocol.RCSmartMoveResult;

import java.util.List;

public class RCSmartMoveResultAdaptor {

	private static final String prefix = "Smr";
	private static final char separator = '|';
	private static final char listBegin = '[';
	private static final char listEnd = ']';
	private static final char listSeparator = ',';
	
	public static String resultToString( RCSmartMoveResult result ) {
		if( result == null )
			return null;
		
		StringBuilder sb = new StringBuilder(prefix);
		
		List<RCPosition> posSeq = result.getPositionSequence();
		if( posSeq != null ) {
			sb.append( RCPositionListToString(posSeq) );
		}
		// The separator is written even when either part is null, so a result with both parts null
		// becomes "Smr|". Two moves plus a final position give "Smr[PosX1.00,PosY2.00]|PosZ3.00".
		sb.append(separator);
		RCPosition finalPos = result.getFinalPosition();
		if( finalPos != null ) {
			sb.append(RCPositionAdaptor.positionToString(finalPos));
		}
		
		return sb.toString();
	}
	
	private static String RCPositionListToString( List<RCPosition> posList) {
		StringBuilder sb = new StringBuilder( "" + listBegin );
		for ( int i=0; i<posList.size(); ++i ) {
			if( i > 0 )
				sb.append( listSeparator );
			sb.append(RCPositionAdaptor.positionToString(posList.get(i)));
		}
		sb.append( listEnd );
		return sb.toString();
	}
}
