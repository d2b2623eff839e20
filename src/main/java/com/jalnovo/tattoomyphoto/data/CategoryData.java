/*
 * Mutable pair of a category name and its image file name. Both fields stay null until set, as
 * getCategoryList does.
 */
package com.jalnovo.tattoomyphoto.data;

public class CategoryData {
    String cat_name;
    String cat_image;

    public String getCat_image() {
        return cat_image;
    }

    public String getCat_name() {
        return cat_name;
    }

    public void setCat_image(String image) {
        this.cat_image = image;
    }

    public void setCat_name(String name) {
        this.cat_name = name;
    }
}
