package com.dranolix.ws.cam.svc.client.processors.impl.sh;

import com.dranolix.lib.actuator.Actuator;
import com.dranolix.lib.actuator.ActuatorReturn;
import com.dranolix.lib.actuator.ActuatorReturnType;
import com.dranolix.ws.cam.svc.client.processors.impl.AxesBoardCommands;

import java.util.Locale;

public abstract class ShCommands implements AxesBoardCommands {

	private static final long MAX_TIMEOUT_MILLS = 2 * 60 * 60000;
	
    private boolean isAKYL;
    public final boolean isAKYL() {
		return isAKYL;
	}
    public final void setAKYL(boolean isAKYL) {
		this.isAKYL = isAKYL;
	}
    
    
	public final int cncType_MIRO = 1;
	public final int cncType_DALI = 2;
	public final int cncType_GOYA= 3;
	public final int cncType_PIC2000= 4;
	public final int cncType_RUBENS6K= 5;
	public final int cncType_RENOIR= 6;
	public final int cncType_TIZIANO= 7;
	public final int cncType_CIMABUE= 8;
	
	
	public abstract int getMaxSpindleRpmOnBattery();	
	
    public abstract double getPsuVoltageThreshold();
    
    public abstract void manageFirmwareVersions();
    
    // IO
    public abstract int getElectricContactMask();    
    public abstract boolean isElectricContactStatusSupported();
    
    public abstract int getSpindleRpmVar();
    public abstract int getReadFeedRate();
    
    /** Variable which holds the power supply voltage, if any */
    public abstract int getSupplyVoltageVar();

    public int getFastFeedrate() {
        return maxFeedRate;
    } 
	
	//
	// Commands identifiers
	//
	
	public final String CNCSTATUS_CMD = "\u0001";
	public final String STOP_CMD = "\u0002";
	public final String START_CMD = "\u0003";
	
	public final String LINEINEXECUTION_CMD = "\u0006";
	public final String SETALARM_CMD = "\u000b";
	
	public final String RESETALARM_CMD = "\f";
	public final String CANCEL_CMD = "\u0010";
	

	
	public final String AXES_ACTIVATIONS_CMD = "\u0016";	
	public final String REQUESTQUOTA_CMD = "\u0017";		
	public final String RESETCNC_CMD = "\u0019";
	
		
	/** Board to PC : Reads info about bluetooth address (read/write) */
    private final String BT_INFO_CMD			= "%74";    
    /** PC to Board : Writes new bluetooth name */
    private final String WRITE_BT_NAME_CMD		= "@74,";
    
    //
    // Firmware versions
    //
    
    /** Firmware versions */
    protected String boardModel = null;
    protected String boardFwVersion = null;
    protected String boardPlcVersion = null;
    protected String boardBootVersion = null;
	

	//
	// Contants
	//
    
    /** Input vars */
    private final int inputVarNaumber = 217;
    
    private final int maxFeedRate = 120000;
    public final int defaultPollingTick = 10; 
    
    //
    // Flags
    //

	/** True when execution is paused */
    public volatile boolean executionPaused = false;
	public volatile boolean interruptWaitMovementEnd = false;
			
    //
    // Generic Methods
    //
    
    public int getInput(int inputMask, Actuator actuator) throws Exception {
    	String data = readVariable(inputVarNaumber, actuator);
    	int inputs;
    	try {
    		inputs = Integer.parseInt(data.substring(0, data.length()-1), 16);
    	}
    	catch (Exception e) {
    		throw new Exception("Invalid response");
    	}
    	return inputMask & inputs;
    }

	public String readVariable(int variable, Actuator actuator) throws Exception {
        
    	ActuatorReturn ar = actuator.tx("%Q" + variable + "\r");
        if (ar.getType() != ActuatorReturnType.ok) {
            throw new Exception("Invalid command");
        }
        
        return ar.getData();
    }
    

	public void forceAlarm(Actuator actuator) {
		actuator.tx(SETALARM_CMD);
	}

