package com.dranolix.mobile.app.gui.features;

import com.dranolix.mobile.app.gui.features.adapter.FeatureAdapterRecycler;
import com.dranolix.mobile.common.connector.kct.feature.Feature;

import java.util.List;

/**
 * One group of features shown by ProductFeaturesFragment: the group name (a translation key),
 * its features and the adapter that shows them.
 */
public class FeaturesRecyclerBean {

    private List<Feature> featureList;
    private String name;
    private FeatureAdapterRecycler featureAdapterRecycler;

    public FeaturesRecyclerBean(List<Feature> featureList, String name) {
        this.featureList = featureList;
        this.name = name;
    }

    public List<Feature> getFeatureList() {
        return featureList;
    }

    public String getName() {
        return name;
    }

    public FeatureAdapterRecycler getFeatureAdapterRecycler() {
        return featureAdapterRecycler;
    }

    public void setFeatureAdapterRecycler(FeatureAdapterRecycler featureAdapterRecycler) {
        this.featureAdapterRecycler = featureAdapterRecycler;
    }
}
