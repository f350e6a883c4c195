package com.aldenix.zmjx.find.model;

/**
 * One complaint type offered by getComplainTypes. The text is both shown and sent back.
 */
public class ComplainType {
    private String complaintType;

    public String getComplaintType() {
        return complaintType;
    }
}
