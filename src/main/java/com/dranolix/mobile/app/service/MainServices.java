/*
 * Builds the application-wide set of services and holds them as one registry that the rest of the
 * app reads through getters. init must run first. It creates the local services, loads device
 * configuration and parameters, and reads the web-service type from the release. It then builds
 * one KctConnector, whose service type, agent string and header provider are shared by the
 * remote-backed service factories. Before init, the getters return null: invalidateUserData and
 * getTokenProvider would throw NullPointerException, and getKDTServerStatus reports GENERIC_ERROR.
 * A signout from the user service clears the cached data of the dependent services through
 * invalidateUserData.
 */
package com.dranolix.mobile.app.service;

import android.os.Build;

import com.dranolix.mobile.app.KDTReturnType;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.context.KDTRelease;
import com.dranolix.mobile.app.device.adapter.RemoteDeviceAdapterBt;
import com.dranolix.mobile.app.device.validator.RemoteDeviceValidatorBt;
import com.dranolix.mobile.app.kct.KctApiAdaptor;
import com.dranolix.mobile.app.kct.KctLogDefault;
import com.dranolix.mobile.app.log.LogableBase;
import com.dranolix.mobile.app.params.handler.AppParamHandler;
import com.dranolix.mobile.app.params.handler.ChangeParamHandler;
import com.dranolix.mobile.app.params.handler.ConsoleChangeParamHandler;
import com.dranolix.mobile.app.params.handler.MachineChangeParamHandler;
import com.dranolix.mobile.app.params.handler.RemoteServicesParamHandler;
import com.dranolix.mobile.app.params.handler.SearchPreferenceParamHandler;
import com.dranolix.mobile.app.service.archive.ArchiveService;
import com.dranolix.mobile.app.service.archive.impl.ArchiveServiceFactory;
import com.dranolix.mobile.app.service.audit.AuditService;
import com.dranolix.mobile.app.service.audit.impl.AuditServiceFactory;
import com.dranolix.mobile.app.service.battery.BatteryService;
import com.dranolix.mobile.app.service.battery.impl.BatteryBusinessServiceFactory;
import com.dranolix.mobile.app.service.bookmark.BookmarkService;
import com.dranolix.mobile.app.service.bookmark.impl.BookmarkServiceFactory;
import com.dranolix.mobile.app.service.configuration.ConfigurationService;
import com.dranolix.mobile.app.service.configuration.impl.ConfigurationBusinessService;
import com.dranolix.mobile.app.service.connection.bluetooth.BluetoothService;
import com.dranolix.mobile.app.service.connection.bluetooth.impl.BluetoothServiceAdvance;
import com.dranolix.mobile.app.service.connection.wifi.WifiService;
import com.dranolix.mobile.app.service.connection.wifi.impl.WifiServiceAdvance;
import com.dranolix.mobile.app.service.device.RemoteDeviceStatusService;
import com.dranolix.mobile.app.service.device.impl.RemoteDeviceStatusBusinessService;
import com.dranolix.mobile.app.service.feature.FeatureService;
import com.dranolix.mobile.app.service.feature.impl.FeatureServiceFactory;
import com.dranolix.mobile.app.service.keyhistory.KeyHistoryService;
import com.dranolix.mobile.app.service.keyhistory.impl.KeyHistoryServiceFactory;
import com.dranolix.mobile.app.service.localization.LocalizationService;
import com.dranolix.mobile.app.service.localization.impl.LocalizationServiceFactory;
import com.dranolix.mobile.app.service.market.MarketService;
import com.dranolix.mobile.app.service.market.impl.MarketServiceFactory;
import com.dranolix.mobile.app.service.news.VersionNewsService;
import com.dranolix.mobile.app.service.news.impl.VersionNewsBusinessService;
import com.dranolix.mobile.app.service.notification.NotificationService;
import com.dranolix.mobile.app.service.notification.impl.NotificationServiceFactory;
import com.dranolix.mobile.app.service.params.ParamService;
import com.dranolix.mobile.app.service.params.impl.ParamBusinessService;
import com.dranolix.mobile.app.service.preferences.PreferencesService;
import com.dranolix.mobile.app.service.preferences.impl.PreferencesServiceFactory;
import com.dranolix.mobile.app.service.product.ProductService;
import com.dranolix.mobile.app.service.product.impl.ProductBusinessService;
import com.dranolix.mobile.app.service.profiletool.ProfileToolService;
import com.dranolix.mobile.app.service.profiletool.impl.ProfileToolServiceFactory;
import com.dranolix.mobile.app.service.registration.VerifyRegistrationService;
import com.dranolix.mobile.app.service.registration.impl.VerifyRegistrationServiceFactory;
import com.dranolix.mobile.app.service.resources.online.OnlineResourcesService;
import com.dranolix.mobile.app.service.resources.online.impl.OnlineResourcesServiceFactory;
import com.dranolix.mobile.app.service.scratchcode.ScratchCodeService;
import com.dranolix.mobile.app.service.scratchcode.impl.ScratchCodeServiceFactory;
import com.dranolix.mobile.app.service.special.usbkey.SpecialUsbKeyService;
import com.dranolix.mobile.app.service.special.usbkey.impl.SpecialUsbKeyServiceFactory;
import com.dranolix.mobile.app.service.statistics.StatisticsService;
import com.dranolix.mobile.app.service.statistics.impl.StatisticsServiceFactory;
import com.dranolix.mobile.app.service.support.SupportService;
import com.dranolix.mobile.app.service.support.impl.SupportServiceFactory;
import com.dranolix.mobile.app.service.ticket.TicketService;
import com.dranolix.mobile.app.service.ticket.impl.TicketBusinessService;
import com.dranolix.mobile.app.service.tool.ToolService;
import com.dranolix.mobile.app.service.tool.impl.ToolServiceFactory;
import com.dranolix.mobile.app.service.toolmodel.ToolModelService;
import com.dranolix.mobile.app.service.toolmodel.impl.ToolModelServiceFactory;
import com.dranolix.mobile.app.service.user.UserService;
import com.dranolix.mobile.app.service.user.UserServiceListener;
import com.dranolix.mobile.app.service.user.impl.UserServiceFactory;
import com.dranolix.mobile.app.service.user.profile.UserProfileService;
import com.dranolix.mobile.app.service.user.profile.impl.UserProfileServiceFactory;
import com.dranolix.mobile.app.service.util.PathService;
import com.dranolix.mobile.app.service.util.impl.PathBusinessService;
import com.dranolix.mobile.app.service.utilurls.UtilUrlsService;
import com.dranolix.mobile.app.service.utilurls.impl.UtilUrlsServiceFactory;
import com.dranolix.mobile.app.support.ticket.context.impl.TicketContext;
import com.dranolix.mobile.app.support.ticket.context.impl.TicketContextReal;
import com.dranolix.mobile.common.connector.kct.KctConnector;
import com.dranolix.mobile.common.connector.kct.api.KctAgentInterceptor;
import com.dranolix.mobile.common.connector.kct.auth.TokenProvider;
import com.dranolix.mobile.common.connector.kct.header.HeaderProvider;
import com.dranolix.mobile.common.connector.kct.utilurls.UtilUrl;
import com.dranolix.remote.service.header.KdtHeaderProviderDefault;
import com.dranolix.remote.service.machinedata.MachineDataProvider;
import com.dranolix.remote.service.machinedata.impl.MachineDataProviderDefault;

