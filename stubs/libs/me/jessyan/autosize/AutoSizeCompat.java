/* Stand-in for AndroidAutoSize (me.jessyan.autosize), which no registry serves. It is a no-op: the app keeps
 * the system density instead of having it scaled to a design width. */
package me.jessyan.autosize;

import android.content.res.Resources;

public class AutoSizeCompat {

    public static void autoConvertDensityOfGlobal(Resources resources) {
    }
}
