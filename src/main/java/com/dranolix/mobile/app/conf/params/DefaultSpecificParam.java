/*
 * Looks up per-variant defaults. For each listed SdkwMachineVariant it forwards to the matching
 * M…DefaultParam class, which gives the parameter list, the search machine set number, the key
 * family set string and the default KindOfSearch. Variants without a case get fallbacks: an empty
 * list, -1, an empty string and KindOfSearch.UNKNOWN. The per-variant members are protected and
 * sit in this package, so this class is how other code reaches them.
 */
package com.dranolix.mobile.app.conf.params;

import com.dranolix.mobile.app.gui.search.KindOfSearch;
import com.dranolix.mobile.app.params.Param;
import com.dranolix.sdkw.SdkwMachineVariant;

import java.util.ArrayList;
import java.util.List;

public class DefaultSpecificParam
{
    public static List<Param> getDefaultParams(SdkwMachineVariant machineVariant)
    {
        List<Param> params = new ArrayList<>();

        // Switching on a null variant throws NullPointerException, in this method and in the three
        // below.
        switch (machineVariant)
        {
            case M994StdClean:
            {
                // addAll copies the entries, so the returned list is separate from the one the
                // variant class built.
                params.addAll(M994DefaultParam.getDefaultParams());
                break;
            }
            case M1000StdClean:
            {
                params.addAll(M1000DefaultParam.getDefaultParams());
                break;
            }
            case M998StdClean:
            {
                params.addAll(M998DefaultParam.getDefaultParams());
                break;
            }
            case M007StdClean:
            {
                params.addAll(M007DefaultParam.getDefaultParams());
                break;
            }
            case M1001StdClean:
            {
                params.addAll(M1001DefaultParam.getDefaultParams());
                break;
            }
        }
        // A variant with no case falls through this switch, which has no default, so it gets an
        // empty list.
        return params;
    }

    public static int getDefaultSearchMachineSet(SdkwMachineVariant machineVariant)
    {
        switch (machineVariant)
        {
            case M994StdClean:
            {
                return M994DefaultParam.machineSet;
            }
            case M1000StdClean:
            {
                return M1000DefaultParam.machineSet;
            }
            case M998StdClean:
            {
                return M998DefaultParam.machineSet;
            }
            case M007StdClean:
            {
                return M007DefaultParam.machineSet;
            }
            case M1001StdClean:
            {
                return M1001DefaultParam.machineSet;
            }

            // -1 is returned for any variant without its own defaults class, so callers should
            // check for it before using the value.
            default:
                return -1;
        }
    }

    /**
     * The cases are in a different order from the methods above, but each variant still maps to
     * its own class.
     */
    public static String getDefaultKeyFamilySet(SdkwMachineVariant machineVariant)
    {
        switch (machineVariant)
        {
            case M994StdClean:
                return M994DefaultParam.defaultKeyFamilySet;
            case M998StdClean:
                return M998DefaultParam.defaultKeyFamilySet;
            case M1000StdClean:
                return M1000DefaultParam.defaultKeyFamilySet;
            case M007StdClean:
                return M007DefaultParam.defaultKeyFamilySet;
            case M1001StdClean:
                return M1001DefaultParam.defaultKeyFamilySet;
            default:
                // A variant without a case gets an empty key family set string.
                return "";
        }
    }


    public static KindOfSearch getDefaultKindOfSearch(SdkwMachineVariant machineVariant)
    {
        switch (machineVariant)
        {
            case M994StdClean:
                return M994DefaultParam.defaultKindOfSearch;
            case M998StdClean:
                return M998DefaultParam.defaultKindOfSearch;
            case M1000StdClean:
                return M1000DefaultParam.defaultKindOfSearch;
            case M007StdClean:
                return M007DefaultParam.defaultKindOfSearch;
            case M1001StdClean:
                return M1001DefaultParam.defaultKindOfSearch;

            default:
                // A variant without a case gets UNKNOWN as its search kind.
                return KindOfSearch.UNKNOWN;
        }
    }

}
