package com.aldenix.zmjx.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;

import com.aldenix.zmjx.Host;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.business.route.AppRouter;
import com.aldenix.zmjx.home.ui.poster.CardPoster;
import com.aldenix.zmjx.home.ui.poster.FreeSheetPoster;
import com.aldenix.zmjx.home.ui.poster.HuaFreePoster;
import com.aldenix.zmjx.home.ui.poster.WhaleVIPGiftPoster;

import org.junit.Test;

import java.io.File;
import java.util.List;

/** Posters drawn from the backend's data (or the QR text the page hands over) and saved to the gallery. */
public class PosterTest extends ShareTestBase {

    /** Taps save and returns the picture that lands in the gallery. */
    private Bitmap save(Activity poster, String name) throws Exception {
        List<File> before = gallery();
        poster.findViewById(R.id.save_btn).performClick();
        assertTrue(passUntil(3_000, () -> gallery().size() > before.size()));
        List<File> after = gallery();
        after.removeAll(before);
        assertTrue(toastShown("图片保存成功"));
        assertTrue(poster.isFinishing());
        return keep(after.get(0), name);
    }

    /** The view as it shows now. */
    private static Bitmap drawn(View view) {
        Bitmap picture = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(picture));
        return picture;
    }

    @Test
    public void freePosterShowsBackendGoodsAndSavesTheWholePoster() throws Exception {
        // the free-sheet page asks the app (bridge) for its poster, sharing way 2
        bridge(main, "/share/shareDailyFreePoster", "{\"shareWay\":\"2\",\"qrStr\":\"https://h5.example/free?code=A7K2Q9\"}");
        FreeSheetPoster poster = host.waitFor(FreeSheetPoster.class, 3_000);
        assertTrue(passUntil(5_000, () -> Host.texts(poster).contains("海苔夹心脆片儿童零食")));
        assertTrue(Host.texts(poster).contains("原价 ￥89.90"));
        assertNotNull(((ImageView) poster.findViewById(R.id.qr_code)).getDrawable());
        look(poster, "free-poster");

        Bitmap saved = save(poster, "free-poster-saved");
        // the whole poster: qb_px_490 wide, 1.8 times as high (xhdpi: 2 px a dp)
        assertEquals(470, saved.getWidth());
        assertEquals(846, saved.getHeight());
    }

    @Test
    public void whaleGiftPosterShowsSixGiftsAndTheMiniProgramCode() throws Exception {
        bridge(main, "/app/showWhaleGiftPoster", "{}");
        WhaleVIPGiftPoster poster = host.waitFor(WhaleVIPGiftPoster.class, 3_000);
        assertTrue(passUntil(5_000, () -> Host.texts(poster).contains("会员礼包·便携榨汁杯")));
        List<String> texts = Host.texts(poster);
        assertTrue(texts.contains("会员礼包·蓝牙音箱"));
        assertFalse("at most six gifts", texts.contains("会员礼包·颈部按摩仪"));
        assertFalse("a gift not on sale", texts.contains("会员礼包·旅行收纳套装"));
        // the code shows once its picture has come from the backend and been decoded
        ImageView code = poster.findViewById(R.id.whale_poster_mini_program);
        assertTrue(passUntil(5_000, () -> qrText(drawn(code)) != null));
        look(poster, "whale-gift-poster");

        Bitmap saved = save(poster, "whale-gift-poster-saved");
        assertEquals(660, saved.getWidth());
        // the mini-program code the backend drew for the poster's page parameter
        assertEquals("pages/gift/index?scene=p-1", qrText(saved));
    }

    @Test
    public void chargeAndCardPostersDrawTheQrTheyAreGivenAndSave() throws Exception {
        // the web page's showCallChargePoster / showJingCardPoster
        AppRouter.openChargePoster("https://h5.example/charge?code=A7K2Q9");
        HuaFreePoster charge = host.waitFor(HuaFreePoster.class, 3_000);
        assertNotNull(((ImageView) charge.findViewById(R.id.qr_code)).getDrawable());
        look(charge, "charge-poster");
        assertEquals(846, save(charge, "charge-poster-saved").getHeight());

        AppRouter.openCardPoster("https://h5.example/card?code=A7K2Q9", "2");
        CardPoster card = host.waitFor(CardPoster.class, 3_000);
        assertNotNull(((ImageView) card.findViewById(R.id.qr_code)).getDrawable());
        assertNotNull(((ImageView) card.findViewById(R.id.card_poster_tips)).getDrawable());
        look(card, "card-poster");
        assertEquals(640, save(card, "card-poster-saved").getWidth());
    }
}
