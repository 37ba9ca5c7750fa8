package com.dranolix.mobile.app.service.audit.impl;

import android.content.Context;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.audit.AuditEvent;
import com.dranolix.mobile.app.audit.Auditable;
import com.dranolix.mobile.app.audit.bean.AuditBean;
import com.dranolix.mobile.app.audit.dao.AuditDao;
import com.dranolix.mobile.app.audit.database.AuditDatabase;
import com.dranolix.mobile.app.audit.database.AuditDatabaseClient;
import com.dranolix.mobile.app.common.database.DatabaseDateUtil;
import com.dranolix.mobile.app.data.key.KeyData;
import com.dranolix.mobile.app.device.RemoteDeviceBean;
import com.dranolix.mobile.app.service.ServiceBase;
import com.dranolix.mobile.app.service.audit.AuditService;
import com.dranolix.mobile.app.service.user.UserService;
import com.dranolix.mobile.app.service.user.exceptions.UserServiceException;
import com.dranolix.mobile.app.user.profile.UserRole;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;
import com.dranolix.ws.cam.svc.protocol.RCElementResult;
import com.dranolix.ws.cam.svc.protocol.RCInputData;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;

/**
 * Definizione del servizio di traccia attivita'
 * 
 * 
 */
public abstract class AuditBaseService extends ServiceBase implements AuditService {

	private static final String TAG = "AuditService";

	private AuditDatabase database;

	private AuditDao dao;

	/**
	 * Costruttore
	 * 
	 * @param mainContext
	 * @param isDebug
	 */
	protected AuditBaseService(final MainContext mainContext, final boolean isDebug) {
		super(mainContext, isDebug);
	}

