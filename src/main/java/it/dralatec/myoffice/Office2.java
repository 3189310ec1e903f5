/*
 * Large office detail screen offering a booking email and a general information email. Each
 * handler loads the recipients, subject and body from string resources into an ACTION_SEND intent
 * of type message/rfc822 and shows an untitled chooser of sending apps.
 */
package it.dralatec.myoffice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public class Office2 extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.office2_layout);
	}
	
	public void bookOffice(View btn){
		Intent mailIntent = new Intent();
		String toList = getResources().getString(R.string.sendEmailTo);
		String ccList = getResources().getString(R.string.sendEmailCC);
		String emailSubject = getResources().getString(R.string.sendEmailBookingSubject);
		String emailBody = getResources().getString(R.string.sendEmailBookingBody);
		// Appends fixed Italian text naming a large office, plus a closing greeting, to the
		// booking body resource; Office1 appends the small-office text instead.
		emailBody = emailBody + " un ufficio di grandi dimensioni. \n\n\nCordiali saluti";
		
		mailIntent.setAction(android.content.Intent.ACTION_SEND);
		mailIntent.setType("message/rfc822");
		mailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { toList });
		mailIntent.putExtra(android.content.Intent.EXTRA_CC, new String[] { ccList });
		mailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, emailSubject);
		mailIntent.putExtra(android.content.Intent.EXTRA_TEXT, emailBody);
		// Request code 2000 is shared with requestInfo and with the other detail screens; this
		// class does not override onActivityResult.
		startActivityForResult(Intent.createChooser(mailIntent, null), 2000);
	}

	public void requestInfo(View btn) {
		Intent mailIntent = new Intent();
		String toList = getResources().getString(R.string.sendEmailTo);
		String ccList = getResources().getString(R.string.sendEmailCC);
		String emailSubject = getResources().getString(R.string.sendEmailSubject);
		// The general subject and body are sent unchanged, as on the other detail screens.
		String emailBody = getResources().getString(R.string.sendEmailBody);

		mailIntent.setAction(android.content.Intent.ACTION_SEND);
		mailIntent.setType("message/rfc822");
		mailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { toList });
		mailIntent.putExtra(android.content.Intent.EXTRA_CC, new String[] { ccList });
		mailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, emailSubject);
		mailIntent.putExtra(android.content.Intent.EXTRA_TEXT, emailBody);
		startActivityForResult(Intent.createChooser(mailIntent, null), 2000);
	}

}
