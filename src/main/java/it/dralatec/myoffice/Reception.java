/*
 * Reception detail screen with one action that drafts a general information email from string
 * resources and hands it to a sending app the user chooses.
 */
package it.dralatec.myoffice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public class Reception extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.reception_layout);
	}

	public void requestInfo(View btn) {
		Intent mailIntent = new Intent();
		String toList = getResources().getString(R.string.sendEmailTo);
		String ccList = getResources().getString(R.string.sendEmailCC);
		String emailSubject = getResources().getString(R.string.sendEmailSubject);
		String emailBody = getResources().getString(R.string.sendEmailBody);

		mailIntent.setAction(android.content.Intent.ACTION_SEND);
		mailIntent.setType("message/rfc822");
		// The To and CC resources each become a single-element array because these extras take
		// String arrays; a resource holding several addresses stays one entry.
		mailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { toList });
		mailIntent.putExtra(android.content.Intent.EXTRA_CC, new String[] { ccList });
		mailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, emailSubject);
		mailIntent.putExtra(android.content.Intent.EXTRA_TEXT, emailBody);
		startActivityForResult(Intent.createChooser(mailIntent, null), 2000);
	}
}
