/*
 * Wraps the key data service's advanced search endpoints, one method each, all built the same way.
 * The arguments become query pairs through ApiClient.query, the shared ApiClient runs the GET with
 * machineData as a header, and Gson reads the JSON array into a typed list. Calls share no state
 * beyond the client, so they may run in any order. An empty answer body gives null rather than an
 * empty list. Any non-2xx status, failed connection or unreadable JSON surfaces as ApiException,
 * with the status in getCode, or 0 when no answer came.
 */
package com.dranolix.ws.data.client.swagger.api;

import com.dranolix.ws.data.client.swagger.ApiClient;
import com.dranolix.ws.data.client.swagger.ApiException;
import com.dranolix.ws.data.client.swagger.model.CardDTO;
import com.dranolix.ws.data.client.swagger.model.CodeMatchAndSerialNumberDTO;
import com.dranolix.ws.data.client.swagger.model.CylinderDTO;
import com.dranolix.ws.data.client.swagger.model.KeyBlankDTO;
import com.dranolix.ws.data.client.swagger.model.KeyBlankManufacturerDataDTO;
import com.dranolix.ws.data.client.swagger.model.KeyTypeDTO;
import com.dranolix.ws.data.client.swagger.model.MakeDTO;
import com.dranolix.ws.data.client.swagger.model.ModelWithBrandDTO;
import com.dranolix.ws.data.client.swagger.model.RegionDTO;
import com.dranolix.ws.data.client.swagger.model.SerialNumberDTO;
import com.dranolix.ws.data.client.swagger.model.YearRangeDTO;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Key data service: advanced search; filters is the JSON array of the chosen conditions. Each call also sends the linked machine's data.
 */
public class AdvancedSearchApi {

  /**
   * The one client every call goes through; its base path, token, default headers and timeouts
   * apply to all endpoints here.
   */
  private ApiClient apiClient;

  public AdvancedSearchApi() {
    // The default client has no base path, and each URL is basePath plus the endpoint path, so
    // setApiClient must supply a configured client before the first call.
    this.apiClient = new ApiClient();
  }

  public void setApiClient(ApiClient apiClient) {
    // Stores the reference, so later changes to that client's token, headers or timeouts also
    // apply to these calls.
    this.apiClient = apiClient;
  }

  /**
   * GET /advanced/results: serial numbers that meet the filters.
   */
  public List<SerialNumberDTO> getCompatibleResults(String machineSet, String keyFamilySet, Integer aliasTypeId, Integer regionId, String filters, Integer languageId, String machineData) throws ApiException {
    // Only endpoint that also sends aliasTypeId and languageId. A null argument is left out of the
    // URL rather than sent empty: regionId null and languageId 3 give a query with no regionId
    // pair that ends in languageId=3. The anonymous TypeToken subclass keeps the
    // List<SerialNumberDTO> element type at run time, so Gson builds SerialNumberDTO objects
    // rather than plain maps.
    return apiClient.get("/advanced/results", ApiClient.query("machineSet", machineSet, "keyFamilySet", keyFamilySet, "aliasTypeId", aliasTypeId, "regionId", regionId, "filters", filters, "languageId", languageId), machineData, new TypeToken<List<SerialNumberDTO>>() {}.getType());
  }

  /**
   * GET /advanced/keyTypes: key types of the results.
   */
  public List<KeyTypeDTO> getCompatibleKeyTypes(String machineSet, String keyFamilySet, Integer regionId, String filters, String machineData) throws ApiException {
    // Same five filter arguments as most endpoints here; the pairs keep the order given because
    // query builds a LinkedHashMap.
    return apiClient.get("/advanced/keyTypes", ApiClient.query("machineSet", machineSet, "keyFamilySet", keyFamilySet, "regionId", regionId, "filters", filters), machineData, new TypeToken<List<KeyTypeDTO>>() {}.getType());
  }

  /**
   * GET /advanced/cylinderManufacturers: cylinder manufacturers of the results.
   */
  public List<CylinderDTO> getCompatibleCylinderManufacturers(String machineSet, String keyFamilySet, Integer regionId, String filters, String machineData) throws ApiException {
    // Returns the service DTOs as read; this call does no mapping to the search domain types.
    return apiClient.get("/advanced/cylinderManufacturers", ApiClient.query("machineSet", machineSet, "keyFamilySet", keyFamilySet, "regionId", regionId, "filters", filters), machineData, new TypeToken<List<CylinderDTO>>() {}.getType());
  }

  /**
   * GET /advanced/axisCuts: axis cuts of the results.
   */
  public List<String> getCompatibleAxisCuts(String machineSet, String keyFamilySet, Integer regionId, String filters, String machineData) throws ApiException {
    // Axis cuts come back as bare strings, so each element is read as a String with no wrapper
    // type.
    return apiClient.get("/advanced/axisCuts", ApiClient.query("machineSet", machineSet, "keyFamilySet", keyFamilySet, "regionId", regionId, "filters", filters), machineData, new TypeToken<List<String>>() {}.getType());
  }

