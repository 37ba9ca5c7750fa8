/*
 * Runs each key search type the way a search screen does: a search object from its factory loads
 * rows on a worker thread, and the tests compare the rows as the screen would show them. Setup
 * signs in, makes a mock device the current machine, checks its version and reloads its services.
 * The wizard search service of those services then supplies the machine set, key family set and
 * region that onMachine copies into each filter. Licence-filtered searches are expected empty,
 * other lists show the service's data, and the last tests cover a failing data service, an unknown
 * series and the alias type sent to a console.
 */
package com.dranolix.mobile.app.data.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dranolix.mobile.app.MachineContext;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.data.search.advanced.AdvancedSearch;
import com.dranolix.mobile.app.data.search.advanced.AdvancedSearchFactory;
import com.dranolix.mobile.app.data.search.card.SearchCardFactory;
import com.dranolix.mobile.app.data.search.code.SearchCode;
import com.dranolix.mobile.app.data.search.code.SearchCodeFactory;
import com.dranolix.mobile.app.data.search.cylinder.CylinderSearch;
import com.dranolix.mobile.app.data.search.cylinder.CylinderSearchFactory;
import com.dranolix.mobile.app.data.search.keyblank.SearchKeyblank;
import com.dranolix.mobile.app.data.search.keyblank.SearchKeyblankFactory;
import com.dranolix.mobile.app.data.search.sn.SearchSerialNumberFactory;
import com.dranolix.mobile.app.data.search.sn.SearchSnByCylinderFactory;
import com.dranolix.mobile.app.data.search.vehicle.BrandSearch;
import com.dranolix.mobile.app.data.search.vehicle.BrandSearchFactory;
import com.dranolix.mobile.app.data.search.vehicle.ModelSearch;
import com.dranolix.mobile.app.data.search.vehicle.ModelSearchFactory;
import com.dranolix.mobile.app.data.search.vehicle.SeriesYearSearchFactory;
import com.dranolix.mobile.app.device.RemoteDeviceBean;
import com.dranolix.mobile.app.device.connection.RemoteDeviceConnectionType;
import com.dranolix.mobile.app.kct.KctTestApp;
import com.dranolix.mobile.app.log.LogableBase;
import com.dranolix.mobile.app.sdkw.client.KLRemoteClientExtendedInterface;
import com.dranolix.mobile.app.service.MainServices;
import com.dranolix.mobile.app.service.wizard.WizardSearchService;
import com.dranolix.mobile.common.connector.kct.tool.Tool;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.dranolix.mobile.common.connector.kct.toolmodel.ToolModel;
import com.dranolix.remote.search.advanced.domain.KeyTypeResultSDO;
import com.dranolix.remote.search.card.filter.CardFilter;
import com.dranolix.remote.search.code.filter.CodeFilter;
import com.dranolix.remote.search.commons.DefaultDataFilter;
import com.dranolix.remote.search.cylinder.domain.CylinderResultSDO;
import com.dranolix.remote.search.keyblank.domain.KeyBlankSDO;
import com.dranolix.remote.search.keyblank.filter.KeyBlankFilter;
import com.dranolix.remote.search.sn.domain.AliasTypeSDO;
import com.dranolix.remote.search.sn.filter.SerialNumberFilter;
import com.dranolix.remote.search.vehicle.domain.BrandSDO;
import com.dranolix.remote.search.vehicle.domain.ModelSDO;
import com.dranolix.remote.search.vehicle.domain.SeriesYearSDO;
import com.dranolix.remote.search.vehicle.filter.VehicleFilter;
import com.dranolix.remote.service.data.DataService;
import com.dranolix.remote.service.exception.RemoteServiceException;
import com.dranolix.remote.service.exception.RemoteWsServiceException;
import com.dranolix.remote.service.search.code.impl.CodeSdkwService;
import com.dranolix.sdkw.SdkwReturn;
import com.dranolix.sdkw.SdkwMachineVariant;
import com.dranolix.sdkw.SdkwReturnType;
import com.dranolix.ws.cad.svc.KeyDataReturn;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Key searches as the search screens run them, through the app's data service (DataServiceFactory
 * at the stand-in's address) against the stand-in key data service. A machine without a console
 * (mock M1000, machine set 105) is current. The stand-in's licence server refuses every series
 * and card, so the searches' licence-filtered lists stay empty; the rest shows the stand-in's data.
 */
