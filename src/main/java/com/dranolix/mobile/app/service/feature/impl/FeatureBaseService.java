/*
 * Shared feature-lookup logic that every concrete feature service inherits. Subclasses supply the
 * single-filter getFeatures overloads, and the methods here build on them. getFeature keeps a
 * result only when exactly one feature matches. getFeatureStatus turns that result into a
 * FeatureStatus. The list-of-filters getFeatures runs one lookup per filter and joins the results.
 * The only shared state is the connector handed in by either constructor.
 */
package com.dranolix.mobile.app.service.feature.impl;

import android.content.Context;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.feature.FeatureStatus;
import com.dranolix.mobile.app.service.ServiceBase;
import com.dranolix.mobile.app.service.feature.FeatureService;
import com.dranolix.mobile.common.connector.kct.KctConnector;
import com.dranolix.mobile.common.connector.kct.exceptions.KctFeatureException;
import com.dranolix.mobile.common.connector.kct.exceptions.KctUserException;
import com.dranolix.mobile.common.connector.kct.feature.Feature;
import com.dranolix.mobile.common.connector.kct.feature.FeatureCode;
import com.dranolix.mobile.common.connector.kct.feature.FeatureFilter;
import com.dranolix.mobile.common.connector.kct.tool.Tool;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;

import java.util.ArrayList;
import java.util.List;

public abstract class FeatureBaseService extends ServiceBase implements FeatureService {

    private final static String TAG = "FeatureService";

    @Override
    protected String getTAG() {
        return TAG;
    }

    protected FeatureBaseService(final MainContext mainContext, final KctConnector kctConnector, boolean debug) {
        super(mainContext, debug);
        this.kctConnector = kctConnector;
    }

    protected FeatureBaseService(final Context context, final KctConnector kctConnector, boolean debug) {
        super(context, debug);
        this.kctConnector = kctConnector;
    }

    /**
     * Set by both constructors and used by subclasses to reach the connector's feature context; it
     * is protected and not final, so a subclass could replace it later.
     */
    protected KctConnector kctConnector;

    /**
     * Empty here; FeatureBusinessService overrides it with another empty body.
     */
    @Override
    public void deleteSavedData() {

    }

    @Override
    public Feature getFeature(final Tool tool, final FeatureFilter featureFilter) throws KctFeatureException, KctUserException {
        Feature feature = null;
        List<Feature> list = getFeatures(tool, featureFilter);
        // A feature is returned only when exactly one matches: zero matches, two or more matches
        // and a null list all give null, so callers cannot tell "none" from "ambiguous".
        if (list!=null && list.size()==1) {
            feature = list.get(0);
        }
        return feature;
    }

    @Override
    public Feature getFeature(ToolModelView toolModelView, FeatureFilter featureFilter) throws KctFeatureException, KctUserException {
        Feature feature = null;
        // Unlike the Tool overload, a null view or filter returns null at once and never reaches
        // the subclass lookup.
        if (toolModelView!=null && featureFilter!=null) {
            List<Feature> list = getFeatures(toolModelView, featureFilter);
            if (list != null && list.size() == 1) {
                feature = list.get(0);
            }
        }
        return feature;
    }

    @Override
    public FeatureStatus getFeatureStatus(final ToolModelView toolModelView, final FeatureFilter featureFilter) throws KctFeatureException, KctUserException {
        FeatureStatus featureStatus = null;
        final Feature feature = getFeature(toolModelView, featureFilter);
        // Null covers both a missing feature and an ambiguous match (two or more hits), and both
        // report NOTREADY.
        if (feature == null) {
            featureStatus = FeatureStatus.NOTREADY;
        } else {
            featureStatus = feature.isActive() ? FeatureStatus.READY_AND_ACTIVE : FeatureStatus.READY_BUT_NOT_ACTIVE;
        }
        return featureStatus;
    }

    @Override
    public FeatureStatus getFeatureStatus(final ToolModelView toolModelView, final FeatureCode featureCode) throws KctFeatureException, KctUserException {
        FeatureStatus featureStatus = null;
        // Builds a new filter with only the code set, so any other filter options keep the
        // defaults of a fresh FeatureFilter.
        final FeatureFilter featureFilter = new FeatureFilter();
        featureFilter.setFeatureCode(featureCode);
        featureStatus = getFeatureStatus(toolModelView, featureFilter);
        return featureStatus;
    }

    @Override
    public List<Feature> getFeatures(final Tool tool, final List<FeatureFilter> listFeatureFilter) throws KctFeatureException, KctUserException {
        List<Feature> features = new ArrayList<>();
        // Never returns null: a null tool, or a null or empty filter list, gives an empty list.
        if (tool!=null && listFeatureFilter!=null && listFeatureFilter.size()>0) {
            List<Feature> f = null;
            for(FeatureFilter featureFilter : listFeatureFilter) {
                f = getFeatures(tool, featureFilter);
                // Results are joined in filter order and duplicates are kept, so a feature matched
                // by two filters appears twice.
                if (f!=null && f.size()>0) {
                    features.addAll(f);
                }
            }
        }
        return features;
    }

    @Override
    public List<Feature> getFeatures(final ToolModelView toolModelView, final List<FeatureFilter> listFeatureFilter) throws KctFeatureException, KctUserException {
        // A view without a tool gives an empty list; otherwise lookup goes through the tool alone
        // and ignores the rest of the view.
        if (toolModelView!=null && toolModelView.getTool()!=null) {
            return getFeatures(toolModelView.getTool(), listFeatureFilter);
        } else {
            return new ArrayList<>();
        }
    }
}
