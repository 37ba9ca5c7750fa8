package com.dranolix.mobile.app.service.audit;

import com.dranolix.mobile.app.audit.AuditEvent;
import com.dranolix.mobile.app.audit.Auditable;
import com.dranolix.mobile.app.audit.bean.AuditBean;
import com.dranolix.mobile.app.data.key.KeyData;
import com.dranolix.mobile.app.service.Service;
import com.dranolix.ws.cam.svc.protocol.RCElementResult;
import com.dranolix.ws.cam.svc.protocol.RCInputData;

/**
 * Definisce i metodi estendibili di traccia di una attivita'
 * 
 * Le politiche di salvataggio tracce sono delegate alla
 * specifica implementazione del servizio.
 *
 */
public interface AuditService extends Service {

	/**
	 * Traccia l'evento generico presentato in input
	 * 
	 * @param auditEvent
	 */
	void audit(final AuditEvent auditEvent);

	/**
	 * Traccia l'evento generico con traccia contenuta in Auditable
	 * 
	 * @param auditEvent
	 * @param auditable
	 */
	void audit(final AuditEvent auditEvent, final Auditable auditable);
	
	/**
	 * Salva l'audit rappresentato della bean
	 * 
	 * @param auditBean
	 */
	void audit(final AuditBean auditBean);

	/**
	 * Traccia l'evento di macchina con i valori di input o output di una operazione sdkw
	 * 
	 * @param auditEvent
	 * @param auditable
	 * @param rcInputData
	 * @param rcOutputData
	 * @param keyData
	 * @param numberOfCopies
	 */
	void auditOperation(final AuditEvent auditEvent, final Auditable auditable, 
			final RCInputData rcInputData, final RCElementResult rcOutputData,
			final KeyData keyData, final int numberOfCopies);

	/**
	 * Traccia l'evento di macchina con RCInputData di una operazione sdkw
	 * 
	 * @param auditEvent
	 * @param rcInputData
	 */
	void auditOperation(final AuditEvent auditEvent, final RCInputData rcInputData);
	
	/**
	 * Crea il file di export CSV con lo storico traccie su DB
	 * 
	 * @param targetDirPath directory destinazione del file
	 */
	void exportAuditToFile(final String targetDirPath);

}
