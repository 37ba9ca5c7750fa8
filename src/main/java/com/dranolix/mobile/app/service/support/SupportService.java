/*
 * Declares the support service contract: a single lookup that returns the support phone number.
 */
package com.dranolix.mobile.app.service.support;

import com.dranolix.mobile.app.service.Service;

public interface SupportService extends Service {

    String getSupportPhoneNumber();
}
