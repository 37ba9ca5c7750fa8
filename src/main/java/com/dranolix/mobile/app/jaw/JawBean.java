package com.dranolix.mobile.app.jaw;

/**
 * A jaw a machine variant can mount: the code shown and stored in settings (e.g. "U") and the
 * jaw code the machine knows it by (e.g. "LU").
 */
public class JawBean {

    private final String code;
    private final String jawCode;

    public JawBean(String code, String jawCode) {
        this.code = code;
        this.jawCode = jawCode;
    }

    public String getCode() {
        return code;
    }
}
