/*
 * Checks SignInActivity's two buttons through the toasts they show and the activity they start.
 * submit types into both fields and clicks through the timed helper. An account registered earlier
 * in a test is therefore in the store when the same test signs in.
 */
package com.jalvinor.contact.zaixian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.jalvinor.contact.zaixian.ui.activities.HomeActivity;
import com.jalvinor.contact.zaixian.ui.login.SignInActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignInActivityTest {

    /**
     * Built resumed and visible, so the injected buttons respond to clicks.
     */
    private final SignInActivity activity = Robolectric.buildActivity(SignInActivity.class).setup().get();

    /** Fills the fields, presses the button and returns the message shown. */
    private String submit(String account, String password, int button) throws InterruptedException {
        ((EditText) activity.findViewById(R.id.account)).setText(account);
        ((EditText) activity.findViewById(R.id.password)).setText(password);
        // Uses the shared helper, so back-to-back submits are not dropped by xUtils' 300 ms click
        // filter.
        HomeActivityTest.click(activity.findViewById(button));
        // This reads the newest toast, so a press that shows no toast returns the previous
        // message; sign-in success shows none.
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void registeredAccountSignsInToHome() throws Exception {
        // The success toast after registering shows that the pair was stored, and the same pair
        // then signs in.
        assertEquals("Registered, you can sign in now", submit("lan", "secret", R.id.register));
        submit("lan", "secret", R.id.sign_in);
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyFieldWrongPairAndTakenAccountShowAMessage() throws Exception {
        // An empty password stops register before Realm is reached, so this press adds no account.
        assertEquals("Please enter the account and the password", submit("lan", "", R.id.register));
        submit("lan", "secret", R.id.register);
        // The right account with the wrong password gets the same message as an unknown account.
        assertEquals("Wrong account or password", submit("lan", "other", R.id.sign_in));
        assertEquals("This account is already taken", submit("lan", "other", R.id.register));
        // None of the failing presses opened another screen, so nothing is waiting in the
        // started-activity queue.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
