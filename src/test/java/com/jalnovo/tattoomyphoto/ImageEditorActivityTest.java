package com.jalnovo.tattoomyphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.jalnovo.tattoomyphoto.fragment.FreeFragment;
import com.jalnovo.tattoomyphoto.utils.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ImageEditorActivityTest {

    private ImageEditorActivity open() throws Exception {
        File photo = TestHelper.savePhoto("photo.png");
        Intent intent = new Intent().putExtra("imageUri", "file://" + photo.getAbsolutePath());
        ImageEditorActivity activity = Robolectric.buildActivity(ImageEditorActivity.class, intent).setup().get();
        // Lets the fragment transaction from the first tab's selection finish, since commit runs
        // it later.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private Bitmap shownPhoto(ImageEditorActivity activity) {
        // The view holds the same bitmap that openEditTatoo draws into, so its pixels show each
        // drawn tattoo.
        return ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.imageEdit)).getDrawable()).getBitmap();
    }

    @Test
    public void showsThePhotoAndEveryCategory() throws Exception {
        ImageEditorActivity activity = open();
        // The width is that of the copied asset, confirming that the photo from the URI is shown.
        assertEquals(48, shownPhoto(activity).getWidth());
        TabLayout tabs = activity.findViewById(R.id.tabCategory);
        assertEquals(15, tabs.getTabCount());
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.frameTattoo);
        // The frame already shows the first category without a tap, so the first tab was selected
        // when it was added.
        assertEquals("anchor", shown.getArguments().getString("category"));
    }

    @Test
    public void dragonShowsItsTattoosAndATapDrawsOneOnThePhoto() throws Exception {
        final ImageEditorActivity activity = open();
        ((TabLayout) activity.findViewById(R.id.tabCategory)).getTabAt(3).select();
        shadowOf(Looper.getMainLooper()).idle();

        FreeFragment fragment = (FreeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frameTattoo);
        assertEquals("dragon", fragment.getArguments().getString("category"));
        final RecyclerView grid = fragment.getView().findViewById(R.id.rv_fullscore);
        assertEquals(93, grid.getAdapter().getItemCount());
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // Waits until every laid-out cell has its image, since cells load asynchronously; an empty
        // grid does not count.
        TestHelper.waitFor(() -> {
            for (int i = 0; i < grid.getChildCount(); i++) {
                if (((ImageView) grid.getChildAt(i)).getDrawable() == null) {
                    return false;
                }
            }
            return grid.getChildCount() > 0;
        });

        // The photo must differ from the dragon's pixel here before the tap, or the check after
        // the tap would prove nothing.
        final int dragon = BitmapFactory.decodeStream(activity.getAssets().open("tatoos/dragon/dragon1.png")).getPixel(24, 24);
        assertNotEquals(dragon, shownPhoto(activity).getPixel(24, 24));
        grid.getChildAt(0).performClick();
        // The test polls rather than checking once, until the shown pixel takes the dragon's
        // value.
        TestHelper.waitFor(() -> shownPhoto(activity).getPixel(24, 24) == dragon);
    }

    @Test
    public void saveWritesIntoTheCollectionAndShowsTheResult() throws Exception {
        ImageEditorActivity activity = open();
        File folder = new File(Constant.getFilePath(activity));
        activity.findViewById(R.id.btnSave).performClick();

        // Two entries: the photo saved by open, which lies in the same folder, plus the new
        // timestamped PNG.
        assertEquals(2, folder.list().length);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), intent.getComponent().getClassName());
        String saved = intent.getStringExtra("imageUri");
        // Strips the scheme to reach the path, and the file must hold some bytes.
        assertTrue(new File(saved.substring("file://".length())).length() > 0);
    }
}
