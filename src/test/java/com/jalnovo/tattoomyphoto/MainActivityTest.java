/*
 * A Robolectric test that drives MainActivity's two buttons and feeds results for the picker
 * request through the shadow, checking which activity each step starts.
 */
package com.jalnovo.tattoomyphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;


@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherOpensCollectionAndEditorWithPickedPhoto() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);

        activity.findViewById(R.id.btnCollection).performClick();
        // getNextStartedActivity also removes the intent it returns, so each check sees only the
        // next one.
        assertEquals(CollectionActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.btnChoosePhoto).performClick();
        // The picker request is kept so that the results below answer that same request.
        Intent pick = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());

        // A cancelled result with no data must start nothing.
        shadow.receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertNull(shadow.getNextStartedActivity());

        // The URI is built from a saved file, and the editor intent must carry the same string
        // unchanged.
        String photo = Uri.fromFile(TestHelper.savePhoto("picked.png")).toString();
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse(photo)));
        Intent editor = shadow.getNextStartedActivity();
        assertEquals(ImageEditorActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(photo, editor.getStringExtra("imageUri"));
    }
}
