/*
 * Follows the chain of started activities from the launcher intent. Each intent's component names
 * the class to build, collectTexts gathers the visible text of its window depth first, and the
 * loop ends when the shadow application reports no further started activity.
 */
package evsaren.findgirl.searchlove.girlfriendsearch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.providers.contacts.ContactsProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The start (mvn -q test -Dtest=Launch; Surefire's default pattern skips it): Robolectric as the app's host
 * starts the manifest's launcher activity, lets 1.5 s pass, starts what it opened, and prints each screen.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void launch() throws Exception {
        // Registered before any screen starts, so activities that read or write contacts find a
        // provider under the contacts authority.
        Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY);
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        while (intent != null) {
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            StringBuilder texts = new StringBuilder();
            collectTexts(activity.getWindow().getDecorView(), texts);
            System.out.println("Screen " + activity.getLocalClassName() + ":" + texts);
            // Runs the delayed posts that open the next screen. SplashStartTest shows that 1400 ms
            // is too short for the splash handoff, while 1500 ms is enough.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
            intent = shadowOf(app).getNextStartedActivity();
        }
    }

    /**
     * A view that is not VISIBLE is skipped together with its whole subtree. Text views with empty
     * text add nothing, and every other text is appended as " [text]".
     */
    private static void collectTexts(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
