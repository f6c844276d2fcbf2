/*
 * Checks both tabs of the home screen. Tab 0, titled Recent, shows Global's title. Selecting tab
 * 1, titled Category, shows the first featured tile, and its first category card opens Catego1.
 */
package lantalix.info.indianrecipe2;

import static org.junit.Assert.assertEquals;

import android.support.design.widget.TabLayout;

import org.junit.Test;

public class HomeTest extends AppTest {
    @Test
    public void showsBothFragmentsUnderTabsAndReachesTheCategories() throws Exception {
        Main2Activity home = open(Main2Activity.class);
        TabLayout tabs = (TabLayout) view(home, "tabs");
        assertEquals("Recent", tabs.getTabAt(0).getText().toString());
        assertEquals(node("Global").getString("title"), text(home, "post_title"));

        tabs.getTabAt(1).select();
        assertEquals("Category", tabs.getTabAt(1).getText().toString());
        assertEquals(node("Global").getString("cat1title"), text(home, "cardfull1"));
        tapOpens(home, view(home, "catego1"), Catego1.class);
    }
}
