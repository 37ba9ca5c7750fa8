package com.dranolix.mobile.app.data.search;

import static org.junit.Assert.assertEquals;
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
import com.dranolix.mobile.app.data.search.cylinder.CylinderSearchFactory;
import com.dranolix.mobile.app.data.search.keyblank.SearchKeyblankFactory;
import com.dranolix.mobile.app.data.search.sn.SearchSerialNumberFactory;
import com.dranolix.mobile.app.data.search.sn.SearchSnByCardFactory;
import com.dranolix.mobile.app.data.search.sn.SearchSnByCylinderFactory;
import com.dranolix.mobile.app.data.search.vehicle.BrandSearch;
import com.dranolix.mobile.app.data.search.vehicle.BrandSearchFactory;
import com.dranolix.mobile.app.data.search.vehicle.ModelSearch;
import com.dranolix.mobile.app.data.search.vehicle.ModelSearchFactory;
import com.dranolix.mobile.app.data.search.vehicle.SeriesYearSearch;
import com.dranolix.mobile.app.data.search.vehicle.SeriesYearSearchFactory;
import com.dranolix.mobile.app.device.RemoteDeviceBean;
import com.dranolix.mobile.app.device.connection.RemoteDeviceConnectionType;
import com.dranolix.mobile.app.kct.KctTestApp;
import com.dranolix.mobile.app.service.MainServices;
import com.dranolix.mobile.app.service.wizard.WizardSearchService;
import com.dranolix.mobile.common.connector.kct.tool.Tool;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.dranolix.mobile.common.connector.kct.toolmodel.ToolModel;
import com.dranolix.remote.search.advanced.domain.KeyTypeResultSDO;
import com.dranolix.remote.search.card.domain.CardResultSDO;
import com.dranolix.remote.search.card.filter.CardFilter;
import com.dranolix.remote.search.code.domain.CodeMatchAndSerialNumberSDO;
import com.dranolix.remote.search.code.filter.CodeFilter;
import com.dranolix.remote.search.commons.DefaultDataFilter;
import com.dranolix.remote.search.cylinder.domain.CylinderResultSDO;
import com.dranolix.remote.search.keyblank.domain.KeyBlankSDO;
import com.dranolix.remote.search.keyblank.filter.KeyBlankFilter;
import com.dranolix.remote.search.sn.domain.AliasTypeSDO;
import com.dranolix.remote.search.sn.domain.SerialNumberResultSDO;
import com.dranolix.remote.search.sn.filter.SerialNumberFilter;
import com.dranolix.remote.search.vehicle.domain.BrandSDO;
import com.dranolix.remote.search.vehicle.domain.ModelSDO;
import com.dranolix.remote.search.vehicle.domain.SeriesYearSDO;
import com.dranolix.remote.search.vehicle.filter.VehicleFilter;
import com.dranolix.remote.service.data.DataService;
import com.dranolix.remote.service.exception.RemoteWsServiceException;
import com.dranolix.sdkw.SdkwMachineVariant;
import com.dranolix.sdkw.SdkwReturnType;
import com.dranolix.ws.cad.svc.KeyDataReturn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Key searches as the search screens run them, through the app's data service (DataServiceFactory
 * at the stand-in's address) against the stand-in key data service. A machine without a console
 * (mock M1000, machine set 105) is current. The stand-in's licence server grants no licence, so
 * keys to license (series 1001, card 501) stay hidden; public keys show.
 */
@RunWith(RobolectricTestRunner.class)
public class KeyDataSearchTest {

    private static final String KCT_MODEL = "994_gymkana";

