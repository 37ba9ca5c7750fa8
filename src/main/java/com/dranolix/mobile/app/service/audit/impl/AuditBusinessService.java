package com.dranolix.mobile.app.service.audit.impl;

import android.content.Context;

import com.dranolix.mobile.app.MachineContext;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.audit.AuditEvent;
import com.dranolix.mobile.app.audit.Auditable;
import com.dranolix.mobile.app.audit.bean.AuditBean;
import com.dranolix.mobile.app.data.key.KeyData;
import com.dranolix.mobile.app.device.RemoteDeviceBean;
import com.dranolix.mobile.app.device.connection.RemoteDeviceConnectionType;
import com.dranolix.mobile.app.service.ServiceType;
import com.dranolix.mobile.app.service.product.ProductService;
import com.dranolix.mobile.app.service.statistics.StatisticsService;
import com.dranolix.mobile.app.service.user.UserService;
import com.dranolix.mobile.app.utility.info.CncBoardInfoBean;
import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.dranolix.mobile.common.connector.kct.tool.statistics.ToolKolStatisticItem;
import com.dranolix.mobile.common.connector.kct.tool.statistics.ToolKolStatisticsField;
import com.dranolix.mobile.common.connector.kct.tool.statistics.ToolKolStatisticsType;
import com.dranolix.ws.cam.svc.protocol.RCElementResult;
import com.dranolix.ws.cam.svc.protocol.RCInputData;

/**
 * Specializzazione del servizio di traccia attivita'
 * per uso in produzione.
 * 
 * <p>Salva le tracce sul database locale e aggiorna le statistiche
 * per la macchina connessa via device remoto</p>
 * 
 * 
 */
public class AuditBusinessService extends AuditBaseService {

	/**
	 * Costruttore
	 * 
	 * @param mainContext
	 * @param isDebug
	 */
	protected AuditBusinessService(final MainContext mainContext, final boolean isDebug) {
		super(mainContext, isDebug);
	}

