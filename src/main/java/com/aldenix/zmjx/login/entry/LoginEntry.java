/*
 * Holds one UserModel as the entry payload on top of BaseEntry; the getter and setter only read
 * and write that field.
 */
package com.aldenix.zmjx.login.entry;

import com.aldenix.zmjx.business.http.model.BaseEntry;
import com.aldenix.zmjx.login.model.UserModel;

public class LoginEntry extends BaseEntry {
    private UserModel entry;

    public UserModel getEntry() {
        return entry;
    }

    public void setEntry(UserModel entry) {
        this.entry = entry;
    }
}
