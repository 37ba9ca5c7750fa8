package com.dranolix.mobile.app.gui.diagnosis;

/**
 * One row of the diagnosis status lists: a name and a LED state. A reading of true lights the
 * LED, false shows it off, and null (no reading) shows it disabled.
 */
public class MachineStatusInputBean {

    /**
     * LED states, each with the image DiagnosisSpecificAdapter shows.
     */
    public enum StatusInputs {
        ON(android.R.drawable.presence_online),
        OFF(android.R.drawable.presence_busy),
        DISABLE(android.R.drawable.presence_invisible);

        private final int imageId;

        StatusInputs(int imageId) {
            this.imageId = imageId;
        }

        public int getImageId() {
            return imageId;
        }
    }

    private String name;
    private StatusInputs status;

    public MachineStatusInputBean(String name, StatusInputs status) {
        this.name = name;
        this.status = status;
    }

    public MachineStatusInputBean(String name, Boolean status) {
        this.name = name;
        setStatus(status);
    }

    public String getName() {
        return name;
    }

    public StatusInputs getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        if (status == null) {
            this.status = StatusInputs.DISABLE;
        } else {
            this.status = status ? StatusInputs.ON : StatusInputs.OFF;
        }
    }
}
