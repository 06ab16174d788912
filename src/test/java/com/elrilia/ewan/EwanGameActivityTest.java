/*
 * Checks under Robolectric that the started activity shows a WebView under the game's id and that
 * it accepts its options menu.
 */
package com.elrilia.ewan;

import static org.junit.Assert.assertTrue;

import android.webkit.WebView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class EwanGameActivityTest {

    @Test
    public void startsOnTheGameScreenWithItsMenu() {
        // setup() drives the activity through create, start and resume, so onCreate has set the
        // layout before the view lookup below.
        EwanGameActivity activity = Robolectric.buildActivity(EwanGameActivity.class).setup().get();

        assertTrue(activity.findViewById(R.id.ewan_game_webview) instanceof WebView);
        assertTrue(activity.onCreateOptionsMenu(new RoboMenu(activity)));
    }
}
