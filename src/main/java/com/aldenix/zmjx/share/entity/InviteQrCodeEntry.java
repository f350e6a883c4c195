/*
 * Holds the response for an invite QR code: the BaseEntry fields plus one nested payload with a QR
 * image URL and an object name. Both levels are plain getter/setter beans with no logic or
 * validation.
 */
package com.aldenix.zmjx.share.entity;

import com.aldenix.zmjx.business.http.model.BaseEntry;

public class InviteQrCodeEntry extends BaseEntry {

    private InviteQrCodeModel entry;

    public InviteQrCodeModel getEntry() {
        return entry;
    }

    public void setEntry(InviteQrCodeModel entry) {
        this.entry = entry;
    }

    public class InviteQrCodeModel {
        private String inviteQrUrl;
        private String objectName;

        public String getInviteQrUrl() {
            return inviteQrUrl;
        }

        public void setInviteQrUrl(String inviteQrUrl) {
            this.inviteQrUrl = inviteQrUrl;
        }

        public String getObjectName() {
            return objectName;
        }

        public void setObjectName(String objectName) {
            this.objectName = objectName;
        }
    }

}
