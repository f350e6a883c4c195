// Stand-in for lzy ImagePicker 0.6.x (com.lzy.imagepicker), not served by Maven Central: the picture grid.
// Shows the device's pictures (MediaStore), newest first; in multi mode the user ticks up to the select
// limit and taps 完成, in single mode a tap picks. The picks go back as ImagePicker.RESULT_CODE_ITEMS with
// an ArrayList<ImageItem> under ImagePicker.EXTRA_RESULT_ITEMS; back cancels.
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

/**
 * loadImages keeps only rows that have a path, and item ids are grid positions. ImageItem does not
 * override equals, so selection compares objects by identity: each loaded item is a pick of its
 * own. The order of selected numbers the marks. Thumbnails are drawn only through the ImageLoader
 * set on ImagePicker; with none set, the cells stay blank. In single mode the done bar is hidden
 * and the first tap returns a one-item list.
 */
public class ImageGridActivity extends Activity {

    private final List<ImageItem> images = new ArrayList<>();
    private final ArrayList<ImageItem> selected = new ArrayList<>();
    private ImagePicker picker;
    private TextView doneView;
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        picker = ImagePicker.getInstance();
        loadImages();

        float density = getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(Color.DKGRAY);
        int pad = (int) (12 * density);
        bar.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(this);
        title.setText(images.isEmpty() ? "没有图片" : "图片");
        title.setTextColor(Color.WHITE);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        doneView = new TextView(this);
        doneView.setTextColor(Color.WHITE);
        doneView.setOnClickListener(v -> finishWith(selected));
        doneView.setVisibility(picker.isMultiMode() ? View.VISIBLE : View.GONE);
        bar.addView(doneView);
        root.addView(bar);

        // lzy ImagePicker's grid has a folder switcher and a preview. Here there is one flat list
        // of all pictures and no preview.
        GridView grid = new GridView(this);
        grid.setNumColumns(4);
        final int size = getResources().getDisplayMetrics().widthPixels / 4;
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public ImageItem getItem(int position) {
                return images.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                FrameLayout cell = (FrameLayout) convertView;
                if (cell == null) {
                    cell = new FrameLayout(ImageGridActivity.this);
                    cell.setLayoutParams(new AbsListView.LayoutParams(size, size));
                    ImageView image = new ImageView(ImageGridActivity.this);
                    image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    cell.addView(image, new FrameLayout.LayoutParams(size, size));
                    TextView mark = new TextView(ImageGridActivity.this);
                    mark.setTextColor(Color.WHITE);
                    mark.setBackgroundColor(0xff1aad19);
                    mark.setGravity(Gravity.CENTER);
                    int markSize = size / 4;
                    cell.addView(mark, new FrameLayout.LayoutParams(markSize, markSize, Gravity.TOP | Gravity.END));
                }
                ImageItem item = images.get(position);
                ImageView image = (ImageView) cell.getChildAt(0);
                if (picker.getImageLoader() != null) {
                    picker.getImageLoader().displayImage(ImageGridActivity.this, item.path, image, size, size);
                }
                int index = selected.indexOf(item);
                image.setColorFilter(index >= 0 ? 0x66000000 : Color.TRANSPARENT);
                TextView mark = (TextView) cell.getChildAt(1);
                mark.setText(index >= 0 ? String.valueOf(index + 1) : "");
                mark.setVisibility(index >= 0 ? View.VISIBLE : View.GONE);
                return cell;
            }
        };
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) -> onPick(images.get(position)));
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        updateDone();
    }

    private void onPick(ImageItem item) {
        if (!picker.isMultiMode()) {
            ArrayList<ImageItem> one = new ArrayList<>();
            one.add(item);
            finishWith(one);
            return;
        }
        if (selected.contains(item)) {
            selected.remove(item);
        } else if (selected.size() >= picker.getSelectLimit()) {
            Toast.makeText(this, "最多选择" + picker.getSelectLimit() + "张图片", Toast.LENGTH_SHORT).show();
            return;
        } else {
            selected.add(item);
        }
        adapter.notifyDataSetChanged();
        updateDone();
    }

    private void updateDone() {
        doneView.setText("完成(" + selected.size() + "/" + picker.getSelectLimit() + ")");
        doneView.setEnabled(!selected.isEmpty());
    }

    private void finishWith(ArrayList<ImageItem> items) {
        Intent data = new Intent();
        data.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items);
        setResult(ImagePicker.RESULT_CODE_ITEMS, data);
        finish();
    }

    /** The device's pictures, newest first; none if the media store can't be read. */
    private void loadImages() {
        String[] projection = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                ImageItem item = new ImageItem();
                item.path = cursor.getString(0);
                if (item.path != null) {
                    images.add(item);
                }
            }
        } catch (SecurityException e) {
            Toast.makeText(this, "没有读取图片的权限", Toast.LENGTH_SHORT).show();
        }
    }
}
