package com.dranolix.mobile.app.key;

import com.dranolix.mobile.app.MachineContext;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.exception.KeyNotAppSupportedException;
import com.dranolix.mobile.app.machine.impl.MachineRemoteSdkw;
import com.dranolix.sdkw.SdkwMachineVariant;

/**
 * Check if a KEY is supported
 */
public class KeyAppSupported {


    /**
     * Verifica del supporto della chiave rispetto alla macchina attuale.
     * La verifica avviene con diversi filtri, in successione, in AND:
     * - chiave supportata per la tipologia di card
     * - verifica specifica per le carte HC
     *
     * @param cardInstanceId
     * @throws KeyNotAppSupportedException
     */
    public static void checkSupported(int cardInstanceId) throws KeyNotAppSupportedException {

        // recupero la macchina attuale
        MainContext contex = MainContext.getInstance();
        // With no current machine there is no way to tell which exception applies, so the generic
        // one is thrown.
        MachineContext machineContext = contex.getCurrentMachineContext();
        if (machineContext == null) {
            throw KeyNotAppSupportedException.keyNotSupported;
        }

        // Assumes the current context always has a machine remote.
        SdkwMachineVariant machine = machineContext.getMachineRemote().getMachineVariant();

        // This check always returns true, so the result depends only on the HC check.
        boolean isSupported = checkSupportedByCard(machine, cardInstanceId);

        // Either failed check rejects the key. Only the exception type depends on the remote:
        // MachineRemoteSdkw gets keyNotSupportedWithApp, others get keyNotSupported.
        if (isSupported == false || !checkSupportedHc(machine, cardInstanceId)) {
            if (machineContext.getMachineRemote() instanceof MachineRemoteSdkw) {
                throw KeyNotAppSupportedException.keyNotSupportedWithApp;
            } else {
                throw KeyNotAppSupportedException.keyNotSupported;
            }
        }

    }


    /**
     * Check if HC is supported
     *
     * @param machineVariant
     * @param cardInstanceId
     * @return
     */
    private static boolean checkSupportedHc(SdkwMachineVariant machineVariant, int cardInstanceId) {

        // Cards with no HC entry, where the lookup returns null, count as supported.
        boolean isSupported = true;

        // per certe carte è possibile fare una verifica più aprofondita
        HcKeyEnum hc = HcKeyEnum.getByCardInstanceId(cardInstanceId);

        if (hc!=null) {

            switch (hc) {

                case HcSimplex:
                    // HcSimplex is rejected only on M007StdClean and accepted on every other
                    // variant.
                    if (machineVariant == SdkwMachineVariant.M007StdClean) {
                        isSupported = false;
                    }
                    break;

                default:
                break;
            }
        }

        return isSupported;
    }

    /**
     * Currently every card is supported.
     *
     * @param machineVariant
     * @param cardInstanceId
     * @return
     */
    private static boolean checkSupportedByCard(SdkwMachineVariant machineVariant, int cardInstanceId) {

        boolean isSupported = true;
        return isSupported;
    }

}
