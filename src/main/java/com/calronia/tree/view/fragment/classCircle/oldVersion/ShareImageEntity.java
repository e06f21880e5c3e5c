/*
 * Serializable holder for a share-image setup: an id, a product name, a share id, a type, an
 * enable flag, and top and foot image URLs each with a length and a width. Every field has a plain
 * getter and setter with no checks, so nulls and any int values are stored as given.
 */
package com.calronia.tree.view.fragment.classCircle.oldVersion;

import java.io.Serializable;

public class ShareImageEntity implements Serializable {

    private String id;
    private String productName;
    private String shareId;
    private String topUrl;
    private String footUrl;
    private String type;
    /**
     * The enable flag is kept as a String, so callers compare text rather than test a boolean; it
     * is null until set.
     */
    private String isEnable;
    /**
     * The sizes are primitive ints, so an unset size reads as 0 rather than null.
     */
    private int topLong;
    private int topWidth;
    private int footLong;
    private int footWidth;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getShareId() {
        return shareId;
    }

    public void setShareId(String shareId) {
        this.shareId = shareId;
    }

    public String getTopUrl() {
        return topUrl;
    }

    public void setTopUrl(String topUrl) {
        this.topUrl = topUrl;
    }

    public String getFootUrl() {
        return footUrl;
    }

    public void setFootUrl(String footUrl) {
        this.footUrl = footUrl;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIsEnable() {
        return isEnable;
    }

    public void setIsEnable(String isEnable) {
        this.isEnable = isEnable;
    }

    public int getTopLong() {
        return topLong;
    }

    public void setTopLong(int topLong) {
        this.topLong = topLong;
    }

    public int getTopWidth() {
        return topWidth;
    }

    public void setTopWidth(int topWidth) {
        this.topWidth = topWidth;
    }

    public int getFootLong() {
        return footLong;
    }

    public void setFootLong(int footLong) {
        this.footLong = footLong;
    }

    public int getFootWidth() {
        return footWidth;
    }

    public void setFootWidth(int footWidth) {
        this.footWidth = footWidth;
    }
}
