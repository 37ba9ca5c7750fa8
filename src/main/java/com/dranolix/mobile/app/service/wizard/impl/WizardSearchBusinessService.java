/*
 * Holds the choices a search wizard builds up on one shared instance: region, alias type, the
 * vehicle chain, cylinder, serial number, key blank, card, code and bittings. Every accessor
 * except getBittingValidMatch and the two private alias-type-id helpers is synchronized. The
 * vehicle, serial number and card filter setters stamp the current key family set and machine id
 * onto the filter, so those two values should be set first. setBookmark, setArchive and
 * setKeyHistory rebuild this state from a saved record by querying the connected machine's
 * DataService. getAuditDetail turns the state into one audit string.
 */
package com.dranolix.mobile.app.service.wizard.impl;

import android.util.Log;

import com.dranolix.mobile.app.KDTReturn;
import com.dranolix.mobile.app.KDTReturnType;
import com.dranolix.mobile.app.MachineContext;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.data.key.KeyData;
import com.dranolix.mobile.app.database.archive.bean.ArchiveBean;
import com.dranolix.mobile.app.database.bookmark.bean.BookmarkBean;
import com.dranolix.mobile.app.database.bookmark.bean.BookmarkType;
import com.dranolix.mobile.app.database.keyhistory.bean.KeyHistoryBean;
import com.dranolix.mobile.app.gui.search.KindOfSearch;
import com.dranolix.mobile.app.service.ServiceType;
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
import com.dranolix.remote.service.data.DataService;
import com.dranolix.remote.service.exception.RemoteServiceException;

import java.util.List;

public class WizardSearchBusinessService extends WizardSearchBaseService {

	/**
	 * Raw bittings string; cleared by resetCurrentData and set only through setBittings.
	 */
	private String bittings;

	/** machineId */
	private int machineId = -1;
	/** keyFamilySet */
	private String keyFamilySet = "";

	/** current kindOfSearch in the WizardSearchFlow */
	private KindOfSearch kindOfSearch = null;

	/**
	 * -1 means not loaded yet; getRegionId reloads it from the parameter and raises any value
	 * below 1 to 1.
	 */
	private int regionId = -1;

	/**
	 * -1 means not loaded; getAliasTypeId reads it as 0.
	 */
	private int aliasTypeId = -1;

	/**
	 * Cached region; resetCurrentData does not clear it, so it survives a reset while regionId is
	 * reloaded.
	 */
	private RegionSDO regionSDO = null;

	/**
	 * Cached alias type; like regionSDO, it is not cleared by resetCurrentData.
	 */
	private AliasTypeSDO aliasTypeSDO = null;

	private VehicleFilter vehicleFilter = null;
	private int vehicleType = 0;
	private BrandSDO brand = null;
	private ModelSDO model = null;
	private SeriesYearSDO seriesYear = null;

	private CylinderResultSDO cylinder = null;

	private SerialNumberResultSDO serialNumberResult = null;
	private SerialNumberFilter serialNumberFilter = null;
	private KeyBlankManufacturerSDO keyBlankManufacturer = null;
	private KeyBlankSDO keyBlank = null;
	private CardFilter cardFilter = null;
	private CardResultSDO cardResult = null;
	private KeyData keyDataReturn = null;

	private CodeMatchAndBittingsSDO codeMatchAndBittings = null;

	private List<BittingValidMatchSDO> bittingValidMatch = null;

	private BookmarkBean bookmark = null;

	private ArchiveBean archive = null;

	private KeyHistoryBean keyHistory = null;

	public WizardSearchBusinessService(MainContext currentMainContext, boolean tracing) {
		super(currentMainContext, tracing);

		// Loads the region and alias type ids right away, so the getters rarely see the -1
		// sentinels.
		this.init(false);
	}

	/**
	 * Runs the inherited init, then reloads both ids from the parameters, discarding any ids set
	 * since.
	 */
	public synchronized void init(boolean force) {
		super.init(force);

		this.regionId = this.loadRegionIdFromParam();
		this.aliasTypeId = this.loadAliasTypeIdFromParam();
	}

	public synchronized int getMachineId() {
		return machineId;
	}

