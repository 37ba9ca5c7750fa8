/*
 * Declares the state a search wizard keeps between its steps, as one get/set pair per item: the
 * bookmark, archive or key history it started from, the kind of search, vehicle and region
 * choices, serial-number and card filters with their results, code and bitting matches, key blank
 * data and machine id. resetCurrentData restores defaults for a new search.
 * WizardSearchBaseService's deleteSavedData and invalidateCache both call resetCurrentData and
 * then resetCodeMatchAndBittings.
 */
package com.dranolix.mobile.app.service.wizard;

import com.dranolix.mobile.app.audit.Auditable;
import com.dranolix.mobile.app.data.key.KeyData;
import com.dranolix.mobile.app.database.archive.bean.ArchiveBean;
import com.dranolix.mobile.app.database.bookmark.bean.BookmarkBean;
import com.dranolix.mobile.app.database.keyhistory.bean.KeyHistoryBean;
import com.dranolix.mobile.app.gui.search.KindOfSearch;
import com.dranolix.mobile.app.service.Service;
import com.dranolix.mobile.app.service.exception.ArchiveServiceException;
import com.dranolix.mobile.app.service.exception.BookmarkServiceException;
import com.dranolix.mobile.app.service.exception.KeyHistoryServiceException;
import com.dranolix.remote.search.card.domain.CardResultSDO;
import com.dranolix.remote.search.card.filter.CardFilter;
import com.dranolix.remote.search.code.domain.BittingValidMatchSDO;
import com.dranolix.remote.search.code.domain.CodeMatchAndBittingsSDO;
import com.dranolix.remote.search.cylinder.domain.CylinderResultSDO;
import com.dranolix.remote.search.keyblank.domain.KeyBlankSDO;
import com.dranolix.remote.search.keyblankmanufacturer.domain.KeyBlankManufacturerSDO;
import com.dranolix.remote.search.sn.domain.AliasTypeSDO;
import com.dranolix.remote.search.sn.domain.SerialNumberResultSDO;
import com.dranolix.remote.search.sn.filter.SerialNumberFilter;
import com.dranolix.remote.search.vehicle.domain.BrandSDO;
import com.dranolix.remote.search.vehicle.domain.ModelSDO;
import com.dranolix.remote.search.vehicle.domain.RegionSDO;
import com.dranolix.remote.search.vehicle.domain.SeriesYearSDO;
import com.dranolix.remote.search.vehicle.filter.VehicleFilter;

import java.util.List;

public interface WizardSearchService extends Service, Auditable {
	
	/**
	 * Restore default data for a new search.
	 */
	void resetCurrentData();
	
	/*
	 * BOOKMARK DATA
	 */
	void setBookmark(BookmarkBean bookmark) throws BookmarkServiceException;
	BookmarkBean getBookmark();
	
	/*
	 * ARCHIVE DATA
	 */
	void setArchive(ArchiveBean archive) throws ArchiveServiceException;
	ArchiveBean getArchive();
	
	/**
	 * Of the setters, only this one, setBookmark and setArchive declare checked service
	 * exceptions, so callers must handle a failure when loading a search from stored data.
	 */
	void setKeyHistory(KeyHistoryBean keyHistory) throws KeyHistoryServiceException;
	KeyHistoryBean getKeyHistory();
	
	void setKindOfSearch(KindOfSearch kindOfSearch);
	KindOfSearch getKindOfSearch();
	
	/*
	 * VEHICLE TYPE
	 */
	void setVehicleType(int vehicleType);
	int getVehicleType();
	
	/*
	 * REGION DATA 
	 */
	void setRegionSDO(RegionSDO regionSDO);
	/**
	 * WizardSearchBaseService adds a protected getRegionSDO(int) overload that looks the region up
	 * by id only while the machine context is connected and returns null otherwise. The chosen id
	 * is stored in the defaultRegionId parameter, which falls back to 1 and is saved when unset.
	 */
	RegionSDO getRegionSDO();
	
