/*
 * Extends the generic KCT response with a list of comparative details and the token-confirmation
 * fields that a comparative reply can carry. The copy constructor lifts a parsed KctResponse into
 * this type, so KeyComparativeResponseParser can add the extra fields. The detail list stays null
 * until a caller sets it.
 */
package com.dranolix.mobile.common.connector.kct.key.comparative;

import com.dranolix.mobile.common.connector.kct.response.KctResponse;
import com.dranolix.mobile.common.connector.kct.response.KctResponseType;

import java.util.List;

public class KeyComparativeResponse extends KctResponse {

    /**
     * HTTP status 422, Unprocessable Entity, kept as a named constant.
     */
    public static final int HTTP_UNPROCESSABLE_ENTITY = 422;

    private List<KeyComparativeDetail> comparativeDetails;

    /**
     * message, action, actionDescription and both token counts are filled by
     * KeyComparativeResponseParser only for TOKEN_CONFIRM replies; otherwise they stay null.
     */
    private String message;
    private String action;
    private String actionDescription;
    private Integer tokenAmount;
    private Integer tokenAvailableBalance;

    public KeyComparativeResponse(KctResponseType responseType) {
        super(responseType);
    }

    /**
     * Copies the response type and seven generic fields through the setters; any other KctResponse
     * state is not carried over.
     */
    public KeyComparativeResponse(KctResponse response) {
        this(response.getResponseType());
        setError(response.getError());
        setErrorCode(response.getErrorCode());
        setInvalidAttributes(response.getInvalidAttributes());
        setSerials(response.getSerials());
        setRes(response.getRes());
        setEmail(response.getEmail());
        setOk(response.getOk());
    }

    public List<KeyComparativeDetail> getComparativeDetails() {
        return comparativeDetails;
    }

    public void setComparativeDetails(List<KeyComparativeDetail> comparativeDetails) {
        this.comparativeDetails = comparativeDetails;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getActionDescription() {
        return actionDescription;
    }

    public void setActionDescription(String actionDescription) {
        this.actionDescription = actionDescription;
    }

    public Integer getTokenAmount() {
        return tokenAmount;
    }

    public void setTokenAmount(Integer tokenAmount) {
        this.tokenAmount = tokenAmount;
    }

    public Integer getTokenAvailableBalance() {
        return tokenAvailableBalance;
    }

    public void setTokenAvailableBalance(Integer tokenAvailableBalance) {
        this.tokenAvailableBalance = tokenAvailableBalance;
    }

    /**
     * False for both a null list and an empty one.
     */
    public boolean hasKeyComparativeDetails() {
        return getComparativeDetails()!=null && getComparativeDetails().size()>0;
    }

}
