/*
 * Offers two paths: the photo button asks any image picker for content, and a successful pick is
 * forwarded to ImageEditorActivity as a URI string; the collection button opens CollectionActivity
 * directly.
 */
package com.jalnovo.tattoomyphoto;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * The launcher: picks a photo for the editor, or opens the collection.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Request code that marks the picker's result in onActivityResult.
     */
    static final int PICK_IMAGE = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);

        findViewById(R.id.btnChoosePhoto).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, PICK_IMAGE);
            }
        });
        findViewById(R.id.btnCollection).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, CollectionActivity.class));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, a different request or a missing result intent starts nothing.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null) {
            Intent intent = new Intent(this, ImageEditorActivity.class);
            // The URI is passed on as text; the editor parses it back and opens it through the
            // content resolver.
            intent.putExtra("imageUri", data.getData().toString());
            startActivity(intent);
        }
    }
}
