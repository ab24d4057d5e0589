/*
 * Builds Privacy and checks its toolbar title, its up navigation and the page loaded into its web
 * view. It then checks that the accept button and the toolbar's up arrow each finish the activity.
 */
package evsaren.findgirl.searchlove.girlfriendsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.widget.ImageButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrivacyTest {
    private static Privacy startPrivacy() {
        return Robolectric.buildActivity(Privacy.class).setup().get();
    }

    @Test
    public void showsThePolicyUnderItsTitleAndAcceptCloses() {
        Privacy privacy = startPrivacy();
        Toolbar toolbar = privacy.findViewById(R.id.toolbar);
        assertEquals("Privacy Policy", toolbar.getTitle().toString());
        assertNotNull(toolbar.getNavigationIcon());
        // Masking with DISPLAY_HOME_AS_UP checks that one flag alone, whatever other display
        // options are set.
        assertEquals(ActionBar.DISPLAY_HOME_AS_UP, privacy.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
        assertEquals("https://policy.example/privacy-policy.html",
                shadowOf((WebView) privacy.findViewById(R.id.web_view)).getLastLoadedUrl());

        privacy.findViewById(R.id.btn_accept).performClick();
        assertTrue(privacy.isFinishing());
    }

    @Test
    public void upArrowCloses() {
        Privacy privacy = startPrivacy();
        Toolbar toolbar = privacy.findViewById(R.id.toolbar);
        // The up arrow has no id, so the toolbar's children are scanned and each ImageButton is
        // clicked. Any other image button in the toolbar would be clicked too.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertTrue(privacy.isFinishing());
    }
}
