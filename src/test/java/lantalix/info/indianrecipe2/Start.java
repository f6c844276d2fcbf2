/*
 * Finds the launcher activities through the package manager and builds each one fully. It then
 * lets main-looper time and wall-clock time pass so pictures arrive. After that it walks the decor
 * view tree for its texts and draws the whole window into a bitmap for the PNG.
 */
package lantalix.info.indianrecipe2;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

/**
 * Starts the app here, under Robolectric: opens each launcher screen of the manifest against the
 * database that firebase.database.url names, prints the texts it shows and saves a screenshot
 * of it as target/NAME.png. Run it with: mvn -B test -Dtest=Start
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends AppTest {
    @Test
    public void start() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Only this package's activities with MAIN and LAUNCHER are returned. Each is loaded by
        // name, so asSubclass throws if a name is not an Activity.
        for (ResolveInfo entry : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0)) {
            Activity screen = Robolectric.buildActivity(Class.forName(entry.activityInfo.name).asSubclass(Activity.class)).setup().get();
            // Thirty rounds of 100 ms looper time plus a 100 ms sleep give each screen about three
            // seconds of real time.
            for (int wait = 0; wait < 30; wait++) { // lets Picasso deliver the pictures, in batches
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(100);
            }
            View window = screen.getWindow().getDecorView();
            System.out.println("== " + entry.activityInfo.name);
            printTexts(window);
            // The bitmap takes the decor view's laid-out size. Native graphics mode lets draw
            // render real pixels into it.
            Bitmap shot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
            window.draw(new Canvas(shot));
            try (OutputStream out = new FileOutputStream("target/" + screen.getClass().getSimpleName() + ".png")) {
                shot.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    private static void printTexts(View view) {
        // Prints non-empty TextViews that are shown, which means they and all their ancestors are
        // visible. Subclasses such as buttons count too.
        if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
