/*
 * Robolectric tests for the page that shows one ItemChildren passed in its intent. They check the
 * texts and markdown bold, and the action-bar colour. They also check the header image and the
 * blurred background image fetched from the server, plus the hiding of missing parts. The
 * remaining tests cover recreation, the three share targets and page-view tracking. Network
 * effects are checked through requests, which polls the server's printed log for up to 5 s.
 */
package com.calteren.wamiAPP;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThat;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calteren.torino.GeneralTorino;
import com.calteren.torino.GuideServerTest;
import com.calteren.wamiAPP.json.category.ItemChildren;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DescriptionPageActivityTest extends GuideServerTest {

	/**
	 * Written in the lenient syntax that org.json accepts, with unquoted keys and single quotes;
	 * it fills every field the page reads.
	 */
	private static final String MOLE = "{id:7, title:'Mole', subtitle:'Museo', description:'Una **torre** alta', color:'#80112233',"
			+ " image:'mole.png', root_name:'Monumenti', extra_fields:{sito_web:'mole.example', telefono:'011', indirizzo:'Via Po'}}";

	@After
	public void debugOff() {
		// The debug flag is static, so it is reset after each test to keep tracking on for the
		// next one.
		GeneralTorino.debug = false;
	}

	private ActivityController<DescriptionPageActivity> open(String item) throws Exception {
		// ItemChildren is Parcelable, so it travels in the extra as its JSON text and is parsed
		// again on the receiving side.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), DescriptionPageActivity.class)
				.putExtra("itemChildren", new ItemChildren(new JSONObject(item)));
		return Robolectric.buildActivity(DescriptionPageActivity.class, intent).setup();
	}

	private static CharSequence text(DescriptionPageActivity page, int id) {
		return ((TextView) page.findViewById(id)).getText();
	}

	@Test
	public void showsTheItem() throws Exception {
		DescriptionPageActivity page = open(MOLE).get();
		assertEquals("Mole", text(page, R.id.description_title).toString());
		assertEquals("Museo", text(page, R.id.description_subtitle).toString());
		Spanned content = (Spanned) text(page, R.id.description_content);
		// The double asterisks become a bold span over torre, and trim drops the trailing line
		// breaks.
		assertEquals("Una torre alta", content.toString().trim());
		StyleSpan bold = content.getSpans(0, content.length(), StyleSpan.class)[0];
		assertEquals(Typeface.BOLD, bold.getStyle());
		assertEquals("torre", content.subSequence(content.getSpanStart(bold), content.getSpanEnd(bold)).toString());

		View actionBar = page.getWindow().getDecorView().findViewById(page.getResources().getIdentifier("action_bar_container", "id", "android"));
		// The item's colour carries alpha 80, but the bar is expected with full alpha.
		assertEquals(0xFF112233, ((ColorDrawable) ReflectionHelpers.getField(actionBar, "mBackground")).getColor());

		// The GET shows the gallery URL followed directly by the image path.
		assertThat(requests("mole.png"), containsString("GET http://guide.example/system/original/mole.png"));
		ImageView header = (ImageView) page.findViewById(R.id.headerImage);
		// Picasso delivers on the main looper, so the loop idles the looper and sleeps until a
		// bitmap appears, for at most 5 s.
		for (int i = 0; i < 50 && !(header.getDrawable() instanceof BitmapDrawable); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(100);
		}
		assertEquals(20, header.getDrawable().getIntrinsicWidth());
	}

	@Test
	public void hidesWhatTheItemLacks() throws Exception {
		// The item has only an id and a title, so the subtitle, content and header image must be
		// hidden. The share text then holds just the title and the closing line.
		DescriptionPageActivity page = open("{id:8, title:'Po'}").get();
		assertEquals(View.GONE, page.findViewById(R.id.description_subtitle).getVisibility());
		assertEquals(View.GONE, page.findViewById(R.id.description_content).getVisibility());
		assertEquals(View.GONE, page.findViewById(R.id.headerImage).getVisibility());
		assertEquals("Po\n\nFound with Torino", page.getGenericShareMsg());
	}

	/**
	 * The xlarge-land qualifier makes ScreenUtils report both a tablet and landscape orientation.
	 */
	@Test
	@Config(qualifiers = "xlarge-land")
	public void tabletInLandscapeShowsTheImageBlurredBehind() throws Exception {
		DescriptionPageActivity page = open(MOLE).get();
		ImageView background = (ImageView) page.findViewById(R.id.backgroundImage);
		for (int i = 0; i < 50 && background.getDrawable() == null; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(100);
		}
		// 0x7F is 127, the truncated integer mean of 0 and 255 that blur computes for each
		// channel.
		Bitmap blurred = ((BitmapDrawable) background.getDrawable()).getBitmap();
		// Half black, half white: a radius wider than the image leaves the mean grey everywhere.
		assertEquals(0xFF7F7F7F, blurred.getPixel(0, 0));
	}

	@Test
	public void homeGoesBackAndTextsSurviveRecreation() throws Exception {
		ActivityController<DescriptionPageActivity> controller = open(MOLE);
		// recreate destroys and rebuilds the activity, so the texts must survive the rebuild.
		controller.recreate();
		DescriptionPageActivity page = controller.get();
		assertEquals("Mole", text(page, R.id.description_title).toString());
		assertEquals("Museo", text(page, R.id.description_subtitle).toString());
		assertEquals("Una torre alta", text(page, R.id.description_content).toString().trim());

		// The home item must finish the page instead of opening another one.
		shadowOf(page).clickMenuItem(android.R.id.home);
		assertTrue(page.isFinishing());
	}

	@Test
	public void withoutTheItemItThrows() {
		// Without the itemChildren extra, creation must fail with the activity's own message.
		NullPointerException e = assertThrows(NullPointerException.class,
				() -> Robolectric.buildActivity(DescriptionPageActivity.class).create());
		assertThat(e.getMessage(), containsString("\u00c8 necessario passare un ItemChildren"));
	}

	private Intent shareWith(DescriptionPageActivity page, int which) {
		// Menu item id 1 opens the ShareManager dialog, whose title and third entry come from the
		// English strings.
		shadowOf(page).clickMenuItem(1);
		ShadowAlertDialog list = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("Share", list.getTitle().toString());
		assertEquals("Other apps", list.getItems()[2].toString());
		list.clickOnItem(which);
		return shadowOf(page).getNextStartedActivity();
	}

	@Test
	public void shareOffersFacebookTwitterAndOtherApps() throws Exception {
		DescriptionPageActivity page = open(MOLE).get();
		String facebook = shareWith(page, 0).getDataString();
		// Uri.encode turns slashes into %2F, spaces into %20 and line breaks into %0A in each
		// field.
		assertThat(facebook, containsString("facebook.com/sharer/sharer.php?s=100&p[url]=guide.example%2Fen%2Fhtml5%2F7&p[title]=Mole"
				+ "&p[summary]=Una%20torre%20alta%0A%0A&p[images][0]=http%3A%2F%2Fguide.example%2Fsystem%2Foriginal%2Fmole.png"));
		assertEquals("https://twitter.com/intent/tweet?text=Mole%20mole.example%0A%20Found%20with%20Torino%20%20%23Torino", shareWith(page, 1).getDataString());
		Intent chooser = shareWith(page, 2);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the ACTION_SEND intent under EXTRA_INTENT, and its text lists the
		// website, phone and address.
		assertEquals("Mole\nmole.example\nPhone: 011\nAddress: Via Po\n\nFound with Torino",
				((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void pageViewIsTrackedUnlessDebugIsOn() throws Exception {
		open(MOLE);
		assertThat(requests("/wami/track"), containsString("POST http://guide.example/wami/track wami_id=YOUR_WAMI_ID&title=Mole&id=7&root_name=Monumenti"));
		assertEquals("YOUR_TRACKING_ID {&cd=Mole, &t=appview}", ShadowLog.getLogsForTag("GoogleAnalytics").get(0).msg);

		GeneralTorino.debug = true;
		open(MOLE.replace("Mole", "Debug"));
		// With debug on, the wait runs the full 5 s, and the log must still lack this title.
		assertThat(requests("title=Debug"), not(containsString("title=Debug")));
		// Analytics logged nothing more, so the count stays at the one entry from the first page.
		assertTrue(ShadowLog.getLogsForTag("GoogleAnalytics").size() == 1);
	}
}
