/*
 * Covers the handoffs between the first two screens. Splash opens Start after its delay and
 * finishes. Start's privacy button opens Privacy, and its start button asks for the contacts
 * permissions and opens Main only once they are granted.
 */
package evsaren.findgirl.searchlove.girlfriendsearch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashStartTest {
    @Test
    public void splashOpensStartAfterOneAndAHalfSecondsAndFinishes() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // The test reads interstitialAd directly, so the field must stay visible to this package.
        assertNotNull(splash.interstitialAd);
        // Idling 1400 ms and then 100 ms more brackets the delay: nothing has started at 1.4 s,
        // and by 1.5 s Start has been started and Splash is finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(Start.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void privacyButtonOpensPrivacy() {
        Start start = Robolectric.buildActivity(Start.class).setup().get();
        start.findViewById(R.id.privacy).performClick();
        assertEquals(Privacy.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void startButtonOpensMainOnlyOnceContactsPermissionsAreGranted() {
        Start start = Robolectric.buildActivity(Start.class).setup().get();
        start.findViewById(R.id.start).performClick();
        // Robolectric records a permission request as a started activity with this action, which
        // is why the started-activity queue is checked for it.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(start).getNextStartedActivity().getAction());
        ShadowActivity.PermissionsRequest request = shadowOf(start).getLastRequestedPermission();
        assertArrayEquals(Start.CONTACTS_PERMISSIONS, request.requestedPermissions);

        int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};
        // Start ignores grantResults and rechecks the grant state, so this denial arrives while
        // nothing is granted and nothing opens.
        start.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        assertNull(shadowOf(start).getNextStartedActivity());

        // Permissions are granted on the application before the second result, because Start reads
        // that grant state, not the granted array.
        shadowOf(start.getApplication()).grantPermissions(Start.CONTACTS_PERMISSIONS);
        int[] granted = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED};
        start.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        assertEquals(Main.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }
}
