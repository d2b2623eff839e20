/*
 * Builds lists of asset file names through static helpers. Each get...ListFree method numbers one
 * prefix from 1 up to a fixed bound and appends ".png", so getAnchorListFree returns 18 names,
 * "anchor1.png" through "anchor18.png". Every call allocates a new list. getCategoryList instead
 * reads the R.array.category string array, keeps it in the shared static categoryNames, and pairs
 * each name with a same-named image file.
 */
package com.jalnovo.tattoomyphoto.data;

import android.content.Context;

import com.jalnovo.tattoomyphoto.R;

import java.util.ArrayList;

public class Dragon {
    /**
     * Holds the names from the latest getCategoryList call. Each call overwrites it, and it is
     * null until the first call.
     */
    static String[] categoryNames;


    /**
     * The loop starts at 1 and includes the bound, so the bound equals the list size. Nothing
     * checks that the named files exist.
     */
    public static ArrayList<String> getAnchorListFree() {
        ArrayList<String> arrayList = new ArrayList<>();
        for (int i = 1; i <= 18; i++)
            arrayList.add("anchor" + i + ".png");
        return arrayList;
    }

    public static ArrayList<String> getAnimalListFree() {
        ArrayList<String> arrayList = new ArrayList<>();
        for (int i = 1; i <= 126; i++)
            arrayList.add("animal" + i + ".png");
        return arrayList;
    }

    /**
     * A Context is needed only to reach the resources. The array's order becomes the list's order.
     */
    public static ArrayList<CategoryData> getCategoryList(Context context) {
        categoryNames = context.getResources().getStringArray(R.array.category);

        ArrayList<CategoryData> arrayList = new ArrayList<>();
        for (int i = 0; i < categoryNames.length; i++) {
            CategoryData categoryData = new CategoryData();
            categoryData.setCat_name(categoryNames[i]);
            // The image name is the display name plus ".png", unchanged. A category "Skull" maps
            // to "Skull.png", with spaces and capitals kept.
            categoryData.setCat_image(categoryNames[i] + ".png");

            arrayList.add(categoryData);
        }
        return arrayList;
    }

    public static ArrayList<String> getCrossListFree() {
        ArrayList<String> arrayList = new ArrayList<>();
        for (int i = 1; i <= 21; i++)
            arrayList.add("cross" + i + ".png");
        return arrayList;
    }

    /**
     * Produces 93 names, "dragon1.png" through "dragon93.png".
     */
    public static ArrayList<String> getDragonListFree() {
        ArrayList<String> arrayList = new ArrayList<>();
        for (int i = 1; i <= 93; i++)
            arrayList.add("dragon" + i + ".png");
        return arrayList;
    }

    public static ArrayList<String> getFlowerListFree() {
        ArrayList<String> arrayList = new ArrayList<>();
        for (int i = 1; i <= 54; i++)
            arrayList.add("flower" + i + ".png");
        return arrayList;
    }

    public static ArrayList<String> getLoveListFree() {
        ArrayList<String> arrayList = new ArrayList<>();
        for (int i = 1; i <= 99; i++)
            arrayList.add("love" + i + ".png");
        return arrayList;
    }

    public static ArrayList<String> getManListFree() {
        ArrayList<String> arrayList = new ArrayList<>();
        for (int i = 1; i <= 72; i++)
            arrayList.add("man" + i + ".png");
        return arrayList;
    }

    public static ArrayList<String> getPatternListFree() {
        ArrayList<String> arrayList = new ArrayList<>();
        for (int i = 1; i <= 120; i++)
            arrayList.add("pattern" + i + ".png");
        return arrayList;
    }

    public static ArrayList<String> getPhoenixListFree() {
        ArrayList<String> arrayList = new ArrayList<>();
        for (int i = 1; i <= 15; i++)
            arrayList.add("phoenix" + i + ".png");
        return arrayList;
    }

    public static ArrayList<String> getSkullListFree() {
        ArrayList<String> arrayList = new ArrayList<>();
        for (int i = 1; i <= 75; i++)
            arrayList.add("skull" + i + ".png");
        return arrayList;
    }

    public static ArrayList<String> getTextListFree() {
        ArrayList<String> arrayList = new ArrayList<>();
        for (int i = 1; i <= 48; i++)
            arrayList.add("text" + i + ".png");
        return arrayList;
    }

    public static ArrayList<String> getOtherListFree() {
        ArrayList<String> arrayList = new ArrayList<>();
        for (int i = 1; i <= 96; i++)
            arrayList.add("other" + i + ".png");
        return arrayList;
    }

    public static ArrayList<String> getBirdListFree() {
        ArrayList<String> arrayList = new ArrayList<>();
        for (int i = 1; i <= 36; i++)
            arrayList.add("bird" + i + ".png");
        return arrayList;
    }

    public static ArrayList<String> getButterflyListFree() {
        ArrayList<String> arrayList = new ArrayList<>();
        for (int i = 1; i <= 30; i++)
            arrayList.add("butterfly" + i + ".png");
        return arrayList;
    }

    /**
     * Produces 24 names, "scorpio1.png" through "scorpio24.png". Like the other helpers it returns
     * a new list on each call, so a caller can modify its copy without affecting later calls.
     */
    public static ArrayList<String> getScorpioListFree() {
        ArrayList<String> arrayList = new ArrayList<>();
        for (int i = 1; i <= 24; i++)
            arrayList.add("scorpio" + i + ".png");
        return arrayList;
    }


}
