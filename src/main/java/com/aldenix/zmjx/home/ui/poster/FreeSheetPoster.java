/*
 * Free-goods poster that sizes the poster background and lays out a two-column goods grid in a
 * virtual-layout recycler. It draws a QR code from the free_qr extra, then asks the server for
 * eight random free goods and fills the grid with the reply. The model list is shared with the
 * grid adapter, so the success path clears and refills that same list before handing it back. The
 * request is bound to the activity lifecycle and disposed on destroy.
 */
package com.aldenix.zmjx.home.ui.poster;

import android.arch.lifecycle.Lifecycle;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import chao.java.tools.servicepool.IService;
import chao.java.tools.servicepool.annotation.Service;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.api.RequestServer;
import com.aldenix.zmjx.business.http.RequestObserver;
import com.aldenix.zmjx.business.http.error.ExceptionHandle;
import com.aldenix.zmjx.business.live.utils.RxLifecycleUtil;
import com.aldenix.zmjx.home.entry.CommonListEntry;
import com.aldenix.zmjx.home.ui.poster.model.FreeGoodsItemModel;
import com.aldenix.zmjx.utils.QRUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

@Service(path="/app/posterFree")
public class FreeSheetPoster extends ShowPosterActivity implements IService {

    private View poster_bg;
    private RecyclerView recyclerView;
    private ImageView qrCode;
    private FreeGoodsItemAdapter freeGoodsItemAdapter;
    private DelegateAdapter delegateAdapter;

    /**
     * Capacity 8 matches the eight goods requested below; the list still grows if more come back.
     */
    private List<FreeGoodsItemModel> modelList=new ArrayList<>(8);

    @Override
    public void initView() {
        poster_bg=findViewById(R.id.poster_bg);
        recyclerView=findViewById(R.id.recycler_view);
        qrCode=findViewById(R.id.qr_code);
        FrameLayout.LayoutParams params= (FrameLayout.LayoutParams) poster_bg.getLayoutParams();
        params.width=getResources().getDimensionPixelSize(R.dimen.qb_px_490);
        // Height keeps a 1.8 ratio to the width, truncated to whole pixels: a width of 491 px
        // gives 883.8, stored as 883.
        params.height=(int)(params.width*1.8);
        poster_bg.setLayoutParams(params);

        setupData();
    }

    private void setupData() {
        // Two columns, with the gap between columns, the gap between rows and a left margin all
        // taken from dimension resources.
        GridLayoutHelper gridLayoutHelper=new GridLayoutHelper(2);
        gridLayoutHelper.setHGap(getResources().getDimensionPixelSize(R.dimen.qb_px_13));
        gridLayoutHelper.setVGap(getResources().getDimensionPixelSize(R.dimen.qb_px_31));
        gridLayoutHelper.setMarginLeft(getResources().getDimensionPixelSize(R.dimen.qb_px_13));
        freeGoodsItemAdapter=new FreeGoodsItemAdapter(this,R.layout.free_goods_item,modelList,gridLayoutHelper);
        VirtualLayoutManager virtualLayoutManager=new VirtualLayoutManager(this);
        recyclerView.setLayoutManager(virtualLayoutManager);
        delegateAdapter=new DelegateAdapter(virtualLayoutManager);
        // The delegate adapter wraps the grid adapter so that the virtual layout manager can apply
        // the grid helper to its items.
        delegateAdapter.addAdapter(freeGoodsItemAdapter);
        recyclerView.setAdapter(delegateAdapter);

        if(getIntent()!=null){

            String freeQr = getIntent().getStringExtra("free_qr");
            int qrCodeSize = getResources().getDimensionPixelSize(R.dimen.qb_px_115);
            Bitmap qrCodeBitmap = QRUtils.createQRCodeBitmap(freeQr, qrCodeSize, qrCodeSize);
            qrCode.setImageBitmap(qrCodeBitmap);
        }
        // The grid stays empty until the reply arrives.
        getFreeList();
    }
    private void getFreeList() {
        // The request runs on an IO thread and delivers on the main thread, so onSuccess can touch
        // the adapter. The subscription is disposed at ON_DESTROY, so no callback reaches a
        // destroyed activity.
        RequestServer.getServer().getRandomFreeGoods(8)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtil.bindLifecycle(this, Lifecycle.Event.ON_DESTROY))
                .subscribe(new RequestObserver<CommonListEntry<FreeGoodsItemModel>>() {
                    @Override
                    public void onSuccess(CommonListEntry<FreeGoodsItemModel> entry) {
                        // A reply with a null list leaves the current goods in place instead of
                        // clearing them.
                        if(entry.getEntry()==null){
                            return;
                        }
                        modelList.clear();
                        modelList.addAll(entry.getEntry());
                        freeGoodsItemAdapter.setList(modelList);
                    }

                    // Errors are shown as a toast, and the grid keeps whatever it showed, which is
                    // nothing on the first load.
                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        Toast.makeText(FreeSheetPoster.this, e.message, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.free_sheet_poster;
    }
}
