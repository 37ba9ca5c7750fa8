/*
 * Builds one connector that creates fourteen API contexts for the given API type and wires them
 * into one shared setup. The constructor runs in a fixed order: it creates every context, links
 * the ones that depend on each other, and builds one token provider. It then hands that provider,
 * the header provider, a cache flag and the agent interceptor to every context, and finally logs.
 * Callers reach each context through its getter, and setAccessToken reaches all of them through
 * the single provider object they share. The three shorter constructors only fill in defaults for
 * the cache flag and intent token.
 */
package com.dranolix.mobile.common.connector.kct;

import com.dranolix.mobile.common.connector.kct.api.KctAgentInterceptor;
import com.dranolix.mobile.common.connector.kct.api.KctApiType;
import com.dranolix.mobile.common.connector.kct.auth.TokenProvider;
import com.dranolix.mobile.common.connector.kct.auth.impl.TokenProviderDefault;
import com.dranolix.mobile.common.connector.kct.context.ChatContext;
import com.dranolix.mobile.common.connector.kct.context.FeatureContext;
import com.dranolix.mobile.common.connector.kct.context.KeyComparativeContext;
import com.dranolix.mobile.common.connector.kct.context.MarketContext;
import com.dranolix.mobile.common.connector.kct.context.ProfileToolContext;
import com.dranolix.mobile.common.connector.kct.context.ScratchCodeContext;
import com.dranolix.mobile.common.connector.kct.context.SpecialUsbKeyContext;
import com.dranolix.mobile.common.connector.kct.context.ToolContext;
import com.dranolix.mobile.common.connector.kct.context.ToolModelContext;
import com.dranolix.mobile.common.connector.kct.context.ToolStatisticsContext;
import com.dranolix.mobile.common.connector.kct.context.UserContext;
import com.dranolix.mobile.common.connector.kct.context.UserProfileContext;
import com.dranolix.mobile.common.connector.kct.context.UtilUrlsContext;
import com.dranolix.mobile.common.connector.kct.context.WholesalerContext;
import com.dranolix.mobile.common.connector.kct.context.impl.ChatFactoryContext;
import com.dranolix.mobile.common.connector.kct.context.impl.FeatureFactoryContext;
import com.dranolix.mobile.common.connector.kct.context.impl.KeyComparativeFactoryContext;
import com.dranolix.mobile.common.connector.kct.context.impl.MarketFactoryContext;
import com.dranolix.mobile.common.connector.kct.context.impl.ProfileToolFactoryContext;
import com.dranolix.mobile.common.connector.kct.context.impl.ScratchCodeFactoryContext;
import com.dranolix.mobile.common.connector.kct.context.impl.SpecialUsbKeyFactoryContext;
import com.dranolix.mobile.common.connector.kct.context.impl.ToolFactoryContext;
import com.dranolix.mobile.common.connector.kct.context.impl.ToolModelFactoryContext;
import com.dranolix.mobile.common.connector.kct.context.impl.ToolStatisticsFactoryContext;
import com.dranolix.mobile.common.connector.kct.context.impl.UserFactoryContext;
import com.dranolix.mobile.common.connector.kct.context.impl.UserProfileFactoryContext;
import com.dranolix.mobile.common.connector.kct.context.impl.UtilUrlsFactoryContext;
import com.dranolix.mobile.common.connector.kct.context.impl.WholesalerFactoryContext;
import com.dranolix.mobile.common.connector.kct.header.HeaderProvider;
import com.dranolix.mobile.common.connector.kct.log.KctLog;

public class KctConnector {

    public static final String VERSION = "1.03.0";

    /**
     * Forced cache flags that the constructor ORs into the user and tool-model contexts. With both
     * true, those two contexts are set cached even when the connector's flag is false; setting one
     * to false lets that context follow the connector's flag.
     */
    private static final boolean USER_CACHED = true;
    private static final boolean TOOL_MODEL_CACHED = true;
    /**
     * Connector-wide cache flag, copied into each context once during construction.
     */
    private boolean cached;
    private KctLog kctLog;

    private UserContext userContext;
    private UserProfileContext userProfileContext;
    private ProfileToolContext profileToolContext;
    private ToolModelContext toolModelContext;
    private ToolContext toolContext;
    private MarketContext marketContext;
    private FeatureContext featureContext;
    private ChatContext chatContext;
    private ToolStatisticsContext toolStatisticsContext;
    private WholesalerContext wholesalerContext;
    private UtilUrlsContext utilUrlsContext;
    private KeyComparativeContext keyComparativeContext;
    private ScratchCodeContext scratchCodeContext;
    private SpecialUsbKeyContext specialUsbKeyContext;

    /**
     * Optional starting token for the provider; null means the provider is built with its
     * no-argument constructor.
     */
    private String intentToken = null;
    /**
     * Single token provider created in the constructor and given to all fourteen contexts.
     */
    private TokenProvider tokenProvider;

