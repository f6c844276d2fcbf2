/*
 * Puts nine ten-card screens, each paired with the sample node it reads, through the same checks.
 * All cards must show and open their entries, a missing desc2 must blank only that view, and a
 * screen closed before the answer must leave its title empty.
 */
package lantalix.info.indianrecipe2;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.json.JSONObject;
import org.junit.Test;

public class TenCardScreensTest extends AppTest {
    /**
     * Each row pairs a screen class with its node name. The unchecked casts in the tests depend on
     * this order of class, then String.
     */
    private final Object[][] screens = {
            {Catego1.class, "category"}, {Catego2.class, "category1"}, {Catego3.class, "category2"},
            {Catego4.class, "category3"}, {Catego5.class, "category4"}, {Catego6.class, "category5"},
            {Main3Activity.class, "local1"}, {Main4Activity.class, "local2"}, {Main5Activity.class, "local3"}};

    @Test
    public void eachScreenShowsTenRecipesOfItsNodeAndOpensThem() throws Exception {
        for (Object[] screen : screens) {
            Activity activity = open((Class<? extends Activity>) screen[0]);
            JSONObject node = node((String) screen[1]);
            for (int card = 1; card <= 10; card++) {
                // Entry n shows in the views with suffix n, but from entry 4 on in those of suffix n + 1.
                String key = card == 1 ? "" : String.valueOf(card - 1);
                // For card 5 the key is 4 but the suffix is 5, so title4 must appear in
                // post_title5. Card 10 reads title9 from post_title10.
                String viewSuffix = card <= 4 ? key : String.valueOf(card);
                assertRecipeCard(activity, "cardview" + card, viewSuffix, node, key);
            }
        }
    }

    @Test
    public void aMissingKeyBlanksOnlyItsOwnView() throws Exception {
        useSampleWithout("desc2");
        for (Object[] screen : screens) {
            Activity activity = open((Class<? extends Activity>) screen[0]);
            JSONObject node = node((String) screen[1]);
            assertEquals("", text(activity, "post_desc2"));
            assertEquals(node.getString("title2"), text(activity, "post_title2"));
            // The last card, entry 9 in views with suffix 10, must still show and open normally.
            assertRecipeCard(activity, "cardview10", "10", node, "9");
        }
    }

    @Test
    public void aScreenClosedBeforeItsDataIsLeftAlone() {
        for (Object[] screen : screens) {
            assertEquals("", closedBeforeData((Class<? extends Activity>) screen[0], "post_title"));
        }
    }
}
