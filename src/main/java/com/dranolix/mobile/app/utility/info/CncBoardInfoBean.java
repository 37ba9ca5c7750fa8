/*
 * Holds one board's number, model and firmware, PLC and boot version strings as immutable values
 * set once by the constructor. The getters return them as stored, and each has-method reports
 * whether a field holds a usable string by treating null and empty alike as absent.
 */
package com.dranolix.mobile.app.utility.info;

public class CncBoardInfoBean {

    private final int boradNumber;
    private final String boardModel;
    private final String boardFwVersion;
    private final String boardPlcVersion;
    private final String boardBootVersion;

    public CncBoardInfoBean(int boradNumber, String boardModel, String boardFwVersion, String boardPlcVersion, String boardBootVersion) {
        this.boradNumber = boradNumber;
        this.boardModel = boardModel;
        this.boardFwVersion = boardFwVersion;
        this.boardPlcVersion = boardPlcVersion;
        this.boardBootVersion = boardBootVersion;
    }

    public String getBoardModel()
    {
        return boardModel;
    }

    public String getBoardFwVersion()
    {
        return boardFwVersion;
    }

    public String getBoardPlcVersion()
    {
        return boardPlcVersion;
    }

    public String getBoardBootVersion() {return boardBootVersion;}

    /**
     * Example: a model of "" makes this return false even though getBoardModel returns a non-null
     * value.
     */
    public boolean hasBoardModel() {
        return (getBoardModel() != null && !getBoardModel().isEmpty());
    }

    public boolean hasBoardFwVersion() {
        return (getBoardFwVersion() != null && !getBoardFwVersion().isEmpty());
    }

    public boolean hasBoardPlcVersion() {
        return  (getBoardPlcVersion()!= null && !getBoardPlcVersion().isEmpty());
    }

    public boolean hasBoardBootVersion() {
        return  (getBoardBootVersion()!= null && !getBoardBootVersion().isEmpty());
    }


}
