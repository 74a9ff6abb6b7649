// Stand-in for Umeng push's com.umeng.message.tag.TagManager: the device's push tags, kept in SharedPreferences so
// that adds, deletes and the list agree. Callbacks come at once, on the caller's thread.
package com.umeng.message.tag;

import android.content.Context;
import android.content.SharedPreferences;

import com.umeng.message.common.inter.ITagManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

public class TagManager {

    public interface TCallBack {
        void onMessage(boolean isSuccess, ITagManager.Result result);
    }

    public interface TagListCallBack {
        void onMessage(boolean isSuccess, java.util.List<String> tags);
    }

    private static final String KEY = "tags";
    private final SharedPreferences prefs;

    public TagManager(Context context) {
        prefs = context.getSharedPreferences("umeng_push_tags", Context.MODE_PRIVATE);
    }

    /**
     * This method always reports success; Umeng's TagManager can report failure (isSuccess false)
     * when its request to the push service fails.
     */
    public void addTags(TCallBack callBack, String... tags) {
        change(true, tags);
        callBack.onMessage(true, new ITagManager.Result());
    }

    public void deleteTags(TCallBack callBack, String... tags) {
        change(false, tags);
        callBack.onMessage(true, new ITagManager.Result());
    }

    public void getTags(TagListCallBack callBack) {
        callBack.onMessage(true, new ArrayList<>(load()));
    }

    private synchronized Set<String> load() {
        return new LinkedHashSet<>(prefs.getStringSet(KEY, new LinkedHashSet<String>()));
    }

    private synchronized void change(boolean add, String... tags) {
        Set<String> set = load();
        if (add) {
            set.addAll(Arrays.asList(tags));
        } else {
            set.removeAll(Arrays.asList(tags));
        }
        prefs.edit().putStringSet(KEY, set).commit();
    }
}
