package com.dranolix.mobile.app.service.news;

import com.dranolix.mobile.app.service.Service;
import com.dranolix.sdkw.SdkwMachineVariant;
import com.dranolix.ws.update.client.swagger.model.VersionNewsResultDTO;

/**
 * Version News Service: used to add version news and set readed version news
 *
 */
public interface VersionNewsService extends Service{

    /**
     * Add version news to shared preference
     * @param sdkwVariant variant of sdkw
     * @param versionNews to add
     */
    public void addVersionNews(SdkwMachineVariant sdkwVariant, VersionNewsResultDTO versionNews);

    /**
     * Set version news as readed
     * @param sdkwVariant variant of sdkw
     * @param versionNews to set as readed
     * @param isReaded to set
     */
    public void setReadedVersionNews(SdkwMachineVariant sdkwVariant, VersionNewsResultDTO versionNews, boolean isReaded);

    /**
     * Check if version news are readed
     * @param variant of sdkw
     * @param versionNews to check
     * @return true if version news is readed, otherwise false
     */
    public boolean isReadedVersionsNews(SdkwMachineVariant variant, VersionNewsResultDTO versionNews);
}
