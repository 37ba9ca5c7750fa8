/*
 * Decodes a controller status string into nullable flags. The string is a required leading D
 * register followed by optional X, Y and Z registers, each a letter and a decimal value. The
 * constructor scans the string once and hands each letter-and-digits segment to a switch that
 * tests fixed bits for that register. Flags for registers absent from the string stay null.
 * isMovementEnd combines three of the D flags into one test of whether motion has finished.
 */
package com.dranolix.ws.cam.svc.client.processors.impl.sh;

public class ShCncStatus
{
    /**
     * FLAG D
     */
    private Boolean electricProbeActivated = null;
    /**
     * Register D also supplies these four flags, from bits 4, 5, 6 and 7 in declaration order. A
     * successful parse always sets all D flags, because D must come first.
     */
    private Boolean cncUnderThreshold = null;
    private Boolean cncRunning = null;
    private Boolean cncStopped = null;
    private Boolean cncInEmergency = null;
    
    /**
     * FLAG X
     */
    private Boolean xAxisStopped = null;
    /**
     * The X, Y and Z registers share one layout: bit 2 means stopped, bit 5 means set point done,
     * and bit 7 means in execution.
     */
    private Boolean xAxisSetPointDone = null;
    private Boolean xAxisInExecution = null;
    
    /**
     * FLAG Y
     */
    private Boolean yAxisStopped = null;
    private Boolean yAxisSetPointDone = null;
    private Boolean yAxisInExecution = null;
    
    /**
     * FLAG Z
     */
    private Boolean zAxisStopped = null;
    private Boolean zAxisSetPointDone = null;
    private Boolean zAxisInExecution = null;
    
    /**
     * Parse a status string reported by the MC, and generates corresponding flag settings.
     * 
     * @param statusString
     *            The status string
     */
    public ShCncStatus(String statusString) throws Exception
    {
        generateStatusProperties(statusString);
    }

    private void generateStatusProperties(String statusString) throws Exception
    {
        // The trailing space acts as a final non-digit, so the last register's digits are flushed
        // inside the loop.
        statusString = new String(statusString) + " ";
        if (statusString.charAt(0) != 'D')
        {
            // bad formatted status string
            throw new Exception("Missing cnc status identifier");
        }
        // Scans from the second character, so validCharCount is also the index in statusString of
        // the current character. That makes it the exclusive end of the digits before a letter.
        // For example, with "D130X36 ", D is read from indexes 1 to 4 ("130") and X from indexes 5
        // to 7 ("36").
        char[] characters = statusString.substring(1).toCharArray();
        int validCharCount = 0;
        int startIndex = 1;
        char registerName = 'D';
        for (char charAt : characters)
        {
            validCharCount++;
            if (charAt < '0' || charAt > '9')
            {
                // Each non-digit closes the previous register's segment and names the next one. A
                // register repeated later overwrites the earlier values.
                parseRegisterStatus(statusString, registerName, startIndex, validCharCount);
                startIndex = validCharCount + 1;
                registerName = charAt;
            }
        }
    }
    
    private void parseRegisterStatus(String statusString, char registerName, int startIndex, int validCharCount) throws Exception
    {
        int statusValue = 0;
        try 
        {
            // An empty segment fails here. This happens with a bare "D" or with two adjacent
            // letters, such as "DX".
            statusValue = Integer.parseInt(statusString.substring(startIndex, validCharCount));
        } 
        catch (Exception ex) 
        {
            throw new Exception("Status string badly formatted");
        }
        
        switch (registerName)
        {
        case 'D':
            // Tests single bits of the value. For example, D=130 (128+2) sets probe activated and
            // emergency, and clears the other three flags. X=36 (32+4) sets stopped and set point
            // done, and clears in execution.
            electricProbeActivated = (statusValue & (1 << 1)) == 0 ? false : true;
            cncUnderThreshold = (statusValue & (1 << 4)) == 0 ? false : true;
            cncRunning = (statusValue & (1 << 5)) == 0 ? false : true;
            cncStopped = (statusValue & (1 << 6)) == 0 ? false : true;
            cncInEmergency = (statusValue & (1 << 7)) == 0 ? false : true;
            break;
        case 'X':
            xAxisStopped = (statusValue & (1 << 2)) == 0 ? false : true;
            xAxisSetPointDone = (statusValue & (1 << 5)) == 0 ? false : true;
            xAxisInExecution = (statusValue & (1 << 7)) == 0 ? false : true;
            break;
        case 'Y':
            yAxisStopped = (statusValue & (1 << 2)) == 0 ? false : true;
            yAxisSetPointDone = (statusValue & (1 << 5)) == 0 ? false : true;
            yAxisInExecution = (statusValue & (1 << 7)) == 0 ? false : true;
            break;
        case 'Z':
            zAxisStopped = (statusValue & (1 << 2)) == 0 ? false : true;
            zAxisSetPointDone = (statusValue & (1 << 5)) == 0 ? false : true;
            zAxisInExecution = (statusValue & (1 << 7)) == 0 ? false : true;
            break;
        default:
            // Any letter other than D, X, Y or Z rejects the whole string.
            throw new Exception("Status string badly formatted");
        }
    }

    public final Boolean isElectricProbeActivated() 
    {
        return electricProbeActivated;
    }

    public final Boolean isCncUnderThreshold() 
    {
        return cncUnderThreshold;
    }

    public final Boolean isCncRunning() 
    {
        return cncRunning;
    }

    public final Boolean isCncStopped() 
    {
        return cncStopped;
    }

    public final Boolean isCncInEmergency() 
    {
        return cncInEmergency;
    }

    public final Boolean isxAxisStopped() 
    {
        return xAxisStopped;
    }

    public final Boolean isyAxisStopped() 
    {
        return yAxisStopped;
    }

    public final Boolean iszAxisStopped() 
    {
        return zAxisStopped;
    }

    public final Boolean isxAxisSetPointDone() 
    {
        return xAxisSetPointDone;
    }

    public final Boolean isyAxisSetPointDone() 
    {
        return yAxisSetPointDone;
    }

    public final Boolean iszAxisSetPointDone() 
    {
        return zAxisSetPointDone;
    }

    public Boolean isxAxisInExecution() 
    {
        return xAxisInExecution;
    }

    public Boolean isyAxisInExecution() 
    {
        return yAxisInExecution;
    }

    public Boolean iszAxisInExecution() 
    {
        return zAxisInExecution;
    }
    
    public Boolean isMovementEnd()
    {
       // True only when bit 4 of D is set and bits 5 and 6 are clear. For example, D=16 gives true
       // and D=48 gives false. The D flags are never null after construction, so the unboxing here
       // is sound.
       return isCncUnderThreshold() && !isCncRunning() && !isCncStopped(); 
    }
}
