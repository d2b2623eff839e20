/*
 * Robolectric tests for CollectionActivity, which lists the files in the collection folder. Each
 * test saves its files with TestHelper before opening the activity, and choose taps the first cell
 * and picks one entry of the menu that appears. Started activities are read back from the shadow
 * and, for view and edit, launched themselves to check that they show the file.
 */
package com.jalnovo.tattoomyphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnovo.tattoomyphoto.utils.Constant;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class CollectionActivityTest {

    /**
     * ADS_TYPE is static, so the value set by the banner test would otherwise carry into later
     * tests.
     */
    @After
    public void resetAds() {
        Constant.ADS_TYPE = "";
    }

    private CollectionActivity open() {
        CollectionActivity activity = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        // Runs the tasks that setup left posted on the main looper, so layout and adapter work has
        // finished before the test inspects the views.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Taps the first image of the grid and chooses an option of its menu. */
    private void choose(CollectionActivity activity, int option) {
        RecyclerView grid = activity.findViewById(R.id.rv_gallery);
        // Needs at least one saved file, or there is no first cell to click.
        grid.getChildAt(0).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, option, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void gridListsEverySavedFileOrTheEmptyText() throws Exception {
        CollectionActivity empty = open();
        // With no files the empty-folder text shows instead of the grid.
        assertEquals(View.VISIBLE, empty.findViewById(R.id.txtnotavailable).getVisibility());
        assertEquals("Collection", ((TextView) empty.findViewById(R.id.textTitle)).getText().toString());
        empty.findViewById(R.id.imageBack).performClick();
        // The back image finishes the activity.
        assertTrue(empty.isFinishing());

        TestHelper.savePhoto("a.png");
        TestHelper.savePhoto("b.png");
        CollectionActivity activity = open();
        final RecyclerView grid = activity.findViewById(R.id.rv_gallery);
        assertEquals(View.GONE, activity.findViewById(R.id.txtnotavailable).getVisibility());
        assertEquals(2, grid.getAdapter().getItemCount());
        // Both cells are actually laid out, not just counted by the adapter.
        assertEquals(2, grid.getChildCount());
        // Thumbnails load asynchronously, so the test waits for the second cell's image rather
        // than checking it at once.
        TestHelper.waitFor(() -> ((ImageView) grid.getChildAt(1)).getDrawable() != null);
    }

    @Test
    public void viewImageOpensResultActivityShowingIt() throws Exception {
        File photo = TestHelper.savePhoto("a.png");
        CollectionActivity activity = open();
        choose(activity, 0);

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("file://" + photo.getAbsolutePath(), intent.getStringExtra("imageUri"));
        final ResultActivity result = Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
        TestHelper.waitFor(() -> ((ImageView) result.findViewById(R.id.imageResult)).getDrawable() != null);
    }

    @Test
    public void editImageOpensEditorShowingIt() throws Exception {
        File photo = TestHelper.savePhoto("a.png");
        CollectionActivity activity = open();
        choose(activity, 1);

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageEditorActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("file://" + photo.getAbsolutePath(), intent.getStringExtra("imageUri"));
        ImageEditorActivity editor = Robolectric.buildActivity(ImageEditorActivity.class, intent).setup().get();
        assertNotNull(((ImageView) editor.findViewById(R.id.imageEdit)).getDrawable());
    }

    @Test
    public void deleteRemovesTheFileOnlyWhenConfirmed() throws Exception {
        File photo = TestHelper.savePhoto("a.png");
        CollectionActivity activity = open();

        choose(activity, 2);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The negative button of the confirmation keeps the file.
        assertTrue(photo.exists());

        choose(activity, 2);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The looper runs before the checks so that any work posted after the confirmation has
        // finished.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(photo.exists());
        // The grid drops the deleted entry, leaving no items.
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rv_gallery)).getAdapter().getItemCount());
        TextView snackbar = activity.findViewById(android.support.design.R.id.snackbar_text);
        assertEquals("Image deleted susccessfully", snackbar.getText().toString());
    }

    @Test
    public void shareSendsTheFileUri() throws Exception {
        File photo = TestHelper.savePhoto("a.png");
        CollectionActivity activity = open();
        choose(activity, 3);

        // The started activity is a chooser; the SEND intent it wraps is read from its
        // EXTRA_INTENT extra.
        Intent intent = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("image/*", intent.getType());
        assertEquals(Uri.parse("file://" + photo.getAbsolutePath()), intent.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void bannerOfTheConfiguredTypeOrNoRowOffline() {
        // Each open builds a new activity that reads ADS_TYPE again; the ads row then holds
        // exactly one banner of the matching kind.
        Constant.ADS_TYPE = "admob";
        LinearLayout ads = open().findViewById(R.id.linearAds);
        assertEquals(1, ads.getChildCount());
        assertTrue(ads.getChildAt(0) instanceof com.google.android.gms.ads.AdView);

        Constant.ADS_TYPE = "facebook";
        ads = open().findViewById(R.id.linearAds);
        assertEquals(1, ads.getChildCount());
        assertTrue(ads.getChildAt(0) instanceof com.facebook.ads.AdView);

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the whole ads row is hidden, even with an ad type set.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertEquals(View.GONE, open().findViewById(R.id.linearAds).getVisibility());
    }
}
