/*
 * Turns a remote filename into a content OnlineResource, taking its extension, its tool model and
 * the dash-separated fields encoded in the name. The parser calls build only after
 * OnlineResourceFilter.contentFilter has accepted the name.
 */
package com.dranolix.mobile.app.resource.online;

import com.dranolix.mobile.common.connector.kct.log.KctLog;
import com.dranolix.mobile.common.connector.kct.tool.Tool;

import java.util.regex.Pattern;

public class OnlineResourceBuilder {

    private static final String FILE_NAME_FILDS_SEPARATOR = "-";
    private static final String TAG = "OnlineResourceContentBuilder";

    /**
     * Returns null for a null filename; otherwise it always returns a resource, even when the name
     * has too few fields.
     */
    public static OnlineResource build(OnlineResource parent, String filename, String fileLink, Tool currentTool, boolean isFile) {
        if (filename == null)
            return null;

        OnlineResource resource = new OnlineResource(parent, filename, fileLink);

        OnlineResourcesContentExtension extension = OnlineResourcesContentExtension.getExtension(filename);
        resource.setExtension(extension);
        resource.setIsFile(isFile);
        if (currentTool != null)
            resource.setToolModel(currentTool.getModel());

        // Lowercases the name, strips the quoted extension anchored at the end and splits on "-",
        // e.g. "123-ABC-manual-en.pdf" gives ["123","abc","manual","en"].
        String[] dataList = filename.toLowerCase().replaceAll(Pattern.quote(extension.getExtension()) + "$", "").split(FILE_NAME_FILDS_SEPARATOR);
        // With fewer than three fields, id, code, type and lang all stay null.
        if (dataList.length >= 3) {
            resource.setId(dataList[0]);
            resource.setCode(dataList[1]);
            resource.setType(dataList[2]);
            if (dataList.length >= 4)
                resource.setLang(dataList[3]);

            // The lowercased code is compared with the model as returned; a mismatch is only
            // logged and the resource is still returned.
            if (currentTool != null && !resource.getCode().toLowerCase().equals(currentTool.getModel()))
                KctLog.e(TAG, "code and toolModel not equal: code ["+resource.getCode()+"] toolModel ["+currentTool.getModel()+"]");
        }

        return resource;
    }
}
