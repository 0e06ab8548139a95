/*
 * Glide disk cache strategy whose four answers are chosen by mode. Mode 1 neither caches nor
 * decodes from cache. Mode 2 caches and decodes source data only. Mode 3 caches and decodes
 * transformed resources only. Mode 0 does both. Any other mode decodes both but caches only remote
 * data and transformed resources.
 */
package ir.tapsell.plus;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class GlideCacheStrategy extends DiskCacheStrategy {
    public final int mode;

    public GlideCacheStrategy(int i) {
        this.mode = i;
    }

    @Override // com.bumptech.glide.load.engine.DiskCacheStrategy
    public final boolean decodeCachedData() {
        switch (this.mode) {
            case 0:
                return true;
            case 1:
                return false;
            case 2:
                return true;
            case 3:
                return false;
            default:
                return true;
        }
    }

    @Override // com.bumptech.glide.load.engine.DiskCacheStrategy
    public final boolean decodeCachedResource() {
        switch (this.mode) {
            case 0:
                return true;
            case 1:
                return false;
            case 2:
                return false;
            case 3:
                return true;
            default:
                return true;
        }
    }

    @Override // com.bumptech.glide.load.engine.DiskCacheStrategy
    public final boolean isDataCacheable(DataSource dataSource) {
        switch (this.mode) {
            case 0:
                return dataSource == DataSource.REMOTE;
            case 1:
                return false;
            case 2:
                return (dataSource == DataSource.DATA_DISK_CACHE || dataSource == DataSource.MEMORY_CACHE) ? false : true;
            case 3:
                return false;
            default:
                return dataSource == DataSource.REMOTE;
        }
    }

    @Override // com.bumptech.glide.load.engine.DiskCacheStrategy
    public final boolean isResourceCacheable(boolean z, DataSource dataSource, EncodeStrategy encodeStrategy) {
        switch (this.mode) {
            case 0:
                return (dataSource == DataSource.RESOURCE_DISK_CACHE || dataSource == DataSource.MEMORY_CACHE) ? false : true;
            case 1:
                return false;
            case 2:
                return false;
            case 3:
                return (dataSource == DataSource.RESOURCE_DISK_CACHE || dataSource == DataSource.MEMORY_CACHE) ? false : true;
            default:
                // The default mode caches a resource only if it is TRANSFORMED and came either
                // from local data or, with z set, from the data disk cache. For example, LOCAL
                // with TRANSFORMED gives true, LOCAL with SOURCE gives false, and REMOTE always
                // gives false.
                return ((z && dataSource == DataSource.DATA_DISK_CACHE) || dataSource == DataSource.LOCAL) && encodeStrategy == EncodeStrategy.TRANSFORMED;
        }
    }
}
