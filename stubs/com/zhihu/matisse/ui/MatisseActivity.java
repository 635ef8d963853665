// Stand-in for Matisse (com.zhihu:matisse, not served): the picker screen. It lists the device's images of the chosen types from MediaStore (newest first) in a grid, with a camera cell first when capture is on; a tap selects an image and, once maxSelectable images are chosen, the Uris go back to the caller.
package com.zhihu.matisse.ui;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.SelectionSpec;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MatisseActivity extends AppCompatActivity {

    public static final String EXTRA_RESULT_SELECTION = "extra_result_selection";
    private static final int REQUEST_CODE_CAPTURE = 24;

    private final List<Uri> images = new ArrayList<>();
    private final ArrayList<Uri> selected = new ArrayList<>();
    private SelectionSpec spec;
    private Uri captureUri;
    private int cellSize;
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        spec = SelectionSpec.getInstance();
        if (spec.themeId != 0) {
            setTheme(spec.themeId);
        }
        super.onCreate(savedInstanceState);
        setRequestedOrientation(spec.orientation);
        setTitle("选择图片");

        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int columns = spec.gridExpectedSize > 0 ? Math.max(1, screenWidth / spec.gridExpectedSize) : 3;
        cellSize = screenWidth / columns;

        FrameLayout root = new FrameLayout(this);
        GridView grid = new GridView(this);
        grid.setId(android.R.id.list);
        grid.setNumColumns(columns);
        TextView empty = new TextView(this);
        empty.setId(android.R.id.empty);
        empty.setText("没有图片");
        empty.setGravity(Gravity.CENTER);
        root.addView(grid, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(empty, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        grid.setEmptyView(empty);
        setContentView(root);

        loadImages();
        adapter = new GridAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (spec.capture && position == 0) {
                    capture();
                } else {
                    select(images.get(spec.capture ? position - 1 : position));
                }
            }
        });
    }

    /**
     * Reads the images of the wanted MIME types from MediaStore, newest first.
     */
    private void loadImages() {
        List<String> args = new ArrayList<>();
        StringBuilder selection = new StringBuilder();
        for (MimeType type : spec.mimeTypeSet) {
            selection.append(selection.length() == 0 ? "" : ",").append("?");
            args.add(type.toString());
        }
        // This stub queries only the Images table, so any video types in mimeTypeSet match
        // nothing, and it builds one flat list on the main thread; Matisse loads photos and videos
        // in the background and groups them into albums.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.MIME_TYPE + " IN (" + selection + ")",
                args.toArray(new String[0]),
                MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        if (cursor == null) {
            return;
        }
        try {
            while (cursor.moveToNext()) {
                images.add(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0)));
            }
        } finally {
            cursor.close();
        }
    }

    private void select(Uri uri) {
        if (selected.contains(uri)) {
            selected.remove(uri);
        } else {
            selected.add(uri);
        }
        // In this stub, reaching maxSelectable closes the screen at once and returns the
        // selection; Matisse instead keeps the screen open, refuses further picks at the limit,
        // and returns only when the user taps its apply button.
        if (selected.size() >= spec.maxSelectable) {
            finishWithResult();
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    private void finishWithResult() {
        Intent result = new Intent();
        // Only the Uri list is returned here; Matisse also puts the matching file paths under a
        // separate extra.
        result.putParcelableArrayListExtra(EXTRA_RESULT_SELECTION, selected);
        setResult(Activity.RESULT_OK, result);
        finish();
    }

    /**
     * Lets the camera write a new photo into a file shared through the caller's FileProvider.
     */
    private void capture() {
        File dir = spec.captureStrategy.isPublic
                ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                : getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, "JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".jpg");
        captureUri = FileProvider.getUriForFile(this, spec.captureStrategy.authority, file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CODE_CAPTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CAPTURE && resultCode == Activity.RESULT_OK) {
            selected.clear();
            selected.add(captureUri);
            finishWithResult();
        }
    }

    private class GridAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return images.size() + (spec.capture ? 1 : 0);
        }

        @Override
        public Object getItem(int position) {
            return spec.capture ? (position == 0 ? null : images.get(position - 1)) : images.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FrameLayout cell = new FrameLayout(MatisseActivity.this);
            cell.setLayoutParams(new AbsListView.LayoutParams(cellSize, cellSize));
            Uri uri = (Uri) getItem(position);
            if (uri == null) {
                TextView camera = new TextView(MatisseActivity.this);
                camera.setText("拍照");
                camera.setGravity(Gravity.CENTER);
                cell.addView(camera, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return cell;
            }
            ImageView image = new ImageView(MatisseActivity.this);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (spec.imageEngine != null) {
                spec.imageEngine.loadThumbnail(MatisseActivity.this, (int) (cellSize * spec.thumbnailScale),
                        new ColorDrawable(Color.DKGRAY), image, uri);
            }
            int index = selected.indexOf(uri);
            if (index >= 0) {
                TextView badge = new TextView(MatisseActivity.this);
                badge.setText(spec.countable ? String.valueOf(index + 1) : "✓");
                badge.setTextColor(Color.WHITE);
                badge.setBackgroundColor(0x8803A9F4);
                badge.setGravity(Gravity.CENTER);
                cell.addView(badge, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            return cell;
        }
    }
}
