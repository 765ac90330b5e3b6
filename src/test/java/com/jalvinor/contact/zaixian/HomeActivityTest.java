/*
 * Drives HomeActivity under Robolectric through its three tabs: the friend list, the post feed and
 * the mine page. Tabs are switched by clicking the tab views and draining the looper. List rows
 * are built directly through the adapter's getView, so no list layout pass is needed. Activities
 * that a click asks for are built by hand from the recorded intent. Delayed work such as spinners
 * and the report screen's wait is moved forward with idleFor on the paused main looper.
 */
package com.jalvinor.contact.zaixian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvinor.contact.zaixian.ui.activities.FeedSuccessActivity;
import com.jalvinor.contact.zaixian.ui.activities.FeedUserActivity;
import com.jalvinor.contact.zaixian.ui.activities.HomeActivity;
import com.jalvinor.contact.zaixian.ui.activities.RadioDetailActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * JUnit makes a new instance for each test method, so each test starts from a fresh, resumed
     * and visible HomeActivity.
     */
    private final HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

    /** xUtils drops a click that comes within 300 ms of the one before. */
    static void click(View view) throws InterruptedException {
        // The wait is real time, one millisecond past the 300 ms window, so two helper clicks in a
        // row both count.
        Thread.sleep(301);
        // performClick returns true only when a click listener ran, so this also proves the view
        // is wired.
        assertTrue(view.performClick());
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private View tab(int tabId) {
        home.findViewById(tabId).performClick();
        // Fragment transactions are posted to the looper, so the looper has to run before the new
        // fragment's views can be found.
        idleFor(0);
        // Callers search from the activity's content root, which holds whichever fragment is now
        // shown.
        return home.findViewById(android.R.id.content);
    }

    private ListView list(int tabId, int listId) {
        tab(tabId);
        return home.findViewById(listId);
    }

    private static View row(ListView list, int position) {
        // A null convertView makes the adapter inflate a new row each time, so the row reflects
        // the adapter's current data after a deletion.
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Starts the activity that the previous one asked for. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // The intent is taken off the recorded queue, so each start is checked once; if nothing
        // was started, getComponent fails on null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private Intent chooserTarget(int rowId) {
        // The row is clicked on the mine tab, and the chooser is then unwrapped to the intent it
        // offers the user.
        tab(R.id.tv_mine).findViewById(rowId).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void tabsShowTheirFragmentAndMarkTheSelectedTab() {
        // Each pair is a tab view and a view that exists only in that tab's fragment.
        int[][] tabs = {{R.id.tv_home, R.id.firends}, {R.id.tv_news, R.id.pengyouquan}, {R.id.tv_mine, R.id.gengxin}};
        for (int[] selected : tabs) {
            tab(selected[0]);
            for (int[] tab : tabs) {
                // Exactly one tab, the one just clicked, may be selected.
                assertEquals(tab == selected, home.findViewById(tab[0]).isSelected());
                View content = home.findViewById(tab[1]);
                // Another tab's content must be missing or not shown; either outcome is accepted,
                // however the fragments are swapped.
                assertEquals(tab == selected, content != null && content.isShown());
            }
        }
    }

    @Test
    public void friendsListShowsCardsFromListJson() {
        ListView friends = list(R.id.tv_home, R.id.firends);
        // The row at index 1 is the second card of list.json; the age label uses a full-width
        // colon.
        assertEquals(3, friends.getAdapter().getCount());
        View card = row(friends, 1);
        assertEquals("Minh", text(card, R.id.name));
        assertEquals("Age：27", text(card, R.id.age));
        assertEquals("8", text(card, R.id.likes));
    }

    @Test
    public void deleteDialogRemovesCardOnConfirmAndKeepsItOnCancel() {
        ListView friends = list(R.id.tv_home, R.id.firends);
        // Cancel runs first on the first card and has to leave it in place. Confirm then runs on
        // that same card, and both choices must close the dialog.
        for (int button : new int[] {R.id.tv_cancel, R.id.tv_confirm}) {
            row(friends, 0).findViewById(R.id.cuohao).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById(button).performClick();
            assertFalse(dialog.isShowing());
        }
        // Three cards minus the one confirmed deletion give 2, and the former second card, Minh,
        // moves up to position 0.
        assertEquals(2, friends.getAdapter().getCount());
        assertEquals("Minh", text(row(friends, 0), R.id.name));
    }

    @Test
    public void friendDetailShowsTheFriendAndTakesALike() throws Exception {
        // Index 2 is the third card, Hoa; clicking its avatar area opens the detail screen with
        // that card's data.
        row(list(R.id.tv_home, R.id.firends), 2).findViewById(R.id.circle_bg).performClick();
        RadioDetailActivity detail = next(home, RadioDetailActivity.class);
        assertEquals("Hoa", text(detail.getWindow().getDecorView(), R.id.username));
        assertEquals("22", text(detail.getWindow().getDecorView(), R.id.nianling));
        assertEquals("Cooking and travel.", text(detail.getWindow().getDecorView(), R.id.intro));
        // Goes through the timed helper, so the like click and then the close click are not
        // dropped as repeats.
        click(detail.findViewById(R.id.love));
        assertEquals("Cảm ơn vì đã thích", ShadowToast.getTextOfLatestToast());
        click(detail.findViewById(R.id.close));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void reportFromCardOrPostEndsOnSuccessScreen() throws Exception {
        row(list(R.id.tv_home, R.id.firends), 0).findViewById(R.id.jinggao).performClick();
        FeedUserActivity fromCard = next(home, FeedUserActivity.class);
        row(list(R.id.tv_news, R.id.pengyouquan), 0).findViewById(R.id.jubao).performClick();
        FeedUserActivity fromPost = next(home, FeedUserActivity.class);
        // The card's report screen is answered with shangbao and the post's with goback, so both
        // choices get covered.
        int[] reasons = {R.id.shangbao, R.id.goback};
        FeedUserActivity[] reports = {fromCard, fromPost};
        for (int i = 0; i < 2; i++) {
            click(reports[i].findViewById(reasons[i]));
            // The loading view shows as soon as a choice is made. After 1000 ms of looper time,
            // the report screen has finished and asked for the success screen.
            assertEquals(View.VISIBLE, reports[i].findViewById(R.id.jubaoloading).getVisibility());
            idleFor(1000);
            assertTrue(reports[i].isFinishing());
            FeedSuccessActivity success = next(reports[i], FeedSuccessActivity.class);
            click(success.findViewById(R.id.jubao_fanhui));
            assertTrue(success.isFinishing());
        }
    }

    @Test
    public void feedShowsPostsAndHidesEmptyImages() {
        ListView posts = list(R.id.tv_news, R.id.pengyouquan);
        assertEquals(2, posts.getAdapter().getCount());
        int[] images = {R.id.circle_img1, R.id.circle_img2, R.id.circle_img3};
        // Post 0 is expected to carry three images and post 1 none, so every image view is shown
        // on row 0 and gone on row 1.
        for (int image : images) {
            assertEquals(View.VISIBLE, row(posts, 0).findViewById(image).getVisibility());
            assertEquals(View.GONE, row(posts, 1).findViewById(image).getVisibility());
        }
        assertEquals("New song coming soon.", text(row(posts, 1), R.id.circle_content));
    }

    @Test
    public void updateCheckSpinsThenSaysLatestVersion() {
        View mine = tab(R.id.tv_mine);
        // The update check shows the jiazai spinner at once. Within 500 ms of looper time it has
        // shown the toast and hidden the spinner again.
        mine.findViewById(R.id.gengxin).performClick();
        assertEquals(View.VISIBLE, mine.findViewById(R.id.jiazai).getVisibility());
        idleFor(500);
        assertEquals("Currently the latest version", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, mine.findViewById(R.id.jiazai).getVisibility());
    }

    @Test
    public void feedbackOpensEmailChooser() {
        Intent email = chooserTarget(R.id.fankuijubao);
        // The message/rfc822 type is what makes the chooser offer email apps.
        assertEquals("message/rfc822", email.getType());
        assertEquals("feedback@mail.example", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    @Test
    public void shareOpensChooserWithLivesImage() {
        Intent share = chooserTarget(R.id.fenxiang);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("android.resource://com.jalvinor.contact.zaixian/drawable/lives",
                share.getParcelableExtra(Intent.EXTRA_STREAM).toString());
    }
}
