package com.dranolix.mobile.app.gui.key;

import com.dranolix.mobile.app.exception.InvalidModifyPanelAndroidException;
import com.dranolix.sdkw.SdkwKeyData;

import java.util.List;

/**
 * Funzioni per la selezione del bitting, degli assi e la lettura della chiave (Key)
 *
 */
public interface NavigateKey {

    //==================================================SELECTION METHODS===============================

    /**
     * Select the first space using this logic:
     * - the first axis is preferred
     * - in the preferred axis, the space with symbol ( ) is the prefered
     * - in the preferred axis, the first space without the symbol ( ) is the alterntive
     */
    void selectFirstSpace();

    /**
     * Select next space of the current axis, cycling back to first selectable
     */
    void selectNextSpace();

    /**
     * Select previous space of the current axis, cycling back to last selectable
     */
    void selectPrevSpace();

    /**
     * Select the specified space of the specified axis
     *
     * @param axisId  id of the axis to select
     * @param spaceId id of the space to select
     * @throws InvalidModifyPanelAndroidException se uno dei parametri è errato
     */
    void selectSpace(int axisId, int spaceId) throws InvalidModifyPanelAndroidException;

    /**
     * Seleziona il nuovo asse
     *
     * @param axisId nuovo id asse da settare
     * @return true if the axis has changed successfully
     */
    boolean setCurrentAxisId(int axisId);

    /**
     * Seleziona il nuovo spazio per l'asse
     *
     * @param spaceId nuova spaceId ad asse
     * @return true if the space has been changed successfully
     */
    boolean setCurrentAxisSpaceId(int spaceId);

    /**
     * Set the depth of the current axis and space
     *
     * @param depthSymbol is the symbol of the depth. This symbol must be in the valid depth symbols of the axis and space.
     * @return true if the depth symbol has been valid and changed
     */
    boolean setCurrentDepthSymbol(Character depthSymbol);

    /**
     * Set the depth for the specified axis and space
     *
     * @param axisId      axis id
     * @param spaceId     space id
     * @param depthSymbol is the symbol of the depth. This symbol must be in the valid depth symbols of the axis and space.
     * @return true if the depth symbol has been valid and changed
     */
    boolean setDepthSymbol(int axisId, int spaceId, Character depthSymbol);

    //==================================================READ METHODS===================================

    /**
     * Get key instance
     */
    SdkwKeyData.SdkwKeyDataKey getKey();

    //==================================================SELECTED AXIS===================================

    /**
     * Get the selected axis symbol
     */
    String getCurrentAxisSymbol();

    /**
     * Get the selected axis ID
     */
    Integer getCurrentAxisId();

    /**
     * Get the selected space symbol
     */
    String getCurrentSpaceSymbol();

    /**
     * Get the selected space Id
     */
    Integer getCurrentAxisSpaceId();

    /**
     * Get the selected axis data object
     */
    SdkwKeyData.SdkwKeyDataAxis getCurrentAxis();

    /**
     * Get the selected space data object
     */
    SdkwKeyData.SdkwKeyDataSpace getCurrentSpace();

    //==================================================DEPTH SELECTED AXIS============================

    /**
     * Get the selected depth symbol
     */
    Character getCurrentDepthSymbol();


    //==================================================ALL BITTINGS====================================

    /**
     * Get all bittings formatted
     */
    String getBittings();

    //==================================================VALID BITTING FOR SELECTED AXIS===============

    /**
     * Get the valid bittings with details (for example for italian call: ricci - axis 1, br - axis 2, es - axis3) of the selected axis and space
     */
    String getCurrentValidBittingDetails();

    //==================================================VALID DEPTHS FOR SELECTED BITTING===============

    /**
     * Get the valid depths symbols for the selected axis and space
     */
    String getValidDepthsSymbolsForCurrentBitting();

    //==================================================AXIS AND SPACE INFORMATIONS=====================

    /**
     * Get the number of spaces
     */
    int getSpacesCount();

    /**
     * Get the symbol of the specified axis
     *
     * @param axisId the id of the axis
     * @return the symbol of the specified axis if axis exists, empty string otherwise
     */
    String getAxisSymbol(int axisId);

    /**
     * Get space symbol of the specified axis and space
     *
     * @param axisId  id of axis
     * @param spaceId id of space
     * @return space symbol if the axis is valid, empty string otherwise
     */
    String getSpaceSymbol(int axisId, int spaceId);

    /**
     * Get all axes symbols
     */
    List<String> getAxisSymbols();

    //==================================================DEPTHS OF AXES AND SPACES=====================

    /**
     * Get the depth symbol of the specified axis and space
     *
     * @param axisId         id of axis
     * @param spaceId        id of space
     * @return the depth symbol of the specified axis and space, null if axis or space are unvalid
     */
    Character getDepthSymbol(int axisId, int spaceId);
}
