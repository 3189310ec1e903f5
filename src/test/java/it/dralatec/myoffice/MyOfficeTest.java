/*
 * Robolectric tests that drive the app's activities in-process: launching from the launcher, the
 * timed splash screen, navigation from the main screen's buttons and menu, and the mail requests
 * sent through the system chooser. Most tests start MainActivity through the package's real launch
 * intent, so the manifest's launcher entry is checked as well. The mail tests first call noMailApp
 * so that only a chooser intent can be resolved. They then unwrap the mail intent from that
 * chooser and compare each field with string resources.
 */
package it.dralatec.myoffice;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.Menu;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupMenu;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class MyOfficeTest {

	/**
	 * Asserts that the package's launch intent points at MainActivity before building the activity
	 * through its whole start-up lifecycle.
	 */
	private MainActivity startFromLauncher() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("it.dralatec.myoffice");
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		return Robolectric.buildActivity(MainActivity.class, launch).setup().get();
	}

	private static <T extends Activity> T open(Class<T> type) {
		return Robolectric.buildActivity(type).setup().get();
	}

	/** As on a device with no mail app: only the system chooser resolves, and nothing else. */
	private static void noMailApp() throws Exception {
		// With activity checking on, starting an intent that nothing resolves fails in the test.
		// Because only the chooser is registered, the code under test must wrap its mail intent in
		// a chooser.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		ComponentName chooser = new ComponentName("android", "com.android.internal.app.ChooserActivity");
		IntentFilter filter = new IntentFilter(Intent.ACTION_CHOOSER);
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(chooser);
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(chooser, filter);
	}

	/**
	 * Clicks the button and checks that it started a chooser for a result with the given request
	 * code. It returns the wrapped intent from EXTRA_INTENT, which is the actual mail.
	 */
	private static Intent clickForResult(Activity activity, int buttonId, int requestCode) {
		assertTrue(activity.findViewById(buttonId).performClick());
		IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(requestCode, started.requestCode);
		assertEquals(Intent.ACTION_CHOOSER, started.intent.getAction());
		return started.intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
	}

	/**
	 * Recipient and CC are each a one-element array holding a string resource. The subject is a
	 * resource id, but the body is passed as literal text because booking bodies are built at run
	 * time.
	 */
	private static void assertMail(Activity activity, Intent mail, int subject, String text) {
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("message/rfc822", mail.getType());
		assertArrayEquals(new String[] { activity.getString(R.string.sendEmailTo) },
				mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertArrayEquals(new String[] { activity.getString(R.string.sendEmailCC) },
				mail.getStringArrayExtra(Intent.EXTRA_CC));
		assertEquals(activity.getString(subject), mail.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(text, mail.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void launcherStartsMainActivityWithSplashForResult() {
		MainActivity main = startFromLauncher();
		assertNotNull(main.getSupportActionBar());
		assertNotNull(main.findViewById(R.id.sendInfoEmailButton));
		// The splash is expected as the first activity started for a result, and its request code
		// must stay 10000.
		IntentForResult splash = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(InitActivity.class.getName(), splash.intent.getComponent().getClassName());
		assertEquals(10000, splash.requestCode);
	}

	@Test
	public void splashHasNoTitleAndFinishesItselfAfterAboutFiveSeconds() throws Exception {
		ActivityController<InitActivity> controller = Robolectric.buildActivity(InitActivity.class).setup();
		InitActivity splash = controller.get();
		assertTrue(splash.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		assertFalse(splash.isFinishing());
		// Real sleeps bound the finish delay. The splash must still be open after 3 s and
		// finishing by 5.5 s.
		Thread.sleep(3000);
		assertFalse(splash.isFinishing());
		Thread.sleep(2500);
		assertTrue(splash.isFinishing());
		// Ends the lifecycle so the splash is not left running after the test.
		controller.pause().stop();
	}

	@Test
	public void eachSpaceButtonOpensItsPage() {
		MainActivity main = startFromLauncher();
		int[] buttons = { R.id.office1Button, R.id.office2Button, R.id.meetingRoomButton,
				R.id.receptionButton, R.id.servicesButton };
		Class<?>[] pages = { Office1.class, Office2.class, MeetingRoom.class, Reception.class,
				Services.class };
		// Buttons and pages are paired by index, so both arrays must keep the same order.
		for (int i = 0; i < buttons.length; i++) {
			assertTrue(main.findViewById(buttons[i]).performClick());
			Intent opened = shadowOf(main).getNextStartedActivity();
			assertEquals(pages[i].getName(), opened.getComponent().getClassName());
			Activity page = Robolectric.buildActivity(pages[i].asSubclass(Activity.class), opened)
					.setup().get();
			assertNotNull(page.findViewById(R.id.requestInfoButton));
			// Only the first two pages, Office1 and Office2, should have a booking button; the
			// rest must not.
			assertEquals(i < 2, page.findViewById(R.id.bookOfficeButton) != null);
		}
	}

	@Test
	public void infoMailFromMainScreenAndFromAPage() throws Exception {
		noMailApp();
		MainActivity main = startFromLauncher();
		// The main screen uses request code 20001, while the pages use 2000. Both send the same
		// subject and body.
		assertMail(main, clickForResult(main, R.id.sendInfoEmailButton, 20001),
				R.string.sendEmailSubject, main.getString(R.string.sendEmailBody));

		Reception reception = open(Reception.class);
		assertMail(reception, clickForResult(reception, R.id.requestInfoButton, 2000),
				R.string.sendEmailSubject, reception.getString(R.string.sendEmailBody));
	}

	@Test
	public void bookingMailNamesTheSizeOfTheOffice() throws Exception {
		noMailApp();
		Office1 small = open(Office1.class);
		String body = small.getString(R.string.sendEmailBookingBody);
		assertMail(small, clickForResult(small, R.id.bookOfficeButton, 2000),
				R.string.sendEmailBookingSubject,
				body + " un ufficio di piccole dimensioni. \n\n\nCordiali saluti");

		Office2 large = open(Office2.class);
		assertMail(large, clickForResult(large, R.id.bookOfficeButton, 2000),
				R.string.sendEmailBookingSubject,
				body + " un ufficio di grandi dimensioni. \n\n\nCordiali saluti");
	}

	@Test
	public void aboutMenuEntryOpensAboutScreen() {
		MainActivity main = startFromLauncher();
		// A PopupMenu with no anchor view is used only to obtain an empty Menu to inflate into.
		Menu menu = new PopupMenu(main, null).getMenu();
		assertTrue(main.onCreateOptionsMenu(menu));
		main.onOptionsItemSelected(menu.findItem(R.id.action_about));
		Intent about = shadowOf(main).getNextStartedActivity();
		assertEquals(About.class.getName(), about.getComponent().getClassName());
		About screen = Robolectric.buildActivity(About.class, about).setup().get();
		// Child 0 of the content frame is the root of about_layout. The about text is expected in
		// its second child, a TextView.
		ViewGroup layout = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(screen.getString(R.string.aboutText), ((TextView) layout.getChildAt(1)).getText().toString());
	}
}
