/*
 * Turns message ids, SDK return values and app return codes into localized text from the language
 * context held by MainContext. Plain lookups go through cleanTextIfNeeded, which strips the
 * {Details} placeholder. The messageData overloads skip that step and fill {Msg...} placeholders
 * through addMessageData instead. The two return-type mappers send each code to a fixed message id
 * and fall back to the generic error message, and the capitalize overloads post-process a lookup's
 * result.
 */
package com.dranolix.mobile.app.util;

import android.util.Log;

import com.dranolix.mobile.app.KDTReturnType;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.language.LanguageContext;
import com.dranolix.sdkw.SdkwReturn;
import com.dranolix.sdkw.SdkwReturnType;

import java.util.HashMap;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

public class TranslationUtil
{

    // Placeholders removed from translated messages
    private static final String[] textToRemove = new String[] {"{Details}"};

    /**
     * A missing message comes back as "" rather than null, because cleanTextIfNeeded maps null to
     * "" before stripping placeholders.
     */
    public static String getStringByMessageId(String messageId)
    {
        LanguageContext languageContext = MainContext.getInstance().getLanguageContext();
        String toRet = languageContext.getMessage(messageId);
        toRet = cleanTextIfNeeded(toRet);
        return toRet;
    }

    /**
     * Capitalizing uppercases the first character and lowercases the rest, so "hELLO wORLD"
     * becomes "Hello world". Results of one character or fewer are returned unchanged.
     */
    public static String getStringByMessageId(String messageId, boolean capitalize)
    {
        String toRet = getStringByMessageId(messageId);
        if (capitalize && toRet != null && toRet.length() > 1)
        {
            toRet = toRet.substring(0, 1).toUpperCase() + toRet.substring(1, toRet.length()).toLowerCase();
        }
        return toRet;
    }

    /**
     * A null return, or one without a type, yields the generic registration error message. Only
     * ERROR_MISSING_AVAILABLE_JAWS is handled here because it needs the return's data, and every
     * other type goes to getStringBySdkwReturnType.
     */
    public static String getStringBySdkwReturn(SdkwReturn sdkwReturn)
    {
        String toRet = "";
        LanguageContext languageContext = MainContext.getInstance().getLanguageContext();
        if (sdkwReturn != null && sdkwReturn.getSdkwReturnType() != null)
        {
            switch (sdkwReturn.getSdkwReturnType())
            {
                case ERROR_MISSING_AVAILABLE_JAWS:
                    String msg = "";
                    // Data containing "-" selects the Multiple variant of the message. The message
                    // is read straight from the language context rather than through
                    // getStringByMessageId, so its {Details} placeholder is still there to be
                    // replaced by the data. getData() must be non-null here.
                    if (sdkwReturn.getData().contains("-"))
                    {
                        msg = languageContext.getMessage("exception.keyFactoryException.missingAvailablejawsCalibrationMultiple");
                    }
                    else
                    {
                        msg = languageContext.getMessage("exception.keyFactoryException.missingAvailablejawsCalibration");
                    }
                    toRet = msg.replace("{Details}", sdkwReturn.getData());
                    break;

                default:
                    toRet = TranslationUtil.getStringBySdkwReturnType(sdkwReturn.getSdkwReturnType());
                    break;
            }
        }
        else
        {
            toRet = languageContext.getMessage("app_registration_error_genericError");
        }
        return toRet;
    }

    /**
     * A null type is treated as GENERIC_ERROR, and every call is logged at error level. Command
     * failure and interruption share operationInterrupted, and key-not-supported and section
     * creation failure share keyNotSupported. GENERIC_ERROR has no case of its own, so it reaches
     * the default branch, which logs it as unsupported and returns the generic error message. Here
     * ERROR_MISSING_AVAILABLE_JAWS maps to a fixed message without details.
     */
    public static String getStringBySdkwReturnType(SdkwReturnType type)
    {
        String toRet = "";
        if (type == null)
        {
            type = SdkwReturnType.GENERIC_ERROR;
        }
        Log.e("TranslationUtil", "SdkwReturnType: [" + type.toString() + "]");
        if (type != null)
        {
            switch (type)
            {
                case ERROR_MISSING_AVAILABLE_JAWS:
                    toRet = getStringByMessageId("application.app.error.missingAvailableJaws");
                    break;
                case ERROR_UNABLE_TO_LOCATE_KEY:
                    toRet = getStringByMessageId("application.app.error.genericError");
                    break;
                case ERROR_KEY_NOT_SUPPORTED:
                    toRet = getStringByMessageId("exception.app.keyNotSupported");
                    break;
                case ERROR_RC_CUTTER_UNABLE_TO_CREATE:
                    toRet = getStringByMessageId("exception.keyFactoryException.missingAvailableJawsCalibration");
                    break;
                case ERROR_RC_CLIENT_COMMAND_FAILED:
                    toRet = getStringByMessageId("application.app.exception.operationInterrupted");
                    break;
                case OPERATION_INTERRUPTED:
                    toRet = getStringByMessageId("application.app.exception.operationInterrupted");
                    break;

                case ERROR_RC_SECTION_UNABLE_TO_CREATE:
                    toRet = getStringByMessageId("exception.app.keyNotSupported");
                    break;
                case MISSING_CONNECTION:
                    toRet = getStringByMessageId("exception.matchEngineException.connectionError");
                    break;
                case ERROR_RC_CLIENT_CONNECT_FAILED:
                    toRet = getStringByMessageId("application.app.device.connectionMachineError");
                    break;
                case OPERATION_ABORTED:
                    toRet = getStringByMessageId("operation.aborted");
                    break;

                default:
                    Log.e("TranslationUtil", "getStringBySdkwReturnType not support [" + type.toString() + "]");
                    toRet = getStringByMessageId("application.app.error.genericError");
                    break;
            }
        }
        else
        {
            Log.e("TranslationUtil", "SdkwReturnType is null");
            toRet = getStringByMessageId("application.app.error.genericError");
        }
        return toRet;
    }


