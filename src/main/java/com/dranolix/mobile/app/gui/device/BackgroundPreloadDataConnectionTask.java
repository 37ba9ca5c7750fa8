/*
 * Preloads reference data into the current machine's caching data service. `run()` initialises the
 * machine's `DataService`. Only when it is a `DataServiceWithCache`, `run()` then calls the
 * loaders one after another on the same thread: alias types, regions, vehicle brands, licences,
 * cylinders, series, cards and key blanks. Each loader checks the shared `forceStop` flag before
 * its remote call and raises its own busy flag for the duration of that call. Each loader catches
 * any `Exception`, so a failed load does not stop the ones after it. `isRunning()` combines the
 * run flag with every busy flag, and most flags go through synchronized accessors so another
 * thread can read them while the task works.
 */
package com.dranolix.mobile.app.gui.device;

import com.dranolix.mobile.app.MachineContext;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.log.Logable;
import com.dranolix.mobile.app.log.LogableBase;
import com.dranolix.mobile.app.service.MachineServices;
import com.dranolix.mobile.app.service.wizard.WizardSearchService;
import com.dranolix.remote.search.card.filter.CardFilter;
import com.dranolix.remote.search.cylinder.filter.CylinderFilter;
import com.dranolix.remote.search.keyblank.filter.KeyBlankFilter;
import com.dranolix.remote.search.sn.filter.SerialNumberFilter;
import com.dranolix.remote.search.vehicle.filter.VehicleFilter;
import com.dranolix.remote.service.data.DataService;
import com.dranolix.remote.service.data.DataServiceWithCache;
import com.dranolix.remote.service.exception.RemoteServiceException;

public class BackgroundPreloadDataConnectionTask implements Runnable, Logable {
    private static final String TAG = "PreloadDataConnection";
    /**
     * Set by `setForceStop()` and never reset, so once stopped, this instance skips the
     * stop-checked loaders on this and any later `run()`.
     */
    private boolean forceStop = false;
    /**
     * True only while `run()` itself is between its start and end; the per-loader flags below let
     * `isRunning()` report activity beyond that.
     */
    private boolean isRunning = false;
    /**
     * Per-loader busy flags: each one is raised just before its loader's remote work and cleared
     * after the try/catch, whether the call returned or threw.
     */
    private boolean loadLicence = false;
    private boolean loadSeries = false;
    private boolean loadCards = false;
    private boolean loadAliasType = false;
    private boolean loadRegions = false;
    private boolean loadVehicle = false;
    private boolean loadCylinder = false;
    private boolean loadKeyBlanks = false;
    /**
     * Reference time returned by the first timed log in `run()`; every loader passes it back so
     * each log line shows time elapsed since the preload began.
     */
    private Long startTime = 0l;

    private MainContext mainContext;
    private LogableBase logger;

    /**
     * The anonymous `LogableBase` asks `mainContext.isDebug()` each time it checks debug mode, so
     * the debug setting is not captured once at construction; all `Logable` methods below forward
     * to it.
     */
    public BackgroundPreloadDataConnectionTask(final MainContext mainContext) {
        super();
        this.mainContext = mainContext;
        logger = new LogableBase() {

            @Override
            protected boolean isDebugMode() {
                return mainContext.isDebug();
            }
        };
        // Must come after `logger` is assigned, because `logDebug` delegates to it and would throw
        // a `NullPointerException` if called earlier.
        logDebug(getTAG(), "Preload data connection");
    }

    private MainContext getMainContext() {
        return mainContext;
    }

    /**
     * Looked up fresh on every call, so a machine switch in `MainContext` during a preload is seen
     * by the loaders that run afterwards.
     */
    private MachineContext getMachineContext() {
        return getMainContext().getCurrentMachineContext();
    }

    private MachineServices getMachineServices() {
        // Null when no machine is current; `run()` and the loaders that need the wizard search
        // service return early on this.
        if (getMachineContext() == null) return null;
        return getMachineContext().getServices();
    }

