/*
 * Runs MainActivity against the stub database in four states: full sample data, an unreadable
 * file, sample data lacking one key, and a screen destroyed before the posted answer runs.
 */
package lantalix.info.indianrecipe2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends AppTest {
    @Test
    public void bothCardsShowAndOpenTheirRecipe() throws Exception {
        MainActivity activity = open(MainActivity.class);
        JSONObject global = node("Global");
        // The toast joins the first card's title, description and image values with no separator,
        // so a change to any of those Global fields changes it.
        assertEquals(global.getString("title1") + global.getString("desc1") + global.getString("image1"),
                ShadowToast.getTextOfLatestToast());
        assertRecipeCard(activity, "cardview1", "", global, "");
        assertRecipeCard(activity, "cardview2", "1", global, "1");
    }

    @Test
    public void aFailedReadShowsTheDatabaseMessage() {
        System.setProperty("firebase.database.url", "stubs/missing.json");
        open(MainActivity.class);
        // The stub's error message includes the setting and the exception, and the screen's toast
        // carries that message, so the file name appears.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("missing.json"));
    }

    @Test
    public void aMissingKeyBlanksOnlyItsOwnView() throws Exception {
        useSampleWithout("desc");
        MainActivity activity = open(MainActivity.class);
        assertEquals("", text(activity, "post_desc"));
        assertRecipeCard(activity, "cardview2", "1", node("Global"), "1");
    }

    @Test
    public void aScreenClosedBeforeItsDataIsLeftAlone() {
        assertEquals("", closedBeforeData(MainActivity.class, "post_title"));
        // A toast count of zero shows that no callback reached the destroyed screen.
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
