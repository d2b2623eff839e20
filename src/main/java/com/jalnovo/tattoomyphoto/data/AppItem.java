/*
 * Mutable holder that pairs an int image id with an app name and a link string. The constructor
 * sets all three fields, and each field has a plain getter and setter.
 */
package com.jalnovo.tattoomyphoto.data;

public class AppItem {

    int imageId;
    String appname;
    String appLink;

    public AppItem(int imageId, String appname, String appLink) {
        this.imageId = imageId;
        this.appname = appname;
        this.appLink = appLink;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public int getImageId() {
        return imageId;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public String getAppname() {
        return appname;
    }

    public void setAppLink(String appLink) {
        this.appLink = appLink;
    }

    public String getAppLink() {
        return appLink;
    }
}