    @Override
    public void run() {
        // Raised before the null checks so `isRunning()` is true from the first moment; each early
        // return below clears it again.
        setRunning(true);
        if (getMachineServices() == null) {
            setRunning(false);
            return;
        }

        startTime = logDebugTimeElapsed(getTAG(), "Preload data connection. Loading...");
        logDebugTimeElapsed(getTAG(), startTime, "Init data service...");
        DataService dataService = getMachineServices().getDataService();
        if (dataService == null) {
            setRunning(false);
            return;
        }
        // `init()` is called before any cached getter and also for a plain `DataService`, which
        // gets nothing beyond this.
        dataService.init();
        logDebugTimeElapsed(getTAG(),startTime, "Init data service end");

        if (dataService instanceof DataServiceWithCache) {
            final DataServiceWithCache dataServiceWithCache = (DataServiceWithCache) dataService;

            // Sequential on this thread and in this fixed order; a `setForceStop()` arriving
            // midway lets the current load finish, and the later stop-checked loaders then return
            // on entry.
            loadAliasType(dataServiceWithCache);
            loadRegions(dataServiceWithCache);
            loadBrand(dataServiceWithCache);
            loadLicence(dataServiceWithCache);
            loadCylinder(dataServiceWithCache);
            loadSeries(dataServiceWithCache);
            loadCards(dataServiceWithCache);
            loadKeyBlanks(dataServiceWithCache);
        }


        // Cleared even when loaders were skipped; `isRunning()` turns false only when every loader
        // flag is also false.
        setRunning(false);
        logDebugTimeElapsed(getTAG(), startTime, "Preload data connection end");
    }

    private void loadLicenceCardSeriesRunnable(final DataServiceWithCache dataService) {
        Thread task = new Thread(new Runnable() {
            @Override
            public void run() {
                loadLicence(dataService);
                loadCardsRunnable(dataService);
                loadSeriesRunnable(dataService);
            }
        }, "Preload All Lincence");
        task.start();
    }

    /**
     * Asks the cache for all licensed series and card instance ids of the wizard's machine set. A
     * `RemoteServiceException` is printed and logged at debug level, any other `Exception` at
     * error level; in both cases the flag is cleared and the end is logged.
     */
    private void loadLicence(final DataServiceWithCache dataService) {
        if(isForceStop()) return;
        if(getMachineServices()==null) return;
        WizardSearchService wizardSearchService = getMachineServices().getWizardSearchService();
        logDebugTimeElapsed(getTAG(), startTime, "Load All Lincence...");
        try {
            setLoadLicence(true);
            dataService.getAllLicencedSeriesIdAndCardInstanceId(wizardSearchService.getMachineSet(), true);
        } catch (RemoteServiceException e) {
            e.printStackTrace();
            logDebug(getTAG(), "Load All Lincence . Error!");
        }catch (Exception e){
            logError(getTAG(),"Error in preload All Lincence");
        }
        setLoadLicence(false);
        logDebugTimeElapsed(getTAG(), startTime, "Load All Lincence End");
    }

    private void loadAliasTypeRunnable(final DataServiceWithCache dataService) {
        Thread task = new Thread(new Runnable() {
            @Override
            public void run() {
                loadAliasType(dataService);
            }
        }, "Preload AliasTypes");
        task.start();
    }

    /**
     * Needs no machine services, so unlike most loaders it checks only `forceStop` before calling
     * the service.
     */
    private void loadAliasType(final DataServiceWithCache dataService) {
        if(isForceStop()) return;

        logDebugTimeElapsed(getTAG(), startTime, "Load AliasTypes...");
        try {
            setLoadAliasType(true);
            dataService.getAliasType(true);
        } catch (RemoteServiceException e) {
            e.printStackTrace();
            logDebug(getTAG(), "Load AliasTypes. Error!");
        }catch (Exception e){
            logError(getTAG(),"Error in preload AliasTypes");
        }
        logDebugTimeElapsed(getTAG(), startTime, "Load AliasTypes End");
        setLoadAliasType(false);
    }

    private void loadRegionsRunnable(final DataServiceWithCache dataService) {
        Thread task = new Thread(new Runnable() {
            @Override
            public void run() {
                loadRegions(dataService);
            }
        }, "Preload Region");
        task.start();
    }

