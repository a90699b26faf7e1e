package com.prilania.toolbox.utils;

import com.huantansheng.easyphotos.engine.ImageEngine;

/**
 * The image engine handed to the picker; the system picker shows the images, so it has nothing to do.
 */
public class GlideEngine implements ImageEngine {
    /**
     * One shared instance; the class has no fields of its own.
     */
    private static final GlideEngine INSTANCE = new GlideEngine();

    public static GlideEngine getInstance() {
        return INSTANCE;
    }
}
