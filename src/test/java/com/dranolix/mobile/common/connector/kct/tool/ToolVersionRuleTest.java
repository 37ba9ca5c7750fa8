/*
 * Checks ToolUtil.hasNewVersion, which tells whether the second version is newer than the first.
 */
package com.dranolix.mobile.common.connector.kct.tool;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The rule that marks a machine as updatable (ToolContextBase.hasNewFwVersion / hasNewDbVersion). */
public class ToolVersionRuleTest {

    @Test
    public void versionsCompareNumberByNumber() {
        // The parts compare as numbers: 10 > 9, although "10" sorts before "9" as text.
        assertTrue(ToolUtil.hasNewVersion("1.2.9", "1.2.10"));
        assertFalse(ToolUtil.hasNewVersion("1.10", "1.9"));
        // A trailing ".0" does not count as newer, and a null second version gives false.
        assertFalse(ToolUtil.hasNewVersion("2.0", "2.0.0"));
        assertFalse(ToolUtil.hasNewVersion("2.0", null));
    }
}