	public synchronized void setMachineId(int machineId) {
		this.machineId = machineId;
	}

	/**
	 * Filters take the machine as a string, built by concatenation; for example, machine id 12
	 * gives "12".
	 */
	public synchronized String getMachineSet() {
		return "" + this.getMachineId();
	}

	public synchronized String getKeyFamilySet() {
		return keyFamilySet;
	}

	public synchronized void setKeyFamilySet(String keyFamilySet) {
		this.keyFamilySet = keyFamilySet;
	}

	public synchronized KindOfSearch getKindOfSearch() {
		return kindOfSearch;
	}

	/**
	 * Moving to a different kind clears all collected data, but the first assignment from null and
	 * a repeat of the same kind keep it. For example, going from a card search to a serial number
	 * search resets everything. Going from null to a card search does not.
	 */
	public synchronized void setKindOfSearch(KindOfSearch kindOfSearch) {
		Log.d("setKindOfSearch", "current [" + this.kindOfSearch + "] new [" + kindOfSearch + "]");
		if (this.kindOfSearch == null || this.kindOfSearch.equals(kindOfSearch)) {
			// nessuna operazione
		} else {
			// resetCurrentData also nulls kindOfSearch, so the assignment below must come after
			// it.
			resetCurrentData();
		}

		this.kindOfSearch = kindOfSearch;
	}

	/**
	 * Clears every selection and result and reloads both ids from the parameters. The filter
	 * objects are dropped, not cleared in place.
	 */
	public synchronized void resetCurrentData() {
		Log.d("WizardSearchService", "resetCurrentData");
		this.vehicleFilter = null;
		this.serialNumberFilter = null;
		this.cardFilter = null;

		this.brand = null;
		this.model = null;
		this.seriesYear = null;

		this.cylinder = null;

		this.serialNumberResult = null;

		this.keyBlankManufacturer = null;
		this.keyBlank = null;

		this.cardResult = null;

		this.keyDataReturn = null;
		this.codeMatchAndBittings = null;
		this.bittingValidMatch = null;

		this.kindOfSearch = null;

		this.bookmark = null;
		this.archive = null;
		this.keyHistory = null;

		this.bittings = null;

		this.regionId = this.loadRegionIdFromParam();

		this.aliasTypeId = this.loadAliasTypeIdFromParam();
	}

	/**
	 * Lazily loads the id, then raises anything below 1 to 1. For example, a loaded value of 0 or
	 * -1 returns 1.
	 */
	public synchronized int getRegionId() {
		if (this.regionId == -1) {
			this.regionId = this.loadRegionIdFromParam();
		}

		if (regionId < 1) {
			this.regionId = 1;
		}
		return regionId;
	}

	private synchronized void setRegionId(int regionId) {
		this.regionId = regionId;
	}

	/**
	 * Looks the region up once through the inherited remote lookup and caches it. A
	 * RemoteServiceException is printed and swallowed.
	 */
	public synchronized RegionSDO getRegionSDO() {
		if (this.regionSDO == null) {

			try {
				this.regionSDO = this.getRegionSDO(this.getRegionId());
			} catch (RemoteServiceException rse) {
				rse.printStackTrace();
			}

		}

		// When the lookup failed or returned null, a local region with id 1 is built, so this
		// getter never returns null.
		if (this.regionSDO == null) {
			// fall back to the default region
			this.regionSDO = new RegionSDO();
			this.regionSDO.setRegionId(1);
			this.regionSDO.setDescription("World");
		}

		return this.regionSDO;
	}

	/**
	 * The argument must not be null, because its id is read to keep regionId in step.
	 */
	public synchronized void setRegionSDO(RegionSDO regionSDO) {
		this.regionSDO = regionSDO;
		this.setRegionId(this.regionSDO.getRegionId());
	}

	private void setAliasTypeId(int defaultAliasType) {
		this.aliasTypeId = defaultAliasType;
	}

	/**
	 * Not synchronized itself; every caller in this class is a synchronized method. Maps the -1
	 * sentinel to 0 and stores it.
	 */
	private int getAliasTypeId() {
		if (this.aliasTypeId == -1) {
			this.aliasTypeId = 0;
		}

		return this.aliasTypeId;
	}

