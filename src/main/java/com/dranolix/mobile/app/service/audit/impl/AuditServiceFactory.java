package com.dranolix.mobile.app.service.audit.impl;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.service.audit.AuditService;

/**
 * Factory per la creazione di un servizio di traccia attivita'
 * 
 * 
 */
public class AuditServiceFactory {

	/**
	 * Ritorna una implementazione del servizio di traccia attivita'
	 * 
	 * @param mainContext
	 * @param debug
	 * @return AuditService
	 */
	public static AuditService create(final MainContext mainContext, final boolean debug) {
		// Always returns the business implementation; the debug flag is only passed on.
		return new AuditBusinessService(mainContext, debug);
	}

}