    /**
     * Main constructor, to which the three shorter ones delegate. Each context must exist before
     * the linking and configuration blocks touch it, and the provider must exist before it is
     * handed out, so the block order matters. kctLog must not be null, since it is used at the end
     * after all wiring.
     */
    public KctConnector(KctApiType kctApiType, KctLog kctLog, KctAgentInterceptor kctAgentInterceptor,
                        HeaderProvider headerProvider, boolean cached, String intentToken) {
        this.kctLog = kctLog;
        this.cached = cached;
        this.intentToken = intentToken;

        // Creation of contexts
        userContext = UserFactoryContext.create(kctApiType);
        userProfileContext = UserProfileFactoryContext.create(kctApiType);
        // The user and user-profile contexts point at each other; this direction is set as soon as
        // the profile context exists, and the reverse one in the linking block.
        userContext.setUserProfileContext(userProfileContext);
        profileToolContext = ProfileToolFactoryContext.create(kctApiType);
        toolModelContext = ToolModelFactoryContext.create(kctApiType);
        toolContext = ToolFactoryContext.create(kctApiType);
        marketContext = MarketFactoryContext.create(kctApiType);
        featureContext = FeatureFactoryContext.create(kctApiType);
        chatContext = ChatFactoryContext.create(kctApiType);
        toolStatisticsContext = ToolStatisticsFactoryContext.create(kctApiType);
        wholesalerContext = WholesalerFactoryContext.create(kctApiType);
        utilUrlsContext = UtilUrlsFactoryContext.create(kctApiType);
        keyComparativeContext = KeyComparativeFactoryContext.create(kctApiType);
        scratchCodeContext = ScratchCodeFactoryContext.create(kctApiType);
        specialUsbKeyContext = SpecialUsbKeyFactoryContext.create(kctApiType);

        // Context linking
        userProfileContext.setUserContext(userContext);
        // The profile-tool context is given both the tool and user-profile contexts, and the tool
        // context is given the tool-model context.
        profileToolContext.setToolContext(toolContext);
        profileToolContext.setUserProfileContext(userProfileContext);
        toolContext.setToolModelContext(toolModelContext);

        // Set the base token of the communications
        if (this.intentToken == null) {
            // No intent token, so the no-argument constructor is used; otherwise the provider is
            // seeded with the supplied token.
            this.tokenProvider = new TokenProviderDefault();
        } else {
            this.tokenProvider = new TokenProviderDefault(this.intentToken);
        }

        // The provider and the user context reference each other; the provider gets its link
        // before the user context and the others receive the provider.
        this.tokenProvider.setUserContext(userContext);
        userContext.setTokenProvider(tokenProvider);
        userProfileContext.setTokenProvider(tokenProvider);
        toolModelContext.setTokenProvider(tokenProvider);
        toolContext.setTokenProvider(tokenProvider);
        profileToolContext.setTokenProvider(tokenProvider);
        marketContext.setTokenProvider(tokenProvider);
        featureContext.setTokenProvider(tokenProvider);
        chatContext.setTokenProvider(tokenProvider);
        toolStatisticsContext.setTokenProvider(tokenProvider);
        wholesalerContext.setTokenProvider(tokenProvider);
        utilUrlsContext.setTokenProvider(tokenProvider);
        keyComparativeContext.setTokenProvider(tokenProvider);
        scratchCodeContext.setTokenProvider(tokenProvider);
        specialUsbKeyContext.setTokenProvider(tokenProvider);

        // Header configuration
        userContext.setHeaderProvider(headerProvider);
        userProfileContext.setHeaderProvider(headerProvider);
        toolModelContext.setHeaderProvider(headerProvider);
        toolContext.setHeaderProvider(headerProvider);
        profileToolContext.setHeaderProvider(headerProvider);
        marketContext.setHeaderProvider(headerProvider);
        featureContext.setHeaderProvider(headerProvider);
        chatContext.setHeaderProvider(headerProvider);
        toolStatisticsContext.setHeaderProvider(headerProvider);
        wholesalerContext.setHeaderProvider(headerProvider);
        utilUrlsContext.setHeaderProvider(headerProvider);
        keyComparativeContext.setHeaderProvider(headerProvider);
        scratchCodeContext.setHeaderProvider(headerProvider);
        specialUsbKeyContext.setHeaderProvider(headerProvider);

        // Caché settings
        userContext.setCached(isCached() || USER_CACHED);
        // Flags are read once here. Example: with cached false, the user and tool-model contexts
        // still get true from the forced constants and the other twelve get false; with cached
        // true all fourteen get true.
        userProfileContext.setCached(isCached());
        toolModelContext.setCached(isCached() || TOOL_MODEL_CACHED);
        toolContext.setCached(isCached());
        profileToolContext.setCached(isCached());
        marketContext.setCached(isCached());
        featureContext.setCached(isCached());
        chatContext.setCached(isCached());
        toolStatisticsContext.setCached(isCached());
        wholesalerContext.setCached(isCached());
        utilUrlsContext.setCached(isCached());
        keyComparativeContext.setCached(isCached());
        scratchCodeContext.setCached(isCached());
        specialUsbKeyContext.setCached(isCached());

        // Connector's trackers connection
        userContext.setAgentInterceptor(kctAgentInterceptor);
        // The same interceptor instance goes to every context.
        userProfileContext.setAgentInterceptor(kctAgentInterceptor);
        toolModelContext.setAgentInterceptor(kctAgentInterceptor);
        toolContext.setAgentInterceptor(kctAgentInterceptor);
        profileToolContext.setAgentInterceptor(kctAgentInterceptor);
        marketContext.setAgentInterceptor(kctAgentInterceptor);
        featureContext.setAgentInterceptor(kctAgentInterceptor);
        chatContext.setAgentInterceptor(kctAgentInterceptor);
        toolStatisticsContext.setAgentInterceptor(kctAgentInterceptor);
        wholesalerContext.setAgentInterceptor(kctAgentInterceptor);
        utilUrlsContext.setAgentInterceptor(kctAgentInterceptor);
        keyComparativeContext.setAgentInterceptor(kctAgentInterceptor);
        scratchCodeContext.setAgentInterceptor(kctAgentInterceptor);
        specialUsbKeyContext.setAgentInterceptor(kctAgentInterceptor);

        kctLog.debug("KCT","KctConnector created");
    }

