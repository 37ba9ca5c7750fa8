/*
 * Creates AuditBean records for audit events. The single-argument build stores only the event's
 * code, leaving the user, machine and data fields null, the version at its default and the id at
 * 0, so an insert assigns a new id.
 */
package com.dranolix.mobile.app.audit;

import com.dranolix.mobile.app.audit.bean.AuditBean;
import com.dranolix.mobile.app.service.wizard.WizardSearchService;

public class AuditBuilder {

    public static AuditBean build(AuditEvent auditEvent) {
        AuditBean bean = new AuditBean();
        bean.setAuditEvent(auditEvent.getCode());
        return bean;
    }

    public static AuditBean build(AuditEvent auditEvent, Auditable source) {
        return null;
    }
    
    public static AuditBean build(AuditEvent auditEvent, WizardSearchService source) {
        return null;
    }

	public static AuditBean build(AuditEvent auditEvent, String decodeResults) {
		return null;
	}

}
