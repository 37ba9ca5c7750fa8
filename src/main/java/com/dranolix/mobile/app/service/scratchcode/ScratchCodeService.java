package com.dranolix.mobile.app.service.scratchcode;

import com.dranolix.mobile.app.service.Service;
import com.dranolix.mobile.common.connector.kct.exceptions.KctScratchCodeException;
import com.dranolix.mobile.common.connector.kct.exceptions.KctUserException;
import com.dranolix.mobile.common.connector.kct.scratchcode.ScratchCodeReturn;
import com.dranolix.mobile.common.connector.kct.tool.Tool;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;

/**
 * Contract for burning scratch codes. Both overloads take the same token string. Implementations
 * come from ScratchCodeServiceFactory, and the mock implementation returns null rather than a
 * ScratchCodeReturn.
 */
public interface ScratchCodeService extends Service {

	/**
	 * Burns a scratch code for a tool.
	 * 
	 * @param tool
	 *            the tool the scratch code is burned for.
	 * @param scratchCodeAuthToken
	 *            the scratch code to burn.
	 * @return ScratchCodeReturn with the results of the request.
	 * @throws KctScratchCodeException
	 * @throws KctUserException
	 */
	public ScratchCodeReturn burn(Tool tool, String scratchCodeAuthToken)
			throws KctScratchCodeException, KctUserException;

	/**
	 * Burns a scratch code for a tool model view.
	 * 
	 * @param toolModelView
	 *            the tool model view the scratch code is burned for.
	 * @param scratchCodeAuthToken
	 *            the scratch code to burn.
	 * @return a ScratchCodeReturn object with the results of the request.
	 * @throws KctScratchCodeException
	 * @throws KctUserException
	 */
	public ScratchCodeReturn burn(ToolModelView toolModelView,
			String scratchCodeAuthToken) throws KctScratchCodeException,
			KctUserException;

}
