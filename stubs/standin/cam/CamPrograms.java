/*
 * Rebuilds the whole section on every request. A sectioned operation lays out its probing program
 * again, so the element ids line up with the answers sent back, and section 1 reads the touch
 * points by those ids. Any section id past the last one gives an empty end section, and a card
 * missing from the catalogue gives MISSING_KEY.
 */
package standin.cam;

import com.dranolix.sdkw.SdkwReturnType;
import com.dranolix.ws.cam.svc.protocol.RCAnswer;
import com.dranolix.ws.cam.svc.protocol.RCElement;
import com.dranolix.ws.cam.svc.protocol.RCElementType;
import com.dranolix.ws.cam.svc.protocol.RCHardwareSet;
import com.dranolix.ws.cam.svc.protocol.RCInputData;
import com.dranolix.ws.cam.svc.protocol.RCMachineVariant;
import com.dranolix.ws.cam.svc.protocol.RCReturn;
import com.dranolix.ws.cam.svc.protocol.RCSection;
import com.dranolix.ws.cam.svc.protocol.RCStatus;
import com.dranolix.ws.cam.svc.protocol.RCStatusProperty;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import standin.machine.MachineBoard;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in CAM programs: each request (operation, section id, answers so far, machine status)
 * gives the next section of elements for the app's processors. The keys come from the key-data
 * stand-in's catalogue (standin/data/data.json: first cut, pitch and depth table of each axis);
 * the machine's drawing (jaw reference pad, where the key blank lies) is that of the stand-in
 * machine, {@link MachineBoard}. Z grows downwards, so a tool touching at Z reads a height of
 * KEY_BASE_Z - Z once its calibrated length is added.
 * <ul>
 * <li>decode: section 0 probes each cut with the tracer, section 1 turns the touch points into
 * the nearest depths (the bittings);</li>
 * <li>cut: section 0 takes each cut down to its depth with the running cutter;</li>
 * <li>operation CALIBRATE_TRACER, ADJUST_TRACER, CALIBRATE_JAW: section 0 homes the machine and
 * probes the jaw reference pad, section 1 hands back the status with what was measured;</li>
 * <li>operation LIST_JAWS: the jaws of the machine and whether each is calibrated.</li>
 * </ul>
 * Each operation ends with an empty section that has no next one.
 */
final class CamPrograms {

    private static final int FAST_FEED = 120000;
    private static final int READ_FEED = 20000;
    private static final int CUT_FEED = 30000;
    private static final int SPINDLE_RPM = 10000;
    private static final int TIMEOUT = 20000;
    private static final double LANE_STEP = 10.0;
    private static final double JAW_TOLERANCE = 0.5;
    private static final String JAW_PROPERTY = "calJaw_";

    private final JsonObject catalogue;

