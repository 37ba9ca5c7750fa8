package com.dranolix.mobile.app.user.profile.products;

/**
 * A kit feature of a product and whether it is active on it.
 */
@Deprecated
public class FeatureOld {

    private final FeatureEnumOld feature;
    private final boolean active;

    public FeatureOld(FeatureEnumOld feature, boolean active) {
        this.feature = feature;
        this.active = active;
    }

    public FeatureEnumOld getFeature() {
        return feature;
    }

    public String getDescription() {
        return feature.getDescription();
    }

    public boolean isActive() {
        return active;
    }
}
