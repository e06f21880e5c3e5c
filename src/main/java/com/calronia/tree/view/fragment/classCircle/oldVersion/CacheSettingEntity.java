/*
 * Serializable pair of a URL and a flag for whether to cache it. The flag defaults to false, and
 * two instances are equal when their URLs are equal.
 */
package com.calronia.tree.view.fragment.classCircle.oldVersion;

import java.io.Serializable;

public class CacheSettingEntity implements Serializable {

    public String url; //地址
    public boolean needCache; //是否需要做缓存   不设置默认为false 不需要缓存


    public CacheSettingEntity(String url) {
        this.url = url;
    }

    public CacheSettingEntity(String url, boolean needCache) {
        this.url = url;
        this.needCache = needCache;
    }

    @Override
    public boolean equals(Object obj) {

        if (obj instanceof CacheSettingEntity) {
            CacheSettingEntity cacheSettingEntity = (CacheSettingEntity) obj;
            // needCache plays no part, so ("a", true) equals ("a", false).
            return cacheSettingEntity.url.equals(this.url);
        } else {
            return false;
        }
    }
}
