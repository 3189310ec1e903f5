/*
 * Home screen that first shows the splash screen on top of itself, then sends each button to a
 * detail screen or to an email draft. The layout binds the button handlers by name, and each takes
 * the pressed View. Results from the splash and the email chooser come back to onActivityResult,
 * which ignores them.
 */
package it.dralatec.myoffice;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

public class MainActivity extends ActionBarActivity {

	private static final int			SEND_EMAIL_ID	= 20001;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Runs on every creation of this activity with request code 10000; the splash finishes
		// itself, which returns control here.
		startActivityForResult(new Intent(this, InitActivity.class), 10000);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only the about item opens a screen, but every item, handled or not, still goes to the
		// superclass, and its return value is used.
		if (item.getItemId() == R.id.action_about) {
			startActivity(new Intent(this, About.class));
		}
		return super.onOptionsItemSelected(item);
	}

	public void office1Click(View btn) {
		Intent intent = new Intent(this, Office1.class);
		startActivity(intent);
	}

	public void office2Click(View btn) {
		Intent intent = new Intent(this, Office2.class);
		startActivity(intent);
	}

	public void meetingRoomClick(View btn) {
		Intent intent = new Intent(this, MeetingRoom.class);
		startActivity(intent);
	}

	public void receptionClick(View btn) {
		Intent intent = new Intent(this, Reception.class);
		startActivity(intent);
	}

	public void servicesClick(View btn) {
		Intent intent = new Intent(this, Services.class);
		startActivity(intent);
	}

	public void sendInfoEmailClick(View btn) {
		Intent mailIntent = new Intent();
		String toList = getResources().getString(R.string.sendEmailTo);
		String ccList = getResources().getString(R.string.sendEmailCC);
		String emailSubject = getResources().getString(R.string.sendEmailSubject);
		String emailBody = getResources().getString(R.string.sendEmailBody);

		mailIntent.setAction(android.content.Intent.ACTION_SEND);
		// The rfc822 type steers the chooser toward email apps; the recipients go in arrays
		// because EXTRA_EMAIL and EXTRA_CC expect String arrays.
		mailIntent.setType("message/rfc822");
		mailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { toList });
		mailIntent.putExtra(android.content.Intent.EXTRA_CC, new String[] { ccList });
		mailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, emailSubject);
		mailIntent.putExtra(android.content.Intent.EXTRA_TEXT, emailBody);
		startActivityForResult(Intent.createChooser(mailIntent, null), SEND_EMAIL_ID);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
}