    /**
     * Works only when both braces occur. Each placeholder in textToRemove is removed, then double
     * spaces are collapsed in one pass. Example: "Error {Details} here" becomes "Error  here" and
     * then "Error here". Three spaces in a row become two, and double spaces elsewhere in the text
     * are collapsed too.
     */
    protected static String cleanTextIfNeeded(String text)
    {
        // Null input becomes "", so the method never returns null.
        String toRet = text;
        if (toRet == null)
        {
            toRet = "";
        }
        if (toRet.contains("{") && toRet.contains("}"))
        {
            for (String s : textToRemove)
            {
                if (toRet.contains(s))
                {
                    while (toRet.contains(s))
                    {
                        toRet = StringUtils.remove(toRet, s);
                        toRet = toRet.replaceAll("  ", " ");
                    }
                }
            }
        }
        return toRet;
    }

    /**
     * No {Details} stripping happens here. A missing message becomes "" and then has its {Msg...}
     * placeholders filled.
     */
    public static String getStringByMessageId(String messageId, String[] messageData)
    {
        LanguageContext languageContext = MainContext.getInstance().getLanguageContext();
        String toRet = languageContext.getMessage(messageId);
        if (toRet == null)
        {
            toRet = "";
        }
        toRet = addMessageData(toRet, messageData);
        return toRet;
    }

    /**
     * Capitalization runs after filling, so inserted values are lowercased too: "{MsgName}
     * arrived" with ["name=ANN"] gives "Ann arrived".
     */
    public static String getStringByMessageId(String messageId, String[] messageData, boolean capitalize)
    {
        String toRet = getStringByMessageId(messageId, messageData);
        if (capitalize && toRet != null && toRet.length() > 1)
        {
            toRet = toRet.substring(0, 1).toUpperCase() + toRet.substring(1, toRet.length()).toLowerCase();
        }
        return toRet;
    }

    /**
     * Fills {Msg...} placeholders in three stages: named values, then leftover values by position,
     * then removal of whatever is still unfilled. Nothing changes unless the message holds both
     * "{Msg" and "}" and messageData is non-empty.
     */
    protected static String addMessageData(String message, String[] messageData)
    {
        String toRet = message;
        if (toRet.contains("{Msg") && toRet.contains("}"))
        {
            if (messageData != null && messageData.length > 0)
            {
                int i = 0;
                HashMap<String, String> tags = new HashMap<String, String>();
                // Only entries that split into at least two parts on "=" become tags, keyed by the
                // text before the first "=" with the text before the next "=" as the value, so
                // "a=b=c" stores b. A later duplicate key overwrites an earlier one.
                for (String s : messageData)
                {
                    if (s.contains("="))
                    {
                        String[] array = s.split("=");
                        if (array != null && array.length >= 2)
                        {
                            tags.put(array[0], array[1]);
                        }
                    }
                }
                HashMap<String, String> tagsChangedToFind = new HashMap<String, String>();
                if (tags != null && tags.size() > 0)
                {
                    Set<String> keySet = tags.keySet();
                    for (String key : keySet)
                    {
                        // The key's first letter is uppercased and the rest lowercased, so "name"
                        // and "NAME" both target "{MsgName}". Every occurrence is replaced, and
                        // keys that matched a placeholder are recorded so the positional stage
                        // skips them.
                        String s = key.substring(0, 1).toUpperCase() + key.substring(1, key.length()).toLowerCase();
                        s = "{Msg" + s + "}";
                        if (toRet.contains(s))
                        {
                            tagsChangedToFind.put(key, tags.get(key));
                        }
                        // replace
                        toRet = toRet.replace(s, tags.get(key));
                    }
                }
                if (toRet.contains("{Msg") && toRet.contains("}") && tags != null && tags.size() > 0)
                {
                    // Example: "Hi {MsgUser}, code {MsgX}" with ["user=Ann", "code=42"]. The named
                    // stage fills {MsgUser}, and because "code" matched nothing, 42 replaces
                    // {MsgX} here, giving "Hi Ann, code 42".
                    int j = 0;
                    // Placeholders left after named matching are filled in order by entries whose
                    // key matched nothing. The span replaced runs from the first "{Msg" to the
                    // first "}" after it.
                    while (toRet.contains("{Msg") && toRet.contains("}") && messageData.length > j)
                    {
                        if (messageData[j].contains("=") && tagsChangedToFind.containsKey(messageData[j].split("=")[0]))
                        {
                        }
                        else
                        {
                            if (messageData[j].contains("=") && messageData[j].split("=").length >= 2)
                            {
                                String toReplace = messageData[j].split("=")[1];
                                // replace
                                String find = toRet.substring(toRet.indexOf("{Msg"), toRet.indexOf("}", toRet.indexOf("{Msg")) + 1);
                                toRet = toRet.replace(find, toReplace);
                            }
                        }
                        j++;
                    }
                }
                else if (toRet.contains("{Msg") && toRet.contains("}") && tagsChangedToFind.size() == 0)
                {
                    // Reached only when no entry formed a key=value tag. Raw entries then fill
                    // placeholders in order, each replacing every copy of the first remaining
                    // placeholder, so "{MsgA} of {MsgB}" with ["3", "5"] gives "3 of 5". Surplus
                    // entries are ignored.
                    while (toRet.contains("{Msg") && toRet.contains("}") && messageData.length > i)
                    {
                        String toReplace = messageData[i];
                        // replace
                        String find = toRet.substring(toRet.indexOf("{Msg"), toRet.indexOf("}", toRet.indexOf("{Msg")) + 1);
                        toRet = toRet.replace(find, toReplace);
                        i++;
                    }
                }
                // drop any placeholder left without a value
                while (toRet.contains("{Msg") && toRet.contains("}"))
                {
                    // With "{MsgA} and {MsgB}" and only ["3"], this leaves "3 and ".
                    toRet = toRet.replace(toRet.substring(toRet.indexOf("{Msg"), toRet.indexOf("}", toRet.indexOf("{Msg")) + 1), "");
                }
            }
        }
        return toRet;
    }

