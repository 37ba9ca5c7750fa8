package com.dranolix.remote.service.info;

/**
 * Name, description and version that a web service reports under /actuator/info.
 */
public class WsInfoBean {

    private final String name;
    private final String description;
    private final String version;

    public WsInfoBean(String name, String description, String version) {
        this.name = name;
        this.description = description;
        this.version = version;
    }

    @Override
    public String toString() {
        return "WsInfoBean [name=" + name + ", description=" + description + ", version=" + version + "]";
    }
}
