/*
 * Checks the four cards of the recent fragment against Global, including one blanked key and a
 * fragment dropped before its data.
 */
package lantalix.info.indianrecipe2;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;

public class RecentTest extends AppTest {
    @Test
    public void showsFourRecipesFromGlobalAndOpensThem() throws Exception {
        Main2Activity home = open(Main2Activity.class);
        JSONObject global = node("Global");
        for (int card = 1; card <= 4; card++) {
            // Card 1 uses bare keys and view ids, and card n > 1 uses suffix n - 1. So card 4
            // reads title3 and shows it in post_title3.
            String key = card == 1 ? "" : String.valueOf(card - 1);
            assertRecipeCard(home, "cardview" + card, key, global, key);
        }
    }

    @Test
    public void aMissingKeyBlanksOnlyItsOwnView() throws Exception {
        useSampleWithout("title1");
        Main2Activity home = open(Main2Activity.class);
        assertEquals("", text(home, "post_title1"));
        // With title1 gone from every node, card 4 must still show and open its recipe.
        assertRecipeCard(home, "cardview4", "3", node("Global"), "3");
    }

    @Test
    public void aDroppedViewIsLeftAlone() {
        assertEquals("", droppedBeforeData(new recent(), "post_title"));
    }
}
