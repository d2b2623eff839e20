/*
 * Abstract contract that turns an album name into a File; subclasses choose which directory is
 * returned.
 */
package com.jalnovo.tattoomyphoto.camera;

import java.io.File;

public abstract class AlbumStorageDirFactory
{
    public abstract File getAlbumStorageDir(String albumName);
}