	/**
	 * Costruttore
	 * 
	 * @param context
	 * @param isDevelop
	 */
	protected AuditBusinessService(final Context context, final boolean isDevelop) {
		super(context, isDevelop);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ServiceType getServiceType() {
		// This implementation reports itself as the REAL service type.
		return ServiceType.REAL;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void audit(final AuditBean auditBean) {
		// A null bean is ignored. This path saves the trace without updating statistics.
		if (auditBean != null) {
			this.logDebug(getTAG(), "audit: " + auditBean.toString());
			// memorizza sul database unico di sistema
			saveAudit(auditBean);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void audit(final AuditEvent auditEvent, final Auditable auditable) {

		// Logging only; a null event still goes on to build and save, and build returns null.
		if (auditEvent != null) {
			if (auditable != null)
			{
				logDebug(getTAG(), "audit event [" + auditEvent.name() + "] : " + auditable.getAuditDetail());
			}
			else
			{
				logDebug(getTAG(), "audit event [" + auditEvent.name() + "]");
			}
		}

		// The bean is built before the statistics update so the boot branch can change it before
		// saveAudit stores it.
		final AuditBean auditBean = buildAuditBean(auditEvent, auditable);
		auditStatistics(auditEvent, auditable, auditBean);

		// memorizza sul database unico di sistema
		saveAudit(auditBean);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void audit(final AuditEvent auditEvent) {

		if (auditEvent != null) {
			logDebug(getTAG(), "audit event [" + auditEvent.name() + "]");
		}

		final AuditBean auditBean = buildAuditBean(auditEvent);
		// There is no auditable here; the statistics only need the event.
		auditStatistics(auditEvent, null, auditBean);

		// memorizza sul database unico di sistema
		saveAudit(auditBean);
	}

	/**
	 * Aggiorna le statistiche
	 * 
	 * @param auditEvent
	 * @param auditable
	 * @param auditBean
	 */
	private void auditStatistics(final AuditEvent auditEvent, final Auditable auditable, final AuditBean auditBean) {

		// Everything below is wrapped in a catch of Exception, so a statistics failure never stops
		// the caller from saving the trace.
		if (auditEvent == null) {
			return;
		}

		try {
			final MachineContext machineContext = mainContext.getCurrentMachineContext();
			final StatisticsService statisticsService = getMainServices().getStatisticsService();
			if (machineContext != null && statisticsService != null) {

				final RemoteDeviceBean device = machineContext.getMachineRemote().getRemoteDevice();
				if (device.getConnectionType() == RemoteDeviceConnectionType.WIFI) {
					// macchina connessa via wifi, non aggiorna
					// le statistiche
					return;
				}

				// utente factory con device non registrato
				if (!canSendStatistics(device)) {
					// A factory user with an unregistered device sends no statistics, but the
					// caller still saves the trace.
					return;
				}
				
				final ToolModelView toolMV = device.getToolModelView();
				ToolKolStatisticItem statisticItem = null;
				switch (auditEvent) {
				case bootEvent:
					// Each boot event adds 1 to the boot count. Other events update no statistics
					// here.
					statisticItem = new ToolKolStatisticItem(ToolKolStatisticsField.MACHINE_BOOT_COUNT, 1);
					// statistica boot per versione sw, concatenata dalle info scheda:
					// [boardModel]_F[boardFwVersion]B[boardBootVersion]P[boardPlcVersion]
					String boardVersion = null;
					final CncBoardInfoBean board = machineContext.getMachineRemote().getCncBoardInfo();
					if (board != null) {
						String boardModel = null;
						String fwVersion = null;
						String bootVersion = null;
						String plcVersion = null;
						// modello
						if (board.getBoardModel() != null) {
							boardModel = board.getBoardModel();
						}

						// firmware
						if (board.getBoardFwVersion() != null) {
							fwVersion = board.getBoardFwVersion();
						} else {
							fwVersion = "-";
						}
						// boot
						if (board.getBoardBootVersion() != null) {
							bootVersion = board.getBoardBootVersion();
						} else {
							bootVersion = "-";
						}
						// plc
						if (board.getBoardPlcVersion() != null) {
							plcVersion = board.getBoardPlcVersion();
						} else {
							plcVersion = "-";
						}
						// Example: model "M1", firmware "1.2", boot null, plc "3" gives
						// "M1_F1.2B-P3"; without a model it is "F1.2B-P3". With no board info it
						// stays null and is sent as null.
						boardVersion = ((boardModel != null) ? (boardModel + "_") : "");
						boardVersion += "F" + fwVersion + "B" + bootVersion + "P" + plcVersion;
					}

					// imposta versione scheda macchina nella traccia
					if (auditBean != null) {
						auditBean.setData(auditBean.getData() + " SWV={" + boardVersion + "}");
					}

					try
					{
						statisticsService.updateToolStatistics(toolMV, mainContext.getAppVersion(true), null, boardVersion, statisticItem);
					}
					catch (KctException e)
					{
						// nota: eccezione interna a blocco try
						// permette di non bloccare l'esecuzione corrente
						e.printStackTrace();
					}
					break;
				default:
					// do nothing
					break;
				}
			}
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Ritorna true se il device in argomento
	 * risulta registrato per l'utente corrente
	 * 
	 * @param usbDevice
	 * @return boolean
	 * @throws KctException
	 */
	private boolean isRegistered(final RemoteDeviceBean usbDevice) throws KctException {
		// Without a product service the device counts as unregistered, so a factory user sends
		// nothing.
		final ProductService productService = MainContext.getInstance().getServices().getProductService();
		if (productService != null) {
			return productService.isRegister(usbDevice);
		}

		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void auditOperation(final AuditEvent auditEvent, final Auditable auditable, final RCInputData rcInputData,
			final RCElementResult rcOutputData, final KeyData keyData, final int numberOfCopies) {

		final MachineContext machineContext = mainContext.getCurrentMachineContext();
		final StatisticsService statisticsService = getMainServices().getStatisticsService();
		// aggiorna statistiche
		if (machineContext != null && statisticsService != null) {

			final RemoteDeviceBean device = machineContext.getMachineRemote().getRemoteDevice();
			// macchina connessa via wifi: non aggiorna le statistiche
			if (device.getConnectionType() != RemoteDeviceConnectionType.WIFI) {

				// Unlike the audit paths, returning here skips saving the trace as well as the
				// statistics.
				if (!canSendStatistics(device)) {
					// utente factory non registrato, non aggiorna
					// tracce ne statistiche
					return;
				}
				
				final ToolModelView toolMV = device.getToolModelView();
				ToolKolStatisticsType statisticsType = null;
				// Only endCutEvent and endDecodeEvent map to a statistic; any other event only
				// saves the trace.
				switch (auditEvent) {
				case endCutEvent:
					statisticsType = ToolKolStatisticsType.KEY_CUT;
					break;
				case endDecodeEvent:
					statisticsType = ToolKolStatisticsType.KEY_DECODE;
					break;
				default:
					// do nothing
					break;
				}

				if (statisticsType != null) {

					try {

						statisticsService.updateKeyDataStatistics(toolMV, statisticsType, keyData, numberOfCopies);

					} catch (final KctException e) {
						// nota: eccezione interna a blocco try
						// permette di non bloccare l'esecuzione corrente
						e.printStackTrace();
					}
				}
			}
		}

		// aggiorna tracce

		// costruisci auditBean da salvare
		final AuditBean auditBean = buildAuditBean(auditEvent, auditable, rcInputData, rcOutputData, keyData,
				numberOfCopies);

		// memorizza sul database unico di sistema
		saveAudit(auditBean);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void auditOperation(final AuditEvent auditEvent, final RCInputData rcInputData) {

		// Logging only; build returns null only when both arguments are null.
		if (auditEvent != null && rcInputData != null) {
			logDebug(getTAG(), "audit event [" + auditEvent.name() + "] RCInputData [" + rcInputData.toString() + "]");
		}

		final AuditBean auditBean = buildAuditBean(auditEvent, rcInputData);
		
		// memorizza sul database unico di sistema
		saveAudit(auditBean);
	}

	/**
	 * Ritorna true se al momento possono essere spedite delle statistiche.
	 * Controlla lo stato di registrazione del device per ruolo di utente Factory.
	 *
	 * @param device
	 * @return boolean
	 */
	private boolean canSendStatistics(final RemoteDeviceBean device) {
		// Returns true unless a factory user's device is unregistered. A KctException during the
		// check also yields true.
		final UserService userService = getMainServices().getUserService();
		try {
			// tracce e statistics inviate solo se utente factory ha registrato il device
			if (userService.isFactoryUser() && !isRegistered(device)) {
				return false;
			}
		} catch (final KctException e) {
			// nota: eccezione interna a blocco try
			// permette di non bloccare l'esecuzione corrente
			e.printStackTrace();
		}
		return true;
	}
}
