/*
 * Drives Main through Robolectric against an in-memory contacts provider that is registered fresh
 * before each test. Tests type into the fields and click buttons, then wait for the background
 * work by polling the main looper. Results are read from shown dialogs, toasts, logs, started
 * intents and the provider's raw contact and data rows. Clearing the active network selects Main's
 * offline paths, and every ad load fails with no fill.
 */
package evsaren.findgirl.searchlove.girlfriendsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ComponentName;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContacts;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.providers.contacts.ContactsProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
    private ContentResolver resolver;

    @Before
    public void registerContactsProvider() {
        // A new provider instance has an empty in-memory database, so each test starts with no raw
        // contacts and no data rows.
        Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY);
        resolver = RuntimeEnvironment.getApplication().getContentResolver();
    }

    private static Main startMain() {
        return Robolectric.buildActivity(Main.class).setup().get();
    }

    private static void goOffline() {
        Context context = RuntimeEnvironment.getApplication();
        // Clearing the active network info is how the back and ad slot tests reach Main's offline
        // branch.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    private static void type(Main main, String countryCode, String phone, String count) {
        ((EditText) main.findViewById(R.id.countrycode)).setText(countryCode);
        ((EditText) main.findViewById(R.id.number)).setText(phone);
        ((EditText) main.findViewById(R.id.numberofcontacts)).setText(count);
    }

    /** Lets Main's AsyncTask work on its own thread, delivering its updates on the main looper, until done holds. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Allows at most 1000 rounds of 10 ms, about 10 s, before the final assertion fails the
        // test.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Comparing against the dialog shown before the click makes a second create in the same test
     * wait for its own result dialog, not the previous one.
     */
    private static AlertDialog create(Main main, String count) throws InterruptedException {
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        // Country code 91 with 9800000000 yields the numbers +919800000001, +919800000002 and so
        // on, as the assertions below expect.
        type(main, "91", "9800000000", count);
        main.findViewById(R.id.create).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Each raw contact as its display name followed by its phone numbers. */
    private List<String> contacts() {
        List<String> contacts = new ArrayList<>();
        // Ordering by _ID keeps creation order, which the expected lists rely on.
        try (Cursor rawContacts = resolver.query(RawContacts.CONTENT_URI,
                new String[]{RawContacts._ID, RawContacts.DISPLAY_NAME_PRIMARY}, null, null, RawContacts._ID)) {
            while (rawContacts.moveToNext()) {
                StringBuilder contact = new StringBuilder(String.valueOf(rawContacts.getString(1)));
                try (Cursor phones = resolver.query(Data.CONTENT_URI, new String[]{Phone.NUMBER},
                        Data.RAW_CONTACT_ID + " = ? AND " + Data.MIMETYPE + " = ?",
                        new String[]{rawContacts.getString(0), Phone.CONTENT_ITEM_TYPE}, Data._ID)) {
                    while (phones.moveToNext()) contact.append(' ').append(phones.getString(0));
                }
                contacts.add(contact.toString());
            }
        }
        return contacts;
    }

    @Test
    public void createMakesNumberedContactsAndASecondRunGoesOn() throws Exception {
        Main main = startMain();
        AlertDialog done = create(main, "3");
        assertTrue(done.isShowing());
        // The result dialog is the latest one shown, so the progress dialog reading "3 / 3" is the
        // one just before it.
        TextView progress = ShadowDialog.getShownDialogs().get(ShadowDialog.getShownDialogs().size() - 2).findViewById(R.id.text);
        assertEquals("3 / 3", progress.getText().toString());
        // Numbering starts at 1, and each phone number is the typed number plus the index:
        // 9800000000 plus 3 gives +919800000003.
        assertEquals(Arrays.asList("~UNKNOWN-1 +919800000001", "~UNKNOWN-2 +919800000002", "~UNKNOWN-3 +919800000003"),
                contacts());

        // A new Main continues from the contacts already present: after three, the next run makes
        // 4 and 5 rather than restarting at 1.
        create(startMain(), "2");
        assertEquals(Arrays.asList("~UNKNOWN-4 +919800000004", "~UNKNOWN-5 +919800000005"), contacts().subList(3, 5));
    }

    @Test
    public void failedInsertsAreReportedAndLeaveTheNumberingAsItWas() throws Exception {
        // Every insert throws the SecurityException the platform gives without write permission,
        // so no contact can be created.
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, new ContactsProvider() {
            @Override
            public Uri insert(Uri uri, ContentValues values) {
                throw new SecurityException("Permission Denial: requires android.permission.WRITE_CONTACTS");
            }
        });
        assertEquals("Could not create all Contacts, 0 / 2 created.", shadowOf(create(startMain(), "2")).getMessage().toString());

        // Re-registering gives a working, empty provider, and the next run's contacts are numbered
        // from 1 again.
        registerContactsProvider();
        create(startMain(), "2");
        assertEquals(Arrays.asList("~UNKNOWN-1 +919800000001", "~UNKNOWN-2 +919800000002"), contacts());
    }

    @Test
    public void eachEmptyFieldIsNamedAndNothingIsCreated() {
        Main main = startMain();
        // Each row holds the country code, phone, count and the toast expected when exactly that
        // one field is empty.
        String[][] cases = {{"", "9800000000", "3", "Please Enter Country Code"},
                {"91", "", "3", "Please Enter Phone number"},
                {"91", "9800000000", "", "Please Enter number of contacts to create"}};
        for (String[] fields : cases) {
            type(main, fields[0], fields[1], fields[2]);
            main.findViewById(R.id.create).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(fields[3], ShadowToast.getTextOfLatestToast());
        }
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(contacts().isEmpty());
    }

    @Test
    public void openWhatsAppGoesToTheMarketWhenItIsNotInstalled() throws Exception {
        Main main = startMain();
        // With one contact made, the result dialog's positive button tries to open the messaging
        // app. Because no such package is installed, Main shows a toast and falls back to a market
        // intent for it.
        create(main, "1").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("WhatsApp not Installed", ShadowToast.getTextOfLatestToast());
        assertEquals("market://details?id=com.whatsapp", shadowOf(main).getNextStartedActivity().getDataString());

        ComponentName whatsApp = new ComponentName("com.whatsapp", "com.whatsapp.Main");
        // Registering an activity with a MAIN/LAUNCHER filter lets the package manager find a
        // launch intent for the package, so the second click starts that component.
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(whatsApp);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(whatsApp, launcher);
        create(main, "1").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(whatsApp, shadowOf(main).getNextStartedActivity().getComponent());
    }

    @Test
    public void deleteRemovesEveryPlaceholderContactAndNoOther() throws Exception {
        // Adds a raw contact that has only a structured name and no phone row; the delete must
        // leave it alone.
        ContentValues other = new ContentValues();
        other.put(RawContacts.ACCOUNT_NAME, "phone");
        String rawContactId = resolver.insert(RawContacts.CONTENT_URI, other).getLastPathSegment();
        other.clear();
        other.put(Data.RAW_CONTACT_ID, rawContactId);
        other.put(Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE);
        other.put(StructuredName.DISPLAY_NAME, "Anna");
        resolver.insert(Data.CONTENT_URI, other);
        Main main = startMain();
        create(main, "2");

        main.findViewById(R.id.delete).performClick();
        // Completion shows only as the success toast, so the test polls until that toast appears.
        waitFor(() -> "Contacts Deleted Successfully...".equals(ShadowToast.getTextOfLatestToast()));
        // Only the pre-existing named contact remains, printed as its bare name because it has no
        // phone rows.
        assertEquals(Arrays.asList("Anna"), contacts());
    }

    @Test
    public void backShowsTheLoadingDialogUntilTheInterstitialFailsThenFinishes() {
        Main main = startMain();
        // Back shows a loading dialog while the interstitial loads. The failed load, posted to the
        // main looper, is what hides the dialog and finishes the activity, so nothing changes
        // until the idle.
        main.onBackPressed();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertFalse(main.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(loading.isShowing());
        assertTrue(main.isFinishing());
    }

    @Test
    public void backOfflineFinishesAtOnce() {
        goOffline();
        Main main = startMain();
        main.onBackPressed();
        assertTrue(main.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void adSlotAsksForNativeAdsOnlineAndShowsTheBannerOffline() {
        Main online = startMain();
        // The idle delivers the no-fill failure of the native ad load. Main logs it under tag
        // Main, keeps the banner invisible and leaves the placeholder empty.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, online.findViewById(R.id.iv_banner).getVisibility());
        assertEquals("Native ad failed to load: No fill", ShadowLog.getLogsForTag("Main").get(0).msg);
        assertEquals(0, ((FrameLayout) online.findViewById(R.id.fl_adplaceholder)).getChildCount());

        goOffline();
        // Offline, a freshly started Main shows the banner without waiting on the looper.
        assertEquals(View.VISIBLE, startMain().findViewById(R.id.iv_banner).getVisibility());
    }
}
