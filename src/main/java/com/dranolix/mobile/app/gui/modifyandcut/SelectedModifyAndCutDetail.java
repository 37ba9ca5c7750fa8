package com.dranolix.mobile.app.gui.modifyandcut;

/**
 * The {@link SelectedModifyAndCutDetail} is used to implements specific method
 * to show the selected details of modify and cut screens.
 */
public class SelectedModifyAndCutDetail {

    /**
     * Title of selected detail
     */
    private String title;

    /**
     * value of selected detail
     */
    private String value;

    /**
     * size of selected detail
     */
    private int sizeInColumn;

    /**
     * This method is used to initialize title, size and value of
     * {@link SelectedModifyAndCutDetail}.
     *
     * @param title
     * @param value
     * @param sizeInColumn
     */
    public SelectedModifyAndCutDetail(String title, String value,
                                      int sizeInColumn) {
        super();
        this.title = title;
        this.value = value;
        // sizeInColumn is the number of columns the row spans. The builders pass 1 or 2, and
        // nothing checks the range. Only title and value have setters, so the span is fixed once
        // the object is constructed.
        this.sizeInColumn = sizeInColumn;
    }

    /**
     * This method is used to get title details.
     *
     * @return String
     */
    public String getTitle() {
        return title;
    }

    /**
     * This method is used to set title details.
     *
     * @param title
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * This method is used to get size details.
     *
     * @return int
     */
    public int getSizeInColumn() {
        return sizeInColumn;
    }

    /**
     * This method is used to get value details.
     *
     * @return String
     */
    public String getValue() {
        return value;
    }

    /**
     * This method is used to set value details.
     *
     * @param value
     */
    public void setValue(String value) {
        this.value = value;
    }

}
