/*
 * Builds an APK from the manifest and resources with aapt once before the tests, then checks
 * aapt's dumps of that APK against the app's package name and version in BuildConfig and every
 * resource id in R.
 */
package com.bratelin.dar;

import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

public class ResourcesTest {
  static String run(String... args) throws Exception {
    // Standard error is merged into the output, so a failing assertion shows everything the tool
    // printed.
    Process process = new ProcessBuilder(args).redirectErrorStream(true).start();
    String out = new String(process.getInputStream().readAllBytes());
    assertEquals(out, 0, process.waitFor());
    return out;
  }

  @BeforeClass
  public static void packageApp() throws Exception {
    run("aapt", "package", "-f", "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res", "-I",
        "/usr/share/android-framework-res/framework-res.apk", "-F", "target/app.apk");
  }

  @Test
  public void manifestMatchesBuildConfig() throws Exception {
    assertTrue(run("aapt", "dump", "badging", "target/app.apk").startsWith(
        "package: name='" + BuildConfig.APPLICATION_ID + "' versionCode='" + BuildConfig.VERSION_CODE
            + "' versionName='" + BuildConfig.VERSION_NAME + "'"));
  }

  @Test
  public void everyIdInRIsPackaged() throws Exception {
    // Dots become underscores so a resource named a.b matches its R field a_b; the colons around
    // type/name stop one name matching as the prefix of a longer one.
    String dump = run("aapt", "dump", "resources", "target/app.apk").replace('.', '_');
    for (var type : R.class.getDeclaredClasses()) {
      for (var field : type.getDeclaredFields()) {
        String name = ":" + type.getSimpleName() + "/" + field.getName() + ":";
        assertTrue(name, dump.contains(name));
      }
    }
  }
}
