/*
 * Answers each URL lookup by filling a UtilUrlsFilter with a group, a code and usually a language,
 * then passing it to the UtilUrlsContext taken from the KctConnector at construction. Single-entry
 * lookups use getUtilUrl and list lookups use getUtilUrls. Several lookups retry in English when
 * the requested language has no entry, and the ecommerce lookup also drops the wholesaler part of
 * its code. A KctException is printed and ends the lookup. A missing context makes every lookup
 * return null, except the support phone, which falls back to a built-in entry.
 */
package com.dranolix.mobile.app.service.utilurls.impl;

import android.content.Context;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.eshop.EShopUrlAdapter;
import com.dranolix.mobile.app.service.ServiceBase;
import com.dranolix.mobile.app.service.ServiceType;
import com.dranolix.mobile.app.service.utilurls.UtilUrlsService;
import com.dranolix.mobile.app.utilurls.UtilUrlsCode;
import com.dranolix.mobile.app.utilurls.UtilUrlsGroup;
import com.dranolix.mobile.common.connector.kct.KctConnector;
import com.dranolix.mobile.common.connector.kct.context.UtilUrlsContext;
import com.dranolix.mobile.common.connector.kct.exceptions.KctException;
import com.dranolix.mobile.common.connector.kct.utilurls.UtilUrl;
import com.dranolix.mobile.common.connector.kct.utilurls.UtilUrlsFilter;

import java.util.List;

public class UtilUrlsBussinessService extends ServiceBase implements UtilUrlsService {

    private static final String TAG = "UtilUrlsService";

    private KctConnector kctConnector;

    /**
     * Stays null when the connector passed in is null; every lookup checks it before querying, so
     * no query is ever made without a connector.
     */
    private UtilUrlsContext utilUrlsContext;

    /**
     * The two constructors differ only in the context type handed to the base class. Each keeps
     * the connector and reads its url context once, here.
     */
    protected UtilUrlsBussinessService(MainContext contextParam, KctConnector kctConnectorPar, boolean debugEnabled) {
        super(contextParam, debugEnabled);
        kctConnector = kctConnectorPar;
        if(kctConnector != null)
            utilUrlsContext = this.kctConnector.getUtilUrlsContext();
    }

    protected UtilUrlsBussinessService(Context contextParam, KctConnector kctConnectorPar, boolean debugEnabled) {
        super(contextParam, debugEnabled);
        kctConnector = kctConnectorPar;
        if(kctConnector != null)
            utilUrlsContext = this.kctConnector.getUtilUrlsContext();
    }

    @Override
    protected String getTAG() {
        return TAG;
    }

    @Override
    public ServiceType getServiceType() {
        return ServiceType.REAL;
    }

    @Override
    public void invalidateCache() {

    }

    @Override
    public void deleteSavedData() {

    }

    @Override
    public UtilUrl getKdtMaintenance() {
        UtilUrl utilUrls = null;
        // The maintenance entry is always looked up in English, whatever the app language, and has
        // no fallback.
        UtilUrlsFilter filters = new UtilUrlsFilter();
        filters.setLang("en");
        filters.setGroup(UtilUrlsGroup.KDT.getCode());
        filters.setCode(UtilUrlsCode.KDT_MAINTENANCE.getCode());
        if(utilUrlsContext != null) {
            try {
                utilUrls = utilUrlsContext.getUtilUrl(filters);
            } catch (KctException e) {
                e.printStackTrace();
            }
        }
        return utilUrls;
    }

    @Override
    public UtilUrl getEventsUrl(String lang) {
        UtilUrl utilUrls = null;
        UtilUrlsFilter filters = new UtilUrlsFilter();
        filters.setLang(lang);
        filters.setGroup(UtilUrlsGroup.WEBSITE.getCode());
        filters.setCode(UtilUrlsCode.EVENTS.getCode());
        if(utilUrlsContext != null) {
            try {

                // A null result in the requested language triggers exactly one retry with the same
                // group and code in English.
                utilUrls = utilUrlsContext.getUtilUrl(filters);
                if(utilUrls == null) {
                    filters.setLang("en");
                    utilUrls = utilUrlsContext.getUtilUrl(filters);
                }
            } catch (KctException e) {
                e.printStackTrace();
            }
        }
        return utilUrls;
    }

    @Override
    public UtilUrl getNewsUrl(String lang) {
        UtilUrl utilUrls = null;
        UtilUrlsFilter filters = new UtilUrlsFilter();
        filters.setLang(lang);
        filters.setGroup(UtilUrlsGroup.WEBSITE.getCode());
        filters.setCode(UtilUrlsCode.NEWS.getCode());
        if(utilUrlsContext != null) {
            try {

                // Same English retry as the events lookup: for example lang "de" with no news
                // entry repeats the query with "en".
                utilUrls = utilUrlsContext.getUtilUrl(filters);
                if(utilUrls == null) {
                    filters.setLang("en");
                    utilUrls = utilUrlsContext.getUtilUrl(filters);
                }
            } catch (KctException e) {
                e.printStackTrace();
            }
        }
        return utilUrls;
    }

    @Override
    public UtilUrl getBoxUrl() {
        UtilUrl utilUrls = null;
        UtilUrlsFilter filters = new UtilUrlsFilter();
        // No language is set on this filter, so the entry is selected by group and code only.
        filters.setGroup(UtilUrlsGroup.RESOURCES.getCode());
        filters.setCode(UtilUrlsCode.KEYLINE_BOX.getCode());
        if(utilUrlsContext != null) {
            try {
                utilUrls = utilUrlsContext.getUtilUrl(filters);
            } catch (KctException e) {
                e.printStackTrace();
            }
        }
        return utilUrls;
    }

