package com.dranolix.mobile.app.key;

/**
 * This is the Key-types.
 */

public enum KeyType {

    // standard
    UNKNOWN(0),

    // modelli piatti
    FLAT_SINGLE_SHOULDER(1),
    /**
     * Ids are stored values with gaps between groups, so neither ordinal() nor declaration order
     * matches them.
     */
    FLAT_SINGLE_TIP(2),
    FLAT_DOUBLE_SHOULDER(3),    // Symmetric shoulder
    FLAT_DOUBLE_TIP(4),
    FLAT_DOUBLE_ASYMMETRIC_SHOULDER(5),

    // modelli a cilindro
    BIT_DOUBLE_TIP_PIN(11),             // double bit, tip, pin shaped (Curved Tip)
    BIT_DOUBLE_TIP_PIPE(12),            // double bit, tip, pipe shaped (straight tip)
    BIT_DOUBLE_SHOULDER(13),            // double bit, shoulder, pin shaped
    BIT_SINGLE_TIP_PIN(14),            // single bit, tip, pin shaped (Curved Tip)
    BIT_SINGLE_TIP_PIPE(15),            // single bit, tip, pipe shaped (straight tip)
    BIT_SINGLE_SHOULDER(16),            // single bit, shoulder

    PUMP(21),

    // modelli particolari a cilindro
    TIBBE(31),
    AVA(32),
    ABUS(33),
    ABLOY(34),

    // modelli laser
    LASER_SINGLE_EXTERNAL_TIP(41),
    LASER_SINGLE_EXTERNAL_SHOULDER(42),
    LASER_DOUBLE_EXTERNAL_TIP(43),
    LASER_DOUBLE_EXTERNAL_SHOULDER(44),
    LASER_SINGLE_INTERNAL_TIP(45),
    LASER_SINGLE_INTERNAL_SHOULDER(46),
    /**
     * Declared before ids 47 and 48, so values() does not iterate in id order.
     */
    LASER_SINGLE_INTERNAL_SHOULDER_RIGHT(49),
    LASER_DOUBLE_INTERNAL_TIP(47),
    LASER_DOUBLE_INTERNAL_SHOULDER(48),

    // modelli dimple
    DIMPLE_SHOULDER(60),
    DIMPLE_TIP(61),

    // modelli combinati
    FLAT_SINGLE_AND_DIMPLE_SHOULDER(70),
    FLAT_SINGLE_AND_DIMPLE_TIP(71),
    LASER_SINGLE_INTERNAL_AND_DIMPLE_TOP_TIP(75),
    LASER_SINGLE_INTERNAL_AND_DIMPLE_TOP_SHOULDER(76),
    LASER_SINGLE_EXTERNAL_AND_DIMPLE_TOP_TIP(77),
    LASER_SINGLE_EXTERNAL_AND_DIMPLE_TOP_SHOULDER(78),


    FLAT_SINGLE_AND_LASER_SHOULDER(85),
    FLAT_SINGLE_AND_LASER_TIP(86),

    // modelli tubolari
    TUBULAR_RADIAL(87),


    /**
     * Special ids reuse numbers already taken above, e.g. 16, 21 and 31.
     */
    SPECIAL_MULTLOCK(51),
    SPECIAL_MIWA(52),
    SPECIAL_FAB200RS(53),
    SPECIAL_FIAM(54),
    SPECIAL_FRANCE(55),
    SPECIAL_SANSSOUCI(16),
    SPECIAL_OMEGA(17),
    SPECIAL_SIMPLEX(18),
    SPECIAL_UNION(19),
    SPECIAL_MAGNUM(20),

    SPECIAL_EVVA3KS(21),
    SPECIAL_EVVA4KS(31),

    SPECIAL_MT5_R(22),
    SPECIAL_MT5_L(23),
    SPECIAL_ATRA(24),

    SPECIAL_D12(25),
    SPECIAL_DP(26),

    SPECIAL_TRITON(27),
    SPECIAL_VW4AX9S(28),
    SPECIAL_VW4AX10S(29),

    SPECIAL_FLATSLOT(30),
    SPECIAL_BRAVUS4000(90),
    SPECIAL_HONDAEKEY(91),


    CALIBRATION_KEY_TURTLE(99);

    private int id;

    KeyType(int _id) {
        this.id = _id;
    }

    public int getId() {
        return id;
    }

    /**
     * Returns the first declared constant whose id matches. For 16 that is BIT_SINGLE_SHOULDER,
     * never SPECIAL_SANSSOUCI. An unmatched id gives null, not UNKNOWN.
     */
    public static KeyType getKeyTypeFromId(int _id) {

        for (KeyType key : values()) {
            if (key.id == _id) {
                return key;
            }
        }

        return null;
    }


}
