/*
 * Tests the lyrics screens under Robolectric. openRow builds home and clicks a list row through
 * the item-click listener. It checks that the started intent names HomeStoryView and builds that
 * screen from it. Row 0 shows the Telugu text in tvLyrics with the Devaraya typeface. Rows 1 to 5
 * hide tvLyrics and show their text in tvLyricsOtherLangs. StoryView is driven directly by its
 * lv_pos extra. Position 6, one past the last language, leaves the texts empty.
 */
package com.zalvolin.vishnusahasranamam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LyricsTest extends AppTestCase {

	/**
	 * Expected texts of the six title strings, in the adapter's row order.
	 */
	private static final String[] TITLES = { "Telugu", "Hindi", "English", "Tamil", "Kannada",
			"Malayalam" };

	private static TextView tv(Activity act, int id) {
		return (TextView) act.findViewById(id);
	}

	/** Taps row pos of the home list and starts the screen that the tap asks for. */
	private static HomeStoryView openRow(int pos) {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		ListView listView = home.findViewById(R.id.listView);
		assertTrue(shadowOf(listView).performItemClick(pos));
		Intent intent = shadowOf(home).getNextStartedActivity();
		assertEquals(HomeStoryView.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(HomeStoryView.class, intent).setup().get();
	}

	@Test
	public void homeListShowsTheSixTitles() {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		ListView listView = home.findViewById(R.id.listView);
		// populateItems lays out the list so its children exist. All six rows become children, so
		// the count equals the adapter's.
		shadowOf(listView).populateItems();
		assertEquals(TITLES.length, listView.getChildCount());
		for (int i = 0; i < TITLES.length; i++) {
			TextView row = listView.getChildAt(i).findViewById(R.id.tvTitle);
			assertEquals(TITLES[i], row.getText().toString());
			assertEquals(Utils.faceDays, row.getTypeface());
		}
	}

	@Test
	public void teluguRowShowsItsTextInTvLyricsAndBackCloses() {
		HomeStoryView story = openRow(0);
		assertEquals(View.VISIBLE, tv(story, R.id.tvLyrics).getVisibility());
		assertEquals(View.GONE, tv(story, R.id.tvLyricsOtherLangs).getVisibility());
		assertEquals(story.getString(R.string.telugu), tv(story, R.id.tvLyrics).getText().toString());
		assertEquals(Utils.faceDevaraya, tv(story, R.id.tvLyrics).getTypeface());
		story.findViewById(R.id.ivBackButton).performClick();
		assertTrue(story.isFinishing());
	}

	@Test
	public void otherRowsShowTheirTextInTheirTypeface() {
		int[] texts = { R.string.hindi, R.string.english, R.string.tamil, R.string.kannada,
				R.string.malayalam };
		for (int pos = 1; pos <= 5; pos++) {
			HomeStoryView story = openRow(pos);
			// Faces by position: English shares the Hindi face, and Malayalam uses Days.
			Typeface[] faces = { Utils.faceHindi, Utils.faceHindi, Utils.faceTamil,
					Utils.faceKannada, Utils.faceDays }; // as the screen's Utils.init left them
			TextView other = tv(story, R.id.tvLyricsOtherLangs);
			assertEquals(View.GONE, tv(story, R.id.tvLyrics).getVisibility());
			assertEquals(View.VISIBLE, other.getVisibility());
			assertEquals(story.getString(texts[pos - 1]), other.getText().toString());
			assertEquals(faces[pos - 1], other.getTypeface());
		}
	}

	@Test
	public void storyViewShowsTheTitleAndTextOfLvPos() {
		StoryView story = Robolectric.buildActivity(StoryView.class,
				new Intent().putExtra("lv_pos", 3)).setup().get();
		assertEquals("Tamil", tv(story, R.id.title_tv).getText().toString());
		assertEquals(story.getString(R.string.tamil), tv(story, R.id.desc_tv).getText().toString());
		assertNotNull(tv(story, R.id.desc_tv).getTypeface());
		// The title and the text share one typeface.
		assertEquals(tv(story, R.id.desc_tv).getTypeface(), tv(story, R.id.title_tv).getTypeface());
	}

	@Test
	public void positionOutsideTheSixLeavesTheTextEmpty() {
		StoryView story = Robolectric.buildActivity(StoryView.class,
				new Intent().putExtra("lv_pos", 6)).setup().get();
		assertEquals("", tv(story, R.id.title_tv).getText().toString());
		assertEquals("", tv(story, R.id.desc_tv).getText().toString());
		HomeStoryView home = Robolectric.buildActivity(HomeStoryView.class,
				new Intent().putExtra("pos", 6)).setup().get();
		assertEquals("", tv(home, R.id.tvLyricsOtherLangs).getText().toString());
	}
}
