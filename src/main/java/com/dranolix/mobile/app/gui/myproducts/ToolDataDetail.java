package com.dranolix.mobile.app.gui.myproducts;

/**
 * Bean for tool detail in Product64 Detail
 *
 */
public class ToolDataDetail {

    private String title;

    private String value;

    private String url;

    private String allertMessage;

    private boolean allert = false;

    protected ToolDetailEnum toolDetailEnum;

    /**
     * Default Class Constructor
     *
     * @param title : title
     * @param value : value
     */
    public ToolDataDetail(String title, String value) {
        super();
        this.title = title;
        this.value = value;
        this.toolDetailEnum = ToolDetailEnum.TOOL_DETAIL;
    }

    /**
     * Class Constructor
     *
     * @param title           : title
     * @param value           : value
     * @param toolDetailEnum : toolDetailEnum
     */
    public ToolDataDetail(String title, String value, ToolDetailEnum toolDetailEnum) {
        super();
        this.title = title;
        this.value = value;
        this.toolDetailEnum = toolDetailEnum;
    }

    /**
     * @return the title
     */
    public String getTitle() {
        return title;
    }

    /**
     * @param title the title to set
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * @return the value
     */
    public String getValue() {
        return value;
    }

    /**
     * @param value the value to set
     */
    public void setValue(String value) {
        this.value = value;
    }

    /**
     * @return the toolDetailEnum
     */
    public ToolDetailEnum getToolDetailEnum() {
        return toolDetailEnum;
    }

    /**
     * @param toolDetailEnum the toolDetailEnum to set
     */
    public void setToolDetailEnum(ToolDetailEnum toolDetailEnum) {
        this.toolDetailEnum = toolDetailEnum;
    }

    /**
     * @return visible or not
     */
    public boolean isVisible() {
        return getToolDetailEnum().isVisible();
    }

    /**
     * @return url
     */
    public String getUrl() {
        return url;
    }

    /**
     * @param url : url
     */
    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * @return Message
     */
    public String getAllertMessage() {
        return allertMessage;
    }

    /**
     * @param allertMessage : allert message
     */
    public void setAllertMessage(String allertMessage) {
        this.allertMessage = allertMessage;
    }

    /**
     * The alert flag is independent of allertMessage. Setting a message does not set the flag, and
     * the flag defaults to false.
     */
    public boolean hasAllert() {
        return allert;
    }

    public void setAllert(boolean allert) {
        this.allert = allert;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("ToolDataDetail{");
        sb.append("title='").append(title).append('\'');
        sb.append(", value='").append(value).append('\'');
        sb.append(", url='").append(url).append('\'');
        sb.append(", allertMessage='").append(allertMessage).append('\'');
        sb.append(", allert=").append(allert);
        sb.append(", toolDetailEnum=").append(toolDetailEnum);
        sb.append(", visible=").append(isVisible());
        sb.append(", hasAllert=").append(hasAllert());
        sb.append('}');
        return sb.toString();
    }
}
