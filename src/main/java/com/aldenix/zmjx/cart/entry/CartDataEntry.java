/*
 * Plain holder for a cart payload: an api string plus a CartParent, whose map of string keys to
 * CartItem entries each carry an id and a CartFields with an item id and a validity flag.
 * CartParent, CartItem and CartFields are non-static inner classes, so creating one needs an
 * enclosing CartDataEntry instance; none of them holds logic beyond getters and setters.
 */
package com.aldenix.zmjx.cart.entry;

import java.util.Map;

public class CartDataEntry {
    private String api;
    private CartParent data;

    public String getApi() {
        return api;
    }

    public void setApi(String api) {
        this.api = api;
    }

    public CartParent getData() {
        return data;
    }

    public void setData(CartParent data) {
        this.data = data;
    }


    public class CartParent {
        private Map<String, CartItem> data;

        public Map<String, CartItem> getData() {
            return data;
        }

        public void setData(Map<String, CartItem> data) {
            this.data = data;
        }
    }

    public class CartItem {
        private String id;
        private CartFields fields;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public CartFields getFields() {
            return fields;
        }

        public void setFields(CartFields fields) {
            this.fields = fields;
        }
    }

    public class CartFields {
        private String itemId;
        /**
         * Primitive, so a value that is never set reads as false.
         */
        private boolean valid;

        public String getItemId() {
            return itemId;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public boolean isValid() {
            return valid;
        }

        public void setValid(boolean valid) {
            this.valid = valid;
        }
    }
}
