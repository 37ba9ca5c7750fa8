/*
 * Contract for product registration queries: whether a given remote device is registered, and
 * which registered tool models or remote devices belong to a machine variant or connection type.
 */
package com.dranolix.mobile.app.service.product;

import com.dranolix.mobile.app.device.RemoteDeviceBean;
import com.dranolix.mobile.app.device.connection.RemoteDeviceConnectionType;
import com.dranolix.mobile.app.service.Service;
import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;

import java.util.List;

public interface ProductService extends Service {

    /**
     * Declares KctException, so callers must handle a failed registration lookup.
     */
    boolean isRegister(RemoteDeviceBean machine) throws KctException;

    boolean hasProductByConnectionTypeRegistered(RemoteDeviceConnectionType remoteDeviceConnectionType);

    List<ToolModelView> getProductsRegisteredByMachineVariant(String machineVariant);

    List<ToolModelView> getProductsRegisteredByConnectionType(RemoteDeviceConnectionType connectionType);

    List<RemoteDeviceBean> getRemoteDeviceRegisteredByConnectionType(RemoteDeviceConnectionType connectionType);
}