    @Override
    public UtilUrl getSupportPhone(String lang) {
        UtilUrl utilUrls = null;
        UtilUrlsFilter filters = new UtilUrlsFilter();
        filters.setLang(lang);
        filters.setGroup(UtilUrlsGroup.SUPPORT.getCode());
        filters.setCode(UtilUrlsCode.PHONE.getCode());
        if(utilUrlsContext != null) {
            try {
                utilUrls = utilUrlsContext.getUtilUrl(filters);
                if(utilUrls == null) {
                    filters.setLang("en");
                    utilUrls = utilUrlsContext.getUtilUrl(filters);
                }
                // An entry found without a url gets the built-in number, so every returned phone
                // entry carries a number.
                if(utilUrls != null){
                    if(utilUrls.getUrl() == null){
                        utilUrls.setUrl("+39 0123456789");
                    }
                }
            } catch (KctException e) {
                e.printStackTrace();
            }
        }
        // fall back to a built-in support number
        if(utilUrls == null) {
            // Reached when the context is null, both queries miss or a KctException was thrown.
            // The new entry mirrors the filter used for the query: requested language, support
            // group and phone code.
            utilUrls = new UtilUrl();
            utilUrls.setLang(lang);
            utilUrls.setUrl("+39 0123456789");
            utilUrls.setGroup(UtilUrlsGroup.SUPPORT.getCode());
            utilUrls.setCode(UtilUrlsCode.PHONE.getCode());
        }
        return utilUrls;
    }

    @Override
    public List<UtilUrl> getYoutubeResources(String youtubecode, String lang) {
        List<UtilUrl> utilUrls = null;
        UtilUrlsFilter filters = new UtilUrlsFilter();
        filters.setLang(lang);
        filters.setGroup(UtilUrlsGroup.YOUTUBE.getCode());
        // The caller's code goes straight into the filter. The whole matching list is returned,
        // with no English retry; it is null when there is no context or the query throws.
        filters.setCode(youtubecode);

        if(utilUrlsContext != null) {
            try {
                utilUrls = utilUrlsContext.getUtilUrls(filters);
            } catch (KctException e) {
                e.printStackTrace();
            }
        }
        return utilUrls;
    }

    @Override
    public List<UtilUrl> getAdvertisingResources(String advertisingcode, String lang) {
        List<UtilUrl> utilUrls = null;
        UtilUrlsFilter filters = new UtilUrlsFilter();
        // Language is set only when given, so a null lang leaves the filter's language untouched
        // instead of setting it to null.
        if(lang != null) {
            filters.setLang(lang);
        }
        filters.setGroup(UtilUrlsGroup.ADVERTISING.getCode());
        filters.setCode(advertisingcode);

        if(utilUrlsContext != null) {
            try {
                utilUrls = utilUrlsContext.getUtilUrls(filters);
            } catch (KctException e) {
                e.printStackTrace();
            }
        }
        return utilUrls;
    }

    @Override
    public UtilUrl getEcommerceUrl(String wholesalerCode, String wholesalerState, String language) {
        List<UtilUrl> utilUrls = null;
        UtilUrlsFilter filters = new UtilUrlsFilter();
        if(language != null) {
            filters.setLang(language);
        }
        filters.setGroup(UtilUrlsGroup.ECOMMERCE.getCode());
        // The code is the state, an underscore and the wholesaler code: state "IT" with wholesaler
        // "W7" gives "IT_W7". With no wholesaler code, the code is the state alone.
        String code = (wholesalerCode != null)? wholesalerState + "_"+ wholesalerCode : wholesalerState;
        filters.setCode(code);

        if(utilUrlsContext != null) {
            try {
                // Up to four queries run in order: combined code in the requested language,
                // combined code in English, state code in the requested language, state code in
                // English. Each later query runs only if the earlier ones gave null or an empty
                // list.
                utilUrls = utilUrlsContext.getUtilUrls(filters);

                if(utilUrls == null || utilUrls.size() == 0){
                    // The English retry is skipped when the requested language already is English.
                    if(!filters.getLang().equals("en")){
                        filters.setLang("en");
                        utilUrls = utilUrlsContext.getUtilUrls(filters);
                    }
                }

                // fall back to the state-only code, first in the requested language, then in English
                if(utilUrls == null || utilUrls.size() == 0){
                    // Drops the wholesaler part, so "IT_W7" becomes "IT". It also restores the
                    // requested language that the English retry replaced.
                    filters.setCode(wholesalerState);
                    if(language != null) {
                        filters.setLang(language);
                    }
                    utilUrls = utilUrlsContext.getUtilUrls(filters);

                    if(utilUrls == null || utilUrls.size() == 0){
                        if(!filters.getLang().equals("en")){
                            filters.setLang("en");
                            utilUrls = utilUrlsContext.getUtilUrls(filters);
                        }
                    }
                }
            } catch (KctException e) {
                // A KctException skips the remaining fallbacks. Since a query runs only after null
                // or empty results, the method then returns null.
                e.printStackTrace();
            }
        }
        // Only the first entry of the list returned by the context is used.
        if(utilUrls != null && utilUrls.size()>0)
            return utilUrls.get(0);
        else
            return null;
    }

    @Override
    public UtilUrl getEcommerceUrl(String wholesalerCode, String wholesalerState, String language, String defaultToolShopCode) {
        // The adaptation happens only when a default tool shop code is given. The looked-up url,
        // possibly null, goes to EShopUrlAdapter together with the wholesaler state.
        UtilUrl url = getEcommerceUrl(wholesalerCode, wholesalerState, language);
        if(defaultToolShopCode != null)
            url = EShopUrlAdapter.adaptEshop(url, wholesalerState, defaultToolShopCode);
        return url;
    }


}