	/**
	 * Same lazy pattern as getRegionSDO. A failed or null lookup falls back to an empty
	 * AliasTypeSDO, so the result is never null.
	 */
	public synchronized AliasTypeSDO getAliasTypeSDO() {
		if (this.aliasTypeSDO == null) {
			try {
				this.aliasTypeSDO = this.getAliasTypeSDO(this.getAliasTypeId());
			} catch (RemoteServiceException rse) {
				rse.printStackTrace();
			}
		}

		if (this.aliasTypeSDO == null) {
			this.aliasTypeSDO = new AliasTypeSDO();
		}

		return aliasTypeSDO;
	}

	/**
	 * The argument must not be null, since its id is copied into aliasTypeId.
	 */
	public synchronized void setAliasTypeSDO(AliasTypeSDO aliasTypeSDO) {
		this.aliasTypeSDO = aliasTypeSDO;
		this.setAliasTypeId(this.aliasTypeSDO.getId());
	}

	public synchronized BrandSDO getBrand() {
		return brand;
	}

	/**
	 * When a brand is already chosen and the new one has a different id, the model and series year
	 * are cleared because they belong to the old brand. For example, brand 10 then 12 clears both,
	 * while 10 then 10 keeps them. In that case the new brand must not be null, since its id is
	 * read.
	 */
	public synchronized void setBrand(BrandSDO brand) {
		if (this.brand != null && brand.getBrandId() != this.brand.getBrandId()) {
			this.model = null;
			this.seriesYear = null;
		}

		this.brand = brand;
	}

	public synchronized ModelSDO getModel() {
		return model;
	}

	/**
	 * Same rule one level down: a different model id clears the series year, and the new model
	 * must not be null when a model is already set.
	 */
	public synchronized void setModel(ModelSDO model) {
		if (this.model != null && model.getModelId() != this.model.getModelId()) {
			this.seriesYear = null;
		}

		this.model = model;
	}

	public synchronized SeriesYearSDO getSeriesYear() {
		return seriesYear;
	}

	public synchronized void setSeriesYear(SeriesYearSDO seriesYear) {
		this.seriesYear = seriesYear;
	}

	public synchronized int getVehicleType() {
		return vehicleType;
	}

	public synchronized void setVehicleType(int currentVehicleType) {
		this.vehicleType = currentVehicleType;
	}

	public synchronized VehicleFilter getVehicleFilter() {
		return vehicleFilter;
	}

	/**
	 * The filter is changed in place: it gets the key family set and machine set current at this
	 * moment. Later changes to either value do not reach a filter already stored.
	 */
	public synchronized void setVehicleFilter(VehicleFilter vehicleFilter) {
		this.vehicleFilter = vehicleFilter;

		if (this.vehicleFilter != null) {
			this.vehicleFilter.setKeyFamilySet(this.getKeyFamilySet());
			this.vehicleFilter.setMachineSet(this.getMachineSet());
		}
	}

	public synchronized void setCylinder(CylinderResultSDO cylinder) {
		this.cylinder = cylinder;
	}

	public synchronized CylinderResultSDO getCylinder() {
		return cylinder;
	}

	public synchronized void setSerialNumberFilter(SerialNumberFilter serialNumberFilter) {
		this.serialNumberFilter = serialNumberFilter;

		if (this.serialNumberFilter != null) {
			this.serialNumberFilter.setKeyFamilySet(this.getKeyFamilySet());
			this.serialNumberFilter.setMachineSet(this.getMachineSet());
		}
	}

	public synchronized SerialNumberFilter getSerialNumberFilter() {
		return serialNumberFilter;
	}

	/**
	 * The result must not be null, because it is logged through toString.
	 */
	public synchronized void setSerialNumberResult(SerialNumberResultSDO serialNumberResult) {
		this.serialNumberResult = serialNumberResult;

		this.logDebug(this.getTAG(), "setSerialNumberResult: " + this.serialNumberResult.toString());
	}

	public synchronized SerialNumberResultSDO getSerialNumberResult() {
		return serialNumberResult;
	}

	public synchronized KeyData getKeyDataReturn() {
		return keyDataReturn;
	}

