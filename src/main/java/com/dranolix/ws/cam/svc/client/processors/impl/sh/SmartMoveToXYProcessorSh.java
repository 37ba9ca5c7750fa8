/*
 * Drives a contact-guided approach along X or Y toward a target coordinate. It checks the inputs,
 * then makes a linear read move along the main axis; if that move stops early, the tool backs off
 * by the jump distance and control passes to a recursive step. Each recursive step shifts sideways
 * along the other axis and repeats the main-axis read from there. It then records progress and
 * recurses, tries the opposite side once, or finishes. Every visited position is added to one
 * shared RCSmartMoveResult, which is returned when the target is reached, a band limit would be
 * crossed, or both sides fail.
 */
package com.dranolix.ws.cam.svc.client.processors.impl.sh;

import com.dranolix.lib.actuator.Actuator;
import com.dranolix.sdkw.SdkwMachineEventHandler;
import com.dranolix.sdkw.SdkwUserRequestHandler;
import com.dranolix.ws.cam.svc.client.processors.impl.SmartMoveToXYProcessor;
import com.dranolix.ws.cam.svc.protocol.RCAxisType;
import com.dranolix.ws.cam.svc.protocol.RCPosition;
import com.dranolix.ws.cam.svc.protocol.RCSmartMoveResult;

public class SmartMoveToXYProcessorSh extends SmartMoveToXYProcessor {

	public SmartMoveToXYProcessorSh(ShCommands shCommands, Actuator actuator,
			SdkwUserRequestHandler userRequestHandler, SdkwMachineEventHandler machineEventHandler) {
		super(shCommands, actuator, userRequestHandler, machineEventHandler);
	}