@RunWith(RobolectricTestRunner.class)
public class KeyDataSearchTest {

    /**
     * Used both as the tool name and the tool model name of the mock device.
     */
    private static final String KCT_MODEL = "994_gymkana";

    /**
     * Current machine context built in setup; data() and the CAD call read their services from it.
     */
    private MachineContext machine;
    /**
     * Source of the machine set, key family set and region that the filters and the advanced
     * search are given.
     */
    private WizardSearchService wizard;

    /** The signed-in app connects a mock M1000, as the connection manager of a mock machine does. */
    @Before
    public void connectMachineWithoutConsole() throws Exception {
        MainServices main = KctTestApp.start();
        main.getUserService().signin(KctTestApp.demoUser(), false);

        RemoteDeviceBean device = new RemoteDeviceBean(RemoteDeviceConnectionType.BT_MOCK);
        device.setMachineVariant(SdkwMachineVariant.M1000StdClean.name());
        device.setSerialNumber("90000001000");
        device.setNoMachine(true);
        // the registered tool that the connection step attaches to the device
        device.setToolModelView(new ToolModelView(new Tool(KCT_MODEL), new ToolModel(KCT_MODEL)));
        machine = new MachineContext(MainContext.getInstance(), device);
        // The machine becomes current before the version check and the reload below run.
        MainContext.getInstance().setCurrentMachineContext(machine);
        // the version check at connection, then the machine's services
        assertTrue(machine.getServices().checkVersion().isIsValid());
        machine.getServices().reload();
        // Taken after reload, so it comes from the reloaded services.
        wizard = machine.getServices().getWizardSearchService();
    }

    @After
    public void stop() throws Exception {
        KctTestApp.stop();
    }

    /** The search screens run their searches in background tasks, off the main thread. */
    private interface Search {
        /**
         * Like Runnable, but allowed to throw checked exceptions, which the worker passes back to
         * the test.
         */
        void run() throws Exception;
    }

    /**
     * Runs the search on a fresh single-thread executor and blocks until it ends. A failure inside
     * arrives wrapped in ExecutionException, and its cause is rethrown as is: an assertion failure
     * (an Error) still fails the test as one, and a checked exception keeps its type. The cast to
     * Exception holds because a Callable can only throw an Exception or an Error.
     */
    private static void onWorkerThread(Search search) throws Exception {
        ExecutorService worker = Executors.newSingleThreadExecutor();
        try {
            worker.submit(() -> {
                search.run();
                // Returning null makes the lambda a Callable, whose call() may throw, rather than
                // a Runnable.
                return null;
            }).get();
        } catch (ExecutionException e) {
            if (e.getCause() instanceof Error) {
                throw (Error) e.getCause();
            }
            throw (Exception) e.getCause();
        } finally {
            // Shut down in every case so no worker thread outlives the test.
            worker.shutdown();
        }
    }

    /**
     * Read through the machine's services on each call rather than kept in a field.
     */
    private DataService data() {
        return machine.getServices().getDataService();
    }

    /**
     * Fills the filter in place and returns it, so it can wrap a constructor; the region is always
     * 1.
     */
    private <F extends DefaultDataFilter> F onMachine(F filter) {
        filter.setMachineSet(wizard.getMachineSet());
        filter.setKeyFamilySet(wizard.getKeyFamilySet());
        filter.setRegionId(1);
        return filter;
    }

    /**
     * Alias type with only its id set, to 0, the same id the serial-number and code filters use.
     */
    private static AliasTypeSDO standardNumbers() {
        AliasTypeSDO alias = new AliasTypeSDO();
        alias.setId(0);
        return alias;
    }

    /** The rows of a search as its screen shows them. */
    private static <R> String shown(DefaultSearch<R> search, List<R> rows) {
        List<String> shown = new ArrayList<>();
        for (R row : rows) {
            shown.add(search.resultToString(row));
        }
        return shown.toString();
    }

