/*
 * Groups the string keys passed along with routes, one nested interface per destination, so that
 * sender and receiver read the same constants. Each nested field is implicitly a public static
 * final string.
 */
package com.aldenix.zmjx.business.route;

public interface RouterKeys {

    /**
     * Every login key starts with "login.", which keeps these keys apart from the unprefixed keys
     * of the other groups when they share one bundle.
     */
    interface login {
        String back = "login.back";
        String router = "login.router";
        String extras = "login.extras";
        String url = "login.url";
        String necessary = "login.necessary";
    }

    /**
     * These two keys have no prefix, so they match any other extra that uses the same plain name.
     */
    interface showImages {
        String position = "position";
        String urls = "urls";
    }

    interface webView {
        String url = "open_url";
    }

    interface share {
        String KEY_TAB = "key_tab";
        String KEY_ID = "key_id";
        String KEY_WORDS = "key_words";
        String KEY_QR_STR = "key_qr";
        String KEY_IMAGES = "key_images";
        String KEY_SHARE_TYPE = "key_share_type";
        String KEY_WATER_MASK = "key_water_mask";
        String KEY_PARAMS="key_params";
    }

    interface mediaVideoPlayer {
        String mediaUrl = "media.url";
    }

    interface location {
        String KEY_D_LON = "key_d_lon";
        String KEY_D_LAT = "key_d_lat";
        String KEY_D_NAME = "key_d_name";
    }

    interface poster{
        String card_type = "card_type";
        String free_qr="free_qr";
        String card_qr="card_qr";
    }
}
