/*
 * Stand-in for Bypass, whose native library can't load here: commonmark-java renders the Markdown
 * to HTML, and android.text.Html turns that into styled text.
 */
package in.uncod.android.bypass;

import android.text.Html;

import org.commonmark.parser.Parser;
import org.commonmark.renderer.html.HtmlRenderer;

public class Bypass {

	public CharSequence markdownToSpannable(String markdown) {
		return Html.fromHtml(HtmlRenderer.builder().build().render(Parser.builder().build().parse(markdown)));
	}
}
