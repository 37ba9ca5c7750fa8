/*
 * Holds three strings describing a database: a revision, a version and an md5 value, each read and
 * written through its own getter and setter, with no checks or conversion on any value.
 */
package com.dranolix.remote.search.info.domain;

public class DatabaseVersionSDO {
    private String dbRevision;
    private String dbVersion;
    private String md5;

    public String getDbVersion() {
        return this.dbVersion;
    }

    public void setDbVersion(String dbVersion) {
        this.dbVersion = dbVersion;
    }

    public String getDbRevision() {
        return this.dbRevision;
    }

    public void setDbRevision(String dbRevision) {
        this.dbRevision = dbRevision;
    }

    public String getMd5() {
        return this.md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }
}