    /**
     * Keeps the given cache flag and passes a null intent token, so the provider uses its
     * no-argument constructor.
     */
    public KctConnector(KctApiType kctApiType, KctLog kctLog, KctAgentInterceptor kctAgentInterceptor, HeaderProvider headerProvider, boolean cached) {
        this(kctApiType, kctLog, kctAgentInterceptor, headerProvider, cached, null);
    }

    /**
     * Cache flag false, so only the user and tool-model contexts are cached through the forced
     * constants, with the provider seeded from intentToken.
     */
    public KctConnector(KctApiType kctApiType, KctLog kctLog, KctAgentInterceptor kctAgentInterceptor, HeaderProvider headerProvider, String intentToken) {
        this(kctApiType, kctLog, kctAgentInterceptor, headerProvider, false, intentToken);
    }

    /**
     * Cache flag false and no intent token.
     */
    public KctConnector(KctApiType kctApiType, KctLog kctLog, KctAgentInterceptor kctAgentInterceptor, HeaderProvider headerProvider) {
        this(kctApiType, kctLog, kctAgentInterceptor, headerProvider, false, null);
    }

    public boolean isCached() {
        return cached;
    }

    /**
     * Updates only this field and what isCached reports; contexts keep the flag they were given in
     * the constructor.
     */
    public void setCached(boolean cached) {
        this.cached = cached;
    }

    /**
     * Passes the token to the shared provider, so every context holding it is reached without
     * being touched one by one. Without a provider the token is only stored in intentToken.
     */
    public void setAccessToken(String token) {
        if (this.tokenProvider != null) {
            this.tokenProvider.setToken(token);
        } else {
            this.intentToken = token;
        }
    }

    /**
     * Returns the same provider instance that every context was given.
     */
    public TokenProvider getTokenProvider() {
        return tokenProvider;
    }

    /**
     * The context getters return the instances built in the constructor, the same object on every
     * call.
     */
    public UserContext getUserContext() {
        return userContext;
    }

    public UserProfileContext getUserProfileContext() {
        return userProfileContext;
    }

    public ProfileToolContext getProfileToolContext() {
        return profileToolContext;
    }

    public ToolModelContext getToolModelContext() {
        return toolModelContext;
    }

    public MarketContext getMarketContext() {
        return marketContext;
    }

    public ToolContext getToolContext() {
        return toolContext;
    }

    public FeatureContext getFeatureContext() {
        return featureContext;
    }

    public ChatContext getChatContext() {
        return chatContext;
    }

    public ToolStatisticsContext getToolStatisticsContext() {
        return toolStatisticsContext;
    }

    public WholesalerContext getWholesalerContext() {
        return wholesalerContext;
    }

    public UtilUrlsContext getUtilUrlsContext() {
        return utilUrlsContext;
    }

    public KeyComparativeContext getKeyComparativeContext() { return keyComparativeContext; }

    public ScratchCodeContext getScratchCodeContext() {
        return scratchCodeContext;
    }

    public SpecialUsbKeyContext getSpecialUsbKeyContext() {
        return specialUsbKeyContext;
    }
}
