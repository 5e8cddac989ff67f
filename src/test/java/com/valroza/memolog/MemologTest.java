/*
 * Robolectric tests check the packaged app against its generated build constants. They check that
 * every R constant maps back to its own resource name. They also check that the launcher intent
 * opens MainActivity under the splash theme declared in the manifest. After setup, the activity
 * must have switched to AppTheme and painted the activity background colour.
 */
package com.valroza.memolog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MemologTest {
  private final Context app = RuntimeEnvironment.getApplication();

  @Test
  public void buildConfigDescribesThePackagedApp() throws Exception {
    assertEquals(BuildConfig.APPLICATION_ID, app.getPackageName());
    PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
    // VERSION_CODE is an int, widened to long to match getLongVersionCode.
    assertEquals(BuildConfig.VERSION_CODE, info.getLongVersionCode());
    assertEquals(BuildConfig.VERSION_NAME, info.versionName);
  }

  @Test
  public void everyRIdNamesItsResource() throws Exception {
    Resources resources = app.getResources();
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getDeclaredFields()) {
        int id = field.getInt(null);
        // Java style fields use underscores where style resource names use dots, e.g.
        // Theme_App_SplashScreen is style/Theme.App.SplashScreen.
        String name = type.getSimpleName().equals("style") ? field.getName().replace('_', '.') : field.getName();
        assertEquals(type.getSimpleName() + "/" + name,
            resources.getResourceTypeName(id) + "/" + resources.getResourceEntryName(id));
      }
    }
  }

  @Test
  public void launcherStartsInSplashThemeAndSwitchesToAppTheme() throws Exception {
    Intent launch = app.getPackageManager().getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
    assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
    assertEquals(R.style.Theme_App_SplashScreen,
        app.getPackageManager().getActivityInfo(launch.getComponent(), 0).theme);

    // setup() drives the activity through onCreate, so the setTheme call there has already run.
    MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    assertEquals(R.style.AppTheme, activity.getThemeResId());
    TypedArray window = activity.getTheme().obtainStyledAttributes(new int[] {android.R.attr.windowBackground});
    // Falls back to 0 if windowBackground does not resolve to a colour.
    int background = window.getColor(0, 0);
    assertEquals(app.getColor(R.color.activityBackground), background);
    // This check is meaningful only while the two colour resources differ.
    assertNotEquals(app.getColor(R.color.splashscreen_background), background);
  }
}
