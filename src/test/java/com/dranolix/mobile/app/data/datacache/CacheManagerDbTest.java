package com.dranolix.mobile.app.data.datacache;

import static com.dranolix.mobile.app.database.DbTestSupport.inBackground;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.dranolix.mobile.app.database.DbTestSupport;
import com.dranolix.remote.search.cylinder.domain.CylinderResultSDO;
import com.dranolix.remote.search.cylinder.filter.CylinderFilter;
import com.dranolix.remote.search.vehicle.domain.RegionSDO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/**
 * The search cache on its Room database (opened through the encrypted path): regions saved through
 * the cache manager are read back.
 */
@RunWith(RobolectricTestRunner.class)
public class CacheManagerDbTest {

    private static RegionSDO region(int id, String description) {
        RegionSDO region = new RegionSDO();
        region.setRegionId(id);
        region.setDescription(description);
        return region;
    }

    @Test
    public void regionsSavedInTheCacheAreReadBack() throws Exception {
        CacheManager cacheManager = new CacheManager(DbTestSupport.mainContext());
        List<RegionSDO> read = inBackground(() -> {
            // Clears every table, as the app does for an invalid cache; this opens the database file.
            cacheManager.resetCache();
            RegionSearchCache cache = cacheManager.getRegionSearchCache();
            cache.saveRegionsInCache(Arrays.asList(region(1, "Europe"), region(2, "America")));
            return cache.loadRegionsFromCache(true);
        });
        assertEquals(2, read.size());
        assertEquals("Europe", read.get(0).getDescription());
        assertEquals(Integer.valueOf(2), read.get(1).getRegionId());
    }

    /** Cylinders cached for one filter are no longer a valid hit once a load with another filter dropped them. */
    @Test
    public void cylindersDroppedByAnotherFilterAreNoValidHitForTheirOwnFilter() throws Exception {
        CacheManager cacheManager = new CacheManager(DbTestSupport.mainContext());
        CylinderResultSDO cylinder = new CylinderResultSDO();
        cylinder.setId(1);
        cylinder.setDescription("Euro profile");
        boolean valid = inBackground(() -> {
            cacheManager.resetCache();
            CylinderSearchCache cache = cacheManager.getCylinderSearchCache();
            cache.saveAllCylinderInCache(new CylinderFilter("euro"), Arrays.asList(cylinder));
            cache.loadCylinderFromCache(new CylinderFilter("oval"), true);
            return cache.isValidAllCylidnerInCache(new CylinderFilter("euro"), true);
        });
        assertFalse(valid);
    }
}