    /**
     * Like `loadAliasType`, it depends only on the data service and checks only `forceStop`.
     */
    private void loadRegions(final DataServiceWithCache dataService) {
        if(isForceStop()) return;

        logDebugTimeElapsed(getTAG(), startTime, "Load Regions...");
        try {
            setLoadRegions(true);
            dataService.getAllRegions(true);
        } catch (RemoteServiceException e) {
            e.printStackTrace();
            logDebug(getTAG(), "Load Regions. Error!");
        }catch (Exception e){
            logError(getTAG(),"Error in preload Regions");
        }
        setLoadRegions(false);
        logDebugTimeElapsed(getTAG(), startTime, "Load Regions End");
    }

    private void loadBrandRunnable(final DataServiceWithCache dataService) {
        Thread task = new Thread(new Runnable() {
            @Override
            public void run() {
                loadBrand(dataService);
            }
        }, "Preload Vehicle");
        task.start();
    }

    /**
     * Loads brands for vehicle type 1 and then type 2 with a single filter built from the wizard's
     * region id, machine set and key family set, changing only the vehicle type id between the two
     * calls.
     */
    private void loadBrand(final DataServiceWithCache dataService) {
        // Returns before `loadVehicle` is raised, so there is no flag to clear on this path.
        if(getMachineServices()==null) return;
        WizardSearchService wizardSearchService = getMachineServices().getWizardSearchService();
        VehicleFilter filter = new VehicleFilter();

        try {
            filter.setRegionId(wizardSearchService.getRegionId());
            filter.setMachineSet(wizardSearchService.getMachineSet());
            filter.setKeyFamilySet(wizardSearchService.getKeyFamilySet() );

            // Checked after the filter is built but before the flag is raised, so returning here
            // leaves `loadVehicle` false.
            if(isForceStop()) return;

            setLoadVehicle(true);
            // vehicle type 1: car
            filter.setVehicleTypeId(1);
            logDebugTimeElapsed(getTAG(), startTime, "Load CAR Brand...");
            dataService.getBrandsByFilter(filter, true);
            logDebugTimeElapsed(getTAG(), startTime, "Load CAR Brand end");

            // The flag is already set at this point, so it has to be cleared before this early
            // return or `isRunning()` would stay true.
            if(isForceStop()) {
                setLoadVehicle(false);
                return;
            }
            // vehicle type 2: bike
            filter.setVehicleTypeId(2);
            logDebugTimeElapsed(getTAG(), startTime, "Load BIKE Brand...");
            dataService.getBrandsByFilter(filter, true);
            logDebugTimeElapsed(getTAG(), startTime, "Load BIKE Brand end");
        } catch (RemoteServiceException e) {
            e.printStackTrace();
            logDebug(getTAG(), "Load vehicle brand. Error!");
        }catch (Exception e){
            logError(getTAG(),"Error in preload vehicle brand");
        }
        // Reached after both calls or after a caught exception; an exception thrown while building
        // the filter happens before the flag is raised, and clearing it again is harmless.
        setLoadVehicle(false);
    }

    private void loadCylinderRunnable(final DataServiceWithCache dataService) {
        Thread task = new Thread(new Runnable() {
            @Override
            public void run() {
                loadCylinder(dataService);
            }
        }, "Preload Cylinders");
        task.start();
    }

    /**
     * Builds a `CylinderFilter` from the wizard's region id, machine set and key family set and
     * asks the cache for all matching cylinders.
     */
    private void loadCylinder(final DataServiceWithCache dataService) {
        if(isForceStop()) return;
        if(getMachineServices()==null) return;
        WizardSearchService wizardSearchService = getMachineServices().getWizardSearchService();
        try {
            // Raised before the filter is built, so an exception from a wizard getter is still
            // followed by clearing the flag after the catch.
            setLoadCylinder(true);
            logDebugTimeElapsed(getTAG(), startTime, "Load Cylinders...");
            CylinderFilter filter = new CylinderFilter();
            filter.setRegionId(wizardSearchService.getRegionId());
            filter.setMachineSet(wizardSearchService.getMachineSet());
            filter.setKeyFamilySet(wizardSearchService.getKeyFamilySet());
            dataService.getAllCylinder(filter, true);
        } catch (RemoteServiceException e) {
            e.printStackTrace();
            logDebug(getTAG(), "Load Cylinders. Error!");
        }catch (Exception e){
            logError(getTAG(),"Error in preload Cylinders");
        }
        setLoadCylinder(false);
        logDebugTimeElapsed(getTAG(), startTime, "Load Cylinders end");
    }

