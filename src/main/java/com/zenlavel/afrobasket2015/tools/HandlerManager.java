/*
 * Runs a data-sync task on this Handler's thread after a delay. Each instance builds its own
 * SynchronizeData from the given context and one JSONRunnable bound to it, and download
 * reschedules that single runnable.
 */
package com.zenlavel.afrobasket2015.tools;

import android.content.Context;
import android.os.Handler;

public class HandlerManager extends Handler{

    /**
     * Static and mutable, so a caller can change the delay it passes to download.
     */
    public static int timer = 1800000;// 30 minutes
    public static HandlerManager mHandlerManager;

    private Context mContext;
    private SynchronizeData mSynchronizeData;
    private SynchronizeData.JSONRunnable jsonRunnable;

    public HandlerManager(Context ctx) {

        mContext = ctx;
        mSynchronizeData = new SynchronizeData(mContext);
        jsonRunnable = mSynchronizeData.new JSONRunnable(mContext);

    }

    //Schedule the data download after the given delay, replacing any pending one
    public void download(int timing) {
        // Removing first means repeated calls leave only one pending run, timed from the latest
        // call.
        removeCallbacks(jsonRunnable);
        postDelayed(jsonRunnable, timing);
    }

    public Runnable getDownloadCallback() {
        return jsonRunnable;
    }
}
