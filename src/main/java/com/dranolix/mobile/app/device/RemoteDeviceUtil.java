/*
 * Static helpers that compare, filter, merge and reorder lists of RemoteDeviceBean, and classify a
 * device by its connection type and name. List matching uses either equals or serial number plus
 * machine variant. isHardwareChanged is the shared test behind forced detection in
 * filterByUserDevicesRegistered and the ordering in reorderRic. No list method modifies its
 * inputs: each either returns an input as it is or builds a new ArrayList.
 */
package com.dranolix.mobile.app.device;

import com.dranolix.mobile.app.device.connection.RemoteDeviceConnectionType;
import com.dranolix.mobile.app.machine.MachineRemote;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import static com.dranolix.mobile.app.device.RemoteDeviceDefinitions.BT_NAME_SEPARATOR;
import static com.dranolix.mobile.app.device.RemoteDeviceDefinitions.DEA_HW_CNC_VERSION_AKYL_PREFIX;
import static com.dranolix.mobile.app.device.RemoteDeviceDefinitions.RIC_BT_DEA_AKYL;
import static com.dranolix.mobile.app.device.RemoteDeviceDefinitions.RIC_BT_GIOTTO;
import static com.dranolix.mobile.app.device.RemoteDeviceDefinitions.SH_BOTTICELLI;
import static com.dranolix.mobile.app.device.RemoteDeviceDefinitions.SH_GIOTTO;

public class RemoteDeviceUtil {
    /**
     * True only when the adapter's current device equals the given bean and the adapter reports
     * itself connected; a null adapter, bean or current device gives false.
     */
    public static boolean isConnected(MachineRemote adapter, RemoteDeviceBean remoteDeviceCompared) {
        if (adapter == null) {
            return false;
        }

        if (remoteDeviceCompared == null) {
            return false;
        }

        RemoteDeviceBean remoteDevice = adapter.getRemoteDevice();

        if (remoteDevice == null) {
            return false;
        }

        if (remoteDevice.equals(remoteDeviceCompared)) {
            return adapter.isConnected();
        }

        return false;
    }

    /**
     * Keeps detected beans, in their input order, when some registered bean shares their serial
     * number and machine variant. With isForceDetection it also keeps unmatched beans that
     * isHardwareChanged accepts. Both lists must be non-null.
     */
    public static List<RemoteDeviceBean> filterByUserDevicesRegistered(List<RemoteDeviceBean> deviceDetectedBeans,
                                                                       List<RemoteDeviceBean> deviceBeans, boolean isForceDetection) {
        List<RemoteDeviceBean> finalDetectedBeans = new ArrayList<>();

        for (RemoteDeviceBean bean : deviceDetectedBeans) {
            if (RemoteDeviceUtil.existRemoteDeviceInListByTypeAndSerial(deviceBeans, bean)) {
                finalDetectedBeans.add(bean);

            } else if (isForceDetection == true && isHardwareChanged(bean)) {
                finalDetectedBeans.add(bean);
            }
        }

        return finalDetectedBeans;
    }

    /**
     * For a non-null bean this equals isShRic or isDeaRic: a BT name of SH_GIOTTO or
     * RIC_BT_GIOTTO, or a BT_BLE name that is RIC_BT_DEA_AKYL or starts with it plus "-" plus the
     * AKYL prefix. A null connection type or name throws.
     */
    public static final boolean isHardwareChanged(RemoteDeviceBean remoteDeviceBean) {
        if (remoteDeviceBean != null) {
            switch (remoteDeviceBean.getConnectionType()) {
                case BT: {
                    return remoteDeviceBean.getName().equals(SH_GIOTTO) || remoteDeviceBean.getName().equals(RIC_BT_GIOTTO);
                }

                case BT_BLE: {
                    return remoteDeviceBean.getName().equals(RIC_BT_DEA_AKYL) || remoteDeviceBean.getName().startsWith(RIC_BT_DEA_AKYL +
                            BT_NAME_SEPARATOR + DEA_HW_CNC_VERSION_AKYL_PREFIX);
                }

                default:
                    return false;
            }
        }

        return false;
    }

    /**
     * Puts the selected bean first, once, only if the list holds an equal element, then appends
     * every element not equal to it. Equal duplicates therefore collapse into the selected
     * instance. A null list gives an empty result, and a null selection returns the input list
     * itself.
     */
    public static List<RemoteDeviceBean> reorder(List<RemoteDeviceBean> deviceDetectedBeans, RemoteDeviceBean deviceBeanSelected) {

        if (deviceBeanSelected == null) {
            return deviceDetectedBeans;
        }

        boolean exists = false;
        if (deviceDetectedBeans == null) {
            deviceDetectedBeans = new ArrayList<>();
        }

        for (RemoteDeviceBean bean : deviceDetectedBeans) {
            if (bean.equals(deviceBeanSelected)) {
                exists = true;
            }
        }

        List<RemoteDeviceBean> orderedBeans = new ArrayList<>();

        if (exists) {
            orderedBeans.add(deviceBeanSelected);
        }

        for (RemoteDeviceBean bean : deviceDetectedBeans) {
            if (!bean.equals(deviceBeanSelected)) {
                orderedBeans.add(bean);
            }
        }

        return orderedBeans;
    }