	/**
	 * Costruttore
	 * 
	 * @param context
	 * @param isDevelop
	 */
	protected AuditBaseService(final Context context, final boolean isDevelop) {
		super(context, isDevelop);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void init(final boolean afterLogin) {
		super.init(afterLogin);
		// The returned database is discarded; the call only opens and caches it so later DAO
		// access reuses the same instance.
		getDatabase(); // apre connessione
	}

	/**
	 * Apre il database
	 * 
	 * @return AuditDatabase
	 */
	protected AuditDatabase getDatabase() {
		// Opened lazily once per service instance; later calls return the cached database without
		// asking AuditDatabaseClient again.
		if (database == null) {
			database = AuditDatabaseClient.getInstance(mainContext.getContext()).getDatabase();
		}
		return database;
	}

	/**
	 * Apre la dao
	 * 
	 * @return AuditDao
	 */
	protected AuditDao getAuditDao() {
		// The DAO comes from the cached database and is also reused after the first call.
		if (dao == null) {
			dao = getDatabase().auditDao();
		}
		return dao;
	}

	/**
	 * Genera la stringa da inserire nella traccia.
	 * Compone la stringa combinando i campi del ruolo e dei dati anagrafici utente,
	 * secondo il formato richiesto.
	 * 
	 * <p>Per esempio:
	 * "UD={50,Office,code,ita}"</p>
	 * 
	 * @return String risultato
	 */
	private String getUserRoleAudit() {
		// Returns an empty string when there is no current role, so the trace gets no prefix.
		// Profile fields that are null are skipped, not left blank, so positions shift: with the
		// profile code null and language "ita" the result is "UD={50,Office,ita}".
		final UserService userService = getMainServices().getUserService();
		final UserRole role = userService.getCurrentUserRole();
		UserProfileBean userProfile = null;
		// A UserServiceException here is only printed; the prefix is still built from the role
		// alone, e.g. "UD={50,Office}".
		try {
			userProfile = getMainServices().getUserProfileService().getUserProfile(userService.getCurrentUser());
		} catch (final UserServiceException e) {
			e.printStackTrace();
		}
		String roleAudit = "";
		if (role != null) {
			roleAudit = "UD={" + role.getRoleEnum().getLevel() + "," + role.getRoleEnum().getName();
			if (userProfile != null) {
				if (userProfile.getProfileCode() != null) {
					roleAudit += "," + userProfile.getProfileCode();
				}
				if (userProfile.getLanguage() != null) {
					roleAudit += "," + userProfile.getLanguage();
				}
			}
			roleAudit += "}";
		}
		return roleAudit;
	}

	/**
	 * Ricava l'utente corrente dai servizi ed estrae
	 * l'indirizzo email.
	 * 
	 * @return String
	 */
	protected String getUserEmail() {
		final UserService userService = getMainServices().getUserService();

		// Stays null when the current user lookup throws, so the trace is saved without a user.
		String email = null;
		try {
			email = userService.getCurrentUser().getEmail();
		} catch (final UserServiceException e) {
			e.printStackTrace();
		}

		return email;
	}

	/**
	 * Ricava il device di connessione dal contesto
	 * macchina corrente.
	 * 
	 * @return RemoteDeviceBean
	 */
	private RemoteDeviceBean getRemoteDeviceBean() {
		// With no machine context, or a context that is not connected, serial number and variant
		// both end up null in the trace.
		if (getMachineContext() != null && getMachineContext().isConnected()) {
			return getMachineContext().getMachineRemote().getRemoteDevice();
		} else {
			return null;
		}
	}

	/**
	 * Estrae il SerialNumber dal device di connessione
	 * corrente.
	 * 
	 * @return String
	 */
	protected String getSerialNumber() {
		final RemoteDeviceBean device = getRemoteDeviceBean();
		if (device != null) {
			return device.getSerialNumber();
		} else {
			return null;
		}
	}

	/**
	 * Estrae il MachineVariant dal device di connessione
	 * corrente.
	 * 
	 * @return String
	 */
	protected String getMachineVariant() {
		final RemoteDeviceBean device = getRemoteDeviceBean();
		if (device != null) {
			return device.getMachineVariant();
		} else {
			return null;
		}
	}

	/**
	 * Aggiunge ad un auditBean in input i dati
	 * accessori di utente, macchina e data.
	 *
	 * @param auditBean
	 * @return auditBean aggiornato
	 */
	private AuditBean updateNewAuditBean(final AuditBean auditBean) {

		// Mutates the bean passed in and returns that same instance; user, machine and date are
		// overwritten on every call.
		if (auditBean == null) {
			return null;
		}

		// imposta utente corrente
		auditBean.setUser(getUserEmail());
		// imposta variante macchina
		auditBean.setMachineVariant(getMachineVariant());
		// imposta numero di serie
		auditBean.setMachineSerialNumber(getSerialNumber());

		// data corrente
		auditBean.setData(DatabaseDateUtil.getDbDateString());

		// salva stringa ruoli
		auditBean.setAuditData(getUserRoleAudit() + auditBean.getAuditData());

		return auditBean;
	}

	/**
	 * Salva sul database di sistema l'audit rappresentato dall'AuditBean
	 * in input.
	 * 
	 * @param auditBean
	 * @return boolean true: se salvato correttamente
	 */
	protected boolean saveAudit(final AuditBean auditBean) {

		logDebug(getTAG(), "Save audit on local database");

		// A null bean writes nothing and reports false.
		if (auditBean == null) {
			return false;
		}

		final AuditBean audit = updateNewAuditBean(auditBean);

		final Long result = getAuditDao().save(audit);
		// Only a positive id from the DAO counts as saved; null, zero or negative means failure.
		return (result != null && result > 0);
	}

	/**
	 * Costruisce un AuditBean salvabile
	 * partendo dai dati presenti in AuditEvent
	 * 
	 * @param auditEvent
	 * @return AuditBean
	 */
	protected AuditBean buildAuditBean(final AuditEvent auditEvent) {
		// A null event gives a null bean, which saveAudit then ignores.
		if (auditEvent == null) {
			return null;
		}

		final AuditBean auditBean = new AuditBean();
		if (auditEvent != null) {
			auditBean.setAuditEvent(auditEvent.getCode());
		}
		
		return auditBean;
	}

	/**
	 * Costruisce un AuditBean salvabile
	 * partendo dai dati presenti in AuditEvent
	 * e in RCInputData.
	 * 
	 * @param auditEvent
	 * @param rcInputData
	 * @return AuditBean
	 */
	protected AuditBean buildAuditBean(final AuditEvent auditEvent, final RCInputData rcInputData) {
		// Null only when both inputs are missing; either one alone yields a bean with the other
		// field unset.
		if (auditEvent == null && rcInputData == null) {
			return null;
		}

		final AuditBean auditBean = new AuditBean();
		if (auditEvent != null) {
			auditBean.setAuditEvent(auditEvent.getCode());
		}
		if (rcInputData != null) {
			auditBean.setAuditData(rcInputData.toString());
		}
		return auditBean;
	}

	/**
	 * Costruisce un AuditBean salvabile
	 * partendo dai dati presenti in AuditEvent
	 * e in Auditable.
	 * 
	 * @param auditEvent
	 * @param auditable
	 * @return AuditBean
	 */
	protected AuditBean buildAuditBean(final AuditEvent auditEvent, final Auditable auditable) {
		// Null only when both inputs are missing; either one alone yields a bean with the other
		// field unset.
		if (auditEvent == null && auditable == null) {
			return null;
		}

		final AuditBean auditBean = new AuditBean();
		if (auditEvent != null) {
			auditBean.setAuditEvent(auditEvent.getCode());
		}
		if (auditable != null) {
			auditBean.setAuditData(auditable.getAuditDetail());
		}
		return auditBean;
	}

	/**
	 * Costruisce un AuditBean salvabile
	 * partendo dai dati presenti in AuditEvent,
	 * Auditable e RCElementResult.
	 * 
	 * @param auditEvent l'evento di traccia
	 * @param data il Data in input
	 * @param input i parametri della operazione
	 * @param output l'output risultato della operazione
	 * @param keyData
	 * @param numberOfCopies
	 * @return AuditBean
	 */
	protected AuditBean buildAuditBean(final AuditEvent auditEvent, final Auditable data,
			final RCInputData input, final RCElementResult output,
			final KeyData keyData, final int numberOfCopies) {
		// Event and auditable are both required. Output and keyData are optional, e.g. "detail
		// SdkwReturnType={...}" followed by the answer, then " nCopies={2}".
		if (auditEvent == null || data == null) {
			return null;
		}

		final AuditBean auditBean = new AuditBean();
		auditBean.setAuditEvent(auditEvent.getCode());
		String result = data.getAuditDetail();
		if (output != null) {
			result += " SdkwReturnType={"+ output.getReturnType().toString() +"}";
			if (output.getAnswer() != null) {
				// The answer text is appended with no separator after the closing brace.
				result += output.getAnswer().toString();
			}
		}
		if (keyData != null) {
			// Copies are recorded only when keyData is present, even if numberOfCopies is 0.
			result += " nCopies={" + numberOfCopies + "}";
		}

		auditBean.setAuditData(result);
		// utente, macchina e data sono impostati al salvataggio
		return auditBean;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void exportAuditToFile(final String csvExportDirectory) {

		// The name depends only on the export date string, so a second export with the same string
		// replaces the earlier file.
		final String exportFileName = "Audit_" + DatabaseDateUtil.getDbExportToFileDateString() + ".log";

		final File exportToFile = new File(csvExportDirectory
				+ File.separator + exportFileName);
		if (exportToFile.exists()) {
			exportToFile.delete();
		}

		// scrive su file il CSV degli audits
		try (final BufferedWriter writer = new BufferedWriter(new FileWriter(
					exportToFile, false))) {
			// The header is written even when there are no audits to export. Rows use ';' as
			// separator and write null fields as "null".
			final String intest = "Data;User;MachineSerialNumber;MachineVariant;AutitEvent;AuditData";
			// intestazione campi
			writer.write(intest + "\n");
			writer.flush();

			// recupera audits
			final List<AuditBean> auditsToExport = getAuditDao().findAll();

			// inserisci righe in file
			if (auditsToExport != null && auditsToExport.size() > 0) {
				for (final AuditBean auditBean : auditsToExport) {

					final String csvRow = auditBean.getData() + ";"
							+ auditBean.getUser() + ";"
							+ auditBean.getMachineSerialNumber() + ";"
							+ auditBean.getMachineVariant() + ";"
							+ auditBean.getAuditEvent() + ";"
							+ auditBean.getAuditData();

					writer.write(csvRow + "\n");
					writer.flush();

				}
			}

		} catch (final IOException e) {
			// The IOException is only printed; the caller gets no signal that the export failed.
			e.printStackTrace();
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void deleteSavedData() {
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected String getTAG() {
		return AuditBaseService.TAG;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void invalidateCache() {
		// do nothing
	}
}
