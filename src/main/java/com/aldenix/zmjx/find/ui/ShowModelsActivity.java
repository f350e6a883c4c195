/*
 * Full-screen pager over a list of ImageModel pages, reading the serialized list from MODELS and
 * the start index from POSITION. It hands the adapter a DismissListener that only finishes the
 * activity, so tapping a large image closes the viewer with the zoom-close transition.
 */
package com.aldenix.zmjx.find.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;

import com.lzy.imagepicker.view.ViewPagerFixed;
import com.aldenix.zmjx.R;
import com.aldenix.zmjx.find.model.ImageModel;

import java.util.List;

public class ShowModelsActivity extends AppCompatActivity {

    public static final String MODELS = "models";
    public static final String POSITION = "position";

    private ViewPagerFixed showImgVp;
    private ShowModelPageAdapter showModelPageAdapter;
    private int position = 0;
    private List<ImageModel> modelList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_models_page);
        Bundle extras = getIntent().getExtras();
        if (extras == null || extras.getSerializable(MODELS) == null) {
            finish();
        } else {
            // Unchecked cast: the extra must have been put as a serializable List of ImageModel.
            modelList = (List<ImageModel>) extras.getSerializable(MODELS);

            // A missing POSITION gives 0, the first page.
            position = extras.getInt(POSITION);
        }

        showImgVp = findViewById(R.id.show_img_vp);
        showModelPageAdapter = new ShowModelPageAdapter(this, modelList, new DismissListener() {
            @Override
            public void dismiss() {
                finish();
            }
        });
        showImgVp.setAdapter(showModelPageAdapter);
        // Set after the adapter is attached so the pager has pages to jump to.
        showImgVp.setCurrentItem(position);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.activity_zoom_close);
    }

    /**
     * Lets the page adapter close the viewer without depending on the activity type.
     */
    public interface DismissListener {
        void dismiss();
    }
}
