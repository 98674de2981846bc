/*
 * Tests the More page under Robolectric. Before each test it sets Utils.packageName and builds the
 * page. chosen clicks a view, checks that a chooser was started and returns the intent wrapped in
 * it. The link icons must open WebViewActivity, whose web view loads that icon's page. The mail
 * icon and the address text must build the same mailto intent. Share sends plain text with no
 * subject. The last test checks capitalizeEachWordFirstLetter.
 */
package com.zalvolin.vishnusahasranamam;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MoreTest extends AppTestCase {

	private static final String PACKAGE = "com.zalvolin.vishnusahasranamam";
	private MoreActivity more;

	@Before
	public void openMorePage() {
		// shareText concatenates this field, so without it the shared link would end in "null".
		Utils.packageName = RuntimeEnvironment.getApplication().getPackageName();
		more = Robolectric.buildActivity(MoreActivity.class).setup().get();
	}

	/** Taps a view and returns what the chooser that it opens would send. */
	private Intent chosen(int id) {
		more.findViewById(id).performClick();
		Intent chooser = shadowOf(more).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser carries the real intent in EXTRA_INTENT.
		return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
	}

	@Test
	public void linkIconsOpenTheirPageInTheWebView() {
		int[] icons = { R.id.ivFacebook, R.id.ivBlogger, R.id.ivPlaystore };
		String[] urls = { "https://www.facebook.com/SampleStudio/", "http://samplestudio.example/",
				"https://play.google.com/store/apps/developer?id=Sample+Studio" };
		// Each icon's intent goes to a fresh WebViewActivity, and the shadow web view records the
		// URL it was asked to load.
		for (int i = 0; i < icons.length; i++) {
			more.findViewById(icons[i]).performClick();
			Intent intent = shadowOf(more).getNextStartedActivity();
			assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
			WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent)
					.setup().get();
			WebView webView = page.findViewById(R.id.webView);
			assertEquals(urls[i], shadowOf(webView).getLastLoadedUrl());
		}
	}

	@Test
	public void gmailIconAndEmailTextSendTheSameMail() {
		String address = ((TextView) more.findViewById(R.id.tvEmail)).getText().toString();
		for (int id : new int[] { R.id.ivGmail, R.id.tvEmail }) {
			Intent mail = chosen(id);
			assertEquals(Intent.ACTION_SENDTO, mail.getAction());
			assertEquals("mailto:", mail.getDataString());
			assertArrayEquals(new String[] { address }, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
			// The subject ends with the package name.
			assertEquals("Vishnu Sahasranama - " + PACKAGE,
					mail.getStringExtra(Intent.EXTRA_SUBJECT));
			assertEquals("Hi Sample Studio,\n", mail.getStringExtra(Intent.EXTRA_TEXT));
		}
	}

	@Test
	public void shareThisAppSharesTheStoreLink() {
		Intent share = chosen(R.id.llShare);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		// The page passes empty text, so the extra is exactly the store link.
		assertEquals("https://play.google.com/store/apps/details?id=" + PACKAGE,
				share.getStringExtra(Intent.EXTRA_TEXT));
		assertFalse(share.hasExtra(Intent.EXTRA_SUBJECT));
	}

	@Test
	public void backClosesThePage() {
		more.findViewById(R.id.ivBackButton).performClick();
		assertTrue(more.isFinishing());
	}

	@Test
	public void capitalizeEachWordFirstLetter() {
		assertEquals("Sample Studio App", Utils.capitalizeEachWordFirstLetter("sample studio app"));
		// The second space is uppercased to itself and keeps the flag set, so the s after it still
		// becomes S.
		assertEquals("Two  Spaces", Utils.capitalizeEachWordFirstLetter("two  spaces"));
	}
}