    private void loadCardsRunnable(final DataServiceWithCache dataService) {
        Thread task = new Thread(new Runnable() {
            @Override
            public void run() {
                loadCards(dataService);
            }
        }, "Preload Cards");
        task.start();
    }

    /**
     * Same pattern as `loadCylinder`, with a `CardFilter` and `getAllCards`.
     */
    private void loadCards(final DataServiceWithCache dataService) {
        if(isForceStop()) return;
        if(getMachineServices()==null) return;
        WizardSearchService wizardSearchService = getMachineServices().getWizardSearchService();
        try {
            setLoadCards(true);
            logDebugTimeElapsed(getTAG(), startTime, "Load Cards...");
            CardFilter filter = new CardFilter();
            filter.setRegionId(wizardSearchService.getRegionId());
            filter.setMachineSet(wizardSearchService.getMachineSet());
            filter.setKeyFamilySet(wizardSearchService.getKeyFamilySet());
            dataService.getAllCards(filter, true);
        } catch (RemoteServiceException e) {
            e.printStackTrace();
            logDebug(getTAG(), "Load Cards. Error!");
        }catch (Exception e){
            logError(getTAG(),"Error in preload Cards");
        }
        setLoadCards(false);
        logDebugTimeElapsed(getTAG(), startTime, "Load Cards end");
    }

    private void loadSeriesRunnable(final DataServiceWithCache dataService) {
        Thread task = new Thread(new Runnable() {
            @Override
            public void run() {
                loadSeries(dataService);
            }
        }, "Preload Series");
        task.start();
    }

    /**
     * Same pattern as `loadCylinder`, with a `SerialNumberFilter` and `getAllSerialNumber`.
     */
    private void loadSeries(final DataServiceWithCache dataService) {
        if(isForceStop()) return;
        if(getMachineServices()==null) return;
        WizardSearchService wizardSearchService = getMachineServices().getWizardSearchService();
        try {
            setLoadSeries(true);
            logDebugTimeElapsed(getTAG(), startTime, "Load Series...");
            SerialNumberFilter filter = new SerialNumberFilter();
            filter.setRegionId(wizardSearchService.getRegionId());
            filter.setMachineSet(wizardSearchService.getMachineSet());
            filter.setKeyFamilySet(wizardSearchService.getKeyFamilySet());
            dataService.getAllSerialNumber(filter,  true);
        } catch (RemoteServiceException e) {
            e.printStackTrace();
            logDebug(getTAG(), "Load Series. Error!");
        }catch (Exception e){
            logError(getTAG(),"Error in preload Series");
        }
        setLoadSeries(false);
        logDebugTimeElapsed(getTAG(), startTime, "Load Series end");
    }

    private void loadKeyBlanksRunnable(final DataServiceWithCache dataService) {
        Thread task = new Thread(new Runnable() {
            @Override
            public void run() {
                loadKeyBlanks(dataService);
            }
        }, "Preload Keyblanks");
        task.start();
    }

    /**
     * Differs from the other filtered loaders in two ways: the region id is read through
     * `getRegionSDO()`, and `getAllKeyBlank` takes an extra `false` argument before the `true`
     * one.
     */
    private void loadKeyBlanks(final DataServiceWithCache dataService) {
        if(isForceStop()) return;
        if(getMachineServices()==null) return;
        WizardSearchService wizardSearchService = getMachineServices().getWizardSearchService();
        try {
            setLoadKeyBlanks(true);
            logDebugTimeElapsed(getTAG(), startTime, "Load Keyblanks...");
            KeyBlankFilter filter = new KeyBlankFilter();
            filter.setRegionId(wizardSearchService.getRegionSDO().getRegionId());
            filter.setMachineSet(wizardSearchService.getMachineSet());
            filter.setKeyFamilySet(wizardSearchService.getKeyFamilySet());
            dataService.getAllKeyBlank(filter, false, true);
        } catch (RemoteServiceException e) {
            e.printStackTrace();
            logDebug(getTAG(), "Load Keyblanks. Error!");
        }catch (Exception e){
            logError(getTAG(),"Error in preload Keyblanks");
        }
        setLoadKeyBlanks(false);
        logDebugTimeElapsed(getTAG(), startTime, "Load Keyblanks end");
    }

