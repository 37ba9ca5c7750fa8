package com.dranolix.mobile.app.database.archive.bean;

/**
 * Version of the data format of a saved archive bean.
 */
class ArchiveVersion {
    /**
     * Default version given to every newly constructed ArchiveBean; visible only within this
     * package.
     */
    protected static final String VERSION_STD = "std_1.0.0"; //NON-NLS
}