    /**
     * Stable partition: beans accepted by isHardwareChanged come first and the rest follow, each
     * group in input order. A null list is returned as null.
     */
    public static List<RemoteDeviceBean> reorderRic(List<RemoteDeviceBean> deviceDetectedBeans) {

        if (deviceDetectedBeans == null) {
            return deviceDetectedBeans;
        }

        List<RemoteDeviceBean> orderedBeans = new ArrayList<>();

        for (RemoteDeviceBean bean : deviceDetectedBeans) {
            if (RemoteDeviceUtil.isHardwareChanged(bean)) {
                orderedBeans.add(bean);
            }
        }

        for (RemoteDeviceBean bean : deviceDetectedBeans) {
            if (!RemoteDeviceUtil.isHardwareChanged(bean)) {
                orderedBeans.add(bean);
            }
        }

        return orderedBeans;
    }

    /**
     * When either list is null or empty, the other is returned as it is, without a copy. Otherwise
     * the result starts with all registered beans, duplicates included, and adds each detected
     * bean not equal to one already in it. This also drops duplicates among the detected beans.
     */
    public static List<RemoteDeviceBean> merge(List<RemoteDeviceBean> deviceBeans, List<RemoteDeviceBean> deviceDetectedBeans) {

        if (deviceDetectedBeans == null || deviceDetectedBeans.size() <= 0) {
            return deviceBeans;
        }

        if (deviceBeans == null || deviceBeans.size() <= 0) {
            return deviceDetectedBeans;
        }

        List<RemoteDeviceBean> finalTotalBeans = new ArrayList<>();
        finalTotalBeans.addAll(deviceBeans);

        for (RemoteDeviceBean remoteDeviceBean : deviceDetectedBeans) {
            if (!existRemoteDeviceInList(finalTotalBeans, remoteDeviceBean)) {
                finalTotalBeans.add(remoteDeviceBean);
            }
        }

        return finalTotalBeans;

    }

    public static boolean existRemoteDeviceInList(List<RemoteDeviceBean> remoteDeviceOldList, RemoteDeviceBean remoteDeviceNew) {
        for (RemoteDeviceBean remoteDeviceOld : remoteDeviceOldList) {
            if (remoteDeviceOld.equals(remoteDeviceNew)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Compares serial number and machine variant only, skipping null entries and a null probe. A
     * stored bean with a null serial, or a null variant once its serial matches, throws.
     */
    public static boolean existRemoteDeviceInListByTypeAndSerial(List<RemoteDeviceBean> remoteDeviceOldList, RemoteDeviceBean
            remoteDeviceNew) {
        for (RemoteDeviceBean remoteDeviceOld : remoteDeviceOldList) {
            if (remoteDeviceOld != null) {
                if (remoteDeviceNew != null) {

                    if (remoteDeviceOld.getSerialNumber().equals(remoteDeviceNew.getSerialNumber()) && remoteDeviceOld.getMachineVariant()
                            .equals(remoteDeviceNew.getMachineVariant
                                    ())) {
                        return true;
                    }

                }
            }
        }

        return false;
    }

    /**
     * Parses the stored server versions as a JSON object and returns the string under the given
     * key. A missing key or unparseable text gives null, and the parse error is printed rather
     * than thrown.
     */
    public static String getServerVersionByProperty(RemoteDeviceBean remoteDeviceBean, String name) {
        String serverVersions = remoteDeviceBean.getServerVersions();
        try {
            JSONObject jsonObject = new JSONObject(serverVersions);

            if (jsonObject.has(name) == true) {
                return jsonObject.getString(name);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    public static boolean isDeaRic(RemoteDeviceBean deviceBean) {
        return deviceBean.getConnectionType() == RemoteDeviceConnectionType.BT_BLE && (deviceBean.getName().equals(RIC_BT_DEA_AKYL) ||
                deviceBean.getName()
                .startsWith(RIC_BT_DEA_AKYL + "-" + DEA_HW_CNC_VERSION_AKYL_PREFIX));
    }

    public static boolean isShRic(RemoteDeviceBean deviceBean) {
        return deviceBean.getConnectionType() == RemoteDeviceConnectionType.BT && (deviceBean.getName().equals(SH_GIOTTO) || deviceBean.getName().equals(RIC_BT_GIOTTO));
    }

    /**
     * SH_GIOTTO also appears in isShRic, so a BT device named SH_GIOTTO counts as both.
     */
    public static boolean isShPrototype(RemoteDeviceBean deviceBean) {
        return deviceBean.getConnectionType() == RemoteDeviceConnectionType.BT && (deviceBean.getName().equals(SH_GIOTTO) || deviceBean.getName().equals(SH_BOTTICELLI));
    }

}