import java.util.ArrayList;
import java.util.List;

public class MainServices extends LogableBase {
    private static final String TAG = "MainServices";
    /**
     * Set only through setDebug, which init calls first, and read through isDebugMode as each
     * service is constructed. Services receive the value as a primitive, so changing it after init
     * does not reach services already built.
     */
    private boolean isDebug = false;
    /**
     * Created lazily by createHeaderProvider and kept across repeated init calls, because the null
     * check skips re-creation.
     */
    private HeaderProvider headerProvider;
    /**
     * Created lazily at the end of init and, like the header provider, kept if init runs again.
     */
    private MachineDataProvider machineDataProvider;
    private ConfigurationService configurationService;
    /**
     * Read from the release in init; its KCT service type feeds the connector and most factories
     * below.
     */
    private KdtWsType kdtWsType;
    private ParamService paramService;
    private ProductService productService;
    private RemoteDeviceStatusService remoteDeviceStatusService;
    private PathService pathService;

    private BatteryService batteryService;

    private BluetoothService bluetoothService;
    private WifiService wifiService;

    /**
     * The single connector shared by every remote-backed service; it is null until init builds it.
     */
    private KctConnector kctConnector;
    private UserService userService;
    private UserProfileService userProfileService;

    private ProfileToolService profileToolService;

