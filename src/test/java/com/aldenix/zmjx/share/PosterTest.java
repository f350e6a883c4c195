package com.aldenix.zmjx.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.aldenix.zmjx.Host;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.home.ui.poster.FreeSheetPoster;

import org.junit.Test;

import java.io.File;
import java.util.List;

/** SH4: posters drawn from the backend's data and saved to the gallery. */
public class PosterTest extends ShareTestBase {

    @Test
    public void freePosterShowsBackendGoodsAndSavesTheWholePoster() throws Exception {
        // the free-sheet page asks the app (bridge) for its poster, sharing way 2
        bridge(main, "/share/shareDailyFreePoster", "{\"shareWay\":\"2\",\"qrStr\":\"https://h5.example/free?code=A7K2Q9\"}");
        FreeSheetPoster poster = host.waitFor(FreeSheetPoster.class, 3_000);
        assertTrue(passUntil(5_000, () -> Host.texts(poster).contains("海苔夹心脆片儿童零食")));
        List<String> texts = Host.texts(poster);
        System.out.println(texts);
        assertTrue(texts.contains("原价 ￥89.90"));
        assertNotNull(((ImageView) poster.findViewById(R.id.qr_code)).getDrawable());
        look(poster, "sh4-free-poster");

        List<File> before = gallery();
        poster.findViewById(R.id.save_btn).performClick();
        assertTrue(passUntil(3_000, () -> gallery().size() > before.size()));
        List<File> after = gallery();
        after.removeAll(before);
        Bitmap saved = keep(after.get(0), "sh4-free-poster-saved");
        // the whole poster: qb_px_490 wide, 1.8 times as high (xhdpi: 2 px a dp)
        assertEquals(470, saved.getWidth());
        assertEquals(846, saved.getHeight());
        assertTrue(toastShown("图片保存成功"));
        assertTrue(poster.isFinishing());
    }
}