    private MachineContext machine;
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
        MainContext.getInstance().setCurrentMachineContext(machine);
        // the version check at connection, then the machine's services
        assertTrue(machine.getServices().checkVersion().isIsValid());
        machine.getServices().reload();
        wizard = machine.getServices().getWizardSearchService();
    }

    @After
    public void stop() throws Exception {
        KctTestApp.stop();
    }

    /** The search screens run their searches in background tasks, off the main thread. */
    private interface Search {
        void run() throws Exception;
    }

    private static void onWorkerThread(Search search) throws Exception {
        ExecutorService worker = Executors.newSingleThreadExecutor();
        try {
            worker.submit(() -> {
                search.run();
                return null;
            }).get();
        } catch (ExecutionException e) {
            if (e.getCause() instanceof Error) {
                throw (Error) e.getCause();
            }
            throw (Exception) e.getCause();
        } finally {
            worker.shutdown();
        }
    }

    private DataService data() {
        return machine.getServices().getDataService();
    }

    private <F extends DefaultDataFilter> F onMachine(F filter) {
        filter.setMachineSet(wizard.getMachineSet());
        filter.setKeyFamilySet(wizard.getKeyFamilySet());
        filter.setRegionId(1);
        return filter;
    }

    private static AliasTypeSDO standardNumbers() {
        AliasTypeSDO alias = new AliasTypeSDO();
        alias.setId(1);
        return alias;
    }

    @Test
    public void vehicleSearchGoesFromMakeToModelToTheSeriesOfItsYears() throws Exception {
        onWorkerThread(() -> {
            BrandSearch brands = BrandSearchFactory.create(VehicleFilter.CAR);
            List<BrandSDO> makes = brands.loadModel();
            assertEquals("Norvex Motors", brands.resultToString(makes.get(0)));

            ModelSearch models = ModelSearchFactory.create(brands.getResultData(makes.get(0)));
            List<ModelSDO> found = models.loadModel();
            assertEquals(2, found.size());

            SeriesYearSearch city = SeriesYearSearchFactory.create(models.getResultData(found.get(0)));
            List<SeriesYearSDO> years = city.loadModel();
            assertEquals(2004, years.get(0).getYearFrom());
            assertEquals(2011, years.get(0).getYearTo());
            assertEquals(1200, city.getResultData(years.get(0)).getSerialNumberAlias().intValue());

            // the van's only series is to license
            SeriesYearSearch van = SeriesYearSearchFactory.create(models.getResultData(found.get(1)));
            assertTrue(van.loadModel().isEmpty());
        });
    }

    @Test
    public void serialNumberSearchListsThePublicSeriesOfTheMachine() throws Exception {
        onWorkerThread(() -> {
            SerialNumberFilter filter = onMachine(new SerialNumberFilter());
            filter.setAliasTypeId(1);

            List<String> series = new ArrayList<>();
            for (SerialNumberResultSDO sn : SearchSerialNumberFactory.create(filter).loadModel()) {
                series.add(sn.getSerialNumberAlias() + " " + sn.getSeriesDescription());
            }
            assertEquals("[1200 Norvex 1200, 1400 Quillo 1400]", series.toString());
        });
    }

    @Test
    public void cylinderSearchListsManufacturersAndTheirSerialNumbers() throws Exception {
        onWorkerThread(() -> {
            List<CylinderResultSDO> cylinders = CylinderSearchFactory.create().loadModel();
            assertEquals(2, cylinders.size());

            SerialNumberFilter filter = onMachine(new SerialNumberFilter());
            filter.setAliasTypeId(2);
            filter.setCylinderManufacturer(cylinders.get(0));
            List<SerialNumberResultSDO> found = SearchSnByCylinderFactory.create(filter).loadModel();
            assertEquals(2, found.size());
            assertEquals(88, found.get(0).getSerialNumberAlias().intValue());
        });
    }

    @Test
    public void keyBlankSearchListsBlanksAndTheSeriesCutOnThem() throws Exception {
        onWorkerThread(() -> {
            List<KeyBlankSDO> blanks = SearchKeyblankFactory.create(onMachine(new KeyBlankFilter())).loadModel();
            assertEquals(3, blanks.size());
            assertEquals("Teskel", blanks.get(1).getKeyBlankManufacturer());

            SerialNumberFilter filter = onMachine(new SerialNumberFilter());
            filter.setAliasTypeId(1);
            filter.setKeyBlankName(blanks.get(1));
            List<SerialNumberResultSDO> cut = data().getSerialNumberByKeyBlank(filter);
            assertEquals(1, cut.size());
            assertEquals(1000, cut.get(0).getSeriesId());
        });
    }

    @Test
    public void cardSearchListsCardsTheirSerialNumbersAndKeyData() throws Exception {
        onWorkerThread(() -> {
            List<CardResultSDO> cards = SearchCardFactory.create(onMachine(new CardFilter(1))).loadModel();
            assertEquals(2, cards.size());
            assertEquals(5001, cards.get(0).getCardInstanceAlias().intValue());

            CardFilter byCard = onMachine(new CardFilter(1));
            byCard.setCardInstaceId(cards.get(0).getCardInstanceId());
            List<SerialNumberResultSDO> series = SearchSnByCardFactory.create(byCard).loadModel();
            assertEquals(1, series.size());

            KeyDataReturn key = machine.getServices().getCadService()
                    .getKeyData(cards.get(0).getCardInstanceId(), "300,100", SdkwMachineVariant.M1000StdClean);
            assertEquals(SdkwReturnType.OK, key.getReturnType());
            assertEquals(5, key.getKeyDataKey().getDataCard().getDataAxisList().get(0).getDataSpacesList().size());
            assertTrue(key.getImageData().getImage().startsWith("<svg"));
        });
    }

    @Test
    public void codeSearchFindsTheSeriesWhoseCodesStartWithTheCode() throws Exception {
        onWorkerThread(() -> {
            CodeFilter filter = onMachine(new CodeFilter());
            filter.setAliasTypeId(1);
            SearchCode search = SearchCodeFactory.create(filter);
            search.setCode("a10");

            List<CodeMatchAndSerialNumberSDO> matches = search.loadModel();
            assertEquals(3, matches.size());
            assertEquals(1000, matches.get(0).getSerialNumber().getSeriesId());
            assertEquals("[12345]", data().getBittingsFromCode("A100", 1000).getBittingsArr().toString());
        });
    }

    @Test
    public void advancedSearchCountsAndListsTheResultsOfTheFilters() throws Exception {
        onWorkerThread(() -> {
            AdvancedSearch search = AdvancedSearchFactory.create();
            search.setDefaults(Integer.parseInt(wizard.getMachineSet()), wizard.getKeyFamilySet(), wizard.getRegionSDO());
            search.setAliasType(standardNumbers());

            List<KeyTypeResultSDO> keyTypes = search.getCompatibleKeyTypes();
            assertEquals(2, keyTypes.size());
            search.setKeyType(keyTypes.get(0));

            assertEquals(1, search.getNumberOfResults().intValue());
            assertEquals("Norvex 1200", search.loadResults().get(0).getSeriesDescription());
        });
    }

    @Test
    public void aKeyBlankListedByTheSearchIsTakenFromTheCacheWithoutAskingAgain() throws Exception {
        onWorkerThread(() -> {
            List<KeyBlankSDO> blanks = SearchKeyblankFactory.create(onMachine(new KeyBlankFilter())).loadModel();

            assertSame(blanks.get(1), data().getKeyBlankById(blanks.get(1).getId(), false));
        });
    }

    @Test
    public void aSeriesTheServerDoesNotKnowEndsInADataRequestError() throws Exception {
        onWorkerThread(() -> {
            SeriesYearSDO unknown = new SeriesYearSDO();
            unknown.setSeriesId(4242);
            try {
                SeriesYearSearchFactory.create(onMachine(new VehicleFilter())).getResultData(unknown);
                fail("a series missing on the server was found");
            } catch (RemoteWsServiceException e) {
                assertEquals(RemoteWsServiceException.requestDataError, e);
                assertEquals(404, e.getHttpCode());
            }
        });
    }
}
