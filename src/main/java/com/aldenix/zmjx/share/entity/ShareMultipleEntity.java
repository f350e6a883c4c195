/*
 * Carries a multi-image share response: the BaseEntry fields plus a static nested payload with one
 * wxPic string and a list of image strings, all plain accessors.
 */
package com.aldenix.zmjx.share.entity;

import com.aldenix.zmjx.business.http.model.BaseEntry;

import java.util.ArrayList;

public class ShareMultipleEntity extends BaseEntry {

    private MultipleImageEntry entry;

    public MultipleImageEntry getEntry() {
        return entry;
    }

    public void setEntry(MultipleImageEntry entry) {
        this.entry = entry;
    }

    public static class MultipleImageEntry {

        private String wxPic;
        /**
         * Stays null until setImgs is called; getImgs hands back this same list object, not a
         * copy.
         */
        private ArrayList<String> imgs;

        public String getWxPic() {
            return wxPic;
        }

        public void setWxPic(String wxPic) {
            this.wxPic = wxPic;
        }

        public ArrayList<String> getImgs() {
            return imgs;
        }

        public void setImgs(ArrayList<String> imgs) {
            this.imgs = imgs;
        }
    }

}