	public synchronized void setKeyDataReturn(KeyData keyDataReturn) {
		this.keyDataReturn = keyDataReturn;
	}

	/**
	 * Clears only the code match, leaving bittingValidMatch and bittings as they are.
	 */
	public synchronized void resetCodeMatchAndBittings() {
		this.codeMatchAndBittings = null;
	}

	public synchronized void setCodeMatchAndBittins(CodeMatchAndBittingsSDO codeMatchAndBittings) {
		this.codeMatchAndBittings = codeMatchAndBittings;
	}

	public synchronized CodeMatchAndBittingsSDO getCodeMatchAndBittins() {
		return codeMatchAndBittings;
	}

	public synchronized void setBittingValidMatch(List<BittingValidMatchSDO> bittingValidMatch) {
		this.bittingValidMatch = bittingValidMatch;
	}

	@Override
	public List<BittingValidMatchSDO> getBittingValidMatch() {
		return bittingValidMatch;
	}

	public synchronized void setBittings(String bittings) {
		this.bittings = bittings;
	}

	public synchronized String getBittings() {
		return this.bittings;
	}

	public synchronized void setCardFilter(CardFilter cardFilter) {
		this.cardFilter = cardFilter;

		if (this.cardFilter != null) {
			this.cardFilter.setKeyFamilySet(this.getKeyFamilySet());
			this.cardFilter.setMachineSet(this.getMachineSet());
		}
	}

	public synchronized CardFilter getCardFilter() {
		return cardFilter;
	}

	public synchronized void setCardResult(CardResultSDO cardResult) {
		this.cardResult = cardResult;
	}

	public synchronized CardResultSDO getCardResult() {
		return cardResult;
	}

	public synchronized void setKeyBlankManufacturer(KeyBlankManufacturerSDO keyBlankManufacturer) {
		this.keyBlankManufacturer = keyBlankManufacturer;
	}

	public synchronized KeyBlankManufacturerSDO getKeyBlankManufacturer() {
		return this.keyBlankManufacturer;
	}

	public synchronized KeyBlankSDO getKeyBlankSDO() {
		return this.keyBlank;
	}

	public synchronized void setKeyBlankSDO(KeyBlankSDO keyBlank) {
		this.keyBlank = keyBlank;
	}