    @Test
    public void vehicleSearchGoesFromMakeToModelAndHidesTheUnlicensedSeries() throws Exception {
        onWorkerThread(() -> {
            BrandSearch brands = BrandSearchFactory.create(VehicleFilter.CAR);
            List<BrandSDO> makes = brands.loadModel();
            assertEquals("[Norvex Motors]", shown(brands, makes));

            // getResultData turns the chosen make into the input of the model search, and below
            // the chosen model into that of the series search.
            ModelSearch models = ModelSearchFactory.create(brands.getResultData(makes.get(0)));
            List<ModelSDO> found = models.loadModel();
            assertEquals("[Norvex City, Norvex Van]", shown(models, found));

            assertTrue(SeriesYearSearchFactory.create(models.getResultData(found.get(0))).loadModel().isEmpty());
        });
    }

    @Test
    public void serialNumberSearchHidesTheUnlicensedSeries() throws Exception {
        onWorkerThread(() -> {
            List<String> aliasTypes = new ArrayList<>();
            for (AliasTypeSDO alias : data().getAliasType()) {
                aliasTypes.add(alias.getCode());
            }
            // Codes in the order the data service returns them.
            assertEquals("[STD, OEM]", aliasTypes.toString());

            SerialNumberFilter filter = onMachine(new SerialNumberFilter());
            filter.setAliasTypeId(0);
            assertTrue(SearchSerialNumberFactory.create(filter).loadModel().isEmpty());
        });
    }

    @Test
    public void cylinderSearchListsManufacturersAndHidesTheirUnlicensedSerialNumbers() throws Exception {
        onWorkerThread(() -> {
            CylinderSearch search = CylinderSearchFactory.create();
            List<CylinderResultSDO> cylinders = search.loadModel();
            assertEquals("[Cylindra Alpha, Cylindra Beta]", shown(search, cylinders));

            SerialNumberFilter filter = onMachine(new SerialNumberFilter());
            filter.setAliasTypeId(2);
            // The first listed manufacturer, with alias type 2, narrows the serial-number search.
            filter.setCylinderManufacturer(cylinders.get(0));
            assertTrue(SearchSnByCylinderFactory.create(filter).loadModel().isEmpty());
        });
    }

    @Test
    public void keyBlankSearchListsTheBlanksOfTheMachine() throws Exception {
        onWorkerThread(() -> {
            SearchKeyblank search = SearchKeyblankFactory.create(onMachine(new KeyBlankFilter()));
            List<KeyBlankSDO> blanks = search.loadModel();
            // Order as returned, not sorted; index 1 below is the second blank.
            assertEquals("[BW-12, KF-7, BW-30]", shown(search, blanks));
            assertEquals("Teskel", blanks.get(1).getKeyBlankManufacturer());
        });
    }

    @Test
    public void cardSearchHidesUnlicensedCardsAndCadGivesTheKeyDataOfACard() throws Exception {
        onWorkerThread(() -> {
            assertTrue(SearchCardFactory.create(onMachine(new CardFilter(1))).loadModel().isEmpty());

            // Key data for one card on the given machine variant; the checks cover the return
            // type, the space count on the first axis and that the image is SVG text.
            KeyDataReturn key = machine.getServices().getCadService()
                    .getKeyData(500, "300,100", SdkwMachineVariant.M1000StdClean);
            assertEquals(SdkwReturnType.OK, key.getReturnType());
            assertEquals(5, key.getKeyDataKey().getDataCard().getDataAxisList().get(0).getDataSpacesList().size());
            assertTrue(key.getImageData().getImage().startsWith("<svg"));
        });
    }

    @Test
    public void codeSearchHidesUnlicensedSeriesAndACodeGivesItsBittings() throws Exception {
        onWorkerThread(() -> {
            CodeFilter filter = onMachine(new CodeFilter());
            filter.setAliasTypeId(0);
            SearchCode search = SearchCodeFactory.create(filter);
            search.setCode("a10");
            assertTrue(search.loadModel().isEmpty());

            // Exactly one bitting string comes back for this code.
            assertEquals("[12345]", data().getBittingsFromCode("A100", 1000).getBittingsArr().toString());
        });
    }