	/*
	 * ALIAS TYPE DATA 
	 */
	void setAliasTypeSDO(AliasTypeSDO aliasTypeSDO);
	/**
	 * The base class resolves alias types the same way. Its stored default id is 0 and is written
	 * to the defaultAliasTypeId parameter when no value exists.
	 */
	AliasTypeSDO getAliasTypeSDO();
	
	/*
	 * VEHICLE FILTER
	 */
	void setVehicleFilter(VehicleFilter brandFilter);
	VehicleFilter getVehicleFilter();
	
	/*
	 * BITTING VALID MATCH
	 */
	void setBittingValidMatch(List<BittingValidMatchSDO> bittingValidMatchSDO);
	/**
	 * Holds the whole list of bitting matches at once rather than a single selected match.
	 */
	List<BittingValidMatchSDO> getBittingValidMatch();
	
	/* CODE / MATCH / BITTINGS */
	void setCodeMatchAndBittins(CodeMatchAndBittingsSDO codeMatchAndBittings);
	CodeMatchAndBittingsSDO getCodeMatchAndBittins();
	/**
	 * Kept apart from resetCurrentData. Both base-class cleanup methods call it after
	 * resetCurrentData, so code and bitting results are cleared as a second step.
	 */
	void resetCodeMatchAndBittings();
	/**
	 * The bittings are held as a plain String, separate from the CodeMatchAndBittingsSDO above.
	 */
	void setBittings(String bittings);
	String getBittings();
	
	/*
	 * BRAND DATA 
	 */
	void setBrand(BrandSDO brand);
	BrandSDO getBrand();
	
	/*
	 * MODEL DATA 
	 */
	void setModel(ModelSDO model);
	ModelSDO getModel();
	
	/*
	 * SERIES YEAR DATA 
	 */
	void setSeriesYear(SeriesYearSDO seriesYear);
	SeriesYearSDO getSeriesYear();
	
	/*
	 * CYLINDER DATA 
	 */
	void setCylinder(CylinderResultSDO cylinder);
	CylinderResultSDO getCylinder();
	
	/*
	 * SERIAL NUMBER FILTER
	 */
	void setSerialNumberFilter(SerialNumberFilter serialNumberFilter);
	SerialNumberFilter getSerialNumberFilter();

	/*
	 * SERIAL NUMBER RESULT
	 */
	void setSerialNumberResult(SerialNumberResultSDO serialNumberResult);
	SerialNumberResultSDO getSerialNumberResult();
	
	/*
	 * CARD FILTER
	 */
	void setCardFilter(CardFilter cardFilter);
	CardFilter getCardFilter();
	
	/*
	 * CARD RESULT
	 */
	void setCardResult(CardResultSDO cardResult);
	CardResultSDO getCardResult();
	
	/*
	 * KEY FAMILY SET
	 */
	void setKeyFamilySet(String keyFamilySetJson);
	/**
	 * The key family set is passed in and returned as a JSON String, as the setter's parameter
	 * name shows.
	 */
	String getKeyFamilySet();
	
	/*
	 * MACHINE
	 */
	String getMachineSet();
	
	/*
	 * MACHINE ID
	 */
	void setMachineId(int machineId);
	int getMachineId();
	
	/*
	 * KEYBLANK'S DATA
	 */
	void setKeyBlankManufacturer(KeyBlankManufacturerSDO keyBlankManufacturer);
	KeyBlankManufacturerSDO getKeyBlankManufacturer();
	
	void setKeyBlankSDO(KeyBlankSDO keyBlankSDO);
	KeyBlankSDO getKeyBlankSDO();
	
	/**
	 * Stores the KeyData that the wizard returns to its caller once it ends.
	 */
	void setKeyDataReturn(KeyData keyData);
	KeyData getKeyDataReturn();
	
	/*
	 * REGION ID
	 */
	int getRegionId();

}
