/*
 * Pairs a content type with a material id as plain int fields, each 0 until its setter is called.
 */
package com.aldenix.zmjx.find.model;

public class OneClickPublishParam {
    private int contentType;
    private int materialId;

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public int getMaterialId() {
        return materialId;
    }

    public void setMaterialId(int materialId) {
        this.materialId = materialId;
    }
}
