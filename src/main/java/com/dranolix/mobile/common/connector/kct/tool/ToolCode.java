package com.dranolix.mobile.common.connector.kct.tool;

import com.dranolix.mobile.common.connector.kct.toolmodel.ToolModel;
import com.dranolix.mobile.common.connector.kct.toolmodel.ToolModelCode;

/**
 * Tool-level wrappers over the string-based rules in ToolModelCode. Each passes getModel or
 * getCode down.
 */
public class ToolCode extends ToolModelCode {

    /**
     * Removes the model tag from the model of the given tool
     *
     * @return the model without tag, or null if tool is null
     */
    public static String removeToolModelTag(Tool tool) {

        // A null tool returns null without reaching the string overload.
        if (tool == null) {
            return null;
        }

        return removeToolModelTag(tool.getModel());
    }

    /**
     * Indica se uno strumento è una console
     */
    public static boolean isConsole(Tool tool) {
        // Expects a non-null tool, since the code is read directly.
        return(isConsole(tool.getCode()));
    }

    /**
     * Check if tool is compatible to another tool by Tool Model
     *
     * @param sourceTool Tool to check compatibility
     * @param destinationTool Tool to check compatibility
     */
    public static boolean isToolModelCompatible(Tool sourceTool, Tool destinationTool) {

        // Tool null check
        if ((sourceTool == null) || (destinationTool == null)) {
            // A missing tool on either side is never compatible.
            return false;
        }

        // Tool model check
        return ToolCode.isCompatible(sourceTool.getCode(), destinationTool.getCode());
    }

    /**
     * Check if tool is
     * compatible to another tool by Tool associated ID (Es. Console)
     *
     * @param sourceTool Tool to check compatibility
     * @param destinationTool Tool to check compatibility
     */
    public static boolean isAssociatedToolCompatible(Tool sourceTool, Tool destinationTool) {

        // Tool model compatibility required!!!
        boolean isCompatible = isToolModelCompatible(sourceTool, destinationTool);

        // Tool associated ID check source
        if ((isCompatible) && (sourceTool.hasAssociatedTool())) {
            // When the source links to a tool, the destination must be that tool. For example,
            // source toolId 7 with destination id 7 gives true, and with id 8 gives false. A null
            // destination id also gives false.
            isCompatible = sourceTool.getToolId().equals(destinationTool.getId());
        }

        // Tool associated ID check destination
        if ((isCompatible) && (destinationTool.hasAssociatedTool())) {
            // The link is checked from both sides whenever it is set. If neither tool has a
            // toolId, only model compatibility decides.
            isCompatible = destinationTool.getToolId().equals(sourceTool.getId());
        }

        // Return compatibility
        return isCompatible;
    }

    /**
     * Check if tool is compatible to another tool by Tool Model and Tool associated ID (Es. Console)
     *
     * @param sourceTool Tool to check compatibility
     * @param destinationTool Tool to check compatibility
     */
    public static boolean isCompatible(Tool sourceTool, Tool destinationTool) {

        // Check tool model compatibility
        boolean isCompatible = ToolCode.isToolModelCompatible(sourceTool, destinationTool);

        // Check tool associated compatibility
        if (isCompatible) {
            // True only when the models are compatible and every link that is set points at the
            // other tool.
            isCompatible = ToolCode.isAssociatedToolCompatible(sourceTool, destinationTool);
        }

        // Compatibility tool
        return isCompatible;
    }

    // Ricava la tipologia di tool a partire dal modello
    public static ToolTypeEnum getToolType(ToolModel toolModel) {
        return(ToolModelCode.getToolType(toolModel));
    }

    // Returns the tool image file name to be used with various tools
    public static String getGenericImageFileName(Tool tool) {
        // Every occurrence of "_console" is removed. For example, "x_console.png" becomes "x.png".
        // A null tool or a null image name gives null.
        if((tool != null) && (tool.getImageFileName() != null) ){
            return(tool.getImageFileName().replaceAll("_console",""));
        } else {
            return null;
        }
    }
}
