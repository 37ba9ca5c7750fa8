/*
 * Declares a service operation that returns the base directory path for log files.
 */
package com.dranolix.mobile.app.service.util;

import com.dranolix.mobile.app.service.Service;

public interface PathService extends Service {
    public String getLogBasePath();
}