  /**
   * GET /advanced/lockSystems: lock systems of the results.
   */
  public List<String> getCompatibleLockSystems(String machineSet, String keyFamilySet, Integer regionId, String filters, String machineData) throws ApiException {
    // Like axis cuts, lock systems are plain strings.
    return apiClient.get("/advanced/lockSystems", ApiClient.query("machineSet", machineSet, "keyFamilySet", keyFamilySet, "regionId", regionId, "filters", filters), machineData, new TypeToken<List<String>>() {}.getType());
  }

  /**
   * GET /advanced/regions: regions of the results.
   */
  public List<RegionDTO> getCompatibleRegions(String machineSet, String keyFamilySet, Integer regionId, String filters, String machineData) throws ApiException {
    // An empty JSON array gives an empty list while an empty body gives null, so callers need to
    // handle both.
    return apiClient.get("/advanced/regions", ApiClient.query("machineSet", machineSet, "keyFamilySet", keyFamilySet, "regionId", regionId, "filters", filters), machineData, new TypeToken<List<RegionDTO>>() {}.getType());
  }

  /**
   * GET /advanced/cardInstances: cards of the results.
   */
  public List<CardDTO> getCompatibleCardInstances(String machineSet, String keyFamilySet, Integer regionId, String filters, String machineData) throws ApiException {
    // A null machineData leaves the machineData header out of the request entirely.
    return apiClient.get("/advanced/cardInstances", ApiClient.query("machineSet", machineSet, "keyFamilySet", keyFamilySet, "regionId", regionId, "filters", filters), machineData, new TypeToken<List<CardDTO>>() {}.getType());
  }

  /**
   * GET /advanced/keyblankManufacturers: key blank manufacturers of the results, or of the given blank.
   */
  public List<KeyBlankManufacturerDataDTO> getCompatibleKeyblankManufacturers(String machineSet, String keyFamilySet, Integer regionId, String filters, Integer forceKeyblankId, String machineData) throws ApiException {
    // forceKeyblankId is the last pair; when null it is dropped, and the request then carries only
    // the five shared arguments.
    return apiClient.get("/advanced/keyblankManufacturers", ApiClient.query("machineSet", machineSet, "keyFamilySet", keyFamilySet, "regionId", regionId, "filters", filters, "forceKeyblankId", forceKeyblankId), machineData, new TypeToken<List<KeyBlankManufacturerDataDTO>>() {}.getType());
  }

  /**
   * GET /advanced/keyblanks: key blanks of the results, or of the given manufacturer.
   */
  public List<KeyBlankDTO> getCompatibleKeyblanks(String machineSet, String keyFamilySet, Integer regionId, String filters, Integer forceKeyblankManufacturerId, String machineData) throws ApiException {
    // Mirror of the manufacturer call: a null forceKeyblankManufacturerId drops that pair from the
    // query.
    return apiClient.get("/advanced/keyblanks", ApiClient.query("machineSet", machineSet, "keyFamilySet", keyFamilySet, "regionId", regionId, "filters", filters, "forceKeyblankManufacturerId", forceKeyblankManufacturerId), machineData, new TypeToken<List<KeyBlankDTO>>() {}.getType());
  }

  /**
   * GET /advanced/vehicleBrands: vehicle makes of the results.
   */
  public List<MakeDTO> getCompatibleVehicleBrands(String machineSet, String keyFamilySet, Integer regionId, String filters, String machineData) throws ApiException {
    // Makes, models and year ranges take the same five query pairs and differ only in path and
    // element type.
    return apiClient.get("/advanced/vehicleBrands", ApiClient.query("machineSet", machineSet, "keyFamilySet", keyFamilySet, "regionId", regionId, "filters", filters), machineData, new TypeToken<List<MakeDTO>>() {}.getType());
  }

  /**
   * GET /advanced/vehicleModels: vehicle models of the results.
   */
  public List<ModelWithBrandDTO> getCompatibleVehicleModels(String machineSet, String keyFamilySet, Integer regionId, String filters, String machineData) throws ApiException {
    return apiClient.get("/advanced/vehicleModels", ApiClient.query("machineSet", machineSet, "keyFamilySet", keyFamilySet, "regionId", regionId, "filters", filters), machineData, new TypeToken<List<ModelWithBrandDTO>>() {}.getType());
  }

  /**
   * GET /advanced/vehicleYearRange: year ranges of the results.
   */
  public List<YearRangeDTO> getCompatibleVehicleYearRange(String machineSet, String keyFamilySet, Integer regionId, String filters, String machineData) throws ApiException {
    return apiClient.get("/advanced/vehicleYearRange", ApiClient.query("machineSet", machineSet, "keyFamilySet", keyFamilySet, "regionId", regionId, "filters", filters), machineData, new TypeToken<List<YearRangeDTO>>() {}.getType());
  }

  /**
   * GET /advanced/codes: results whose codes match a code.
   */
  public List<CodeMatchAndSerialNumberDTO> getCompatibleCodes(String machineSet, String keyFamilySet, String code, Integer regionId, String filters, String machineData) throws ApiException {
    // code sits between keyFamilySet and regionId in the query; a null code drops that pair, so
    // the service then gets no code to match.
    return apiClient.get("/advanced/codes", ApiClient.query("machineSet", machineSet, "keyFamilySet", keyFamilySet, "code", code, "regionId", regionId, "filters", filters), machineData, new TypeToken<List<CodeMatchAndSerialNumberDTO>>() {}.getType());
  }
}
