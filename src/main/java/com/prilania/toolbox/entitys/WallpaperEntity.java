/*
 * Immutable wallpaper row of category, url and picture, in the same order as the table columns and
 * the DAO's SELECT.
 */
package com.prilania.toolbox.entitys;

public class WallpaperEntity {
    private String classes;
    private String url;
    private String picture;

    public WallpaperEntity(String classes, String url, String picture) {
        this.classes = classes;
        this.url = url;
        this.picture = picture;
    }

    public String getClasses() {
        return classes;
    }

    public String getUrl() {
        return url;
    }

    public String getPicture() {
        return picture;
    }
}
