// Stand-in for PictureSelector 2.x (com.luck.picture.lib), not served pre-AndroidX by Maven Central: the
// picker screen. Shows the device's pictures or videos (MediaStore), newest first; the user ticks up to
// maxSelectNum and taps 完成. With compress on, pictures above minimumCompressSize KB are compressed
// (Luban) first. The picks go back as RESULT_OK, read with PictureSelector.obtainMultipleResult; back cancels.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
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

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;

/**
 * loadMedia fills media and ids in step, so one position indexes both. The row id feeds getItemId
 * and the thumbnail lookup. The order of selected gives each tick its number, 1 for the first
 * pick. For pictures with compress on, done runs Luban on a worker thread over selected, in order.
 * It matches outputs to picks by index and sets a compress path only where the output path differs
 * from the source. It then posts finishWithResult back to the UI thread.
 */
public class PictureSelectorActivity extends Activity {

    private final List<LocalMedia> media = new ArrayList<>();
    private final List<Long> ids = new ArrayList<>();
    private final ArrayList<LocalMedia> selected = new ArrayList<>();
    private boolean video;
    private int maxSelectNum;
    private TextView doneView;
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        video = intent.getIntExtra(PictureSelectionModel.EXTRA_MIME_TYPE, PictureMimeType.ofImage()) == PictureMimeType.ofVideo();
        maxSelectNum = intent.getIntExtra(PictureSelectionModel.EXTRA_MAX_SELECT_NUM, 9);
        loadMedia();

        float density = getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(Color.DKGRAY);
        int pad = (int) (12 * density);
        bar.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(this);
        title.setText(media.isEmpty() ? (video ? "没有视频" : "没有图片") : (video ? "视频" : "图片"));
        title.setTextColor(Color.WHITE);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        doneView = new TextView(this);
        doneView.setTextColor(Color.WHITE);
        doneView.setOnClickListener(v -> done());
        bar.addView(doneView);
        root.addView(bar);

        // PictureSelector has a folder list and a preview screen. This grid has neither: it is one
        // flat list of every item from the media store.
        GridView grid = new GridView(this);
        grid.setNumColumns(4);
        final int size = getResources().getDisplayMetrics().widthPixels / 4;
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return media.size();
            }

            @Override
            public LocalMedia getItem(int position) {
                return media.get(position);
            }

            @Override
            public long getItemId(int position) {
                return ids.get(position);
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                FrameLayout cell = (FrameLayout) convertView;
                if (cell == null) {
                    cell = new FrameLayout(PictureSelectorActivity.this);
                    cell.setLayoutParams(new AbsListView.LayoutParams(size, size));
                    ImageView image = new ImageView(PictureSelectorActivity.this);
                    image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    image.setBackgroundColor(Color.LTGRAY);
                    cell.addView(image, new FrameLayout.LayoutParams(size, size));
                    TextView mark = new TextView(PictureSelectorActivity.this);
                    mark.setTextColor(Color.WHITE);
                    mark.setBackgroundColor(0xff1aad19);
                    mark.setGravity(Gravity.CENTER);
                    int markSize = size / 4;
                    cell.addView(mark, new FrameLayout.LayoutParams(markSize, markSize, Gravity.TOP | Gravity.END));
                }
                ImageView image = (ImageView) cell.getChildAt(0);
                image.setImageBitmap(video
                        ? MediaStore.Video.Thumbnails.getThumbnail(getContentResolver(), ids.get(position), MediaStore.Video.Thumbnails.MINI_KIND, null)
                        : MediaStore.Images.Thumbnails.getThumbnail(getContentResolver(), ids.get(position), MediaStore.Images.Thumbnails.MINI_KIND, null));
                int index = selected.indexOf(media.get(position));
                image.setColorFilter(index >= 0 ? 0x66000000 : Color.TRANSPARENT);
                TextView mark = (TextView) cell.getChildAt(1);
                mark.setText(index >= 0 ? String.valueOf(index + 1) : "");
                mark.setVisibility(index >= 0 ? View.VISIBLE : View.GONE);
                return cell;
            }
        };
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) -> onPick(media.get(position)));
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        updateDone();
    }

    private void onPick(LocalMedia item) {
        if (selected.contains(item)) {
            selected.remove(item);
        } else if (selected.size() >= maxSelectNum) {
            Toast.makeText(this, "你最多可以选择" + maxSelectNum + (video ? "个视频" : "张图片"), Toast.LENGTH_SHORT).show();
            return;
        } else {
            selected.add(item);
        }
        adapter.notifyDataSetChanged();
        updateDone();
    }

    private void updateDone() {
        doneView.setText("完成(" + selected.size() + "/" + maxSelectNum + ")");
        doneView.setEnabled(!selected.isEmpty());
    }

    private void done() {
        Intent intent = getIntent();
        if (video || !intent.getBooleanExtra(PictureSelectionModel.EXTRA_COMPRESS, false)) {
            finishWithResult();
            return;
        }
        int minimumCompressSize = intent.getIntExtra(PictureSelectionModel.EXTRA_MIN_COMPRESS_SIZE, 100);
        doneView.setEnabled(false);
        new Thread(() -> {
            List<String> paths = new ArrayList<>();
            for (LocalMedia item : selected) {
                paths.add(item.getPath());
            }
            try {
                List<File> files = Luban.with(this).load(paths).ignoreBy(minimumCompressSize)
                        .setTargetDir(getCacheDir().getPath()).get();
                for (int i = 0; i < files.size() && i < selected.size(); i++) {
                    String path = files.get(i).getPath();
                    if (!path.equals(selected.get(i).getPath())) {
                        selected.get(i).setCompressPath(path);
                    }
                }
            } catch (IOException | RuntimeException e) {
                // Not compressed: the original files are returned.
            }
            runOnUiThread(this::finishWithResult);
        }).start();
    }

    private void finishWithResult() {
        setResult(RESULT_OK, new Intent().putExtra(PictureSelector.EXTRA_RESULT_MEDIA, selected));
        finish();
    }

    /** The device's pictures or videos, newest first; none if the media store can't be read. */
    private void loadMedia() {
        Uri uri = video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA};
        try (Cursor cursor = getContentResolver().query(uri, projection, null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(1);
                if (path != null) {
                    ids.add(cursor.getLong(0));
                    media.add(new LocalMedia(path));
                }
            }
        } catch (SecurityException e) {
            Toast.makeText(this, "没有读取媒体的权限", Toast.LENGTH_SHORT).show();
        }
    }
}
