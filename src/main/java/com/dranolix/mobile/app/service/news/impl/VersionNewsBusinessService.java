/*
 * Tracks whether each version news item has been read. The state lives in the private
 * SharedPreferences file "versionNewsList", with one boolean per news id under the key newsId +
 * "_status". addVersionNews creates the entry as unread only when the key is missing,
 * setReadedVersionNews overwrites it, and isReadedVersionsNews reads it with false as the default.
 * The machine variant appears only in log messages and not in the key, so one news id shares one
 * flag across variants. Each method catches every exception, logs it, and then does nothing or
 * returns false.
 */
package com.dranolix.mobile.app.service.news.impl;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.service.ServiceType;
import com.dranolix.sdkw.SdkwMachineVariant;
import com.dranolix.ws.update.client.swagger.model.VersionNewsResultDTO;

public class VersionNewsBusinessService extends VersionNewsBaseService {

    /**
     * Name of the preferences file; all three operations open it with MODE_PRIVATE.
     */
    private static final String VERSION_NEWS = "versionNewsList";
    /**
     * Added to the news id to form the key; for example, a news id of 42 gives the key
     * "42_status".
     */
    private final static String NEWS_STATUS_POSTFIX = "_status";

    public VersionNewsBusinessService(MainContext mainContext, boolean debugMode) {
        super(mainContext, debugMode);

    }

    /* (non-Javadoc)
     * @see com.dranolix.mobile.app.service.news.VersionNewsService#addVersionNews(com.dranolix.sdkw.SdkwMachineVariant, com.dranolix.ws.update.client.swagger.model.VersionNewsResultDTO)
     */
    @Override
    public void addVersionNews(SdkwMachineVariant sdkwVariant, VersionNewsResultDTO versionNews) {
        try{
            Log.d(getTAG(), "addVersionNews ["+sdkwVariant+"] ["+versionNews.getNewsId()+"]");
            SharedPreferences prefs = getContext().getSharedPreferences(VERSION_NEWS, Context.MODE_PRIVATE);
            SharedPreferences.Editor spe = prefs.edit();

            // Checking first means adding the same news again does not reset an item already
            // marked read back to unread.
            boolean exist = existVersionNews(sdkwVariant, versionNews);
            if(!exist){
                spe.putBoolean(versionNews.getNewsId() + NEWS_STATUS_POSTFIX, false);
                // commit() writes synchronously and returns whether it succeeded, and that result
                // picks the success or error log line.
                if(spe.commit())
                    Log.d(getTAG(), "addVersionNews ["+sdkwVariant+"] ["+versionNews.getNewsId()+"] added correctly");
                else
                    Log.e(getTAG(), "addVersionNews ["+sdkwVariant+"] ["+versionNews.getNewsId()+"] error");
            }

        }catch(Exception e){
            Log.e(getTAG(), "addVersionNews ["+sdkwVariant+"] ["+versionNews.getNewsId()+"] error");
            e.printStackTrace();
        }
    }

    /**
     * Check if version news already exist
     * @param sdkwVariant to check
     * @param versionNews of current sdkw
     * @return true if exist, otherwise false
     */
    private boolean existVersionNews(SdkwMachineVariant sdkwVariant, VersionNewsResultDTO versionNews){
        try{
            Log.d(getTAG(), "existVersionNews ["+sdkwVariant+"] ["+versionNews.getNewsId()+"]");
            SharedPreferences prefs = getContext().getSharedPreferences(VERSION_NEWS, Context.MODE_PRIVATE);
            String key = versionNews.getNewsId() + NEWS_STATUS_POSTFIX;
            // contains is true even when the stored value is false, so "exists" is separate from
            // "read".
            boolean contains = prefs.contains(key);

            if(contains)
                Log.d(getTAG(), "existVersionNews ["+sdkwVariant+"] ["+versionNews.getNewsId()+"] exist");
            else
                Log.d(getTAG(), "existVersionNews ["+sdkwVariant+"] ["+versionNews.getNewsId()+"] not exist");

            return contains;

        }catch(Exception e){
            Log.e(getTAG(), "existVersionNews ["+sdkwVariant+"] ["+versionNews.getNewsId()+"] error");
            e.printStackTrace();
            //assume it doesn't exist yet
            return false;
        }
    }

    /* (non-Javadoc)
     * @see com.dranolix.mobile.app.service.news.VersionNewsService#setReadedVersionNews(com.dranolix.sdkw.SdkwMachineVariant, com.dranolix.ws.update.client.swagger.model.VersionNewsResultDTO, boolean)
     */
    @Override
    public void setReadedVersionNews(SdkwMachineVariant sdkwVariant, VersionNewsResultDTO versionNews, boolean isReaded) {
        try{
            Log.d(getTAG(), "setReadedVersionNews ["+sdkwVariant+"] ["+versionNews.getNewsId()+"] ["+isReaded+"]");
            SharedPreferences prefs = getContext().getSharedPreferences(VERSION_NEWS, Context.MODE_PRIVATE);
            SharedPreferences.Editor spe = prefs.edit();

            // putBoolean creates the key if it is missing, so marking an item works even for news
            // that was never added.
            spe.putBoolean(versionNews.getNewsId() + NEWS_STATUS_POSTFIX, isReaded);
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background; it returns nothing, so no write failure can be seen here.
            spe.apply();

            Log.d(getTAG(), "setReadedVersionNews ["+sdkwVariant+"] ["+versionNews.getNewsId()+"] ["+isReaded+"] update correctly");
        }catch(Exception e){
            Log.e(getTAG(), "setReadedVersionNews ["+sdkwVariant+"] ["+versionNews.getNewsId()+"] ["+isReaded+"] update error");
            e.printStackTrace();
        }
    }

    /* (non-Javadoc)
     * @see com.dranolix.mobile.app.service.news.VersionNewsService#isReadedVersionsNews(com.dranolix.sdkw.SdkwMachineVariant, com.dranolix.ws.update.client.swagger.model.VersionNewsResultDTO)
     */
    @Override
    public boolean isReadedVersionsNews(SdkwMachineVariant variant, VersionNewsResultDTO versionNews) {
        try{
            Log.d(getTAG(), "isReadedVersionsNews ["+variant+"] ["+versionNews.getNewsId()+"]");
            SharedPreferences prefs = getContext().getSharedPreferences(VERSION_NEWS, Context.MODE_PRIVATE);

            String key = versionNews.getNewsId() + NEWS_STATUS_POSTFIX;
            boolean contains = prefs.contains(key);

            // A missing key returns the default false, so news that was never added counts as
            // unread, the same as an item stored as unread.
            return prefs.getBoolean(versionNews.getNewsId() + NEWS_STATUS_POSTFIX, false);
        }catch(Exception e){
            Log.e(getTAG(), "isReadedVersionsNews ["+variant+"] ["+versionNews.getNewsId()+"] error");
            e.printStackTrace();
            //in error assume it as not visualized
            return false;
        }
    }

    /* (non-Javadoc)
     * @see com.dranolix.mobile.app.service.ServiceBase#getServiceType()
     */
    @Override
    public ServiceType getServiceType() {
        return ServiceType.REAL;
    }
}
