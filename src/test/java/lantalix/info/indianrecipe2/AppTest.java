package lantalix.info.indianrecipe2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Iterator;

/** What the screen tests share: the host's part for Picasso, the sample data and a few looks. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    @Before
    public void setUpHost() {
        // Nothing creates the manifest's content providers under Robolectric: do the host's part.
        Robolectric.setupContentProvider(PicassoProvider.class, "lantalix.info.indianrecipe2.com.squareup.picasso");
    }

    private static final String DATABASE = System.getProperty("firebase.database.url");

    @After
    public void restoreDatabase() {
        System.setProperty("firebase.database.url", DATABASE);
    }

    static JSONObject node(String name) throws Exception {
        return sample().getJSONObject(name);
    }

    private static JSONObject sample() throws Exception {
        return new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/database.json")), "UTF-8"));
    }

    /** Points the database at a copy of the sample data that lacks the key in every node. */
    static void useSampleWithout(String key) throws Exception {
        JSONObject database = sample();
        for (Iterator<String> names = database.keys(); names.hasNext(); ) {
            database.getJSONObject(names.next()).remove(key);
        }
        File file = File.createTempFile("database", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), database.toString().getBytes("UTF-8"));
        System.setProperty("firebase.database.url", file.getPath());
    }

    static <T extends Activity> T open(Class<T> type) {
        T activity = Robolectric.buildActivity(type).setup().get();
        idle();
        return activity;
    }

    /**
     * Opens the screen and closes it again before the database answers; then the answer comes.
     * Gives the text that the view shows by then.
     */
    static String closedBeforeData(Class<? extends Activity> type, String idName) {
        // Up to resume the controller lets no posted task run; visible() would.
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(type).create().start().resume();
        TextView view = (TextView) view(screen.get(), idName);
        screen.pause().stop().destroy();
        idle();
        return view.getText().toString();
    }

    /** The same for a fragment that the home screen shows and drops before the database answers. */
    static String droppedBeforeData(Fragment fragment, String idName) {
        ActivityController<Main2Activity> home = Robolectric.buildActivity(Main2Activity.class).create().start().resume();
        FragmentManager fragments = home.get().getSupportFragmentManager();
        fragments.beginTransaction().add(android.R.id.content, fragment).commitNow();
        TextView view = (TextView) view(home.get(), idName);
        fragments.beginTransaction().remove(fragment).commitNow();
        idle();
        return view.getText().toString();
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
