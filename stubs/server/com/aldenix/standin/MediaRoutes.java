// Part of the stand-in backend (see StandInServer): the media files. The goods videos that data-home.json names
// ("/video/<itemId>.mp4") are served as made-up MP4 files: the container's header alone (ftyp, and moov with its
// movie header giving the length), no picture or sound tracks. Location has no server paths.
package com.aldenix.standin;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

final class MediaRoutes {
    /** The length of every served video. */
    static final int VIDEO_SECONDS = 15;

    private MediaRoutes() {
    }

    static void register(Routes routes, Store store) {
        try {
            JsonObject home = Json.parse(Store.readData("data-home.json")).getAsJsonObject();
            for (JsonObject v : Json.objects(home.get("douyinVideos"))) {
                store.files.put(Json.str(v, "videoUrl").substring(1), mp4(VIDEO_SECONDS));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** An MP4 file of this length in seconds: ftyp, then moov holding only its mvhd (version 0, time scale 1000). */
    static byte[] mp4(int seconds) {
        ByteBuffer b = ByteBuffer.allocate(24 + 8 + 108);
        b.putInt(24).put(ascii("ftyp")).put(ascii("isom")).putInt(0x200).put(ascii("isom")).put(ascii("mp41"));
        b.putInt(8 + 108).put(ascii("moov"));
        b.putInt(108).put(ascii("mvhd")).putInt(0).putInt(0).putInt(0).putInt(1000).putInt(seconds * 1000);
        b.putInt(0x00010000).putShort((short) 0x0100).put(new byte[10]);
        for (int m : new int[]{0x00010000, 0, 0, 0, 0x00010000, 0, 0, 0, 0x40000000}) b.putInt(m);
        b.put(new byte[24]).putInt(1);
        return b.array();
    }

    private static byte[] ascii(String s) {
        return s.getBytes(StandardCharsets.US_ASCII);
    }
}