	public void resetAlarm(Actuator actuator) {
		actuator.tx(RESETALARM_CMD);
	}

	public boolean testSpindleActive(Actuator actuator, boolean active) throws Exception {
		if (isShieldOpen(actuator)) {
			return false;
		}
		resetAlarm(actuator);
		Thread.sleep(200);
		if (active) {
			setSpindleSpeed(actuator, isBatteryPowered(actuator) ? getMaxSpindleRpmOnBattery() : 10000);
		}
		setSpindleActive(actuator, active);
		return true;
	}

	public boolean testMovementsForCertification(Actuator actuator) throws Exception {
		long testDuration = 600000;
		if (isShieldOpen(actuator)) {
			return false;
		}
		int spindleRpm = isBatteryPowered(actuator) ? getMaxSpindleRpmOnBattery() : 10000;
		resetAlarm(actuator);
		Thread.sleep(200);
		searchHomePosition(actuator);
		setSpindleSpeed(actuator, spindleRpm);
		setSpindleActive(actuator, true);
		Thread.sleep(1000);
		actuator.tx("F70000\r");
		long startTime = System.currentTimeMillis();
		// repeat the movement cycle until the test duration has elapsed
		do {
			actuator.tx("G0X4000\r");
			actuator.tx("G0Y2500\r");
			actuator.tx("G0Z2500\r");
			actuator.tx("G0X0\r");
			actuator.tx("G0Y0\r");
			actuator.tx("G0Z0\r");
			actuator.tx("G0X4000Y2500Z2500\r");
			actuator.tx("G0X0Y0Z0\r");
			waitForMovementEnd(null, actuator);
		} while (System.currentTimeMillis() - startTime <= testDuration);
		setSpindleActive(actuator, false);
		return true;
	}

	public boolean testMovementsForAssembly(Actuator actuator) throws Exception {
		if (isShieldOpen(actuator)) {
			return false;
		}
		int spindleRpm = isBatteryPowered(actuator) ? getMaxSpindleRpmOnBattery() : 10000;
		resetAlarm(actuator);
		Thread.sleep(200);
		searchHomePosition(actuator);
		setSpindleSpeed(actuator, spindleRpm);
		setSpindleActive(actuator, true);
		Thread.sleep(1000);
		actuator.tx("F70000\r");
		actuator.tx("G0X4000Y2500Z2500\r");
		actuator.tx("G0X0Y0Z0\r");
		waitForMovementEnd(null, actuator);
		setSpindleActive(actuator, false);
		return true;
	}

	public boolean isCncUnderThreshold(Actuator actuator) throws Exception {
		return getStatus(actuator).isCncUnderThreshold();
	}
	

    
    public ShCncStatus getStatus(Actuator actuator) throws Exception {
    	    	
        ActuatorReturn ar = actuator.tx(CNCSTATUS_CMD);
        
        if (ar.getType() != ActuatorReturnType.ok) {
            throw new Exception("Invalid command");
        }
        
        try {
	        String s = ar.getData();
	        s = s.substring(0,s.length()-1);
            return new ShCncStatus(s);
        }
        catch (Exception e) {
            throw new Exception("Invalid response");
		}                
    }

	@Override
	public boolean isInEmergency(Actuator actuator) throws Exception {
        return getStatus(actuator).isCncInEmergency();
	}


	@Override
	public boolean isRunning(Actuator actuator) throws Exception {		
        return getStatus(actuator).isCncRunning();
	}

	@Override
	public boolean isStopped(Actuator actuator) throws Exception {
        return getStatus(actuator).isCncStopped();
	}

	@Override
	public boolean isElectricProbeActive(Actuator actuator) throws Exception {
        return getStatus(actuator).isElectricProbeActivated();
	}

	@Override
	public boolean isxAxisSetPointDone(Actuator actuator) throws Exception {
        return getStatus(actuator).isxAxisSetPointDone();
	}

