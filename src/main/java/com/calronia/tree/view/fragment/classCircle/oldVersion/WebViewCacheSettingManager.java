/*
 * Keeps an ordered record of the pages visited in the WebView, each with a need-cache flag, and
 * tells callers whether the page before a given URL was marked as needing the cache.
 * setCurUrlCacheSetting adds a page or cuts the record back to a page seen before.
 * checkPrePageNeedCache looks up the entry before the given URL;
 * WebViewAppFucManager.goWebPageBack calls it before stepping back. The record lives in one shared
 * instance that resetManager drops.
 */
package com.calronia.tree.view.fragment.classCircle.oldVersion;

import android.webkit.WebSettings;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置页面缓存，第一次进入页面缓存设置为默认，有缓存则使用缓存页面
 * 页面回退或者创建页面查看是否需要缓存，不需要则默认
 */
public class WebViewCacheSettingManager {
    private static WebViewCacheSettingManager manager = null;
    /**
     * Visit order, oldest first; an entry is added only when no equal one exists, so it holds no
     * duplicates under CacheSettingEntity.equals.
     */
    private List<CacheSettingEntity> needCacheArray;

    public static WebViewCacheSettingManager getInstance() {
        if (manager == null) {
            manager = new WebViewCacheSettingManager();
        }
        return manager;
    }

    public WebViewCacheSettingManager() {
        needCacheArray = new ArrayList<>();
    }

    /**
     * 设置页面缓存并更新缓存checklist
     *
     * @param url
     * @param view
     * @param needCache
     */
    public void setCurUrlCacheSetting(String url, WebView view, boolean needCache) {
        CacheSettingEntity setting = new CacheSettingEntity(url, needCache);
        int curPos = -1;
        for (int i = 0; i < needCacheArray.size(); i++) {
            if (needCacheArray.get(i).equals(setting)) {
                curPos = i;
                break;
            }
        }
        // Revisiting a known page drops everything after it: [A, B, C, D] with B again becomes [A,
        // B]. The stored B keeps its original needCache flag.
        if (curPos != -1) {
            // The sublist view is copied first, because clearing the backing list would invalidate
            // the view.
            List<CacheSettingEntity> newList = new ArrayList<>(needCacheArray.subList(0, curPos + 1));
            needCacheArray.clear();
            needCacheArray.addAll(newList);
        } else {
            needCacheArray.add(setting);
        }
        // The cache mode is switched to LOAD_DEFAULT only when the previous page is marked as
        // needing the cache.
        if (checkPrePageNeedCache(url)) {
            view.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        }
    }

    /**
     * 检查页面的前一个页面是否需要缓存
     *
     * @param url
     * @return
     */
    public boolean checkPrePageNeedCache(String url) {
        // Probe entry built from the URL alone; matching relies on CacheSettingEntity.equals.
        CacheSettingEntity setting = new CacheSettingEntity(url);
        int curPos = -1;
        for (int i = 0; i < needCacheArray.size(); i++) {
            if (needCacheArray.get(i).equals(setting)) {
                curPos = i;
                break;
            }
        }
        // Example: with [A(true), B(false)], checking B returns true, checking A returns false
        // because it has no predecessor, and an unknown URL returns false.
        if (curPos != -1) {
            if (curPos - 1 < 0) {
                return false;
            } else {
                return needCacheArray.get(curPos - 1).needCache;
            }
        } else {
            return false;
        }
    }

    public void resetManager() {
        manager = null;
    }
}
