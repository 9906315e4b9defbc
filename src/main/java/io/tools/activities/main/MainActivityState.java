/*
 * Process-wide static references that MainActivity sets in onCreate and that handleIntent, onPause
 * and onResume read: the activity, its ad manager, share dialog, fragment handler, open alert
 * dialogs and a resumed flag. Cleaner.release, called from onDestroy, drops the references tied to
 * the activity and dismisses and clears the dialogs. It leaves dialogs null until the next
 * onCreate puts in a new list.
 */
package io.tools.activities.main;

import android.annotation.SuppressLint;
import android.app.AlertDialog;

import ads.AdManager;

import androidx.appcompat.widget.o_2;

import kotlin.collections.CollectionsKt;

import app.dialogs.ShareDialog;
import app.dialogs.ToolbarHelper;

import kotlin.Unit;

import ui.AppCompatActivityRef;

import java.util.ArrayList;
import java.util.List;

public final class MainActivityState {
    public static final MainActivityState INSTANCE = new MainActivityState();

    public final static Cleaner cleaner = new Cleaner();
    /**
     * These static references to objects built from the activity outlive it until release clears
     * them or the next onCreate overwrites them; release does not clear adManager.
     */
    @SuppressLint("StaticFieldLeak")
    public static AdManager adManager;
    @SuppressLint("StaticFieldLeak")
    public static ShareDialog toolbarController;
    public static ToolbarHelper fragmentHandler;
    /**
     * Null after release, so readers must check for null, as handleIntent does.
     */
    public static List<AlertDialog> dialogs = new ArrayList<>();
    public static AppCompatActivityRef activity;
    /**
     * True between MainActivity's onResume and its onPause.
     */
    public static boolean resumed;
    public static boolean vpnPermissionGranted;

    public final static class Cleaner {
        /**
         * Nulls the references first, then dismisses every dialog and clears the list; any
         * throwable from that is passed to o_2.b.
         */
        public static void release() {
            fragmentHandler = null;
            activity = null;
            toolbarController = null;
            try {
                Iterable<AlertDialog> iterable = dialogs;
                if (iterable != null) {
                    ArrayList<Unit> resultList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    for (AlertDialog alertDialog : iterable) {
                        alertDialog.dismiss();
                        resultList.add(Unit.INSTANCE);
                    }
                }
                List<AlertDialog> list = dialogs;
                if (list != null) {
                    list.clear();
                    Unit unit = Unit.INSTANCE;
                }
            } catch (Throwable th) {
                o_2.b(th);
            }
            // This line is outside the try, so dialogs ends up null even when a dismiss throws.
            dialogs = null;
        }
    }
}
