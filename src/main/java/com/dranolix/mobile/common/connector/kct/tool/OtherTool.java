/*
 * Tool of a catch-all kind, identified by the model from ToolBase plus a mutable type string.
 */
package com.dranolix.mobile.common.connector.kct.tool;

public class OtherTool extends ToolBase {

    private String type;

    public OtherTool(final String model, final String type) {
        super(model);
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String getCode() {
        // The code is the model itself, so two instances with equal models share a code whatever
        // their type.
        return getModel();
    }

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("OtherTool{");
        sb.append("type='").append(type).append('\'');
        sb.append(", category='").append(getCategory()).append('\'');
        sb.append(", model='").append(getModel()).append('\'');
        sb.append('}');
        return sb.toString();
    }

    @Override
    public String getCategory() {
        // A fixed category key returned for every instance.
        return "product.other";
    }
}
