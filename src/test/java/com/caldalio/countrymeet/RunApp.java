package com.caldalio.countrymeet;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.util.List;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app: main() drives Robolectric through JUnitCore, launches the manifest's LAUNCHER activity
 *  and prints its view tree. */
public class RunApp {
  public static void main(String[] args) {
    Result r = JUnitCore.runClasses(Launch.class);
    for (Failure f : r.getFailures()) System.err.println(f.getTrace());
    System.exit(r.wasSuccessful() ? 0 : 1);
  }

  @RunWith(RobolectricTestRunner.class)
  public static class Launch {
    @Test
    public void launch() throws Exception {
      Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
          .setPackage(RuntimeEnvironment.getApplication().getPackageName());
      List<ResolveInfo> ri = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
      if (ri.isEmpty()) throw new IllegalStateException("the manifest names no LAUNCHER activity yet");
      String cls = ri.get(0).activityInfo.name;
      System.out.println("launcher activity: " + cls);
      Class<?> c;
      try {
        c = Class.forName(cls);
      } catch (ClassNotFoundException e) {
        throw new IllegalStateException(cls + " is not compiled yet (see pending-sources.txt)");
      }
      Activity a = Robolectric.buildActivity(c.asSubclass(Activity.class)).setup().get();
      dump(a.getWindow().getDecorView(), 0);
    }

    static void dump(View v, int depth) {
      String id = "";
      if (v.getId() != View.NO_ID) {
        try {
          id = " id/" + v.getResources().getResourceEntryName(v.getId());
        } catch (Exception e) {
          id = " id=0x" + Integer.toHexString(v.getId());
        }
      }
      String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
      System.out.println("  ".repeat(depth) + v.getClass().getName() + id + text
          + " [" + v.getLeft() + "," + v.getTop() + "-" + v.getRight() + "," + v.getBottom() + "]");
      if (v instanceof ViewGroup) {
        ViewGroup g = (ViewGroup) v;
        for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1);
      }
    }
  }
}
