/*
 * Mutable, serializable holder that pairs an image string with an array of bucket items; the
 * constructor sets both, and the setters replace them, storing and returning the array reference
 * as given.
 */
package com.dranolix.ws.cad.svc;

import java.io.Serializable;

public class SdkwKeyImageData implements Serializable {
    private String image;
    private SdkwBucketItem[] buckets;

    public SdkwKeyImageData(String image, SdkwBucketItem[] buckets) {
        this.image = image;
        this.buckets = buckets;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public SdkwBucketItem[] getBuckets() {
        return buckets;
    }

    public void setBuckets(SdkwBucketItem[] buckets) {
        this.buckets = buckets;
    }
}
