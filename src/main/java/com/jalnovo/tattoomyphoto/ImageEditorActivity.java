/*
 * Loads the picked photo as a mutable bitmap, adds one tab per category and shows a FreeFragment
 * for the selected one in the tattoo frame. The photo field is shared: openEditTatoo draws into it
 * in place and saveImage writes it out, so the saved file holds every tattoo drawn since the photo
 * was loaded.
 */
package com.jalnovo.tattoomyphoto;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.jalnovo.tattoomyphoto.data.CategoryData;
import com.jalnovo.tattoomyphoto.data.Dragon;
import com.jalnovo.tattoomyphoto.fragment.FreeFragment;
import com.jalnovo.tattoomyphoto.utils.Constant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Shows the photo of the "imageUri" extra with the tattoo categories below it. A tattoo tapped in
 * FreeFragment is drawn onto the photo, and Save writes the photo into the collection folder.
 */
public class ImageEditorActivity extends AppCompatActivity {

    ImageView imageEdit;
    Bitmap photo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_editor_activity);

        imageEdit = findViewById(R.id.imageEdit);
        try {
            InputStream in = getContentResolver().openInputStream(Uri.parse(getIntent().getStringExtra("imageUri")));
            // Decoded bitmaps are immutable and a Canvas needs a mutable one, so this copy is what
            // lets openEditTatoo draw on it.
            photo = BitmapFactory.decodeStream(in).copy(Bitmap.Config.ARGB_8888, true);
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
            // Without a readable photo the screen closes; the return skips the setup below.
            finish();
            return;
        }
        imageEdit.setImageBitmap(photo);

        TabLayout tabCategory = findViewById(R.id.tabCategory);
        // Adding the first tab selects it, so its category is shown at once.
        tabCategory.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Bundle bundle = new Bundle();
                // The tab label doubles as the category key the fragment reads.
                bundle.putString("category", tab.getText().toString());
                FreeFragment freeFragment = new FreeFragment();
                freeFragment.setArguments(bundle);
                // replace keeps only one fragment in the frame, and commit carries the swap out
                // later on the main thread, not at once.
                getSupportFragmentManager().beginTransaction().replace(R.id.frameTattoo, freeFragment).commit();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Keep this loop after the listener is added, or the first tab is selected with no
        // listener and the frame stays empty until a tap.
        for (CategoryData categoryData : Dragon.getCategoryList(this)) {
            tabCategory.addTab(tabCategory.newTab().setText(categoryData.getCat_name()));
        }

        findViewById(R.id.btnSave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveImage();
            }
        });
    }

    /**
     * Draws the tattoo in the middle of the photo and shows the result.
     */
    public void openEditTatoo(Bitmap tatooBitmap) {
        // The offsets center the tattoo: a 40x20 tattoo on a 100x80 photo lands at (30, 30), and a
        // larger tattoo gets negative offsets and is clipped. Each call draws onto the same
        // bitmap, so tattoos pile up.
        new Canvas(photo).drawBitmap(tatooBitmap, (photo.getWidth() - tatooBitmap.getWidth()) / 2f,
                (photo.getHeight() - tatooBitmap.getHeight()) / 2f, null);
        imageEdit.setImageBitmap(photo);
    }

    private void saveImage() {
        // The name is the current time in milliseconds, so saves made at different moments get
        // different PNG files in the collection folder.
        File file = new File(Constant.getFilePath(this), System.currentTimeMillis() + ".png");
        try {
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the quality argument of 100 has no effect.
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
            // On a write failure ResultActivity is not opened.
            return;
        }
        Intent intent = new Intent(this, ResultActivity.class);
        intent.putExtra("imageUri", "file://" + file.getAbsolutePath());
        startActivity(intent);
    }
}
