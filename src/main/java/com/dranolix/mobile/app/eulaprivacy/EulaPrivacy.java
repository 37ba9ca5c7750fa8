/*
 * Fetches a legal page (EULA, privacy or terms) and cuts a displayable HTML fragment from it.
 * getPageToShow resolves the link from the online resources service, using the user's profile when
 * one loads and otherwise the app's current language. It then downloads the page synchronously
 * with OkHttp wrapped by Firebase Performance, and passes the body to getFormattedPage. The
 * language chosen in the first step also picks which localized heading getFormattedPage searches
 * for. The blocking call must run off the main thread, because a NetworkOnMainThreadException is
 * caught and turns into the default URL.
 */
package com.dranolix.mobile.app.eulaprivacy;

import android.os.NetworkOnMainThreadException;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.service.user.exceptions.UserServiceException;
import com.dranolix.mobile.common.connector.kct.user.UserBean;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class EulaPrivacy
{
    /**
     * These fallback links are returned when the fetch fails or the expected heading is missing,
     * and only privacy has an Italian variant.
     */
    private static final String PRIVACY_DEFAULT_IT = "https://legal.example/it/privacy";
    private static final String PRIVACY_DEFAULT = "https://legal.example/en/privacy";
    private static final String EULA_DEFAULT = "https://legal.example/eula";
    private static final String TERMS_AND_CONDITION_DEFAULT = "https://legal.example/terms-and-conditions";

    /**
     * Returns either an HTML fragment cut from the fetched legal page or a fallback URL. Callers
     * must handle both. Any request or HTTP failure returns the default URL of the link that was
     * asked for.
     */
    public static String getPageToShow( final MainContext mainContext, final EulaPrivacyLink privacyEulaLink )
    {
        // This is filled by one of the two switches below, keyed by the same enum value but using
        // different language sources.
        String link = "";
        UserProfileBean userProfileBean = null;
        String language;
        UserBean user = null;

        try
        {
            // A profile is requested only when the user has an access token; a
            // UserServiceException leaves userProfileBean null, so the else branch uses the app
            // language.
            user = mainContext.getMainServices().getUserService().getCurrentUser();

            if( user.getAccessToken() != null )
                userProfileBean = mainContext.getMainServices().getUserProfileService().getUserProfile( user );
        }
        catch( final UserServiceException userServiceException )
        {
            userServiceException.printStackTrace();
        }

        if( userProfileBean != null )
        {
            // The profile language is lower-cased because it drives both the resource lookup and
            // the later heading selection.
            language = userProfileBean.getLanguage().toLowerCase();

            switch( privacyEulaLink )
            {
                case EULA_LINK:
                    link = mainContext.getMainServices().getOnlineResourcesService().getEula( userProfileBean )
                            .getLink();
                    break;

                case PRIVACY_LINK:
                    link = mainContext.getMainServices().getOnlineResourcesService().getPrivacy( userProfileBean )
                            .getLink();
                    break;

                case TERMS_CONDITION_LINK:
                    link = mainContext.getMainServices().getOnlineResourcesService()
                            .getTermsAndConditions( userProfileBean ).getLink();
                    break;

                default:
                    break;
            }
        }
        else
        {
            // use current application language
            language = MainContext.getInstance().getLanguageContext().getCurrentLanguageId().toLowerCase();

            switch( privacyEulaLink )
            {
                case EULA_LINK:
                    link = mainContext.getMainServices().getOnlineResourcesService().getEula( language ).getLink();
                    break;

                case PRIVACY_LINK:
                    link = mainContext.getMainServices().getOnlineResourcesService().getPrivacy( language ).getLink();
                    break;

                case TERMS_CONDITION_LINK:
                    link = mainContext.getMainServices().getOnlineResourcesService().getTermsAndConditions( language )
                            .getLink();
                    break;

                default:
                    break;
            }
        }

        // A new client and request are built on every call, and nothing is reused between calls.
        final OkHttpClient client = new OkHttpClient();
        final Request request = new Request.Builder()
                .addHeader( "Content-Type", "application/json" ).url( link ).build();
        Response response;

        try
        {
            // FirebasePerfOkHttpClient.execute runs the call synchronously on the calling thread
            // while recording it for Firebase Performance Monitoring.
            response = FirebasePerfOkHttpClient.execute( client.newCall( request ) );

            // A non-2xx response is closed and rethrown as an IOException, so it shares the
            // logging and fallback path of the catch below.
            if( !response.isSuccessful() )
            {
                response.close();
                throw new IOException( "Unexpected code " + response );
            }

            // response.body().string() reads the whole body into memory before the heading search
            // runs.
            return getFormattedPage( privacyEulaLink, language, response.body().string() );
        }
        catch( IOException | NetworkOnMainThreadException e )
        {
            e.printStackTrace();
        }

        // The fallback is chosen by link type only, so a failed privacy fetch returns the English
        // link even for "it", unlike the missing-heading case in getFormattedPage.
        return privacyEulaLink == EulaPrivacyLink.EULA_LINK ? EULA_DEFAULT
                : privacyEulaLink == EulaPrivacyLink.TERMS_CONDITION_LINK ? TERMS_AND_CONDITION_DEFAULT
                : PRIVACY_DEFAULT;
    }

    /**
     * Extracts the page section from its localized heading up to the first closing div;
     * returns a default link when the heading is not found
     *
     * @param privacyEulaLink
     * @param language
     * @param body
     * @return
     */
    private static String getFormattedPage( final EulaPrivacyLink privacyEulaLink, final String language, String body )
    {
        String page = "";
        int idx1 = -1;

        // Each case sets idx1 to the start of the localized heading; any language other than "it"
        // uses the English text, so "de" searches for "Privacy Statement".
        switch( privacyEulaLink )
        {
            case EULA_LINK:
                if( language.equalsIgnoreCase( "it" ) )
                    idx1 = body.indexOf( "CONDIZIONI GENERALI DI LICENZA" );
                else
                    idx1 = body.indexOf( "GENERAL TERMS AND CONDITIONS" );

                if( idx1 < 0 )
                    return EULA_DEFAULT;

                break;

            case PRIVACY_LINK:
                if( language.equalsIgnoreCase( "it" ) )
                    idx1 = body.indexOf( "Informativa sulla Privacy" );
                else
                    idx1 = body.indexOf( "Privacy Statement" );

                // A missing privacy heading returns the default link for the user's language.
                if( idx1 < 0 )
                    return language.equalsIgnoreCase( "it" ) ? PRIVACY_DEFAULT_IT : PRIVACY_DEFAULT;

                break;

            case TERMS_CONDITION_LINK:
                if( language.equalsIgnoreCase( "it" ) )
                    idx1 = body.indexOf( "CONDIZIONI GENERALI DI UTILIZZO" );
                else
                    idx1 = body.indexOf( "GENERAL TERMS AND CONDITIONS" );

                if( idx1 < 0 )
                    return TERMS_AND_CONDITION_DEFAULT;

                break;

            default:
                // For an unlisted link type, the method returns the empty string it was
                // initialised with.
                return page;
        }

        // This keeps everything from the heading onward: for a body "<div>Privacy Statement
        // text</div>", page becomes "Privacy Statement text</div>".
        page = body.substring( idx1 );

        // The first closing div after the heading ends the fragment; if there is none, an empty
        // string is returned rather than a default link.
        final int idx2 = page.indexOf( "</div>" );

        if( idx2 < 0 )
            return "";

        page = page.substring( 0, idx2 );

        // Opening p, strong and span tags are prepended with no matching closers, so the example
        // above becomes "<p><strong><span>Privacy Statement text".
        page = "<p><strong><span>" + page;

        return page;
    }
}
