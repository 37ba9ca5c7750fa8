package standin.machine;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the axes board and mechanics of an M1000 or M1001 key-cutting machine, which are not
 * at hand here. It answers the board dialogue the app speaks over Bluetooth: every command is
 * echoed, then its answer follows, closed by the '$' prompt ("?0-..." answers an unknown command).
 * Commands end with CR, or are one control byte (status, pause, resume, alarm, cancel...).
 * <p>
 * The mechanics are plain: moves end at once; X runs along the key blade, Y picks the key side,
 * Z goes down (0 at the top, where Z homes). A key blank can be clamped with its shoulder at
 * {@link #KEY_SHOULDER_X} and its bottom edge at {@link #KEY_BASE_Z}; the jaw has a reference pad
 * at {@link #REFERENCE_X} whose top is at {@link #REFERENCE_Z}. With the electric contact armed,
 * a move down stops where the tool tip touches the surface (the tracer when the tracer tower is
 * out, else the cutter). The tool tips sit lower than the spindle zero by their length offsets,
 * which calibration measures. A Z move with the spindle running and the cutter down cuts the
 * blank to the depth of the tip.
 */
public final class MachineBoard {

    public static final double KEY_SHOULDER_X = 10.0;
    public static final double KEY_BASE_Z = 30.0;
    public static final double REFERENCE_X = 90.0;
    public static final double REFERENCE_Z = 22.0;
    public static final double BLANK_LENGTH = 40.0;
    public static final double BLANK_HEIGHT = 9.0;
    public static final double CUTTER_WIDTH = 0.8;

    private static final int X_HOME = 0x01, Y_HOME = 0x02, Z_HOME = 0x04, SHIELD_CLOSED = 0x08,
            TRACER_IN = 0x10, CONTACT_OPEN = 0x80;
    private static final Pattern AXIS_WORD = Pattern.compile("([XYZF])\\s*(-?[0-9.]+)");

    /** The two boards: M1000 and M1001 differ in Bluetooth name and firmware text. */
    public enum Model {
        M1000("BI1000", "CNC1000 V0.60 B1.10 H2 P1.04"),
        M1001("BI1001", "CNC1001 V0.61 B1.12 H3 P1.06");

        final String namePrefix;
        final String firmware;

        Model(String namePrefix, String firmware) {
            this.namePrefix = namePrefix;
            this.firmware = firmware;
        }
    }

    private final Model model;
    private final StringBuilder line = new StringBuilder();
    private final Map<String, String> settings = new HashMap<>();
    private final Map<Character, Double> position = new HashMap<>();
    private final Map<Character, Double> touch = new HashMap<>();
    private final Map<Long, TreeMap<Double, double[]>> cuts = new HashMap<>();
    private int bellCount;
    private String bluetoothName;
    private String pendingBluetoothName;
    private final String bluetoothAddress;

    private Character homeSearch;
    private boolean alarm;
    private boolean paused;
    private boolean contactArmed;
    private boolean probeActive;
    private boolean spindleOn;
    private int spindleSpeed;
    private boolean shieldOpen;
    private boolean tracerOut;
    private boolean blankClamped;
    private double tracerOffset = 2.2;
    private double cutterOffset = 1.1;

    public MachineBoard(Model model, String serialNumber, String bluetoothAddress) {
        this.model = model;
        this.bluetoothName = model.namePrefix + "-" + serialNumber;
        this.bluetoothAddress = bluetoothAddress;
        settings.put("11", "X1.5Y1.5Z1.5");
        settings.put("12", "X0.3Y0.3Z0.3");
        // switched on somewhere along the axes, away from the home switches
        position.put('X', 40.0);
        position.put('Y', 15.0);
        position.put('Z', 5.0);
    }

    // ---- dialogue -------------------------------------------------------------------------

    /** Takes the bytes the app sent and gives back what the board sends in answer (may be empty). */
    public synchronized byte[] receive(byte[] data) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte b : data) {
            char c = (char) (b & 0xff);
            if (c == 0x07) {
                bellCount++;
            } else if (bellCount >= 2 && c == 'C') {
                // Ctrl+G Ctrl+G C: back to terminal mode, nothing to answer
                bellCount = 0;
            } else if (c == '\r') {
                bellCount = 0;
                String cmd = line.toString();
                line.setLength(0);
                if (!cmd.startsWith("&08") && !cmd.startsWith("&8")) {
                    answer(out, cmd + "\r", command(cmd.trim()));
                }
            } else if (c < 0x20 && line.length() == 0) {
                bellCount = 0;
                answer(out, String.valueOf(c), control(c));
            } else {
                bellCount = 0;
                line.append(c);
            }
        }
        return out.toByteArray();
    }

    private void answer(ByteArrayOutputStream out, String echo, String data) {
        byte[] bytes = (echo + data + "$").getBytes(StandardCharsets.ISO_8859_1);
        out.write(bytes, 0, bytes.length);
    }

    private String control(char c) {
        switch (c) {
            case 0x01:
                return status();
            case 0x02:
                paused = true;
                return "";
            case 0x03:
            case 0x10:
                paused = false;
                return "";
            case 0x06:
                return "0";
            case 0x0b:
                alarm = true;
                return "";
            case 0x0c:
                alarm = false;
                return "";
            case 0x16:
                return "7";
            case 0x17:
                return axes(position);
            case 0x19:
                paused = false;
                spindleOn = false;
                return "";
            default:
                return "?0-c02";
        }
    }

    private String command(String cmd) {
        if (cmd.isEmpty()) {
            return "";
        }
        if (cmd.equals("%99")) {
            return model.firmware;
        }
        if (cmd.equals("%98")) {
            return model.name();
        }
        if (cmd.equals("%199")) {
            return "";
        }
        if (cmd.equals("%74")) {
            return bluetoothName + "," + bluetoothAddress;
        }
        if (cmd.startsWith("%QA") || cmd.startsWith("%QR")) {
            Double value = (cmd.charAt(2) == 'A' ? touch : position).get(cmd.charAt(3));
            return value == null ? "?0-r01" : format(value);
        }
        if (cmd.startsWith("%Q")) {
            return variable(cmd.substring(2));
        }
        if (cmd.startsWith("%")) {
            String value = settings.get(cmd.substring(1));
            return value == null ? "?0-s01" : value;
        }
        if (cmd.startsWith("@74,")) {
            pendingBluetoothName = cmd.substring(4);
            return "";
        }
        if (cmd.equals("@99")) {
            if (pendingBluetoothName != null) {
                bluetoothName = pendingBluetoothName;
                pendingBluetoothName = null;
            }
            return "";
        }
        if (cmd.startsWith("@")) {
            int comma = cmd.indexOf(',');
            int split = comma > 0 && comma < 4 ? comma : Math.min(3, cmd.length());
            settings.put(cmd.substring(1, split).trim(), cmd.substring(split).replace(",", "").replace(" ", ""));
            return "";
        }
        if (cmd.startsWith("S=")) {
            spindleSpeed = Integer.parseInt(cmd.substring(2).trim());
            return "";
        }
        if (cmd.equals("G68P15") || cmd.equals("G67P15")) {
            spindleOn = cmd.startsWith("G68");
            return "";
        }
        if (cmd.startsWith("G68 H5")) {
            contactArmed = true;
            return "";
        }
        if (cmd.equals("G67 H5")) {
            contactArmed = false;
            probeActive = false;
            return "";
        }
        if (cmd.startsWith("G51")) {
            homeSearch = cmd.endsWith("-") ? cmd.charAt(3) : null;
            return "";
        }
        if (cmd.startsWith("G0")) {
            return move(cmd.substring(2));
        }
        if (cmd.startsWith("F") || cmd.startsWith("G71") || cmd.startsWith("G57") || cmd.startsWith("G68 H4")) {
            return "";
        }
        return "?0-c01";
    }

    private String variable(String number) {
        switch (number) {
            case "217": {
                int inputs = CONTACT_OPEN;
                inputs |= position.get('X') <= 0 ? X_HOME : 0;
                inputs |= position.get('Y') <= 0 ? Y_HOME : 0;
                inputs |= position.get('Z') <= 0 ? Z_HOME : 0;
                inputs |= shieldOpen ? 0 : SHIELD_CLOSED;
                inputs |= tracerOut ? 0 : TRACER_IN;
                if (probeActive) {
                    inputs &= ~CONTACT_OPEN;
                }
                return Integer.toHexString(inputs).toUpperCase(Locale.ROOT);
            }
            case "201":
                return String.valueOf(spindleOn ? spindleSpeed : 0);
            case "202":
                return "480";
            default:
                return "0";
        }
    }

    private String status() {
        int d = 16 | (probeActive ? 2 : 0) | (paused ? 64 : 0) | (alarm ? 128 : 0);
        return "D" + d + "X36Y36Z36";
    }

    // ---- mechanics ------------------------------------------------------------------------

    private String move(String words) {
        Matcher m = AXIS_WORD.matcher(words);
        Map<Character, Double> target = new LinkedHashMap<>();
        while (m.find()) {
            if (m.group(1).charAt(0) != 'F') {
                target.put(m.group(1).charAt(0), Double.parseDouble(m.group(2)));
            }
        }
        for (Map.Entry<Character, Double> t : target.entrySet()) {
            char axis = t.getKey();
            double to = t.getValue();
            if (homeSearch != null && homeSearch == axis && to < 0) {
                // the home switch stops the search
                to = 0;
                homeSearch = null;
            }
            if (axis == 'Z') {
                moveZ(to);
            } else {
                if (axis == 'X' && spindleOn && !tracerOut) {
                    cutAlong(position.get('X'), to);
                }
                position.put(axis, to);
            }
        }
        return "";
    }

    private void moveZ(double to) {
        double from = position.get('Z');
        double offset = tracerOut ? tracerOffset : cutterOffset;
        double surface = surfaceZ(position.get('Y'), position.get('X'));
        double contactAt = surface - offset;
        if (to > from && !Double.isNaN(surface) && to > contactAt) {
            if (contactArmed && from <= contactAt) {
                position.put('Z', contactAt);
                touch.put('Z', contactAt);
                probeActive = true;
                return;
            }
            if (!spindleOn || tracerOut) {
                // a tool driven into the work: the board stops and raises its alarm
                position.put('Z', Math.max(from, contactAt));
                alarm = true;
                return;
            }
            cut(position.get('Y'), position.get('X') - CUTTER_WIDTH / 2, position.get('X') + CUTTER_WIDTH / 2, to + offset);
        }
        position.put('Z', to);
    }

    private void cutAlong(double fromX, double toX) {
        double tip = position.get('Z') + cutterOffset;
        double y = position.get('Y');
        double low = Math.min(fromX, toX) - CUTTER_WIDTH / 2;
        double high = Math.max(fromX, toX) + CUTTER_WIDTH / 2;
        if (tip > surfaceZ(y, (low + high) / 2)) {
            cut(y, low, high, tip);
        }
    }

    private void cut(double y, double fromX, double toX, double tipZ) {
        cuts.computeIfAbsent(lane(y), k -> new TreeMap<>()).put(fromX, new double[]{toX, tipZ});
    }

    /** Z of the top surface under (y, x), NaN where the tool would meet nothing. */
    private double surfaceZ(double y, double x) {
        if (Math.abs(x - REFERENCE_X) <= 3) {
            return REFERENCE_Z;
        }
        if (!blankClamped || x < KEY_SHOULDER_X || x > KEY_SHOULDER_X + BLANK_LENGTH) {
            return Double.NaN;
        }
        double z = KEY_BASE_Z - BLANK_HEIGHT;
        TreeMap<Double, double[]> laneCuts = cuts.get(lane(y));
        if (laneCuts != null) {
            for (Map.Entry<Double, double[]> c : laneCuts.headMap(x, true).entrySet()) {
                if (x <= c.getValue()[0]) {
                    z = Math.max(z, c.getValue()[1]);
                }
            }
        }
        return z;
    }

    private static long lane(double y) {
        return Math.round(y * 100);
    }

    private static String axes(Map<Character, Double> values) {
        return "X" + format(values.get('X')) + "Y" + format(values.get('Y')) + "Z" + format(values.get('Z'));
    }

    private static String format(double value) {
        return String.format(Locale.US, "%.3f", value);
    }

    // ---- the operator's side --------------------------------------------------------------

    /** Clamps a new uncut blank in the jaw. */
    public synchronized void clampBlank() {
        blankClamped = true;
        cuts.clear();
    }

    /** Height left of the blank at (y, x), measured from its bottom edge. */
    public synchronized double bladeHeight(double y, double x) {
        return KEY_BASE_Z - surfaceZ(y, x);
    }

    public synchronized void setShieldOpen(boolean open) {
        shieldOpen = open;
    }

    public synchronized void setTracerOut(boolean out) {
        tracerOut = out;
    }

    public synchronized boolean isTracerOut() {
        return tracerOut;
    }

    /** How far below the spindle zero the tracer and the cutter tips reach (what calibration finds). */
    public synchronized void setToolOffsets(double tracer, double cutter) {
        tracerOffset = tracer;
        cutterOffset = cutter;
    }

    public synchronized String getBluetoothName() {
        return bluetoothName;
    }

    public String getBluetoothAddress() {
        return bluetoothAddress;
    }
}
