/*
 * Base for full-screen poster dialogs. Each subclass supplies a poster layout, which is inflated
 * into the shared poster container before view binding, and the subclass initView runs at the end
 * of onCreate. Save takes a snapshot of the container as a bitmap, writes it to the gallery, shows
 * a toast and closes. Close just finishes, with a zoom-out exit animation.
 */
package com.aldenix.zmjx.home.ui.poster;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.aldenix.widget.toast.ToastUtil;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.RouterViewActivity;
import com.aldenix.zmjx.business.live.base.CommonViewModel;
import com.aldenix.zmjx.share.ShareHelper;

public abstract class ShowPosterActivity extends RouterViewActivity<CommonViewModel> implements View.OnClickListener {



    private ViewGroup posterContainer;

    private View closeBtn;
    private View saveBtn;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both window settings come before super.onCreate, because a window feature has to be
        // requested before any content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        saveBtn =findViewById(R.id.save_btn);
        closeBtn=findViewById(R.id.close_btn);
        saveBtn.setOnClickListener(this);
        closeBtn.setOnClickListener(this);

        // Runs after super.onCreate, so the poster view added in initViewBeforeKnife is already in
        // place when subclasses look up their views.
        initView();
    }

    @Override
    protected void initViewBeforeKnife() {
        super.initViewBeforeKnife();
        LayoutInflater inflater=LayoutInflater.from(this);
        posterContainer=findViewById(R.id.poster_container);
        posterContainer.addView(createPoster(inflater,posterContainer));
    }

    public abstract void initView();

    public Bitmap createBitmap(){
        // The drawing cache of the whole container, poster included, is the bitmap that save
        // writes to the gallery.
        posterContainer.buildDrawingCache();
        return posterContainer.getDrawingCache();
    }

    protected View createPoster(LayoutInflater inflater,ViewGroup posterContainer){

        // Inflated against the container so it gets that container's layout params, but not
        // attached here, because the caller adds it.
        return inflater.inflate(getLayoutId(),posterContainer,false);
    }

    protected abstract int getLayoutId();

    @Override
    public int initLayoutId() {
        return R.layout.poster_dialog;
    }

    @Override
    public Class<? extends CommonViewModel> getViewModelClazz() {
        return CommonViewModel.class;
    }
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.activity_zoom_close);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.save_btn:
                ShareHelper.savePic2Gallery(this, createBitmap());
                ToastUtil.show(this, "图片保存成功");
                finish();
                break;
            case R.id.close_btn:
                finish();
                break;

        }
    }
}
