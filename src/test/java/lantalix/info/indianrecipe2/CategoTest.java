/*
 * Checks the Catego fragment on the home screen against the sample data. Featured tiles show
 * Global's catNtitle texts and open their own screens, and category cards open Catego1 to Catego6.
 * A removed key empties only its own tile, and a dropped fragment keeps its empty text.
 */
package lantalix.info.indianrecipe2;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;

public class CategoTest extends AppTest {
    @Test
    public void featuredTilesAndCategoryCardsOpenTheirScreens() throws Exception {
        Main2Activity home = open(Main2Activity.class);
        JSONObject global = node("Global");
        Class<?>[] featured = {Main3Activity.class, Main4Activity.class, Main5Activity.class};
        for (int tile = 1; tile <= 3; tile++) {
            assertEquals(global.getString("cat" + tile + "title"), text(home, "cardfull" + tile));
            // Tile n opens featured[n - 1], so tile 1 must open Main3Activity and tile 3
            // Main5Activity.
            tapOpens(home, view(home, "cat" + tile), featured[tile - 1]);
        }
        Class<?>[] categories = {Catego1.class, Catego2.class, Catego3.class, Catego4.class, Catego5.class, Catego6.class};
        for (int card = 1; card <= 6; card++) {
            tapOpens(home, view(home, "catego" + card), categories[card - 1]);
        }
    }

    @Test
    public void aMissingKeyBlanksOnlyItsOwnView() throws Exception {
        useSampleWithout("cat2title");
        Main2Activity home = open(Main2Activity.class);
        assertEquals("", text(home, "cardfull2"));
        assertEquals(node("Global").getString("cat3title"), text(home, "cardfull3"));
    }

    @Test
    public void aDroppedViewIsLeftAlone() {
        assertEquals("", droppedBeforeData(new Catego(), "cardfull1"));
    }
}
