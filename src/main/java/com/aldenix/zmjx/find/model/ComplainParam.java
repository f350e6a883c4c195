package com.aldenix.zmjx.find.model;

/**
 * Request body for submitComplain: the chosen complaint type text and the material it is about.
 */
public class ComplainParam {
    private String complaintType;
    private int materialId;

    public void setComplaintType(String complaintType) {
        this.complaintType = complaintType;
    }

    public void setMaterialId(int materialId) {
        this.materialId = materialId;
    }
}
