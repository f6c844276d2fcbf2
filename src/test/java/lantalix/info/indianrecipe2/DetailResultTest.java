/*
 * Opens DetailResult with title, desc and image extras and checks what it shows, what its share
 * button starts, and that back and up finish it. The image is a drawable resource URI, so the
 * shown bitmap can be traced back to R.drawable.nasta. shownPicture polls because Picasso decodes
 * off the main thread and delivers later.
 */
package lantalix.info.indianrecipe2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

public class DetailResultTest extends AppTest {
    /**
     * setup takes the activity through create, start and resume. The idle that follows runs any
     * posted work before the checks.
     */
    private DetailResult openWith(String title, String desc) {
        Intent intent = new Intent().putExtra("title", title).putExtra("desc", desc)
                .putExtra("image", "android.resource://lantalix.info.indianrecipe2/drawable/nasta");
        DetailResult activity = Robolectric.buildActivity(DetailResult.class, intent).setup().get();
        idle();
        return activity;
    }

    /** Waits for Picasso to put a picture in newsImg and gives the resource it was decoded from. */
    private int shownPicture(DetailResult activity) throws InterruptedException {
        ImageView picture = (ImageView) view(activity, "newsImg");
        // Polls at most 50 times, each round running 100 ms of main-looper time and sleeping 20 ms
        // of real time, about one second in all. It stops early once the drawable's class is
        // PicassoDrawable.
        for (int wait = 0; wait < 50 && !picture.getDrawable().getClass().getSimpleName().equals("PicassoDrawable"); wait++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        // Robolectric's shadow bitmap records the resource id it was decoded from, which ties the
        // shown picture to the resource in the URI.
        return shadowOf(((BitmapDrawable) picture.getDrawable()).getBitmap()).getCreatedFromResId();
    }

    @Test
    public void showsTheRecipeAndSharesItAsPlainText() throws Exception {
        DetailResult activity = openWith("Poha", "<b>Rinse</b> the rice");
        assertEquals("Poha", text(activity, "txttitle"));
        assertEquals("<b>Rinse</b> the rice", text(activity, "txtDesc"));
        assertEquals(R.drawable.nasta, shownPicture(activity));

        view(activity, "floatingbutton").performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Poha", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The expected text is the title, a run of spaces, then the description with its <b> tags
        // stripped. txtDesc above still shows the raw markup.
        assertEquals("Poha                          Rinse the rice", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void sharesARecipeWithoutDescription() {
        DetailResult activity = openWith("Poha", null);
        view(activity, "floatingbutton").performClick();
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // With a null description the text ends after the spacing, with nothing appended after it.
        assertEquals("Poha                          ", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void backAndUpCloseIt() {
        DetailResult activity = openWith("Poha", "Rinse");
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        DetailResult other = openWith("Upma", "Roast");
        // Home reaches onSupportNavigateUp only where the manifest gives a parent (the up arrow).
        shadowOf(other).clickMenuItem(android.R.id.home);
        assertTrue(other.isFinishing());
    }
}