	@Override
	public boolean isyAxisSetPointDone(Actuator actuator) throws Exception {
        return getStatus(actuator).isyAxisSetPointDone();
	}

	@Override
	public boolean iszAxisSetPointDone(Actuator actuator) throws Exception {
        return getStatus(actuator).iszAxisSetPointDone();
	}

	@Override
	public boolean isxAxisStopped(Actuator actuator) throws Exception {
        return getStatus(actuator).isxAxisStopped();
	}

	@Override
	public boolean isyAxisStopped(Actuator actuator) throws Exception {
		return getStatus(actuator).isyAxisStopped();
	}

	@Override
	public boolean iszAxisStopped(Actuator actuator) throws Exception {
		return getStatus(actuator).iszAxisStopped();
	}
	
	@Override
	public String readBlueToothAddress(Actuator actuator) throws Exception {

    	ActuatorReturn ar = actuator.tx(BT_INFO_CMD + "\r");
    	if ( ar.getType() != ActuatorReturnType.ok) {        		
    		throw new Exception("readBlueToothAddress : command failed");
    	}
    	
    	String ret = ar.getData();
        ret = ret.substring(0,ret.length()-1);
        String[] ss = ret.split(",");
        
        if (ss.length < 2)
        	return null;
        	
        ret = ss[1].trim().toUpperCase();
        
        return ret;
	}
	
	
	@Override
	public String readBlueToothName(Actuator actuator) throws Exception {
		
    	ActuatorReturn ar = actuator.tx(BT_INFO_CMD + "\r");
    	if ( ar.getType() != ActuatorReturnType.ok) {        		
    		throw new Exception("readBlueToothName : command failed");
    	}
    	
    	String ret = ar.getData();
        ret = ret.substring(0,ret.length()-1);    // remove \r
        int index = ret.indexOf(',');
        if (-1 == index)
        	return ret.trim();        
        return ret.substring(0, index).trim();
	}
	 
	@Override
	public void writeBlueToothName(Actuator actuator, String name) throws Exception {
    	ActuatorReturn ar = actuator.tx(WRITE_BT_NAME_CMD + name + "\r");
    	if ( ar.getType() != ActuatorReturnType.ok) {        		
    		throw new Exception("writeBlueToothName : command failed");
    	}
    	ar = actuator.tx("@99" + "\r");
    	if ( ar.getType() != ActuatorReturnType.ok) {        		
    		throw new Exception("writeBlueToothName : command failed");
    	}
	}
	
	
	
	public void armElectricContact_Stop(Actuator actuator, boolean checkContact, int electricContactMask) throws Exception {
		armElectricContact(actuator, "STOP", checkContact, electricContactMask);        	
	}

	public void armElectricContact_Return(Actuator actuator, boolean checkContact, int electricContactMask) throws Exception {
		armElectricContact(actuator, "RETURN", checkContact, electricContactMask); 
	}

	public void armElectricContact_Continue(Actuator actuator, boolean checkContact, int electricContactMask) throws Exception {
		armElectricContact(actuator, "CONTINUE", checkContact, electricContactMask); 
    }
			
			
    private void armElectricContact(Actuator actuator,
			String retractionMode, boolean checkContact, int mask) throws Exception {

    	if ( checkContact) {
	    	if ( getInput(mask, actuator) == 0 ) {
	        	throw new Exception("Electric contact unsafe status"); 
	    	}
    	}
    	
    	String cmd;        		
    	if ( retractionMode.equals("STOP") || retractionMode.equals("RETURN") )
    		cmd = "G68 H5,0" + "\r";
    	else if ( retractionMode.equals("CONTINUE") ) 
    		cmd = "G68 H5,1" + "\r";
    	else if ( retractionMode.equals("CRITICSTOP") ) 
    		cmd = "G68 H5,2" + "\r";
    	else
        	throw new Exception("Invalid electric contact mode"); 
    	
    	actuator.tx(cmd);
	}


