// Stand-in for EasyPhotos' ImageEngine (library not served): the system picker shows the images itself.
package com.huantansheng.easyphotos.engine;

/**
 * Declares no methods; EasyPhotos' ImageEngine has image-loading methods to implement.
 */
public interface ImageEngine {
}
