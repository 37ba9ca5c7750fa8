/*
 * Models one node of a browsable tree of online resources. A node is either a category built from
 * a directory entry or a content file built from a filename, and it is linked to its parent and
 * holds its children in a list. Parsers create nodes and attach them with setParent and
 * addChildCategory, and the getters then derive values from the tree. getUrlPostfix walks up the
 * parent chain to build a slash path, getIcon and getToolModel both check whether the parent is
 * named "tools", and count combines the loaded children with the count reported by the server.
 */
package com.dranolix.mobile.app.resource.online;

import java.util.ArrayList;
import java.util.List;

public class OnlineResource {

    /*PROPERTY AND ICON*/
    private static final String PROPERTY_PREFIX = "application_app_resource_";
    /**
     * Icon keys are this prefix plus the node name, except that direct children of a "tools" node
     * share ICON_SECTION.
     */
    private static final String ICON_PREFIX = "online_res_";
    private static final String ICON_SECTION = ICON_PREFIX + "section";

    /*CATEGORY*/
    private OnlineResource parent;
    /**
     * Both subcategories and content files are appended here, in the order the parser adds them.
     */
    private List<OnlineResource> childs;
    private final String name;
    /**
     * Child count reported by the server before any children are loaded; count() uses it only
     * while the childs list is null or empty.
     */
    private int childsCount = 0;
    /*TOOL MODEL*/
    private String toolModel;
    private String toolModelName;
    /*CONTENT*/
    private String link;
    /**
     * The content fields below are filled by OnlineResourceBuilder from the filename; category
     * nodes leave them unset.
     */
    private boolean isFile = false;
    private OnlineResourcesContentExtension extension;
    private String id;
    private String code;
    private String type;
    private String lang;
    private String titleView;

    /*OnlineResource constructors*/
    public OnlineResource(OnlineResource parent, String name, String link) {
        this.parent = parent;
        this.name = name;
        this.link = link;
        this.childs = new ArrayList<>();
    }

    /**
     * Creates a parentless node with a null link; the parser attaches the parent afterwards
     * through setParent.
     */
    public OnlineResource(String name) {
        this.name = name;
        this.childs = new ArrayList<>();
    }

    public OnlineResource(String name, String link) {
        this.name = name;
        this.link = link;
        this.childs = new ArrayList<>();
    }

    public String getTitleView() {
        return titleView;
    }

    public void setTitleView(String titleView) {
        this.titleView = titleView;
    }

    public String getName() {
        return name;
    }

    /**
     * When no model was set and the parent is named "tools" in any letter case, the node's own
     * name is used as the model, e.g. parent "Tools", child "abc" gives "abc".
     */
    public String getToolModel() {
        if (this.toolModel == null && this.isRootToolResources())
            return this.getName();
        return this.toolModel;
    }

    public void setToolModel(String toolModel) {
        this.toolModel = toolModel;
    }

    /**
     * Falls back to the node name while no display name has been set.
     */
    public String getToolModelName() {
        return this.toolModelName == null ? this.getName() : this.toolModelName;
    }

    public void setToolModelName(String toolModelName) {
        this.toolModelName = toolModelName;
    }

    public List<OnlineResource> getChilds() {
        return childs;
    }

    public void addChildCategory(OnlineResource childResource) {
        childs.add(childResource);
    }

    public void setChilds(List<OnlineResource> childs) {
        this.childs = childs;
    }

    public OnlineResource getParent() {
        return parent;
    }

    /**
     * Returns this so that calls can be chained.
     */
    public OnlineResource setParent(OnlineResource parent) {
        this.parent = parent;
        return this;
    }

    public void setChildsCount(int childsCount) {
        this.childsCount = childsCount;
    }

    public int getChildsCount() {
        return this.childsCount;
    }

    /**
     * Loaded children take precedence over the server count, e.g. childsCount 5 with no children
     * loaded gives 5, and once 2 children are added it gives 2.
     */
    public int count() {
        if (this.getChilds() == null || this.getChilds().size() == 0)
            return this.childsCount;
        return this.getChilds().size();
    }

    /**
     * Builds the translation key from the name, e.g. "manuals" gives
     * "application_app_resource_manuals".
     */
    public String getTranslationProperty() {
        return PROPERTY_PREFIX + this.getName();
    }

    public String getIcon() {
        if (this.hasParent() && this.isRootToolResources())
            return ICON_SECTION;
        return ICON_PREFIX + this.getName();
    }

    public boolean hasParent() {
        return this.getParent() != null;
    }

    /**
     * Because this uses count(), a category reports children as soon as the server count is
     * positive, even before they are loaded.
     */
    public boolean hasChilds() {
        return this.count() > 0;
    }

    public String getLink() {
        return link;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public OnlineResourcesContentExtension getExtension() {
        return extension;
    }

    public void setExtension(OnlineResourcesContentExtension extension) {
        this.extension = extension;
    }

    public boolean isFile() {
        return isFile;
    }

    public void setIsFile(boolean file) {
        isFile = file;
    }

    /**
     * Recursively prefixes the parent's postfix: a root "a" gives "/a" and its child "b" gives
     * "/a/b", while a parent whose postfix is just "/" yields "/b" rather than "//b". The parent
     * chain is walked again on every call.
     */
    public String getUrlPostfix() {
        String postfix = "";

        if (hasParent()) {
            if (this.getParent().getUrlPostfix() == null || this.getParent().getUrlPostfix().equals("/"))
                postfix += "/";
            else
                postfix += this.getParent().getUrlPostfix() + "/";
        } else {
            postfix += "/";
        }

        // A null name leaves the postfix ending in "/".
        if (this.getName() != null)
            postfix += this.getName();
        return postfix;
    }

    /**
     * True only for direct children of a node named "tools", compared case-insensitively; roots
     * and nodes with unnamed parents give false.
     */
    public boolean isRootToolResources() {
        if (this.hasParent() && this.getParent().getName() != null)
            return this.getParent().getName().toLowerCase().equals("tools");
        return false;
    }

    /**
     * Compares the node's own name with "tools" case-insensitively, so the name must be non-null.
     */
    public boolean isToolCategory() {
        return this.getName().toLowerCase().equals("tools");
    }

}
