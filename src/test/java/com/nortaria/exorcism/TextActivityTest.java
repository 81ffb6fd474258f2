/*
 * Follows the copy control on the first details page to TextActivity, then checks the field and
 * the copy button. A second test checks the message shown when the screen starts with no text
 * extra. The field is edited before copying, which shows the button copies what the field holds
 * now and not the text it was started with.
 */
package com.nortaria.exorcism;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 6: from a details page's copy control to the text screen, and its copy button. */
@RunWith(RobolectricTestRunner.class)
public class TextActivityTest {

    @Test
    public void copyControlOpensTheTextAndCopyPutsTheFieldOnTheClipboard() throws Exception {
        DetailsActivity details = Screens.openDetails(0);
        // The first page's fragment is found by its pager tag f0, and its copy control sends that
        // page's description under the "text" key.
        details.getSupportFragmentManager().findFragmentByTag("f0").requireView().findViewById(R.id.copt_text).performClick();
        TextActivity text = Screens.follow(details, TextActivity.class);

        EditText field = text.findViewById(R.id.editText_copyActivity);
        assertEquals(text.getIntent().getStringExtra("text"), field.getText().toString());
        // The description of the entry on page 0.
        assertEquals("Keep this house and all who live in it safe through the day, and let no harm come near.",
                field.getText().toString());

        field.setText("edited");
        text.findViewById(R.id.btnCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) text.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("edited", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void withNoTextTheFieldSaysSo() {
        // Built with no intent extras, so the "text" extra is absent.
        TextActivity text = Robolectric.buildActivity(TextActivity.class).setup().get();
        assertEquals("No Text Found.", ((EditText) text.findViewById(R.id.editText_copyActivity)).getText().toString());
    }
}
