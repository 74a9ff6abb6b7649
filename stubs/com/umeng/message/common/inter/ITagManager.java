// Stand-in for Umeng push's com.umeng.message.common.inter.ITagManager, which holds the Result of a tag change.
package com.umeng.message.common.inter;

public interface ITagManager {

    /** The push service's answer to a tag change; the app reads nothing from it. */
    class Result {
    }
}