    @Test
    public void advancedSearchNarrowsTheChoicesByFilterAndCountsNoUnlicensedResult() throws Exception {
        onWorkerThread(() -> {
            AdvancedSearch search = AdvancedSearchFactory.create();
            // The wizard keeps the machine set as a String; parseInt would throw
            // NumberFormatException on a non-numeric one.
            search.setDefaults(Integer.parseInt(wizard.getMachineSet()), wizard.getKeyFamilySet(), wizard.getRegionSDO());
            search.setAliasType(standardNumbers());

            List<KeyTypeResultSDO> keyTypes = search.getCompatibleKeyTypes();
            assertEquals("CYL", keyTypes.get(0).getKeyTypeCode());
            assertEquals(2, keyTypes.size());
            // Choosing a key type narrows the lock systems offered next.
            search.setKeyType(keyTypes.get(0));

            assertEquals("[Pin tumbler, Double sided]", search.getCompatibleLockSystems().toString());
            // The count is 0, not null: null is what a failed count gives, as the next test shows.
            assertEquals(0, search.getNumberOfResults().intValue());
        });
    }

    @Test
    public void aFilterSetWhileTheDataServiceFailsLeavesNoCount() throws Exception {
        onWorkerThread(() -> {
            AdvancedSearch search = AdvancedSearchFactory.create();
            search.setDefaults(Integer.parseInt(wizard.getMachineSet()), wizard.getKeyFamilySet(), wizard.getRegionSDO());
            search.setKeyType(search.getCompatibleKeyTypes().get(0));
            // Every method of this proxy throws the shared genericError, so any data service call
            // the search makes from here on fails.
            search.setService((DataService) Proxy.newProxyInstance(DataService.class.getClassLoader(),
                    new Class<?>[] {DataService.class}, (proxy, method, args) -> {
                        throw RemoteServiceException.genericError;
                    }));
            // Setting a filter after the swap makes the search count again through the failing
            // service; the test expects null, not the count from before.
            search.setRegion(wizard.getRegionSDO());
            assertNull(search.getNumberOfResults());
        });
    }

    @Test
    public void aKeyBlankListedByTheSearchIsTakenFromTheCacheWithoutAskingAgain() throws Exception {
        onWorkerThread(() -> {
            List<KeyBlankSDO> blanks = SearchKeyblankFactory.create(onMachine(new KeyBlankFilter())).loadModel();

            // assertSame, not assertEquals: the very instance the search listed must come back,
            // which shows it was taken from the cache rather than asked for again.
            assertSame(blanks.get(1), data().getKeyBlankById(blanks.get(1).getId(), false));
        });
    }

    @Test
    public void aSeriesTheServerDoesNotKnowEndsInADataRequestError() throws Exception {
        onWorkerThread(() -> {
            SeriesYearSDO unknown = new SeriesYearSDO();
            // An id the server has no series for.
            unknown.setSeriesId(4242);
            try {
                SeriesYearSearchFactory.create(onMachine(new VehicleFilter())).getResultData(unknown);
                fail("a series missing on the server was found");
            } catch (RemoteWsServiceException e) {
                assertEquals(RemoteWsServiceException.requestDataError.getProperty(), e.getProperty());
                assertEquals(404, e.getHttpCode());
                assertEquals("Not Found", e.getExceptionDetails());
                // another search failing meanwhile, as a second worker's would, leaves this one's details
                RemoteWsServiceException.requestDataError.setExceptionDetails(500, "busy", null, "Server Error");
                assertEquals(404, e.getHttpCode());
            }
        });
    }

    @Test
    public void aCodeSearchThroughAConsoleSendsItsAliasType() throws Exception {
        List<String> sent = new ArrayList<>();
        // Records the second argument of every call as the JSON sent, and answers OK with an empty
        // JSON array.
        KLRemoteClientExtendedInterface console = (KLRemoteClientExtendedInterface) Proxy.newProxyInstance(
                KLRemoteClientExtendedInterface.class.getClassLoader(), new Class<?>[] {KLRemoteClientExtendedInterface.class},
                (proxy, method, args) -> {
                    sent.add((String) args[1]);
                    return new SdkwReturn(SdkwReturnType.OK, "[]");
                });
        new CodeSdkwService(console, new LogableBase() {
            @Override
            protected boolean isDebugMode() {
                return false;
            }
        }).codeSearch("A100", wizard.getMachineSet(), wizard.getKeyFamilySet(), 1, 2, null);
        // The 2 passed to codeSearch must reappear as aliasTypeId in the first JSON the console
        // received.
        assertEquals(2, new JSONObject(sent.get(0)).getInt("aliasTypeId"));
    }
}
