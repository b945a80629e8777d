package prinonia.dailytarotcardsreading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.Menu;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** The start: the launcher activity as the phone starts it. */
    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frame) instanceof DailytatotFragment);
        assertEquals("Daily Tarot horoscope", ((TextView) activity.findViewById(R.id.tvBarTitle)).getText().toString());
        assertTrue(((DrawerLayout) activity.findViewById(R.id.drawer_layout)).isDrawerOpen(GravityCompat.START));
        Menu menu = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
        assertEquals("Daily Tarot horoscope", menu.findItem(R.id.nav_dailytarot).getTitle().toString());
        assertEquals("Exit", menu.findItem(R.id.nav_exit).getTitle().toString());
    }
}
