/*
 * Builds a product share poster off-screen and returns the path of the saved image to JavaScript.
 * parse copies fields from a map sent by JS into a ShareCompositeModel, inflates the poster layout
 * without attaching it, fills in the text views and starts two image loads, one for the product
 * image and one for the QR code. Each load adds an entry to a shared list whether it succeeds or
 * fails, and the callback that brings the count to two draws the view into a bitmap and passes it
 * to saveImage. saveImage clears the temporary share directory, compresses the bitmap into a new
 * file on an io thread, and resolves the promise with that path on the main thread.
 */
package com.aldenix.zmjx.rn;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.react.bridge.Promise;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.business.live.utils.RxLifecycleUtil;
import com.aldenix.zmjx.imageloader.IResult;
import com.aldenix.zmjx.imageloader.ImageLoader;
import com.aldenix.zmjx.share.ShareCompositeModel;
import com.aldenix.zmjx.share.ShareHelper;
import com.aldenix.zmjx.utils.BitmapUtils;
import com.aldenix.zmjx.utils.FileUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShareHandler {

  /**
   * Values must already have the right types: text fields are cast to String, and shopType and
   * platformType are cast to Double, which is how JS numbers arrive in a converted map; if either
   * number key is missing, unboxing null throws.
   */
  public static void parse(final Context context, HashMap map, final Promise callback) {
    final ShareCompositeModel module = new ShareCompositeModel();
    module.setItemTitle((String) map.get("itemTitle"));
    module.setBuyNum((String) map.get("buyNum"));
    module.setNickName((String) map.get("nickName"));
    module.setHeadImg((String) map.get("headImg"));
    module.setOriginalPrice((String) map.get("originalPrice"));
    module.setPrice((String) map.get("price"));
    module.setCouponPrice((String) map.get("couponPrice"));
    module.setQrImage((String) map.get("qrImage"));
    module.setItemImage((String) map.get("itemImage"));
    // For example, a JS value of 2 arrives as 2.0 and is stored as the int 2.
    module.setShopType(((Double) map.get("shopType")).intValue());
    module.setPlatformType(((Double) map.get("platformType")).intValue());

    Log.d("TAG", "map itemtitle : " + map.get("itemTitle"));
    // Counts finished image loads; the poster is saved once both are done
    final List<String> list = new ArrayList<>();
    LayoutInflater inflater = LayoutInflater.from(context);
    // Inflated without a parent and never added to a window; the view exists only to be drawn into
    // a bitmap.
    final View virtual = inflater.inflate(R.layout.goods_poster, null);
    TextView item_title = virtual.findViewById(R.id.item_title);
    item_title.setText(module.getItemTitle());
    TextView price_txt = virtual.findViewById(R.id.price_txt);
    // Prices are shown exactly as given, after a yen sign; a null price prints as "¥null".
    price_txt.setText("¥" + module.getPrice());
    final TextView original_price_txt = virtual.findViewById(R.id.original_price_txt);
    // Strike-through is added to the paint's existing flags.
    original_price_txt.getPaint().setFlags(original_price_txt.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

    original_price_txt.setText("¥" + module.getOriginalPrice());
    TextView coupon_price = virtual.findViewById(R.id.coupon_price);
    coupon_price.setText("¥" + module.getCouponPrice());

    Log.d("TAG", "item img url : " + module.getItemImage());

    final ImageView item_img = virtual.findViewById(R.id.item_img);

    // The product image is requested at the qb_px_720 dimension in both directions, and the
    // listener sets the bitmap on the view itself.
    ImageLoader.with(context)
        .source(module.getItemImage())
        .resize(context.getResources().getDimensionPixelSize(R.dimen.qb_px_720),
            context.getResources().getDimensionPixelSize(R.dimen.qb_px_720))
        .target(item_img)
        .listener(new IResult<Bitmap>() {
          @Override
          public void onSuccess(Bitmap resource) {
            Log.d("TAG", "onResourceReady item_img------");
            item_img.setImageBitmap(resource);
            list.add("0");
            // Whichever load finishes second triggers drawing: if the QR code finishes first the
            // size becomes 1, then the product image makes it 2 and the poster is drawn.
            if (2 == list.size()) {
              Bitmap bitmap = BitmapUtils.drawToBitmap(virtual, 0, 0);
              saveImage(context, bitmap, callback);
            }
          }

          @Override
          public void onFail() {
            Log.d("TAG", "onLoadFailed item_img------");
            // A failed product image still counts, so the poster is drawn with whatever item_img
            // already shows.
            list.add("0");
            if (2 == list.size()) {
              Bitmap bitmap = BitmapUtils.drawToBitmap(virtual, 0, 0);
              saveImage(context, bitmap, callback);
            }
          }
        })
        .build()
        .load();

    final ImageView qr_code = virtual.findViewById(R.id.qr_code);
    ImageLoader.with(context)
        .source(module.getQrImage())
        .resize(context.getResources().getDimensionPixelSize(R.dimen.qb_px_161),
            context.getResources().getDimensionPixelSize(R.dimen.qb_px_161))
        .target(qr_code)
        .listener(new IResult<Bitmap>() {
          @Override
          public void onSuccess(Bitmap resource) {
            Log.d("TAG", "onResourceReady qr_img------");
            qr_code.setImageBitmap(resource);
            list.add("0");
            if (2 == list.size()) {
              Bitmap bitmap = BitmapUtils.drawToBitmap(virtual, 0, 0);
              saveImage(context, bitmap, callback);
            }
          }

          @Override
          public void onFail() {
            Log.d("TAG", "onLoadFailed qr_img------");
            // A failed QR code is replaced by a default drawable before it is counted, so the QR
            // slot is filled before drawing.
            qr_code.setImageResource(R.drawable.ic_default_head);
            list.add("0");
            if (2 == list.size()) {
              Bitmap bitmap = BitmapUtils.drawToBitmap(virtual, 0, 0);
              saveImage(context, bitmap, callback);
            }
          }
        })
        .build()
        .load();
  }

  /**
   * The context is cast to LifecycleOwner so the subscription can be bound to its lifecycle; any
   * other kind of context makes the cast throw.
   */
  private static void saveImage(Context context, final Bitmap bitmap, final Promise callback) {

    Observable.create(new ObservableOnSubscribe<String>() {
      @Override
      public void subscribe(ObservableEmitter<String> observableEmitter) throws Exception {
        /**
         * 清空图片缓存目录
         */
        FileUtil.clearDir(new File(ShareHelper.getTmpFileDir(context)));
        // The new path is generated after the directory is cleared, so earlier posters are removed
        // before this one is written.
        String filePath = ShareHelper.generateTmpFilePath(context);
        try {
          BitmapUtils.compressAndGenImage(bitmap, filePath, 500000);

          // The bitmap is recycled once it has been written, so callers must not use it after
          // saveImage has run.
          if (!bitmap.isRecycled()) {
            Log.d("TAG", "recycle-------");
            bitmap.recycle();
          }
          observableEmitter.onNext(filePath);
          observableEmitter.onComplete();
        } catch (Exception e) {
          e.printStackTrace();
          observableEmitter.onError(e);
        }
      }
    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .as(RxLifecycleUtil.bindLifecycle((LifecycleOwner) context))
        .subscribe(new Consumer<String>() {
          @Override
          public void accept(String filePath) throws Exception {
            // A null callback means the file is still written but nobody is told its path.
            if (null != callback) {
              callback.resolve(filePath);
            }
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) throws Exception {
            if (null != callback) {
              // JS receives only a generic "ERROR" throwable; the original exception is printed in
              // subscribe but not passed on.
              callback.reject(new Throwable("ERROR"));
            }
          }
        });
  }
}
