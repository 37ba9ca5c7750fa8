/*
 * Records the outcome of a movement search: the final position reached, or null on failure, plus
 * the ordered positions passed through. Nested enums name an attempt's outcome and a move
 * direction whose versor is 1 or -1.
 */
package com.dranolix.ws.cam.svc.protocol;

import java.util.ArrayList;
import java.util.List;

public class RCSmartMoveResult {

	private RCPosition finalPosition;
	private List<RCPosition> positionSequence;

	public RCSmartMoveResult() {
		super();
		finalPosition = null;
		positionSequence = new ArrayList<>();
	}
	
	/**
	 * Builds a new list, so adding to this sequence leaves the source's list unchanged; the
	 * RCPosition objects, final position included, are shared.
	 */
	public RCSmartMoveResult(RCSmartMoveResult smr) {
		super();
		finalPosition = smr.getFinalPosition();
		positionSequence = new ArrayList<>();
		List<RCPosition> smrPositionSequence = smr.getPositionSequence();
		for(RCPosition p : smrPositionSequence)
			addPositionToSequence(p);
	}

	public boolean isSuccesful() {
		return finalPosition != null;
	}

	public RCPosition getFinalPosition() {
		return finalPosition;
	}

	public void setFinalPosition(RCPosition finalPosition) {
		this.finalPosition = finalPosition;
	}

	public List<RCPosition> getPositionSequence() {
		return positionSequence;
	}

	/**
	 * Recreates the list if it is null, so adding never fails on a missing list.
	 */
	public void addPositionToSequence(RCPosition position) {
		if (positionSequence == null)
			positionSequence = new ArrayList<RCPosition>();
		positionSequence.add(position);
	}
	
	/**
	 * Joins a later result onto this one: this result's own final position is pushed into the
	 * sequence first, then the other's final position replaces it and its sequence follows.
	 * Example: this ends at P1 with [P0], result ends at P3 with [P2]; the merge gives [P0, P1,
	 * P2] ending at P3, or ending at null if result failed.
	 */
	@Deprecated
	public RCSmartMoveResult append(RCSmartMoveResult result) {
		if(this.isSuccesful()) this.addPositionToSequence(finalPosition);
		if(!result.isSuccesful()) this.finalPosition = null;
		else this.finalPosition = result.getFinalPosition();
		List<RCPosition> ps = result.getPositionSequence();
		for(RCPosition position : ps) this.addPositionToSequence(position); 
		return this;
	}

	public enum RcSmartMoveAttemptResult {
		GOOD, BAD
	}

	public enum RcSmartMoveDirectionType {
		POSITIVE, NEGATIVE;

		public RcSmartMoveDirectionType getOpposite() {
			return (POSITIVE == this) ? NEGATIVE : POSITIVE;
		}

		/**
		 * POSITIVE gives 1 and NEGATIVE gives -1, a sign factor for the direction.
		 */
		public double getVersor() {
			if (POSITIVE == this) {
				return 1;
			} else {
				return -1;
			}
		}
	}
}
