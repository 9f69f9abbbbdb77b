package com.example.entertainment;

import static android.os.Looper.getMainLooper;
import static com.example.entertainment.AppTestSupport.startMain;
import static com.example.entertainment.AppTestSupport.topFragment;
import static com.example.entertainment.AppTestSupport.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.example.entertainment.mine.AgreementFragment;
import com.example.entertainment.mine.WebViewFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J2: the first-run agreement dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class AgreementTest {

    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.startServer();
    }

    /**
     * Polls until the fragment tagged with its class name exists and its dialog is showing. The
     * one-slot array lets the lambda pass the fragment out.
     */
    private static AgreementFragment agreement(MainActivity activity) {
        AgreementFragment[] shown = new AgreementFragment[1];
        waitFor("agreement dialog", () -> {
            shown[0] = (AgreementFragment) activity.getSupportFragmentManager().findFragmentByTag(AgreementFragment.class.getName());
            return shown[0] != null && shown[0].getDialog().isShowing();
        });
        return shown[0];
    }

    /**
     * true means not yet agreed; a missing key also reads as true.
     */
    private static boolean isFirst(MainActivity activity) {
        return activity.getSharedPreferences("login", Context.MODE_PRIVATE).getBoolean("isFirst", true);
    }

    @Test
    public void firstStartAsksUntilAgreedAndLinksOpenTheirPages() {
        // false stores isFirst as true, so the dialog must appear on this start.
        MainActivity activity = startMain(false);
        AgreementFragment dialog = agreement(activity);
        // The dialog is still showing after a back press and idle, which shows that back does not
        // close it.
        dialog.getDialog().onBackPressed();
        shadowOf(getMainLooper()).idle();
        assertTrue(dialog.getDialog().isShowing());

        TextView text = dialog.getView().findViewById(R.id.tv_agreement);
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        // The second clickable span in the agreement text; the wait below expects it to open the
        // privacy WebViewFragment.
        links[1].onClick(text);
        waitFor("privacy page", () -> topFragment(activity) instanceof WebViewFragment);
        // Reading a linked page does not count as agreeing.
        assertTrue(isFirst(activity));

        // Back from the linked page has to bring the unanswered dialog back.
        activity.onBackPressed();
        AgreementFragment again = agreement(activity);
        // Confirm stores isFirst as false and removes the dialog fragment.
        again.getView().findViewById(R.id.tv_confirm).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(isFirst(activity));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(AgreementFragment.class.getName()));

        // null leaves the stored false in place, so a fresh activity has to start without the
        // dialog.
        MainActivity next = startMain(null);
        assertNull(next.getSupportFragmentManager().findFragmentByTag(AgreementFragment.class.getName()));
    }
}
