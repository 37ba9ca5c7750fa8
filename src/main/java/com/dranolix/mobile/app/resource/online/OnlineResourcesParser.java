/*
 * Converts a JSON directory listing into OnlineResource nodes under a given parent. Entries under
 * "dirs" become category nodes carrying the server file count, and entries under "files" become
 * content nodes through OnlineResourceBuilder. Each accepted node is both appended to the parent's
 * children and returned in a name-sorted list. The string overload only parses the JSON and
 * delegates to the JSONObject overload.
 */
package com.dranolix.mobile.app.resource.online;

import com.dranolix.mobile.common.connector.kct.response.ResponseParser;
import com.dranolix.mobile.common.connector.kct.tool.Tool;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OnlineResourcesParser extends ResponseParser {


    /**
     * JSON keys of the listing: top-level arrays for directories and files, and per-entry name,
     * type and file count.
     */
    private static final String DIR_FIELD = "dirs";
    private static final String FILES_FIELD = "files";
    /*Dir and File Field*/
    private static final String NAME_FIELD = "name";
    private static final String TYPE_FIELD = "type";
    private static final String COUNT_FIELD = "count_files";

    /**
     * A null or malformed string gives an empty list; the parse error is printed and not rethrown.
     */
    public static List<OnlineResource> parse(OnlineResource parent, Tool currentTool, String link, String data, boolean onlyNotEmptyCategory) {
        List<OnlineResource> list = new ArrayList<>();

        if (data != null) {
            try {
                JSONObject jo = new JSONObject(data);
                list = OnlineResourcesParser.parse(parent, currentTool, link, jo, onlyNotEmptyCategory);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    public static List<OnlineResource> parse(OnlineResource parent, Tool currentTool, String link, JSONObject jo, boolean onlyNotEmptyCategory) {
        List<OnlineResource> list = new ArrayList<>();

        if (jo != null) {
            try {
                /*Parse directories*/
                if (jo.has(DIR_FIELD)) {
                    JSONArray ja = jo.getJSONArray(DIR_FIELD);
                    for (int i=0; i<ja.length(); i++) {
                        JSONObject data = ja.getJSONObject(i);
                        String name = OnlineResourcesParser.getString(data, NAME_FIELD);
                        String type = getString(data, TYPE_FIELD);
                        Integer count = getInteger(data, COUNT_FIELD);
                        // A directory entry is kept only if name, type and count are present, the
                        // type is "dir" in any case and the name has no whitespace; with
                        // onlyNotEmptyCategory set, entries with a count of zero are also dropped.
                        if (    name != null
                                && type != null
                                && count != null
                                && type.toLowerCase().equals("dir")
                                && (!onlyNotEmptyCategory || (onlyNotEmptyCategory && count > 0))
                                && OnlineResourceFilter.categoryFilter(name)) {
                            OnlineResource categoryResource = new OnlineResource(name);
                            categoryResource.setParent(parent);
                            categoryResource.setChildsCount(count);
                            // The current tool's model takes precedence; otherwise the category
                            // inherits the parent's model, which may itself come from
                            // getToolModel's "tools" fallback.
                            if (currentTool != null)
                                categoryResource.setToolModel(currentTool.getModel());
                            else if (parent != null && parent.getToolModel() != null)
                                categoryResource.setToolModel(parent.getToolModel());
                            parent.addChildCategory(categoryResource);
                            list.add(categoryResource);
                        }
                    }
                }
                /*Parse files*/
                if (jo.has(FILES_FIELD)) {
                    JSONArray ja = jo.getJSONArray(FILES_FIELD);
                    for (int i=0; i<ja.length(); i++) {
                        JSONObject data = ja.getJSONObject(i);
                        String name = OnlineResourcesParser.getString(data, NAME_FIELD);
                        String type = getString(data, TYPE_FIELD);
                        if (    name != null
                                && type != null
                                && type.toLowerCase().equals("file")
                                && OnlineResourceFilter.contentFilter(name)) {
                            // The file link is the listing link plus "/" plus the name, and the
                            // node is flagged as a file.
                            OnlineResource contentResource = OnlineResourceBuilder.build(parent, name, link + "/" + name, currentTool, true);
                            if (contentResource != null) {
                                list.add(contentResource);
                                parent.addChildCategory(contentResource);
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Sorts by name in case-sensitive String order, mixing categories and files; only the
        // returned list is sorted, while the parent's children stay in insertion order,
        // directories first.
        if (list.size() > 0)
            list.sort(Comparator.comparing(OnlineResource::getName));
        return list;
    }
}
