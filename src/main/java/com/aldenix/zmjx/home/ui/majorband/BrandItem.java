/*
 * A card view for one brand product: image, title, price prefixed with ¥, brand name, and a click
 * that opens the product's brand URL. rotateDirection is read from the first BrandItem styleable
 * attribute and chooses between the forward and the inverse rotate animator pairs. startAnimator
 * plays the "in" set on this view. When that set ends, it swaps in the new content and click
 * target, then plays the "out" set, so the content changes between the two halves of the rotation.
 */
package com.aldenix.zmjx.home.ui.majorband;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldenix.zmjx.R;
import com.aldenix.zmjx.home.model.BrandItemModel;
import com.aldenix.zmjx.imageloader.ImageLoader;
import com.aldenix.zmjx.utils.NewPageUtil;

public class BrandItem extends LinearLayout {
    /**
     * In startAnimator, any value other than ROTATE_FORWARD_DIRECTION selects the inverse
     * animators.
     */
    private static final int ROTATE_FORWARD_DIRECTION = 1;
    private static final int ROTATE_INVERSE_DIRECTION = 2;

    private ImageView imageContent;
    private TextView titleView;
    private TextView priceView;
    private TextView brandView;

    private int rotateDirection;

    /**
     * The shorter constructors pass null attributes and zero default style values down to the
     * four-argument one.
     */
    public BrandItem(Context context) {
        this(context, null);
    }

    public BrandItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BrandItem(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * The four-argument LinearLayout constructor exists only from API level 21.
     */
    public BrandItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr, defStyleRes);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // The attribute at index 0 of the styleable array sets rotateDirection. It falls back to
        // forward when the attribute is absent. The array is recycled right after the read so that
        // it returns to the system pool.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.BrandItem, defStyleAttr, defStyleRes);
        rotateDirection = array.getInt(0, ROTATE_FORWARD_DIRECTION);
        array.recycle();
        LayoutInflater inflater = LayoutInflater.from(context);
        // The orientation is set before inflating with attachToRoot true, so the inflated children
        // stack vertically inside this view.
        setOrientation(LinearLayout.VERTICAL);
        inflater.inflate(R.layout.index_brand_item, this, true);
        imageContent = findViewById(R.id.index_brand_item_image);
        titleView = findViewById(R.id.index_brand_item_title);
        priceView = findViewById(R.id.index_brand_item_price);
        brandView = findViewById(R.id.index_brand_item_brand);
    }

    /**
     * A null model returns early and leaves the previous content and click listener in place.
     */
    public void bindData(BrandItemModel model) {
        if (model == null) {
            return;
        }
        // Binding uses displayResizeImage, while the animated swap uses displayImage.
        ImageLoader.displayResizeImage(imageContent, model.getMainImgUrl());
        titleView.setText(model.getItemTitle());
        priceView.setText("¥" + model.getItemEndPrice());
        brandView.setText(model.getTbBrandName());
        // Each bind replaces the click listener with one that captures this model's brand URL.
        setOnClickListener(view -> {
            NewPageUtil.pushPage(getContext(), model.getBrandUrl());
        });
    }

    /**
     * New animator sets are inflated on every call, and both target this view.
     */
    public void startAnimator(BrandItemModel itemModel) {
        AnimatorSet set1;
        AnimatorSet set2;
        if (rotateDirection == ROTATE_FORWARD_DIRECTION) {
            set1 = (AnimatorSet) AnimatorInflater.loadAnimator(this.getContext(), R.animator.rotate_in_anim);
            set2 = (AnimatorSet) AnimatorInflater.loadAnimator(this.getContext(), R.animator.rotate_out_anim);
        } else {
            set1 = (AnimatorSet) AnimatorInflater.loadAnimator(this.getContext(), R.animator.rotate_inverse_in_anim);
            set2 = (AnimatorSet) AnimatorInflater.loadAnimator(this.getContext(), R.animator.rotate_inverse_out_anim);
        }
        set1.setTarget(this);
        set2.setTarget(this);
        set1.start();
        // The swap runs only when the first set ends, and only then is the second set started. A
        // set that never ends therefore leaves the old content and the old click target in place.
        set1.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                ImageLoader.displayImage(imageContent, itemModel.getMainImgUrl());
                titleView.setText(itemModel.getItemTitle());
                priceView.setText("¥" + itemModel.getItemEndPrice());
                brandView.setText(itemModel.getTbBrandName());
                // The click target moves to the new item's brand URL at the same moment as the
                // visible content.
                setOnClickListener(view -> {
                    NewPageUtil.pushPage(getContext(), itemModel.getBrandUrl());
                });
                set2.start();
            }
        });
    }
}