    @Override
    public void logDebug(String TAG, String text) {
        logger.logDebug(TAG, text);
    }

    @Override
    public void logWarning(String TAG, String text) {
        logger.logWarning(TAG, text);
    }

    @Override
    public void logError(String TAG, String text) {
        logger.logError(TAG, text);
    }

    @Override
    public void logError(String TAG, String text, Throwable e) {
        logger.logError(TAG, text, e);
    }

    @Override
    public void logInfo(String TAG, String text) {
        logger.logInfo(TAG, text);
    }

    /**
     * `run()` stores the value this returns in `startTime`; the three-argument form below takes it
     * back as `refTime` to log elapsed time.
     */
    @Override
    public Long logDebugTimeElapsed(String TAG, String message) {
        return logger.logDebugTimeElapsed(TAG,message);
    }

    @Override
    public Long logDebugTimeElapsed(String TAG, Long refTime, String message) {
        return logger.logDebugTimeElapsed(TAG,refTime, message);
    }

    /**
     * Synchronized on this instance like the other flag accessors, so a thread calling
     * `isRunning()` sees the change made by the task thread.
     */
    private synchronized void setRunning(boolean isRunning) {
        this.isRunning = isRunning;
    }

    private synchronized boolean isLoadLicence() {
        return loadLicence;
    }

    private synchronized void setLoadLicence(boolean loadLicence) {
        this.loadLicence = loadLicence;
    }

    private synchronized boolean isLoadSeries() {
        return loadSeries;
    }

    private synchronized void setLoadSeries(boolean loadSeries) {
        this.loadSeries = loadSeries;
    }

    private synchronized boolean isLoadCards() {
        return loadCards;
    }

    private synchronized void setLoadCards(boolean loadCards) {
        this.loadCards = loadCards;
    }

    private synchronized boolean isLoadAliasType() {
        return loadAliasType;
    }

    private synchronized void setLoadAliasType(boolean loadAliasType) {
        this.loadAliasType = loadAliasType;
    }

    private synchronized boolean isLoadRegions() {
        return loadRegions;
    }

    private synchronized void setLoadRegions(boolean loadRegions) {
        this.loadRegions = loadRegions;
    }

    private synchronized boolean isLoadVehicle() {
        return loadVehicle;
    }

    private synchronized void setLoadVehicle(boolean loadVehicle) {
        this.loadVehicle = loadVehicle;
    }

    private synchronized boolean isLoadCylinder() { return loadCylinder; }

    private synchronized void setLoadCylinder(boolean loadingCylinder) {
        this.loadCylinder = loadingCylinder;
    }

    public boolean isLoadKeyBlanks() {
        return loadKeyBlanks;
    }

    public void setLoadKeyBlanks(boolean loadKeyBlanks) {
        this.loadKeyBlanks = loadKeyBlanks;
    }

    /**
     * True while `run()` is active or any loader flag is set; the synchronized getters it calls
     * re-enter the monitor this method already holds.
     */
    public synchronized boolean isRunning() {
        return isRunning || isLoadLicence() || isLoadCards() || isLoadSeries() || isLoadAliasType() || isLoadRegions() || isLoadVehicle() || isLoadCylinder() || isLoadKeyBlanks();
    }

    public synchronized boolean isForceStop() {
        return forceStop;
    }

    /**
     * Only sets the flag and interrupts nothing. A remote call already in progress runs to
     * completion, and `isRunning()` stays true until its flag is cleared.
     */
    public synchronized void setForceStop() {
        logDebug(getTAG(), "Force stop");
        this.forceStop = true;
    }

    /**
     * Protected so a subclass can log under a different tag; every log call in this class goes
     * through it.
     */
    protected String getTAG(){
        return TAG;
    }
}
