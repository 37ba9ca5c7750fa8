/*
 * Lists the two mobile platforms, Android and iOS.
 */
package com.dranolix.remote.service.version.impl;

public enum ApplicationType {
    ANDROID,
    IOS;
}
