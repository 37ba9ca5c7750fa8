package com.dranolix.mobile.app.data.datacache;

import static com.dranolix.mobile.app.database.DbTestSupport.inBackground;
import static org.junit.Assert.assertEquals;

import com.dranolix.mobile.app.database.DbTestSupport;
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
}
