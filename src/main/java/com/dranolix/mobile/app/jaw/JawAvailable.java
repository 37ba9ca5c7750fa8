/*
 * Maps a machine variant to the jaws it can use. getDefaultJaw gives a single default, and getJaws
 * gives the full list. For the three handled variants, the default is also the first list entry.
 */
package com.dranolix.mobile.app.jaw;

import com.dranolix.sdkw.SdkwMachineVariant;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class JawAvailable {

    public static JawBean getDefaultJaw(SdkwMachineVariant machine) {

        // Switching on an enum dereferences it, so a null machine throws NullPointerException
        // here.
        switch (machine) {

            case M1000StdClean:
                return new JawBean("U", "LU");

            case M1001StdClean:
                return new JawBean("Q", "LQ");

            case M007StdClean:
                return new JawBean("C01", "C01");

            // Variants without a case get null, so callers must check before using the result.
            default:
                return null;
        }

    }

    public static List<JawBean> getJaws(SdkwMachineVariant machine) {

        // A new list is built on every call; a variant with no case falls out of the switch and
        // gets this empty list rather than null.
        List<JawBean> jawList = new ArrayList<>();

        switch (machine) {

            case M1000StdClean:
                jawList.add(new JawBean("U", "LU"));
                jawList.add(new JawBean("V", "LV"));
                jawList.add(new JawBean("H", "LH"));
                jawList.add(new JawBean("S", "LS"));
                break;

            case M1001StdClean:
                jawList.add(new JawBean("Q", "LQ"));
                jawList.add(new JawBean("N", "LN"));
                // After its own Q and N jaws, M1001StdClean lists the same four jaws as
                // M1000StdClean, in the same order.
                jawList.add(new JawBean("U", "LU"));
                jawList.add(new JawBean("V", "LV"));
                jawList.add(new JawBean("H", "LH"));
                jawList.add(new JawBean("S", "LS"));
                break;


            case M007StdClean:
                jawList.add(new JawBean("C01", "C01"));
                break;
        }

        return jawList;
    }

}
