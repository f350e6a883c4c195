/*
 * Holds one TokenModel as the entry payload on top of BaseEntry; the getter and setter only read
 * and write that field.
 */
package com.aldenix.zmjx.login.entry;

import com.aldenix.zmjx.business.http.model.BaseEntry;
import com.aldenix.zmjx.login.model.TokenModel;

public class TokenEntry extends BaseEntry {
    private TokenModel entry;

    public TokenModel getEntry() {
        return entry;
    }

    public void setEntry(TokenModel entry) {
        this.entry = entry;
    }
}
