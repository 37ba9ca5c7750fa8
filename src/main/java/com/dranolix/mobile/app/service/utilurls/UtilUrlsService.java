/*
 * Declares lookups of configured URL entries, such as video and advertising lists, ecommerce,
 * support phone, box, news, events and maintenance links. Most lookups take a language, the list
 * lookups take a code, and ecommerce takes a wholesaler code and state.
 */
package com.dranolix.mobile.app.service.utilurls;

import com.dranolix.mobile.app.service.Service;
import com.dranolix.mobile.common.connector.kct.utilurls.UtilUrl;

import java.util.List;

public interface UtilUrlsService extends Service {

    List<UtilUrl> getYoutubeResources(String youtubecode, String lang);
    List<UtilUrl> getAdvertisingResources(String advertisingcode, String lang);
    UtilUrl getEcommerceUrl(String wholesalerCode, String wholesalerState, String language);
    UtilUrl getEcommerceUrl(String wholesalerCode, String wholesalerState, String language, String defaultToolShopCode);
    UtilUrl getSupportPhone(String language);
    UtilUrl getBoxUrl();
    UtilUrl getNewsUrl(String lang);
    UtilUrl getEventsUrl(String lang);
    UtilUrl getKdtMaintenance();

}
