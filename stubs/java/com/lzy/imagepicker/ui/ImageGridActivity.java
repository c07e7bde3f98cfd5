// Stand-in for ImagePicker (com.lzy.imagepicker), not served by any registry: a grid of the
// images in the device's external storage (MediaStore), newest first, with a 拍照 cell for the
// camera. Single mode returns the tapped image (centre-cropped to the focus frame's shape and the
// output size when crop is on); multi mode toggles up to the select limit and returns them on 完成.
// The chosen images come back as "extra_result_items" with result code 1004. Extra "TAKE" opens the
// camera at once. Views are built in code.
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class ImageGridActivity extends Activity {
    private static final String TAKE = "TAKE";
    private static final int REQUEST_CAMERA = 1001;
    private final ArrayList<ImageItem> images = new ArrayList<>();
    private final ArrayList<ImageItem> selected = new ArrayList<>();
    private ImagePicker picker;
    private BaseAdapter adapter;
    private TextView done;
    private TextView empty;
    private int cellSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        picker = ImagePicker.getInstance();
        float density = getResources().getDisplayMetrics().density;
        cellSize = getResources().getDisplayMetrics().widthPixels / 3;

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setBackgroundColor(0xFF303135);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (14 * density);
        TextView back = barText("返回", pad);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView title = barText("图片", pad);
        done = barText("完成", pad);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!selected.isEmpty()) {
                    returnItems(new ArrayList<>(selected));
                }
            }
        });
        done.setVisibility(picker.isMultiMode() ? View.VISIBLE : View.GONE);
        bar.addView(back);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(done);
        root.addView(bar);

        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        adapter = new GridAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onCellClick(position);
            }
        });
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        empty = new TextView(this);
        empty.setGravity(Gravity.CENTER);
        empty.setPadding(pad, pad, pad, pad);
        root.addView(empty);
        setContentView(root);

        loadImages();
        updateDone();
        if (savedInstanceState == null && getIntent().getBooleanExtra(TAKE, false)) {
            takePicture();
        }
    }

    private TextView barText(String text, int pad) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTextSize(16);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    private void loadImages() {
        String[] columns = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME};
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                ImageItem item = new ImageItem();
                item.path = cursor.getString(0);
                item.name = cursor.getString(1);
                if (item.path != null) {
                    images.add(item);
                }
            }
            empty.setText(images.isEmpty() ? "没有找到图片" : "");
        } catch (SecurityException e) {
            empty.setText("没有读取图片的权限");
        }
        empty.setVisibility(images.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    private void updateDone() {
        done.setText("完成(" + selected.size() + "/" + picker.getSelectLimit() + ")");
    }

    private void onCellClick(int position) {
        if (picker.isShowCamera() && position == 0) {
            takePicture();
            return;
        }
        ImageItem item = images.get(picker.isShowCamera() ? position - 1 : position);
        if (!picker.isMultiMode()) {
            ArrayList<ImageItem> one = new ArrayList<>();
            one.add(item);
            returnItems(one);
        } else if (selected.contains(item)) {
            selected.remove(item);
        } else if (selected.size() >= picker.getSelectLimit()) {
            Toast.makeText(this, "最多选择" + picker.getSelectLimit() + "张图片", Toast.LENGTH_SHORT).show();
        } else {
            selected.add(item);
        }
        updateDone();
        adapter.notifyDataSetChanged();
    }

    private void takePicture() {
        try {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "没有可用的相机", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA) {
            return;
        }
        // The camera hands back its picture as the "data" bitmap, saved here as a JPEG file.
        Object photo = resultCode == RESULT_OK && data != null && data.getExtras() != null ? data.getExtras().get("data") : null;
        if (photo instanceof Bitmap) {
            File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            ImageItem item = save((Bitmap) photo, dir != null ? dir : getFilesDir());
            if (item != null) {
                ArrayList<ImageItem> one = new ArrayList<>();
                one.add(item);
                returnItems(one);
                return;
            }
        }
        if (getIntent().getBooleanExtra(TAKE, false)) {
            finish();
        }
    }

    private void returnItems(ArrayList<ImageItem> items) {
        if (!picker.isMultiMode() && picker.isCrop() && items.size() == 1) {
            ImageItem cropped = crop(items.get(0));
            if (cropped != null) {
                items.set(0, cropped);
            }
        }
        Intent result = new Intent();
        result.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items);
        setResult(ImagePicker.RESULT_CODE_ITEMS, result);
        finish();
    }

    /** Cuts the largest centred part with the focus frame's shape and scales it to the output size. */
    private ImageItem crop(ImageItem item) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(item.path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (bounds.outWidth / (options.inSampleSize * 2) >= picker.getOutPutX()
                && bounds.outHeight / (options.inSampleSize * 2) >= picker.getOutPutY()) {
            options.inSampleSize *= 2;
        }
        Bitmap source = BitmapFactory.decodeFile(item.path, options);
        if (source == null) {
            return null;
        }
        float ratio = (float) picker.getFocusWidth() / picker.getFocusHeight();
        int w = source.getWidth(), h = source.getHeight();
        if (w > h * ratio) {
            w = Math.round(h * ratio);
        } else {
            h = Math.round(w / ratio);
        }
        Bitmap cut = Bitmap.createBitmap(source, (source.getWidth() - w) / 2, (source.getHeight() - h) / 2, w, h);
        Bitmap scaled = Bitmap.createScaledBitmap(cut, picker.getOutPutX(), picker.getOutPutY(), true);
        return save(scaled, new File(getCacheDir(), "cropTemp"));
    }

    private static ImageItem save(Bitmap bitmap, File dir) {
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        ImageItem item = new ImageItem();
        item.name = "IMG_" + System.currentTimeMillis() + ".jpg";
        File file = new File(dir, item.name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return null;
        }
        item.path = file.getAbsolutePath();
        return item;
    }

    private class GridAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return images.size() + (picker.isShowCamera() ? 1 : 0);
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            AbsListView.LayoutParams params = new AbsListView.LayoutParams(cellSize, cellSize);
            if (picker.isShowCamera() && position == 0) {
                TextView camera = new TextView(ImageGridActivity.this);
                camera.setText("拍照");
                camera.setGravity(Gravity.CENTER);
                camera.setTextColor(Color.WHITE);
                camera.setBackgroundColor(0xFF555555);
                camera.setLayoutParams(params);
                return camera;
            }
            ImageItem item = images.get(picker.isShowCamera() ? position - 1 : position);
            ImageView view = new ImageView(ImageGridActivity.this);
            view.setLayoutParams(params);
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // A chosen image gets a green frame.
            int frame = selected.contains(item) ? cellSize / 20 : 0;
            view.setPadding(frame, frame, frame, frame);
            view.setBackgroundColor(frame > 0 ? 0xFF1AAD19 : 0xFFE0E0E0);
            if (picker.getImageLoader() != null) {
                picker.getImageLoader().displayImage(ImageGridActivity.this, item.path, view, cellSize, cellSize);
            }
            return view;
        }
    }
}