	/**
	 * Rebuilds a search from a saved bookmark. The alias type id is applied before the connection
	 * check, so it changes even when the machine is offline. When offline, or when the alias type
	 * lookup returns null, nothing else changes and the bookmark is not stored.
	 */
	public synchronized void setBookmark(final BookmarkBean bookmark) throws BookmarkServiceException {
		BookmarkType bt = BookmarkType.getTypeById(bookmark.getBookmarkTypeId());
		this.setAliasTypeId(bookmark.getAliasTypeId());
		int bookMarkObjectId = bookmark.getObjectId();
		int bookMarkObjectAliasId = bookmark.getObjectAliasId();
		final MachineContext currentMachineContext = MainContext.getInstance().getCurrentMachineContext();
		if (currentMachineContext.isConnected()) {
			final DataService ds = currentMachineContext.getServices().getDataService();
			try {
				AliasTypeSDO aliasTypeSDO = ds.getAliasTypeById(bookmark.getAliasTypeId());
				if (aliasTypeSDO != null) {
					// Applied before setKindOfSearch below. A reset there clears selections and
					// reloads aliasTypeId from the parameter, but it keeps this cached SDO.
					this.setAliasTypeSDO(aliasTypeSDO);
					switch (bt) {
					case CUSTOM:
						// Custom bookmarks cannot be loaded and always end in this exception.
						throw BookmarkServiceException.loadBookmarkBeanNotImplementedError;
					case SERIAL_NUMBER:
						KindOfSearch kindOfSearchSeries = KindOfSearch.BOOKMARK_SERIAL_NUMBER;
						// May clear all state if a different kind was active, so the filter and
						// result are set only after this call.
						this.setKindOfSearch(kindOfSearchSeries);
						//
						SerialNumberFilter serialNumberFilterSeries = new SerialNumberFilter();
						// Serial bookmarks take the alias type from the looked-up SDO. The card
						// branch reads the current aliasTypeId field instead, which a reset in
						// setKindOfSearch may have reloaded from the parameter.
						serialNumberFilterSeries.setAliasTypeId(aliasTypeSDO.getId());
						serialNumberFilterSeries.setSeriesId(bookMarkObjectId);
						// An object alias id of -1 means the bookmark has no alias, so the
						// filter's alias is left unset.
						if (bookMarkObjectAliasId != -1) {
							serialNumberFilterSeries.setSerialNumberAlias(bookMarkObjectAliasId);
						}
						SerialNumberResultSDO serialNumberResultSeries = ds
								.findSerialNumberById(serialNumberFilterSeries);
						// A null lookup result is treated as the serial number not being licensed
						// for this machine.
						if (serialNumberResultSeries != null) {
							this.setSerialNumberFilter(serialNumberFilterSeries);
							this.setSerialNumberResult(serialNumberResultSeries);
						} else {
							throw BookmarkServiceException.loadBookmarkBeanNotLicencedError.setKdtReturn(
									new KDTReturn(KDTReturnType.NOT_LICENCED, BookmarkServiceException.loadBookmarkBeanNotLicencedError.getProperty()));
						}
						break;
					case CARD:
						KindOfSearch kindOfSearchCard = KindOfSearch.BOOKMARK_CARD;
						this.setKindOfSearch(kindOfSearchCard);
						//
						CardFilter cardFilterCard = new CardFilter();
						// Reads the field instead of aliasTypeSDO, unlike the serial branch above.
						cardFilterCard.setAliasTypeId(this.getAliasTypeId());
						cardFilterCard.setCardInstaceId(bookMarkObjectId);
						if (bookMarkObjectAliasId != -1) {
							cardFilterCard.setCardInstanceAlias(bookMarkObjectAliasId);
						}
						CardResultSDO cardResult = ds.findCardByFilter(cardFilterCard);
						if (cardResult != null) {
							this.setCardFilter(cardFilterCard);
							this.setCardResult(cardResult);
						} else {
							throw BookmarkServiceException.loadBookmarkBeanNotLicencedError;
						}
						break;
					default:
						break;
					}
					// The bookmark is stored only after its branch succeeds. A thrown exception or
					// a RemoteServiceException leaves the earlier bookmark in place.
					this.bookmark = bookmark;
				}
			} catch (RemoteServiceException rse) {
				rse.printStackTrace();
			}
		}
	}

	public synchronized BookmarkBean getBookmark() {
		return bookmark;
	}

