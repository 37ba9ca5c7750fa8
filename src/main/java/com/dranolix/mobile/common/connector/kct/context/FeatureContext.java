/*
 * Declares how feature groups and features are fetched for a tool, each narrowed by a filter
 * object. It extends KctContext, and every method may fail with KctFeatureException or
 * KctUserException.
 */
package com.dranolix.mobile.common.connector.kct.context;

import com.dranolix.mobile.common.connector.kct.exceptions.KctFeatureException;
import com.dranolix.mobile.common.connector.kct.exceptions.KctUserException;
import com.dranolix.mobile.common.connector.kct.feature.Feature;
import com.dranolix.mobile.common.connector.kct.feature.FeatureFilter;
import com.dranolix.mobile.common.connector.kct.feature.FeatureGroup;
import com.dranolix.mobile.common.connector.kct.feature.FeatureGroupFilter;
import com.dranolix.mobile.common.connector.kct.tool.Tool;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;

import java.util.List;

public abstract interface FeatureContext
  extends KctContext
{
  /**
   * The overloads come in pairs, one taking a Tool and one a ToolModelView, so callers holding
   * either form can run the same query.
   */
  public abstract List<FeatureGroup> getFeatureGroups(Tool tool, FeatureGroupFilter filter)
    throws KctFeatureException, KctUserException;

  public abstract List<FeatureGroup> getFeatureGroups(ToolModelView toolModelView, FeatureGroupFilter filter)
    throws KctFeatureException, KctUserException;

  /**
   * These return individual features, not groups, and take a FeatureFilter instead of a
   * FeatureGroupFilter.
   */
  public abstract List<Feature> getFeatures(Tool tool, FeatureFilter filter)
    throws KctFeatureException, KctUserException;

  public abstract List<Feature> getFeatures(ToolModelView toolModelView, FeatureFilter filter)
    throws KctFeatureException, KctUserException;
}
