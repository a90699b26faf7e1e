// Stand-in for EasyPhotos' Photo (library not served): a picked image file.
package com.huantansheng.easyphotos.models.album.entity;

/**
 * Holds only path, size and dimensions; EasyPhotos' Photo also carries name, uri, type and time.
 */
public class Photo {
    public String path;
    public int width;
    public int height;
    public long size;
}
