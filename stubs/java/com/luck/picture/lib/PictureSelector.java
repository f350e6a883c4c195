// Stand-in for PictureSelector 2.x (com.luck.picture.lib), not served pre-AndroidX by Maven Central: entry point; starts the picker
// (PictureSelectorActivity) and reads its result.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    static final String EXTRA_RESULT_MEDIA = "extra_result_media";

    final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /** mimeType: PictureMimeType.ofImage() or ofVideo(). */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType);
    }

    /** The picks from the result data; empty if nothing was picked. */
    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        Object list = data != null ? data.getSerializableExtra(EXTRA_RESULT_MEDIA) : null;
        return list != null ? (List<LocalMedia>) list : new ArrayList<>();
    }
}
