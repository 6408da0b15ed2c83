/*
 * Stand-in for the support library's fragment activity, the base of TabsActivity. The app uses
 * none of its fragment support, so it is a plain Activity.
 */
package android.support.v4.app;

import android.app.Activity;

public class q extends Activity {
}
