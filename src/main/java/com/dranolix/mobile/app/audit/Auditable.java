/*
 * Contract for a source that supplies a text detail for an audit record.
 */
package com.dranolix.mobile.app.audit;

public interface Auditable {
    
    public String getAuditDetail();
    
}
