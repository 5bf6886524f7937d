package com.example.jiuguodian.loading;

import android.content.Context;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 视频预加载管理. The video feeds register the next video of the list here and ask for the URL to
 * play. There is no video cache library in this build, so nothing is downloaded ahead: the tasks
 * are only kept (one per URL, with its list position), and getPlayUrl gives the URL itself, which
 * the player streams directly.
 */
public class PreloadManager {

    /**
     * Tasks more than this many positions away from the newest one are dropped.
     */
    private static final int KEEP_RANGE = 2;
    private static PreloadManager sPreloadManager;
    /**
     * URL to list position of each preload task.
     */
    private final Map<String, Integer> mPreloadTasks = new LinkedHashMap<>();

    /**
     * One manager for the whole app; with nothing downloaded, the context is not needed.
     */
    public static synchronized PreloadManager getInstance(Context context) {
        if (sPreloadManager == null) {
            sPreloadManager = new PreloadManager();
        }
        return sPreloadManager;
    }

    /**
     * Registers the video at position; a URL already registered keeps its task.
     */
    public synchronized void addPreloadTask(String url, int position) {
        if (url == null || url.isEmpty() || mPreloadTasks.containsKey(url)) {
            return;
        }
        Iterator<Map.Entry<String, Integer>> iterator = mPreloadTasks.entrySet().iterator();
        while (iterator.hasNext()) {
            if (Math.abs(iterator.next().getValue() - position) > KEEP_RANGE) {
                iterator.remove();
            }
        }
        mPreloadTasks.put(url, position);
    }

    /**
     * Without a cache the URL to play is the original one.
     */
    public String getPlayUrl(String url) {
        return url;
    }
}