    private ToolModelService toolModelService;
    private ToolService toolService;

    private MarketService marketService;
    private NotificationService notificationService;

    private FeatureService featureService;

    private ScratchCodeService scratchCodeService;

    private StatisticsService statisticsService;
    private VerifyRegistrationService verifyRegistrationService;
    private TicketService ticketService;

    private VersionNewsService versionNewsService;

    private LocalizationService localizationService;

    private OnlineResourcesService onlineResourcesService;
    private UtilUrlsService utilUrlsService;

    private SupportService supportService;

    private PreferencesService preferencesService;

    private ArchiveService archiveService;
    private BookmarkService bookmarkService;
    private KeyHistoryService keyHistoryService;
    private AuditService auditService;

    private SpecialUsbKeyService specialUsbKeyService;

    /**
     * Always true in this class; init passes the same value to the KctConnector and to the ticket
     * context, so both see one caching choice.
     */
    private boolean cached = true;

    /**
     * Becomes true only as the last step of init, so a first init that throws partway leaves it
     * false.
     */
    private boolean initialized = false;

    public void setDebug(boolean debug) {
        this.isDebug = debug;
    }

    /**
     * Builds the agent string for KctAgentInterceptor from these parts, in order: the app name and
     * an underscore, the version from getAppVersion(true), the release type and the service type
     * name, then the Android release, brand, model and device in parentheses, separated by
     * semicolons. For app name Demo, version 2.1 and TEST on Android 13, it reads Demo_2.1
     * <release type> TEST (Android 13;<brand>;<model>;<device>). TEST appears as-is because
     * ServiceType does not override toString.
     */
    private String getAgent(MainContext mainContext, ServiceType serviceType) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(mainContext.getAppName()).append("_").append(mainContext.getAppVersion(true)).append(" ").append(KDTRelease.getType().toString()).append(" ").append(serviceType.toString()).append(
                " (Android ").append(Build.VERSION.RELEASE).append(";").append(Build.BRAND).append(";").append(Build.MODEL).append(";").append(Build.DEVICE).append(")");
        return stringBuilder.toString();
    }

    public MachineDataProvider getMachineDataProvider() {
        return machineDataProvider;
    }

    /**
     * Creates the provider on the first call and returns the same instance afterwards. init calls
     * it only after all services exist, so getMachineDataProvider returns null until then.
     */
    private MachineDataProvider createMachineDataProvider(MainContext mainContext) {
        if (machineDataProvider == null) {
            machineDataProvider = new MachineDataProviderDefault(mainContext);
        }
        return machineDataProvider;
    }

    public HeaderProvider getHeaderProvider() {
        return headerProvider;
    }

    /**
     * Lazy like the machine data provider, but init needs it earlier because the connector takes
     * it as an argument. The provider receives this MainServices as well as the main context.
     */
    private HeaderProvider createHeaderProvider(MainContext mainContext) {
        if (headerProvider == null) {
            headerProvider = new KdtHeaderProviderDefault(mainContext, this);
        }
        return headerProvider;
    }

    /**
     * Null until init has run.
     */
    public KdtWsType getKdtWsType() {
        return kdtWsType;
    }

    /**
     * Order matters here. Configuration and parameters are loaded before any remote service is
     * created. kdtWsType must be read before the connector, because its service type picks the KCT
     * API and is passed to most factories. The header provider must exist before the connector.
     * Calling init again rebuilds every service and the connector but keeps the providers created
     * earlier.
     */
    public void init(MainContext mainContext, boolean debug) {
        // Set before any service is built, so each constructor below receives this value through
        // isDebugMode.
        this.setDebug(debug);

        logDebug(TAG, "Initializing...");

        logDebug(TAG, "Initialize ConfigurationService...");
        configurationService = new ConfigurationBusinessService(mainContext, isDebugMode());

        logDebug(TAG, "Initialize PathService...");
        pathService = new PathBusinessService(mainContext, isDebugMode());

        logDebug(TAG, "Initialize RemoteDeviceStatusService...");
        remoteDeviceStatusService = new RemoteDeviceStatusBusinessService(mainContext, isDebugMode());

        logDebug(TAG, "Initialize BatteryService...");
        batteryService = BatteryBusinessServiceFactory.create(mainContext, isDebugMode());

        logDebug(TAG, "Initialize BluetoothService...");
        // One validator and one adapter instance are shared by the Bluetooth and Wi-Fi services.
        RemoteDeviceValidatorBt remoteDeviceValidator = new RemoteDeviceValidatorBt(isDebugMode());
        RemoteDeviceAdapterBt remoteDeviceAdapter = new RemoteDeviceAdapterBt(isDebugMode());
        bluetoothService = new BluetoothServiceAdvance(mainContext, remoteDeviceValidator, remoteDeviceAdapter, isDebugMode());
        bluetoothService.enableDebug(debug);
        // Both connection services report into the same RemoteDeviceStatusService created above.
        bluetoothService.setRemoteDeviceStatusService(remoteDeviceStatusService);

        logDebug(TAG, "Initialize WifiAdvance...");
        // Unlike the Bluetooth service, the Wi-Fi service also takes the configuration service,
        // which is one reason configurationService is created first.
        wifiService = new WifiServiceAdvance(mainContext, remoteDeviceValidator, remoteDeviceAdapter, configurationService, isDebugMode());
        wifiService.enableDebug(debug);
        wifiService.setRemoteDeviceStatusService(remoteDeviceStatusService);

        logDebug(TAG, "Initialize Load parameters...");
        // The handlers are registered in this order and attached to the parameter service before
        // loadParameters is called.
        List<ChangeParamHandler> changeParamHandlerList = new ArrayList<>();
        changeParamHandlerList.add(new MachineChangeParamHandler());
        changeParamHandlerList.add(new ConsoleChangeParamHandler());
        changeParamHandlerList.add(new RemoteServicesParamHandler());
        changeParamHandlerList.add(new SearchPreferenceParamHandler());
        changeParamHandlerList.add(new AppParamHandler());
        paramService = new ParamBusinessService(mainContext, isDebugMode());
        paramService.setChangeParamHandler(changeParamHandlerList);

        // Remote device configuration loads before parameters, and both happen before the
        // connector and the remote services are created.
        configurationService.loadRemoteDeviceConfiguration();
        paramService.loadParameters();

        logDebug(TAG, "Initialize Load KdtWsType...");
        // The release decides the web-service type; its KCT service type is used below for the
        // connector and the factories.
        kdtWsType = KdtWsType.loadFromRelease();

        productService = new ProductBusinessService(mainContext, isDebugMode());

        versionNewsService = new VersionNewsBusinessService(mainContext, isDebugMode());

        logDebug(TAG, "Initialize KCT services...");

        ServiceType serviceType = kdtWsType.getKctServiceType();

        logDebug(TAG, "ServiceType code: " + serviceType.getCode());
        logDebug(TAG, "ServiceType: " + serviceType.name());

        logDebug(TAG, "Initialize KCT Connector version: 1.03.0...");

        // One connector is shared by every remote-backed service built below. It combines the API
        // for the chosen service type, a logger given the debug flag, the agent interceptor from
        // getAgent, the header provider and the cached flag.
        kctConnector = new KctConnector(KctApiAdaptor.getKctApi(serviceType), new KctLogDefault(isDebugMode()), KctAgentInterceptor.build(getAgent(mainContext, serviceType)), createHeaderProvider(mainContext), cached);

        logDebug(TAG, "Initialize UserService...");
        // The user service also takes the parameter service, whose parameters were already loaded
        // above.
        userService = UserServiceFactory.create(serviceType, mainContext, kctConnector, paramService, isDebugMode());

        // The listener's signout calls invalidateUserData, so signing out clears the cached data
        // of the dependent services.
        userService.setUserServiceListener(new UserServiceListener() {
            @Override
            public void signin() {

            }

            @Override
            public void signout() {
                invalidateUserData();
            }
        });

        logDebug(TAG, "Initialize UserProfileService...");
        userProfileService = UserProfileServiceFactory.create(serviceType, mainContext, kctConnector, isDebugMode());

        // Gives the profile service a reference to the user service, so this must follow
        // userService creation.
        userProfileService.setUserService(userService);

        logDebug(TAG, "Initialize ProfileToolService...");
        profileToolService = ProfileToolServiceFactory.create(serviceType, mainContext, kctConnector, isDebugMode());

        logDebug(TAG, "Initialize ToolModelService...");
        toolModelService = ToolModelServiceFactory.create(serviceType, mainContext, kctConnector, isDebugMode());

        logDebug(TAG, "Initialize ToolService...");
        toolService = ToolServiceFactory.create(serviceType, mainContext, kctConnector, isDebugMode());

        logDebug(TAG, "Initialize FeatureService...");
        // Receives the raw debug argument rather than isDebugMode(); both hold the same value here
        // because setDebug ran first.
        featureService = FeatureServiceFactory.create(serviceType, mainContext, kctConnector, debug);

        logDebug(TAG, "Initialize MarketService...");
        marketService = MarketServiceFactory.create(serviceType, mainContext, kctConnector, isDebugMode());

        logDebug(TAG, "Initialize ScratchCodeService...");
        scratchCodeService = ScratchCodeServiceFactory.create(serviceType, mainContext, kctConnector, isDebugMode());

        logDebug(TAG, "Initialize StatisticsService...");
        statisticsService = StatisticsServiceFactory.create(serviceType, mainContext, kctConnector, isDebugMode());

        logDebug(TAG, "Initialize VerificationService...");
        // Built from the service type and context only, without the connector.
        verifyRegistrationService = VerifyRegistrationServiceFactory.create(serviceType, mainContext, isDebugMode());

        logDebug(TAG, "Initialize LocalizationService...");
        // Created from the context alone, with no service type or connector. The same holds for
        // online resources, preferences, archive, bookmark, notification, key history and audit.
        localizationService = LocalizationServiceFactory.create(mainContext, isDebugMode());

        logDebug(TAG, "Initialize OnlineService...");
        onlineResourcesService = OnlineResourcesServiceFactory.create(mainContext, isDebugMode());

        logDebug(TAG, "Initialize UtilUrlsService...");
        utilUrlsService = UtilUrlsServiceFactory.create(serviceType, mainContext, kctConnector, isDebugMode());

        logDebug(TAG, "Initialize SupportService...");
        supportService = SupportServiceFactory.create(serviceType, mainContext, kctConnector, isDebugMode());

        logDebug(TAG, "Initialize PreferencesService");
        preferencesService = PreferencesServiceFactory.create(mainContext, isDebugMode());
        // Preferences are loaded right after creation, before init returns and callers can reach
        // them through getPreferencesService.
        preferencesService.load();

        logDebug(TAG, "Initialize ArchiveService");
        archiveService = ArchiveServiceFactory.create(mainContext, isDebugMode());

        logDebug(TAG, "Initialize BookmarkService");
        bookmarkService = BookmarkServiceFactory.create(mainContext, isDebugMode());

        logDebug(TAG, "Initialize NotificationService...");
        notificationService = NotificationServiceFactory.create(mainContext, isDebugMode());

        logDebug(TAG, "Initialize KeyHistoryService");
        keyHistoryService = KeyHistoryServiceFactory.create(mainContext, isDebugMode());

        logDebug(TAG, "Initialize TicketService...");
        // The ticket service is built directly rather than through a factory, with a
        // TicketContextReal carrying the same cached flag as the connector.
        TicketContext ticketContext = new TicketContextReal();
        ticketContext.setCached(cached);
        ticketService = new TicketBusinessService(mainContext, ticketContext, isDebugMode());

        logDebug(TAG, "Initialize AuditService");
        auditService = AuditServiceFactory.create(mainContext,isDebugMode());

        logDebug(TAG, "Initialize SpecialUsbKeyService");
        specialUsbKeyService = SpecialUsbKeyServiceFactory.create(serviceType, mainContext, kctConnector, isDebugMode());

        // set machine data provider
        createMachineDataProvider(mainContext);

        // Set last so isInitialized reports true only after every service above exists.
        initialized = true;

        logDebug(TAG, "Initialized");
    }

    public boolean isInitialized() {
        return initialized;
    }

    public RemoteDeviceStatusService getRemoteDeviceStatusService() {
        return remoteDeviceStatusService;
    }

    public PathService getPathService() {
        return pathService;
    }

    public BatteryService getBatteryService() {
        return batteryService;
    }

    public BluetoothService getBluetoothService() {
        return bluetoothService;
    }

    public WifiService getWifiService() {
        return wifiService;
    }


    public ProductService getProductService() {
        return productService;
    }

    public ParamService getParamService() {
        return paramService;
    }

    public ConfigurationService getConfigurationService() {
        return configurationService;
    }

    public VersionNewsService getVersionNewsService() {
        return versionNewsService;
    }

    /**
     * Delegates to the connector, so init must have run first; before that, kctConnector is null
     * and this throws NullPointerException.
     */
    public TokenProvider getTokenProvider() {
        return kctConnector.getTokenProvider();
    }

    public UserService getUserService() {
        return userService;
    }

    public UserProfileService getUserProfileService() {
        return userProfileService;
    }

    public ProfileToolService getProfileToolService() {
        return profileToolService;
    }

    public MarketService getMarketService() {
        return marketService;
    }

    public ToolModelService getToolModelService() {
        return toolModelService;
    }

    public ToolService getToolService() {
        return toolService;
    }

    public NotificationService getNotificationService() {
        return this.notificationService;
    }

    public FeatureService getFeatureService() {
        return featureService;
    }

    public ScratchCodeService getScratchCodeService() {
        return scratchCodeService;
    }

    public StatisticsService getStatisticsService() {
        return statisticsService;
    }

    public VerifyRegistrationService getVerifyRegistrationService() {
        return verifyRegistrationService;
    }

    public TicketService getTicketService() { return ticketService; }

    public LocalizationService getLocalizationService() {
        return localizationService;
    }

    public OnlineResourcesService getOnlineResourcesService() {
        return onlineResourcesService;
    }

    public UtilUrlsService getUtilUrlsService() {
        return utilUrlsService;
    }

    public SupportService getSupportService() {
        return supportService;
    }

    public PreferencesService getPreferencesService() {
        return this.preferencesService;
    }
    public ArchiveService getArchiveService() {
        return this.archiveService;
    }

    public BookmarkService getBookmarkService() { return this.bookmarkService; }

    public KeyHistoryService getKeyHistoryService() {
        return this.keyHistoryService;
    }

    public AuditService getAuditService() {
        return auditService;
    }

    public SpecialUsbKeyService getSpecialUsbKeyService() {
        return specialUsbKeyService;
    }

    /**
     * Reports the flag set by setDebug; init hands this value to each service it builds.
     */
    @Override
    protected boolean isDebugMode() {
        return isDebug;
    }

    public void reload() {

    }

    /**
     * Asks nine services to drop their caches, reaching each through its getter, so init must have
     * completed. Statistics, scratch codes, util URLs, preferences and tickets, among others, are
     * left untouched. The signout listener set in init calls this, and it is also public for
     * direct use.
     */
    public void invalidateUserData() {
        logDebug(TAG, "Invaldating User data...");
        this.getLocalizationService().invalidateCache();
        this.getOnlineResourcesService().invalidateCache();
        this.getMarketService().invalidateCache();
        this.getToolModelService().invalidateCache();
        this.getFeatureService().invalidateCache();
        this.getToolService().invalidateCache();
        this.getProfileToolService().invalidateCache();
        this.getUserProfileService().invalidateCache();
        this.getSupportService().invalidateCache();
        logDebug(TAG, "User data invalidated");
    }

    /**
     * Returns GENERIC_ERROR when the util-URL service is missing, as before init, or has no
     * maintenance entry. Otherwise the entry's url text is read as a boolean flag.
     * Boolean.parseBoolean ignores case and yields false for null, so "TRUE" gives
     * SERVER_IN_MAINTENANCE, while "false", null or an actual address gives SERVER_ONLINE.
     */
    public KDTReturnType getKDTServerStatus(){

        KDTReturnType result = KDTReturnType.GENERIC_ERROR;
        if (this.getUtilUrlsService() == null)
            return result;

        UtilUrl urlOnline = this.getUtilUrlsService().getKdtMaintenance();
        if (urlOnline == null)
            return result;

        String urlStr = urlOnline.getUrl();

        try {
            result = Boolean.parseBoolean(urlStr) ? KDTReturnType.SERVER_IN_MAINTENANCE : KDTReturnType.SERVER_ONLINE;
        } catch (Exception e) {
            result = KDTReturnType.SERVER_ONLINE;
        }

        return result;
    }

    /**
     * Removes saved data for the user and parameter services only; other services keep their saved
     * data and caches.
     */
    public void deleteAllUserData() {
        logDebug(TAG, "Delete all User data...");
        getUserService().deleteSavedData();
        getParamService().deleteSavedData();
        logDebug(TAG, "User data deleted");
    }
}
