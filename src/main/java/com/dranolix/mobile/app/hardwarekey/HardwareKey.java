/*
 * Keeps one cached hardware key for the connected remote device and the current user, and checks
 * it against the special USB key service. getHardwareKeyBean is the entry point: it drops the
 * cached bean when the user role, serial number or MAC address no longer match, then rebuilds from
 * the current machine context. A build derives an encrypted email and password from the device
 * identifiers, and verify asks the service for the key's status and sets the bean's valid flag.
 * The synchronized public methods share the single hardwareKeyBean field; reset clears it so the
 * next request rebuilds.
 */
package com.dranolix.mobile.app.hardwarekey;

import com.dranolix.mobile.app.MachineContext;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.device.RemoteDeviceBean;
import com.dranolix.mobile.app.exception.EncryptionException;
import com.dranolix.mobile.app.log.LogableBase;
import com.dranolix.mobile.app.service.MainServices;
import com.dranolix.mobile.app.service.special.usbkey.SpecialUsbKeyService;
import com.dranolix.mobile.app.user.profile.UserRole;
import com.dranolix.mobile.app.util.SecureUtil;
import com.dranolix.mobile.app.util.crypt.KeyCryptor;
import com.dranolix.mobile.common.connector.kct.exceptions.KctSpecialUsbException;
import com.dranolix.mobile.common.connector.kct.exceptions.KctUserException;
import com.dranolix.mobile.common.connector.kct.response.KctResponseType;
import com.dranolix.mobile.common.connector.kct.special.usbkey.SpecialUsbKeyStatus;

public class HardwareKey extends LogableBase {

    private static final String TAG = "HardwareKey";

    /**
     * Created on the first getInstance call; the MainContext passed to later calls is ignored.
     */
    private static HardwareKey instance;

    private final MainContext mainContext;
    private HardwareKeyBean hardwareKeyBean;

    private MainServices getMainServices() {
        return mainContext.getMainServices();
    }

    private HardwareKey(MainContext mainContext) {
        this.mainContext = mainContext;
    }

    public static HardwareKey getInstance(MainContext mainContext) {
        if (instance == null) {
            instance = new HardwareKey(mainContext);
        }
        return instance;
    }

    /**
     * Only clears the cache; the next getHardwareKeyBean or isValid call rebuilds and verifies
     * again.
     */
    public void reset() {
        this.hardwareKeyBean = null;
    }

    /**
     * This may trigger a full rebuild, including a service status call, before the flag is read.
     */
    public synchronized boolean isValid(UserRole currentUser) {
        HardwareKeyBean bean = getHardwareKeyBean(currentUser);
        return (bean != null && bean.isValid());
    }

    public synchronized HardwareKeyBean getHardwareKeyBean(UserRole currentUser) {
        if (hardwareKeyBean != null && !isValidByCurrentUser(currentUser)) {
            hardwareKeyBean = null;
        }
        if (hardwareKeyBean == null) {
            build(currentUser);
        }
        return hardwareKeyBean;
    }

    /**
     * The bean becomes valid only if the service answers OK, the key is enabled and not blocked,
     * and the role read from the key equals the current user's role. A non-OK answer or a Kct
     * exception marks it invalid. Example: OK, enabled, not blocked, special user "service" maps
     * to SERVICE, so a SERVICE user gets a valid key and any other role does not.
     */
    private synchronized void verify(UserRole currentUser) {
        if (hardwareKeyBean != null) {
            SpecialUsbKeyService specialUsbKeyService = getMainServices().getSpecialUsbKeyService();
            try {
                SpecialUsbKeyStatus status = specialUsbKeyService.getStatus(hardwareKeyBean);
                if (status.getKctResponseType() == KctResponseType.OK) {
                    hardwareKeyBean.setValid(status.isEnabled() && (!status.isBlocked()));
                    if (hardwareKeyBean.isValid()){
                        UserRole currentUser1 = currentUser;
                        UserRole.UserRoleEnum currentUserRoleEnum = currentUser1.getRoleEnum();
                        UserRole.UserRoleEnum userRoleEnum = getUserRoleEnum(status);
                        boolean valid = (currentUserRoleEnum == userRoleEnum);
                        hardwareKeyBean.setValid(valid);
                    }
                } else {
                    hardwareKeyBean.setValid(false);
                }
            } catch (KctSpecialUsbException | KctUserException e) {
                e.printStackTrace();
                hardwareKeyBean.setValid(false);
            }
        }
    }

    /**
     * A null status, or a null, empty or unparseable special user, falls back to ADMIN; otherwise
     * the upper-cased text is parsed, for example "dealer" becomes "DEALER".
     */
    private UserRole.UserRoleEnum getUserRoleEnum(SpecialUsbKeyStatus status) {
        UserRole.UserRoleEnum userRoleEnum = UserRole.UserRoleEnum.ADMIN;
        if (status != null && status.getSpecialUser() != null && !status.getSpecialUser().isEmpty()) {
            userRoleEnum = UserRole.UserRoleEnum.parse(status.getSpecialUser().toUpperCase());
        }
        if (userRoleEnum == null) {
            userRoleEnum = UserRole.UserRoleEnum.ADMIN;
        }
        return userRoleEnum;
    }

