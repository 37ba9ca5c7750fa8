/*
 * Wraps a DataWsServiceClient as a data service: it forwards availability, info, cache reset and
 * shutdown calls to that client and filters result lists down to licenced items. Before each
 * availability check it copies the current access token and provider headers into the client, and
 * getInfo asks for info only after isAvailable returns true. Each applyLicence helper fetches a
 * licence map for a machine set, keyed by series id or by card instance id, and keeps only the
 * items whose licence is usable, in input order. Subclasses supply init.
 */
package com.dranolix.remote.service.data.impl;

import com.dranolix.mobile.app.log.Logable;
import com.dranolix.mobile.common.connector.kct.auth.TokenProvider;
import com.dranolix.mobile.common.connector.kct.header.HeaderProvider;
import com.dranolix.remote.search.card.domain.CardResultSDO;
import com.dranolix.remote.search.card.filter.CardFilter;
import com.dranolix.remote.search.code.domain.CodeMatchAndSerialNumberSDO;
import com.dranolix.remote.search.security.licence.schema.ValueTypeSDO;
import com.dranolix.remote.search.sn.domain.SerialNumberPreviewResultSDO;
import com.dranolix.remote.search.sn.domain.SerialNumberResultSDO;
import com.dranolix.remote.search.sn.filter.SerialNumberFilter;
import com.dranolix.remote.search.vehicle.domain.SeriesYearSDO;
import com.dranolix.remote.search.vehicle.filter.VehicleFilter;
import com.dranolix.remote.service.WsServiceDefaultBase;
import com.dranolix.remote.service.data.DataService;
import com.dranolix.remote.service.exception.RemoteWsServiceException;
import com.dranolix.remote.service.info.WsInfoBean;
import com.dranolix.remote.service.machinedata.MachineDataProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class DataWsServiceBase extends WsServiceDefaultBase implements DataService {

	private static final String TAG = "DataWsServiceBase";
	
	/**
	 * Shared by every method here; subclasses can use it directly.
	 */
	protected final DataWsServiceClient dataWsServiceClient;
	
	public DataWsServiceBase(DataWsServiceClient dataWsServiceClient, TokenProvider tokenProvider
				, HeaderProvider headerProvider, MachineDataProvider machineDataProvider, Logable logger) {
		
		super(tokenProvider, headerProvider, machineDataProvider, logger);
		this.dataWsServiceClient = dataWsServiceClient;
		// Gives the client a token before any call is made; a null token from
		// tokenProvider.getToken() would throw here.
		this.dataWsServiceClient.setAccessToken(tokenProvider.getToken().getToken());
		
	}

	@Override
	public synchronized boolean isAvailable() throws RemoteWsServiceException {
		// Refreshes the token and headers on every check, so a token replaced since construction
		// is the one that gets sent.
		updateTokenAndHeader();
		try {
			return this.dataWsServiceClient.isAvailable();
		} catch (RemoteWsServiceException e){
			// The exception goes to checkRomoteServiceException and is then rethrown unchanged, so
			// the caller still sees the failure.
			checkRomoteServiceException(e);
			throw e;
		}
	}
	
	
	
	@Override
	public boolean resetCache() {
		return this.dataWsServiceClient.resetCache();
	}

	@Override
	public void destroy() {
		this.dataWsServiceClient.destroy();
	}
	

	@Override
	public synchronized void updateTokenAndHeader() {
		// Headers are only set or overwritten, never removed; a key dropped by the provider stays
		// on the client.
		this.dataWsServiceClient.setAccessToken(tokenProvider.getToken().getToken());
		// With no header provider, or a null header map, only the token is updated.
		if (headerProvider!=null && headerProvider.getHeaders()!=null){
			for (String key : headerProvider.getHeaders().keySet()){
				this.dataWsServiceClient.setHeader(key, headerProvider.getHeaders().get(key));
			}
		}
	}
	

	@Override
	public synchronized void updateMachineData() {
		this.dataWsServiceClient.setMachineData(machineDataProvider.getMachineData());
	}

	
	@Override
	public abstract void init();


	@Override
	public synchronized WsInfoBean getInfo() throws RemoteWsServiceException {
		// Returns null instead of throwing when the service reports itself unavailable; exceptions
		// from isAvailable still propagate. Calling the synchronized isAvailable works because
		// Java monitors are reentrant.
		if (isAvailable()){
			return this.dataWsServiceClient.getInfo();
		} else {
			return null;
		}
	}
	
	
	// An id missing from the map is not licenced.
	private boolean isLicenced(Map<Integer, ValueTypeSDO> licences,int id){
		// For example, with licences {5: usable, 7: not usable}, id 5 gives true, id 7 gives false
		// and id 9 (absent) gives false.
		if (licences.containsKey(id)){
			return licences.get(id).isUsable();
		} else 
			return false;
	}
	
	
	protected List<SeriesYearSDO> applyLicenceSeriesYear (VehicleFilter filter, List<SeriesYearSDO> input ) throws RemoteWsServiceException {
		logDebug(getTAG(),"applyLicenceSeriesYear ["+input.size()+"]");
		// The licence map is fetched once per call, not once per element.
		Map<Integer, ValueTypeSDO> licences = getAllLicencedSeriesId(filter.getMachineSet());
		List<SeriesYearSDO> ret = new ArrayList<SeriesYearSDO>();
		// For example, series ids [5, 7, 9] with the map {5: usable, 7: not usable} give a result
		// holding only the item with series id 5.
		for (SeriesYearSDO x: input){
			if (isLicenced(licences, x.getSeriesId())){
				ret.add(x);
			}
		}
		logDebug(getTAG(),"applyLicenceSeriesYear licenced ["+ret.size()+"]");
		return ret;
	}
	
	protected List<SerialNumberResultSDO> applyLicenceSerialNumber (SerialNumberFilter filter, List<SerialNumberResultSDO> input ) throws RemoteWsServiceException {
		logDebug(getTAG(),"applyLicenceSerialNumber ["+input.size()+"]");
		Map<Integer, ValueTypeSDO> licences = getAllLicencedSeriesId(filter.getMachineSet());
		List<SerialNumberResultSDO> ret = new ArrayList<SerialNumberResultSDO>();
		for (SerialNumberResultSDO x: input){
			if (isLicenced(licences, x.getSeriesId())){
				ret.add(x);
			}
		}
		logDebug(getTAG(),"applyLicenceSerialNumber licenced ["+ret.size()+"]");
		return ret;
	}
	
	
	protected List<SerialNumberPreviewResultSDO> applyLicenceSerialNumberResult (SerialNumberFilter filter, List<SerialNumberPreviewResultSDO> input ) throws RemoteWsServiceException {
		logDebug(getTAG(),"applyLicenceSerialNumberResult ["+input.size()+"]");
		Map<Integer, ValueTypeSDO> licences = getAllLicencedSeriesId(filter.getMachineSet());
		List<SerialNumberPreviewResultSDO> ret = new ArrayList<SerialNumberPreviewResultSDO>();
		for (SerialNumberPreviewResultSDO x: input){
			if (isLicenced(licences, x.getSeriesId())){
				ret.add(x);
			}
		}
		logDebug(getTAG(),"applyLicenceSerialNumberResult ["+ret.size()+"]");
		return ret;
	}
	
	/**
	 * The single-item variants return null when the item is not licenced, so callers must check
	 * for null.
	 */
	protected SerialNumberResultSDO applyLicenceSerialNumber (SerialNumberFilter filter, SerialNumberResultSDO input ) throws RemoteWsServiceException {
		logDebug(getTAG(),"applyLicenceSerialNumber");
		Map<Integer, ValueTypeSDO> licences = getAllLicencedSeriesId(filter.getMachineSet());
		if (isLicenced(licences, input.getSeriesId())){
			return input;
		}
		logDebug(getTAG(),"applyLicenceSerialNumber null");
		return null;
	}
		
	/**
	 * Same filtering as the SerialNumberFilter overload; only the source of the machine set
	 * differs.
	 */
	protected List<SerialNumberResultSDO> applyLicenceSerialNumber (CardFilter filter, List<SerialNumberResultSDO> input ) throws RemoteWsServiceException {
		logDebug(getTAG(),"applyLicenceSerialNumber ["+input.size()+"]");
		Map<Integer, ValueTypeSDO> licences = getAllLicencedSeriesId(filter.getMachineSet());
		List<SerialNumberResultSDO> ret = new ArrayList<SerialNumberResultSDO>();
		for (SerialNumberResultSDO x: input){
			if (isLicenced(licences, x.getSeriesId())){
				ret.add(x);
			}
		}
		logDebug(getTAG(),"applyLicenceSerialNumber ["+ret.size()+"]");
		return ret;
	}		
	
	protected List<CodeMatchAndSerialNumberSDO> applyLicenceCodeMatchAndSerialNumber (String machineSet, List<CodeMatchAndSerialNumberSDO> input ) throws RemoteWsServiceException {
		logDebug(getTAG(),"applyLicenceCodeMatchAndSerialNumber ["+input.size()+"]");
		Map<Integer, ValueTypeSDO> licences = getAllLicencedSeriesId(machineSet);
		List<CodeMatchAndSerialNumberSDO> ret = new ArrayList<CodeMatchAndSerialNumberSDO>();
		for (CodeMatchAndSerialNumberSDO x: input){
			// Licensing is decided by the series id of the nested serial number, not by anything
			// on the code match itself.
			if (isLicenced(licences, x.getSerialNumber().getSeriesId())){
				ret.add(x);
			}
		}
		logDebug(getTAG(),"applyLicenceCodeMatchAndSerialNumber ["+ret.size()+"]");
		return ret;
	}
	
	protected List<CardResultSDO> applyLicenceCard (String machineSet, List<CardResultSDO> input ) throws RemoteWsServiceException {
		logDebug(getTAG(),"applyLicenceCard ["+input.size()+"]");
		// Cards are checked against the card instance licence map, not the series map.
		Map<Integer, ValueTypeSDO> licences = getAllLicencedCardInstanceId(machineSet);
		List<CardResultSDO> ret = new ArrayList<CardResultSDO>();
		for (CardResultSDO x: input){
			if (isLicenced(licences, x.getCardInstanceId())){
				ret.add(x);
			}
		}
		logDebug(getTAG(),"applyLicenceCard licenced ["+ret.size()+"]");
		return ret;
	}	
	
	protected List<CardResultSDO> applyLicenceCard (CardFilter filter, List<CardResultSDO> input ) throws RemoteWsServiceException {
		logDebug(getTAG(),"applyLicenceCard ["+input.size()+"]");
		// Delegates to the machine-set overload, so each call logs the sizes twice.
		List<CardResultSDO> ret = applyLicenceCard(filter.getMachineSet(), input);
		logDebug(getTAG(),"applyLicenceCard licenced ["+ret.size()+"]");
		return ret;
	}
	
	protected CardResultSDO applyLicenceCard (CardFilter filter, CardResultSDO input ) throws RemoteWsServiceException {
		logDebug(getTAG(),"applyLicenceCard");
		Map<Integer, ValueTypeSDO> licences = getAllLicencedCardInstanceId(filter.getMachineSet());
		// Returns the same instance it was given when licenced; no copy is made.
		if (isLicenced(licences, input.getCardInstanceId())){
			return input;
		}
		logDebug(getTAG(),"applyLicenceCard null");
		return null;
	}
	
	
	@Override
	protected String getTAG() {
		return TAG;
	}

	
	
}
