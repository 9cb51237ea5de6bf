/*
 * Starts the splash screen, waits with pass(500), and checks that it launched MainActivity and is
 * finishing. The intent the splash started is then used to build MainActivity, whose recycler must
 * have an adapter holding 3 items.
 */
package fendetra.com.speakingenglishbeginner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import fendetra.com.speakingenglishbeginner.ui.MainActivity;
import fendetra.com.speakingenglishbeginner.ui.plash.PlashActivity;

public class StartTest extends AppTest {

    @Test
    public void splashOpensTheMainScreen() {
        PlashActivity splash = Robolectric.buildActivity(PlashActivity.class).setup().get();
        pass(500);

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Building from the captured intent keeps any extras the splash put into it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        RecyclerView list = main.findViewById(R.id.recycler);
        assertNotNull(list.getAdapter());
        assertEquals(3, list.getAdapter().getItemCount());
    }
}
