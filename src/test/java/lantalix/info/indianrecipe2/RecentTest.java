package lantalix.info.indianrecipe2;

import org.json.JSONObject;
import org.junit.Test;

public class RecentTest extends AppTest {
    @Test
    public void showsFourRecipesFromGlobalAndOpensThem() throws Exception {
        Main2Activity home = open(Main2Activity.class);
        JSONObject global = node("Global");
        assertRecipeCard(home, "cardview1", "", global, "");
        for (int card = 2; card <= 4; card++) {
            String suffix = String.valueOf(card - 1);
            assertRecipeCard(home, "cardview" + card, suffix, global, suffix);
        }
    }
}
