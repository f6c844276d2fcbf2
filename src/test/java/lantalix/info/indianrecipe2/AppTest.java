package lantalix.info.indianrecipe2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;

/** What the screen tests share: the host's part for Picasso, the sample data and a few looks. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    @Before
    public void setUpHost() {
        // Nothing creates the manifest's content providers under Robolectric: do the host's part.
        Robolectric.setupContentProvider(PicassoProvider.class, "lantalix.info.indianrecipe2.com.squareup.picasso");
    }

    static JSONObject node(String name) throws Exception {
        return new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/database.json")), "UTF-8")).getJSONObject(name);
    }

    static <T extends Activity> T open(Class<T> type) {
        T activity = Robolectric.buildActivity(type).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View view(Activity activity, String idName) {
        return activity.findViewById(activity.getResources().getIdentifier(idName, "id", activity.getPackageName()));
    }

    static String text(Activity activity, String idName) {
        return ((TextView) view(activity, idName)).getText().toString();
    }

    /** Taps the view and checks that the activity started next is of the given class. */
    static Intent tapOpens(Activity activity, View view, Class<?> target) {
        view.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(target.getName(), started.getComponent().getClassName());
        return started;
    }

    /** Checks a card that shows entry `key` of the node in the views with suffix `viewSuffix` and opens it. */
    static void assertRecipeCard(Activity activity, String card, String viewSuffix, JSONObject node, String key) throws Exception {
        assertEquals(node.getString("title" + key), text(activity, "post_title" + viewSuffix));
        assertEquals(node.getString("desc" + key), text(activity, "post_desc" + viewSuffix));
        Intent detail = tapOpens(activity, view(activity, card), DetailResult.class);
        assertEquals(node.getString("title" + key), detail.getStringExtra("title"));
        assertEquals(node.getString("desc" + key), detail.getStringExtra("desc"));
        assertEquals(node.getString("image" + key), detail.getStringExtra("image"));
    }
}