	/**
	 * A null archive is ignored. Otherwise the archive is stored before any lookup, so it stays
	 * stored even when a later step throws or the machine is offline.
	 */
	public synchronized void setArchive(final ArchiveBean archive) throws ArchiveServiceException {
		if (archive == null) {
			return;
		}

		this.archive = archive;

		Integer aliasTypeId = archive.getAliasTypeId();
		Integer cardId = archive.getCardInstanceId();
		Integer cardAliasId = archive.getCardInstanceAlias();
		Integer seriesId = archive.getSeriesId();
		Integer seriesAliasId = archive.getSeriesAlias();
		String code = archive.getCode();
		String bittings = archive.getBittings();
		archive.getCylinderManufacturer();
		Integer vehicleBrandId = archive.getVehicleManufacturer();
		Integer vehicleModelId = archive.getVehicle();

		final MachineContext currentMachineContext = MainContext.getInstance().getCurrentMachineContext();
		// The steps run in order: alias type, card, serial number, code, bittings, vehicle filter.
		// A not-licenced throw at the card step skips every step after it. A
		// RemoteServiceException is printed, and the steps already done stay applied.
		if (currentMachineContext.isConnected()) {
			final DataService ds = currentMachineContext.getServices().getDataService();
			try {
				if (aliasTypeId != null) {
					// A null lookup result here would fail inside setAliasTypeSDO, which reads the
					// argument's id.
					this.setAliasTypeSDO(ds.getAliasTypeById(aliasTypeId));
				}

				if (cardId != null) {
					CardFilter filter = new CardFilter();
					if (aliasTypeId != null) {
						filter.setAliasTypeId(aliasTypeId);
					}
					filter.setCardInstaceId(cardId);
					if (cardAliasId != null) {
						filter.setCardInstanceAlias(cardAliasId);
					}

					// Stamped here as well as inside setCardFilter; both use the same current
					// values.
					filter.setKeyFamilySet(this.getKeyFamilySet());
					filter.setMachineSet(this.getMachineSet());

					CardResultSDO cardResult = ds.findCardByFilter(filter);

					if (cardResult != null) {
						this.setCardFilter(filter);
						this.setCardResult(cardResult);
					} else {
						throw ArchiveServiceException.loadArchiveBeanNotLicencedError
								.setKdtReturn(new KDTReturn(KDTReturnType.NOT_LICENCED));
					}
				}

				if (seriesId != null) {
					SerialNumberFilter filter = new SerialNumberFilter();
					if (aliasTypeId != null) {
						filter.setAliasTypeId(aliasTypeId);
					}
					filter.setSeriesId(seriesId);
					if (seriesAliasId != null) {
						filter.setSerialNumberAlias(seriesAliasId);
					}

					filter.setKeyFamilySet(this.getKeyFamilySet());
					filter.setMachineSet(this.getMachineSet());

					SerialNumberResultSDO serialNumberResult = ds.findSerialNumberById(filter);

					if (serialNumberResult != null) {
						this.setSerialNumberFilter(filter);
						this.setSerialNumberResult(serialNumberResult);
					} else {
						throw ArchiveServiceException.loadArchiveBeanNotLicencedError
								.setKdtReturn(new KDTReturn(KDTReturnType.NOT_LICENCED));
					}
				}

				if (code != null && !code.isEmpty()) {
					// seriesId may be null here when the archive has no series.
					CodeMatchAndBittingsSDO codeMatchAndBittins = ds.getBittingsFromCode(code, seriesId);
					this.setCodeMatchAndBittins(codeMatchAndBittins);
				}

				if (bittings != null && !bittings.isEmpty()) {
					// Bittings are resolved only when a code match exists. That match may be left
					// over from an earlier call, because this method does not reset it.
					if (this.getCodeMatchAndBittins() != null) {
						List<BittingValidMatchSDO> bittingValidMatch = ds.getCodeFromBittings(bittings, seriesId);
						this.setBittingValidMatch(bittingValidMatch);
					}
				}

				// No remote call is made for the vehicle. The brand and model ids go straight into
				// a new filter, and the filter is built only when at least one of them is present.
				VehicleFilter filter = null;
				if (vehicleBrandId != null) {
					filter = new VehicleFilter();
					filter.setBrandId(vehicleBrandId);
				}

				if (vehicleModelId != null) {
					if (filter == null) {
						filter = new VehicleFilter();
					}
					filter.setModelId(vehicleModelId);
				}

				if (filter != null) {
					filter.setKeyFamilySet(this.getKeyFamilySet());
					filter.setMachineSet(this.getMachineSet());

					this.setVehicleFilter(filter);
				}
			} catch (RemoteServiceException rse) {
				rse.printStackTrace();
			}
		}
	}

	public synchronized ArchiveBean getArchive() {
		return archive;
	}