	public void disarmElectricContact(Actuator actuator) {
    	actuator.tx("G67 H5" + "\r");    	
    }
	
	
	@Override
	public boolean isBatteryPowered(Actuator actuator) throws Exception {
        return readSupplyVoltage(actuator) < getPsuVoltageThreshold();
	}

	@Override
	public double readSupplyVoltage(Actuator actuator) throws Exception {
		String ss = readVariable(getSupplyVoltageVar(), actuator);
		return Double.parseDouble(ss.substring(0, ss.length()-1)) / 10D;
	}

	
    //	------------------------------  Firmware versions	------------------------------
	
	//
	// Firmware version methods
	//
    
    private final void clearFirmwareVersions() {
    	boardModel = null;
    	boardFwVersion = null;
    	boardPlcVersion = null;
    	boardBootVersion = null;
    }
    
    public void parseFirmwareVersions(String str) {
    	
    	clearFirmwareVersions();
    	String[] ss = str.split("\\s+");
    	boardModel = ss[0].trim();
    	if (ss.length > 1)
    		boardFwVersion = ss[1].replaceAll("[A-Z]", "").trim();
    	if (ss.length > 4) {
    		boardPlcVersion = ss[4].replaceAll("[A-Z]", "").trim();
    	}
    }
    
	@Override
	public String getBoardModel() {
		return boardModel;
	}
	
	@Override
	public String getBoardFwVersion() {
		return boardFwVersion;
	}
    
	@Override
	public String getBoardPlcVersion() {
		return boardPlcVersion;
	}
	
	@Override
	public String getBoardBootVersion() {
		return boardBootVersion;
	}
	
    //	------------------------------  	------------------------------    	
	
	
	
	@Override
	public void waitForMovementEnd(Integer timeoutMills, Actuator actuator) throws Exception {
    	
		long timeout = timeoutMills == null ? MAX_TIMEOUT_MILLS : timeoutMills;
		
		long pauseStartTime = 0;
    	long startTime = System.currentTimeMillis();
    	ShCncStatus status = null;    	
    	
    	System.out.println("DEBUG : WaitforStop - start");
    	interruptWaitMovementEnd = false;

    	boolean isPaused = false;
    	boolean isZero = false;
    	
    	boolean stop = false;
        while (!stop) {
        	
    		Thread.sleep(defaultPollingTick);
    		
    		long elapsed = System.currentTimeMillis() - startTime;
    		
    		status = getStatus(actuator);
    		stop = status.isMovementEnd();
    		
    		if (executionPaused) {

    			if (! isPaused ) {
    				pauseStartTime = System.currentTimeMillis();
    				isPaused = true;    				
    			}

    			// If shield has been opened, force alarm to set power OFF
    			if (isShieldOpen(actuator)) {
    			    
    				if (! isZero ) {
    					resetAlarm(actuator);
    					boolean interrupted = interruptWaitMovementEnd;
    					reset(actuator);
    					interruptWaitMovementEnd = interrupted;
    					setMotorsPowerActivated(actuator, false);
    					forceAlarm(actuator);
        				isZero = true;    				
    			    }
    				isPaused = true;
    				isZero = true;
    			}
        	}
        	else {
        		
				if (isPaused) {
	        			long pauseElapsed = System.currentTimeMillis() - pauseStartTime;     	
	        			timeout = timeout + pauseElapsed;
	        			isPaused = false;
				}

				if (status.isCncInEmergency() || isZero) {
					// If emergency or shield opened while paused: force alarm
					forceAlarm(actuator);
        		}
        		
    			if (elapsed > timeout) {
    		    	System.out.println("DEBUG : WaitforStop - TIMEOUT");
    				throw new Exception("waitForMovementEnd - Timeout");
    			}        		
        	}
		}    
        
        // if move has been interrupted: throw exception
        if ( interruptWaitMovementEnd ) {
	    	System.out.println("DEBUG : WaitforStop - interrupted");
        	throw new Exception("waitForMovementEnd - Interrupted");
        }        
        else
        	
        	// if emergency: throw exception (after resetting, same as above)
        	if ( status.isCncInEmergency() || isZero) {
    	    	System.out.println("DEBUG : WaitforStop - emergency");
        		resetAlarm(actuator);
        		reset(actuator);
        		setMotorsPowerActivated(actuator, false);
    			forceAlarm(actuator);
            	if (isShieldOpen(actuator)) {
            		throw new Exception("waitForMovementEnd - Shield open");
            	}
            	else {
            		throw new Exception("waitForMovementEnd - Shield open");
            	}
        	}
        	else {
            	System.out.println("DEBUG : WaitforStop - end");
        	}
    }	
    

