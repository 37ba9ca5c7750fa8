package com.dranolix.mobile.app.util.graphic;

import com.dranolix.mobile.app.util.commons.format.DefaultFormatter;

import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * Display units for graphic measures. Values come in hundredths of a millimetre (MM_CENT), and
 * each unit scales them by its own factor.
 */
public class GraphicUnit {

    public static final String symbolDegree = "\u00B0";

    /**
     * Enumeration that describes the possible measure unit in which the graphic can be expressed.
     *
     */
    public enum Unit {
        MM_CENT, // Default
        INCH_MILL,
        MM
    }

    public static Unit getGlobalGraphicUnit() {
        return globalGraphicUnitType;
    }

    public static void setGlobalGraphicUnit(Unit unit) {
        globalGraphicUnitType = unit;
        // Both statics change together, so convertToCurrentUnit and displayInCurrentUnit follow
        // the new unit at once.
        globalGraphicUnit = unitToGraphicUnit(globalGraphicUnitType);
    }

    public static GraphicUnit unitToGraphicUnit(Unit unit) {
        switch(unit) {
            case MM_CENT: return unit_MM_CENT;
            case INCH_MILL: return unit_INCH_MILL;
            case MM: return unit_MM;
            default: return null;
        }
    }

    /**
     * Converts a value in the default unit (MM_CENT) to a value in the current graphic unit.
     */
    public static double convertToCurrentUnit(double valInDefaultUnit) {
        return globalGraphicUnit.convert(valInDefaultUnit);
    }

    /**
     * Formats a value in the default unit (MM_CENT) for display in the current graphic unit.
     */
    public static String displayInCurrentUnit(double valInDefaultUnit, boolean showSuffix, String format) {
        return globalGraphicUnit.display(valInDefaultUnit, showSuffix, format);
    }

    public static String displayAngle(double val, String format) {
        return unit_ANGLE.display(val, true, format);
    }

    private GraphicUnit(String suffix, double factor, String formatString) {
        this.suffix = suffix;
        // The factor multiplies a value in hundredths of a millimetre. For example, 250 × 0.01
        // gives 2.50 mm.
        this.factor = factor;
        formatter = new DecimalFormat(formatString);
    }

    public double convert(double valInDefaultUnit) {
        return valInDefaultUnit * factor;
    }

    public String display(double valInDefaultUnit, boolean showSuffix, String format) {
        // With no format, the value is converted and shaped by this unit's pattern. Otherwise
        // DefaultFormatter receives the converted value and shapes it with the given format.
        if(format == null) {
            return formatter.format(convert(valInDefaultUnit)) + (showSuffix ? suffix : "");
        } else {
            return DefaultFormatter.formatDouble(format, convert(valInDefaultUnit)) + (showSuffix ? suffix : "");
        }
    }

    /**
     * @return the suffix
     */
    public final String getSuffix() {
        return suffix;
    }

    private static final GraphicUnit unit_MM_CENT = new GraphicUnit("mm/100", 1.0, "0");
    /**
     * 1000 hundredths (10 mm) × 0.3937… gives 393.7 thousandths of an inch, shown as "394" by the
     * "0" pattern.
     */
    private static final GraphicUnit unit_INCH_MILL = new GraphicUnit("mill", 0.39370078740157477, "0");
    private static final GraphicUnit unit_MM = new GraphicUnit("mm", 0.01, "0.00");
    /**
     * A factor of 1.0 passes degrees through unchanged. The suffix is the degree sign.
     */
    private static final GraphicUnit unit_ANGLE = new GraphicUnit("" + symbolDegree + "", 1.0, "0");

    private static Unit globalGraphicUnitType = Unit.MM_CENT;
    private static GraphicUnit globalGraphicUnit = unit_MM_CENT;

    private String suffix;
    private double factor;
    private NumberFormat formatter;

}