    /**
     * Needs a machine context with a remote and a remote device; without them the cache stays
     * cleared and null is returned.
     */
    private synchronized HardwareKeyBean build(UserRole currentUser) {
        reset();
        MachineContext machineContext = mainContext.getCurrentMachineContext();
        if (machineContext != null) {
            if (machineContext.getMachineRemote() != null && machineContext.getMachineRemote().getRemoteDevice() != null) {
                build(currentUser, machineContext.getMachineRemote().getRemoteDevice());
            }
        }
        return hardwareKeyBean;
    }

    public synchronized HardwareKeyBean build(UserRole currentUser, RemoteDeviceBean remoteDevice) {
        // The reset comes first, so a failed build returns null instead of the previous bean.
        reset();
        if (currentUser != null && remoteDevice != null) {
            build(currentUser, remoteDevice.getSerialNumber(), remoteDevice.getMacAddress());
        }
        return hardwareKeyBean;
    }

    private synchronized HardwareKeyBean build(UserRole currentUser, String serialNumber, String macAddress) {
        reset();

        if (currentUser != null && serialNumber != null && macAddress != null) {
            // && binds tighter than ||, so FACTORY users qualify only in a factory release,
            // SERVICE users always qualify, and other roles get no bean.
            if (mainContext.isFactoryRelease() && currentUser.getRoleEnum() == UserRole.UserRoleEnum.FACTORY || currentUser.getRoleEnum() == UserRole.UserRoleEnum.SERVICE) {

                String uid = getUid();
                // The current time in milliseconds goes into the password and is stored as a
                // decimal string, so each rebuild produces a different password.
                long timestamp = getTimeStamp();
                String specialEmail = getSpecialEmail(currentUser, uid, macAddress, serialNumber);
                String specialPassword = getSpecialPassword(macAddress, serialNumber, timestamp);
                // Either credential is null when encryption failed; no bean is created and verify
                // is skipped.
                if (specialEmail != null && specialPassword != null) {
                    this.hardwareKeyBean = new HardwareKeyBean(currentUser.getRoleEnum(),
                            specialEmail, specialPassword, serialNumber, macAddress, "" + timestamp);
                }
            }
        }

        if (hardwareKeyBean != null) {
            verify(currentUser);
        }

        return hardwareKeyBean;
    }

    /**
     * The cached bean is reused only if the role is the same and both serial number and MAC
     * address equal those of the current remote device; without a machine context or device it
     * counts as stale.
     */
    private boolean isValidByCurrentUser(UserRole currentUser) {
        if (this.hardwareKeyBean == null) {
            return false;
        }

        if (currentUser.getRoleEnum() != this.hardwareKeyBean.getUserRoleEnum()) {
            return false;
        }

        boolean res = false;
        MachineContext machineContext = mainContext.getCurrentMachineContext();
        if (machineContext != null) {
            if (machineContext.getMachineRemote() != null && machineContext.getMachineRemote().getRemoteDevice() != null) {
                RemoteDeviceBean remoteDevice = machineContext.getMachineRemote().getRemoteDevice();
                res = this.hardwareKeyBean.getSerialNumber().equals(remoteDevice.getSerialNumber()) &&
                        this.hardwareKeyBean.getMacAddress().equals(remoteDevice.getMacAddress());
            }
        }

        return res;
    }

    private String getUid() {
        return SecureUtil.getUniqueId(mainContext.getContext());
    }

    private long getTimeStamp() {
        return System.currentTimeMillis();
    }

    /**
     * Encrypts the device's unique id with a key built from "mac-serial" and puts a role-specific
     * prefix in front of the result; other roles, or an encryption failure, give null.
     */
    private String getSpecialEmail(UserRole currentUser, String androidKey, String macAddress, String serialNumber) {
        String specialEMail = null;
        try {
            String factoryPwd = KeyCryptor.encryptString(KeyCryptor.createKey(macAddress + "-" + serialNumber), androidKey);
            if (currentUser.getRoleEnum() == UserRole.UserRoleEnum.FACTORY && mainContext.isFactoryRelease()) {
                specialEMail = "factory." + factoryPwd + "@service.example";
                logDebug(TAG, "specialEMail:" + specialEMail);
            }
            if (currentUser.getRoleEnum() == UserRole.UserRoleEnum.SERVICE) {
                specialEMail = "service." + factoryPwd + "@service.example";
                logDebug(TAG, "specialEMail:" + specialEMail);
            }
            if (currentUser.getRoleEnum() == UserRole.UserRoleEnum.DEALER) {
                specialEMail = "dealer." + factoryPwd + "@service.example";
                logDebug(TAG, "specialEMail:" + specialEMail);
            }
        } catch (EncryptionException e) {
            e.printStackTrace();
        }
        return specialEMail;
    }

    /**
     * The plain text is "usbkey-<serial>-<timestamp>", for example "usbkey-S1-1000", encrypted
     * with a key built from the MAC address; an encryption failure returns null.
     */
    public String getSpecialPassword(String macAddress, String serialNumber, long timestamp) {
        String specialPasswordPlain = "usbkey" + "-" + serialNumber + "-" + timestamp;
        String specialPassword = null;
        try {
            specialPassword = KeyCryptor.encryptString(KeyCryptor.createKey(macAddress), specialPasswordPlain);
        } catch (EncryptionException e) {
            e.printStackTrace();
        }
        return specialPassword;
    }

    @Override
    protected boolean isDebugMode() {
        return mainContext.isDebug();
    }

}
