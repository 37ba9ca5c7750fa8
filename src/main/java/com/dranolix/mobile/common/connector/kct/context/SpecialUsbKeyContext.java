/*
 * Declares a single status lookup that maps SpecialUsbKeyData to a SpecialUsbKeyStatus. It may
 * throw KctSpecialUsbException or KctUserException.
 */
package com.dranolix.mobile.common.connector.kct.context;

import com.dranolix.mobile.common.connector.kct.exceptions.KctSpecialUsbException;
import com.dranolix.mobile.common.connector.kct.exceptions.KctUserException;
import com.dranolix.mobile.common.connector.kct.special.usbkey.SpecialUsbKeyData;
import com.dranolix.mobile.common.connector.kct.special.usbkey.SpecialUsbKeyStatus;

public abstract interface SpecialUsbKeyContext
  extends KctContext
{
  public abstract SpecialUsbKeyStatus getStatus(SpecialUsbKeyData data)
    throws KctSpecialUsbException, KctUserException;
}
