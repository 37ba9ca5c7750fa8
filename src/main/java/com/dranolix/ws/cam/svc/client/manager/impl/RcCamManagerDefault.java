/*
 * Runs a cam operation by fetching sections from a section source one at a time and passing each
 * to the client until a section with no next id arrives. Cut, decode, calibrate and jaw list all
 * go through manageWorkOperation. Persisted status is loaded before the first request, and after
 * each processed section it is saved as that section's expected status and reloaded. Answers from
 * the client build up in the request sent for the next section. Fetching a section goes through a
 * backoff executor, and on server lookup or connection errors a yes/no request asks the user
 * whether to fetch again.
 */
package com.dranolix.ws.cam.svc.client.manager.impl;

import com.dranolix.sdkw.SdkwReturn;
import com.dranolix.sdkw.SdkwReturnType;
import com.dranolix.sdkw.SdkwUserRequestType;
import com.dranolix.ws.cam.svc.client.RCElementPropertyUtil;
import com.dranolix.ws.cam.svc.client.RcCamClient;
import com.dranolix.ws.cam.svc.client.manager.RCStatusPersistenceManager;
import com.dranolix.ws.cam.svc.client.manager.RcCamManager;
import com.dranolix.ws.cam.svc.client.util.CallableWithCheck;
import com.dranolix.ws.cam.svc.client.util.ExponentialBackoffExecutor;
import com.dranolix.ws.cam.svc.protocol.RCAnswer;
import com.dranolix.ws.cam.svc.protocol.RCElement;
import com.dranolix.ws.cam.svc.protocol.RCElementResult;
import com.dranolix.ws.cam.svc.protocol.RCElementType;
import com.dranolix.ws.cam.svc.protocol.RCInputData;
import com.dranolix.ws.cam.svc.protocol.RCReturn;
import com.dranolix.ws.cam.svc.protocol.RCSection;
import com.dranolix.ws.cam.svc.protocol.RCSectionResult;
import com.dranolix.ws.cam.svc.protocol.RCSectionSource;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RcCamManagerDefault implements RcCamManager
{
	private final RcCamClient client;
	private final RCSectionSource source;
	/**
	 * Holds the status between sections: manageWorkOperation saves each section's expected status
	 * here and reads it back into the next request.
	 */
	private final RCStatusPersistenceManager rcStatusManager;

	public RcCamManagerDefault(RcCamClient client, RCSectionSource source, RCStatusPersistenceManager rcStatusManager)
	{
		this.client = client;
		this.source = source;
		this.rcStatusManager = rcStatusManager;
	}

	@Override
	public SdkwReturn cut(RCInputData rcInputData)
	{
		return manageWorkOperation(rcInputData, WorkOperation.CUT);
	}

	/**
	 * A null next id ends the loop in manageWorkOperation; that final section is read for results
	 * but never passed to processSection.
	 */
	private boolean isLastSection(RCSection section)
	{
		return (section.getNextSectionId() == null);
	}

	@Override
	public SdkwReturn decode(RCInputData rcInputData)
	{
		return manageWorkOperation(rcInputData, WorkOperation.DECODE);
	}

	@Override
	public SdkwReturn calibrate(RCInputData rcInputData)
	{
		return manageWorkOperation(rcInputData, WorkOperation.CALIBRATE);
	}

	@Override
	public SdkwReturn getJawInfoList(RCInputData rcInputData)
	{
		return manageWorkOperation(rcInputData, WorkOperation.GET_JAW_LIST);
	}

	@Override
	public SdkwReturnType pause()
	{
		// Starts as command-failed, so a false answer or any exception from the client both yield
		// that code; resume and stop map their results the same way.
		SdkwReturnType result = SdkwReturnType.ERROR_RC_CLIENT_COMMAND_FAILED;
		try
		{
			if (client.pauseProcessing())
			{
				result = SdkwReturnType.OK;
			}
		}
		catch (Exception e)
		{
		}

		return result;
	}

	@Override
	public SdkwReturnType resume()
	{
		SdkwReturnType result = SdkwReturnType.ERROR_RC_CLIENT_COMMAND_FAILED;
		try
		{
			if (client.resumeProcessing())
			{
				result = SdkwReturnType.OK;
			}
		}
		catch (Exception e)
		{
		}
		return result;
	}

	@Override
	public SdkwReturnType stop()
	{
		SdkwReturnType result = SdkwReturnType.ERROR_RC_CLIENT_COMMAND_FAILED;
		try
		{
			if (client.stopProcessing())
			{
				result = SdkwReturnType.OK;
			}
		}
		catch (Exception e)
		{
		}
		return result;
	}

	@Override
	public SdkwReturnType goToHome()
	{
		return SdkwReturnType.NOT_YET_IMPLEMENTED;
	}

	@Override
	public SdkwReturnType goSpindleOff()
	{
		return SdkwReturnType.NOT_YET_IMPLEMENTED;
	}

	@Override
	public SdkwReturnType goSpindleOn()
	{
		return SdkwReturnType.NOT_YET_IMPLEMENTED;
	}

	/**
	 * Loops fetch, process and advance until the last section or the first error. Section fetch
	 * errors return their type and details, and client processing errors return only the type.
	 */
	public SdkwReturn manageWorkOperation(RCInputData inputData, WorkOperation workOperation)
	{
		// Clone request so that we can modify it...
		RCInputData currentInputData = new RCInputData(inputData);
		// The request built from inputData starts again from section 0 with no answers, whatever
		// the caller set.
		currentInputData.getAnswers().clear();
		currentInputData.setSectionId(0);

		currentInputData.setStatus(rcStatusManager.load());

		String retDecode = null, retJawList = null;
		while (true)
		{
			RCReturn result = getWorkSection(currentInputData, workOperation);
			if (result.getReturnType() != SdkwReturnType.OK)
			{
				// this executed recovery only if error occurred getting the section
				recoverFromGetSectionError();
				return new SdkwReturn(result.getReturnType(), result.getDetails());
			}

			RCSection section = result.getSection();

			System.err.println(currentInputData);
			System.err.println(section);

			if (!checkValidSection(section))
			{
				return new SdkwReturn(SdkwReturnType.ERROR_RC_MANAGER_INVALID_SECTION);
			}

			// Only the first non-null string is kept: a section without a matching element gives
			// null, so later sections are still searched.
			if (workOperation == WorkOperation.DECODE && retDecode == null)
			{
				retDecode = getDecodedBittingsFromSection(section);
			}
			else if (workOperation == WorkOperation.GET_JAW_LIST && retJawList == null)
			{
				retJawList = getJawInfoListStringFromSection(section);
			}

			if (isLastSection(section))
			{
				// CUT and CALIBRATE succeed with null details; DECODE and GET_JAW_LIST return the
				// captured string, which is still null if no section held one.
				if (workOperation == WorkOperation.DECODE)
					return new SdkwReturn(SdkwReturnType.OK, retDecode);
				else if (workOperation == WorkOperation.GET_JAW_LIST)
					return new SdkwReturn(SdkwReturnType.OK, retJawList);
				else
					return new SdkwReturn(SdkwReturnType.OK, null);
			}

			RCSectionResult sectionResult = client.processSection(section);
			SdkwReturnType sdkwReturnType = sectionResult.getReturnType();

			List<RCAnswer> sectionAnswers = sectionResult.getAnswers();
			// On failure the loop stops before the status is saved, so the stored status stays at
			// the last successful section.
			if (SdkwReturnType.OK != sdkwReturnType)
			{
				return new SdkwReturn(sectionResult.getReturnType());
			}

			rcStatusManager.save(section.getExpectedStatus());
			// Reloading rather than reusing getExpectedStatus means the next request carries
			// whatever the persistence manager returns.
			currentInputData.setStatus(rcStatusManager.load());

			currentInputData.setSectionId(section.getNextSectionId());
			// Answers are appended, so after sections 0 and 1 the request for section 2 carries
			// the answers of both.
			currentInputData.getAnswers().addAll(sectionAnswers);
		}
	}

	/**
	 * Returns the bittings of the first CamDecodeResult element in list order. It returns null
	 * when no such element exists or when the property lookup throws IllegalArgumentException.
	 */
	private String getDecodedBittingsFromSection(RCSection section)
	{
		List<RCElement> elements = section.getElements();
		for (RCElement element : elements)
		{
			if (element.getType() == RCElementType.CamDecodeResult)
			{
				try
				{
					return RCElementPropertyUtil.getString(element.getProperties(),
							RCElementType.RCElementProperty.bittings);
				}
				catch (IllegalArgumentException e)
				{
					e.printStackTrace();
					return null;
				}
			}
		}
		return null;
	}

	/**
	 * Same scan as the bittings lookup, but for the jawInfoList property of the first
	 * CamJawInfoListResult element.
	 */
	private String getJawInfoListStringFromSection(RCSection section)
	{
		List<RCElement> elements = section.getElements();
		for (RCElement element : elements)
		{
			if (element.getType() == RCElementType.CamJawInfoListResult)
			{
				try
				{
					return RCElementPropertyUtil.getString(element.getProperties(),
							RCElementType.RCElementProperty.jawInfoList);
				}
				catch (IllegalArgumentException e)
				{
					e.printStackTrace();
					return null;
				}
			}
		}
		return null;
	}

	/**
	 * The check accepts only OK results, which tells the backoff executor when a fetch counts as
	 * done. If the executor still ends with a recoverable error and the user agrees, a whole new
	 * backoff run starts by recursion. Any exception, including one from the user prompt, becomes
	 * GENERIC_ERROR.
	 */
	protected RCReturn getWorkSection(final RCInputData inputData, final WorkOperation operationMode)
	{
		CallableWithCheck<RCReturn> callable = new CallableWithCheck<RCReturn>()
		{
			@Override
			public RCReturn call() throws Exception
			{
				return doGetWorkSection(inputData, operationMode);
			}

			@Override
			public boolean check(RCReturn rcr)
			{
				return SdkwReturnType.OK == rcr.getReturnType();
			}
		};

		ExponentialBackoffExecutor<RCReturn> backoffExecutor = new ExponentialBackoffExecutor<>(4, 125L);

		try
		{
			RCReturn rcr = backoffExecutor.call(callable);
			if (isRecoverableGetSectionError(rcr) && shouldRetry(rcr))
			{
				return getWorkSection(inputData, operationMode);
			}
			return rcr;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return new RCReturn(SdkwReturnType.GENERIC_ERROR, null);
		}
	}

	/**
	 * Sends a yes/no user request element with id -1 and a service error message id through the
	 * client, and retries only when the element result type is OK.
	 */
	private boolean shouldRetry(RCReturn rcr) throws Exception
	{
		Map<String, String> properties = new HashMap<String, String>();
		properties.put(RCElementType.RCElementProperty.userRequestType.name(), SdkwUserRequestType.DIALOG_YES_NO.name());
		properties.put(RCElementType.RCElementProperty.messageId.name(), "remote.service.error.serviceError");

		RCElement element = new RCElement(-1, RCElementType.CamRequestUserRequest, properties);
		RCElementResult result = client.processElement(element);

		return result.getReturnType() == SdkwReturnType.OK;
	}

	/**
	 * Only UNABLE_TO_LOCATE_SERVER and NO_SERVER_CONNECTION_ESTABILISHED lead to asking the user;
	 * every other error is returned as it is.
	 */
	private boolean isRecoverableGetSectionError(RCReturn rcr)
	{
		switch (rcr.getReturnType())
		{
			case UNABLE_TO_LOCATE_SERVER:
			case NO_SERVER_CONNECTION_ESTABILISHED:
				return true;
			default:
				return false;
		}
	}

	/**
	 * CALIBRATE and GET_JAW_LIST share getOperationSection. A null from the source, or an
	 * operation not handled here, becomes NOT_YET_IMPLEMENTED, so the caller always receives a
	 * non-null RCReturn.
	 */
	private RCReturn doGetWorkSection(RCInputData inputData, WorkOperation operationMode)
	{
		RCReturn retValue = null;
		switch (operationMode)
		{
			case CUT:
				retValue = source.getCutSection(inputData);
				break;
			case DECODE:
				retValue = source.getDecodeSection(inputData);
				break;
			case CALIBRATE:
			case GET_JAW_LIST:
				retValue = source.getOperationSection(inputData);
				break;
			default:
				break;
		}

		if (retValue == null)
		{
			retValue = new RCReturn(SdkwReturnType.NOT_YET_IMPLEMENTED, null);
		}
		return retValue;
	}

	private void recoverFromGetSectionError()
	{
	}

	protected boolean checkValidSection(RCSection section)
	{
		return true;
	}

	protected enum WorkOperation
	{
		CUT, DECODE, CALIBRATE, GET_JAW_LIST
	}
}
