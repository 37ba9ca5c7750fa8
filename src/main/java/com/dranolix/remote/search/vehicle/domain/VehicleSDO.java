/*
 * Empty abstract base extended by BrandSDO and ModelSDO.
 */
package com.dranolix.remote.search.vehicle.domain;

public abstract class VehicleSDO {

}
