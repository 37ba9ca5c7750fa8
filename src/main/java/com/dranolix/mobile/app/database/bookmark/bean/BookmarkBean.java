/*
 * Holds one bookmark row as a mutable bean with a no-argument constructor and a getter and setter
 * per field. BookmarkDao_Impl names each stored field explicitly when it binds the insert and when
 * it rebuilds beans from a cursor. BookmarkDatabase_Impl lists the same columns in its CREATE
 * TABLE and in its schema check. A new field is therefore only persisted once all three places are
 * extended together.
 */
package com.dranolix.mobile.app.database.bookmark.bean;

import com.dranolix.remote.search.sn.domain.AliasTypeSDO;

/**
 * One bookmark of a user on a machine: a series (objectId is the series id) or a card (objectId is
 * the card instance id), with the alias shown for it (-1 when it has none) and the alias type it
 * belongs to. aliasType is not stored: the bookmark service fills it when it reads the bookmarks.
 * The id is 0 until the row is stored.
 */
public class BookmarkBean {
    /**
     * Saving with 0 lets SQLite pick the key. save returns that key but does not write it back
     * here, so the bean keeps 0 unless the caller sets it or reloads the row with findByRowId.
     */
    private int id;
    private String user;
    private String machineSerialNumber;
    private String machineVariant;
    /**
     * Matches BookmarkType ids; BookmarkType.getTypeById gives null for any other value, including
     * the default 0.
     */
    private int bookmarkTypeId;
    private int aliasTypeId;
    private int objectId;
    private int objectAliasId;
    private String name;
    private String axisCuts;
    private String notes;

    /**
     * Not a table column: the DAO neither binds nor reads it, so every bean from find or
     * findByRowId has it null until it is set.
     */
    private AliasTypeSDO aliasType;

    public BookmarkBean() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getMachineSerialNumber() {
        return machineSerialNumber;
    }

    public void setMachineSerialNumber(String machineSerialNumber) {
        this.machineSerialNumber = machineSerialNumber;
    }

    public String getMachineVariant() {
        return machineVariant;
    }

    public void setMachineVariant(String machineVariant) {
        this.machineVariant = machineVariant;
    }

    public int getBookmarkTypeId() {
        return bookmarkTypeId;
    }

    public void setBookmarkTypeId(int bookmarkTypeId) {
        this.bookmarkTypeId = bookmarkTypeId;
    }

    public int getAliasTypeId() {
        return aliasTypeId;
    }

    public void setAliasTypeId(int aliasTypeId) {
        this.aliasTypeId = aliasTypeId;
    }

    public int getObjectId() {
        return objectId;
    }

    public void setObjectId(int objectId) {
        this.objectId = objectId;
    }

    public int getObjectAliasId() {
        return objectAliasId;
    }

    public void setObjectAliasId(int objectAliasId) {
        this.objectAliasId = objectAliasId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAxisCuts() {
        return axisCuts;
    }

    public void setAxisCuts(String axisCuts) {
        this.axisCuts = axisCuts;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public AliasTypeSDO getAliasType() {
        return aliasType;
    }

    public void setAliasType(AliasTypeSDO aliasType) {
        this.aliasType = aliasType;
    }

    /**
     * Lists every stored column but not aliasType; a null string shows as null inside the quotes.
     */
    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("BookmarkBean{");
        sb.append("id=").append(id);
        sb.append(", user='").append(user).append('\'');
        sb.append(", machineSerialNumber='").append(machineSerialNumber).append('\'');
        sb.append(", machineVariant='").append(machineVariant).append('\'');
        sb.append(", bookmarkTypeId=").append(bookmarkTypeId);
        sb.append(", aliasTypeId=").append(aliasTypeId);
        sb.append(", objectId=").append(objectId);
        sb.append(", objectAliasId=").append(objectAliasId);
        sb.append(", name='").append(name).append('\'');
        sb.append(", axisCuts='").append(axisCuts).append('\'');
        sb.append(", notes='").append(notes).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
