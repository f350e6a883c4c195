package com.aldenix.zmjx.activities.model;

/**
 * Response payload of upLoadImg: the address of the stored file.
 */
public class FileModel {

    private String fileUrl;

    public String getFileUrl() {
        return fileUrl;
    }
}
