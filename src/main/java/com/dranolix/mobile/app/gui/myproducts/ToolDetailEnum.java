package com.dranolix.mobile.app.gui.myproducts;

/**
 * Enum for tool detail item in Product64, including visibility
 *
 */
public enum ToolDetailEnum {

    TOOL_DETAIL(true),
    DISTRIBUTOR_MAIL(true),
    DISTRIBUTOR(true),
    DISTRIBUTOR_PHONE(true),
    INDUSTRIA_4_0(true),
    DISTRIBUTOR_ECOMMERCE(false),
    SW_VERSION(true),
    DB_VERSION(true),
    LAST_UPTADE(true),
    ACTIVATION_PIN(true),
    UPDATES(true),
    HW_WARRANTY(true);

    private final boolean visible;

    /**
     * Constructor.
     *
     * @param _visible visibility
     */
    ToolDetailEnum(final boolean _visible) {
        this.visible = _visible;
    }

    /**
     * Getter for visible flag.
     *
     * @return true if is visible
     */
    public boolean isVisible() {
        return visible;
    }
}