    CamPrograms() {
        try (InputStream in = CamPrograms.class.getResourceAsStream("/standin/data/data.json")) {
            if (in == null) {
                throw new IOException("standin/data/data.json is not on the class path");
            }
            catalogue = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // ---- decode -----------------------------------------------------------------------------

    RCReturn decode(RCInputData in) {
        JsonObject key = key(in.getCardInstanceId());
        if (key == null) {
            return new RCReturn(SdkwReturnType.MISSING_KEY, null);
        }
        List<Integer> probes = new ArrayList<>();
        Program probing = new Program(0);
        probing.add(RCElementType.CamRequestWaitUntilShieldClosed);
        probing.tracer(true);
        for (int a = 0; a < axes(key).size(); a++) {
            JsonObject axis = axes(key).get(a);
            for (int i = 0; i < axis.get("cuts").getAsInt(); i++) {
                probing.moveTo(cutX(axis, i), a * LANE_STEP);
                probes.add(probing.probeZ(MachineBoard.KEY_BASE_Z + 1));
            }
        }
        probing.lift();
        if (in.getSectionId() == 0) {
            return probing.next(in.getStatus());
        }
        if (in.getSectionId() > 1) {
            return end(in.getStatus());
        }
        Map<Integer, String> touched = answers(in);
        double tracer = property(in.getStatus(), RCStatusProperty.calTracerZero_z);
        StringBuilder bittings = new StringBuilder();
        int p = 0;
        for (int a = 0; a < axes(key).size(); a++) {
            JsonObject depths = axes(key).get(a).getAsJsonObject("depths");
            if (a > 0) {
                bittings.append(';');
            }
            for (int i = 0; i < axes(key).get(a).get("cuts").getAsInt(); i++) {
                String z = touched.get(probes.get(p++));
                if (z == null) {
                    return new RCReturn(SdkwReturnType.ERROR_UNABLE_TO_LOCATE_KEY, null);
                }
                bittings.append(nearestDepth(depths, MachineBoard.KEY_BASE_Z - (Double.parseDouble(z) + tracer)));
            }
        }
        Program result = new Program(1);
        result.add(RCElementType.CamDecodeResult, RCElementType.RCElementProperty.bittings, bittings.toString());
        result.add(RCElementType.CamRequestMoveToHome);
        result.add(RCElementType.CamControlLast, RCElementType.RCElementProperty.operation, "DECODE");
        return result.next(in.getStatus());
    }

    private static String nearestDepth(JsonObject depths, double height) {
        String nearest = null;
        double best = Double.MAX_VALUE;
        for (Map.Entry<String, JsonElement> d : depths.entrySet()) {
            double distance = Math.abs(d.getValue().getAsDouble() - height);
            if (distance < best) {
                best = distance;
                nearest = d.getKey();
            }
        }
        return nearest;
    }

    // ---- cut --------------------------------------------------------------------------------

    RCReturn cut(RCInputData in) {
        JsonObject key = key(in.getCardInstanceId());
        if (key == null) {
            return new RCReturn(SdkwReturnType.MISSING_KEY, null);
        }
        if (in.getSectionId() > 0) {
            return end(in.getStatus());
        }
        String[] parts = in.getBittings() == null ? new String[0] : in.getBittings().split(";", -1);
        if (parts.length != axes(key).size()) {
            return new RCReturn(SdkwReturnType.ERROR_WRONG_BITTINGS_STRING, null);
        }
        double cutter = property(in.getStatus(), RCStatusProperty.calCutterZero_z);
        Program program = new Program(0);
        program.add(RCElementType.CamRequestWaitUntilShieldClosed);
        program.tracer(false);
        program.add(RCElementType.CamRequestSetSpindleSpeed, RCElementType.RCElementProperty.nominalRpm, String.valueOf(SPINDLE_RPM));
        program.add(RCElementType.CamRequestSetSpindleActive, RCElementType.RCElementProperty.spindleActive, "true");
        for (int a = 0; a < parts.length; a++) {
            JsonObject axis = axes(key).get(a);
            JsonObject depths = axis.getAsJsonObject("depths");
            if (parts[a].length() != axis.get("cuts").getAsInt()) {
                return new RCReturn(SdkwReturnType.ERROR_WRONG_BITTINGS_STRING, null);
            }
            for (int i = 0; i < parts[a].length(); i++) {
                JsonElement depth = depths.get(String.valueOf(parts[a].charAt(i)));
                if (depth == null) {
                    return new RCReturn(SdkwReturnType.ERROR_WRONG_BITTINGS_STRING, null);
                }
                program.moveTo(cutX(axis, i), a * LANE_STEP);
                program.command("G0Z" + quota(MachineBoard.KEY_BASE_Z - depth.getAsDouble() - cutter) + "F" + CUT_FEED);
                program.waitMove();
            }
        }
        program.lift();
        program.add(RCElementType.CamRequestSetSpindleActive, RCElementType.RCElementProperty.spindleActive, "false");
        program.add(RCElementType.CamRequestMoveToHome);
        program.add(RCElementType.CamControlLast, RCElementType.RCElementProperty.operation, "CUT");
        return program.next(in.getStatus());
    }

    // ---- calibrations and jaw list ----------------------------------------------------------

    RCReturn operation(RCInputData in) {
        String[] request = in.getOperationData() == null ? new String[0] : in.getOperationData().split(":");
        String operation = request.length > 0 ? request[0] : "";
        String code = request.length > 1 ? request[1] : "";
        RCStatus status = in.getStatus();
        switch (operation) {
            case "LIST_JAWS":
                if (in.getSectionId() > 0) {
                    return end(status);
                }
                Program list = new Program(0);
                list.add(RCElementType.CamJawInfoListResult, RCElementType.RCElementProperty.jawInfoList, jawList(in.getVariant(), status));
                return list.next(status);
            case "CALIBRATE_TRACER":
            case "ADJUST_TRACER":
            case "CALIBRATE_JAW":
                return calibration(in, operation, code);
            default:
                return new RCReturn(SdkwReturnType.NOT_YET_IMPLEMENTED, null);
        }
    }

    private RCReturn calibration(RCInputData in, String operation, String jawCode) {
        RCStatus status = in.getStatus();
        boolean cutterToo = operation.equals("CALIBRATE_TRACER");
        Program probing = new Program(0);
        probing.add(RCElementType.CamRequestWaitUntilShieldClosed);
        // a fresh home search, so the touch points are taken from the switches
        probing.add(RCElementType.CamRequestSearchHomePosition);
        probing.tracer(true);
        probing.moveTo(MachineBoard.REFERENCE_X, 0);
        int tracerProbe = probing.probeZ(MachineBoard.REFERENCE_Z + 3);
        int cutterProbe = -1;
        if (cutterToo) {
            probing.lift();
            probing.tracer(false);
            cutterProbe = probing.probeZ(MachineBoard.REFERENCE_Z + 3);
        }
        probing.lift();
        probing.add(RCElementType.CamRequestMoveToHome);
        if (in.getSectionId() == 0) {
            return probing.next(status);
        }
        if (in.getSectionId() > 1) {
            return end(status);
        }
        Map<Integer, String> touched = answers(in);
        if (touched.get(tracerProbe) == null || (cutterToo && touched.get(cutterProbe) == null)) {
            return new RCReturn(SdkwReturnType.ERROR_RC_MACHINE_UNABLE_TO_CALIBRATE, null);
        }
        double tracerZero = MachineBoard.REFERENCE_Z - Double.parseDouble(touched.get(tracerProbe));
        if (operation.equals("CALIBRATE_JAW")) {
            double deviation = tracerZero - property(status, RCStatusProperty.calTracerZero_z);
            if (Math.abs(deviation) > JAW_TOLERANCE) {
                return new RCReturn(SdkwReturnType.WRONG_JAW, null);
            }
            status.getHardwareSet().setJawCode(jawCode);
            status.getProperties().put(JAW_PROPERTY + jawCode, quota(deviation));
        } else {
            status.setProperty(RCStatusProperty.calTracerZero_z, quota(tracerZero));
            if (cutterToo) {
                status.setProperty(RCStatusProperty.calCutterZero_z,
                        quota(MachineBoard.REFERENCE_Z - Double.parseDouble(touched.get(cutterProbe))));
            }
        }
        Program result = new Program(1);
        result.add(RCElementType.CamControlUpdateWorkCalibration);
        result.add(RCElementType.CamControlLast, RCElementType.RCElementProperty.operation, operation);
        return result.next(status);
    }

    /** "code:name:calibrated" for each jaw the machine takes, comma separated. */
    private static String jawList(RCMachineVariant variant, RCStatus status) {
        String[] jaws = variant == RCMachineVariant.M1001StdClean
                ? new String[]{"LQ", "LN", "LU", "LV", "LH", "LS"}
                : new String[]{"LU", "LV", "LH", "LS"};
        StringBuilder list = new StringBuilder();
        for (String jaw : jaws) {
            if (list.length() > 0) {
                list.append(',');
            }
            boolean calibrated = status != null && status.getProperties() != null
                    && status.getProperties().containsKey(JAW_PROPERTY + jaw);
            list.append(jaw).append(':').append(jaw.substring(1)).append(':').append(calibrated);
        }
        return list.toString();
    }

    // ---- helpers ----------------------------------------------------------------------------

    private JsonObject key(Integer cardInstanceId) {
        if (cardInstanceId == null) {
            return null;
        }
        for (JsonElement card : catalogue.getAsJsonArray("cards")) {
            if (card.getAsJsonObject().get("cardInstanceId").getAsInt() == cardInstanceId) {
                return card.getAsJsonObject().getAsJsonObject("key");
            }
        }
        return null;
    }

    private static List<JsonObject> axes(JsonObject key) {
        List<JsonObject> axes = new ArrayList<>();
        for (JsonElement axis : key.getAsJsonArray("axes")) {
            axes.add(axis.getAsJsonObject());
        }
        return axes;
    }

    private static double cutX(JsonObject axis, int cut) {
        return MachineBoard.KEY_SHOULDER_X + axis.get("firstCut").getAsDouble() + cut * axis.get("pitch").getAsDouble();
    }

    /** Touch points answered so far, by element id; a read that touched nothing is left out. */
    private static Map<Integer, String> answers(RCInputData in) {
        Map<Integer, String> values = new HashMap<>();
        if (in.getAnswers() != null) {
            for (RCAnswer answer : in.getAnswers()) {
                if ("ok".equals(answer.getType()) && answer.getValue() != null) {
                    values.put(answer.getId(), answer.getValue());
                }
            }
        }
        return values;
    }

    private static double property(RCStatus status, RCStatusProperty property) {
        if (status == null || status.getProperties() == null || status.getProperty(property) == null) {
            return 0;
        }
        return Double.parseDouble(status.getProperty(property));
    }

    private static String quota(double value) {
        return String.format(Locale.US, "%.2f", value);
    }

    private static RCReturn end(RCStatus status) {
        RCSection section = new RCSection();
        section.setElements(new ArrayList<>());
        section.setExpectedStatus(status);
        return new RCReturn(SdkwReturnType.OK, section);
    }

    /** The elements of one section; ids are unique over the operation (section * 1000 + index). */
    private static final class Program {
        private final int section;
        private final List<RCElement> elements = new ArrayList<>();

        Program(int section) {
            this.section = section;
        }

        int add(RCElementType type, Object... properties) {
            Map<String, String> map = new LinkedHashMap<>();
            for (int i = 0; i + 1 < properties.length; i += 2) {
                map.put(((RCElementType.RCElementProperty) properties[i]).name(), String.valueOf(properties[i + 1]));
            }
            int id = section * 1000 + elements.size();
            elements.add(new RCElement(id, type, map.isEmpty() ? null : map));
            return id;
        }

        void command(String gcode) {
            add(RCElementType.CamInstructionCommand, RCElementType.RCElementProperty.data, gcode + "\r");
        }

        void waitMove() {
            add(RCElementType.CamRequestWaitForMovementEnd, RCElementType.RCElementProperty.timeout, TIMEOUT);
        }

        void lift() {
            command("G0Z0F" + FAST_FEED);
            waitMove();
        }

        void moveTo(double x, double y) {
            lift();
            command("G0X" + quota(x) + "Y" + quota(y) + "F" + FAST_FEED);
            waitMove();
        }

        /** Tracer tower out (tracer reads) or in (cutter works); the user is asked to move it. */
        void tracer(boolean out) {
            add(RCElementType.CamRequestWaitUntilTracerStatus, RCElementType.RCElementProperty.tracerType, "GENERIC",
                    RCElementType.RCElementProperty.waitForOut, out);
        }

        int probeZ(double to) {
            return add(RCElementType.CamRequestReadLinearToAxis,
                    RCElementType.RCElementProperty.axisType, "Z",
                    RCElementType.RCElementProperty.position, quota(to),
                    RCElementType.RCElementProperty.readMode, "STOP",
                    RCElementType.RCElementProperty.feedrate, READ_FEED,
                    RCElementType.RCElementProperty.deactivateOnEnd, true,
                    RCElementType.RCElementProperty.timeout, TIMEOUT);
        }

        RCReturn next(RCStatus expectedStatus) {
            RCSection rcSection = new RCSection();
            rcSection.setElements(elements);
            rcSection.setExpectedStatus(expectedStatus);
            rcSection.setNextSectionId(section + 1);
            return new RCReturn(SdkwReturnType.OK, rcSection);
        }
    }
}
