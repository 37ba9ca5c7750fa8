/*
 * Pairs each publish state with a fixed integer id and looks up a state by its id.
 */
package com.dranolix.remote.search.security;

public enum PublishStateSDO {
    Private(0),
    Public(1),
    ToLicense(2),
    NotVisible(3),
    Custom(4)
    ;
    
    
    private final int id;
    private PublishStateSDO(int id) {
        this.id = id;
    }
    public final int getId() {
        return id;
    }
    /**
     * Scans values() in declaration order, so getById(2) gives ToLicense; a null id, or any id
     * outside 0 to 4, gives null.
     */
    public static final PublishStateSDO getById(Integer id) {
        if (id == null) {
            return null;
        }
        
        for (PublishStateSDO p : PublishStateSDO.values()) {
            if (p.getId() == id) {
                return p;
            }
        }
        return null;
    }
    
}