	/**
	 * pause currently executing movement (reversible)
	 */
	@Override
	public boolean pause(Actuator actuator) throws Exception {        
        ActuatorReturn ar = actuator.tx(STOP_CMD);
        executionPaused = true;
        return ar.getType() == ActuatorReturnType.ok;
    }

	
	/**
	 * resume previously paused movement 
	 */
	@Override
	public boolean resume(Actuator actuator) throws Exception {        
        ActuatorReturn ar = actuator.tx(START_CMD);
        executionPaused = false;
        return ar.getType() == ActuatorReturnType.ok;
    }


	/**
	 * cancel current movement (permanent)
	 */
	@Override
	public boolean stop(Actuator actuator) throws Exception {        
        ActuatorReturn ar = actuator.tx(CANCEL_CMD);
        interruptWaitMovementEnd = true;
        return ar.getType() == ActuatorReturnType.ok;
    }	
	
	
	public void waitForElectricContactDeactivation(Actuator actuator) throws Exception {
        int i=0;
        for (; i<200;i++) {
        	ShCncStatus status;
        	status = getStatus(actuator);
        	
        	if (status == null) {
        		throw new Exception("null status");
        	}
        	
        	if ( ! status.isElectricProbeActivated() )
        		break;
        	Thread.sleep(10);
        }
        
        if (i == 200) {
        	System.out.println("waitForElectricContactDeactivation : Timeout");        	
        	throw new Exception("Timeout");
        }
	}
	
	
	

	public Double readAxisTouchPosition(Actuator actuator, String axis) throws Exception {		
    	ActuatorReturn ar = actuator.tx("%QA" + axis + "\r");
    	if ( ar.getType() != ActuatorReturnType.ok) {        		
    		throw new Exception("readAxisTouchPosition : command failed");
    	}
    	try {
        	String s = ar.getData();
        	s = s.substring(0,s.length()-1);
        	return Double.parseDouble(s);
    	}
        catch (Exception e) {
        	throw new Exception("readAxisTouchPosition : invalid return");
		}                	
	}
	
	
	public Double readAxisCurrentPosition(Actuator actuator, String axis) throws Exception {		
    	ActuatorReturn ar = actuator.tx("%QR" + axis + "\r");
    	if ( ar.getType() != ActuatorReturnType.ok) {        		
    		throw new Exception("readAxisTouchPosition : command failed");
    	}
    	try {
        	String s = ar.getData();
        	s = s.substring(0,s.length()-1);
        	return Double.parseDouble(s);
    	}
        catch (Exception e) {
        	throw new Exception("readAxisTouchPosition : invalid return");
		}                	
	}
	
	
	
	
	public boolean isFwVersionsGreaterOrEqual(String currentVersionS, String videoRicoVersionS) {

		RcVersionBean currentVersion = new RcVersionBean(currentVersionS);
		RcVersionBean videoRicoVersion = new RcVersionBean(videoRicoVersionS);
		
		return  currentVersion.compareTo(videoRicoVersion) >= 0;
	}
	
	public void reset(Actuator actuator) {
		try {
			stop(actuator);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	
	public final String formatCncQuota(Double val) {
		if (val == null)
			return "";
		return String.format(Locale.US, "%.2f", val);
	}	
	
	public String formatQuota(double val) {
		return String.format(Locale.US, "%.2f", val);
	}
	
}