	/**
	 * Works like setArchive in the same order, without the vehicle step. A null record is ignored,
	 * and the record is stored before any lookup.
	 */
	public synchronized void setKeyHistory(final KeyHistoryBean keyHistory) throws KeyHistoryServiceException {
		if (keyHistory == null) {
			return;
		}

		this.keyHistory = keyHistory;

		Integer aliasTypeId = keyHistory.getAliasTypeId();
		Integer cardId = keyHistory.getCardInstanceId();
		Integer cardAliasId = keyHistory.getCardInstanceAlias();
		Integer seriesId = keyHistory.getSeriesId();
		Integer seriesAliasId = keyHistory.getSeriesAlias();
		String code = keyHistory.getCode();
		String bittings = keyHistory.getBittings();

		final MachineContext currentMachineContext = MainContext.getInstance().getCurrentMachineContext();
		if (currentMachineContext.isConnected()) {
			final DataService ds = currentMachineContext.getServices().getDataService();
			try {
				if (aliasTypeId != null) {
					this.setAliasTypeSDO(ds.getAliasTypeById(aliasTypeId));
				}

				if (cardId != null) {
					CardFilter filter = new CardFilter();
					if (aliasTypeId != null) {
						filter.setAliasTypeId(aliasTypeId);
					}
					filter.setCardInstaceId(cardId);
					if (cardAliasId != null) {
						filter.setCardInstanceAlias(cardAliasId);
					}

					filter.setKeyFamilySet(this.getKeyFamilySet());
					filter.setMachineSet(this.getMachineSet());

					CardResultSDO cardResult = ds.findCardByFilter(filter);

					if (cardResult != null) {
						this.setCardFilter(filter);
						this.setCardResult(cardResult);
					} else {
						// The same shared exception instance is updated with a not-licenced return
						// and thrown.
						throw KeyHistoryServiceException.loadKeyHistoryBeanNotLicencedError
								.setKdtReturn(new KDTReturn(KDTReturnType.NOT_LICENCED));
					}
				}

				if (seriesId != null) {
					SerialNumberFilter filter = new SerialNumberFilter();
					if (aliasTypeId != null) {
						filter.setAliasTypeId(aliasTypeId);
					}
					filter.setSeriesId(seriesId);
					if (seriesAliasId != null) {
						filter.setSerialNumberAlias(seriesAliasId);
					}

					filter.setKeyFamilySet(this.getKeyFamilySet());
					filter.setMachineSet(this.getMachineSet());

					SerialNumberResultSDO serialNumberResult = ds.findSerialNumberById(filter);

					if (serialNumberResult != null) {
						this.setSerialNumberFilter(filter);
						this.setSerialNumberResult(serialNumberResult);
					} else {
						throw KeyHistoryServiceException.loadKeyHistoryBeanNotLicencedError
								.setKdtReturn(new KDTReturn(KDTReturnType.NOT_LICENCED));
					}
				}

				if (code != null && !code.isEmpty()) {
					CodeMatchAndBittingsSDO codeMatchAndBittins = ds.getBittingsFromCode(code, seriesId);
					this.setCodeMatchAndBittins(codeMatchAndBittins);
				}

				if (bittings != null && !bittings.isEmpty()) {
					// As in setArchive, this needs a code match, which may come from this call or
					// an earlier one.
					if (this.getCodeMatchAndBittins() != null) {
						List<BittingValidMatchSDO> bittingValidMatch = ds.getCodeFromBittings(bittings, seriesId);
						this.setBittingValidMatch(bittingValidMatch);
					}
				}

			} catch (RemoteServiceException rse) {
				rse.printStackTrace();
			}
		}
	}

	public synchronized KeyHistoryBean getKeyHistory() {
		return keyHistory;
	}

	@Override
	public ServiceType getServiceType() {
		return ServiceType.REAL;
	}

	/**
	 * Builds a string like "WS={KOS={id} MID={7} KFS={set}  region...}". A kind of search must be
	 * set, because its id is read without a null check. The region part is always present, because
	 * getRegionSDO never returns null and may run a remote lookup on first use.
	 */
	@Override
	public String getAuditDetail() {

		StringBuilder sb = new StringBuilder();
		sb.append("WS={");

		sb.append("KOS={" + getKindOfSearch().getId() + "} ");
		sb.append("MID={" + getMachineId() + "} ");
		sb.append("KFS={" + getKeyFamilySet() + "} ");

		if (getRegionSDO() != null) {
			sb.append(" ").append(getRegionSDO().getAuditDetail());
		}
		// Cylinder, serial number, key blank and card details are added only when set, each after
		// a single space.
		if (getCylinder() != null) {
			sb.append(" ").append(getCylinder().getAuditDetail());
		}
		if (getSerialNumberResult() != null) {
			sb.append(" ").append(getSerialNumberResult().getAuditDetail());
		}
		if (getKeyBlankSDO() != null) {
			sb.append(" ").append(getKeyBlankSDO().getAuditDetail());
		}
		if (getCardResult() != null) {
			sb.append(" ").append(getCardResult().getAuditDetail());
		}

		sb.append("}");

		return sb.toString();
	}

}
