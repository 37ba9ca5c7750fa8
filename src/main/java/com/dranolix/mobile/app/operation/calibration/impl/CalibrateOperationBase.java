/*
 * Shared groundwork for the calibration operations: each accessor resolves the current machine
 * through the MainContext singleton at call time. buildRcInputData packs the serial number,
 * command string, screen size, language and user role into the request that subclasses send and
 * then hand to audit.
 */
package com.dranolix.mobile.app.operation.calibration.impl;

import android.content.Context;

import com.dranolix.mobile.app.MachineContext;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.audit.AuditEvent;
import com.dranolix.mobile.app.operation.MachineOperationBase;
import com.dranolix.mobile.app.operation.MachineOperationListener;
import com.dranolix.mobile.app.operation.calibration.CalibrateOperation;
import com.dranolix.mobile.app.service.MachineServices;
import com.dranolix.mobile.app.service.MainServices;
import com.dranolix.mobile.app.util.display.DisplayUtil;
import com.dranolix.ws.cam.svc.protocol.RCInputData;
import com.dranolix.ws.cam.svc.protocol.RCMachineVariant;
import com.dranolix.ws.cam.svc.protocol.RCUserRole;

public abstract class CalibrateOperationBase extends MachineOperationBase implements
        CalibrateOperation {

    protected CalibrateOperationBase(Context context, MachineOperationListener operationListener) {
        super(context, operationListener);
    }

    @Override
    protected MainContext getMainContext() {
        return MainContext.getInstance();
    }

    protected MachineContext getMachineContext() {
        return getMainContext().getCurrentMachineContext();
    }

    protected MachineServices getMachineServices() {
        return getMachineContext().getServices();
    }

    protected MainServices getMainServices() {
        return getMainContext().getMainServices();
    }

    protected RCUserRole getRcUserRole() {
        return getMainServices().getUserService().getCurrentUserRole().getRcUserRole();
    }

    /**
     * Fills the request by position: a fixed 0, the current machine's variant, four nulls, the
     * command string, the display size as "width,height" (for example "1080,1920") and the current
     * language id; the user role is set afterwards from the logged-in user.
     */
    protected RCInputData buildRcInputData(String serialHW, String jawCode) {
        RCMachineVariant machineVariantName = getMachineContext().getMachineRemote()
                .getRCMachineVariant();

        RCInputData rcInputData = new RCInputData(serialHW, 0, machineVariantName, null, null,
                null, null, jawCode, DisplayUtil.getDisplayWidth(context) + "," + DisplayUtil.getDisplayHeight(context),
                getMainContext().getLanguageContext().getCurrentLanguageId());

        rcInputData.setUserRole(getRcUserRole());

        return rcInputData;
    }

    /**
     * Forwards to the audit service with the same input that was sent, so the audit record matches
     * the request.
     */
    protected void audit(AuditEvent auditEvent, RCInputData rcInputData) {
        getMainServices().getAuditService().auditOperation(auditEvent, rcInputData);
    }

}