    /**
     * OK yields null instead of text, so a null result means there is no message to show. A null
     * code, GENERIC_ERROR, SERVICES_ERROR and any unlisted code give the generic error message.
     * Every call is logged at error level, OK included, and DEVICE_USER_NOT_REGISTERED and
     * CONSOLE_NOT_REGISTERED share the deviceNotRegistered message.
     */
    public static String getStringByKdtReturnType(KDTReturnType kdtReturnType)
    {
        String toRet = "";
        Log.e("TranslationUtil", "KDTReturnType: [" + kdtReturnType + "]");
        if (kdtReturnType != null)
        {
            switch (kdtReturnType)
            {
                case OK:
                    toRet = null;
                    break;
                case USER_NOT_LOGGED:
                    toRet = getStringByMessageId("application.app.device.userNotConnected");
                    break;
                case APPLICATION_NEED_TO_UPDATE:
                    toRet = getStringByMessageId("application.app.applicationNeedToUpdate");
                    break;
                case DEVICE_USER_NOT_REGISTERED:
                    toRet = getStringByMessageId("application.app.device.deviceNotRegistered");
                    break;
                case DEVICE_USER_ALREADY_REGISTERED:
                    toRet = getStringByMessageId("application.app.device.alreadyRegistered");
                    break;
                case DEVICE_BT_IN_PAIRING:
                    toRet = getStringByMessageId("application.app.device.pairedDevice");
                    break;
                case CONSOLE_NOT_REGISTERED:
                    toRet = getStringByMessageId("application.app.device.deviceNotRegistered");
                    break;
                case CONSOLE_NEEDS_REBOOT:
                    toRet = getStringByMessageId("application.app.settings.utility.consoleNeedsReboot");
                    break;
                case CONNECTIVTY_MOBILE_DATA_WARNING:
                    toRet = getStringByMessageId("application.app.errorConnection.connectionLTE");
                    break;
                case CONNECT_MANUALLY_WIFI:
                    toRet = getStringByMessageId("application.app.testConnection.manualWifiConnection");
                    break;
                case CONNECTION_ERROR:
                    toRet = getStringByMessageId("application.app.device.connectionMachineError");
                    break;
                case MACHINE_UNREACHABLE:
                    toRet = getStringByMessageId("application.app.device.machineUnreachable");
                    break;
                case INTERNET_NOT_AVAILABLE:
                    toRet = getStringByMessageId("application.app.remote.service.error.serviceNotAvailable");
                    break;
                case SERVICES_ERROR:
                    toRet = getStringByMessageId("application.app.error.genericError");
                    break;
                case USER_NOT_BT_DEVICES_REGISTERED:
                    toRet = getStringByMessageId("application.app.device.userNotHaveBT");
                    break;
                case GENERIC_ERROR:
                    toRet = getStringByMessageId("application.app.error.genericError");
                    break;

                default:
                    Log.e("TranslationUtil", "getStringByKdtReturnType not support [" + kdtReturnType.toString() + "]");
                    toRet = getStringByMessageId("application.app.error.genericError");
                    break;
            }
        }
        else
        {
            Log.e("TranslationUtil", "KDTReturnType is null");
            toRet = getStringByMessageId("application.app.error.genericError");
        }
        return toRet;
    }
}
