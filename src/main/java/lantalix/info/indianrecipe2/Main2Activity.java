/*
 * Builds the home screen in onCreate. The anonymous adapter creates each page's fragment on demand
 * and supplies its title. setupWithViewPager then builds the tabs from that adapter's page count
 * and titles.
 */
package lantalix.info.indianrecipe2;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

/**
 * Home screen: the recent and Catego fragments under two tabs.
 */
public class Main2Activity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        ViewPager viewPager=findViewById(R.id.viewpager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Position 0 gives recent. Any other position gives Catego, and with a count of 2
                // that means only position 1.
                return position==0 ? new recent() : new Catego();
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Titles follow the same split as getItem, so tab 0 reads the recent string and
                // tab 1 the category string.
                return getString(position==0 ? R.string.recent : R.string.category);
            }
        });
        TabLayout tabLayout=findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
    }
}