	protected RCSmartMoveResult smartMoveToXY(final RCPosition startPos,
			final RCAxisType axis, final double adjustToValue,
			final double upperLimit, final double lowerLimit,
			final double zJumpUpDistance, final double yShiftDistance,
			final RCSmartMoveResult.RcSmartMoveDirectionType direction,
			final Integer timeout) throws Exception {
		final ShCommands shCommands = (ShCommands) commands;
		try {
			
			// Both X and Y of the start position must be set, because later steps copy startPos
			// and overwrite only one axis of the copy.
			if (null == startPos.getX() || null == startPos.getY()) {
				System.out
						.println("ERRORE : posizione di partenza non completa : " + startPos);
				throw new IllegalArgumentException();
				
			}
			
			if (RCAxisType.X != axis && RCAxisType.Y != axis) {
				System.out.println("ERRORE : asse non valido : " + axis.toString());
				throw new IllegalArgumentException();
			}
			
			if (zJumpUpDistance <= 0) {
				System.out.println("ERRORE : retractDistance errata : " + zJumpUpDistance);
				throw new IllegalArgumentException();
			}
			
			// Limits are offsets from the start on the sideways axis, so upper must be positive
			// and lower negative; for example, upper 10 and lower -10 around a start of 50 give
			// the band 40..60.
			if (upperLimit <= 0 || lowerLimit >= 0) {
				System.out.println("ERRORE : limiti errati : lower=" + lowerLimit + " upper=" + upperLimit);
				throw new IllegalArgumentException();
			}
			
			// A sideways shift must be smaller than both offsets, so that at least one shift in
			// either direction lands inside the band.
			if (upperLimit <= yShiftDistance || -lowerLimit <= yShiftDistance) {
				System.out.println("ERRORE : limiti minori dello spostamento ortogonale");
				throw new IllegalArgumentException();
			}
			
			
			final int fr = shCommands.getReadFeedRate();
			final RCAxisType yaxis = (RCAxisType.X == axis ? RCAxisType.Y
					: RCAxisType.X);
			RCSmartMoveResult.RcSmartMoveDirectionType movedirection = null;
			
			double realZJumpUpDistance;

			// The backoff is signed against the travel direction. For example, a start of 20, a
			// target of 100 and a jump of 2 give realZJumpUpDistance -2 and POSITIVE, so after a
			// stop the tool steps back 2 toward the start.
			if (adjustToValue >= startPos.getSmart(axis)){
				realZJumpUpDistance = -zJumpUpDistance;
				movedirection = RCSmartMoveResult.RcSmartMoveDirectionType.POSITIVE;
			} else{
				realZJumpUpDistance = zJumpUpDistance;
				movedirection = RCSmartMoveResult.RcSmartMoveDirectionType.NEGATIVE;
			}

			final double startyc = startPos.getSmart(yaxis);
			
			final double upperLimityaxis = startyc + upperLimit;
			final double lowerLimityaxis = startyc + lowerLimit;

			final RCSmartMoveResult result = new RCSmartMoveResult();

			result.addPositionToSequence(startPos);
			
			waitForMovementEnd(timeout);

			if (isReadActive() && !reCheckSafePosition(result)) {
				System.out.println("WARNING : position not safe");
				return result;
			}

			// A null read means the linear move reached adjustToValue without stopping, so the
			// final position is the start with the main axis set to the target.
			Double read = readLinearToAxis(axis, adjustToValue, fr, "STOP", true, timeout);

			if (null == read){
				result.setFinalPosition(new RCPosition(startPos).setSmart(axis, adjustToValue));
				return result;
				
			}

			// The read value is where the main-axis move stopped, and fzju is that point pulled
			// back by the signed jump; for example, a stop at 60 with a jump of -2 gives 58.
			final double startAx = read;
			final RCPosition fzju = new RCPosition(startPos).setSmart(axis,
					startAx).addSmart(axis, realZJumpUpDistance);

			moveTo(fzju);

			result.addPositionToSequence(fzju);

			// Passing GOOD makes the first recursive step shift in the requested direction rather
			// than in its opposite.
			return smartMoveToXYRecursion(fzju, startAx,
					direction,
					RCSmartMoveResult.RcSmartMoveAttemptResult.GOOD, axis, yaxis, movedirection,
					adjustToValue, upperLimityaxis, lowerLimityaxis,
					realZJumpUpDistance, yShiftDistance, result, timeout);
			
			
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
	}

	/**
	 * Runs one attempt of the approach. After a GOOD attempt it shifts sideways in the current
	 * direction; after a BAD attempt it flips the direction and marks the attempt as a retry. So
	 * at most one opposite-side try follows a failure before the result is returned, and each
	 * successful hop adds one level of recursion.
	 */
	private RCSmartMoveResult smartMoveToXYRecursion(
			final RCPosition startPoint,
			final double startAxisPos,
			final RCSmartMoveResult.RcSmartMoveDirectionType direction,
			final RCSmartMoveResult.RcSmartMoveAttemptResult lastResult,
			final RCAxisType axis, final RCAxisType yaxis,
			final RCSmartMoveResult.RcSmartMoveDirectionType movedirection,
			final double adjustToValue,
			final double upperLimityaxis,
			final double lowerLimityaxis,
			final double zJumpUpDistance, final double yShiftDistance,
			final RCSmartMoveResult result, final Integer timeout) throws Exception {
		final ShCommands shCommands = (ShCommands) commands;
		try {
			int fr = shCommands.getReadFeedRate();

			RCSmartMoveResult.RcSmartMoveDirectionType curdir = null;
			boolean retry = false;
			if (RCSmartMoveResult.RcSmartMoveAttemptResult.GOOD == lastResult) {
				curdir = direction;
				retry = false;
			} else {
				curdir = direction.getOpposite();
				retry = true;
			}

			// The shift is yShiftDistance scaled by the current direction's versor and is then
			// added to startPoint on the sideways axis.
			final double shiftValue = curdir.getVersor() * yShiftDistance;

			final RCPosition p = new RCPosition(startPoint).addSmart(yaxis,
					shiftValue);

			// Crossing either bound of the sideways band ends the search with the sequence
			// recorded so far and no final position set.
			if (p.getSmart(yaxis) > upperLimityaxis) {
				System.out.println("ERRORE : superamento limite superiore");
				return result;
			}
			if (p.getSmart(yaxis) < lowerLimityaxis) {
				System.out.println("ERRORE : superamento limite inferiore");
				return result;
			}
			waitForMovementEnd();

			if (isReadActive() && !reCheckSafePosition(result)) {
				System.out.println("WARNING : position not safe");
				return result;
			}

			// The sideways move is itself a read. A non-null value means the move stopped before
			// reaching p, so the tool returns to startPoint and then either gives up, if this was
			// the retry, or tries the other side.
			final Double read1 = readLinearToAxis(yaxis,
					p.getSmart(yaxis), fr, "STOP", true);

			if (null != read1) {

				moveTo(startPoint);
				if (retry) {
					return result;
				}

				return smartMoveToXYRecursion(startPoint, startAxisPos,
						curdir,
						RCSmartMoveResult.RcSmartMoveAttemptResult.BAD, axis,
						yaxis, movedirection, adjustToValue,
						upperLimityaxis, lowerLimityaxis, zJumpUpDistance,
						yShiftDistance, result, timeout);
			}

			waitForMovementEnd();

			if (isReadActive() && !reCheckSafePosition(result)) {
				System.out.println("WARNING : position not safe");
				return result;
			}

			// From the shifted point the main-axis move is read again toward the target; a null
			// read means it reached adjustToValue, which the final else handles.
			final Double read2 = readLinearToAxis(axis,
					adjustToValue, fr, "STOP", true, timeout);

			if (null != read2) {
				final double endAxisPos = read2;

				// Progress is judged against the last stop position in the travel direction. With
				// POSITIVE, stopping at 63 after 60 gives a delta of 3 and counts as forward,
				// while stopping at 58 does not; a delta of exactly 0 also counts as forward.
				final double delta = endAxisPos - startAxisPos;
				boolean forwardMovement = false;

				if (RCSmartMoveResult.RcSmartMoveDirectionType.POSITIVE == movedirection
						? delta >= 0
						: delta <= 0)
					forwardMovement = true;

				if (forwardMovement) {

					result.addPositionToSequence(p);

					// As in the first step, the new start is the stop point pulled back by the
					// signed jump, and the next attempt keeps the same sideways direction.
					final RCPosition fzju = new RCPosition(p).setSmart(axis, endAxisPos).addSmart(axis, zJumpUpDistance);

					moveTo(fzju);
					result.addPositionToSequence(fzju);

					return smartMoveToXYRecursion(fzju, endAxisPos,
							curdir,
							RCSmartMoveResult.RcSmartMoveAttemptResult.GOOD,
							axis, yaxis, movedirection, adjustToValue,
							upperLimityaxis, lowerLimityaxis, zJumpUpDistance,
							yShiftDistance, result, timeout);

				} else {
					// With no progress, the tool goes back to the shifted point and then to
					// startPoint; after that the opposite side is tried, or the search ends if
					// this was already the retry.
					moveTo(p);
					moveTo(startPoint);
					
					if (retry) {
						return result;
					}

					return smartMoveToXYRecursion(startPoint, startAxisPos,
							curdir,
							RCSmartMoveResult.RcSmartMoveAttemptResult.BAD,
							axis, yaxis, movedirection, adjustToValue,
							upperLimityaxis, lowerLimityaxis, zJumpUpDistance,
							yShiftDistance, result, timeout);
				}
			} else {

				// On reaching the target, p joins the sequence and the final position is p with
				// the main axis set to adjustToValue.
				result.addPositionToSequence(p);
				result.setFinalPosition(new RCPosition(p).setSmart(axis, adjustToValue));
				return result;
			}
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Reads the electric-contact input under its mask, and only a reading of exactly 0 counts as
	 * active; controllers without electric-contact support always report inactive.
	 */
	private boolean isReadActive() throws Exception {
		final ShCommands shCommands = (ShCommands) commands;
		if (!shCommands.isElectricContactStatusSupported())
			return false;

		if (0 == shCommands.getInput(shCommands.getElectricContactMask(), getActuator()))
			return true;

		return false;
	}

	/**
	 * Each call builds a new ReadLinearToAxisProcessorSh over the same commands, actuator and
	 * handlers, and delegates to it with the axis passed by its enum name.
	 */
	private Double readLinearToAxis(final RCAxisType axis, final double dest,
			final int fr, final String oper, final boolean assertOnSync,
			final Integer timeout) throws Exception {

		ReadLinearToAxisProcessorSh processor = new ReadLinearToAxisProcessorSh ((ShCommands) commands, getActuator(), getUserRequestHandler(), getMachineEventHandler());
		return processor.readLinearToAxis(axis.name(), dest, oper, fr, assertOnSync, timeout);
	}

	/**
	 * Passes a null timeout to the six-argument overload; the sideways reads use this form.
	 */
	private Double readLinearToAxis(final RCAxisType axis, final double dest,
			final int fr, final String oper, final boolean assertOnSync)
			throws Exception {
		return readLinearToAxis(axis, dest, fr, oper, assertOnSync, null);
	}

	/**
	 * Positioning moves go out at the fast feed rate, not at the read feed rate used by the linear
	 * reads.
	 */
	private void moveTo(final RCPosition pos) {
		final ShCommands shCommands = (ShCommands) commands;
		getActuator().tx(getMoveCmdString(pos, shCommands.getFastFeedrate()));
	}

	/**
	 * On any failure the controller is reset through ShProcessorUtils, and then the same exception
	 * is rethrown to the caller.
	 */
	private void waitForMovementEnd(Integer timeout) throws Exception {
		ShCommands shCommands = (ShCommands) commands;
		try {
			shCommands.waitForMovementEnd(timeout, getActuator());
		}
		catch (Exception e) {
			ShProcessorUtils.resetAfterFailure(shCommands, getActuator(), getUserRequestHandler(), getMachineEventHandler());
			throw e;
		}
	}
	
	private void waitForMovementEnd() throws Exception {
		waitForMovementEnd(null);
	}

	/**
	 * Builds a line of the form "G0X..Y..Z..F<fr>\r", writing only the axes that are non-null on
	 * the position, each formatted by formatCncQuota; a position with only X and Y set therefore
	 * leaves Z untouched.
	 */
	private String getMoveCmdString(RCPosition position, int fr) {

		StringBuilder moveCmd = new StringBuilder();
		moveCmd.append("G0");
		
		if (null != position.getX())
			moveCmd.append("X" + ((ShCommands) commands).formatCncQuota(position.getX()));
		if (null != position.getY())
			moveCmd.append("Y" + ((ShCommands) commands).formatCncQuota(position.getY()));
		if (null != position.getZ())
			moveCmd.append("Z" + ((ShCommands) commands).formatCncQuota(position.getZ()));

		moveCmd.append("F").append(fr).append("\r");

		return moveCmd.toString();
	}
	
	private boolean reCheckSafePosition(RCSmartMoveResult result) {
		return false;
	}
}
