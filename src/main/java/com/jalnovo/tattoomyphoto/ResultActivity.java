/*
 * Picasso loads the URI from the extra in the background and sets the result into the image view
 * when ready, so the view starts out empty.
 */
package com.jalnovo.tattoomyphoto;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * Shows the image named by the "imageUri" extra.
 */
public class ResultActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.result_activity);

        ImageView imageResult = findViewById(R.id.imageResult);
        Picasso.with(this).load(getIntent().getStringExtra("imageUri")).into(imageResult);
    }
}
