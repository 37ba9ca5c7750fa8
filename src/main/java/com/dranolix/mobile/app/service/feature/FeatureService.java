/*
 * Declares the feature lookup contract. Features and feature groups can be fetched for either a
 * tool model view or a Tool, and status for a tool model view only. Feature lookups come as a
 * single result or a list, and list lookups accept either one filter or a list of filters. Every
 * method may throw KctFeatureException or KctUserException.
 */
package com.dranolix.mobile.app.service.feature;

import com.dranolix.mobile.app.feature.FeatureStatus;
import com.dranolix.mobile.app.service.Service;
import com.dranolix.mobile.common.connector.kct.exceptions.KctFeatureException;
import com.dranolix.mobile.common.connector.kct.exceptions.KctUserException;
import com.dranolix.mobile.common.connector.kct.feature.Feature;
import com.dranolix.mobile.common.connector.kct.feature.FeatureCode;
import com.dranolix.mobile.common.connector.kct.feature.FeatureFilter;
import com.dranolix.mobile.common.connector.kct.feature.FeatureGroup;
import com.dranolix.mobile.common.connector.kct.feature.FeatureGroupFilter;
import com.dranolix.mobile.common.connector.kct.tool.Tool;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;

import java.util.List;

public interface FeatureService extends Service {
  /*
   * FEATURES
   */
  Feature getFeature(ToolModelView toolModel, FeatureFilter featureFilter)
      throws KctFeatureException, KctUserException;

  /**
   * Tool counterpart of the lookup above; status lookups have no Tool form.
   */
  Feature getFeature(Tool tool, FeatureFilter featureFilter) throws KctFeatureException, KctUserException;

  List<Feature> getFeatures(ToolModelView toolModel, FeatureFilter featureFilter)
      throws KctFeatureException, KctUserException;

  /**
   * Takes a list of filters in place of a single one.
   */
  List<Feature> getFeatures(ToolModelView toolModel, List<FeatureFilter> features)
      throws KctFeatureException, KctUserException;

  List<Feature> getFeatures(Tool tool, FeatureFilter featureFilter) throws KctFeatureException, KctUserException;

  List<Feature> getFeatures(Tool tool, List<FeatureFilter> features) throws KctFeatureException, KctUserException;

  /*
   * FEATURE GROUPS
   */
  List<FeatureGroup> getFeatureGroups(ToolModelView toolModel, FeatureGroupFilter featureGroupFilter)
      throws KctFeatureException, KctUserException;

  /**
   * Tool counterpart of the group lookup above, with the same filter type.
   */
  List<FeatureGroup> getFeatureGroups(Tool tool, FeatureGroupFilter featureGroupFilter)
      throws KctFeatureException, KctUserException;

  /*
   * FEATURE STATUS
   */
  FeatureStatus getFeatureStatus(ToolModelView toolModel, FeatureFilter featureGroupFilter)
      throws KctFeatureException, KctUserException;

  /**
   * Looks up status directly by feature code rather than through a filter.
   */
  FeatureStatus getFeatureStatus(ToolModelView toolModel, FeatureCode featureCode)
      throws KctFeatureException, KctUserException;
}
